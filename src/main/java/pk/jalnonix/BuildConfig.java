package pk.jalnonix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pk.jalnonix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Primary";
  public static final int VERSION_CODE = 124;
  public static final String VERSION_NAME = "6.21";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String BASE_URL = "https://mobapp.travel-booking.example/rest/app/";
  public static final String BASE_URL_BUS = "https://mobapp.travel-booking.example/demo/rest/bus/";
}
