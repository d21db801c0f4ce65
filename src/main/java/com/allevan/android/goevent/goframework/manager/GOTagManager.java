package com.allevan.android.goevent.goframework.manager;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.allevan.android.goevent.derivation.Constants;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the comma-separated tag ids of a schedule row into the tags of the Tags table
 * (_id, name, color as #RRGGBB or #AARRGGBB).
 */
public class GOTagManager {

    private final Context context;

    private GOTagManager(Context context) {
        this.context = context;
    }

    public static GOTagManager from(Context context) {
        return new GOTagManager(context.getApplicationContext());
    }

    /**
     * The tags in the order of the ids. Ids that are not numbers or have no row are left out;
     * a null or empty text gives an empty list.
     */
    public List<Tag> getTags(@Nullable String tagIds) {
        List<Tag> tags = new ArrayList<>();
        if (TextUtils.isEmpty(tagIds)) {
            return tags;
        }
        for (String part : tagIds.split(Constants.GENERIC_SEPARATOR)) {
            String id = part.trim();
            if (!TextUtils.isDigitsOnly(id) || id.isEmpty()) {
                continue;
            }
            Cursor cursor = GOSQLiteProvider.getInstance(context).getDatabase()
                    .rawQuery("SELECT name, color FROM Tags WHERE _id = ?", new String[]{id});
            try {
                if (cursor.moveToFirst()) {
                    tags.add(new Tag(cursor.getString(0), parseColor(cursor.getString(1))));
                }
            } finally {
                cursor.close();
            }
        }
        return tags;
    }

    /** A missing or malformed colour is Constants.DEFAULT_TAG_COLOR (transparent). */
    private static int parseColor(@Nullable String color) {
        if (color == null) {
            return Constants.DEFAULT_TAG_COLOR;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return Constants.DEFAULT_TAG_COLOR;
        }
    }

    public static class Tag {
        public final String name;
        private final int color;

        public Tag(String name, int color) {
            this.name = name;
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }
}
