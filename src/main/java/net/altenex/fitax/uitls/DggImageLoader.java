/*
 * Loads images into ImageViews with Glide through one lazily created shared instance. Each method
 * builds RequestOptions with a placeholder, usually an error image, and optionally a
 * rounded-corner or circle transform. Size-constrained variants first append a resize query to the
 * URL, built by setImageSize from dp sizes. Most variants also request a 0.4 thumbnail so that a
 * smaller version shows first.
 */
package net.altenex.fitax.uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import net.altenex.fitax.R;

/**
 * 项目描述：图片加载工具类
 */

public class DggImageLoader {

  private static DggImageLoader imageLoaderUtil;

  /**
   * Double-checked lazy creation: the lock is taken only while no instance exists yet.
   */
  public static DggImageLoader getInstance() {
    if (imageLoaderUtil == null) {
      synchronized (DggImageLoader.class) {
        if (imageLoaderUtil == null) {
          imageLoaderUtil = new DggImageLoader();
        }
      }
    }
    return imageLoaderUtil;
  }

  /**
   * 显示图片 设置占位图
   */
  public void loadImage(Context context, String url, ImageView imageView) {
    // A null context skips the load entirely, so the view keeps whatever it showed before.
    if (context != null) {
      RequestOptions options = new RequestOptions()
          .centerCrop()
          .placeholder(R.mipmap.img_default_80)
          .error(R.mipmap.img_default_80);
      Glide
          .with(context).load(url)
          .thumbnail(0.4f)
          .apply(options).fitCenter().into(imageView);
    }
  }



