/*
 * Plain data holder for a route request: a login flag, a free-form map, and for each platform a
 * route string plus a parameters object. Nothing here picks a platform or validates values, so
 * callers read whichever route and parameters pair they need.
 */
package net.altenex.fitax.bean;

import java.util.Map;


/**
 * Holds one route request carrying separate Android and iOS targets; the Android side carries an
 * AndroidParamsBean.
 */
public class JsBean {
    /**
     * Kept as a String rather than a boolean, so callers compare text values; null when unset.
     */
    private String isLogin;
    /**
     * Values are untyped, so readers must cast each entry; the setter stores the given map
     * reference itself.
     */
    private Map<String, Object> map;
    private String androidRoute;
    private AndroidParamsBean androidParams;
    private String iosRoute;
    private IosParamsBean iosParams;

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public String getAndroidRoute() {
        return androidRoute;
    }

    public void setAndroidRoute(String androidRoute) {
        this.androidRoute = androidRoute;
    }

    public AndroidParamsBean getAndroidParams() {
        return androidParams;
    }

    public void setAndroidParams(AndroidParamsBean androidParams) {
        this.androidParams = androidParams;
    }

    public String getIosRoute() {
        return iosRoute;
    }

    public void setIosRoute(String iosRoute) {
        this.iosRoute = iosRoute;
    }

    public IosParamsBean getIosParams() {
        return iosParams;
    }

    public void setIosParams(IosParamsBean iosParams) {
        this.iosParams = iosParams;
    }

    /**
     * Carries a single urlstr field for the iOS route, with plain accessors.
     */
    public static class IosParamsBean {
        private String urlstr;

        public String getUrlstr() {
            return urlstr;
        }

        public void setUrlstr(String urlstr) {
            this.urlstr = urlstr;
        }
    }
}
