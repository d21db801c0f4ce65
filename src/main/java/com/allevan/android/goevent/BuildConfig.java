package com.allevan.android.goevent;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.allevan.android.roskilde";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 145;
    public static final String VERSION_NAME = "10.1.1";
    public static final String SPOTFIY_AUTH_REDIRECT_URI = "spotify-roskildefestival-2020://";
    public static final String[] LANGUAGE_CODE = {"en"};
    public static final int SERVER_MODE = 0;
    public static final boolean IS_DEBUG = false;
    public static final boolean IS_RELEASE = true;
}