  /**
   * 显示约束大小图片 设置占位图
   */
  public void loadImageCon(Context context, String url, ImageView imageView,float w,
      float h) {
    if (context != null) {

      // The resize query starts with "?", so url must not carry a query string of its own; a null
      // url becomes the text "null" followed by the query.
      url = url + setImageSize(context,w,h);
      Log.e("tag",url);
      //圆角4dp
      RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(context, 4));
      RequestOptions options=RequestOptions.bitmapTransform(roundedCorners).
              placeholder(R.mipmap.img_default_80)
              .error(R.mipmap.img_default_80);
      Glide.with(context).load(url).thumbnail(0.4f).apply(options)
              .into(imageView);
    }
  }

  public void loadImageCon(Context context, String url, ImageView imageView,float w,
                           float h,boolean betCacheInStore) {
    if (context != null) {

      url = url + setImageSize(context,w,h);
      Log.e("tag",url);
      //圆角4dp
      RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(context, 4));
      // Unlike the overload above, this one caches the original downloaded data on disk and
      // explicitly allows memory-cache and network loads.
      RequestOptions options=RequestOptions.bitmapTransform(roundedCorners).
              skipMemoryCache(false)
              .onlyRetrieveFromCache(false)
              .diskCacheStrategy(DiskCacheStrategy.DATA)
              .placeholder(R.mipmap.img_default_80)
              .error(R.mipmap.img_default_80);
      Glide.with(context).load(url).thumbnail(0.4f).apply(options)
              .into(imageView);
    }
  }
  /**
   * Builds the resize query from both sizes passed through dip2px. If those give 80 and 60, the
   * result is "?x-oss-process=image/resize,w_80,h_60".
   */
  public String setImageSize(Context context,float w,float h){

    return  "?x-oss-process=image/resize,w_"+DensityUtil.dip2px(context, w)+",h_"+DensityUtil.dip2px(context, h);
  }
  /**
   * 显示图片 设置占位图
   */
  public void loadImage(Context context, String url, ImageView imageView, int defaultId) {
    // defaultId serves as both the placeholder and the error image.
    if (context != null) {
      RequestOptions options = new RequestOptions().centerCrop().placeholder(defaultId).error(
          defaultId);
      Glide.with(context).load(url)
           .thumbnail(0.4f)
           .apply(options).into(imageView);
    }
  }
  /**
   * 显示图片 设置占位图
   */
  public void loadImage(Context context, Integer url, ImageView imageView) {
    // Same as the String overload, but it loads an Integer such as a resource id and keeps
    // centerCrop without fitCenter.
    if (context != null) {
      RequestOptions options = new RequestOptions()
              .centerCrop()
              .placeholder(R.mipmap.img_default_80)
              .error(R.mipmap.img_default_80);
      Glide.with(context).load(url)
              .thumbnail(0.4f)
              .apply(options).into(imageView);
    }
  }



  /**
   * GLide加载图片,并接口监听图片加载状态
   *
   * @param context 上下文
   */
  public void loadImage(Context context, String url, ImageView imageView,
      RequestListener<Drawable> requestListener) {
    // There is no null check on context here, so callers must pass a live one. The listener is
    // told whether the load succeeded or failed.
    RequestOptions options = new RequestOptions().centerCrop()
        .placeholder(R.mipmap.img_default_80)
        .error(R.mipmap.img_default_80);
    Glide.with(context).load(url)
        .thumbnail(0.4f)
        .apply(options)
        .addListener(
            requestListener)
        .into(imageView);
  }

  /**
   * 加载圆形图片,并接口监听图片加载状态
   * @param context
   * @param url
   * @param imageView
   * @param requestListener
   */
  public void loadCircleImage(Context context, String url, ImageView imageView,
                              RequestListener<Drawable> requestListener) {
    // Circle-cropped with the avatar placeholder and no thumbnail step.
    RequestOptions options = new RequestOptions()
            .circleCrop()
            .placeholder(R.mipmap.img_avater_default)
            .error(R.mipmap.img_avater_default);
    Glide.with(context).load(url)
            .apply(options)
            .addListener(
                    requestListener)
            .into(imageView);
  }

  /**
   * glid加载图片，并裁剪图片大小
   * @param context
   * @param url 图片链接
   * @param imageView
   * @param w 图片宽度 单位（dp）
   */
  public void loadCircleImage(Context context, String url, ImageView imageView, float w) {
    // Both resize dimensions use w, so the requested image is square before the circle crop.
    url = url + setImageSize(context,w,w);
    RequestOptions options = new RequestOptions().circleCrop()
            .placeholder(R.mipmap.img_avater_default)
            .error(R.mipmap.img_avater_default);
    Glide.with(context).load(url).thumbnail(0.4f).apply(options).into(imageView);

  }

  /**
   * 加载GIF图
   *
   * @param url 网络图片路径
   */
  public void loadAsGifImage(Context context, String url, ImageView imageView) {
    if (context != null) {
      // Built the same way as the plain loadImage but without fitCenter. No asGif call is made, so
      // Glide picks the decoder from the loaded data.
      RequestOptions options = new RequestOptions().centerCrop()
          .placeholder(R.mipmap.img_default_80)
          .error(R.mipmap.img_default_80);
      Glide.with(context).load(url)
           .thumbnail(0.4f)
           .apply(options).into(imageView);
    }

  }


  /**
   * 显示图片 设置圆角
   * defIv dp图片占位图
   * circularBead  设置圆角的dp大小
   */
  public void loadRoundedCornersImage(Context context, String url, ImageView imageView,
                                      int defIv,float circularBead,float w, float h) {
    // Resizes through the query, rounds the corners by circularBead dp and skips the in-memory
    // cache on every load. defIv is shown while loading, and there is no separate error image.
    url=url+ setImageSize(context,w,h);
    //设置图片的圆角角度
    RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(context, circularBead));
    //整体在glide4.0的写法 圆角角度
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
    // 加载图片
    Glide.with(context)
            .load(url)
            .fitCenter()
            .skipMemoryCache(true)
            .apply(options)
            .placeholder(defIv)
            .into(imageView);

  }

  /**
   * 显示图片 设置圆角
   * circularBead  设置圆角大小
   */
  public void loadRoundedCornersImage(Context context, String url, ImageView imageView,
                                      int defIv,float circularBead) {
    //设置图片的圆角角度
    RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(context, circularBead));
    //整体在glide4.0的写法 圆角角度
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
    // 加载图片
    Glide.with(context)
            .load(url)
            .thumbnail(0.4f)
            .fitCenter()
            .skipMemoryCache(true)
            .apply(options)
            .placeholder(defIv)
            .into(imageView);

  }

}
