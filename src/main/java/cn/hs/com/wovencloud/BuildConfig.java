package cn.hs.com.wovencloud;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "cn.hs.com.wovencloud";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Anzhi";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "1.4.1";
}
