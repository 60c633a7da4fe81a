/*
 * Builds the settings of one pick and then starts PictureSelectorActivity. The constructor
 * installs a fresh shared PictureSelectionConfig, each setter writes one field of it and returns
 * this for chaining, and forResult launches the activity, which reads the same shared instance
 * through getInstance(). Because that instance is static, the model created last decides what any
 * started pick uses: creating another model before calling forResult replaces everything this one
 * set.
 */
package com.altenex.album;

import android.app.Activity;
import android.content.Intent;

import com.altenex.album.config.PictureSelectionConfig;
import com.altenex.album.engine.ImageEngine;
import com.altenex.album.entity.LocalMedia;
import com.altenex.album.listener.OnResultCallbackListener;
import com.altenex.album.style.PictureCropParameterStyle;
import com.altenex.album.style.PictureParameterStyle;

/**
 * Settings of one pick, ending in forResult. Each call sets a field of the
 * {@link PictureSelectionConfig}; see there which of them act on a pick through the system
 * gallery and camera.
 */
public class PictureSelectionModel {

    /**
     * Holds the activity only weakly, so a model kept past its activity's death cannot leak it;
     * forResult then does nothing.
     */
    private final PictureSelector selector;
    /**
     * The same object the activity will read; writing here after forResult has started has no
     * effect on a pick already handled.
     */
    private final PictureSelectionConfig config;

    /**
     * Only PictureSelector creates models: openGallery passes camera false, openCamera passes
     * true, which makes the activity launch ACTION_IMAGE_CAPTURE and return at most one photo
     * whatever the count limits say.
     */
    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.config = PictureSelectionConfig.getCleanInstance();
        config.chooseMode = chooseMode;
        config.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        config.imageEngine = engine;
        return this;
    }

    /**
     * In a MULTIPLE pick the activity caps the gallery result at max(1, maxSelectNum), so 0 or a
     * negative value still lets one item through; 9 lets the first nine accepted items through and
     * drops the rest.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Kept with the request only; the config lists it among the options of the library's own album
     * screens.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        config.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    /**
     * {@link PictureSelectionConfig#SINGLE} or {@link PictureSelectionConfig#MULTIPLE}.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        // SINGLE makes the cap 1 and leaves EXTRA_ALLOW_MULTIPLE off; MULTIPLE uses maxSelectNum
        // and asks the gallery for several items when that cap is above 1.
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    /**
     * Width to height ratio of the crop, e.g. 16, 9.
     */
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Stored in the shared config, which the activity passes to MediaProcessor.process
        // together with each picked item.
        config.aspectRatioX = aspectRatioX;
        config.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        // Range 0 to 100, as the config documents; default 90.
        config.cropCompressQuality = quality;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        config.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        config.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        config.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        config.isCompress = isCompress;
        return this;
    }

    /**
     * Size in KB up to which a file is left uncompressed.
     */
    public PictureSelectionModel minimumCompressSize(int size) {
        config.minimumCompressSize = size;
        return this;
    }

    /**
     * True: crop and compress before returning, on the main thread; false: on a worker thread.
     */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        // The activity branches on this in onActivityResult: true processes inside that callback,
        // false on a thread named "album-process" with delivery posted back through runOnUiThread.
        config.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel isAndroidQTransform(boolean isAndroidQTransform) {
        config.isAndroidQTransform = isAndroidQTransform;
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeWH(boolean isAndroidQChangeWH) {
        config.isAndroidQChangeWH = isAndroidQChangeWH;
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean isAndroidQChangeVideoWH) {
        config.isAndroidQChangeVideoWH = isAndroidQChangeVideoWH;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        // When false, gallery items whose MIME type is image/gif are dropped and do not count
        // toward the cap; the camera photo is not checked.
        config.isGif = isGif;
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        // When true, a pick that ends with no usable item is delivered as RESULT_OK with an empty
        // list (and onResult) instead of as a cancel; this also covers every item failing to
        // process.
        config.returnEmpty = returnEmpty;
        return this;
    }

    /**
     * Screen orientation of the picker, an ActivityInfo.SCREEN_ORIENTATION_* value.
     */
    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        // Applied in the activity's onCreate, before the gallery or camera is started.
        config.requestedOrientation = requestedOrientation;
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean isWithVideoImage) {
        config.isWithVideoImage = isWithVideoImage;
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean isPageStrategy) {
        config.isPageStrategy = isPageStrategy;
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean isMaxSelectEnabledMask) {
        config.isMaxSelectEnabledMask = isMaxSelectEnabledMask;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        config.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean isSingleDirectReturn) {
        config.isSingleDirectReturn = isSingleDirectReturn;
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean isOriginalControl) {
        config.isOriginalControl = isOriginalControl;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enablePreview) {
        config.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean enPreviewVideo) {
        config.enPreviewVideo = enPreviewVideo;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        config.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean openClickSound) {
        config.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        config.style = style;
        return this;
    }

    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle cropStyle) {
        config.cropStyle = cropStyle;
        return this;
    }

    /**
     * Starts the pick; the media come back to the activity's onActivityResult with requestCode
     * and RESULT_OK, to be read with {@link PictureSelector#obtainMultipleResult}.
     */
    public void forResult(int requestCode) {
        // Null once the calling activity has been collected; the pick is then silently not started
        // and no callback fires.
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        // Clears any listener so this pick reports only through the caller's onActivityResult.
        config.listener = null;
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class), requestCode);
    }

    /**
     * Starts the pick; the media come back to listener.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        // The listener travels in the shared config; the activity takes it out and clears it
        // before calling it, so it fires once.
        config.listener = listener;
        // Started without a request code, so the activity result it sets reaches no one and the
        // listener is the only way the media come back.
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class));
    }
}
