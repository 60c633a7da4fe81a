/*
 * Glide transformation that centre-crops a bitmap to the requested size and paints it as a rounded
 * rectangle, with chosen corners optionally left square. transform draws into a pool bitmap
 * through a BitmapShader. The radius and the four corner flags drive both the drawing and the
 * cache identity: updateDiskCacheKey, equals and hashCode all derive from the same five values, so
 * Glide's caches keep differently shaped results apart.
 */
package net.altenex.fitax.widgets.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：把图片居中裁剪到目标大小后画成圆角，可指定哪些角保持直角。
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Prefixes the cache key and the hash, so these keys differ from those of other
     * transformations that happen to use the same values.
     */
    private static final String ID = "net.altenex.fitax.widgets.banner.CornerTransform";

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    /**
     * @param radius corner radius in pixels
     */
    public CornerTransform(Context context, float radius) {
        // The context is not kept; only the radius is stored.
        this.radius = radius;
    }

    /**
     * Corners passed as true are drawn square; the others keep the radius.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // The flags are part of equals, hashCode and the disk key, so set them before handing the
        // transform to Glide.
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A non-positive requested size falls back to the source bitmap's own dimension.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is enabled so the areas cut away outside the rounded corners stay transparent
        // instead of turning opaque.
        result.setHasAlpha(true);

        // Centre-crop the source onto the target size.
        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        // Example: a 400x200 source into 300x300 uses scale max(0.75, 1.5) = 1.5, giving 600x300.
        // The shift of (300 - 600) / 2 = -150 in x keeps the middle 300 columns.
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - toTransform.getWidth() * scale) / 2f, (height - toTransform.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners are painted over the rounded ones.
        if (exceptLeftTop) {
            // The square is filled with the same shader paint, so it paints image pixels back into
            // the cut-away corner and undoes the rounding there.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas from the result before the bitmap is handed back.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Example: radius 10 with only the top-left corner square gives ID +
        // "10.0truefalsefalsefalse".
        String key = ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
        messageDigest.update(key.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        // Glide compares transformations with equals and hashCode when it builds memory cache
        // keys, so these must agree with the disk key.
        return radius == other.radius && exceptLeftTop == other.exceptLeftTop
                && exceptRightTop == other.exceptRightTop && exceptLeftBottom == other.exceptLeftBottom
                && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode() * 31 + Float.floatToIntBits(radius);
        hash = hash * 31 + (exceptLeftTop ? 1 : 0);
        hash = hash * 31 + (exceptRightTop ? 1 : 0);
        hash = hash * 31 + (exceptLeftBottom ? 1 : 0);
        return hash * 31 + (exceptRightBottom ? 1 : 0);
    }
}
