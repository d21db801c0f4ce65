package com.allevan.android.goevent.gcframework.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.Nullable;

public class GCSQLiteUtils {

    private static final String TAG = "GCSQLiteUtils";

    /**
     * Runs a query without arguments. Returns null instead of throwing when the database is
     * missing or the query fails (an unknown table or column, for example).
     */
    @Nullable
    public static Cursor rawQuery(@Nullable SQLiteDatabase database, String sql) {
        if (database == null) {
            return null;
        }
        try {
            return database.rawQuery(sql, null);
        } catch (SQLException e) {
            Log.w(TAG, "Query failed: " + sql, e);
            return null;
        }
    }
}
