package com.altenex.album.config;

import android.content.pm.ActivityInfo;

import com.altenex.album.engine.ImageEngine;
import com.altenex.album.entity.LocalMedia;
import com.altenex.album.listener.OnResultCallbackListener;
import com.altenex.album.style.PictureCropParameterStyle;
import com.altenex.album.style.PictureParameterStyle;

/**
 * Settings of the pick in progress; one at a time, as only one picker screen can be in front.
 * A new pick starts from a fresh instance.
 */
public final class PictureSelectionConfig {

    /** selectionMode: one item only. */
    public static final int SINGLE = 1;
    /** selectionMode: several items, up to maxSelectNum. */
    public static final int MULTIPLE = 2;

    /**
     * This static instance survives between activities but not a process restart, which brings
     * back the defaults and drops the listener.
     */
    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    // --- applied to the pick -------------------------------------------------------------------

    public int chooseMode = PictureMimeType.ofImage();
    /** Take a photo instead of choosing from the gallery. */
    public boolean camera;
    public int selectionMode = MULTIPLE;
    /**
     * This only acts in MULTIPLE mode, which is the default.
     */
    public int maxSelectNum = 9;
    public boolean isGif = true;
    /** Deliver an empty result instead of a cancel when nothing came back. */
    public boolean returnEmpty;
    /**
     * UNSPECIFIED lets the system choose, so the picker screen follows the device rotation.
     */
    public int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    /** JPEG quality of the cropped file, 0 to 100. */
    public int cropCompressQuality = 90;

    public boolean isCompress;
    /** Files up to this size in KB are not compressed. */
    public int minimumCompressSize = 100;
    /** Crop and compress on the main thread (true) or on a worker thread (false). */
    public boolean synOrAsy = true;
    /** On Android 10 and later, report the app's own copy as androidQToPath. */
    public boolean isAndroidQTransform = true;
    /** Report width and height as seen once the EXIF rotation is applied. */
    public boolean isAndroidQChangeWH = true;

    /**
     * This is set only by forResult(listener) and cleared by the picker when it delivers or
     * cancels.
     */
    public OnResultCallbackListener<LocalMedia> listener;

    // --- options of the library's own album, preview and crop screens --------------------------
    // The pick runs through the system gallery and camera, which have no such screens; these
    // settings are kept with the request as given.

    public int minSelectNum;
    public int maxVideoSelectNum = 1;
    public boolean isWithVideoImage;
    public boolean isAndroidQChangeVideoWH;
    public boolean isPageStrategy;
    public boolean isMaxSelectEnabledMask;
    public int imageSpanCount = 4;
    public boolean isSingleDirectReturn;
    public boolean isOriginalControl;
    public boolean enablePreview = true;
    public boolean enPreviewVideo = true;
    public boolean isCamera = true;
    public boolean zoomAnim = true;
    public boolean openClickSound;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public boolean hideBottomControls = true;
    public PictureParameterStyle style;
    public PictureCropParameterStyle cropStyle;
    public ImageEngine imageEngine;

    private PictureSelectionConfig() {
    }

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    /**
     * Replaces the current settings with the defaults and returns them.
     */
    public static PictureSelectionConfig getCleanInstance() {
        // A new object is made rather than the old one reset, so a model still holding the old
        // instance cannot change the new pick.
        instance = new PictureSelectionConfig();
        return instance;
    }
}
