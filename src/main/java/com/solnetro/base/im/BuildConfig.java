package com.solnetro.base.im;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alaap.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "alaap";
}
