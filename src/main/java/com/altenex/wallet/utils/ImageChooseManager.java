/*
 * Opens the album picker library, either as a one-image gallery or as the camera, with compression
 * and an optional 2:1 crop. The chosen image comes back to the activity's result handling under
 * fixed request codes: 188 for the gallery and 909 for the camera.
 */
package com.altenex.wallet.utils;

import android.app.Activity;

import com.altenex.album.PictureSelector;
import com.altenex.album.config.PictureMimeType;
import com.altenex.album.engine.GlideEngine;

public class ImageChooseManager {

    private static ImageChooseManager manager = null;
    public static final int REQUEST_CODE_CHOOSE = 0x03E9;

    /**
     * The lock is taken on every call, and the shared instance is created the first time.
     */
    public static ImageChooseManager getInstance() {
        synchronized (ImageChooseManager.class) {
            if (manager == null) {
                manager = new ImageChooseManager();
            }
        }
        return manager;
    }

    /**
     * 相册选取
     */
    public void chooseData(Activity activity, boolean isCrop) {

        // Allows one image, and when isCrop is true the crop frame and grid are shown at a 2:1
        // ratio.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isEnableCrop(isCrop)      //启用裁剪功能
                .showCropFrame(true)//是否显示裁剪边框
                .showCropGrid(true)//是否显示裁剪网格
                .withAspectRatio(2, 1)
                .imageEngine(GlideEngine.createGlideEngine()).isCompress(true)
                .forResult(188);
    }

    public void chooseData(Activity activity) {
        // By default the crop step is enabled.
        chooseData(activity, true);
    }

    /**
     * 拍照
     */
    public void photoData(Activity activity) {
        photoData(activity, true);
    }

    public void photoData(Activity activity, boolean isCrop) {
        // The result returns under code 909, so result handling can tell a camera shot from a
        // gallery pick (188).
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(isCrop).isCompress(true)
                .showCropFrame(true)  //是否显示裁剪边框
                .showCropGrid(true)  //是否显示裁剪网格
                .withAspectRatio(2, 1).forResult(909);
    }
}
