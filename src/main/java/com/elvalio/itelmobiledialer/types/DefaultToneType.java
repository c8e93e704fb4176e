package com.elvalio.itelmobiledialer.types;

/**
 * Which tone plays by default: the app's own or the system's.
 */
public enum DefaultToneType {
    APP_DEFAULT, SYSTEM
}
