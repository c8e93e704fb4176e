package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check's provider factory (the attestation service cannot be had here).
 */
public interface AppCheckProviderFactory {
}
