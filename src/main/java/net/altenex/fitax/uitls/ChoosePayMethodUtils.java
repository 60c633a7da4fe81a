/*
 * Starts payment flows for an order through PayUtil: WeChat through a mini program, WeChat in-app,
 * Alipay and QR code. Each flow creates its own LoadDialog and reports errors as toasts.
 * payByWechat, payByAli and payByQrCode first ask PayUtil for a serial number, passing "1", "2"
 * and "3" respectively with the order and partial ids, then act on the result. pay shows the
 * method-choice dialog and stores the caller's PayOneInterface in a static field, which
 * payByQrCode later reports to.
 */
package net.altenex.fitax.uitls;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altenex.library.utils.domain.BaseDomainName;
import com.altenex.library.utils.domain.DomainConfig;
import com.altenex.library.utils.domain.RDomain;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.model.ThirdPayReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.fitax.R;
import net.altenex.fitax.net.beans.AliPayBean;
import net.altenex.fitax.net.beans.StatusPayBean;
import net.altenex.fitax.ui.dialog.ChoosePayMethodDialog;
import net.altenex.fitax.widgets.dialog.LoadDialog;

/*
 * 选择支付方式
 */
public class ChoosePayMethodUtils {
    /**
     * Holds the most recent dialog from pay. Each call replaces it, and the listener below
     * dismisses whichever dialog is stored.
     */
    private static ChoosePayMethodDialog choosePayMethodDialog;

    /**
     * Set only by pay and never cleared, so payByQrCode reports to the callback of the latest pay
     * call, or to nobody if pay was never called.
     */
    private static PayOneInterface payOneInterface;

    public static void pay(final Activity activity, final String ordCodeNo, final int from,  PayOneInterface payInterface){
        payOneInterface=payInterface;
        choosePayMethodDialog = new ChoosePayMethodDialog(activity);
        choosePayMethodDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        choosePayMethodDialog.setOnPayMethodListener(new ChoosePayMethodDialog.OnPayMethodListener() {
            @Override
            public void payMethod(int payMethod) {
                // Choices 0, 1 and 2 each run the fast-click check and dismiss the dialog; any
                // other value leaves it open. No payment method is started from here.
                switch (payMethod) {
                    case 0:
                        ClickUtil.checkFastClick();
                        choosePayMethodDialog.dismiss();
                        break;
                    case 1:
                        ClickUtil.checkFastClick();
                        choosePayMethodDialog.dismiss();
                        break;
                    case 2:
                        ClickUtil.checkFastClick();
                        choosePayMethodDialog.dismiss();
                        break;
                }
            }
        });
        choosePayMethodDialog.show();
    }

