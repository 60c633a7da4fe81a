/*
 * Holds one public, non-final static login app identifier that callers may reassign.
 */
package net.altenex.fitax.constant;

public class DggOtherConstant {


    public static String ONE_KEY_LOGIN = "YOUR_ONE_KEY_LOGIN_APP_ID";


}
