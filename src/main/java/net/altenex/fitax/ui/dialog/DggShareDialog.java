/*
 * Shows a share sheet that sends a web page link with a thumbnail to a WeChat chat or to Moments.
 * Logged-in users first get a share key from SharePresenter, and it is appended to the link;
 * guests share the plain link. Results come back through the ShareView callbacks, which hide the
 * shared LoadDialog and update the views. An EventBus subscription, registered in the constructor
 * and removed in dismiss, relays WeChat responses to DggShareDialogListener. Builder-style setters
 * supply the link, title, description, sku code and image, and they must be called before the
 * dialog builds its views.
 */
package net.altenex.fitax.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.altenex.library.data.userinfo.DggUserHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URL;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseDialog;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.ShareAmountBean;
import net.altenex.fitax.bean.WishMoneyBean;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.dgghelper.Constant;
import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.presenter.SharePresenter;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.ImageUtil;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.StringUtils;
import net.altenex.fitax.uitls.loginInterface.LoginCallBack;
import net.altenex.fitax.view.ShareView;
import net.altenex.fitax.widgets.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DggShareDialog extends BaseDialog<ShareView, SharePresenter> implements ShareView {
    /**
     * 分享缩略图尺寸
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Set once a non-null share key arrives in onShareKey and never reset, so the close button
     * then notifies the refresh listener.
     */
    private boolean hasShare = false;
    /**
     * Sku code from setGoodsId; when empty, both the keyed share request and the estimated amount
     * request are skipped.
     */
    String comDefaultSkuCode;
    private DggShareDialogListener dggShareDialogListener;
    private DggShareDialogRefreshListener dggShareDialogRefreshListener;
    @BindView(R.id.ll_action_no)
    LinearLayout llActionNo;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.rl_login)
    RelativeLayout rlLoginBtn;
    @BindView(R.id.rl_unlogin)
    RelativeLayout rlUnlogin;
    @BindView(R.id.rl_logined)
    RelativeLayout rlLogined;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_action_notice)
    TextView tvActionNotice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_money_z)
    TextView tvMoneyZ;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_wechat_peng)
    RelativeLayout rlWechatPeng;
    /**
     * Link for the pending share, written by share and read later by ImageAsyncTask.onPostExecute,
     * so it holds the latest call's value.
     */
    private String shareUrl;

    private Activity activity;

    /**
     * Passed unchanged to the presenter's saveShare call.
     */
    private String objInfo;

    private IWXAPI mWxApi;
    /**
     * 图片url
     */
    String goodsImage;
    private LoadDialog loadDialog;
    /**
     * Base link. Guests share it as is, and onShareKey appends the share key to it.
     */
    private String url;
    private String title;
    private String description;

    public DggShareDialog(Activity context) {
        super(context);
        // Paired with the unregister in dismiss; without it, onEvent never receives WeChat
        // responses.
        EventBus.getDefault().register(this);
        mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        // Writes an app-wide static, so the most recently built dialog's value is the one left in
        // place.
        Constant.WX_USE_TYPE = "share";
        // Kept for LoadDialog, login, routing and the getContext override, which ImageAsyncTask
        // relies on for resources.
        activity = context;
    }

    /**
     * The SHEAR_CALL_BACK event carries the WeChat BaseResp. It is forwarded only when both a
     * listener and a non-null response exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getType()) {
            // 微信回调
            case EventType.SHEAR_CALL_BACK:
                BaseResp resp = (BaseResp) event.getObj();
                if (dggShareDialogListener != null && resp != null) {
                    dggShareDialogListener.onDggShareCallBack(this, resp);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * Toggles the logged-in and guest panels. For a logged-in user it shows the loader and asks
     * for the estimated amount, which onShareMoney or onError later hides.
     */
    private void showLogin(){
        if (DggUserHelper.isLogin()) {
            rlUnlogin.setVisibility(View.GONE);
            rlLogined.setVisibility(View.VISIBLE);
            loadDialog.showLoadDialog();
            showMoney();
        } else {
            rlUnlogin.setVisibility(View.VISIBLE);
            rlLogined.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be created before showLogin, which calls showLoadDialog on it when the user is
        // logged in.
        loadDialog = new LoadDialog(activity);
        ivClose.setOnClickListener(v -> {
            // The refresh listener fires only if a share key was received; the loader is then
            // hidden so it does not outlive the dialog.
            if (hasShare && dggShareDialogRefreshListener != null) {
                dggShareDialogRefreshListener.onDggShareCallBack(this);
            }
            if (loadDialog != null) {
                loadDialog.dismissLoadDialog();
            }
            dismiss();
        });

        showLogin();

        // Only attaches the login button's click handler; no login happens here.
        login();
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUitls.logD("d", "点击微信");
                // Ignores rapid repeat taps, so one tap sends at most one share request.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                loadDialog.showLoadDialog();
                // "HY" is the type code saveInfo maps to the chat session scene.
                saveInfo("HY");
            }
        });
        llActionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Both action rows send the same presenter request.
                mPresenter.getBasicInformation();
            }
        });
        llAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                mPresenter.getBasicInformation();
            }
        });
        rlWechatPeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                loadDialog.showLoadDialog();
                // "PYQ" is the type code saveInfo maps to the Moments timeline scene.
                saveInfo("PYQ");
                LogUitls.logD("d", "点击朋友圈");
            }
        });
    }

    /**
     * Makes a unique transaction tag, for example "webpage" followed by the current milliseconds;
     * a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public DggShareDialog setObjInfo(String objInfo) {
        this.objInfo = objInfo;
        return this;
    }

    /**
     * Logged-in users go through the presenter, so the share waits for a key in onShareKey. Guests
     * share the plain link at once. Type codes other than "HY" or "PYQ" send nothing on the guest
     * path.
     */
    private void saveInfo(String type) {
        if (DggUserHelper.isLogin()) {
            if (!TextUtils.isEmpty(comDefaultSkuCode)) {
                // An empty sku code sends no request here.
                mPresenter.saveShare(this.comDefaultSkuCode,this.objInfo, type);
            }
        } else {
            // The loader is hidden first, because no presenter callback will arrive on this path
            // to hide it.
            if (loadDialog != null) {
                loadDialog.dismissLoadDialog();
            }
            if (type.equals("HY")) {
                shareWXSceneSession(url, title, description);
            } else if (type.equals("PYQ")) {
                shareWXSceneTimeline(url, title, description);
            }
        }

    }

    /**
     * 分享到微信会话
     *
     * @param url
     * @param title
     * @param description
     */
    private void shareWXSceneSession(String url, String title, String description) {
        share(SendMessageToWX.Req.WXSceneSession, url, title, description);
    }

    /**
     * 分享到朋友圈
     *
     * @param url
     * @param title
     * @param description
     */
    private void shareWXSceneTimeline(String url, String title, String description) {
        share(SendMessageToWX.Req.WXSceneTimeline, url, title, description);
    }

    int scene = 0;

    /**
     * Stores the scene and link in fields for the async task, then starts a new task, since an
     * AsyncTask instance can execute only once. The title and description arguments are not used;
     * onPostExecute reads the dialog's fields instead.
     */
    private void share(int scene, String url, String title, String description) {
        this.scene = scene;
        shareUrl = url;
        new ImageAsyncTask().execute();
    }


    public DggShareDialog setDggShareDialogRefreshListener(DggShareDialogRefreshListener dggShareDialogRefreshListener) {
        this.dggShareDialogRefreshListener = dggShareDialogRefreshListener;
        return this;
    }

    public DggShareDialog setDggShareDialogListener(DggShareDialogListener dggShareDialogListener) {
        this.dggShareDialogListener = dggShareDialogListener;
        return this;
    }

    public DggShareDialog setGoodsId(String comDefaultSkuCode) {
        this.comDefaultSkuCode = comDefaultSkuCode;
        return this;
    }

    public DggShareDialog setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
        return this;
    }


    /**
     * Fetches the thumbnail off the main thread, then builds and sends the WeChat request on the
     * main thread in onPostExecute.
     */
    class ImageAsyncTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bmp = null;
            try {
                if (TextUtils.isEmpty(goodsImage)) {
                    // An empty image URL falls back to the bundled logo, which is not scaled.
                    bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.img_logo);
                } else {
                    bmp = BitmapFactory.decodeStream(new URL(goodsImage).openStream());
                    // decodeStream returns null for data it cannot decode, so the logo is used
                    // there too.
                    if (bmp == null) {
                        bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.img_logo);
                    } else {
                        // Network images are scaled to 150 by 150 pixels.
                        bmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.img_logo);
            }
            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            //初始化网页对象，携带要分享的链接
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            //初始化WXMediaMessage 对象，其携带了分享的标题、描述、以及缩略图等信息
            WXMediaMessage media = new WXMediaMessage(webpage);
            // Read from the dialog's fields at send time, not from the values passed to share.
            media.title = title;
            media.description = description;
            media.thumbData = ImageUtil.bmpToByteArray(bitmap, true);
            //构造发送网页内容的请求
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A fresh tag per request, for example "webpage" followed by the send time in
            // milliseconds.
            req.transaction = buildTransaction("webpage");
            req.message = media;
            // Set by share: WXSceneSession for chat, WXSceneTimeline for Moments.
            req.scene = scene;
            //发送给微信
            mWxApi.sendReq(req);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Unregisters after dismissing, so a dismissed dialog stops receiving WeChat events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 一键登陆
     */
    private void login() {
        rlLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success both panels and the amount are refreshed. If the user was already
                // logged in, only the amount is requested, and a failed login changes nothing.
                LoginHelper.oneKeyLogin(activity, new LoginCallBack() {
                    @Override
                    public void loginCallBackSuc() {
                        showLogin();
                        showMoney();
                    }

                    @Override
                    public void loginCallBackFail() {

                    }

                    @Override
                    public void isLoginEd() {
                        showMoney();
                    }
                });
            }
        });
    }

    /**
     * Requests the estimated amount only when both the user center id and the sku code are
     * non-empty; otherwise it does nothing.
     */
    private void showMoney() {
        // 显示预估明细
        if (!TextUtils.isEmpty(DggUserHelper.getInstance().getUserInfo().userCenterUserId) && !TextUtils.isEmpty(this.comDefaultSkuCode)) {
            mPresenter.wishMoney(DggUserHelper.getInstance().getUserInfo().userCenterUserId, this.comDefaultSkuCode);
        }
    }

    public DggShareDialog setDggUrl(String url) {
        this.url = url;
        return this;
    }

    public DggShareDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DggShareDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Returns the Activity passed to the constructor, which ImageAsyncTask uses to load the logo
     * resource.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void onError(String e) {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        DggToastUtils.showShort(e);
    }

    /**
     * Shows the amount label and the amount text formatted by StringUtils.getMoney.
     */
    @Override
    public void onShareMoney(WishMoneyBean data) {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        tvMoneyZ.setVisibility(View.VISIBLE);
        tvMoney.setText(StringUtils.getMoney(data.getEstimatedAmount()));
    }

    @Override
    public void onCallBackFail(String msg) {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        DggToastUtils.showShort(msg);
    }

    @Override
    public void onShareKey(ShareAmountBean data, String shareType) {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        if (data == null) {
            return;
        }
        hasShare = true;
        if (shareType.equals("HY")) {
            Log.d("data.getKeyData()", "url:" + url + "\nkey：" + data.getKeyData());
            shareWXSceneSession(url + "?keyData=" + data.getKeyData(), title, description);
        } else if (shareType.equals("PYQ")) {
            shareWXSceneTimeline(url + "?keyData=" + data.getKeyData(), title, description);
        }
    }

    /**
     * 进入到活动规则页，同时判断是否为分销商
      */
    @Override
    public void toRulePageWithIsPromoters(boolean isPromoters) {
        // Both branches open the same rules URL. A promoter only adds the "YES" flag, and the nav
        // type "2" and page title are fixed.
        JsBean jsbean = new JsBean();
        jsbean.setAndroidRoute("/dgg/android/SingleWeb");

        AndroidParamsBean androidParamsBean = new AndroidParamsBean();
        if (isPromoters){
            androidParamsBean.setUrlstr(DggConstant.FENXIAO_PRO);
            androidParamsBean.setIsPromoters("YES");
        }else {
            androidParamsBean.setUrlstr(DggConstant.FENXIAO_PRO);
        }
        androidParamsBean.setNavType("2");
        androidParamsBean.setTitle("活动规则");
        jsbean.setAndroidParams(androidParamsBean);
        DggRoute.build(activity, jsbean);
    }

}
