package com.selmetix.tikoplayer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.video.tiko";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tiko";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "1.3.6";
}
