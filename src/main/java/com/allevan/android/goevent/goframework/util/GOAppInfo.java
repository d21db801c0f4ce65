package com.allevan.android.goevent.goframework.util;

import android.content.Context;

/**
 * Facts about the running app.
 */
public final class GOAppInfo {
    private GOAppInfo() {
    }

    /**
     * The name the app shows to users: the label of the application in the manifest.
     */
    public static String getProjectName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
