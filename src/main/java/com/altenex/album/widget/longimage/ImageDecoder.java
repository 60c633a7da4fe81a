package com.altenex.album.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * An interface for image decoding classes.
 */
public interface ImageDecoder {

    /**
     * Decodes the whole image at the given URI.
     *
     * @param context Context, the view's context.
     * @param uri     Uri, the URI to load the image from.
     * @return Bitmap, the decoded bitmap.
     * @throws Exception if decoding fails.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;
}
