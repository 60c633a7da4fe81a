/*
 * Holds one process-wide login callback in a static field; each registration overwrites the
 * previous one.
 */
package net.altenex.fitax.uitls.loginInterface;

public class LoginManager {
    public static LoginCallBack callBack = null;
    public static void loginRegister(LoginCallBack loginCallBack) {
        callBack = loginCallBack;
    }

    public static void unloginRegister(LoginCallBack callBack) {
    }

}
