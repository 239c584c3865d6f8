package com.renlano.ar.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renlano.ar.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "distribution";
  public static final int VERSION_CODE = 942;
  public static final String VERSION_NAME = "2.8";
}
