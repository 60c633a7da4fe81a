/*
 * Shares a web page to WeChat as a link card with a thumbnail. Callers chain the setters to fill
 * in title, description, link and image, then call share with a type string. share checks every
 * input, maps the type to a WeChat scene, and starts an AsyncTask that loads the thumbnail off the
 * main thread and sends the request from onPostExecute. The scene and the fields are instance
 * state that the task reads when it finishes, so changing them before then changes what is sent.
 */
package net.altenex.fitax.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URL;

import net.altenex.fitax.R;
import net.altenex.fitax.dgghelper.Constant;

/**
 * 分享管理类
 */

public class ShareManager {

    private IWXAPI mWxApi;

    private Context context;
    private static final int THUMB_SIZE = 150;

    private String goodsImage;  // 商品图
    private String title;           // 标题
    private String description;   // 描述
    private String shareUrl;    // 分享路径

    public static final String SHARE_TYPE_HY = "wx";        //好友
    public static final String SHARE_TYPE_PYQ = "pyq";    //朋友圈

    public ShareManager(Context context) {
        this.context = context;
        // The last argument turns off the SDK's signature check. Each construction also sets the
        // static Constant.WX_USE_TYPE to "share", a process-wide value that the latest
        // construction overwrites.
        mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        Constant.WX_USE_TYPE = "share";
    }


    public ShareManager setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
        return this;
    }

    public ShareManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareManager setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareManager setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }


    /**
     * Returns with no feedback if any of the five strings is null or empty, and does nothing for a
     * type other than SHARE_TYPE_HY or SHARE_TYPE_PYQ.
     */
    public void share(String type) {
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (TextUtils.isEmpty(description)) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (TextUtils.isEmpty(goodsImage)) {
            return;
        }
        if (type.equals(SHARE_TYPE_HY)) {
            shareWXSceneSession(shareUrl, title, description);
        } else if (type.equals(SHARE_TYPE_PYQ)) {
            shareWXSceneTimeline(shareUrl, title, description);
        }
    }


    private void shareWXSceneSession(String shareUrl, String title, String desc) {
        share(SendMessageToWX.Req.WXSceneSession, shareUrl, title, desc);
    }


    private void shareWXSceneTimeline(String shareUrl, String title, String desc) {
        share(SendMessageToWX.Req.WXSceneTimeline, shareUrl, title, desc);
    }


    /**
     * Scene chosen by the last share call; onPostExecute reads it when it builds the request.
     */
    int scene = 0;


    private void share(int scene, String shareUrl, String title, String desc) {
        this.scene = scene;
        this.shareUrl = shareUrl;
        // An AsyncTask instance can run only once, so each share creates a new one.
        new ImageAsyncTask().execute();
    }


    class ImageAsyncTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                if (TextUtils.isEmpty(goodsImage)) {
                    return BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_logo);
                } else {
                    // The thumbnail is scaled to 150x150 regardless of its aspect ratio. If
                    // decodeStream returns null, the logo is used instead.
                    Bitmap image = BitmapFactory.decodeStream(new URL(goodsImage).openStream());
                    if (image == null) {
                        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_logo);
                    }
                    return Bitmap.createScaledBitmap(image, ShareManager.THUMB_SIZE, ShareManager.THUMB_SIZE, true);
                }
            } catch (IOException e) {
                // Network or stream failures fall back to the bundled logo, so a request is still
                // sent.
                e.printStackTrace();
                return BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_logo);
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            WXWebpageObject webpage = new WXWebpageObject();
            // Link, title and description are read from the fields when the task finishes, not
            // when share was called.
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            msg.thumbData = ImageUtil.bmpToByteArray(bitmap, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "webpage" followed by the current time in milliseconds, which
            // keeps it distinct between requests.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;
            mWxApi.sendReq(req);
        }
    }

    /**
     * A null type yields the millisecond count alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
