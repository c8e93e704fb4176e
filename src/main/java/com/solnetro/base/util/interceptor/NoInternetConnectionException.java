/*
 * IOException subclass whose getMessage always returns a fixed offline message.
 */
package com.solnetro.base.util.interceptor;

import java.io.IOException;

public final class NoInternetConnectionException extends IOException {
    @Override
    public String getMessage() {
        return "You are offline";
    }
}
