package com.netease.nis.quicklogin.helper;

import android.view.View;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

/**
 * 一键登录（移动）SDK 界面配置类。通过直接或链式设置方法，修改登录页控件样式。
 */

public class CMLoginUiConfig {

    /**
     * Shared by every setter, so repeated calls overwrite earlier values and settings accumulate
     * until getAuthThemeConfig builds.
     */
    private AuthThemeConfig.Builder mConfigBuilder = new AuthThemeConfig.Builder();
    private AuthThemeConfig mAuthThemeConfig;
    /**
     * Null until setCustomView is called; only one custom view is kept, and a later call replaces
     * it.
     */
    private CustomViewHolder mCustomViewHolder;

    /**
     * 设置导航栏。
     * @param backgroundColor 导航栏背景颜色。
     * @param text 导航栏文字内容。
     * @param textColor 导航栏文字颜色。
     * @param backIconPath 导航栏返回按钮图标，原生SDK格式为（例如）：R.drawable.***(图片名)
     * @param isTransparent 是否将导航栏背景设为透明。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setNavigationBar(int backgroundColor, String text,
                                           int textColor, String backIconPath,
                                           boolean isTransparent) {
        mConfigBuilder.setNavColor(backgroundColor);
        mConfigBuilder.setNavText(text);
        mConfigBuilder.setNavTextColor(textColor);
        mConfigBuilder.setNavReturnImgPath(backIconPath);
        //导航栏透明
        mConfigBuilder.setAuthNavTransparent(isTransparent);
        return this;
    }

    /**
     * 设置登录window背景图。
     * @param backgroundImagePath 背景图，原生SDK格式为（例如）：R.drawable.***(图片名)
     * @return 设置界面config。
     */
    public CMLoginUiConfig setBackgroundImagePath(String backgroundImagePath) {
        mConfigBuilder.setAuthBGImgPath(backgroundImagePath);
        return this;
    }

