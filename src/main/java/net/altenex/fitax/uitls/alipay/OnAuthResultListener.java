/*
 * Contract for reporting an authorization attempt as succeeded, failed or cancelled.
 */
package net.altenex.fitax.uitls.alipay;

public interface OnAuthResultListener {
    void onAuthResultSuc();

    void onAuthResultFailed();

    void onAuthResultCancel();
}
