/*
 * MVP view contract with one success callback carrying a BillDetailsBean and one error callback
 * carrying a message.
 */
package com.altenex.wallet.view;

import com.altenex.wallet.bean.BillDetailsBean;

import net.altenex.framework.base.mvp.BaseView;

/**
 * <p>
 * 文件描述: 账单详细View
 * </p>
 */
public interface BillDetailsView extends BaseView {

    void getBillDetailsDataSuccess(BillDetailsBean data);

    void getBillDetailsDataError(String message);
}
