package com.solnetro.base.data.api.login;

/**
 * Told how a login or password request ended: the exception when it failed on the way, and
 * whether the server accepted it.
 */
public interface PasswordListener {

    void onDone(Exception exception, boolean success);
}
