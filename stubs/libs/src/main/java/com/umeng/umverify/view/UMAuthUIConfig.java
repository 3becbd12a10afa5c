// Stand-in for Umeng verify (com.umeng.umsdk:verify), which the registry doesn't serve.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/** The look of the one-key sign-in page, as named settings. */
public class UMAuthUIConfig {
    /**
     * Setters here only record values in this map; UMVerifyHelper.setAuthUIConfig ignores the
     * config and no sign-in page ever opens, so none of these settings changes anything on screen,
     * unlike the SDK, where they style its one-key sign-in page.
     */
    public final Map<String, Object> settings;

    private UMAuthUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setPageBackgroundPath(String value) { return put("PageBackgroundPath", value); }
        public Builder setPageBackgroundDrawable(Drawable value) { return put("PageBackgroundDrawable", value); }
        public Builder setLightColor(boolean value) { return put("LightColor", value); }
        public Builder setStatusBarColor(int value) { return put("StatusBarColor", value); }
        public Builder setWebViewStatusBarColor(int value) { return put("WebViewStatusBarColor", value); }
        public Builder setWebNavColor(int value) { return put("WebNavColor", value); }
        public Builder setNavColor(int value) { return put("NavColor", value); }
        public Builder setStatusBarHidden(boolean value) { return put("StatusBarHidden", value); }
        public Builder setStatusBarUIFlag(int value) { return put("StatusBarUIFlag", value); }
        public Builder setNavHidden(boolean value) { return put("NavHidden", value); }
        public Builder setWebNavReturnImgPath(String value) { return put("WebNavReturnImgPath", value); }
        public Builder setLogoImgPath(String value) { return put("LogoImgPath", value); }
        public Builder setLogoWidth(int value) { return put("LogoWidth", value); }
        public Builder setLogoHeight(int value) { return put("LogoHeight", value); }
        public Builder setLogoOffsetY(int value) { return put("LogoOffsetY", value); }
        public Builder setSloganText(String value) { return put("SloganText", value); }
        public Builder setSloganTextSize(int value) { return put("SloganTextSize", value); }
        public Builder setSloganTextColor(int value) { return put("SloganTextColor", value); }
        public Builder setSloganOffsetY(int value) { return put("SloganOffsetY", value); }
        public Builder setNumberColor(int value) { return put("NumberColor", value); }
        public Builder setNumberSize(int value) { return put("NumberSize", value); }
        public Builder setNumFieldOffsetY(int value) { return put("NumFieldOffsetY", value); }
        public Builder setAppPrivacyOne(String value, String second) { return put("AppPrivacyOne", new Object[]{value, second}); }
        public Builder setAppPrivacyTwo(String value, String second) { return put("AppPrivacyTwo", new Object[]{value, second}); }
        public Builder setAppPrivacyColor(int value, int second) { return put("AppPrivacyColor", new Object[]{value, second}); }
        public Builder setPrivacyTextSize(int value) { return put("PrivacyTextSize", value); }
        public Builder setCheckboxHidden(boolean value) { return put("CheckboxHidden", value); }
        public Builder setPrivacyState(boolean value) { return put("PrivacyState", value); }
        public Builder setPrivacyBefore(String value) { return put("PrivacyBefore", value); }
        public Builder setVendorPrivacyPrefix(String value) { return put("VendorPrivacyPrefix", value); }
        public Builder setVendorPrivacySuffix(String value) { return put("VendorPrivacySuffix", value); }
        public Builder setCheckedImgPath(String value) { return put("CheckedImgPath", value); }
        public Builder setUncheckedImgPath(String value) { return put("UncheckedImgPath", value); }
        public Builder setCheckBoxHeight(int value) { return put("CheckBoxHeight", value); }
        public Builder setCheckBoxWidth(int value) { return put("CheckBoxWidth", value); }
        public Builder setProtocolLayoutGravity(int value) { return put("ProtocolLayoutGravity", value); }
        public Builder setProtocolGravity(int value) { return put("ProtocolGravity", value); }
        public Builder setPrivacyMargin(int value) { return put("PrivacyMargin", value); }
        public Builder setPrivacyOffsetY(int value) { return put("PrivacyOffsetY", value); }
        public Builder setLogBtnToastHidden(boolean value) { return put("LogBtnToastHidden", value); }
        public Builder setLogBtnText(String value) { return put("LogBtnText", value); }
        public Builder setLogBtnBackgroundPath(String value) { return put("LogBtnBackgroundPath", value); }
        public Builder setLogBtnWidth(int value) { return put("LogBtnWidth", value); }
        public Builder setLogBtnHeight(int value) { return put("LogBtnHeight", value); }
        public Builder setLogBtnTextColor(int value) { return put("LogBtnTextColor", value); }
        public Builder setLogBtnTextSize(int value) { return put("LogBtnTextSize", value); }
        public Builder setLogBtnOffsetY(int value) { return put("LogBtnOffsetY", value); }
        public Builder setSwitchAccText(String value) { return put("SwitchAccText", value); }
        public Builder setSwitchAccTextColor(int value) { return put("SwitchAccTextColor", value); }
        public Builder setSwitchAccTextSize(int value) { return put("SwitchAccTextSize", value); }
        public Builder setSwitchOffsetY(int value) { return put("SwitchOffsetY", value); }
        public Builder setScreenOrientation(int value) { return put("ScreenOrientation", value); }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(settings);
        }
    }
}
