/*
 * Carries a single int percent, set by the constructor and publicly writable.
 */
package net.altenex.fitax.ui.fitax.finance.condition.vb;

public class FinanceConditionMonitor {
   public int percent;

   public FinanceConditionMonitor(int percent) {
      this.percent = percent;
   }
}
