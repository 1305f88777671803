package main.java.com.umeng;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "java.com.umeng";

  public static final String BUILD_TYPE = "release";

  public static final boolean B_DEBUG = false;
}
