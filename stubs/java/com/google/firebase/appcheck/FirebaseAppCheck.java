package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check (the attestation service cannot be had here): it keeps the
 * provider factory the app installs; no token is ever issued.
 */
public final class FirebaseAppCheck {

    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private AppCheckProviderFactory providerFactory;

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        providerFactory = factory;
    }
}
