package au.com.pelriro;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "uk.co.cocosa";
    public static final String APP_NAME = "cocosa";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "cocosaRC";
    public static final int VERSION_CODE = 140;
    public static final String VERSION_NAME = "2.5.6.1";
    public static final boolean IS_TEST = false;
}
