/*
 * Hosts an H5 page in a BridgeWebView and gives that page a set of native functions it can call
 * through the JsBridge library. loadJsPage reads the launch parameters from the intent, builds the
 * final URL with session and city query values, configures the WebView, registers every bridge
 * handler and then posts the load. Shared fields tie the parts together: url, title and backIds
 * come from the launch parameters, the static function holds the last dgg_login callback, and
 * EventBus events feed login, logout and payment results back into the page. Load failures switch
 * the MultiStateView to an error state, and its retry click runs loadJsPage again.
 */
package net.altenex.fitax.jsbridge;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.CommonObserver;
import com.altenex.library.observer.NetworkCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.dialog.DggAlertDialog;
import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseActivity;
import net.altenex.fitax.bean.AllScreenDeviceBean;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.CityBean;
import net.altenex.fitax.bean.GoodsItemBean;
import net.altenex.fitax.bean.JsFullBean;
import net.altenex.fitax.bean.NetWorkMessage;
import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.ui.dialog.DggShareDialog;
import net.altenex.fitax.ui.dialog.DggShareDialogListener;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.AndroidUtils;
import net.altenex.fitax.uitls.ArgumentManger;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.ErrorPageHelper;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.NetworkUtil;
import net.altenex.fitax.uitls.PhoneUtil;
import net.altenex.fitax.uitls.ScrollIntoViewIfNeededUtil;
import net.altenex.fitax.uitls.StatusBarUitls;
import net.altenex.fitax.uitls.StringUtils;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.fitax.uitls.loginInterface.LoginCallBack;
import net.altenex.fitax.widgets.MultiStateView;
import net.altenex.fitax.widgets.dialog.LoadDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = RoutePath.PATH_SINGLE_WEB)
public class SingleWebActivity extends BaseActivity {

    /**
     * Each instance is appended here in onCreate; this class only ever adds to the list.
     */
    public static List<Activity> activities = new ArrayList<>();

