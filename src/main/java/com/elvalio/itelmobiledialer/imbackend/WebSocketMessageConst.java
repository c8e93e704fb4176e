/*
 * Shared sentinels and status codes; the not-found marker is -111 in both int and long form,
 * distinct from -1.
 */
package com.elvalio.itelmobiledialer.imbackend;

public class WebSocketMessageConst {
    public static final long CONST_NOT_FOUND_SEEN = -1;
    public static final long CONST_NOT_FOUND_L = -111;
    public static final int CONST_NOT_FOUND = -111;
    public static final int CONST_NOT_APPLICABLE = -1;
    public static final int CONST_200_OK = 200;
    public static final int CONST_404_NOT_FOUND = 404;
}
