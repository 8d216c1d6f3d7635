package com.quaridor.health;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.france.medek";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "MedekFrance";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.6";
  // Fields from default config.
  public static final String customer_id = "MedekFrance";
}
