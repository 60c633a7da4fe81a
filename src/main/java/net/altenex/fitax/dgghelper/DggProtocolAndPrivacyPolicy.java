package net.altenex.fitax.dgghelper;

import android.app.Activity;

import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;

/**
 * Opens the user agreement and the privacy policy (DggConstant.DGG_PROTOCOL,
 * DggConstant.DGG_PRIVACY_POLICY) in the app's web page.
 */
public class DggProtocolAndPrivacyPolicy {

    /**
     * Route of the single web page.
     */
    private static final String SINGLE_WEB = "/dgg/android/SingleWeb";

    /**
     * Opens the given H5 address in SingleWebActivity. No login is required, so the page opens
     * for logged-out users too (the agreement is shown before login).
     *
     * @param activity the page that starts the web page
     * @param url      the H5 address to show
     */
    public static void dggProtocol(Activity activity, String url) {
        // Built the way a server route is: a route path plus its parameters, handed to DggRoute.
        JsBean jsBean = new JsBean();
        jsBean.setAndroidRoute(SINGLE_WEB);
        AndroidParamsBean androidParamsBean = new AndroidParamsBean();
        // The address travels in urlstr, the parameter the single web page shows.
        androidParamsBean.setUrlstr(url);
        jsBean.setAndroidParams(androidParamsBean);
        DggRoute.build(activity, jsBean);
    }
}
