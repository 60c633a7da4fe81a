/*
 * Contract for reporting login success, login failure, or an existing login.
 */
package net.altenex.fitax.uitls.loginInterface;

public interface LoginCallBack {
    void loginCallBackSuc();

    void loginCallBackFail();

    void isLoginEd();
}
