package com.elvalio.itelmobiledialer.types;

/**
 * The dashboard's tabs, in the order they are listed.
 */
public enum DashboardTab {
    DIALPAD, CALL, CONTACT, CHAT, MORE
}
