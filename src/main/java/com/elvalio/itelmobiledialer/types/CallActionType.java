package com.elvalio.itelmobiledialer.types;

/**
 * How the call actions of a contact row are shown.
 */
public enum CallActionType {
    BOTH_SINGLE_BUTTON
}
