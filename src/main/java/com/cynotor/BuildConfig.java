package com.cynotor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cynotor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1600909003;
  public static final String VERSION_NAME = "9.9.0";
}
