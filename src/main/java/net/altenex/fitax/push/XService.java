/*
 * Another service subclassing JPush's JCommonService, adding no behavior of its own.
 */
package net.altenex.fitax.push;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
