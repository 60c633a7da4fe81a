/*
 * Callbacks a presenter uses to report account binding to a screen. Bind info, bind and unbind
 * each have a success callback, and several failure callbacks receive the whole BaseData response
 * instead of a message.
 */
package net.altenex.fitax.view;

import com.altenex.library.bean.BaseData;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.BindInfoBean;

public interface AccountsSecurityView extends BaseView {
    void onLoadingData();
    void onError(String message);
    void onComplete();
    void onBindInfo(BindInfoBean data);

    void onBindCallFail(BaseData<BindInfoBean> baseMode);

    void onCallBackFail(BaseData<BindInfoBean> baseMode);

    void onUnBindCallBackFail(BaseData<BindInfoBean> baseMode);

    void onAccountsFail(String err);

    void onBindInfoSuc(String data);

    void onUnBindInfoSuc(String data);
}
