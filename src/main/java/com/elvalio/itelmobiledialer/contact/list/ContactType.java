/*
 * Nine named constants for contact list categories, with no fields or behaviour.
 */
package com.elvalio.itelmobiledialer.contact.list;

public enum ContactType {
    ALL, APP, FAVORITE, BLOCKED, NOT_BLOCKED, APP_FOR_FORWARD, PBX, PBX_FROM_SERVER, DIAL_PAD
}
