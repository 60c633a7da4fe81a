/*
 * MVP view contract that receives a bank card list or an unbind message. Failures arrive through
 * onError, or through onCallBackFail, which is overloaded to take either a message or the whole
 * BaseData response.
 */
package com.altenex.wallet.view;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.BankCardBean;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;

public interface BankCardView extends BaseView {

    void onSuccess(List<BankCardBean> data);

    void onError(String errorMessage);

    void onUnBindSuc(String message);

    void onCallBackFail(String errorMessage);

    void onCallBackFail(BaseData<List<BankCardBean>> baseData);

}
