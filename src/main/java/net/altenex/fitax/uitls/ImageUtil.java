package net.altenex.fitax.uitls;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap conversions for the WeChat share thumbnails.
 */
public class ImageUtil {

    /**
     * The bitmap as PNG bytes.
     *
     * @param needRecycle recycles the bitmap afterwards; it must not be used again then
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        // The bytes are already in the stream, so they stay valid after the bitmap is recycled.
        return output.toByteArray();
    }
}
