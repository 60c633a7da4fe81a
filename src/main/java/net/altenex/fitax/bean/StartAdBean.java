/*
 * Holds a start-screen route: a route string, a login flag and a nested parameters object with a
 * navigation type and URL.
 */
package net.altenex.fitax.bean;

/**
 * Start-screen ad settings.
 */
public class StartAdBean {

    /**
     * androidRoute : 2
     * androidParams : {"navType":"2","urlstr":"http://www.baidu.com"}
     * isLogin : 0
     */
    private String androidRoute;
    /**
     * Null until set, so callers need a null check before reading navType or urlstr.
     */
    private AndroidParamsBean androidParams;
    /**
     * Text, not a boolean; the documented sample uses the value 0.
     */
    private String isLogin;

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

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * A static nested class, so it is created without an outer StartAdBean instance.
     */
    public static class AndroidParamsBean {
        /**
         * navType : 2
         * urlstr : http://www.baidu.com
         */

        private String navType;
        /**
         * Stored as given; nothing here checks that it is a well-formed URL.
         */
        private String urlstr;

        public String getUrlstr() {
            return urlstr;
        }

        public void setUrlstr(String urlstr) {
            this.urlstr = urlstr;
        }

        public String getNavType() {
            return navType;
        }

        public void setNavType(String navType) {
            this.navType = navType;
        }
    }
}
