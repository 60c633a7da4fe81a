/*
 * Service that takes all its behavior from JPush's JCommonService unchanged.
 */
package net.altenex.fitax.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
