package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's sign-in result (its servers cannot be had here). The
 * stand-in FirebaseAuth never signs anyone in, so none is ever made.
 */
public interface AuthResult {
}
