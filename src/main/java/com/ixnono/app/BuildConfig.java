package com.ixnono.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixnono.app";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://platform.sample-host.example/api/";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.1.0";
}
