/*
 * Connects a Flutter method channel to native Android screens. Calls are dispatched by method
 * name, and for nav_specify by an action argument, to ARouter routes, plain activity starts, the
 * DggRoute helper or a chat login. A call that waits for a navigation result keeps its
 * MethodChannel.Result in one of two places. In FlutterNavCallback it is answered when the started
 * activity returns with request code 201, or when the route is lost. In callResult it is answered
 * by an EventBus event of type 48. The channel and the activity-result listener exist only while
 * an activity is attached, and onAttachedToActivity reads the engine binding, so engine attach
 * must come first.
 */
package net.altenex.fitax.ui.flutter.plugin;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.utils.domain.DomainConfig;
import com.google.gson.Gson;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

import net.altenex.dggutil.ActivityUtils;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.im.LoginIM;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.activities.person.MoreElectronicContract;
import net.altenex.fitax.uitls.ArgumentManger;
import net.altenex.fitax.uitls.bj.GsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MutualPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    /**
     * Set on engine attach. onAttachedToActivity reads its messenger to build the channel.
     */
    private FlutterPlugin.FlutterPluginBinding flutterPluginBinding;
    private MethodChannel channel;
    private ActivityPluginBinding activityPluginBinding;
    /**
     * Holds the Result of the latest see_order_contract or set_order_contract call. A newer call
     * overwrites it, and onEvent answers whichever one is held.
     */
    private MethodChannel.Result callResult;

    /**
     * Request code passed with every navigation that uses flutterNavCallback; resultListener
     * reacts to returns carrying this code and no other.
     */
    private static final int NAV_REQUEST_CODE = 201;




    /**
     * Answers a waiting nav_specify Result with null when the started page returns, whatever its
     * resultCode. It then clears the Result so it is replied to once. Returning false leaves the
     * activity result to any other listeners.
     */
    private PluginRegistry.ActivityResultListener resultListener = new PluginRegistry.ActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == NAV_REQUEST_CODE) {

                // Null when no nav_specify call is waiting, for example after see_order_contract,
                // which keeps its Result in callResult instead.
                if (flutterNavCallback.indexResult != null) {

                    flutterNavCallback.indexResult.success(null);
                    flutterNavCallback.indexResult = null;
                }

            }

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
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityPluginBinding = binding;
        activityPluginBinding.addActivityResultListener(resultListener);
        // The channel is created on each activity attach and dropped on detach, so no handler is
        // registered outside that window.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "plugin.dgg.customer/nav_page_channel");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A config-change detach reuses the full detach, and the matching reattach rebuilds the
        // listener and channel with the new binding.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        // The same listener instance added on attach must be removed here. This requires
        // onAttachedToActivity to have run, since activityPluginBinding is dereferenced.
        activityPluginBinding.removeActivityResultListener(resultListener);
        activityPluginBinding = null;
        channel.setMethodCallHandler(null);
        channel = null;
    }

    /**
     * Shared by all ARouter navigations in this class. It holds at most one waiting Result, so a
     * newer nav_specify call replaces the previous one.
     */
    private FlutterNavCallback flutterNavCallback = new FlutterNavCallback();
    //处理flutter调用原生的页面跳转
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("nav_page".equals(call.method)) {
            result.notImplemented();
        } else if ("nav_specify".equals(call.method)) {
            // action selects the screen; a missing or unrecognised action falls through to
            // notImplemented.
            String action = call.argument("action");
            if ("electronic_contract".equals(action)) {
                //查看合同
                flutterNavCallback.indexResult = result;
                // The url is forwarded unchanged to the preview route. The stored Result waits for
                // either resultListener (page returned) or onLost (route not found).
                String url = call.argument("url");
                ARouter.getInstance().build("/dgg/android/FilePreviewActivity")
                        .withString("title", "查看合同")
                        .withString("url", url)
                        .navigation(activityPluginBinding.getActivity(), NAV_REQUEST_CODE, flutterNavCallback);
            } else if ("electronic_invoke".equals(action)) {
                //查看发票
                flutterNavCallback.indexResult = result;
                String url = call.argument("url");
                ARouter.getInstance().build("/dgg/android/FilePreviewActivity")
                        .withString("title", "查看发票")
                        .withString("url", url)
                        .navigation(activityPluginBinding.getActivity(), NAV_REQUEST_CODE, flutterNavCallback);
            } else if ("product".equals(action)) {
                //跳转产品详情
                flutterNavCallback.indexResult = result;
                AndroidParamsBean androidParamsBean = new AndroidParamsBean();
                androidParamsBean.setNavType("2");
                // navType "2" and the wapDetailsUrl from Flutter are serialised with Gson into one
                // JSON string extra named parameter.
                androidParamsBean.setUrlstr(call.argument("wapDetailsUrl"));
                ARouter.getInstance().build("/dgg/android/SingleWeb")
                        .withString("parameter", new Gson().toJson(androidParamsBean))
                        .navigation(activityPluginBinding.getActivity(), NAV_REQUEST_CODE, flutterNavCallback);
            } else if ("archives".equals(action)) {
                //工商注册档案
                flutterNavCallback.indexResult = result;
                AndroidParamsBean androidParamsBean = new AndroidParamsBean();
                // Unlike the product branch, no navType is set, so the serialised bean carries
                // only the DggConstant.FILE url.
                androidParamsBean.setUrlstr(DggConstant.FILE);
                ARouter.getInstance().build("/dgg/android/SingleWeb")
                        .withString("parameter", new Gson().toJson(androidParamsBean))
                        .navigation(activityPluginBinding.getActivity(), NAV_REQUEST_CODE, flutterNavCallback);
            }else if ("dgg_route".equals(action)){
                //路由
                flutterNavCallback.indexResult = result;
                // The "route" argument must be a map. A missing one makes the get below fail. This
                // branch never navigates with the callback, so the Result is answered once the
                // route has been started.
                Map<String, String> dggrouter = call.argument("route");
                    String  androidRoute = dggrouter.get("androidRoute");
                // A route name containing Fragment first finishes the activity this plugin is
                // attached to. For example, "/x/HomeFragment" closes the current page before the
                // route is opened.
                if (androidRoute != null && androidRoute.contains("Fragment")){
                    activityPluginBinding.getActivity().finish();
                }
                // This one route is rewritten. The map is round-tripped through JSON into a
                // JsBean, and its androidParams url and excelUrl are sent to the native preview
                // with isInputStream true.
                if ("/dgg/flutter/FilePreviewActivity".equals(dggrouter.get("androidRoute"))){
                    JsBean routeBean = GsonUtils.fromJson(GsonUtils.toJson(dggrouter), JsBean.class);
                    ARouter.getInstance().build("/dgg/android/FilePreviewActivity")
                            .withBoolean("isInputStream",true)
                            .withBoolean("isHorizontal", false)
                            .withString("url", routeBean.getAndroidParams().getUrlstr())
                            .withString("excelUrl", routeBean.getAndroidParams().getExcelUrl())
                            .navigation();
                }else {
                    // Every other route is handed to DggRoute as the map's JSON string.
                    DggRoute.buildStr(activityPluginBinding.getActivity(), GsonUtils.toJson(dggrouter));
                }
                // Cleared before replying, so a later activity return or lost route cannot answer
                // this already-answered Result.
                flutterNavCallback.indexResult = null;
                result.success(null);

            } else if ("electronic_more_contract".equals(action)) {
                // This action answers its Result once the page is started. An unknown action is
                // answered as not implemented.
                ActivityUtils.startActivity(new Intent(activityPluginBinding.getActivity(), MoreElectronicContract.class));
                // electronic_more_contract starts its page without ARouter and without a request
                // code.
                result.success(null);
            } else {
                result.notImplemented();
            }
        } else if ("goToConversation".equals(call.method)) {
            // The Result is answered with an empty string before the chat opens, so the Flutter
            // side does not wait on LoginIM.
            String serviceStaffId = call.argument("serviceStaffId");
            String serviceStaffNo = call.argument("serviceStaffNo");
            result.success("");
            LoginIM.logToChat(activityPluginBinding.getActivity(), serviceStaffNo, serviceStaffId, 0);

        }else if ("dgg_goHome".equals(call.method)){
            //跳转首页
           ActivityUtils.startActivity(new Intent(activityPluginBinding.getActivity(), NewMainActivity.class));
        }
        else if ("see_order_contract".equals(call.method)) {
            // The Result is kept for onEvent, and the call's whole argument object is stored in
            // the ArgumentManger singleton before the page opens.
            callResult = result;
            ArgumentManger.getInstance().setArgument(call.arguments);
            //查看合同（只看不可以签）
            AndroidParamsBean androidParamsBean = new AndroidParamsBean();
            androidParamsBean.setNavType("2");
            // The page URL is the domain's getBaseXdy() base followed by order/previewContractApp.
            androidParamsBean.setUrlstr(DomainConfig.getDomain().getBaseXdy() + "order/previewContractApp");
            ARouter.getInstance().build("/dgg/android/SingleWeb")
                    .withString("parameter", new Gson().toJson(androidParamsBean))
                    .navigation(activityPluginBinding.getActivity(), NAV_REQUEST_CODE, flutterNavCallback);
            // The guard keeps repeated calls from registering twice; EventBus throws on a second
            // register of the same subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else if ("set_order_contract".equals(call.method)) {
            //待签署合同 （可以签）
            callResult = result;
            ArgumentManger.getInstance().setArgument(call.arguments);
            AndroidParamsBean androidParamsBean = new AndroidParamsBean();
            androidParamsBean.setNavType("2");
            // The flow is the same as see_order_contract and differs only in this URL. onEvent
            // later answers callResult.
            androidParamsBean.setUrlstr(DomainConfig.getDomain().getBaseXdy() + "order/applyContract?from=confirmOrder&");
            ARouter.getInstance().build("/dgg/android/SingleWeb")
                    .withString("parameter", new Gson().toJson(androidParamsBean))
                    .navigation(activityPluginBinding.getActivity(), NAV_REQUEST_CODE, flutterNavCallback);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Delivered on the main thread, where Flutter channel results are answered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only type 48 is handled. Unsubscribing first means one event answers one contract call,
        // and later events are ignored until the next call registers again.
        if (event.getType() == 48) {//签署完成后把结果返回给flutter

            EventBus.getDefault().unregister(this);
            try {
                Log.d("data", event.getMessage());
                // The message is parsed as a JSON object into a raw Map and sent to Flutter. A
                // parse failure, or a null callResult, is swallowed by the catch.
                Map map = new Gson().fromJson(event.getMessage(), Map.class);
                callResult.success(map);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Receives ARouter navigation outcomes. Only onLost acts, answering the waiting Result with an
     * error whose code, message and details are the same text.
     */
    private class FlutterNavCallback implements NavigationCallback {
        MethodChannel.Result indexResult ;

        @Override
        public void onFound(Postcard postcard) {

        }

        @Override
        public void onLost(Postcard postcard) {
            if (indexResult != null) {
                //这个错误只可能是 路由出现了问题
                indexResult.error("页面未找到", "页面未找到", "页面未找到");
                indexResult = null;
            }
        }

        @Override
        public void onArrival(Postcard postcard) {

        }

        @Override
        public void onInterrupt(Postcard postcard) {

        }
    }
}
