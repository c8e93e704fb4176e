/*
 * Same four mutable fields, which stay null and 0 until assigned.
 */
package com.elvalio.itelmobiledialer.apprtc;

public final class CallServerSettings {
    public String host;
    public int port;
    public String username;
    public String credential;
}
