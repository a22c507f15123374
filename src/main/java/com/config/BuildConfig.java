package com.config;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "pk.jalnonix";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BASEURL = "http://mock-api.example/";
    public static final int CACHETIME = 432000;
    public static final int LIMIT = 100;
}
