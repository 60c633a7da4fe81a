/*
 * Loads one page of the user's bills from the wallet API and passes the order list to the attached
 * view. getAllBill builds the request map, subscribes to the response and sends each outcome to a
 * different view method: the order list, an empty list, error text, or a failure signal followed
 * by a toast. Every callback checks getView() first, so nothing runs against a detached view.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.BillListBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.MyAllBillView;

import java.util.HashMap;
import java.util.List;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class MyAllBillPresenter extends BasePresenterImpl<MyAllBillView> {
    public void getAllBill(int currentNumber,int numberEachPage) {
        if (getView()==null){
            return;
        }
        // The map holds Object values, so pageNo is sent as text and pageSize as a boxed Integer;
        // getAllBill(2, 20) sends type "1", pageNo "2" and pageSize 20.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type","1");
        map.put("pageNo", String.valueOf(currentNumber));
        map.put("pageSize", numberEachPage);
        ApiHelper.wallet()
                .getAllBill(map)
                .compose(Transformer.<BaseData<BillListBean>>switchSchedulers())
                .subscribe(new DataObserver<BillListBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().getMyAllBillOnError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<BillListBean> data) {
                        if (getView()==null){
                            return;
                        }
                        // The view is called only when the response is non-null, its code is 0 and
                        // its body is non-null; any other code or a null body ends here with no
                        // view callback at all.
                        if (data != null) {
                            if (data.getCode() == 0) {
                                BillListBean dataData = data.getData();
                                if (dataData!=null){
                                    List<BillListBean.DataBean> dataBeans = dataData.getData();
                                    // Only the first DataBean is read. A null or empty list goes
                                    // to getListNull as it is, so the view may receive null. A
                                    // list whose first entry is null reaches neither view method.
                                    if (dataBeans!=null&&dataBeans.size()>0){
                                        BillListBean.DataBean dataBean = dataBeans.get(0);
                                        if (dataBean!=null){
                                            List<BillListBean.DataBean.OrderListBean> orderList = dataBean.getOrderList();
                                            getView().getMyAllBillOnSuccess(orderList);
                                        }
                                    }else {
                                        getView().getListNull(dataBeans);
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onCallBackFail(BaseData<BillListBean> data) {
                        if (getView()==null){
                            return;
                        }
                        // The view is told first; the response message, if there is a response, is
                        // then shown as an error toast.
                        getView().getMyAllBillOnCallBackFail();
                        if (data!=null){
                            ToastUtil.showErrorToast(data.getMsg());
                        }

                    }
                });
    }
}
