package com.allevan.android.goevent.gcframework.sqlite;

import android.database.Cursor;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the current row of a cursor by column name. A column the query does not return, or a
 * NULL value, gives the getter's default.
 */
public class GCCursor {

    /** Dates are stored as text in this form, e.g. 2020-07-04. */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /** Returns 0 when the column is absent or NULL. */
    public static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }

    /** Returns null when the column is absent or NULL. */
    @Nullable
    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    /** Returns null when the column is absent or NULL. */
    @Nullable
    public static Double getDouble(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    /**
     * Parses a DATE_FORMAT text (midnight of that day, local time). Returns null when the column
     * is absent, NULL or not such a date.
     */
    @Nullable
    public static Date getDate(Cursor cursor, String column) {
        String value = getString(cursor, column);
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
