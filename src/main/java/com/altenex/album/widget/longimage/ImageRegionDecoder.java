package com.altenex.album.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * An interface for image region decoding classes.
 */
public interface ImageRegionDecoder {

    /**
     * Initialises the decoder for the given image.
     *
     * @param context Context, useful to get a resources object if needed.
     * @param uri     Uri of the source image.
     * @return Point, the dimensions of the image.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     *
     * @param sRect      Rect the area of the image to be loaded in full size pixels.
     * @param sampleSize int sample size to load the area at.
     * @return {@link Bitmap} the decoded tile.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * @return boolean true if initialised, false if not initialised or failed for any reason.
     */
    boolean isReady();

    /**
     * Clear up resources here.
     */
    void recycle();
}
