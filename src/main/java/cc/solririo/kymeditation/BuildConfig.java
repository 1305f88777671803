package cc.solririo.kymeditation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cc.solririo.kymeditation";
  public static final String BUILD_TYPE = "release";
  public static final boolean B_DEBUG = false;
}
