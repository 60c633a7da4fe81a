/*
 * MVP view contract that receives a ServiceChargeBean, a password check result, or a bill id
 * string after a charge. A failed password check delivers the whole BaseData response; other
 * errors deliver a message.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.ServiceChargeBean;
import com.altenex.wallet.bean.SurePasswordBean;

import net.altenex.framework.base.mvp.BaseView;

public interface DggWithdrawalDialogView extends BaseView {

    void onServiceMoneySuccess(ServiceChargeBean bean);

    void onError(String message);

    void onPasswordSuc(SurePasswordBean surePasswordBean);

    void onPasswordError(BaseData<SurePasswordBean> baseData);

    void onChargeSuc(String billId);
}
