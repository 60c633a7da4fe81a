/*
 * Receiver inheriting all behavior from JPush's WakedResultReceiver, adding no code.
 */
package net.altenex.fitax.push;

import cn.jpush.android.service.WakedResultReceiver;

public class XReceiver extends WakedResultReceiver {
}
