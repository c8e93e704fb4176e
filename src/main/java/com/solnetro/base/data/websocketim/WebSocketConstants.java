/*
 * Connection status codes: 0 for disconnected, and HTTP-style 200, 403 and 404 for connected,
 * failed login and user not found.
 */
package com.solnetro.base.data.websocketim;

public interface WebSocketConstants {
    int CONNECTION_STATUS_DISCONNECTED = 0;
    int CONNECTION_STATUS_OK = 200;
    int CONNECTION_STATUS_LOGIN_FAILED = 403;
    int CONNECTION_STATUS_USER_NOT_FOUND = 404;
}
