/*
 * Runs the order payment flows against the pay API: each request is built as a HashMap, sent
 * through ApiHelper with Transformer.switchSchedulers, and answered through a DggCommonObserver's
 * onError, onSuccess or onCallBackFail. getSerialNumber and getOrderSerialNumber both ask
 * getPayInfo for a pay party number. The first hands that number back to the caller. The second
 * feeds it to getPayQrCode, which checks the status with hasPay, shows the QR code in a PayDialog
 * and re-reads the status with hasPayTwo when the dialog closes. getWeChatPayInfo turns returned
 * parameters into a PayReq for IWXAPI, and getBCICByAlipay checks the status before fetching
 * Alipay parameters. Callers get results through the nested callback interfaces, and a confirmed
 * payment from the QR flow is also posted as a sticky EventBus event.
 */
package net.altenex.fitax.uitls;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.dialog.DggAlertDialog;
import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.AliPayBean;
import net.altenex.fitax.net.beans.PayInfo;
import net.altenex.fitax.net.beans.PaymentQrCodeBean;
import net.altenex.fitax.net.beans.StatusPayBean;
import net.altenex.fitax.net.beans.WechatPayInfo;
import net.altenex.fitax.ui.dialog.PayDialog;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;

public class PayUtil {

    private static DggAlertDialog dggAlertDialog;


