/*
 * Opens the album library's picker for one image, from the gallery or the camera, with square
 * cropping and compression, through a lazily created shared instance. Results come back to the
 * given activity under request code 188 for the gallery and 909 for the camera, and the activity's
 * result handling must match those codes.
 */
package net.altenex.fitax.uitls;

import android.app.Activity;

import com.altenex.album.PictureSelector;
import com.altenex.album.config.PictureMimeType;
import com.altenex.album.engine.GlideEngine;

public class ImageChooseManager {

    private static ImageChooseManager manager = null;

    /**
     * Every call takes the class lock, and the first call creates the instance; the manager holds
     * no other state.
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
     * 0x3e9 is 1001 in decimal.
     */
    public static final int REQUEST_CODE_CHOOSE = 0x3e9;

    /**
     * 相册选择
     *
     * @param activity
     */
    public void chooseData(Activity activity) {

        // At most one image, cropped to a 1:1 ratio with the crop frame and grid shown, loaded
        // through Glide and compressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)    //设置图片选择最大个数
                .isEnableCrop(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .withAspectRatio(1, 1)    //设置图片自动裁剪固定比例
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)   //开启压缩
                .forResult(188);
    }

    /**
     * 拍照选择
     *
     * @param activity
     */
    public void photoData(Activity activity) {
        // Uses the same 1:1 crop and compression settings as the gallery path.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .isCompress(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .withAspectRatio(1, 1)
                .forResult(909);
    }
}
