/*
 * Finds the schedule SQLite file with the highest number in the app's files directory, or creates
 * a number-0 file from the raw schema when none matches, and keeps one read-write connection to
 * it. getInstance keeps one provider per application context. getDatabase rescans the directory on
 * every call and swaps the connection when a newer file has appeared; being synchronized, it
 * closes the old connection and opens the new one as one step.
 */
package com.allevan.android.goevent.goframework.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gives the schedule database: the newest schedule_<n>.sqlite in the app's files. When there is
 * none, an empty one is created from the shipped schema (res/raw/schedule_schema.sql).
 */
public class GOSQLiteProvider {

    private static GOSQLiteProvider instance;

    private final Context context;
    private File openedFile;
    private SQLiteDatabase database;

    private GOSQLiteProvider(Context context) {
        this.context = context;
    }

    /** One provider per application; a new application context gets a new provider. */
    public static synchronized GOSQLiteProvider getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new GOSQLiteProvider(appContext);
        }
        return instance;
    }

    /** Opens the newest schedule file, closing an older one that was open before. */
    public synchronized SQLiteDatabase getDatabase() {
        File newest = findNewestScheduleFile();
        if (newest == null) {
            newest = createEmptySchedule();
        }
        // Reopens when nothing is open, the connection was closed, or a newer file appeared. For
        // example, schedule_3 is open and schedule_5 arrives: the schedule_3 connection is closed,
        // and a caller still holding it now has a closed database.
        if (database == null || !database.isOpen() || !newest.equals(openedFile)) {
            if (database != null && database.isOpen()) {
                database.close();
            }
            database = SQLiteDatabase.openDatabase(newest.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            openedFile = newest;
        }
        return database;
    }

    private File findNewestScheduleFile() {
        File[] files = context.getFilesDir().listFiles();
        if (files == null) {
            return null;
        }
        // Only names matching the schedule pattern are ranked, by the first run of digits compared
        // as a number, so 12 beats 7. A digit run too long for a long makes parseLong throw
        // NumberFormatException.
        Pattern pattern = Pattern.compile(GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLITE);
        Pattern number = Pattern.compile("\\d+");
        File newest = null;
        long newestVersion = -1;
        for (File file : files) {
            if (!file.isFile() || !pattern.matcher(file.getName()).matches()) {
                continue;
            }
            Matcher matcher = number.matcher(file.getName());
            if (matcher.find()) {
                long version = Long.parseLong(matcher.group());
                // With equal numbers the file listed first wins, and listFiles gives no fixed
                // order.
                if (version > newestVersion) {
                    newestVersion = version;
                    newest = file;
                }
            }
        }
        return newest;
    }

    private File createEmptySchedule() {
        // The new file has number 0, so any file found later with a higher number takes over at
        // the next getDatabase call.
        File file = new File(context.getFilesDir(), String.format(Locale.US, GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLIT_FORMAT, 0));
        // The schema is read first, so a schema that cannot be read leaves no empty file behind.
        String schema = readSchema();
        SQLiteDatabase created = SQLiteDatabase.openOrCreateDatabase(file, null);
        created.beginTransaction();
        try {
            // Statements are cut at every ';', so the schema may use ';' only between statements.
            // If one fails, the transaction rolls back and the exception propagates, leaving the
            // created file without tables.
            for (String statement : schema.split(";")) {
                if (!statement.trim().isEmpty()) {
                    created.execSQL(statement);
                }
            }
            created.setTransactionSuccessful();
        } finally {
            created.endTransaction();
            created.close();
        }
        return file;
    }

    private String readSchema() {
        try (InputStream input = context.getResources().openRawResource(R.raw.schedule_schema)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the schedule schema", e);
        }
    }
}