    /**
     * 微信支付
     *
     * @param context
     * @param ordCodeNo
     */
    public static void payByWechat(Activity context, String ordCodeNo,String partialIds) {
        // The same load dialog goes into each PayUtil call. It is dismissed as soon as a serial
        // number arrives, or on either error path.
        LoadDialog loadDialog=new LoadDialog(context);
        PayUtil.getSerialNumber("1", ordCodeNo, context, loadDialog, new PayUtil.PaySerialInterface() {
            @Override
            public void onSuccess(String guaguaPayPartyNo) {

                if (loadDialog != null) {
                    loadDialog.dismissLoadDialog();
                }

                // With the serial number, the payment status is checked, and the WeChat mini
                // program is launched only when that check succeeds.
                PayUtil.hasPay(loadDialog, guaguaPayPartyNo, new PayUtil.PayCallBack() {
                    @Override
                    public void onSuccess(StatusPayBean data) {

                        String appId = "YOUR_WECHAT_APP_ID";
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appId);
                        if (msgApi.isWXAppInstalled()) {
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            // 替换原始ID
                            req.userName = "YOUR_MINI_PROGRAM_ID";
                            // The mini program receives a JSON object with platform "app" and the
                            // comma-split ids when present; for ordCodeNo "A1,A2" it holds
                            // orderIds ["A1","A2"]. Empty id strings are left out rather than sent
                            // as empty arrays.
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("platform","app");
                            if (!TextUtils.isEmpty(ordCodeNo))
                              jsonObject.put("orderIds",ordCodeNo.split(","));

                            if (!TextUtils.isEmpty(partialIds))
                                jsonObject.put("partialIds",partialIds.split(","));
                            String ggparams=JSON.toJSONString(jsonObject);
                            String path = "/pages/ggpay/ggpaycontent?ggparams="+ggparams;
                            Log.d("path","----->"+path);
                            req.path = path;
                            // Only the release domain opens the released mini program; every other
                            // domain opens the preview build.
                            BaseDomainName baseDomainName = DomainConfig.getDomain();
                            if (baseDomainName instanceof RDomain) {
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            }else
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                            msgApi.sendReq(req);
                        } else {
                            ToastUtil.showToast(context, context.getResources().getString(R.string.uninstall_wechat));
                        }
                    }

                    @Override
                    public void onError(String message) {

                        if (loadDialog != null) {
                            loadDialog.dismissLoadDialog();
                        }
                        DggToastUtils.showShort(message);
                    }
                });
            }

            @Override
            public void onError(String message) {

                if (loadDialog != null) {
                    loadDialog.dismissLoadDialog();
                }

                DggToastUtils.showShort(message);
            }
        },  partialIds);
    }
    /**
     * Delegates fully to PayUtil.getWeChatPayInfo with the caller's IWXAPI. Success needs no
     * action here; on error the load dialog is closed and a toast with the failure icon is shown.
     */
    public static void payByWechatAPP(Activity context, String ordCodeNo, String partialIds,IWXAPI msgApi) {
        LoadDialog loadDialog=new LoadDialog(context);
        PayUtil.getWeChatPayInfo( ordCodeNo, loadDialog, new PayUtil.PayInterface() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onError(String message) {

                if (loadDialog != null) {
                    loadDialog.dismissLoadDialog();
                }
                DggToastUtils.showShort(R.mipmap.img_toast_shibai,message);
            }
        },partialIds,msgApi);
    }
    /**
     * 支付宝支付
     *
     * @param activity
     * @param ordCodeNo
     * @param from
     */
    public static void payByAli(final Activity activity, String ordCodeNo, int from,  String partialIds) {
        LoadDialog loadDialog=new LoadDialog(activity);
        PayUtil.getSerialNumber("2", ordCodeNo, activity, loadDialog, new PayUtil.PaySerialInterface() {
            @Override
            public void onSuccess(String guaguaPayPartyNo) {
                // An empty serial number ends the flow without any message. Neither callback here
                // dismisses the load dialog, which is handed on to payAli.
                if (!TextUtils.isEmpty(guaguaPayPartyNo)) {
                    payAli(activity, guaguaPayPartyNo, loadDialog);
                }
            }

            @Override
            public void onError(String message) {
                DggToastUtils.showShort(message);
            }
        }, partialIds);
    }

    private static void payAli(final Activity activity, String guaguaPayPartyNo, LoadDialog loadDialog) {
        // Asks PayUtil for the signed request data tied to the serial number, then passes it to
        // the pay SDK to open Alipay.
        PayUtil.getBCICByAlipay(guaguaPayPartyNo, loadDialog, new PayUtil.PayAliPayInterface() {
            @Override
            public void onSuccess(AliPayBean data) {

                // The interface name, version, transaction data, signature and certificate are
                // copied from the response unchanged; only the client type is set here.
                ThirdPayReq alireq2 = new ThirdPayReq();
                alireq2.setInterfaceName(data.getInterfaceNameVal());
                alireq2.setInterfaceVersion(data.getInterfaceVersionVal());
                alireq2.setTranData(data.getTranData());
                alireq2.setMerSignMsg(data.getMerSignMsg());
                alireq2.setMerCert(data.getMerCert());
                alireq2.setClientType("24");
                AliPayAPI.getInstance().doAliPay(activity, alireq2);
            }

            @Override
            public void onError(String message) {
                DggToastUtils.showShort(message);
            }
        });

    }

    /**
     * 二维码支付
     *
     * @param activity
     * @param ordCodeNo
     * @param from
     */
    public static void payByQrCode(final Activity activity, String ordCodeNo, int from, String partialIds) {

        LoadDialog loadDialog = new LoadDialog(activity);
        // Unlike the other flows, this one shows the load dialog itself before the request, and it
        // passes from through to PayUtil.
        loadDialog.showLoadDialog();
        PayUtil.getOrderSerialNumber("3", ordCodeNo, activity, loadDialog, from, new PayUtil.PayInterface() {
            @Override
            public void onSuccess() {
                if (loadDialog != null) {
                    loadDialog.dismissLoadDialog();
                }
                // Success and error are forwarded to the PayOneInterface stored by pay, if there
                // is one; on error a toast is shown as well.
                if (payOneInterface!=null){
                    payOneInterface.onSuccess();

                }
            }

            @Override
            public void onError(String message) {
                if (loadDialog != null) {
                    loadDialog.dismissLoadDialog();
                }
                if (payOneInterface!=null){
                    payOneInterface.onError(message);

                }
                DggToastUtils.showShort(message);
            }
        }, partialIds);
    }
    /**
     * Result callback registered through pay and used by payByQrCode.
     */
    public  interface PayOneInterface{
        void onSuccess();
        void onError(String message);

    }

}
