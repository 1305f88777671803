package cc.velnomex.kymeditation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean B_DEBUG = false;
  public static final String APPLICATION_ID = "cc.velnomex.kymeditation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 2100002682;
  public static final String VERSION_NAME = "6.5.0";
}
