package com.solnetro.base.callrtc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.alaap.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "alaap";
}
