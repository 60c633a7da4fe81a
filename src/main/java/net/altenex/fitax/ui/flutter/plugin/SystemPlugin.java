/*
 * Answers Flutter method-channel requests for device details, the selected city code, the domain
 * setting and the status-bar icon tone. The channel is created and given this handler only in
 * onAttachedToActivity, using the messenger stored in onAttachedToEngine, so the engine attach has
 * to come first. Detaching from the activity clears the handler. Each known method replies through
 * result.success with a value or null, and unknown methods also get null rather than
 * notImplemented.
 */
package net.altenex.fitax.ui.flutter.plugin;

import com.alibaba.android.arouter.utils.TextUtils;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.utils.DeviceUtil;
import com.altenex.library.utils.domain.DomainConfig;
import com.gyf.immersionbar.OSUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.DggApplication;
import net.altenex.fitax.ui.flutter.UIBarUtils;
import net.altenex.fitax.uitls.bj.GsonUtils;

/**
 * 设备信息的插件
 *
 */
public class SystemPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    private static final int LOGIN_REQUEST_CODE = 200;

    private FlutterPlugin.FlutterPluginBinding flutterPluginBinding;

    private MethodChannel.Result resultIndex;

    /**
     * Set only while an activity is attached; setOSStatusBar checks it for null before reaching
     * the window.
     */
    private ActivityPluginBinding activityPluginBinding;
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Kept so onAttachedToActivity can take the binary messenger from it when it builds the
        // channel.
        this.flutterPluginBinding = flutterPluginBinding;
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.flutterPluginBinding = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getDeviceInfo":
                // The reply is a JSON string, not a map, so the Dart side must decode it, e.g.
                // {"deviceCode":...,"deviceType":...,"appVersion":...}.
                Map<String, String> map = new HashMap<>();

                map.put("deviceCode", DeviceUtil.getImei(DggApplication.getInstance(), "13900000000000"));
                // Manufacturer and model are joined with no separator, so the value arrives as one
                // run-together string.
                map.put("deviceType", DeviceUtil.getManufacturer() + DeviceUtil.getDeviceMode());
                map.put("appVersion", DeviceUtil.getVersion());

                result.success(GsonUtils.toJson(map));
                break;
            case "getDeviceLocation":

                Map<String, String> info = new HashMap<>();

                // When no city is set, the Dart call gets null.
                if (!TextUtils.isEmpty(CityHelper.getInstance().getCity())) {
                    // Presence is tested on getCity, but the reply carries only getCityCode,
                    // giving e.g. {"cityCode":"..."}.
                    info.put("cityCode", CityHelper.getInstance().getCityCode());
                    result.success(GsonUtils.toJson(info));
                } else {
                    result.success(null);
                }

                break;
            case "getDomainType":
                // Sent as getFlutterDomain returns it, without JSON wrapping.
                result.success(DomainConfig.getDomain().getFlutterDomain());
                break;
            case "setOSStatusBar":
                // 根据不同的操作系统，设置其状态栏的亮色和暗色
                if (this.activityPluginBinding != null) {
                    // The Dart caller must pass isBlank, because the argument is unboxed into a
                    // primitive boolean.
                    boolean isBlank = call.argument("isBlank");

                    // Both vendor checks run independently. On a system matching neither, nothing
                    // changes but the call still succeeds.
                    if (OSUtils.isMIUI6Later()) {
                        UIBarUtils.setMIUIBarDark(this.activityPluginBinding.getActivity().getWindow(), "EXTRA_FLAG_STATUS_BAR_DARK_MODE", isBlank);
                    }

                    if (OSUtils.isFlymeOS4Later()) {
                        UIBarUtils.setStatusBarDarkIcon(this.activityPluginBinding.getActivity(), isBlank);
                    }
                }
                // Replies even when no activity is attached, so the Dart side cannot tell whether
                // the bar changed.
                result.success(null);
                break;
            default:
                result.success(null);
                break;
        }
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        this.activityPluginBinding = binding;

        // The Dart side must open a channel with exactly this name to reach this handler.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "plugin.dgg.customer/device_info_channel");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromActivity() {
        this.activityPluginBinding = null;
        // Clearing the handler stops calls reaching this instance once the activity is gone; a
        // later attach builds a fresh channel.
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // Config changes reuse the full attach path, so a new channel object is created each time.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }
}
