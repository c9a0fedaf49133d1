package com.example.swp.suiyiliao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.example.swp.suiyiliao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yinyonghui";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "1.4.8";
}
