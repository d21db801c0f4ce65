package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

/**
 * Feature switches of the app: bool resources looked up by name.
 */
public class GOConfigManager {
    private final Context context;

    private GOConfigManager(Context context) {
        this.context = context;
    }

    public static GOConfigManager from(Context context) {
        return new GOConfigManager(context);
    }

    /** The bool resource named {@code key}, false when there is none. */
    public boolean getBoolean(String key) {
        int id = context.getResources().getIdentifier(key, "bool", context.getPackageName());
        return id != 0 && context.getResources().getBoolean(id);
    }
}
