/*
 * MVP view contract with callbacks for a password reset, an old-password check and an unbind
 * check. The Fail variants receive the raw, untyped BaseData response, and the Error variants
 * receive a message string.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;

import net.altenex.framework.base.mvp.BaseView;

public interface FindPassWordInputView extends BaseView {

    void restPassWordSuccess(BaseData message);

    void restPassWordError(String messageError);

    void verifyOldPassWordSuccess(String message);

    void verifyOldPassWordFail(BaseData surePasswordBeanBaseData);

    void verifyOldPassWordError(String message);

    void verifyUnbindSuccess(String message);

    void verifyUnbindFail(BaseData surePasswordBeanBaseData);
}