    /**
     * 设置登录window中logo相关属性。
     * @param logoImagePath logo图片地址，原生SDK格式为（例如）：R.drawable.***(图片名)。
     * @param width logo布局宽度，单位dp。
     * @param height logo布局高度，单位dp。
     * @param isHidden 是否隐藏logo布局。
     * @param yOffsetTop 针对Y轴方向正(距离父容器顶部)向下偏移。
     * @param yOffsetBottom 针对Y轴方向负（距离父容器底部）向上偏移。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setLogo(String logoImagePath, int width, int height,
                                  boolean isHidden, int yOffsetTop,
                                  int yOffsetBottom){
        mConfigBuilder.setLogoImgPath(logoImagePath);
        mConfigBuilder.setLogoWidthDip(width);
        mConfigBuilder.setLogoHeightDip(height);
        mConfigBuilder.setLogoHidden(isHidden);
        mConfigBuilder.setLogoOffsetY(yOffsetTop);
        mConfigBuilder.setLogoOffsetY_B(yOffsetBottom);
        return this;
    }

    /**
     * 设置登录window中的手机号码样式。
     * @param maskNumberColor 手机号码文字颜色。
     * @param maskNumberSize 手机号码文字大小。
     * @param yOffsetTop 针对Y轴方向正(距离父容器顶部)向下偏移。
     * @param yOffsetBottom 针对Y轴方向负（距离父容器底部）向上偏移。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setMobileMaskNumber(int maskNumberColor,
                                              int maskNumberSize,
                                              int yOffsetTop,
                                              int yOffsetBottom){
        mConfigBuilder.setNumberColor(maskNumberColor);
        mConfigBuilder.setNumberSize(maskNumberSize);
        mConfigBuilder.setNumFieldOffsetY(yOffsetTop);
        mConfigBuilder.setNumFieldOffsetY_B(yOffsetBottom);
        return this;
    }

    /**
     * 设置登录window中的标语。
     * @param textColor 标语字体颜色。
     * @param yOffsetTop 针对Y轴方向正(距离父容器顶部)向下偏移。
     * @param yOffsetBottom 针对Y轴方向负（距离父容器底部）向上偏移。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setSlogan(int textColor,
                                    int yOffsetTop,
                                    int yOffsetBottom){
        mConfigBuilder.setSloganTextColor(textColor);
        mConfigBuilder.setSloganOffsetY(yOffsetTop);
        mConfigBuilder.setSloganOffsetY_B(yOffsetBottom);
        return this;
    }

    /**
     * 设置登录window中的登录按钮。
     * @param width 登录按钮的宽。
     * @param height 登录按钮的高。
     * @param text 登录按钮的文本。
     * @param textColor 登录按钮的文本色。
     * @param backgroundImagePath 登录按钮的背景图，原生SDK格式为（例如）：R.drawable.***(图片名)
     * @param yOffsetTop 针对Y轴方向正(距离父容器顶部)向下偏移。
     * @param yOffsetBottom 针对Y轴方向负（距离父容器底部）向上偏移。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setLoginButton(int width, int height, String text, int textColor,
                                           String backgroundImagePath, int yOffsetTop, int yOffsetBottom) {
        // Width and height go in as one call; the text and image set after it are independent.
        mConfigBuilder.setLogBtn(width, height);
        mConfigBuilder.setLogBtnText(text);
        mConfigBuilder.setLogBtnTextColor(textColor);
        mConfigBuilder.setLogBtnImgPath(backgroundImagePath);
        mConfigBuilder.setLogBtnOffsetY(yOffsetTop);
        mConfigBuilder.setLogBtnOffsetY_B(yOffsetBottom);
        return this;
    }

    /**
     * 设置登录window中的切换账户按钮。
     * @param textColor 切换账户按钮的文本色。
     * @param isHidden 是否隐藏切换账户按钮。
     * @param yOffsetTop 针对Y轴方向正(距离父容器顶部)向下偏移。
     * @param yOffsetBottom 针对Y轴方向负（距离父容器底部）向上偏移。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setSwitchAccount(int textColor, boolean isHidden,
                                           int yOffsetTop, int yOffsetBottom) {
        mConfigBuilder.setSwitchAccTextColor(textColor);
        mConfigBuilder.setSwitchAccHidden(isHidden);
        mConfigBuilder.setSwitchOffsetY(yOffsetTop);
        mConfigBuilder.setSwitchOffsetY_B(yOffsetBottom);
        return this;
    }

    /**
     * 配置授权界面的自定义view区域。
     * @param customView 自定义view对像。
     * @param viewId 自定义view对像id。
     * @param viewPosition 布局相对位置。
     * @param customInterface 事件回调。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setCustomView(View customView, String viewId,
                                        int viewPosition, CustomInterface customInterface) {
        // viewPosition is passed as the SDK root view id, which chooses where the view is placed
        // in the layout.
        AuthRegisterViewConfig config = new AuthRegisterViewConfig.Builder()
                .setView(customView)
                .setRootViewId(viewPosition)
                .setCustomInterface(customInterface).build();
        // viewId is stored alongside the SDK config so the caller can look up the view later.
        mCustomViewHolder = new CustomViewHolder(config, viewId);
        return this;
    }

    /**
     * 设置协议fragment中的字体颜色。
     * @param baseColor 描述文字的颜色。
     * @param protocolColor 协议名称文字的颜色。
     * @param protocolCheckImagePath 协议复选框【选中】的图片，原生SDK格式为（例如）：R.drawable.***(图片名)
     * @param protocolUnCheckImagePath 协议复选框【未选中】的图片，原生SDK格式为（例如）：R.drawable.***(图片名)。
     * @param yOffsetTop 针对Y轴方向正(距离父容器顶部)向下偏移。
     * @param yOffsetBottom 针对Y轴方向负（距离父容器底部）向上偏移。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setClause(int baseColor,
                                    int protocolColor,
                                    String protocolCheckImagePath,
                                    String protocolUnCheckImagePath,
                                    int yOffsetTop,
                                    int yOffsetBottom) {
        // This overload sets only colors, images and offsets; the clause text comes from
        // setClauseText or the deprecated overload.
        mConfigBuilder.setClauseColor(baseColor, protocolColor);
        mConfigBuilder.setCheckedImgPath(protocolCheckImagePath);
        mConfigBuilder.setUncheckedImgPath(protocolUnCheckImagePath);
        mConfigBuilder.setPrivacyOffsetY(yOffsetTop);
        mConfigBuilder.setPrivacyOffsetY_B(yOffsetBottom);
        return this;
    }

    /**
     * 设置协议fragment中的相关内容。
     * @param clauseOneDesc 协议1对应的名称。
     * @param clauseOneLinkUrl 协议1对应的链接。
     * @param clauseTwoDesc 协议2对应的名称。
     * @param clauseTwoLinkUrl 协议2对应的链接。
     * @param protocolBaseColor 描述文字的颜色。
     * @param protocolColor 协议名称文字的颜色。
     * @param protocolCheckImagePath 协议复选框【选中】的图片，原生SDK格式为（例如）：R.drawable.***(图片名)
     * @param protocolUnCheckImagePath 协议复选框【未选中】的图片，原生SDK格式为（例如）：R.drawable.***(图片名)。
     * @param yOffsetTop 针对Y轴方向正(距离父容器顶部)向下偏移。
     * @param yOffsetBottom 针对Y轴方向负（距离父容器底部）向上偏移。
     * @param isDefaultChecked 协议复选框是否默认被选中。
     * @return 设置界面config。
     * @deprecated 内容建议用{@link #setClauseText(String, String, String, String, String, String)}代替；
     */
    @Deprecated
    public CMLoginUiConfig setClause(String clauseOneDesc,
                                     String clauseOneLinkUrl,
                                     String clauseTwoDesc,
                                     String clauseTwoLinkUrl,
                                     int protocolBaseColor,
                                     int protocolColor,
                                     String protocolCheckImagePath,
                                     String protocolUnCheckImagePath,
                                     int yOffsetTop,
                                     int yOffsetBottom,
                                     boolean isDefaultChecked) {
        // Clause text set here and by setClauseText goes into the same builder; whichever call
        // comes last decides the result.
        mConfigBuilder.setClauseOne(clauseOneDesc, clauseOneLinkUrl);
        mConfigBuilder.setClauseTwo(clauseTwoDesc, clauseTwoLinkUrl);
        mConfigBuilder.setClauseColor(protocolBaseColor, protocolColor);
        mConfigBuilder.setCheckedImgPath(protocolCheckImagePath);
        mConfigBuilder.setUncheckedImgPath(protocolUnCheckImagePath);
        mConfigBuilder.setPrivacyOffsetY(yOffsetTop);
        mConfigBuilder.setPrivacyOffsetY_B(yOffsetBottom);
        mConfigBuilder.setPrivacyState(isDefaultChecked);
        return this;
    }

