/*
 * Stand-in for the China Mobile SSO SDK's AuthThemeConfig (the carrier's one-tap login service
 * can't be reached from this host): the look of the auth page, built by its Builder. The page is
 * never shown here, so the settings are only kept, by name.
 */
package com.cmic.sso.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The look of the China Mobile auth page.
 */
public class AuthThemeConfig {

    private final Map<String, Object> values;

    private AuthThemeConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /**
     * Collects the settings; a later call for the same setting replaces the earlier value.
     */
    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setNavColor(int navColor) {
            values.put("navColor", navColor);
            return this;
        }

        public Builder setNavText(String navText) {
            values.put("navText", navText);
            return this;
        }

        public Builder setNavTextColor(int navTextColor) {
            values.put("navTextColor", navTextColor);
            return this;
        }

        public Builder setNavReturnImgPath(String navReturnImgPath) {
            values.put("navReturnImgPath", navReturnImgPath);
            return this;
        }

        public Builder setAuthNavTransparent(boolean authNavTransparent) {
            values.put("authNavTransparent", authNavTransparent);
            return this;
        }

        public Builder setAuthBGImgPath(String authBGImgPath) {
            values.put("authBGImgPath", authBGImgPath);
            return this;
        }

        public Builder setLogoImgPath(String logoImgPath) {
            values.put("logoImgPath", logoImgPath);
            return this;
        }

        public Builder setLogoWidthDip(int logoWidthDip) {
            values.put("logoWidthDip", logoWidthDip);
            return this;
        }

        public Builder setLogoHeightDip(int logoHeightDip) {
            values.put("logoHeightDip", logoHeightDip);
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            values.put("logoHidden", logoHidden);
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            values.put("logoOffsetY", logoOffsetY);
            return this;
        }

        public Builder setLogoOffsetY_B(int logoOffsetY_B) {
            values.put("logoOffsetY_B", logoOffsetY_B);
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            values.put("numberColor", numberColor);
            return this;
        }

        public Builder setNumberSize(int numberSize) {
            values.put("numberSize", numberSize);
            return this;
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            values.put("numFieldOffsetY", numFieldOffsetY);
            return this;
        }

        public Builder setNumFieldOffsetY_B(int numFieldOffsetY_B) {
            values.put("numFieldOffsetY_B", numFieldOffsetY_B);
            return this;
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            values.put("sloganTextColor", sloganTextColor);
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            values.put("sloganOffsetY", sloganOffsetY);
            return this;
        }

        public Builder setSloganOffsetY_B(int sloganOffsetY_B) {
            values.put("sloganOffsetY_B", sloganOffsetY_B);
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            values.put("logBtnText", logBtnText);
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            values.put("logBtnTextColor", logBtnTextColor);
            return this;
        }

        public Builder setLogBtnImgPath(String logBtnImgPath) {
            values.put("logBtnImgPath", logBtnImgPath);
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            values.put("logBtnOffsetY", logBtnOffsetY);
            return this;
        }

        public Builder setLogBtnOffsetY_B(int logBtnOffsetY_B) {
            values.put("logBtnOffsetY_B", logBtnOffsetY_B);
            return this;
        }

        public Builder setSwitchAccTextColor(int switchAccTextColor) {
            values.put("switchAccTextColor", switchAccTextColor);
            return this;
        }

        public Builder setSwitchAccHidden(boolean switchAccHidden) {
            values.put("switchAccHidden", switchAccHidden);
            return this;
        }

        public Builder setSwitchOffsetY(int switchOffsetY) {
            values.put("switchOffsetY", switchOffsetY);
            return this;
        }

        public Builder setSwitchOffsetY_B(int switchOffsetY_B) {
            values.put("switchOffsetY_B", switchOffsetY_B);
            return this;
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            values.put("checkedImgPath", checkedImgPath);
            return this;
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            values.put("uncheckedImgPath", uncheckedImgPath);
            return this;
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            values.put("privacyOffsetY", privacyOffsetY);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int privacyOffsetY_B) {
            values.put("privacyOffsetY_B", privacyOffsetY_B);
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            values.put("privacyState", privacyState);
            return this;
        }

        public Builder setLogBtn(int width, int height) {
            values.put("logBtnWidth", width);
            values.put("logBtnHeight", height);
            return this;
        }

        public Builder setClauseColor(int baseColor, int clauseColor) {
            values.put("clauseBaseColor", baseColor);
            values.put("clauseColor", clauseColor);
            return this;
        }

        public Builder setClauseOne(String name, String url) {
            values.put("clauseOneName", name);
            values.put("clauseOneUrl", url);
            return this;
        }

        public Builder setClauseTwo(String name, String url) {
            values.put("clauseTwoName", name);
            values.put("clauseTwoUrl", url);
            return this;
        }

        public Builder setPrivacyText(int textSize, int baseColor, int clauseColor, boolean gravityCenter) {
            values.put("privacyTextSize", textSize);
            values.put("clauseBaseColor", baseColor);
            values.put("clauseColor", clauseColor);
            values.put("privacyGravityCenter", gravityCenter);
            return this;
        }

        public Builder setCheckBoxImgPath(String checkedImgPath, String uncheckedImgPath, int width, int height) {
            values.put("checkedImgPath", checkedImgPath);
            values.put("uncheckedImgPath", uncheckedImgPath);
            values.put("checkBoxWidth", width);
            values.put("checkBoxHeight", height);
            return this;
        }

        /**
         * The privacy line: text before, clause one (name, link), clause two (name, link), text
         * after.
         */
        public Builder privacyAlignment(String before, String clauseOneName, String clauseOneUrl,
                                        String clauseTwoName, String clauseTwoUrl, String after) {
            values.put("privacyBefore", before);
            values.put("clauseOneName", clauseOneName);
            values.put("clauseOneUrl", clauseOneUrl);
            values.put("clauseTwoName", clauseTwoName);
            values.put("clauseTwoUrl", clauseTwoUrl);
            values.put("privacyAfter", after);
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(values);
        }
    }
}
