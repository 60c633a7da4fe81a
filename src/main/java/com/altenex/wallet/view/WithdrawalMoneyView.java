/*
 * MVP view contract fed with a bank card list, a service charge and wallet data. Card list
 * failures may deliver the whole BaseData response through onCallBackFail, wallet data failures
 * come through MyWalletDataError, and onError takes a message.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.BankCardBean;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.bean.ServiceChargeBean;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;

public interface WithdrawalMoneyView extends BaseView {
    void onSuccess(List<BankCardBean> bankCardBean);

    void onError(String errorMessage);

    void onCallBackFail(BaseData<List<BankCardBean>> returnData);

    void onServiceMoneySuccess(ServiceChargeBean bean);

    void MyWalletDataError(String message);

    void MyWalletDataSuccess(BaseData<MyLooseChangeBean> mBaseData);
}
