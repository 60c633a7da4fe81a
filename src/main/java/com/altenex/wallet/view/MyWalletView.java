/*
 * MVP view contract that reaches BaseView through AuthView. It receives MyLooseChangeBean data in
 * BaseData and a notice list, with failures given as a message or as the whole notice response.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.bean.NoticeInfoBean;

import java.util.List;

public interface MyWalletView extends AuthView {
    void onSuccess(BaseData<MyLooseChangeBean> data);

    void onError(String errorMessage);

    void onCallBackFail(BaseData<List<NoticeInfoBean>> noticeInfoList);

    void onSuccessMessage(List<NoticeInfoBean> noticeInfoList);
}
