/*
 * Setters only record values under their own names, and build copies the map and view list.
 * JVerification styles its authorization page with every setting (background, navigation bar,
 * logo, privacy links), but here any setting that loginAuth does not read changes nothing on
 * screen.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for JVerification (cn.jiguang.verifysdk), the carrier's one-tap sign-in, which can't be
 * had: the look of the sign-in page, kept as set; loginAuth shows the login button's text and height,
 * the number's size and the custom views.
 */
public class JVerifyUIConfig {

    /** Each setting by its setter's name, e.g. "setNavText". */
    final Map<String, Object> settings;
    final List<View> customViews;

    private JVerifyUIConfig(Builder builder) {
        settings = new HashMap<>(builder.settings);
        customViews = new ArrayList<>(builder.customViews);
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            return put("setAuthBGImgPath", path);
        }

        public Builder setNavColor(int color) {
            return put("setNavColor", color);
        }

        public Builder setNavText(String text) {
            return put("setNavText", text);
        }

        public Builder setLogBtnText(String text) {
            return put("setLogBtnText", text);
        }

        public Builder setLogBtnImgPath(String path) {
            return put("setLogBtnImgPath", path);
        }

        public Builder setLogBtnTextSize(int size) {
            return put("setLogBtnTextSize", size);
        }

        public Builder setLogoImgPath(String path) {
            return put("setLogoImgPath", path);
        }

        public Builder setLogBtnHeight(int height) {
            return put("setLogBtnHeight", height);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("setPrivacyState", checked);
        }

        public Builder setNumberColor(int color) {
            return put("setNumberColor", color);
        }

        public Builder setNumberSize(Number size) {
            return put("setNumberSize", size);
        }

        public Builder setLogBtnTextColor(int color) {
            return put("setLogBtnTextColor", color);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("setAppPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("setAppPrivacyTwo", new String[]{name, url});
        }

        /** Adds a view to the page; a tap on it is handed to the callback. */
        public Builder addCustomView(final View view, boolean finishFlag, final JVerifyUIClickCallback callback) {
            // finishFlag is ignored here, so a tap never closes the sign-in page; in
            // JVerification, true closes it.
            if (callback != null) {
                view.setOnClickListener(v -> callback.onClicked(v.getContext(), v));
            }
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
