package com.allevan.android.goevent.goframework.util;

import com.allevan.android.goevent.BuildConfig;

/**
 * Build-time settings of the app.
 */
public final class Build {
    /**
     * BuildConfig.SERVER_MODE 0 selects the production servers; any other value the preprod ones.
     */
    private static final int SERVER_MODE_PRODUCTION = 0;

    private Build() {
    }

    public static boolean isServerProductionMode() {
        return BuildConfig.SERVER_MODE == SERVER_MODE_PRODUCTION;
    }
}
