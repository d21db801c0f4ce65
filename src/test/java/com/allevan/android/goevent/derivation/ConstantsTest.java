/*
 * Exercises shared constants and small lookup helpers. The sort modes' ORDER BY fragments run
 * against a real in-memory SQLite table, and the notification channels are read back from the
 * NotificationManager. Base types are mapped to and from their names, and web-service paths and
 * durations are checked against the build's values.
 */
package com.allevan.android.goevent.derivation;

import static org.junit.Assert.*;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.allevan.android.goevent.derivation.Constants.DiscoverSortMode;
import com.allevan.android.goevent.goframework.util.GOUtils;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    /**
     * Appends the mode's sort order straight after ORDER BY and collects the Title column in
     * result order; try-with-resources closes the cursor before the list is returned.
     */
    private static List<String> sorted(SQLiteDatabase db, DiscoverSortMode mode) {
        List<String> titles = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT Title FROM Artists ORDER BY " + mode.getRequestSortOrder(), null)) {
            while (cursor.moveToNext()) titles.add(cursor.getString(0));
        }
        return titles;
    }

    @Test
    public void sortModesOrderRowsOnSQLite() {
        // SQLiteDatabase.create(null) gives an in-memory database that lives only for this test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Artists (Title TEXT, TitleOrder TEXT, SortOrder INTEGER)");
        // Two rows have a null SortOrder and two have a number, so the headliner modes show Dog
        // (1) and Cat (2) first, in ascending order, followed by the null rows.
        for (Object[] row : new Object[][]{{"Bee", "bee", null}, {"Ant", "ant", null}, {"Cat", "cat", 2}, {"Dog", "dog", 1}}) {
            db.execSQL("INSERT INTO Artists VALUES (?, ?, ?)", row);
        }
        assertEquals(Arrays.asList("Ant", "Bee", "Cat", "Dog"), sorted(db, DiscoverSortMode.Alphabetical));
        assertEquals(Arrays.asList("Dog", "Cat", "Ant", "Bee"), sorted(db, DiscoverSortMode.HeadlinersThenAlphabetical));
        // The random tail can come back in either order, so the first two places are compared as a
        // list and the rest as a set.
        List<String> headlinersThenRandom = sorted(db, DiscoverSortMode.HeadlinersThenRandom);
        assertEquals(Arrays.asList("Dog", "Cat"), headlinersThenRandom.subList(0, 2));
        assertEquals(new HashSet<>(Arrays.asList("Ant", "Bee")), new HashSet<>(headlinersThenRandom.subList(2, 4)));
        // Random is checked only for returning each of the four rows once.
        assertEquals(4, new HashSet<>(sorted(db, DiscoverSortMode.Random)).size());

        assertEquals(DiscoverSortMode.HeadlinersThenRandom,
                DiscoverSortMode.Companion.fromString("headliners_then_random", DiscoverSortMode.Random));
        // fromString matches the lower-case, underscored form; the enum's own name is not
        // recognised and falls back to the given default.
        assertEquals(DiscoverSortMode.Random,
                DiscoverSortMode.Companion.fromString("HeadlinersThenRandom", DiscoverSortMode.Random));
    }

    @Test
    public void channelsAreRegisteredWithTheirSound() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel id is the Constants class name followed by the channel name, so the Audio
        // channel's id ends in ".Audio".
        String audio = Constants.Channel.Audio.getChannelId(context);
        assertEquals(Constants.class.getName() + ".Audio", audio);
        NotificationChannel audioChannel = manager.getNotificationChannel(audio);
        assertNull(audioChannel.getSound());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, audioChannel.getImportance());
        NotificationChannel reminder = manager.getNotificationChannel(Constants.Channel.Reminder.getChannelId(context));
        assertNotNull(reminder.getSound());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, reminder.getImportance());
    }

    @Test
    public void typesAndNamesMapBothWays() {
        assertEquals("date", GOUtils.getNameForType(GOUtils.BaseType.DATE));
        assertEquals("dates", GOUtils.getPluralNameForType(GOUtils.BaseType.DATE));
        assertEquals(GOUtils.BaseType.DATE, GOUtils.getTypeForName("date"));
        assertEquals(GOUtils.BaseType.VENUE, GOUtils.getTypeForName("venue"));
        assertEquals(GOUtils.BaseType.AD, GOUtils.getTypeForName("allevanAd"));
        // A name that maps to no type falls back to EVENT, while LIVENATION_AD maps to no name at
        // all.
        assertEquals(GOUtils.BaseType.EVENT, GOUtils.getTypeForName("unknown"));
        assertNull(GOUtils.getNameForType(GOUtils.BaseType.LIVENATION_AD));
    }

    @Test
    public void webServicePathsFollowTheServerMode() {
        // The name the format produces for 12 must satisfy the matching pattern, while
        // "schedule_.sqlite" must not.
        String file = String.format(Locale.US, GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLIT_FORMAT, 12);
        assertTrue(file.matches(GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLITE));
        assertFalse("schedule_.sqlite".matches(GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLITE));
        // BuildConfig.SERVER_MODE 0: production hosts.
        assertTrue(GOWebServiceUtils.PUSH_API_REGISTER_PATH.startsWith("https://api2."));
        assertEquals(2000L, Constants.Companion.getSPLASHSCREEN_DURATION());
    }
}
