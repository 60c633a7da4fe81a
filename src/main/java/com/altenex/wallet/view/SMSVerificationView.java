/*
 * MVP view contract with success and error pairs for binding, sending and verifying an SMS code,
 * each passing a message string. Only sendBindSuc receives the whole BaseData response.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;

import net.altenex.framework.base.mvp.BaseView;

public interface SMSVerificationView extends BaseView {

    void bindSMSuc(String message);

    void bindSMSError(String messageError);

    void senSMSSuccess(String message);

    void senSMSError(String messageError);

    void verificationSMSSuccess(String message);

    void verificationSMSError(String messageError);

    void sendBindSuc(BaseData<String> data);
}
