/*
 * Loads images into ImageViews with Glide, from URLs or drawable resources. Each load sets
 * placeholder and error images and a center-crop, circle or rounded-corner transform. Some URL
 * variants append an OSS resize query, built by setImageSize from dp sizes, so the server returns
 * an image close to the view's pixel size.
 */
package com.altenex.wallet.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.altenex.wallet.R;
import net.altenex.fitax.uitls.DensityUtil;

/**
 * @describe 图片加载
 */
public class DggImageLoader {
    private static DggImageLoader imageLoaderUtil;

    public DggImageLoader() {
    }

    /**
     * The field is checked before and after taking the class lock, so threads racing on first use
     * create one shared instance. The constructor is public, so separate instances can still be
     * made.
     */
    public static DggImageLoader getInstance() {
        if (imageLoaderUtil == null) {
            synchronized(DggImageLoader.class) {
                if (imageLoaderUtil == null) {
                    imageLoaderUtil = new DggImageLoader();
                }
            }
        }

        return imageLoaderUtil;
    }

    public void loadImage(Context context, String imgUrl, ImageView header) {
        // When context is null the method returns without loading. Otherwise img_default_80 shows
        // while loading and on failure.
        if (context != null) {
            RequestOptions requestOptions = (new RequestOptions()).centerCrop().placeholder(R.mipmap.img_default_80).error(R.mipmap.img_default_80);
            Glide.with(context).load(imgUrl).apply(requestOptions).fitCenter().into(header);
        }

    }

    public void loadImageCon(Context context, String imgUrl, ImageView header, float width, float height) {
        if (context != null) {
            // Only URLs that contain "http" get the resize suffix. Any other string loads exactly
            // as given.
            if (imgUrl.contains("http")) {
                imgUrl = imgUrl + this.setImageSize(context, width, height);
            }

            Log.e("tag", imgUrl);
            // Glide rounds the corners by a fixed 5 pixels, which is not scaled by screen density.
            RoundedCorners roundedCorners = new RoundedCorners(5);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.mipmap.img_default_80).error(R.mipmap.img_default_80);
            Glide.with(context).load(imgUrl).apply(requestOptions).into(header);
        }

    }

    public String setImageSize(Context context, float width, float height) {
        // The dp sizes are converted with DensityUtil.dip2px and joined into a query. If dip2px
        // returned 160 and 90, the result is ?x-oss-process=image/resize,w_160,h_90.
        return "?x-oss-process=image/resize,w_" + DensityUtil.dip2px(context, width) + ",h_" + DensityUtil.dip2px(context, height);
    }

    public void loadImage(Context context, String imgUrl, ImageView header, int defColor) {
        if (context != null) {
            // defColor fills Glide's placeholder and error slots, and both of those take a
            // drawable resource id.
            RequestOptions requestOptions = (new RequestOptions()).centerCrop().placeholder(defColor).error(defColor);
            Glide.with(context).load(imgUrl).apply(requestOptions).into(header);
        }

    }

    public void loadImage(Context context, @DrawableRes Integer resourceId, ImageView header) {
        if (context != null) {
            RequestOptions requestOptions = (new RequestOptions()).centerCrop().placeholder(R.mipmap.img_default_80).error(R.mipmap.img_default_80);
            Glide.with(context).load(resourceId).apply(requestOptions).into(header);
        }

    }

    public void loadImage(Context context, String imgUrl, ImageView header, RequestListener<Drawable> listener) {
        RequestOptions requestOptions = (new RequestOptions()).centerCrop().placeholder(R.mipmap.img_default_80).error(R.mipmap.img_default_80);
        // Context is not checked here. The listener is attached before into, so it receives this
        // request's success or failure.
        Glide.with(context).load(imgUrl).apply(requestOptions).addListener(listener).into(header);
    }

    public void loadCircleImage(Context context, String imgUrl, ImageView header, RequestListener<Drawable> listener) {
        // circleCrop masks the image to a circle, and img_avater_default is used as both
        // placeholder and error image.
        RequestOptions requestOptions = (new RequestOptions()).circleCrop().placeholder(R.mipmap.img_avater_default).error(R.mipmap.img_avater_default);
        Glide.with(context).load(imgUrl).apply(requestOptions).addListener(listener).into(header);
    }

    public void loadCircleImage(Context context, String imgUrl, ImageView header, float scrnwidth) {
        // The suffix is appended to every URL, and scrnwidth serves as both width and height, so a
        // square image is requested.
        String sizedUrl = imgUrl + this.setImageSize(context, scrnwidth, scrnwidth);
        RequestOptions requestOptions = (new RequestOptions()).circleCrop().placeholder(R.mipmap.img_avater_default).error(R.mipmap.img_avater_default);
        Glide.with(context).load(sizedUrl).apply(requestOptions).into(header);
    }

    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (context != null) {
            // The options match loadImage. Glide chooses static or animated decoding from the
            // source.
            RequestOptions requestOptions = (new RequestOptions()).centerCrop().placeholder(R.mipmap.img_default_80).error(R.mipmap.img_default_80);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    public void loadRoundedCornersImage(Context context, String imgUrl, ImageView header, int defColor, float width, float scrnwidth, float scrnheight) {
        String sizedUrl = imgUrl + this.setImageSize(context, scrnwidth, scrnheight);
        // width is the corner radius in dp, converted to pixels. scrnwidth and scrnheight only
        // size the resize query.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(context, width));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        // skipMemoryCache means a repeat call does not reuse a decoded copy from memory. defColor
        // is set only as the placeholder; no error image is set.
        Glide.with(context).load(sizedUrl).fitCenter().skipMemoryCache(true).apply(options).placeholder(defColor).into(header);
    }

    /**
     * Works like the overload above but loads imgUrl with no resize suffix.
     */
    public void loadRoundedCornersImage(Context context, String imgUrl, ImageView header, int defColor, float width) {
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(context, width));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(context).load(imgUrl).fitCenter().skipMemoryCache(true).apply(options).placeholder(defColor).into(header);
    }
}
