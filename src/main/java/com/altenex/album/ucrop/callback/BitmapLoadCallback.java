/*
 * Receives a loaded bitmap with its EXIF data and input and output paths, or the exception.
 */
package com.altenex.album.ucrop.callback;

import android.graphics.Bitmap;

import com.altenex.album.ucrop.model.ExifInfo;

public interface BitmapLoadCallback {

    void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageInputPath, String imageOutputPath);

    void onFailure(Exception bitmapWorkerException);

}
