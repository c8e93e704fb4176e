package com.elvalio.itelmobiledialer.signalling.configuration;

/**
 * What a presence subscription names: the SIP user name alone, or the user name with the number.
 */
public enum SubscriptionType {
    ONLY_SIP_USERNAME, SIP_USERNAME_WITH_NUMBER
}
