package curs.auto.examen.com.autocurs;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "curs.auto.examen.com.autocurs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "full";
  public static final int VERSION_CODE = 153;
  public static final String VERSION_NAME = "1.3.34";
  public static final String BASE_URL = "https://api.example";
}
