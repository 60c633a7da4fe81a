/*
 * MVP view contract that receives a list of BankCardSreachBean results, or an error message
 * instead.
 */
package com.altenex.wallet.view;

import com.altenex.wallet.bean.BankCardSreachBean;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;

public interface ChooseBankAddressView extends BaseView {

    void onCardList(List<BankCardSreachBean> results);

    void onCardListError(String message);
}