    private static final String TAG = "SingleWebActivity";

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.fl_left)
    LinearLayout flLeft;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.re_title_bar)
    RelativeLayout reTitleBar;
    @BindView(R.id.bridgeView)
    BridgeWebView bridgeView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.multi_state)
    MultiStateView multiState;
    private String url;
    private String title;
    private String orderIds;
    /**
     * Holds the distinct URLs reported by onPageFinished, in the order they first finished. A
     * linear scan keeps out duplicates, and the list is only ever read to log its size.
     */
    private List<String> loadHistoryUrls = new ArrayList<>();
    /**
     * Set from navType in loadJsPage and read by both error pages to decide whether the native
     * title bar is shown. navType "0" and "2" leave it true, so the error state shows the bar even
     * when "0" hid it for the content.
     */
    private boolean isShowTitle = true;
    /**
     * Reset to false at the start of each loadJsPage and set to true by both page-finished
     * callbacks.
     */
    private boolean isFinish = false;
    /**
     * Comes from the launch parameters. Any non-zero value swaps the left icon for a close icon,
     * and back then finishes the activity instead of stepping back through web history.
     */
    private Integer backIds = 0;
    /**
     * Counts the bridge client's page-finished callbacks; the count is only logged.
     */
    private int pageFinishCount = 0;
    private LoadDialog loadDialog;
    private DggAlertDialog dggAlertDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the page's global _getCartCount each time the activity comes to the foreground.
        // This includes the first resume after onCreate, when the load posted by loadJsPage may
        // not have happened yet.
        bridgeView.loadUrl("javascript:_getCartCount()");
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and the bound views must exist before
        // loadJsPage, which writes to the title, the title bar and the WebView.
        setContentView(R.layout.activity_web);
        activities.add(this);
        ButterKnife.bind(this);
        StatusBarUitls.setImmersionBar(this, R.color.transparent, true, true);
        // When offline, the error page is shown instead of a load. url then stays null, so the
        // check below also skips EventBus registration.
        if (!NetworkUtil.isConnected(this)) {
            setErrorPage();
        } else {
            loadJsPage();
        }
        // Registration happens only when loadJsPage produced a non-empty url. An offline launch or
        // an empty urlstr therefore gets no login, logout or payment events.
        if(TextUtils.isEmpty(url)){
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getType() == EventType.LOGIN_SUCCESS) {
            UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
            if (userInfo != null) {
                // function is the static callback stored by the last dgg_login call, from any
                // instance. It stays set after use, so every later LOGIN_SUCCESS answers it again.
                if (function != null) {
                    Map<String, String> map = new HashMap<>();
                    // The page receives a JSON object of strings, for example
                    // {"code":"200","token":"T","userId":"U"}. A null token or userId becomes JSON
                    // null through JSONObject.
                    map.put("code", "200");
                    map.put("token", userInfo.token);
                    map.put("userId", userInfo.xdyUserId);
                    JSONObject json = new JSONObject(map);
                    String jsonString = json.toString();
                    function.onCallBack(jsonString);
                    Log.i("", "---------->请求跳转网页");
                }
            }
        } else if (event.getType() == EventType.LOGIN_OUT_SUCCESS){
            // loadJsPage derives url again from the intent extras on every call, so the query is
            // rebuilt from scratch rather than stacked on the old one. With the user info gone,
            // token, userId and customerId are left out.
            loadJsPage();
        } else if(event.getType() == EventType.PAY_SUCCEED || event.getType() == EventType.PAY_ERROR){
            // PAY_SUCCEED and PAY_ERROR are handled the same way: one step back in web history.
            bridgeView.goBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetWorkMessage event) {
        NetWorkMessage.NetWortkSatus satus = event.getSatus();
    }

    /**
     * Any exception inside is caught and dropped, so a bad parameter JSON or a missing field just
     * leaves the page unloaded. Each call that reaches the web branch sets the WebView settings,
     * both clients and all bridge handlers again before it posts the load.
     */
    protected void loadJsPage() {
        try {
            isFinish = false;
            //获取启动H5的相关参数
            String params = getIntent().getStringExtra("parameter");
            // Launches that carry no "parameter" JSON are turned into the same JSON shape from the
            // two separate extras, so both kinds of launch share one parsing path below.
            if (params == null) {
                // JumpToJs passes the page under JUMP_URL and JUMP_TITLE instead
                AndroidParamsBean jump = new AndroidParamsBean();
                jump.setUrlstr(getIntent().getStringExtra(JsConstant.JUMP_URL));
                jump.setTitle(getIntent().getStringExtra(JsConstant.JUMP_TITLE));
                params = GsonUtils.toJson(jump);
            }
            AndroidParamsBean jsBean = GsonUtils.fromJson(params, AndroidParamsBean.class);

            url = jsBean.getUrlstr();
            title = jsBean.getTitle();
            orderIds = jsBean.getOrderIds();
            backIds = jsBean.getBackIds();
            // backIds is an Integer, so this compares the unboxed value.
            if(backIds != 0){
                ivLeft.setImageResource(R.mipmap.img_nav_close);
            }
            //0 表示隐藏原生标题栏 ， 2表示显示原生标题栏，其他值显示h5标题，默认不显示原生标题
            String naviType = jsBean.getNavType();

            // The title is set before the url check, so even a launch with no url shows its title.
            tvTitle.setText(title);

            // An empty url returns before the title bar, the settings, the clients and the
            // handlers are set up.
            if (TextUtils.isEmpty(url)) return;

            // navType must be non-null, because equals is called on it. A null value throws here,
            // and the outer catch ends the method with nothing loaded.
            if (naviType.equals("0")) {
                reTitleBar.setVisibility(View.GONE);
                // isShowTitle is true for "0" even though the bar is hidden. Only the error pages
                // read the flag.
                isShowTitle = true;
            } else if (naviType.equals("2")) {
                reTitleBar.setVisibility(View.VISIBLE);
                isShowTitle = true;
            } else {
                isShowTitle = false;
                reTitleBar.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }

            // The suffix check is case-sensitive, so "a.PNG" takes the normal web branch. The
            // image branch loads a local HTML wrapper with the image at full width. It sets up
            // neither the bridge handlers nor the clients.
            if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".gif") || url.endsWith(".webp")) {
                // htmlEncode escapes quotes and angle brackets, so the URL cannot end the src
                // attribute early.
                String htmlData = "<html><head><meta name=\"viewport\" content=\"width=device-width, minimum-scale=0.1\"><title></title></head><body style=\"margin: 0px; background: rgb(14, 14, 14);\"><img style=\"-webkit-user-select: none;margin: auto;cursor: zoom-in;\" src=\"" + TextUtils.htmlEncode(url) + "\" width=\"100%\" height=\"auto\"></body></html>";
                bridgeView.loadData(htmlData, "text/html; charset=UTF-8", null);
            } else {
                // Every field of the launch JSON becomes a candidate query parameter. urlstr is
                // removed so the page address is not appended to itself.
                Map<String, String> map = net.altenex.fitax.uitls.GsonUtils.gsonToString(params);
                map.remove("urlstr");


                UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
                // platform and head are always sent. The session values are added only when a user
                // is stored, and empty ones are dropped by the loop below.
                map.put("platform", "dgg");
                map.put("head", "hide");
                if (userInfo != null) {
                    map.put("token", userInfo.token);
                    map.put("userId", userInfo.xdyUserId);
                    map.put("customerId", userInfo.customerId);
                }

                // This guarantees a "?" so that areaCode is always the first separator-aware
                // parameter. For example, "p" becomes "p?areaCode=C", and "p?a=1" becomes
                // "p?a=1&areaCode=C".
                if (!url.contains("?")){
                    url += "?";
                }

                url += (url.endsWith("?") ? "" : "&") + "areaCode="+ CityHelper.getInstance().getCityCode();
                //添加H5对应的参数
                if (!TextUtils.isEmpty(map.get("title"))){
                    tvTitle.setText(title);
                }
                // title is only used for the native title bar, so it is kept out of the query.
                map.remove("title");
                // HashMap order is unspecified, so the order of the appended parameters can differ
                // between runs. Each pair is joined verbatim as "&key=value", with no URL
                // encoding.
                for (String str : map.keySet()) {
                    String argument = map.get(str);
                    // Null and empty values are skipped. A guest with no token, for example, gets
                    // no token parameter at all.
                    if (StringUtils.isNoEmpty(argument)) {
                        url = url + "&" + str + "=" + argument;
                    }
                }

                bridgeView.getSettings().setDomStorageEnabled(true);
                // The default handler receives bridge messages sent from JS without a handler
                // name.
                bridgeView.setDefaultHandler(new DefaultHandler());
                bridgeView.getSettings().setDisplayZoomControls(true);
                // Mixed content is allowed so that an https page can still load http
                // sub-resources. The same call is repeated below.
                bridgeView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                bridgeView.getSettings().setDatabaseEnabled(true);
                bridgeView.getSettings().setAppCacheEnabled(true);
                bridgeView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                bridgeView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                // The handlers are registered here, before the load is posted further down, so
                // they exist by the time the page's script calls them.
                registerHandler();
                bridgeView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        Log.d("thread", " Thread.currentThread()" +  Thread.currentThread());
                        try {
                            progressBar.setProgress(newProgress);
                            // At 100 the bar is hidden. Nothing in this class makes it visible
                            // again for later loads.
                            if (newProgress == 100) {
                                progressBar.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                        super.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public boolean onConsoleMessage(ConsoleMessage cm) {
                        Log.d(TAG, cm.message() + " -- From line "
                                + cm.lineNumber() + " of "
                                + cm.sourceId());
                        // Returning true marks the console message as handled after it is copied
                        // to logcat.
                        return true;
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        try {
                            Log.i(TAG, "onReceivedTitle: ------->"+title);
                            // The onReceivedError overload that takes a WebResourceRequest exists
                            // only from API 23. Older devices fall back to spotting error words in
                            // the page title.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0以下执行
                                if (title.contains("404") || title.contains("500") || title.contains("Error")
                                        || title.contains("找不到网页") || title.contains("网页无法打开")) {
                                   setErrorPage("加载失败");
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // BridgeWebViewClient must stay the client, because it intercepts the bridge's
                // message URLs. A plain WebViewClient would stop every registered handler from
                // receiving calls.
                bridgeView.setWebViewClient(new BridgeWebViewClient(bridgeView) {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        boolean canBeAdd = true;
                        // A URL is recorded only the first time it finishes; reloads and back
                        // navigation to a known URL add nothing.
                        for (String tempStr : loadHistoryUrls) {
                            if (tempStr.equals(url)) {
                                canBeAdd = false;
                                break;
                            }
                        }
                        isFinish = true;
                        // The view-state change is posted so it runs after the current callback
                        // returns. The error pages post their state changes the same way.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                        });
                        if (canBeAdd) {
                            loadHistoryUrls.add(url);
                            LogUitls.logE("loadHistoryUrls", "loadHistoryUrls===" + loadHistoryUrls.size());
                        }

                        // The page's own title replaces the launch title in the field.
                        // dgg_setTitle checks this field before it accepts a new title.
                        title = view.getTitle();
                        Log.i(TAG, "onPageFinished: ----->"+title);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(view, webResourceRequest, webResourceError);
                        // Offline errors show the network page. A main-frame error then also shows
                        // the timeout page, and its posted runnable runs last, so its title wins.
                        // Sub-resource errors while online change nothing.
                        if(!NetworkUtil.isConnected(SingleWebActivity.this)) {
                            setErrorPage();
                        }
                        if (webResourceRequest.isForMainFrame()){
                            setErrorPage("连接超时");
                        }
                    }

                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                    }

                    @Override
                    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                        super.onFormResubmission(view, dontResend, resend);
                        //如果提交的是form表单（post）,再重新提交
                        resend.sendToTarget();
                    }

                    @Override
                    protected boolean onCustomShouldOverrideUrlLoading(String url) {
                        return super.onCustomShouldOverrideUrlLoading(url);
                    }

                    @Override
                    protected void onCustomPageFinishd(WebView view, String url) {
                        super.onCustomPageFinishd(view, url);
                        // Called by the bridge client as its own page-finished hook; the counter
                        // and flag only feed the log.
                        pageFinishCount++;
                        isFinish = true;
                        LogUitls.logD("VIEW_STATE_CONTENT:", "初始化的次数：" + pageFinishCount);
                    }
                }.setCallBack((view, url) -> {
                    // The client calls this with the view and URL; all it does here is show a
                    // fixed install-prompt toast.
                    showToast("请安装支付宝 ");
                }));

                // The load is posted so that it runs after the rest of setup, and it reads the
                // field because url has been rebuilt above. The content state is set first, which
                // clears an error state left by a retry.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        bridgeView.loadUrl(SingleWebActivity.this.url);
                    }
                });

            }
            // the query part carries the token, so only the part before it is logged
            LogUitls.logI(TAG, "url>>" + url.split("\\?")[0]);
        } catch (Exception e) {
        }
    }

    /**
     * Offline error state. The title text set here is replaced by the posted runnable, so "网络错误"
     * is what finally shows. Retry checks connectivity again: if still offline it shows this page
     * once more, otherwise it shows loading and reruns loadJsPage.
     */
    private void setErrorPage() {
        reTitleBar.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        tvTitle.setText("网络超时，请稍后重试!");
        ErrorPageHelper.setError(multiState, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isConnected(SingleWebActivity.this)) {
                    setErrorPage();
                } else {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            multiState.setViewState(MultiStateView.VIEW_STATE_LOADING);
                            reTitleBar.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
                            loadJsPage();
                        }
                    });
                }
            }
        });
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText("网络错误");
                multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        });
    }

    /**
     * Error state labelled with the given text, which becomes the title when it is non-empty.
     * Unlike the offline variant, retry reruns loadJsPage without checking connectivity first.
     */
    private void setErrorPage(String code) {
        reTitleBar.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        ErrorPageHelper.setError(multiState, code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        multiState.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        reTitleBar.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
                        loadJsPage();
                    }
                });
            }
        });
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(code)) {
                    tvTitle.setText(code);
                }
                multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        });
    }


    /**
     * Each registration maps a name that the page calls through the bridge to a handler receiving
     * the page's data string and a callback. Some handlers answer only on failure and some never
     * answer, so a page must not wait on a reply from those. Most handlers catch and drop their
     * exceptions.
     */
    private void registerHandler() {
        bridgeView.registerHandler("dgg_ScrollIntoViewIfNeeded", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(TAG, "get请求参数==" + "dgg_WebStatusBarStyle");
                try {
                    // The callback is answered, with "", only when this throws; success sends no
                    // reply.
                    ScrollIntoViewIfNeededUtil.assistActivity(SingleWebActivity.this);
                } catch (Exception e) {
                    function.onCallBack("");
                }
            }
        });

        bridgeView.registerHandler("dgg_close_webView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(TAG, "get请求参数==" + "dgg_WebStatusBarStyle");
                try {
                    // finish closes the activity without notifying the page and without the
                    // payment event that onBackPressed posts.
                    finish();
                } catch (Exception e) {
                    function.onCallBack("");
                }
            }
        });

        bridgeView.registerHandler("dgg_getCityInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(TAG, "get请求参数==" + "dgg_WebStatusBarStyle");
                try {
                    String city = CityHelper.getCityHelper().getCity();
                    String cityId = CityHelper.getCityHelper().getCityCode();
                    // The page receives the code and the name wrapped in JsErrorBack; any failure
                    // sends "".
                    function.onCallBack(GsonUtils.toJson(new JsErrorBack(new CityBean(cityId,city))));
                } catch (Exception e) {
                    function.onCallBack("");
                }
            }
        });

        bridgeView.registerHandler("dgg_refreshCityInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(TAG, "dgg_refreshCityInfo:参数==>" + data);
                try {
                    // Expects {"cityCode":..., "cityName":...}. Missing keys store null.
                    // REFRESH_CITY_DATA then lets other subscribers reload, and success sends no
                    // reply.
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
                    String cityId = object.getString("cityCode");
                    String cityName = object.getString("cityName");
                    CityHelper.getCityHelper().setCity(cityName);
                    CityHelper.getCityHelper().setCityCode(cityId);

                    EventBus.getDefault().post(new Event(EventType.REFRESH_CITY_DATA));
                } catch (Exception e) {
                    function.onCallBack("");
                }
            }
        });

        bridgeView.registerHandler("dgg_WebStatusBarStyle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(TAG, "get请求参数==" + "dgg_WebStatusBarStyle");
                // "1" selects light status bar icons and "0" dark ones; any other value changes
                // nothing. This handler has no try, so null data throws.
                if(data.equals("1")){
                    ImmersionBar.with(SingleWebActivity.this).statusBarDarkFont(false).init();
                }else if(data.equals("0")){
                    ImmersionBar.with(SingleWebActivity.this).statusBarDarkFont(true).init();
                }
            }
        });




        // Proxies a GET for the page. It expects {"url": full address, "isShowLoading": ...,
        // "data": {...}} and replies with the raw response body or a JsErrorBack error. A missing
        // isShowLoading throws and is answered by getErrRet.
        bridgeView.registerHandler("getRequest", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(TAG, "get请求参数==" + data);
                try {
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
                    Map<String, Object> params = new HashMap<>();
                    String getPath = object.getString("url");
                    // An empty url or, further down, a missing data object returns without any
                    // reply to the page.
                    if (TextUtils.isEmpty(getPath)) return;
                    boolean isShowLoading = object.getString("isShowLoading").equals("0");

                    URL urlPath = new URL(getPath);
                    String baseUrl = "https://" + urlPath.getAuthority() + "/";
                    String endUrl = urlPath.getPath();
                    com.alibaba.fastjson.JSONObject obj = object.getJSONObject("data");

                    if(obj == null) return;
                    // A fastjson JSONObject is itself a Map<String, Object>, so the data object is
                    // passed on directly as the request parameters.
                    params = obj;

                    String contentType = obj.getString("contentType");
                    // Any non-empty contentType value selects the form variant of the request, and
                    // the key stays inside the parameters that are sent.
                    if (!TextUtils.isEmpty(contentType)){


                        ApiHelper.getJsApi(baseUrl).getJsFormRequest(endUrl, params)
                                .compose(Transformer.switchSchedulers(new NetworkCallback() {
                                    @Override
                                    public void onNetWorkFailed(String msg) {
                                        // Network failures reported by the scheduler transformer
                                        // are answered with code "2". Server or parse errors
                                        // reported by the observer are answered with
                                        // JsErrorBack.SEVEICE_TIME_OUT.
                                        function.onCallBack(GsonUtils.toJson(new JsErrorBack("2",msg,null)));
                                    }
                                }))
                                .subscribe(new CommonObserver<String>(){

                                    @Override
                                    protected void onError(String errorMsg) {
                                        LogUitls.logE(TAG, "get请求结果error==" + errorMsg);
                                        function.onCallBack(GsonUtils.toJson(new JsErrorBack(JsErrorBack.SEVEICE_TIME_OUT,errorMsg,null)));
                                    }

                                    @Override
                                    protected void onSuccess(String data) {
                                        function.onCallBack(data);
                                        LogUitls.logE(TAG, "get请求结果success==" + data);
                                    }
                                });
                    } else {


                        ApiHelper.getJsApi(baseUrl).getJsRequest(endUrl, params)
                                .compose(Transformer.switchSchedulers(new NetworkCallback() {
                                    @Override
                                    public void onNetWorkFailed(String msg) {
                                        function.onCallBack(GsonUtils.toJson(new JsErrorBack("2",msg,null)));
                                    }
                                }))
                                .subscribe(new CommonObserver<String>(){

                                    @Override
                                    protected void onError(String errorMsg) {
                                        LogUitls.logE(TAG, "get请求结果error==" + errorMsg);
                                        function.onCallBack(GsonUtils.toJson(new JsErrorBack(JsErrorBack.SEVEICE_TIME_OUT,errorMsg,null)));
                                    }

                                    @Override
                                    protected void onSuccess(String data) {
                                        function.onCallBack(data);
                                        LogUitls.logE(TAG, "get请求结果success==" + data);
                                    }
                                });
                    }
                } catch (Exception e) {
                    function.onCallBack(getErrRet());
                }
            }
        });

        bridgeView.registerHandler("dgg_getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The stored user JSON string is wrapped in JsErrorBack; its content is not
                    // logged because it carries the token.
                    String jsonStr = DggUserHelper.getInstance().getUserInfoJson();
                    // the user info carries the token, so only its presence is logged
                    LogUitls.logI("dgg_getUserInfo", "" + (jsonStr != null));
                    function.onCallBack(GsonUtils.toJson(new JsErrorBack(jsonStr)));
                } catch (Exception e) {
                    function.onCallBack("'; ");
                }
            }
        });

        bridgeView.registerHandler("dgg_syncUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // With a stored user, the profile is fetched through getUserInfo. No reply is
                    // sent either way.
                    UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
                    if (userInfo != null) {
                        getUserInfo();
                    }
                } catch (Exception e) {
                }
            }
        });

        bridgeView.registerHandler("dgg_login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects {"isExceed": "1" or "0"}. There is no try, so null or non-JSON data
                // throws out of the handler.
                String string = JSON.parseObject(data).getString("isExceed");
                Log.i("", "handler: ----"+string);
                // The callback is kept in the static so that onEvent can answer it when
                // LOGIN_SUCCESS arrives. This includes the sticky event posted by getUserInfo.
                SingleWebActivity.function = function;
                //一键登录
                if("1".equals(string)) {
                    LoginHelper.oneKeyLogin(SingleWebActivity.this, new LoginCallBack() {
                        @Override
                        public void loginCallBackSuc() {
                            String jsonStr = DggUserHelper.getInstance().getUserInfoJson();
                            function.onCallBack(GsonUtils.toJson(new JsErrorBack("200",jsonStr)));
                        }

                        @Override
                        public void loginCallBackFail() {
                        }

                        @Override
                        public void isLoginEd() {
                            String jsonStr = DggUserHelper.getInstance().getUserInfoJson();
                            function.onCallBack(GsonUtils.toJson(new JsErrorBack("200","请求成功",jsonStr)));
                        }

                    });
                } else if("0".equals(string) && !DggUserHelper.isLogin()){
                    LoginHelper.oneKeyLogin(SingleWebActivity.this, new LoginCallBack() {
                        @Override
                        public void loginCallBackSuc() {
                            String jsonStr = DggUserHelper.getInstance().getUserInfoJson();
                            function.onCallBack(GsonUtils.toJson(new JsErrorBack("200","请求成功",jsonStr)));
                        }

                        @Override
                        public void loginCallBackFail() {
                        }

                        @Override
                        public void isLoginEd() {
                        }

                    });
                }else {
                    String jsonStr = DggUserHelper.getInstance().getUserInfoJson();
                    function.onCallBack(GsonUtils.toJson(new JsErrorBack("200","请求成功",jsonStr)));
                }

            }
        });

        bridgeView.registerHandler("dgg_change_navgation_color", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logD("CallBackFunction", data+"数据：");
                // Empty data selects white. Any other value is passed to StatusBarUitls as a color
                // string.
                if (TextUtils.isEmpty(data)) {
                    StatusBarUitls.setImmersionBar(SingleWebActivity.this, R.color.white,true,true);
                }else{
                    StatusBarUitls.setImmersionBar(SingleWebActivity.this, data,true,true);
                }
            }
        });

        bridgeView.registerHandler("dgg_pay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The WebView steps back before the data is parsed. Even malformed data still
                    // leaves the page one entry back.
                    bridgeView.goBack();
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
                    String ordCode = object.getString("ordCodeNo");
                    String orderIds = object.getString("orderIds");
                    String price = object.getString("price");

                    HashMap<String,String>params = new HashMap<>();
                    // ordCodeNo from the page is renamed to orderCode for the Flutter payment
                    // route. The orderIds here is a local, not the launch field.
                    params.put("orderCode",ordCode);
                    params.put("orderIds",orderIds);
                    params.put("price",price);

                    DggFlutterActivity.startThis(SingleWebActivity.this,
                            RouteBuilder.fromPath("dgg/flutter/page_pays",params));



                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        bridgeView.registerHandler("isAgreeAgreement", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    bridgeView.goBack();
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
                    String code = object.getString("code");

                    // "200" saves the agreement and finishes on a 200 reply, "201" posts the
                    // disagree event and finishes, and any other code does nothing. A null code
                    // makes the switch throw, and the catch handles it.
                    switch (code) {
                        case "200":
                            loadDialog = new LoadDialog(SingleWebActivity.this);
                            loadDialog.showLoadDialog();

                            HashMap<String, Object> params = new HashMap<>();
                            params.put("agreementType", "2");
                            // The field orderIds from the launch parameters is sent, not anything
                            // from this handler's data.
                            params.put("operationIds", orderIds);
                            params.put("userId", DggUserHelper.getInstance().getUserInfo().xdyUserId);
                            ApiHelper.payApi().savaAgreement(params)
                                    .compose(Transformer.switchSchedulers())
                                    .subscribe(new CommonObserver<BaseData>() {
                                        @Override
                                        protected void onError(String errorMsg) {
                                            loadDialog.dismissLoadDialog();
                                            ToastUtil.showErrorToast(errorMsg);
                                        }

                                        @Override
                                        protected void onSuccess(BaseData data) {
                                            loadDialog.dismissLoadDialog();
                                            if (data != null && data.getCode() == 200) {
                                                EventBus.getDefault().post(new Event(EventType.FINSH_PAY_PAGE_AGREE));
                                                // The agree event goes out before finish, so
                                                // subscribers see it while this activity is still
                                                // alive.
                                                finish();
                                            }
                                        }
                                    });
                            break;
                        case "201":
                            EventBus.getDefault().post(new Event(EventType.FINSH_PAY_PAGE_DISAGREE));
                            finish();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeView.registerHandler("dgg_payComplete", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Steps back first, then asks whether to open the Flutter order list. The dialog
                // is kept in a field so that onDestroy can dismiss it.
                bridgeView.goBack();
                //支付完成
                try {
                    dggAlertDialog = new DggAlertDialog.Builder(SingleWebActivity.this)
                            .setMessage("是否去订单中心继续关注此订单")
                            .setTitle("温馨提示")
                            .setPositiveText("好的")
                            .setNegativeText("取消")
                            .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                                @Override
                                public void onPositive() {
                                    dggAlertDialog.dismiss();
                                    DggFlutterActivity.startThis(SingleWebActivity.this,
                                            RouteBuilder.fromPath("dgg/flutter/order_list",null));
                                }

                                @Override
                                public void onNegative() {
                                    dggAlertDialog.dismiss();
                                }
                            })
                            .build();

                    dggAlertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeView.registerHandler("dgg_setTitle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler: ------>"+data);
                try {
                    // The title text changes only while the title field is non-empty. The field
                    // holds the launch title until onPageFinished replaces it with the page's
                    // title.
                    if(TextUtils.isEmpty(title)){
                        return;
                    }
                    tvTitle.setText(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bridgeView.registerHandler("dgg_filePerview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Expects {"url":..., "title":...}; both are passed as string extras to the
                    // preview route.
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
                    String url = object.getString("url");
                    String title = object.getString("title");
                    Log.i(TAG, "handler: ------>"+title);
                    ARouter.getInstance().build("/dgg/android/FilePreviewActivity").withString("title",title).withString("url",url).navigation();
                } catch (Exception e) {
                }
            }
        });

        bridgeView.registerHandler("dgg_callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // data is the bare phone number string; an empty one shows an error toast and
                    // places no call.
                    if(TextUtils.isEmpty(data)){
                        showErrorToast("手机号码不能为空");
                        return;
                    }
                    PhoneUtil.call(SingleWebActivity.this,data);
                } catch (Exception e) {
                }
            }
        });

        bridgeView.registerHandler("dgg_jumpRoute", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if(TextUtils.isEmpty(data)){
                        return;
                    }
                    Log.i(TAG, "handler: ------>"+data);
                    // The raw string is handed to DggRoute.buildStr, and its format is decided
                    // there.
                    DggRoute.buildStr(SingleWebActivity.this,data);
                } catch (Exception e) {
                }
            }
        });

        bridgeView.registerHandler("dgg_setPagePath", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if(TextUtils.isEmpty(data)){
                        return;
                    }
                    Log.i(TAG, "handler: ------>"+data);
                    // Expects {"path":..., "data":{"title":...,"url":...}}. Without data, the path
                    // goes through DggRoute.build. With data, ARouter navigates to the path
                    // directly with title and url extras.
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
                    String path = object.getString("path");
                    com.alibaba.fastjson.JSONObject data1 = object.getJSONObject("data");
                    if(data1 == null){
                        DggRoute.build(SingleWebActivity.this,path);
                    }else{
                        String title = data1.getString("title");
                        Log.i(TAG, "handler: ------>"+title);
                        String url = data1.getString("url");
                        ARouter.getInstance().build(path).withString("title",title).withString("url",url).navigation();
                    }
                } catch (Exception e) {
                }
            }
        });

        // Proxies a POST. Unlike getRequest, data is read as a string and converted by jsonToMap,
        // so every scalar becomes a string. For example, {"a":1,"b":[true]} becomes
        // {"a":"1","b":{"0":"true"}}.
        bridgeView.registerHandler("postRequest", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI(TAG, "post请求参数==" + data);
                try {
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(data);
                    Map<String, Object> params = new HashMap<>();
                    String getPath = object.getString("url");
                    if (TextUtils.isEmpty(getPath)) return;

                    boolean isShowLoading = object.getString("isShowLoading").equals("0");


                    URL urlPath = new URL(getPath);
                    String baseUrl = "https://" + urlPath.getAuthority() + "/";
                    String endUrl = urlPath.getPath();
                    // A missing data field makes jsonToMap throw on null, and the catch below
                    // answers with getErrRet.
                    String datas = object.getString("data");

                    params = jsonToMap(datas);

                    // The string is parsed a second time only to read contentType, which works the
                    // same way as in getRequest.
                    com.alibaba.fastjson.JSONObject obj = JSON.parseObject(datas);
                    String contentType = obj.getString("contentType");
                    if (!TextUtils.isEmpty(contentType)){
                        ApiHelper.getJsApi(baseUrl).postJsFormRequest(endUrl, params)
                                .compose(Transformer.switchSchedulers(new NetworkCallback() {
                                    @Override
                                    public void onNetWorkFailed(String msg) {
                                        function.onCallBack(GsonUtils.toJson(new JsErrorBack("2",msg,null)));
                                    }
                                }))
                                .subscribe(new CommonObserver<String>() {
                                    @Override
                                    protected void onError(String errorMsg) {
                                        LogUitls.logE(TAG, "post请求结果error==" + errorMsg);
                                        function.onCallBack(GsonUtils.toJson(new JsErrorBack(JsErrorBack.SEVEICE_TIME_OUT,errorMsg,null)));
                                    }

                                    @Override
                                    protected void onSuccess(String str) {
                                        LogUitls.logE(TAG, "post请求结果success==" + str);
                                        function.onCallBack(str);
                                    }
                                });
                    }else {
                        ApiHelper.getJsApi(baseUrl).postJsRequest(endUrl, params)
                                .compose(Transformer.switchSchedulers(new NetworkCallback() {
                                    @Override
                                    public void onNetWorkFailed(String msg) {
                                        function.onCallBack(GsonUtils.toJson(new JsErrorBack("2",msg,null)));
                                    }
                                }))
                                .subscribe(new CommonObserver<String>() {
                                    @Override
                                    protected void onError(String errorMsg) {
                                        LogUitls.logE(TAG, "post请求结果error==" + errorMsg);
                                        function.onCallBack(GsonUtils.toJson(new JsErrorBack(JsErrorBack.SEVEICE_TIME_OUT,errorMsg,null)));
                                    }

                                    @Override
                                    protected void onSuccess(String str) {
                                        LogUitls.logE(TAG, "post请求结果success==" + str);
                                        function.onCallBack(str);
                                    }
                                });
                    }

                } catch (Exception e) {
                    function.onCallBack(getErrRet());
                    // The exception message is also shown as a toast.
                    showToast(e.getMessage());
                }
            }
        });

        //pop当前的activity
        bridgeView.registerHandler("dgg_popvc", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI("dgg_popvc", data + "");
                try {
                    // Runs the same logic as the title-bar back button, then always replies with
                    // "".
                    onBackClicked();
                    function.onCallBack("");
                } catch (Exception e) {
                    function.onCallBack("");
                }
            }
        });

        //dgg_errorTip
        bridgeView.registerHandler("dgg_errorTip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI("dgg_popvc", data + "");
                try {
                    // Expects {"msg":...}. optString yields "" for a missing key, so a toast still
                    // shows. Only unparsable data is answered with "".
                    JSONObject json = new JSONObject(data);
                    showErrorToast(json.optString("msg"));
                } catch (Exception e) {
                    function.onCallBack("");
                }
            }
        });

        //dgg_successfulTip
        bridgeView.registerHandler("dgg_successfulTip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI("dgg_popvc", data + "");
                try {
                    JSONObject json = new JSONObject(data);
                    showSucToast(json.optString("msg"));
                } catch (Exception e) {
                    function.onCallBack("");
                }
            }
        });

        //dgg_textTip
        bridgeView.registerHandler("dgg_textTip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUitls.logI("dgg_popvc", data + "");
                try {
                    JSONObject json = new JSONObject(data);
                    showToast(json.optString("msg"));
                } catch (Exception e) {
                    function.onCallBack("");
                }
            }
        });

        //dgg_isAllScreenDevice
        bridgeView.registerHandler("dgg_isAllScreenDevice", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    boolean result = AndroidUtils.isAllScreenDevice(SingleWebActivity.this);
                    int navigationBarHeight = DensityUtil.getNavigationBarHeight(SingleWebActivity.this);
                    // The reply carries "1" or "0" for a full-screen device and the navigation bar
                    // height as a string, under code "0".
                    String json = GsonUtils.toJson(new JsErrorBack("0", "成功", new AllScreenDeviceBean(0,result ? "1" : "0",String.valueOf(navigationBarHeight))));
                    LogUitls.logI("dgg_popvc", json + "");
                    function.onCallBack(json);
                } catch (Exception e) {
                    function.onCallBack("");
                }
            }
        });

        //dgg_setOrderContractInfo
        bridgeView.registerHandler("dgg_setOrderContractInfo",((data, function) -> {
            try {

                Log.d("data=======>",data);
                if (!TextUtils.isEmpty(data)){
                    // A sticky post keeps the latest value, so subscribers that register later
                    // still receive it. Empty data is ignored.
                    EventBus.getDefault().postSticky(new Event(48,data));
                }
            } catch (Exception e) {

            }
        }));

        //dgg_getOrderContractInfo
        bridgeView.registerHandler("dgg_getOrderContractInfo",((data, function) -> {
            try {
                function.onCallBack(GsonUtils.toJson(new JsErrorBack("0", "请求成功", ArgumentManger.getInstance().getArgument())));
            } catch (Exception e) {

            }
        }));

        //层阴影，达到全面屏
        //dgg_fullScreen
        bridgeView.registerHandler("dgg_fullScreen", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The status bar height in dp goes back to the page so it can pad its content,
                    // because the bar below is made transparent and drawn over the page.
                    int statusBarHeight = DensityUtil.getStatusBarHeightdp(SingleWebActivity.this);
                    String json = GsonUtils.toJson(new JsErrorBack("0", "成功", new JsFullBean(statusBarHeight)));
                    LogUitls.logI("dgg_popvc", json + "");
                    //透明状态栏
                    ImmersionBar.with(SingleWebActivity.this).fullScreen(true).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false).init();
                    function.onCallBack(json);
                } catch (Exception e) {
                }
            }
        });

        //清除缓存
        bridgeView.registerHandler("dgg_CleanWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // Clears the WebView cache and the stored user info, with no reply to the
                    // page.
                    cleanCache();
                    DggUserHelper.getInstance().clearUserInfo(SingleWebActivity.this);
                } catch (Exception e) {
                }
            }
        });

        //dgg_share
        bridgeView.registerHandler("dgg_share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    LogUitls.logD("DGG_SHARE","data:"+data);
                    // data is parsed as a GoodsItemBean to fill the share fields, and the raw
                    // string is also passed to the dialog.
                    GoodsItemBean classifyItemBean = GsonUtils.fromJson(data, GoodsItemBean.class);
                    DggShareDialog dggShareDialog = new DggShareDialog(SingleWebActivity.this)
                            .setObjInfo(data)
                            .setDggUrl(classifyItemBean.getWapDetailsUrl())//分享的链接和H5详情页面的链接一致
                            .setTitle(classifyItemBean.getComName())//标题就是商品的名称
                            .setDescription("您的好友分享给你超值企服服务！")//描述自定义
                            .setGoodsImage(classifyItemBean.getComDefaultSkuImg())//分享的图片，一般就是商品主图
                            .setGoodsId(classifyItemBean.getComProId())//分享的商品编号
                            .setDggShareDialogListener(new DggShareDialogListener() {
                                @Override
                                public void onDggShareCallBack(DggShareDialog dggShareDialog, BaseResp res) {
                                    // Success shows a toast, and the dialog is dismissed for every
                                    // result code.
                                    if (res.errCode == BaseResp.ErrCode.ERR_OK){
                                        DggToastUtils.showShort("分享成功");
                                    }
                                    dggShareDialog.dismiss();
                                }
                            });
                    dggShareDialog.show();
                } catch (Exception e) {
                }
            }
        });

    }


    /**
     * 清除缓存
     */
    private void cleanCache() {
        // true also deletes the WebView's disk cache files, not only the in-memory cache.
        bridgeView.clearCache(true);
    }

    /**
     * js相关方法
     */
    private void functionInJs() {
        // Calls the page's global userAppGoback so the page can react before each native back
        // step.
        bridgeView.loadUrl("javascript:userAppGoback()");
    }

    /**
     * Bound to the left title-bar button, and also used by dgg_popvc. With a non-zero backIds it
     * closes at once without notifying the page. Otherwise it notifies the page, then steps back
     * in web history or finishes when there is none.
     */
    @OnClick(R.id.fl_left)
    public void onBackClicked() {
        if(backIds != 0){
            finish();
            return;
        }
        functionInJs();
        if (bridgeView.canGoBack()) {
            LogUitls.logE("loadHistoryUrls", "loadHistoryUrls===" + loadHistoryUrls.size());
            bridgeView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors onBackClicked for the hardware key. When web history can go back, the key is
        // consumed by returning true. Otherwise it falls through to super, whose default back
        // handling ends in onBackPressed and its disagree event.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //按下的是返回键
            if(backIds != 0){
                finish();
                return super.onKeyDown(keyCode, event);
            }
            functionInJs(); //js相关方法
            if (bridgeView.canGoBack()) {  //webview可以返回则返回上一层，否则直接finish
                bridgeView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 当返回数据失败时，将返回以下消息
     *
     * @return
     */
    public String getErrRet() {
        // fastjson serialises the text as a JSON string, so the page receives it wrapped in
        // quotes.
        String result = "失败";
        return JSON.toJSONString(result);
    }

    /**
     * Written by dgg_login and read by onEvent. Because it is static, the most recent caller from
     * any instance wins.
     */
    public static CallBackFunction function;

    /**
     * Turns a JSON text into nested maps. Arrays become maps keyed "0", "1" and so on, nested
     * values recurse, and scalars become trimmed strings, with JSON null becoming "null".
     * Malformed JSON returns null. Text starting with any other character returns an empty map. An
     * empty string throws StringIndexOutOfBoundsException, which this catch does not cover.
     */
    private Map<String, Object> jsonToMap(String content) {
        content = content.trim();
        Map<String, Object> result = new HashMap<String, Object>();
        try {
            if (content.charAt(0) == '[') {
                JSONArray jsonArray = new JSONArray(content);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object value = jsonArray.get(i);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        // 当属性值为数组或者JSONObject进行递归调用
                        result.put("" + i, jsonToMap(value.toString().trim()));
                    } else {
                        result.put("" + i, jsonArray.getString(i));
                    }
                }
                return result;
            } else if (content.charAt(0) == '{') {
                JSONObject jsonObject = new JSONObject(content);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = jsonObject.get(key);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        // 当属性值为数组或者JSONObject进行递归调用
                        result.put(key, jsonToMap(value.toString().trim()));
                    } else {
                        result.put(key, value.toString().trim());
                    }
                }
                return result;
            } else {
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            return null;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters even when onCreate skipped registration.
        EventBus.getDefault().unregister(this);
        if(loadDialog != null){
            loadDialog.dismiss();
        }
        if(dggAlertDialog != null){
            dggAlertDialog.dismiss();
        }
        // Web history is cleared, and the field is set to null once the view is no longer needed.
        bridgeView.clearHistory();
        bridgeView = null;
    }

    /**
     * Refreshes the profile. On a 200 reply with data, it stores the phone and posts a sticky
     * LOGIN_SUCCESS, which this activity also receives, so a pending dgg_login callback is
     * answered. REFRESH_USER_DATA follows on any 200 reply, even without data.
     */
    private void getUserInfo() {
        ApiHelper.getLoginApi().getUserInfo().compose(Transformer.switchSchedulers()).subscribe(new DggCommonObserver<GetUserInfo>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtil.showToast(SingleWebActivity.this,errorMsg);
            }

            @Override
            protected void onSuccess(BaseData<GetUserInfo> data) {
                if (data != null && data.getCode() == 200) {
                    GetUserInfo data1 = data.getData();
                    if (data1 != null) {
                        DggUserHelper.getInstance().setPhoneNumber(data1.getPhone());
                        Event event = new Event();
                        event.setType(EventType.LOGIN_SUCCESS);
                        EventBus.getDefault().postSticky(event);
                    }
                    EventBus.getDefault().post(new Event(EventType.REFRESH_USER_DATA));
                } else {
                    if (data != null) {
                        ToastUtil.showToast(SingleWebActivity.this,data.getMessage());
                    }
                }
            }

            @Override
            public void onCallBackFail(BaseData<GetUserInfo> data) {
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super has finished the activity, so pay-page listeners treat leaving by
        // back as disagreement.
        EventBus.getDefault().post(new Event(EventType.FINSH_PAY_PAGE_DISAGREE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 99 from an activity started from here closes this page too.
        if (resultCode == 99){

            finish();

        }
    }
}
