/*
 * Callback contract with one method for a successful response string and one for a failure
 * message, both non-null.
 */
package com.elvalio.api.fileApi;

public abstract interface ApiCallback {
    
    public abstract void onSuccess(@org.jetbrains.annotations.NotNull
    java.lang.String response);
    
    public abstract void onFailed(@org.jetbrains.annotations.NotNull
    java.lang.String errorMessage);
}
