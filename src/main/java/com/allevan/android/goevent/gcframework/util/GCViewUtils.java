/*
 * Static view helper: setBackground passes the drawable straight to View.setBackground, and the
 * private constructor prevents instances.
 */
package com.allevan.android.goevent.gcframework.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class GCViewUtils {
    private GCViewUtils() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
