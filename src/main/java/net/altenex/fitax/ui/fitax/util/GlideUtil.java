/*
 * Loads an image URL into an ImageView with Glide through a lazily created singleton, fitting the
 * image inside the view and showing the given placeholder and error drawables.
 */
package net.altenex.fitax.ui.fitax.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * The holder class is only initialised on the first getInstance call, which gives lazy,
     * thread-safe creation without locking.
     */
    private static final class InstanceHolder {
        private static final GlideUtil INSTANCE = new GlideUtil();
    }

    public static GlideUtil getInstance() {
        return GlideUtil.InstanceHolder.INSTANCE;
    }

    public void loadImage(Context context, String imageUrl, ImageView image, int errid, int placeid) {
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .error(errid)
                .placeholder(placeid);
        Glide.with(context).load(imageUrl).apply(requestOptions).into(image);
    }

}
