package com.galrovo.koreantourism;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galrovo.koreantourism";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "HuaWei";
  public static final int VERSION_CODE = 45;
  public static final String VERSION_NAME = "2.2.8";
  public static final String baseChannel = "5";
  public static final String baseH5Url = "http://www.travel-app.example/h5";
  public static final String baseUrl = "https://www.travel-app.example";
  public static final boolean showDialogFlag = true;
}
