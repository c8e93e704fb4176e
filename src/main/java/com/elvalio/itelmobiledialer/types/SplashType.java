package com.elvalio.itelmobiledialer.types;

/**
 * Declares an enum with no constants, so null is its only possible value.
 */
public enum SplashType {
    ;
}
