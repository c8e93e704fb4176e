package com.huawei.agconnect.auth;

/** Stand-in for AppGallery Connect Auth's phone user (see AGConnectAuth): the number and the code to register it with. */
public class PhoneUser {

    public final String countryCode;
    public final String phoneNumber;
    public final String verifyCode;

    private PhoneUser(Builder builder) {
        this.countryCode = builder.countryCode;
        this.phoneNumber = builder.phoneNumber;
        this.verifyCode = builder.verifyCode;
    }

    public static class Builder {
        private String countryCode;
        private String phoneNumber;
        private String verifyCode;

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public PhoneUser build() {
            return new PhoneUser(this);
        }
    }
}
