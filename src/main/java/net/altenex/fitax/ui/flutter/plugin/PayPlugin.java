/*
 * Handles payment and payment-agreement requests from Flutter on the dgg_pay channel. Each request
 * stores its MethodChannel.Result in the result field and subscribes the plugin to EventBus. The
 * outcome arrives later as an event, and onEvent answers Flutter with "1" for success or "2" for
 * failure, then unsubscribes and clears the field. pays chooses the payment call by payMethod, and
 * the WeChat path first checks that the app is installed. Only one Result is held at a time, so a
 * new request replaces any unanswered one.
 */
package net.altenex.fitax.ui.flutter.plugin;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.dggutil.ToastUtils;
import net.altenex.fitax.R;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.uitls.ChoosePayMethodUtils;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明:  pay 的 plugin
 */
public class PayPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * Set on engine attach and read by onAttachedToActivity for the channel messenger.
     */
    private FlutterPlugin.FlutterPluginBinding flutterPluginBinding;
    private MethodChannel channel;
    private ActivityPluginBinding activityPluginBinding;

    private static final int LOGIN_REQUEST_CODE = 200;

    private LoadDialog loadDialog;

    /**
     * Recreated and registered on each dgg_pay call, using the current activity as context.
     */
    private IWXAPI mWxApi;
    /**
     * The pending Flutter reply, shared by dgg_pay, pay_agreement, pays and onEvent. It is set to
     * null once answered, which keeps each request to one reply.
     */
    private MethodChannel.Result result;

    /**
     * Always returns false, so activity results pass on to other listeners.
     */
    private PluginRegistry.ActivityResultListener resultListener = new PluginRegistry.ActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    };


    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        flutterPluginBinding = binding;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        flutterPluginBinding = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "dgg_pay":
                try {
                    // payWay is read from the ordCodeNo argument and comClsId from partialIds.
                    // pays hands them to ChoosePayMethodUtils under those names.
                    String payWay = call.argument("ordCodeNo");
                    String payMethod = call.argument("payMethod");
                    String orderCode = call.argument("orderCode");
                    String comClsId = call.argument("partialIds");

                    Activity activity = activityPluginBinding.getActivity();
                    mWxApi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER");
                    mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");
                    // The Result is stored and the subscription is made before payment starts,
                    // so an event posted synchronously during pays finds the Result to answer.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    this.result = result;
                    pays(activity, payWay, orderCode, payMethod, comClsId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "pay_agreement":
                //支付协议
                try {
                    String orderIds = call.argument("orderIds");
                    JsBean jsBean = new JsBean();
                    // The agreement page is opened through DggRoute with a JsBean routed to
                    // SingleWeb, carrying PATH_PAY_AGREEMENT as its url and the orderIds from
                    // Flutter. The reply comes from a FINSH_PAY_PAGE_AGREE or
                    // FINSH_PAY_PAGE_DISAGREE event.
                    jsBean.setAndroidRoute("/dgg/android/SingleWeb");
                    AndroidParamsBean androidParamsBean = new AndroidParamsBean();
                    androidParamsBean.setUrlstr(DggConstant.PATH_PAY_AGREEMENT);
                    androidParamsBean.setOrderIds(orderIds);
                    jsBean.setAndroidParams(androidParamsBean);
                    DggRoute.build(activityPluginBinding.getActivity(), jsBean);
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    this.result = result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    private void pays(Activity activity, String payWay, String orderCode, String payMethod, String comClsId) {
        // Switching on a null payMethod throws, and dgg_pay's catch only prints the exception. A
        // value outside the three cases starts nothing, and the Result and subscription stay
        // pending until an event arrives.
        switch (payMethod) {
            case "DGG_PAY_WX":
                //微信支付
                if (mWxApi.isWXAppInstalled()) {
                    // Payment uses the same mWxApi instance that dgg_pay just created and
                    // registered.
                    ChoosePayMethodUtils.payByWechatAPP(activity, payWay, comClsId, mWxApi);
                } else {
                    // When WeChat is missing a toast is shown and the stored Result is answered
                    // with failure.
                    ToastUtils.showShort("您未安装微信客户端");
                    EventBus.getDefault().unregister(this);
                    if (result != null) {
                        result.success("2");
                        result = null;
                    }

                }
                break;
            // Like DGG_PAY_ALI below, it passes 0 as the third argument. The outcome is expected
            // as a PAY_ERROR or PAY_SUCCEED event.
            case "DGG_PAY_GG":
                //公对公支付
                ChoosePayMethodUtils.payByQrCode(activity, payWay, 0, comClsId);
                break;
            // Its outcome is reported through the same pay events that onEvent handles.
            case "DGG_PAY_ALI":
                //支付宝支付
                ChoosePayMethodUtils.payByAli(activity, payWay, 0, comClsId);
                break;

        }
    }

    /**
     * Runs on the main thread. Each handled type unsubscribes before replying, so each request
     * gets one reply; an event of any other type leaves the subscription in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getType() == EventType.PAY_ERROR) { //支付失败

            DggToastUtils.showShort(R.mipmap.img_toast_shibai, "支付失败");

            EventBus.getDefault().unregister(this);
            if (result != null) {
                result.success("2");
                result = null;
            }
        } else if (event.getType() == EventType.PAY_SUCCEED) {//支付成功
            DggToastUtils.showShort(R.mipmap.img_toast_chenggong, "支付成功");
            EventBus.getDefault().unregister(this);
            if (result != null) {
                result.success("1");
                result = null;
            }

        } else if (event.getType() == EventType.FINSH_PAY_PAGE_AGREE) { //支付协议签署成功
            // The agreement outcome uses the same codes as payment: agree replies "1", disagree
            // replies "2".
            EventBus.getDefault().unregister(this);
            if (result != null) {
                result.success("1");
                result = null;
            }

        } else if (event.getType() == EventType.FINSH_PAY_PAGE_DISAGREE) {//支付协议签署失败

            EventBus.getDefault().unregister(this);
            if (result != null) {
                result.success("2");
                result = null;
            }
        }
    }


    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityPluginBinding = binding;
        // The same listener instance is removed on detach. The channel name must match the one the
        // Flutter side opens.
        activityPluginBinding.addActivityResultListener(resultListener);
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "plugin.dgg.customer/dgg_pay");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromActivity() {
        activityPluginBinding.removeActivityResultListener(resultListener);
        activityPluginBinding = null;
        channel.setMethodCallHandler(null);
        channel = null;
        // Dismisses the loading dialog if one exists, so it does not outlive the activity.
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // A config change reuses the full attach, so the listener and channel are rebuilt with the
        // new binding.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Mirrors the reattach above by running the full detach.
        onDetachedFromActivity();
    }

}
