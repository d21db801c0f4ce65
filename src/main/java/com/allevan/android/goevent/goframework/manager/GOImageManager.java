package com.allevan.android.goevent.goframework.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Design images of the app: drawable resources looked up by name.
 */
public class GOImageManager {
    private final Context context;

    private GOImageManager(Context context) {
        this.context = context;
    }

    public static GOImageManager from(Context context) {
        return new GOImageManager(context);
    }

    /** The drawable resource named {@code name}, null when there is none. */
    public Drawable getDesignDrawable(String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? ContextCompat.getDrawable(context, id) : null;
    }
}
