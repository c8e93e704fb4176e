package com.elvalio.itelmobiledialer.signalling.configuration;

/**
 * Whom the app counts as its users: everyone in the phone's contacts.
 */
public enum AppUsersType {
    USE_PHONE_CONTACT
}
