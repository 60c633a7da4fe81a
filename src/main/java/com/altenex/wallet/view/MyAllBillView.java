/*
 * MVP view contract in which orders arrive as a list of nested OrderListBean items and getListNull
 * receives the DataBean list instead. getMyAllBillOnCallBackFail carries no data at all.
 */
package com.altenex.wallet.view;

import com.altenex.wallet.bean.BillListBean;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;

/**
 * <p>
 * 文件描述: 我的全部账单
 * </p>
 */
public interface MyAllBillView extends BaseView {

    void getMyAllBillOnSuccess(List<BillListBean.DataBean.OrderListBean> mBaseData);

    void getMyAllBillOnCallBackFail();

    void getMyAllBillOnError(String message);

    void getListNull(List<BillListBean.DataBean> data);
}
