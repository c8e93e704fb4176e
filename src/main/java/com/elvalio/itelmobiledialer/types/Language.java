package com.elvalio.itelmobiledialer.types;

/**
 * The app's language: the device's, English or Bangla.
 */
public enum Language {
    Device, English, Bangla
}
