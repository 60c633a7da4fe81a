/*
 * Shared keys, plus distinct int codes 0 to 5, that tell an opened wallet screen which flow
 * launched it.
 */
package com.altenex.wallet.constant;

public class ConstantFromTag {

    /**
     * Key under which one of the int codes below is passed.
     */
    public static final String FROM_TAG = "fromTag";
    public static final int FROM_FORGET_PAY_PASS_WORD = 0;
    public static final int FROM_ADD_BANK_CARD = 1;
    public static final int FROM_FIX_PAY_PASS_WORD = 2;

    //重新修改支付密码页面直接跳过来的，
    public static final int FROM_SET_PAY_PASS_WORD = 3;
    //停车钱包实名认证完成之后直接跳到的设置密码的页面，而不是需要动弹修改，之后就直接返回充值了的
    public static final int FROM_SET_PAY_PASS_WORD_NAME_MARK = 4;
    //支付时检测到未建立密码，就立刻直接唤起输入密码的对话框
    public static final int FROM_AUTH_PAY_PASS_WORD = 5;

    //用于接收钱包标题栏上面的显示框
    public static final String WALLET_TITLE = "walletTitle";
}
