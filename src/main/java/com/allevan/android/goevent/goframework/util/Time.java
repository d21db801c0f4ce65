/*
 * Holds one second in milliseconds; the class has no instances.
 */
package com.allevan.android.goevent.goframework.util;

/**
 * Durations in milliseconds.
 */
public final class Time {
    public static final long GD_SECOND = 1000L;

    private Time() {
    }
}