    /**
     * 设置协议fragment中相关的样式配置。
     * @param textSize 字体大小。
     * @param baseColor 描述文字的颜色。
     * @param protocolColor 协议名称文字的颜色。
     * @param protocolCenter 是否居中显示。
     * @param protocolCheckImagePath 协议复选框【选中】的图片，原生SDK格式为（例如）：R.drawable.***(图片名)。
     * @param protocolUnCheckImagePath 协议复选框【未选中】的图片，原生SDK格式为（例如）：R.drawable.***(图片名)。
     * @param checkBoxWidth 协议复选框宽度。
     * @param checkBoxHeight 协议复选框高度。
     * @param yOffsetTop 针对Y轴方向正(距离父容器顶部)向下偏移。
     * @param yOffsetBottom 针对Y轴方向负（距离父容器底部）向上偏移。
     * @param isDefaultChecked 协议复选框是否默认被选中。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setClause(int textSize, int baseColor,
                                    int protocolColor, boolean protocolCenter,
                                    String protocolCheckImagePath, String protocolUnCheckImagePath,
                                    int checkBoxWidth, int checkBoxHeight,
                                    int yOffsetTop, int yOffsetBottom,
                                    boolean isDefaultChecked){
        // Overrides the clause colors set by the other setClause overloads if it is called after
        // them.
        mConfigBuilder.setPrivacyText(textSize, baseColor, protocolColor, protocolCenter);
        mConfigBuilder.setCheckBoxImgPath(protocolCheckImagePath,
                protocolUnCheckImagePath, checkBoxWidth, checkBoxHeight);
        mConfigBuilder.setPrivacyOffsetY(yOffsetTop);
        mConfigBuilder.setPrivacyOffsetY_B(yOffsetBottom);
        mConfigBuilder.setPrivacyState(isDefaultChecked);
        return this;
    }

    /**
     * 设置协议fragment中的文字内容。
     * @param protocol1Before 协议中，第一个协议名称前面的描述文字。
     * @param clauseOneDesc 协议1对应的名称。
     * @param clauseOneLinkUrl 协议1对应的链接。
     * @param clauseTwoDesc 协议2对应的名称。
     * @param clauseTwoLinkUrl 协议2对应的链接。
     * @param protocol1After 协议中，末尾的描述文字。
     * @return 设置界面config。
     */
    public CMLoginUiConfig setClauseText(String protocol1Before, String clauseOneDesc, String clauseOneLinkUrl,
                                        String clauseTwoDesc, String clauseTwoLinkUrl, String protocol1After){
        // Writes clause names and links into the same builder the deprecated setClause uses, so
        // only the later of the two calls takes effect.
        mConfigBuilder.privacyAlignment(protocol1Before, clauseOneDesc, clauseOneLinkUrl,
                clauseTwoDesc, clauseTwoLinkUrl, protocol1After);
        return this;
    }

    /**
     * 直接传入自行创建的AuthThemeConfig配置对像，设置后优先于上面各项设置。
     * @param authThemeConfig SDK AuthThemeConfig.build()生成的配置类。
     * @return 登录页面修改样式的UiConfig对像。
     */
    public CMLoginUiConfig setAuthThemeConfig(AuthThemeConfig authThemeConfig) {
        // Once non-null, every setter above is ignored by getAuthThemeConfig. Passing null goes
        // back to the builder.
        mAuthThemeConfig = authThemeConfig;
        return this;
    }

    /**
     * 获取配置类AuthThemeConfig。
     * @return SDK AuthThemeConfig配置类。
     */
    AuthThemeConfig getAuthThemeConfig() {
        if (mAuthThemeConfig != null) {
            return mAuthThemeConfig;
        }
        // Builds a fresh config on each call from the current builder state, so setters called
        // afterwards still take effect on the next call.
        return mConfigBuilder.build();
    }

    /**
     * 获取自定义view配置类。
     * @return 自定义view配置类。
     */
    CustomViewHolder getCustomViewHolder() {
        // May return null when setCustomView was never called; callers must check.
        return mCustomViewHolder;
    }

    /**
     * 自定义view配置类。
     */
    class CustomViewHolder {
        AuthRegisterViewConfig viewConfig;
        String viewId;

        public CustomViewHolder(AuthRegisterViewConfig viewConfig, String viewId) {
            this.viewConfig = viewConfig;
            this.viewId = viewId;
        }
    }
}