    /**
     * Asks getPayInfo for a pay party number for the given ids and partial-payment ids and passes
     * it to paySerialInterface.onSuccess. Both failure paths toast, dismiss loadDialog and call
     * onError with the server message.
     */
    public static void getSerialNumber(String payWay, String ids, Activity context, LoadDialog loadDialog,
                                       PaySerialInterface paySerialInterface, String orderPrtialPaymentIdList) {

        // The loading dialog is shown before the request so that each failure path below has one
        // to dismiss.
        loadDialog.showLoadDialog();
        HashMap<String, Object> map = new HashMap<>();

        // ids is a comma-separated list sent as a String array. For example, "12,34" becomes
        // {"12","34"}, and "12," becomes {"12"} because String.split drops trailing empty strings.
        // A null or empty ids leaves the key out of the request.
        if (!TextUtils.isEmpty(ids)) {
            String[] payIds = ids.split(",");
            map.put("ids", payIds);
        }

        // Partial-payment ids follow the same split rule and are added only when the string is
        // non-empty.
        if (!TextUtils.isEmpty(orderPrtialPaymentIdList)) {

            String[] prtialPayIds = orderPrtialPaymentIdList.split(",");
            map.put("orderPrtialPaymentIdList", prtialPayIds);
        }
        // getOrderSerialNumber and getWeChatPayInfo send the same payMethod constant; here payWay
        // is the only caller-chosen field besides the ids.
        map.put("payMethod", "GUAGUA_ORDER_PAY_METHOD_GUAGUA");

        map.put("payWay", payWay);
        ApiHelper.payApi().getPayInfo(map)
                .compose(Transformer.<PayInfo>switchSchedulers())
                .subscribe(new DggCommonObserver<PayInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        DggToastUtils.showShort(R.mipmap.img_toast_shibai, errorMsg);
                        loadDialog.dismiss();
                        paySerialInterface.onError(errorMsg);

                    }

                    @Override
                    protected void onSuccess(BaseData<PayInfo> homeBeanBaseData) {
                        // No response code is checked on this path, whereas getOrderSerialNumber
                        // goes on only with code 200.
                        if (homeBeanBaseData != null) {
                            paySerialInterface.onSuccess(homeBeanBaseData.getData().getGuaguaPayPartyNo());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<PayInfo> o) {
                        if (o != null) {
                            DggToastUtils.showShort(R.mipmap.img_toast_shibai, o.getMessage());
                        }
                        loadDialog.dismiss();
                        paySerialInterface.onError(o.getMessage());
                    }
                });
    }

    /**
     * Sends the same getPayInfo request as getSerialNumber, with orderPaymentNo supplying the ids.
     * The pay party number goes straight into getPayQrCode instead of back to the caller, so
     * payInterface hears of success only after the QR dialog closes and the status has been
     * re-read.
     */
    public static void getOrderSerialNumber(String payWay, String orderPaymentNo, Activity context, LoadDialog loadDialog, int from, PayInterface payInterface, String orderPrtialPaymentIdList) {
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("orderPaymentNo", orderPaymentNo);
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(orderPaymentNo)) {
            String[] payIds = orderPaymentNo.split(",");
            map.put("ids", payIds);
        }

        //分批交费
        if (!TextUtils.isEmpty(orderPrtialPaymentIdList)) {
            String[] prtialPayIds = orderPrtialPaymentIdList.split(",");
            map.put("orderPrtialPaymentIdList", prtialPayIds);
        }
        map.put("payMethod", "GUAGUA_ORDER_PAY_METHOD_GUAGUA");
        map.put("payWay", payWay);
        ApiHelper.payApi().getPayInfo(map)
                .compose(Transformer.<PayInfo>switchSchedulers())
                .subscribe(new DggCommonObserver<PayInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        DggToastUtils.showShort(R.mipmap.img_toast_shibai, errorMsg);
                        loadDialog.dismiss();
                        payInterface.onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<PayInfo> homeBeanBaseData) {
                        String productName = "";
                        String money = "";
                        // Goes on only with code 200 and non-null data. Any other code, or null
                        // data, ends the flow here without calling payInterface.
                        if (homeBeanBaseData != null && homeBeanBaseData.getCode() == 200) {
                            PayInfo data = homeBeanBaseData.getData();
                            if (data != null) {
                                String guaguaPayPartyNo = data.getGuaguaPayPartyNo();
                                getPayQrCode(guaguaPayPartyNo, money, productName, context, loadDialog, from, payInterface);
                            }
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<PayInfo> o) {
                        if (o != null) {
                            DggToastUtils.showShort(R.mipmap.img_toast_shibai, o.getMessage());
                        }
                        loadDialog.dismiss();
                        payInterface.onError(o.getMessage());
                    }
                });
    }


    /**
     * Requests app-pay parameters from getNewPayInfo for the given ids and hands them to the
     * WeChat SDK. Unlike the getPayInfo calls, it sends payType and paymentType instead of payWay.
     * payInterface.onSuccess is never called from this method.
     */
    public static void getWeChatPayInfo(String ids, LoadDialog loadDialog, PayInterface payInterface, String orderPrtialPaymentIdList, IWXAPI api) {

        HashMap<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(ids)) {
            String[] payIds = ids.split(",");
            map.put("ids", payIds);
        }

        if (!TextUtils.isEmpty(orderPrtialPaymentIdList)) {

            String[] prtialPayIds = orderPrtialPaymentIdList.split(",");
            map.put("orderPrtialPaymentIdList", prtialPayIds);
        }
        map.put("payMethod", "GUAGUA_ORDER_PAY_METHOD_GUAGUA");

        map.put("payType", "GUAGUA_ORDER_PAY_TYPE_APP_WEPAY");

        map.put("paymentType", "app");
        ApiHelper.payApi().getNewPayInfo(map)
                .compose(Transformer.<WechatPayInfo>switchSchedulers())
                .subscribe(new DggCommonObserver<WechatPayInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        payInterface.onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<WechatPayInfo> homeBeanBaseData) {

                        // Success needs code 200 and a non-null payParam. Both kinds of miss
                        // report the same fixed message through onError.
                        if (homeBeanBaseData != null && homeBeanBaseData.getCode() == 200) {

                            WechatPayInfo data = homeBeanBaseData.getData();

                            if (data != null && data.getPayParam() != null) {
                                WechatPayInfo.PayParamBean payParam = data.getPayParam();

                                // Each PayReq field, sign included, is copied one for one from
                                // payParam, so the request carries exactly the values the server
                                // returned. packageValue is read from getPackageX.
                                PayReq request = new PayReq();

                                request.appId = payParam.getAppid();
                                request.partnerId = payParam.getPartnerid();
                                request.prepayId = payParam.getPrepayid();
                                request.nonceStr = payParam.getNoncestr();
                                request.timeStamp = payParam.getTimestamp();
                                request.packageValue = payParam.getPackageX();
                                request.sign = payParam.getSign();

                                // sendReq hands the request to the WeChat client through api;
                                // nothing further is reported from here once it is sent.
                                api.sendReq(request);
                            } else {
                                payInterface.onError("获取支付信息失败");

                            }

                        } else {
                            payInterface.onError("获取支付信息失败");

                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<WechatPayInfo> o) {
                        if (o != null) {
                            DggToastUtils.showShort(R.mipmap.img_toast_shibai, o.getMessage());
                        }
                        loadDialog.dismiss();
                        payInterface.onError(o.getMessage());
                    }
                });
    }


    /**
     * Checks status first through hasPay; an already-paid number closes loadDialog, toasts and
     * never reaches the QR step.
     */
    private static void getPayQrCode(String serialNumber, String money, String productName, Activity context,
                                     LoadDialog loadDialog, int from, PayInterface payInterface) {

        // The status bean given to this onSuccess may be null and is not read; only the
        // not-yet-paid outcome matters here.
        hasPay(loadDialog, serialNumber, new PayCallBack() {
            @Override
            public void onSuccess(StatusPayBean statusPayBean) {
                HashMap<String, Object> map = new HashMap<>();
                // The QR request is keyed by the pay party number alone; no ids or payMethod are
                // sent.
                map.put("guaguaPayPartyNo", serialNumber);
                ApiHelper.paymentQrCode().getPaymentQrCode(map)
                        .compose(Transformer.<PaymentQrCodeBean>switchSchedulers())
                        .subscribe(new DggCommonObserver<PaymentQrCodeBean>() {
                            @Override
                            protected void onError(String errorMsg) {
                                DggToastUtils.showShort(R.mipmap.img_toast_shibai, errorMsg);

                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                                payInterface.onError(errorMsg);
                            }

                            @Override
                            protected void onSuccess(BaseData<PaymentQrCodeBean> homeBeanBaseData) {
                                // This endpoint signals success with code 0, not the 200 checked
                                // on the getPayInfo and getNewPayInfo replies.
                                if (homeBeanBaseData != null && homeBeanBaseData.getCode() == 0) {
                                    PaymentQrCodeBean data = homeBeanBaseData.getData();
                                    if (data != null) {
                                        // The QR image is drawn at 200 by 200 from the returned
                                        // URL and is given both to the PayDialog constructor and
                                        // to setIv.
                                        Bitmap bitmap = ZXingUtils.createQRImage(data.getQrCodeUrl(), 200, 200);
                                        PayDialog payDialog = new PayDialog(context, bitmap);
                                        /*设置二维码*/
                                        payDialog.setIv(bitmap);
                                        String payAmount = data.getPayAmount();
                                        StringUtils.getMoney(payAmount);
                                        // The dialog shows the expiry time exactly as the response
                                        // gives it.
                                        payDialog.setEffectiveDate(data.getQrCodeExpireTime());
                                        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {

                                            }
                                        });
                                        payDialog.show();

                                        // Set after show, this listener replaces the empty one
                                        // above, because a Dialog holds a single dismiss listener.
                                        // Closing the dialog in any way therefore triggers the
                                        // status re-check.
                                        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {

                                                // hasPayTwo is used here instead of hasPay so that a
                                                // paid status comes back to this callback rather
                                                // than ending in a toast. loadDialog is passed as
                                                // null because the loading dialog has already been
                                                // dismissed once the QR dialog was shown.
                                                hasPayTwo(null, serialNumber, new PayCallBack() {
                                                    @Override
                                                    public void onSuccess(StatusPayBean data) {
                                                        // Log.d throws on a null message, so the values are
                                                        // logged as text.
                                                        Log.d("=======>", String.valueOf(data == null ? null : data.getStatus()));
                                                        Log.d("=======>", String.valueOf(data == null ? null : data.getGuaguaPayPartyNo()));
                                                        // This runs for any status reply, paid or not. It
                                                        // marks that the dialog closed and the status was
                                                        // read, not that the payment went through.
                                                        payInterface.onSuccess();

                                                        if (data == null || data.getStatus() == null) {
                                                            return;
                                                        }
                                                        // Status "1" means paid; only then is the sticky
                                                        // PAY_SUCCEED event posted, so subscribers that register
                                                        // later still receive it.
                                                        if ("1".equals(data.getStatus())) {

                                                            Event eventType = new Event();
                                                            eventType.setType(EventType.PAY_SUCCEED);
                                                            EventBus.getDefault().postSticky(eventType);
                                                        }

                                                    }

                                                    // A status query that fails after the dialog closes
                                                    // ends here, and payInterface hears nothing.
                                                    @Override
                                                    public void onError(String errorMsg) {
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                                // Runs for every onSuccess reply, with or without data, right
                                // after the QR dialog is shown.
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCallBackFail(BaseData<PaymentQrCodeBean> o) {
                                // The toast uses getMsg, while the callback receives getMessage.
                                DggToastUtils.showShort(R.mipmap.img_toast_shibai, o.getMsg());
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                                payInterface.onError(o.getMessage());
                            }
                        });
            }

            // When the first status query fails, the toast and dismissal happen but
            // payInterface.onError is not called.
            @Override
            public void onError(String errorMsg) {
                DggToastUtils.showShort(R.mipmap.img_toast_shibai, errorMsg);
                if (loadDialog != null) {
                    loadDialog.dismissLoadDialog();
                }

            }
        });
    }


    /**
     * Sends the same status query as hasPay, but passes the StatusPayBean to onSuccess whatever
     * its status, leaving the paid check to the caller. loadDialog and payCallBack may each be
     * null and are then skipped; loadDialog is closed only on failures.
     */
    public static void hasPayTwo(LoadDialog loadDialog, String serialNumber, PayCallBack payCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("guaguaPayPartyNo", serialNumber);
        ApiHelper.paymentQrCode().getStatusByPartyNo(map)
                .compose(Transformer.<StatusPayBean>switchSchedulers())
                .subscribe(new DggCommonObserver<StatusPayBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loadDialog != null) {
                            loadDialog.dismissLoadDialog();
                        }
                        if (payCallBack != null) {
                            payCallBack.onError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<StatusPayBean> data) {
                        if (payCallBack != null) {
                            payCallBack.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<StatusPayBean> o) {
                        if (loadDialog != null) {
                            loadDialog.dismissLoadDialog();
                        }
                        if (payCallBack != null) {
                            payCallBack.onError(o.getMsg());
                        }
                    }
                });
    }


    /**
     * Status query that stops the flow if the order is already paid: status "1" closes loadDialog,
     * toasts and calls neither callback method.
     */
    public static void hasPay(LoadDialog loadDialog, String serialNumber, PayCallBack payCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("guaguaPayPartyNo", serialNumber);
        ApiHelper.paymentQrCode().getStatusByPartyNo(map)
                .compose(Transformer.<StatusPayBean>switchSchedulers())
                .subscribe(new DggCommonObserver<StatusPayBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loadDialog != null) {
                            loadDialog.dismissLoadDialog();
                        }
                        if (payCallBack != null) {
                            payCallBack.onError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<StatusPayBean> data) {

                        // A missing reply or status is treated as not yet paid.
                        StatusPayBean statusPayBean = data == null ? null : data.getData();
                        // For example, status "1" toasts and stops. Status "0", any other value, a
                        // null status or a null bean all go on to payCallBack.onSuccess with that
                        // bean, which may be null.
                        if (statusPayBean != null && "1".equals(statusPayBean.getStatus())) {
                            if (loadDialog != null) {
                                loadDialog.dismissLoadDialog();
                            }
                            DggToastUtils.showShort("付款成功");
                        } else {
                            if (payCallBack != null) {
                                payCallBack.onSuccess(statusPayBean);
                            }
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<StatusPayBean> o) {
                        if (loadDialog != null) {
                            loadDialog.dismissLoadDialog();
                        }
                        if (payCallBack != null) {
                            payCallBack.onError(o.getMsg());
                        }
                    }
                });
    }


    /**
     * Checks the order is unpaid, then fetches ICBC parameters for Alipay; loadDialog is dismissed
     * on every path.
     */
    public static void getBCICByAlipay(String serialNumber, LoadDialog loadDialog, PayAliPayInterface payAliPayInterface) {


        // This request runs only after hasPay finds the order unpaid; a paid order ends inside
        // hasPay with no call to payAliPayInterface.
        hasPay(loadDialog, serialNumber, new PayCallBack() {
            @Override
            public void onSuccess(StatusPayBean data) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("guaguaPayPartyNo", serialNumber);
                // clientType is sent as the string "24" rather than as a number.
                map.put("clientType", String.valueOf(24));
                ApiHelper.paymentQrCode().getICBCParam(map)
                        .compose(Transformer.<AliPayBean>switchSchedulers())
                        .subscribe(new DggCommonObserver<AliPayBean>() {

                            @Override
                            protected void onError(String errorMsg) {
                                if (loadDialog != null) {
                                    loadDialog.dismissLoadDialog();
                                }
                                if (payAliPayInterface != null) {

                                    payAliPayInterface.onError(errorMsg);
                                }
                            }

                            @Override
                            protected void onSuccess(BaseData<AliPayBean> data) {
                                if (loadDialog != null) {
                                    loadDialog.dismissLoadDialog();
                                }

                                if (payAliPayInterface != null) {
                                    // data.getData() is passed on unchecked, so onSuccess can
                                    // receive null if the reply had no body.
                                    payAliPayInterface.onSuccess(data.getData());
                                }

                            }

                            @Override
                            public void onCallBackFail(BaseData<AliPayBean> o) {
                                if (loadDialog != null) {
                                    loadDialog.dismissLoadDialog();
                                }
                                if (payAliPayInterface != null) {
                                    payAliPayInterface.onError(o.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void onError(String errorMsg) {

                if (loadDialog != null) {
                    loadDialog.dismissLoadDialog();
                }
                if (payAliPayInterface != null) {
                    payAliPayInterface.onError(errorMsg);
                }
            }
        });

    }



    /**
     * Receives the pay party number from getSerialNumber, or the error message from either failure
     * path.
     */
    public interface PaySerialInterface {
        void onSuccess(String serialNumber);
        void onError(String errorMsg);
    }

    /**
     * Used by the order QR flow and the WeChat flow; onSuccess comes only from the QR flow, after
     * the dialog closes and the status has been read.
     */
    public interface PayInterface {
        void onSuccess();

        void onError(String errorMsg);
    }
    /**
     * Result of a status query. From hasPay, onSuccess means not yet paid; from hasPayTwo, it
     * carries whatever status was returned.
     */
    public interface PayCallBack {
        void onSuccess(StatusPayBean data);

        void onError(String errorMsg);
    }

    /**
     * Receives the Alipay parameters from getBCICByAlipay, or an error message from any failure
     * path, including a failed status check.
     */
    public interface PayAliPayInterface {
        void onSuccess(AliPayBean body);

        void onError(String message);
    }
}
