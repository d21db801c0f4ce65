package com.allevan.android.goevent.goframework.manager;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;

import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;

/**
 * Texts of the app, read from the table Texts of the schedule database (one row per id and
 * variant: 0 the raw value, 5 a title, 4 HTML content).
 */
public class GOTextManager {
    private final Context context;

    private GOTextManager(Context context) {
        this.context = context;
    }

    public static GOTextManager from(Context context) {
        return new GOTextManager(context);
    }

    /**
     * The raw value (variant 0) of text {@code id}, or null when there is none.
     */
    public String getString(int id) {
        return lookup(id, 0, context);
    }

    /**
     * Variant {@code variant} of text {@code id}, or "" when there is none: its callers split it
     * or hand it to Html.fromHtml, and drop the items whose title is empty.
     */
    public String getString(int id, int variant, Context context) {
        String text = lookup(id, variant, context != null ? context : this.context);
        return text != null ? text : "";
    }

    private static String lookup(int id, int variant, Context context) {
        if (context == null) {
            return null;
        }
        Cursor cursor = GOSQLiteProvider.getInstance(context).getDatabase().rawQuery(
                "SELECT text FROM Texts WHERE _id = ? AND variant = ?",
                new String[]{String.valueOf(id), String.valueOf(variant)});
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        // Ids of Android string resources (R.string.*, whose top byte is the package) fall back
        // to the resource; an id that is no resource has no text.
        try {
            if ((id >>> 24) != 0 && "string".equals(context.getResources().getResourceTypeName(id))) {
                return context.getString(id);
            }
        } catch (Resources.NotFoundException e) {
            return null;
        }
        return null;
    }
}
