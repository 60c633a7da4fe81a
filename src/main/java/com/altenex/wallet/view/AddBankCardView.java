/*
 * MVP view contract that a screen implements to receive city lists paired with a code string, bank
 * details, and real-name verification data wrapped in BaseData. Each of these three success
 * callbacks has an error twin that takes a message string.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.BankInfoBean;
import com.altenex.wallet.bean.CityBean;
import com.altenex.wallet.bean.NameMarkFinishInforBean;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;

public interface AddBankCardView extends BaseView {

    void getCitySuccess(List<CityBean> results, String code);

    void getCityError(String message);

    void onSucBankInfo(BankInfoBean bank);

    void onError(String errorMsg);

    void realNameAuthenticationInfoOnSuccess(BaseData<NameMarkFinishInforBean> baseData);

    void realNameAuthenticationInfoOnError(String errorMessage);
}
