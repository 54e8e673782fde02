package com.yk.dkws;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yk.dkws";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dkws2_0_1";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "2.0.4";
}
