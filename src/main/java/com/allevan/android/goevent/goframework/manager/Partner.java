package com.allevan.android.goevent.goframework.manager;

/**
 * The music streaming partner of this app. The partner changes the artist screen (the Deezer
 * partner shows cover links); this app has no partner.
 */
public enum Partner {
    NONE, DEEZER;

    /** The partner of this build. */
    public static final Partner CURRENT = NONE;

    public static boolean isDeezer() {
        return CURRENT == DEEZER;
    }
}
