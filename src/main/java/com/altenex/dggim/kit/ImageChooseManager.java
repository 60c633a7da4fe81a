/*
 * Opens the album library's picker to take images from the gallery or the camera. Every call picks
 * images only, crops them 1:1 with frame and grid shown, compresses them and loads them with
 * Glide. The gallery calls differ only in their maximum count (1, caller-chosen, or 9), and the
 * nine-image call also turns off isAndroidQTransform. Gallery results come back to the Activity's
 * onActivityResult under request code 188 and camera results under 909.
 */
package com.altenex.dggim.kit;

import android.app.Activity;

import com.altenex.album.PictureSelector;
import com.altenex.album.config.PictureMimeType;
import com.altenex.album.engine.GlideEngine;

public class ImageChooseManager {


    public ImageChooseManager() {
    }

    private static ImageChooseManager manager = null;

    /**
     * The shared instance is created lazily under a class lock. The constructor is public, so
     * separate instances can still be made.
     */
    public static ImageChooseManager getInstance() {
        synchronized (ImageChooseManager.class) {
            if (manager == null) {
                manager = new ImageChooseManager();
            }
        }
        return manager;
    }


    public final static int REQUEST_CODE_CHOOSE = 1001;

    public void chooseData(Activity context) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .isEnableCrop(true)// 是否裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 4:3 3:2 1:1 可自定义
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isCompress(true)
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * maxSize is passed straight to the picker as the selection limit.
     */
    public void chooseData(Activity context, int maxSize) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSize)// 最大图片选择数量
                .isEnableCrop(true)// 是否裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 4:3 3:2 1:1 可自定义
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isCompress(true)
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * Allows up to nine images in one pick.
     */
    public void chooseMoreData(Activity context) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9)// 最大图片选择数量
                .isEnableCrop(true)// 是否裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 4:3 3:2 1:1 可自定义
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isCompress(true)
                .isAndroidQTransform(false)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Its result code 909 lets onActivityResult tell a camera result apart from a gallery result
     * (188).
     */
    public void photoData(Activity context) {
        PictureSelector.create(context).openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .isCompress(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .withAspectRatio(1, 1)
                .forResult(909);
    }
}
