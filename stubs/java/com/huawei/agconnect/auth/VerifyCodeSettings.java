package com.huawei.agconnect.auth;

import java.util.Locale;

/** Stand-in for AppGallery Connect Auth's code request settings (see AGConnectAuth). */
public class VerifyCodeSettings {

    public final int action;
    public final int sendInterval;
    public final Locale locale;

    private VerifyCodeSettings(Builder builder) {
        this.action = builder.action;
        this.sendInterval = builder.sendInterval;
        this.locale = builder.locale;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int action;
        private int sendInterval;
        private Locale locale;

        public Builder action(int action) {
            this.action = action;
            return this;
        }

        public Builder sendInterval(int sendInterval) {
            this.sendInterval = sendInterval;
            return this;
        }

        public Builder locale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public VerifyCodeSettings build() {
            return new VerifyCodeSettings(this);
        }
    }
}
