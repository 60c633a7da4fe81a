/*
 * Lets Flutter open native pages over the "plugin.dgg.customer/ad_navigator_channel" method
 * channel. The engine binding is stored on engine attach. The channel is created from it when an
 * activity attaches and is released when the activity detaches, so engine attachment must come
 * first. A "goAdDetailInfo" call parses its "data" JSON into a UrlBean, copies the Android route
 * and parameters into a JsBean, and hands that JsBean with the current activity to DggRoute.build.
 */
package net.altenex.fitax.ui.flutter.plugin;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.UrlBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.uitls.bj.GsonUtils;

/**
 * 开始原生页面
 */
public class FlutterToNativePlugin implements
        FlutterPlugin,
        MethodChannel.MethodCallHandler,
        ActivityAware {
    private static final int LOGIN_REQUEST_CODE = 200;

    /// The MethodChannel that will the communication between Flutter and native Android
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity

    private ActivityPluginBinding activityPluginBinding;
    private MethodChannel channel;
    private FlutterPluginBinding flutterPluginBinding;
    private MethodChannel.Result resultIndex;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.flutterPluginBinding = flutterPluginBinding;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        flutterPluginBinding = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

        switch (call.method) {

            case "goAdDetailInfo":
                //原生跳转页面
                String msg = call.argument("data");
                // The "data" argument is expected to be a JSON string shaped like UrlBean.
                UrlBean urlBean = GsonUtils.fromJson(msg, UrlBean.class);
                JsBean jsBean = new JsBean();
                jsBean.setAndroidRoute(urlBean.getAndroidRoute());
                jsBean.setAndroidParams(urlBean.getAndroidParams());
                // Needs an attached activity: activityPluginBinding is null between
                // onDetachedFromActivity and the next attach.
                DggRoute.build(activityPluginBinding.getActivity(),jsBean);
                break;


            default:
                // Any other method name is answered with success(null), so the Dart caller
                // receives null.
                result.success(null);
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityPluginBinding = binding;

        // The channel name must match the one used on the Dart side, and flutterPluginBinding must
        // already have been set by onAttachedToEngine.
        channel = new MethodChannel(
                flutterPluginBinding.getBinaryMessenger(),
                "plugin.dgg.customer/ad_navigator_channel"
        );
        channel.setMethodCallHandler(this);

    }

    @Override
    public void onDetachedFromActivity() {
        activityPluginBinding = null;
        // Clearing the handler stops messages from reaching this instance once its activity is
        // gone.
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // A configuration change reuses the normal attach path, so a new channel is bound to the
        // new activity.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

}
