/*
 * MVP view contract that receives account info as a string and real-name data in BaseData. Account
 * info can fail two ways, accInfoOnError and accInfoOnCallBackFail, and each passes a message.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.NameMarkFinishInforBean;

import net.altenex.framework.base.mvp.BaseView;

public interface ForgetPayView extends BaseView{

    void accInfoOnSuccess(String mBaseData);

    void accInfoOnError(String mErrorMessage);

    void realNameAuthenticationInfoOnSuccess(BaseData<NameMarkFinishInforBean> baseData);

    void realNameAuthenticationInfoOnError(String errorMessage);

    void accInfoOnCallBackFail(String returnMessage);
}
