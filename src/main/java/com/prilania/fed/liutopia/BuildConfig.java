package com.prilania.fed.liutopia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prilania.fed.liutopia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 190;
  public static final String VERSION_NAME = "2.10.0";
  public static final String CODEPUSH_KEY = "YOUR_CODEPUSH_KEY";
}
