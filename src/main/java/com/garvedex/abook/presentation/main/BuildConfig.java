package com.garvedex.abook.presentation.main;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
  public static final String BANER_UNIT_ID = "ca-app-pub-0000000000000000/2222222222";
  public static final String REWARDED_ADS_ID = "ca-app-pub-0000000000000000/3333333333";
  public static final String LIBRARY_PACKAGE_NAME = "com.garvedex.abook.presentation.main";
}
