/*
 * Holds a link description as plain fields behind getters and setters: a login flag, a content
 * string, and separate route strings and parameter objects for Android and iOS. Every field starts
 * null and changes only through its setter, with no validation or conversion, so callers must
 * handle absent routes or params themselves.
 */
package net.altenex.fitax.bean;

public class UrlBean {

    /**
     * Kept as a String, not a boolean, so whatever text is set is stored and returned unchanged.
     */
    private String isLogin;
    private String androidRoute;
    private IosParamsBean iosParams;
    private String iosRoute;
    private String content;
    private AndroidParamsBean androidParams;

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }


    public String getAndroidRoute() {
        return androidRoute;
    }

    public void setAndroidRoute(String androidRoute) {
        this.androidRoute = androidRoute;
    }

    public IosParamsBean getIosParams() {
        return iosParams;
    }

    public void setIosParams(IosParamsBean iosParams) {
        this.iosParams = iosParams;
    }

    public String getIosRoute() {
        return iosRoute;
    }

    public void setIosRoute(String iosRoute) {
        this.iosRoute = iosRoute;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AndroidParamsBean getAndroidParams() {
        return androidParams;
    }

    public void setAndroidParams(AndroidParamsBean androidParams) {
        this.androidParams = androidParams;
    }

    /**
     * Static nested holder for the iOS route name, with no reference back to the outer bean.
     */
    public static class IosParamsBean {

        private String routeName;

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }
    }

}
