/*
 * Holds a fixed-size list of six tag strings in a public field.
 */
package net.altenex.fitax.ui.fitax.finance.condition.finance.vb;

import java.util.Arrays;
import java.util.List;

public class Expert {
   public List<String> tags = Arrays.asList("企业税筹", "个人税筹", "境外贸易", "微商", "淘宝卖家", "连锁店");
}
