/*
 * Holds the login screen's look as a Serializable settings object. Callers chain the config*
 * setters, each of which returns this, and pass the object to DggCTLoginActivity.start, which
 * sends it in an Intent and reads it back through the getters. Colours are ARGB ints where 0
 * selects the screen's default. Sizes not above 0 select defaults, and string fields hold texts or
 * drawable resource names looked up at runtime, where null or empty means default.
 */
package com.altenex.phonenumberlogin;

import java.io.Serializable;

public class DggLoginConfig implements Serializable {
    /**
     * Defaults to -1, which the login screen treats as a set colour because only 0 selects its
     * default; as ARGB, -1 is opaque white, so the bar is white until configNav changes it.
     */
    private int navColor = -1;
    /**
     * Drawable name for the back button; if no drawable has this name, the layout's own icon
     * stays.
     */
    private String backIcon = "back";
    private String titleText;
    /**
     * Also -1 by default, which equals Color.WHITE, the screen's own title fallback.
     */
    private int titleColor = -1;
    private int statusBarColor = -1;
    private boolean statusBarLightMode;
    private String logoPathName;
    private int brandTextColor;
    private boolean isHiddenLogo;
    private int numberTextColor;
    /**
     * Width and height are applied as pixel sizes; a value of 0 or below selects 400dp or 45dp.
     */
    private int loginBtnWidth, loginBtnHeight, loginTextColor;
    private String loginText, loginBackground;
    private String otherLoginText;
    private boolean isHiddenOtherLogin;
    private int otherLoginTextColor;
    private String backgroundRes;

    /**
     * A clause appears only when its text is non-empty; tapping it opens its URL in the web page
     * screen.
     */
    private String clauseText1, clauseUrl1, clauseText2, clauseUrl2;
    private String clausePreText, clauseEndText; //运营商的默认文字
    /**
     * False by default, so the agreement box starts unchecked and login is refused until the user
     * ticks it.
     */
    private boolean isCheckedDefault = false;
    /**
     * 0 keeps grey 0xff999999 for the surrounding text and 0xff01bdd5 for the clause links.
     */
    private int protocolTextColor, clauseTextColor;

    public String getBackIcon() {
        return backIcon;
    }

    public int getBrandTextColor() {
        return brandTextColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getOtherLoginTextColor() {
        return otherLoginTextColor;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getNumberTextColor() {
        return numberTextColor;
    }

    public boolean isHiddenOtherLogin() {
        return isHiddenOtherLogin;
    }

    public boolean isHiddenLogo() {
        return isHiddenLogo;
    }

    public boolean isStatusBarLightMode() {
        return statusBarLightMode;
    }

    public int getLoginTextColor() {
        return loginTextColor;
    }

    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public int getNavColor() {
        return navColor;
    }

    public boolean isCheckedDefault() {
        return isCheckedDefault;
    }

    public int getProtocolTextColor() {
        return protocolTextColor;
    }

    public int getClauseTextColor() {
        return clauseTextColor;
    }

    public String getBackgroundRes() {
        return backgroundRes;
    }

    public String getClauseEndText() {
        return clauseEndText;
    }

    public String getClausePreText() {
        return clausePreText;
    }

    public String getClauseText1() {
        return clauseText1;
    }

    public String getClauseText2() {
        return clauseText2;
    }

    public String getClauseUrl1() {
        return clauseUrl1;
    }

    public String getClauseUrl2() {
        return clauseUrl2;
    }

    public String getLoginBackground() {
        return loginBackground;
    }

    public String getLoginText() {
        return loginText;
    }

    public String getLogoPathName() {
        return logoPathName;
    }

    public String getOtherLoginText() {
        return otherLoginText;
    }

    /**
     * 背景的图片名称不包含扩展名
     */
    public DggLoginConfig configBackground(String backgroundRes) {
        // Looked up among the app package's drawables; an unknown name leaves the layout's
        // background.
        this.backgroundRes = backgroundRes;
        return this;
    }

    /**
     * 设置运营商的协议及选中的属性
     */
    public DggLoginConfig configClauseAttribute(int protocolTextColor, int clauseTextColor, String preText, String endText, boolean isCheckedDefault) {
        // Passing 0 for a colour, or null or empty pre-text or end-text, keeps the built-in grey,
        // link colour, 登录即同意 and 并授权登录.
        this.protocolTextColor = protocolTextColor;
        this.clauseTextColor = clauseTextColor;
        this.clausePreText = preText;
        this.clauseEndText = endText;
        this.isCheckedDefault = isCheckedDefault;
        return this;
    }

    /**
     * 其它协议
     */
    public DggLoginConfig configClauseText(String text1, String url1, String text2, String url2) {
        // Pass null or empty text to leave a clause out; each clause is checked on its own.
        this.clauseText1 = text1;
        this.clauseUrl1 = url1;
        this.clauseText2 = text2;
        this.clauseUrl2 = url2;
        return this;
    }

    /**
     * 自定义登录按钮的属性
     */
    public DggLoginConfig configLoginButton(int loginBtnWidth, int loginBtnHeight, String loginText, int loginTextColor, String loginBackground) {
        // Width and height are given in pixels; 0 keeps the density-scaled defaults.
        this.loginBtnWidth = loginBtnWidth;
        this.loginBtnHeight = loginBtnHeight;
        this.loginText = loginText;
        this.loginTextColor = loginTextColor;
        this.loginBackground = loginBackground;
        return this;
    }

    /**
     * 设置顶部logo的路径
     */
    public DggLoginConfig configLogo(String logoPathName, boolean isHidden) {
        // isHidden makes the logo INVISIBLE, keeping its space; a null or unresolved name falls
        // back to the built-in carrier logo.
        this.logoPathName = logoPathName;
        this.isHiddenLogo = isHidden;
        return this;
    }

    /**
     * 导航属性
     */
    public DggLoginConfig configNav(int navColor, String backIocn, String titleText, int titleColor) {
        // Replaces the -1 defaults. Passing 0 for a colour selects the screen's own default
        // (0xff01bdd5 bar, white title), and a null or empty backIocn keeps the layout's back
        // icon.
        this.navColor = navColor;
        this.backIcon = backIocn;
        this.titleText = titleText;
        this.titleColor = titleColor;
        return this;
    }

    /**
     * 认证的手机号码属性
     */
    public DggLoginConfig configNumber(int numberTextColor) {
        // 0 keeps the number black.
        this.numberTextColor = numberTextColor;
        return this;
    }

    /**
     * 其它登录方式
     */
    public DggLoginConfig configOtherLogin(String other, boolean isHidden, int color) {
        // Hiding makes the link invisible and disabled; a color of 0 keeps 0xff01bdd5.
        this.otherLoginText = other;
        this.isHiddenOtherLogin = isHidden;
        this.otherLoginTextColor = color;
        return this;
    }


    /**
     * 状态栏属性
     */
    public DggLoginConfig configStatusBar(int statusBarColor, boolean statusBarLightMode) {
        this.statusBarColor = statusBarColor;
        this.statusBarLightMode = statusBarLightMode;
        return this;
    }

    /**
     * 运营商品牌文字颜色
     */
    public DggLoginConfig configBrand(int brandTextColor) {
        // 0 keeps the brand text grey 0xff999999.
        this.brandTextColor = brandTextColor;
        return this;
    }
}
