package com.dalnotra.kotlin;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.dalnotra.kotlin";

  public static final String BUILD_TYPE = "release";

  public static final boolean IS_DEBUG = false;
}
