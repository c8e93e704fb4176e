package com.elvalio.itelmobiledialer.provider;

/** Names the sign-up providers that FileApiConfig.createAuthProvider makes. */
public final class SignupProviderFactory {

    public enum ProviderTypes {
        FIREBASE_AUTH,
        HUAWEI_AUTH
    }

    private SignupProviderFactory() {
    }
}
