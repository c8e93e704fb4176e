/*
 * Schema version passed to WSSDatabase's @Database annotation.
 */
package com.elvalio.itelmobiledialer.imbackend.database;

public class WssDatabaseDefaults {
    public static final int CURRENT_VERSION = 3;
}
