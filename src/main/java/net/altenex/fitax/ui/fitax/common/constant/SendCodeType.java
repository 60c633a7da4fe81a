/*
 * String codes "1" to "3" that select why a verification code is sent.
 */
package net.altenex.fitax.ui.fitax.common.constant;

/**
 * 验证码发送类型
 */

public class SendCodeType {

    public final static String REGISTER_TYPE ="1";

    public final static String FORGET_PASSWORD_TYPE ="2";

    public final static String CHANGE_PASSWORD_TYPE ="3";
}
