package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase Authentication's invalid-credential error (its servers cannot be had
 * here). The stand-in FirebaseAuth refuses no credential as invalid, so none is ever thrown.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String detailMessage) {
        super(detailMessage);
    }
}
