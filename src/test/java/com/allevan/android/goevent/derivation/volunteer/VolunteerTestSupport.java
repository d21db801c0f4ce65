/*
 * Shared fixtures for the volunteer tests. startServer starts the stub login server with two
 * accounts and writes the server URL, API key and screen texts into the app's texts table. waitFor
 * pumps the main looper until an asynchronous answer has been applied.
 */
package com.allevan.android.goevent.derivation.volunteer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.allevan.android.goevent.derivation.volunteer.server.VolunteerLoginServer;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;

import java.util.function.BooleanSupplier;

/** The stub login server with two volunteers of different roles, and the texts the screens read. */
final class VolunteerTestSupport {
    static final String API_KEY = "test-key";
    static final String LEADER = "leader@example.org";
    static final String FESTIVAL = "festival@example.org";
    static final String PASSWORD = "secret1";

    static VolunteerLoginServer startServer(Context context) throws Exception {
        VolunteerLoginServer server = new VolunteerLoginServer(API_KEY);
        // Role numbers 186 and 300 make the two accounts a leader and a festival volunteer.
        server.addVolunteer(LEADER, PASSWORD, "Lea Leader", 186, "Team leader", "Bars");
        server.addVolunteer(FESTIVAL, PASSWORD, "Finn Festival", 300, "Volunteer", "Camping");
        server.start();
        putText(context, 600102, 0, server.getUrl());
        putText(context, 600103, 0, API_KEY);
        putText(context, 600004, 0, "600005");
        putText(context, 600005, 4, "<p>Volunteer page</p>");
        for (int id : new int[]{120013, 120014, 120015, 120016, 120018, 120020}) {
            putText(context, id, 0, "text " + id);
        }
        return server;
    }

    /**
     * INSERT OR REPLACE lets a test store a new text for an id already written, such as a changed
     * URL or key.
     */
    static void putText(Context context, int id, int variant, String text) {
        GOSQLiteProvider.getInstance(context).getDatabase().execSQL(
                "INSERT OR REPLACE INTO Texts(_id, variant, text) VALUES (?, ?, ?)", new Object[]{id, variant, text});
    }

    /** Runs the main looper until the condition holds (answers arrive on okhttp's threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 400 rounds of idling and 10 ms sleeps, about four seconds, before the final
        // check.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    private VolunteerTestSupport() {
    }
}
