/*
 * Bridges Dart calls on the flutter_aliyun_oss method channel to OssHelper. dgg_ossInit builds an
 * OssConfig from a string map and initialises the helper, and uploadFileWithPath derives an object
 * key from the file path and starts an upload. Upload progress, success and failure are not
 * returned through the method result. Instead they are pushed as maps on the
 * flutter_aliyun_oss_event channel through the shared eventSink field, so Dart sees an upload's
 * outcome only while it listens on that stream. Either registerWith (Registrar API) or
 * onAttachedToEngine creates the channels and installs the handlers.
 */
package com.example.flutter_aliyun_oss;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DggFlutterAliyunOSSPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

  /**
   * Log tag for the upload progress, success and failure lines.
   */
  public static final String TAG = "AliyunOSSPlugin";
  /**
   * Held weakly so the plugin does not keep the activity alive; it is set from the registrar or
   * the activity binding and cleared on detach.
   */
  private WeakReference<Activity> mActivity;
  private MethodChannel channel;
  private EventChannel eventChannel;
  /**
   * Set only while Dart listens on the event channel, null after cancel; events sent while it is
   * null are dropped.
   */
  private EventChannel.EventSink eventSink;
  /**
   * Application context whose getApplicationContext() is handed to OssHelper on init; set by the
   * context constructor, initPlugin or onAttachedToEngine.
   */
  private Context mContext;

  public DggFlutterAliyunOSSPlugin() {
  }

  /**
   * registerWith uses the no-arg constructor; initPlugin and onAttachedToEngine overwrite mContext
   * either way.
   */
  public DggFlutterAliyunOSSPlugin(Context mContext) {
    this.mContext = mContext;
  }

  /**
   * Wires an already created pair of channels for the Registrar path and takes the context and
   * activity from the registrar. It does not install the method call handler, which registerWith
   * sets right after this returns.
   */
  public DggFlutterAliyunOSSPlugin initPlugin(MethodChannel channel, EventChannel eventChannel, PluginRegistry.Registrar registrar) {
    this.channel = channel;
    this.eventChannel = eventChannel;
    mContext = registrar.context();
    mActivity = new WeakReference<>(registrar.activity());
    // Same stream handler as in onAttachedToEngine: the latest listener's sink replaces any
    // earlier one.
    eventChannel.setStreamHandler(new EventChannel.StreamHandler() {
      @Override
      public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
      }

      @Override
      public void onCancel(Object arguments) {
        eventSink = null;
      }
    });
    return this;
  }

  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    // These channel names must match the Dart side, and both registration paths in this class use
    // the same pair.
    channel = new MethodChannel(flutterPluginBinding.getFlutterEngine().getDartExecutor(), "flutter_aliyun_oss");
    eventChannel = new EventChannel(flutterPluginBinding.getFlutterEngine().getDartExecutor(),
        "flutter_aliyun_oss_event");
    mContext = flutterPluginBinding.getApplicationContext();

    channel.setMethodCallHandler(this);
    eventChannel.setStreamHandler(new EventChannel.StreamHandler() {
      @Override
      public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
      }

      @Override
      public void onCancel(Object arguments) {
        eventSink = null;
      }
    });
  }

  // Registration through the old Registrar-based plugin API.
  public static void registerWith(PluginRegistry.Registrar registrar) {

    final MethodChannel channel = new MethodChannel(registrar.messenger(), "flutter_aliyun_oss");
    final EventChannel eventChannel = new EventChannel(registrar.messenger(), "flutter_aliyun_oss_event");

    DggFlutterAliyunOSSPlugin plugin = new DggFlutterAliyunOSSPlugin();
    plugin.initPlugin(channel, eventChannel, registrar);

    channel.setMethodCallHandler(plugin);
  }

  /**
   * Dispatches on the method name. dgg_ossInit answers through result with {code: 0}, or with
   * {code: 1} when any of its four keys is missing, while uploadFileWithPath reports through the
   * event channel.
   */
  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else if (call.method.equals("dgg_ossInit")) {
      // 初始化
      HashMap<String, String> config = (HashMap) call.arguments;
      // A key present with a null value passes this check and becomes an empty string below.
      // Values are not otherwise checked, so {bucketName: null, endPoint: x, secret: y, sysCode:
      // z} still answers code 0.
      if (config != null && config.containsKey("bucketName") && config.containsKey("endPoint")
          && config.containsKey("secret")
          && config.containsKey("sysCode")) {

          String bucketName = "";
          if (config.get("bucketName") != null){
            bucketName = config.get("bucketName");
          }

          String endPoint = "";
          if (config.get("endPoint") != null){
            endPoint = config.get("endPoint");
          }

          String secret = "";
          if (config.get("secret") != null){
            secret = config.get("secret");
          }

          String sysCode = "";
          if (config.get("sysCode") != null){
            sysCode = config.get("sysCode");
          }

        OssConfig ossConfig = new OssConfig.Builder()
            .setBucketName(bucketName)
            .setEndPoint(endPoint)
            .setSecret(secret)
            .setSysCode(sysCode)
            .build();
        OssHelper.getInstance().ossInit(mContext.getApplicationContext(),
            ossConfig, false);

        Map<String, Integer> args = new HashMap();
        args.put("code", 0);
        result.success(args);
      } else {
        Map<String, Integer> args = new HashMap();
        args.put("code", 1);
        result.success(args);
      }
    } else if (call.method.equals("uploadFileWithPath")) {
      HashMap<String, String> params = (HashMap) call.arguments;
      if (params == null || !params.containsKey("filePath")) {
        onError("没有获取到参数哦");
        return;
      }
      String path = params.get("filePath");
      String folderName = "";
      if (params.containsKey("folderName")) {
        folderName = params.get("folderName");
      }

      String fileName = "";
      if (params.containsKey("fileName")) {
        fileName = params.get("fileName");
      }

      // Also covers a folderName key that is present with a null value.
      if (TextUtils.isEmpty(folderName)) {
        folderName = "";
      }

      // Without an explicit name, the last path segment is used: /sdcard/pic/a.jpg gives a.jpg,
      // and a path with no slash is used whole.
      if (TextUtils.isEmpty(fileName)) {
        if (!TextUtils.isEmpty(path)) {
          if (path.contains("/")) {
            int start = path.lastIndexOf("/") + 1;
            fileName = path.substring(start);
          } else {
            fileName = path;
          }
        } else {
          fileName = "";
        }
      }

      // The key is always folder + slash + name, so folder "" and name a.jpg give /a.jpg, while
      // folder img gives img/a.jpg.
      String filePath = folderName + "/" + fileName;

      // The callbacks can fire after onMethodCall returns. Each one reads eventSink at that
      // moment, so events go to whichever listener is active then.
      OssHelper.getInstance().sysUpload(path, false, filePath, new OssCallback() {
        @Override
        public void onProgress(long currentSize, long totalSize) {
          Log.i(TAG, "currentSize=" + currentSize + "  totalSize=" + totalSize);

          Map<String, Object> args = new HashMap();
          args.put("event", 0);
          args.put("bytesSent", currentSize);
          args.put("totalBytesSent", totalSize);
          // The value under this key is a whole percentage: 512 of 2048 bytes gives 100*512/2048 =
          // 25. Multiplying before dividing keeps the integer result from collapsing to 0.
          args.put("totalBytesExpectedToSend", 100 * currentSize / totalSize);
          // Copied to a local so that the null check and the send use the same sink, even if
          // onCancel clears the field in between.
          EventChannel.EventSink sink = eventSink;
          if (sink != null) {
            sink.success(args);
          }
        }

        @Override
        public void onSuccess(OssResult ossResult) {
          Log.i(TAG, "onSuccess=" + ossResult.toString());


          HashMap<String, Object> data = new HashMap<>();
          data.put("filePath", ossResult.getFilePath());
          data.put("fileSize", ossResult.getFileSize());
          data.put("oss_filePath", ossResult.getFileUrl());
          data.put("oss_key", ossResult.getFileKey());
          // oss_key and oss_fileName both carry the file key.
          data.put("oss_fileName", ossResult.getFileKey());
          data.put("bucketName", ossResult.getBucketName());
          data.put("contentType", ossResult.getContentType());

          HashMap<String, Object> map = new HashMap();
          map.put("result", data);
          // Code 0 marks success and failures arrive with code 1 via onError. Progress events
          // carry event 0 and no code, which is how Dart can tell the three kinds apart.
          map.put("code", 0);
          EventChannel.EventSink sink = eventSink;
          if (sink != null) {
            sink.success(map);
          }
        }

        @Override
        public void onFailed(String message) {
          Log.i(TAG, "onFailed=" + message);
          onError(message);
        }
      });
    } else {
      result.notImplemented();
    }
  }

  /**
   * Builds the failure event {error: {error: message}, result: {}, code: 1}, which has the same
   * result/code shape as the success event. The event is dropped when no listener is attached.
   */
  private void onError(String message) {
    Map<String, Object> args = new HashMap();
    args.put("error", message);

    Map<String, Object> res = new HashMap();
    res.put("error", args);
    res.put("result", new HashMap());
    res.put("code", 1);
    EventChannel.EventSink sink = eventSink;
    if (sink != null) {
      sink.success(res);
    }
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // Stops routing calls to this instance before the channel references are released.
    channel.setMethodCallHandler(null);
    channel = null;
    eventChannel = null;
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    // Replaces the weak reference on each attach.
    mActivity = new WeakReference<>(binding.getActivity());
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {

  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {

  }

  @Override
  public void onDetachedFromActivity() {
    mActivity = null;
  }
}
