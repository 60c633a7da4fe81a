/*
 * Backs the withdrawal dialog with three server calls: a service-charge calculation for an amount,
 * the withdrawal itself, and payment-password verification. Each call builds a String map, sends
 * it through ApiHelper.wallet() with Transformer.switchSchedulers(), and reports to
 * DggWithdrawalDialogView, checking getView() for null inside every callback. The presenter
 * enforces no order among the calls; the caller decides whether to verify the password or compute
 * the fee before calling countCharge.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.ServiceChargeBean;
import com.altenex.wallet.bean.SurePasswordBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.DggWithdrawalDialogView;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class DggWithdrawalDialogPresenter extends BasePresenterImpl<DggWithdrawalDialogView> {
    /**
     * 服务费计算
     */
    public void showServiceMoney(String money) {
        HashMap<String, String> map = new HashMap<>();
        // The amount is sent as the caller's string, with no parsing or validation, so its
        // formatting is up to the caller.
        map.put("amount", money);
        ApiHelper.wallet().countServiceCharge(map).
                compose(Transformer.<ServiceChargeBean>switchSchedulers()).
                subscribe(new DataObserver<ServiceChargeBean>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().onError(msg);

                    }

                    @Override
                    protected void onSuccess(BaseData<ServiceChargeBean> serviceChargeBeanBaseData) {
                        if (getView() == null) return;
                        getView().onServiceMoneySuccess(serviceChargeBeanBaseData.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<ServiceChargeBean> data) {
                        if (getView() == null) return;
                        // Failure uses the onError view method with the wrapper's message, the
                        // same method as the transport-error path.
                        getView().onError(data.getMsg());

                    }
                });

    }

    /**
     * Sends the withdrawal request with operateType fixed to "1". The parameter safeContent is
     * sent under "paymentPassword" and banCardId under "bankCardId".
     */
    public void countCharge(String amount, String safeContent, String banCardId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("operateType", "1");
        map.put("paymentPassword", safeContent);
        map.put("bankCardId", banCardId);
        ApiHelper.wallet().countCharge(map).
                compose(Transformer.<String>switchSchedulers()).
                subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().onError(msg);

                    }

                    @Override
                    protected void onSuccess(BaseData<String> stringBaseData) {
                        if (getView() == null) return;
                        // The String payload, not the message, is what reaches onChargeSuc.
                        getView().onChargeSuc(stringBaseData.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<String> stringBaseData) {
                        if (getView() == null) return;
                        getView().onError(stringBaseData.getMsg());

                    }
                });
    }

    /**
     * 校验支付密码
     */
    public void surePassword(String payPassword) {
        HashMap<String, String> map = new HashMap<>();
        // Here the password goes under "safeContent", not under "paymentPassword" as in
        // countCharge.
        map.put("safeContent", payPassword);
        map.put("type", "1");//1:支付密码
        ApiHelper.wallet().surePassword(map).compose(Transformer.<SurePasswordBean>switchSchedulers()).
                subscribe(new DataObserver<SurePasswordBean>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() == null) return;
                        getView().onError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData<SurePasswordBean> surePasswordBeanBaseData) {
                        if (getView() == null) return;
                        getView().onPasswordSuc(surePasswordBeanBaseData.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<SurePasswordBean> surePasswordBeanBaseData) {
                        if (getView() == null) return;
                        // Password failures go to their own view method with the whole wrapper.
                        // The other two calls pass only the message to onError.
                        getView().onPasswordError(surePasswordBeanBaseData);

                    }
                });

    }
}
