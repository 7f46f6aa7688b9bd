// Stand-in for the channel's SDK (com.tencent.ysdk), which no registry serves: only what the adapter calls.
package com.tencent.ysdk.framework.login;

/**
 * How the login UI behaves; the stand-in shows no UI and only keeps it.
 */
public class YsdkLoginConfig {
    public enum YsdkLoginUiOrientation { PORTRAIT }

    public boolean autoLogin;
    public boolean skipAntiAddiction;
    public boolean antiAddictionDialog;
    public boolean showCloseButton;
    public boolean showLoginFailToast;
    public YsdkLoginUiOrientation orientation;

    public static class Builder {
        private final YsdkLoginConfig config = new YsdkLoginConfig();

        public Builder configYsdkAutoLogin(boolean on) {
            config.autoLogin = on;
            return this;
        }

        public Builder configSkipYsdkAntiAddiction(boolean on) {
            config.skipAntiAddiction = on;
            return this;
        }

        public Builder configYsdkAntiAddictionDialog(boolean on) {
            config.antiAddictionDialog = on;
            return this;
        }

        public Builder configShowCloseButton(boolean on) {
            config.showCloseButton = on;
            return this;
        }

        public Builder configShowLoginFailToast(boolean on) {
            config.showLoginFailToast = on;
            return this;
        }

        public Builder configLoginUiOrientation(YsdkLoginUiOrientation orientation) {
            config.orientation = orientation;
            return this;
        }

        public YsdkLoginConfig create() {
            return config;
        }
    }
}
