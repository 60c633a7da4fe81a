/*
 * MVP view contract that receives MyLooseChangeBean data. A failure gives either a message or the
 * whole BaseData response.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.MyLooseChangeBean;

import net.altenex.framework.base.mvp.BaseView;

public interface WalletSettingView extends BaseView {
    void onSuccess(MyLooseChangeBean walletData);

    void onError(String errorMessage);

    void onCallBackFail(BaseData<MyLooseChangeBean> data);
}
