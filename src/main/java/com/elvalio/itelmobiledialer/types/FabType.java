package com.elvalio.itelmobiledialer.types;

/**
 * What the dashboard's floating action button opens.
 */
public enum FabType {
    NOTHING, TO_DIAL_PAD, TO_DIAL_ACTIVITY, TO_CONTACT
}
