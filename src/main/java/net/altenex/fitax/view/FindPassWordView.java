/*
 * Password recovery callbacks: the reset result arrives as BaseData of FindPasswordBean, an SMS
 * send returns BaseData of VerificationCodeBean, and each has a failure callback taking a message.
 */
package net.altenex.fitax.view;

import com.altenex.library.bean.BaseData;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.net.beans.FindPasswordBean;
import net.altenex.fitax.net.beans.VerificationCodeBean;

public interface FindPassWordView extends BaseView {
    void loginByFindPassWordSuccess(BaseData<FindPasswordBean> data);
    void loginByFindPassWordFailure(String msg);

    void sendSmsSuccess(BaseData<VerificationCodeBean> code);

    void sendSmsFailure(String msg);
}
