/*
 * Builds a permission name by appending a fixed suffix to the application ID.
 */
package com.allevan.android.goevent;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = BuildConfig.APPLICATION_ID + ".permission.C2D_MESSAGE";
    }
}
