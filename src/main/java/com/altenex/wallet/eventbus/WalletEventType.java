/*
 * Integer type codes carried by WalletEvent and matched by switching on getType.
 * RemoveBindingDialog handles AUTH_PASS_SUC and posts ADD_BANKCARD_SUC.
 */
package com.altenex.wallet.eventbus;

public class WalletEventType {

    /**
     * 添加银行卡成功
     */
    public final static int ADD_BANKCARD_SUC = 0x00020001;

    /**
     * 是否实名认证成功
     */
    public final static int IS_REANMAE_SUC = 0x00020002;

    /**
     * 提现成功
     */
    public final static int WITHDRAWAL_SUC = 0x00020003;

    public final static int AUTH_PASS_SUC = 0x00020004;

    /**
     * 加密成功
     */
    public final static int PASS_WORD_SUC = 0x00020005;
}
