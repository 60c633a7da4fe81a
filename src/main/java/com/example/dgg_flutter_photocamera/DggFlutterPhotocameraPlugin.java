/*
 * Bridges a Flutter method channel named "dgg_flutter_photocamera" to the PictureSelector library,
 * so Dart code can open the camera or the photo album and get back file paths. Each picker call
 * first runs getDefaultStyle on the call's argument map, which updates the selection options kept
 * in fields and rebuilds both style objects. It then launches the picker on the activity held in
 * mActivity. The picker's callback answers the pending MethodChannel.Result: openCamera returns
 * one path string and openPhotoAlbum returns a list of paths. The activity reference comes from
 * registerWith or from the ActivityAware callbacks, and a picker call needs one of them to have
 * run first.
 */
package com.example.dgg_flutter_photocamera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.altenex.album.PictureSelector;
import com.altenex.album.config.PictureMimeType;
import com.altenex.album.config.PictureSelectionConfig;
import com.altenex.album.engine.GlideEngine;
import com.altenex.album.entity.LocalMedia;
import com.altenex.album.listener.OnResultCallbackListener;
import com.altenex.album.style.PictureCropParameterStyle;
import com.altenex.album.style.PictureParameterStyle;
import com.altenex.album.tools.SdkVersionUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DggFlutterPhotocameraPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * Upper limit on selected items. It keeps its last positive value across calls, because
     * getDefaultStyle only overwrites it when the caller sends a positive maxSelectCount.
     */
    private int maxCount = 9;
    /**
     * Both flags also persist between calls: a later call that omits allowSelectVideo or
     * allowEditImage reuses the previous value rather than resetting to false.
     */
    private boolean isChooseVideo = false, allowEditImage = false;
    /**
     * Rebuilt on every picker call by getDefaultStyle and passed to the picker builder.
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Built from mPictureParameterStyle at the end of getDefaultStyle, so it picks up any colours
     * the caller overrode.
     */
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Weak so the plugin does not keep the activity alive. get() can return null once the activity
     * is collected, and the field itself is null after onDetachedFromActivity.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Stored by the constructor, initPlugin and onAttachedToEngine, but getContext reads the
     * activity instead, so resource lookups use the activity.
     */
    private Context mContext;
    /**
     * Kept so onDetachedFromEngine can remove the handler from the same channel it registered.
     */
    private MethodChannel mMethodChannel;

    /**
     * Used by registerWith. Fields are filled in later by initPlugin or the engine and activity
     * callbacks.
     */
    public DggFlutterPhotocameraPlugin() {
    }

    public DggFlutterPhotocameraPlugin(Context context) {
        this.mContext = context;
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        // The channel name must match the Dart side exactly, and it must equal the name used in
        // onAttachedToEngine.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "dgg_flutter_photocamera");
        // initPlugin returns the same instance, so the handler that gets registered is the object
        // that now holds the channel, context and activity.
        channel.setMethodCallHandler(new DggFlutterPhotocameraPlugin().initPlugin(channel, registrar));
    }

    /**
     * Copies the registrar's messenger-bound channel, context and current activity into this
     * instance. The activity is captured once here and is not refreshed afterwards on this path.
     */
    public DggFlutterPhotocameraPlugin initPlugin(MethodChannel channel, PluginRegistry.Registrar registrar) {
        mMethodChannel = channel;
        mContext = registrar.context();
        mActivity = new WeakReference<>(registrar.activity());
        return this;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // The activity is not available yet at this point: it arrives later through
        // onAttachedToActivity, so picker calls before that would find mActivity unset.
        mMethodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "dgg_flutter_photocamera");
        mContext = flutterPluginBinding.getApplicationContext();
        mMethodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        // Calls are dispatched by method name. Unknown names fall through to notImplemented at the
        // end.
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else if (call.method.equals("openCamera")) {
            // The cast assumes the Dart side always sends a map of arguments. getDefaultStyle must
            // run before the builder below, because the builder reads maxCount, isChooseVideo,
            // allowEditImage and both style objects.
            getDefaultStyle((HashMap) call.arguments);
            // Although maxSelectNum and MULTIPLE mode are set, the result handler below only
            // returns the first path.
            PictureSelector.create(mActivity.get())
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .isPageStrategy(true)// 是否开启分页策略
                    .setPictureStyle(mPictureParameterStyle)
                    .setPictureCropStyle(mCropParameterStyle)
                    .isWithVideoImage(isChooseVideo)// 图片和视频是否可以同选,只在选择模式=图片模式下生效
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                    .maxSelectNum(maxCount)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为false
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                    .isOriginalImageControl(true)// 是否显示原图控制按钮，如果设置为true则使用getCutOutPath()的时候判断isOriginal是否为true，如果为true则走原图，不必再去判断原ga
                    .selectionMode(PictureSelectionConfig.MULTIPLE)// 多选
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .isPreviewImage(true)// 是否可预览图片
                    .isEnableCrop(allowEditImage)// 是否裁剪
                    .isPreviewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .isEnableCrop(allowEditImage)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(true)// 是否开启点击声音
                    .cutOutQuality(90)// 裁剪输出质量 默认90 图片输出的质量，压缩率0-100
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        // Builds one path string per returned item and then sends only the first
                        // one back to Dart.
                        @Override
                        public void onResult(List<LocalMedia> images) {
                            List<String> list = new ArrayList<>();
                            if (images != null && images.size() > 0) {
                                for (LocalMedia media : images) {
                                    // Path priority for each item: the cropped path when the
                                    // image was cropped, then the copied Android Q path, then
                                    // the real path, then the raw path.
                                    if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                                        list.add(media.getCutPath());
                                    } else if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                                        if (media.getRealPath() != null) {
                                            list.add(media.getRealPath());
                                        } else if (!TextUtils.isEmpty(media.getPath())) {
                                            list.add(media.getPath());
                                        } else {
                                            // An item with no usable path still contributes an
                                            // empty string, so the list keeps one entry per image.
                                            // Note that getRealPath is tested only for null, so an
                                            // empty real path is added as it is.
                                            list.add("");
                                        }
                                    } else {
                                        list.add(media.getAndroidQToPath());
                                    }
                                }
                            }
                            // Example: two items with paths A and B give ["A", "B"], and Dart
                            // receives just "A". When nothing came back, Dart receives "" rather
                            // than an error.
                            if (list.size() > 0) {
                                result.success(list.get(0));
                            } else {
                                result.success("");
                            }

                        }

                        @Override
                        public void onCancel() {
                            // Cancelling is reported as success with an empty string, so Dart must
                            // treat "" as "no photo" rather than waiting for an error.
                            result.success("");
                        }
                    });
        } else if (call.method.equals("openPhotoAlbum")) {
            // Same argument handling as openCamera: the persisted options and fresh styles must be
            // in place before the gallery builder reads them.
            getDefaultStyle((HashMap) call.arguments);
            PictureSelector.create(mActivity.get())
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .isPageStrategy(true)// 是否开启分页策略
                    .setPictureStyle(mPictureParameterStyle)
                    .setPictureCropStyle(mCropParameterStyle)
                    .isWithVideoImage(isChooseVideo)// 图片和视频是否可以同选,只在选择模式=图片模式下生效
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                    .maxSelectNum(maxCount)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为false
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                    .isOriginalImageControl(true)// 是否显示原图控制按钮，如果设置为true则使用getCutOutPath()的时候判断isOriginal是否为true，如果为true则走原图，不必再去判断原ga
                    .selectionMode(PictureSelectionConfig.MULTIPLE)// 多选
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .isPreviewImage(true)// 是否可预览图片
                    .isEnableCrop(allowEditImage)// 是否裁剪
                    .isPreviewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .isEnableCrop(allowEditImage)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(true)// 是否开启点击声音
                    .cutOutQuality(90)// 裁剪输出质量 默认90 图片输出的质量，压缩率0-100
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        // Resolves each item's path with the same priority as the camera callback,
                        // but returns the whole list.
                        @Override
                        public void onResult(List<LocalMedia> images) {
                            List<String> list = new ArrayList<>();
                            if (images != null && images.size() > 0) {
                                for (LocalMedia media : images) {
                                    if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                                        list.add(media.getCutPath());
                                    } else if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                                        if (media.getRealPath() != null) {
                                            list.add(media.getRealPath());
                                        } else if (!TextUtils.isEmpty(media.getPath())) {
                                            list.add(media.getPath());
                                        } else {
                                            // The placeholder keeps the result list index-aligned
                                            // with the selected items, so Dart may see "" entries.
                                            list.add("");
                                        }
                                    } else {
                                        list.add(media.getAndroidQToPath());
                                    }
                                }
                            }
                            // An empty selection arrives as an empty list. Cancelling below also
                            // sends an empty list, so both cases look the same to Dart.
                            result.success(list);

                        }

                        @Override
                        public void onCancel() {
                            result.success(new ArrayList<String>());
                        }
                    });
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Removing the handler stops the engine from routing further calls to this instance before
        // the channel reference is dropped.
        mMethodChannel.setMethodCallHandler(null);
        mMethodChannel = null;
    }

    //ActivityAware  开始
    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // Replaces any reference captured earlier, so later picker calls launch on the current
        // activity.
        mActivity = new WeakReference<>(binding.getActivity());
    }

    /**
     * Left empty: the old weak reference remains until onReattachedToActivityForConfigChanges
     * supplies the recreated activity.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }


    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        mActivity = new WeakReference<>(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivity() {
        // From here until an activity is attached again, both a picker call and getContext would
        // dereference this null field.
        mActivity = null;
    }
    //ActivityAware  结束

    private void getDefaultStyle(HashMap map) {
        // The cast to int assumes Dart sent an integer. Zero or negative values are ignored and
        // the previous maxCount stays, for example a sequence of 5 then 0 leaves 5.
        if (map.containsKey("maxSelectCount") && map.get("maxSelectCount") != null) {
            int max = (int) map.get("maxSelectCount");
            if (max > 0) {
                maxCount = max;
            }
        }
        if (map.containsKey("allowSelectVideo") && map.get("allowSelectVideo") != null) {
            isChooseVideo = (boolean) map.get("allowSelectVideo");
        }
        if (map.containsKey("allowEditImage") && map.get("allowEditImage") != null) {
            allowEditImage = (boolean) map.get("allowEditImage");
        }

        // A new style object per call means colours from a previous call never leak into this one.
        // Only the three option fields above carry over.
        mPictureParameterStyle = new PictureParameterStyle();
        // 底部按钮默认文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");

        if (map.containsKey("tintColor") && map.get("tintColor") != null) {
            String tintColor = (String) map.get("tintColor");
            // Colour strings arrive without a leading hash and are prefixed here, so "ff0000"
            // becomes "#ff0000". Color.parseColor throws IllegalArgumentException on malformed
            // input, and that exception would escape the method call. The literal text "null" is
            // skipped as if the value were absent.
            if (!TextUtils.isEmpty(tintColor) && !tintColor.equals("null")) {
                //相册标题文颜色
                mPictureParameterStyle.pictureTitleTextColor = Color.parseColor("#" + tintColor);
                //相册右侧按钮文字默认颜色
                mPictureParameterStyle.pictureRightDefaultTextColor = Color.parseColor("#" + tintColor);
                //原图文件字颜色
                mPictureParameterStyle.pictureOriginalFontColor = Color.parseColor("#" + tintColor);
                //取消颜色
                mPictureParameterStyle.pictureCancelTextColor = Color.parseColor("#" + tintColor);
            }
        }

        if (map.containsKey("navBarColor") && map.get("navBarColor") != null) {
            String navBarColor = (String) map.get("navBarColor");
            if (!TextUtils.isEmpty(navBarColor) && !navBarColor.equals("null")) {
                // Title bar and bottom bar share one colour. The crop style constructed at the end
                // also reads this title bar value.
                mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#" + navBarColor);
                mPictureParameterStyle.pictureBottomBgColor = Color.parseColor("#" + navBarColor);
            }
        }
        if (map.containsKey("bottomBtnsNormalBgColor") && map.get("bottomBtnsNormalBgColor") != null) {
            String bottomBtnsNormalBgColor = (String) map.get("bottomBtnsNormalBgColor");
            if (!TextUtils.isEmpty(bottomBtnsNormalBgColor) && !bottomBtnsNormalBgColor.equals("null")) {
                //预览按钮文本颜色
                mPictureParameterStyle.picturePreviewTextColor = Color.parseColor("#" + bottomBtnsNormalBgColor);
                //完成颜色
                mPictureParameterStyle.pictureCompleteTextColor = Color.parseColor("#" + bottomBtnsNormalBgColor);
            }
        }
        if (map.containsKey("bottomBtnsDisableBgColor") && map.get("bottomBtnsDisableBgColor") != null) {
            String bottomBtnsDisableBgColor = (String) map.get("bottomBtnsDisableBgColor");
            if (!TextUtils.isEmpty(bottomBtnsDisableBgColor) && !bottomBtnsDisableBgColor.equals("null")) {
                //预览按钮文本颜色
                mPictureParameterStyle.pictureUnPreviewTextColor = Color.parseColor("#" + bottomBtnsDisableBgColor);
                //完成颜色
                mPictureParameterStyle.pictureUnCompleteTextColor = Color.parseColor("#" + bottomBtnsDisableBgColor);
            }
        }

        // False, and passed unchanged into the crop style below.
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选popWindow风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // The status bar and navigation bar colours are fixed; no argument key changes them.
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");

        // The drawable resources here and below belong to the plugin's own package resources,
        // looked up through R.
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.com_altenex_albun_picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.com_altenex_albun_picture_icon_arrow_down;
        // 相册文件夹列表选中图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.com_altenex_albun_picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.com_altenex_albun_picture_icon_back;
        // 相册标题文字颜色
        if (map.get("tintColor") == null || TextUtils.isEmpty((String) map.get("tintColor")) || "null".equals(map.get("tintColor"))) {
            mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
            mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        }
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.com_altenex_albun_picture_checkbox_selector;
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.com_altenex_albun_picture_num_oval;
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.com_altenex_albun_picture_icon_delete;
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.com_altenex_albun_picture_original_wechat_checkbox;
        // Together with the delete icon above, this configures the external preview's delete
        // control.
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // Must stay last in the method: it copies the title bar colour into three slots and the
        // title text colour, so it reflects the navBarColor and tintColor choices made above.
        mCropParameterStyle = new PictureCropParameterStyle(
                mPictureParameterStyle.pictureTitleBarBackgroundColor,
                mPictureParameterStyle.pictureTitleBarBackgroundColor,
                mPictureParameterStyle.pictureTitleBarBackgroundColor,
                mPictureParameterStyle.pictureTitleTextColor,
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }

    /**
     * Returns the attached activity rather than mContext. It therefore needs mActivity to be set,
     * and a collected activity yields null.
     */
    private Context getContext() {
        return mActivity.get();
    }
}
