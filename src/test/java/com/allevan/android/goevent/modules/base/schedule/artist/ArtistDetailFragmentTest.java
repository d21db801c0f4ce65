/*
 * Drives the artist detail screen end to end under Robolectric against a real schedule database.
 * The @Before method fills in tags, one artist, venues, shows, an event and friends' favourites.
 * open() then starts the fragment in a modal GOFragmentActivity and returns its data binding,
 * which the tests read directly and through helpers that collect visible texts, star icons,
 * started intents and recorded analytics. Favourites written by clicks are checked through
 * GOFavoriteManager and by reopening the screen, so the steps inside a test depend on their order.
 */
package com.allevan.android.goevent.modules.base.schedule.artist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.databinding.ArtistDetailsViewBinding;
import com.allevan.android.goevent.derivation.FeatureHelper;
import com.allevan.android.goevent.goframework.GOFragmentActivity;
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager;
import com.allevan.android.goevent.goframework.manager.GOFavoriteManager;
import com.allevan.android.goevent.goframework.metrics.GOMetrics;
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;
import com.allevan.android.goevent.goframework.util.GOUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArtistDetailFragmentTest {
    /**
     * One id ties the artist row, its shows' object_id, the Performances row and the friends'
     * "2:7" entries together. Changing it also changes the screen path asserted as ".../artist/7".
     */
    private static final int ARTIST = 7;
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Kept after setup because showsWithoutIdOrRefDateAreDropped adds further rows to the same
     * database.
     */
    private SQLiteDatabase db;

    @Before
    public void scheduleDatabase() {
        // Made empty from the shipped schema, then filled as a schedule download would be.
        db = GOSQLiteProvider.getInstance(context).getDatabase();
        // Tag 2 has a NULL colour and is still counted in the tags list, so a missing colour does
        // not drop a tag.
        db.execSQL("INSERT INTO Tags (_id, name, color) VALUES (1, 'Rock', '#C62828'), (2, 'Outdoor', NULL)");
        // The tags column lists ids separated by commas, here giving two tag rows. The description
        // is bound as a parameter, so its HTML quotes need no escaping. Of the three links, the
        // first two feed the links list and the third feeds the listen button.
        db.execSQL("INSERT INTO Artists (_id, title, subtitle, style, country, description, photo_credit, tags, link1, link2, link3)"
                + " VALUES (?, 'The Band', 'Live', 'Punk', 'DK', ?, 'Jane Doe', '1,2', 'https://band.example',"
                + " 'https://www.facebook.com/theband', 'https://open.spotify.com/artist/1')",
                new Object[]{ARTIST, "<p>Read <a href=\"https://band.example/story\">the story</a>.</p>"});
        // These coordinates come back in the map intent printed with six decimals, for example
        // 55.6 as "55.600000".
        db.execSQL("INSERT INTO Venues (_id, title, gps_latitude, gps_longitude) VALUES (1, 'Orange Stage', 55.6, 12.07), (2, 'Arena', 55.61, 12.08)");
        String show = "INSERT INTO Shows (_id, object_type, object_id, venue_id, price, ref_date, date_start, time_start, sort_order, tags, date_end, time_end)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // Show 10 carries a price, tag 1 and an end time. Its row therefore reads as a time range
        // followed by venue, tag name and price, and with sort_order 1 it comes first.
        db.execSQL(show, new Object[]{10, 2, ARTIST, 1, "Free", "2026-07-01", "2026-07-01", "21:00", 1, "1", "2026-07-01", "22:30"});
        // Show 11 has no price, tags or end time, and with sort_order 2 it becomes the second row.
        db.execSQL(show, new Object[]{11, 2, ARTIST, 2, null, "2026-07-02", "2026-07-02", "23:30", 2, null, null, null});
        // With sort_order 0 it would sort first if kept, so row 0 being show 10 also shows that it
        // was left out rather than reordered.
        db.execSQL(show, new Object[]{12, 2, ARTIST, 2, null, null, "2026-07-03", "20:00", 0, null, null, null});
        // This show points at event 20 (object_type 0), not at the artist. It reaches this screen
        // only through the Performances row below.
        db.execSQL(show, new Object[]{30, 0, 20, 2, null, "2026-06-30", "2026-06-30", "18:00", 0, null, null, null});
        db.execSQL("INSERT INTO Events (_id, title) VALUES (20, 'Opening Party')");
        // Links the artist to show 30, which fills the events list. That row's star is stored as
        // SHOW 30.
        db.execSQL("INSERT INTO Performances (artist_id, show_id) VALUES (?, 30)", new Object[]{ARTIST});
        // Friend entries are "type:id" strings. One friend favourited only show 10 ("1:10"), so
        // only the two friends holding "2:7" count for this artist.
        new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).edit().putString(GOUtils.getFiendsFavoritePrefsKey(),
                "[{\"name\": \"Ann\", \"picture\": \"ann\", \"favorites\": [\"2:7\"]},"
                        + " {\"name\": \"Bo\", \"favorites\": [\"1:10\"]}, {\"name\": \"Cy\", \"favorites\": [\"0:20\", \"2:7\"]}]").commit();
    }

    /**
     * Each call starts a fresh activity and fragment, so a second call reads the stored state
     * again rather than reusing the views.
     */
    private ArtistDetailsViewBinding open(int artistId) {
        Bundle args = new Bundle();
        args.putInt("com.allevan.android.goevent.extra.GOEVENT_ID", artistId);
        GOFragmentActivity activity = Robolectric.buildActivity(GOFragmentActivity.class,
                FeatureHelper.INSTANCE.createModalFragmentActivity(context, ArtistDetailFragment.class, args)).setup().get();
        // Runs work posted to the main looper during setup, so the bindings are filled before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, whether it is GONE or INVISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Recurses depth first, so a parent's text comes before its children's, in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static View row(RecyclerView recycler, int position) {
        // Returns the view holder only for rows that have been laid out; otherwise the call yields
        // null and this line throws. The tests use only positions 0 and 1.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int starOf(ImageView star) {
        // The shadow keeps the resource id the drawable was inflated from, so icons can be
        // compared with R.drawable ids.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    private Intent nextStarted() {
        // Each call takes the oldest intent not yet read, so the order of clicks decides which
        // intent each call returns.
        return shadowOf(context).getNextStartedActivity();
    }

    /**
     * Walks all recorded events and keeps the last match. With no match it returns null, and the
     * caller's getValues() then throws.
     */
    private static GOMetrics lastMetric(String name) {
        GOMetrics found = null;
        for (GOMetrics metric : GOAnalyticsManager.Companion.lastEvents()) {
            if (metric.getName().equals(name)) {
                found = metric;
            }
        }
        return found;
    }

    @Test
    public void artistScreenShowsTheArtistAndActsOnIt() {
        ArtistDetailsViewBinding binding = open(ARTIST);
        View root = binding.getRoot();
        assertEquals("/schedule/detail/artist/7", lastMetric("screen_view").getValues().get("view"));
        assertEquals("The Band", lastMetric("artist_details").getValues().get("title"));

        List<String> shown = texts(root);
        assertEquals("The Band", binding.title.getText().toString());
        // The photo credit is shown with a prefix sign and a space, and the third link's label
        // appears as the listen button's text.
        for (String text : new String[]{"Live", "Punk", "DK", "\u00A9 Jane Doe", "Rock", "Outdoor", "Orange Stage", "Free", "Arena", "Ann", "Cy", "Spotify"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // This friend's only favourite is show 10, so the friend is not listed for the artist.
        assertFalse(shown.contains("Bo"));
        assertEquals(2, binding.tagsRecycler.getAdapter().getItemCount());
        // Show 12 has no RefDate: two shows of three, by sort_order.
        assertEquals(2, binding.showsRecycler.getAdapter().getItemCount());
        // Texts in layout order: time range, venue, the name of the show's tag "1", and price.
        assertEquals(List.of("Wed 1 Jul, 21:00 - 22:30", "Orange Stage", "Rock", "Free"), texts(row(binding.showsRecycler, 0)));
        assertTrue(texts(row(binding.eventsRecycler, 0)).contains("Opening Party"));
        // The event appears only through the Performances link, even though show 30 belongs to
        // event 20.
        assertEquals(1, binding.eventsRecycler.getAdapter().getItemCount());
        assertEquals(2, binding.friendsRecycler.getAdapter().getItemCount());
        // The website and Facebook; the Spotify link is the listen button.
        assertEquals(2, binding.linksRecycler.getAdapter().getItemCount());

        // The description's link opens its URL.
        Spanned description = (Spanned) binding.descriptionTextView.getText();
        // The HTML is rendered, so tags vanish and the trailing paragraph whitespace is trimmed
        // off.
        assertEquals("Read the story.", description.toString().trim());
        ClickableSpan[] spans = description.getSpans(0, description.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // Calls the span directly instead of simulating a touch at its position.
        spans[0].onClick(binding.descriptionTextView);
        Intent story = nextStarted();
        assertEquals(Intent.ACTION_VIEW, story.getAction());
        assertEquals("https://band.example/story", story.getDataString());

        // The artist's star: icon and storage follow.
        assertEquals(R.drawable.ic_favorite_off, starOf(binding.favoriteStar));
        binding.favoriteStar.performClick();
        assertEquals(R.drawable.ic_favorite_on, starOf(binding.favoriteStar));
        // The header star is stored under ARTIST with the artist id.
        assertTrue(GOFavoriteManager.from(context).isFavorite(GOUtils.BaseType.ARTIST, ARTIST));

        // The first show's star changes its row.
        ImageView showStar = row(binding.showsRecycler, 0).findViewById(R.id.favoriteStar);
        assertEquals(R.drawable.ic_favorite_off, starOf(showStar));
        showStar.performClick();
        // The row is updated through the adapter, so the looper must run before the row is looked
        // up again.
        shadowOf(Looper.getMainLooper()).idle();
        // Fetched again because the adapter may have rebound the row to a different view holder.
        showStar = row(binding.showsRecycler, 0).findViewById(R.id.favoriteStar);
        assertEquals(R.drawable.ic_favorite_on, starOf(showStar));
        // The second show's star stays off, since favourites are kept per show id.
        assertEquals(R.drawable.ic_favorite_off, starOf(row(binding.showsRecycler, 1).findViewById(R.id.favoriteStar)));
        // An event row's star changes its own row, on and off again.
        ImageView eventStar = row(binding.eventsRecycler, 0).findViewById(R.id.favoriteStar);
        // Two clicks expect on and then off. After each one the stored state is checked under SHOW
        // with show id 30, not event id 20.
        for (int icon : new int[]{R.drawable.ic_favorite_on, R.drawable.ic_favorite_off}) {
            eventStar.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(icon, starOf(eventStar));
            assertEquals(icon == R.drawable.ic_favorite_on, GOFavoriteManager.from(context).isFavorite(GOUtils.BaseType.SHOW, 30));
        }
        // Toggling show 30 twice leaves show 10's favourite untouched.
        assertEquals(R.drawable.ic_favorite_on, starOf(row(binding.showsRecycler, 0).findViewById(R.id.favoriteStar)));

        // A link opens its URL and is recorded.
        row(binding.linksRecycler, 0).performClick();
        assertEquals("https://band.example", nextStarted().getDataString());
        assertEquals("https://band.example", lastMetric("artist_detail_link").getValues().get("url"));

        // The venue button shows the first show's venue on a map.
        binding.showListenLayout.getChildAt(1).performClick();
        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:55.600000,12.070000?q="));
        assertTrue(map.getDataString().endsWith("(Orange%20Stage)"));

        // Sharing shows a dialog whose button sends the artist.
        binding.getListener().onArtistShare(binding.getRoot().getContext(), binding.getModel());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The send intent is started only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, a newline and the first link.
        assertEquals("The Band\nhttps://band.example", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("/schedule/detail/artist/7", lastMetric("share").getValues().get("target"));

        // Opened again, the screen keeps both favourites.
        ArtistDetailsViewBinding reopened = open(ARTIST);
        assertEquals(R.drawable.ic_favorite_on, starOf(reopened.favoriteStar));
        assertEquals(R.drawable.ic_favorite_on, starOf(row(reopened.showsRecycler, 0).findViewById(R.id.favoriteStar)));
    }

    @Test
    public void favouriteToggleIsStoredPerObject() {
        GOFavoriteManager favorites = GOFavoriteManager.from(context);
        // toggleFavorite returns the new state, here true on the first add.
        assertTrue(favorites.toggleFavorite(GOUtils.BaseType.ARTIST, ARTIST));
        // The same id under SHOW is a separate favourite.
        assertTrue(favorites.toggleFavorite(GOUtils.BaseType.SHOW, ARTIST));
        // A second toggle of the artist removes it and returns false.
        assertFalse(favorites.toggleFavorite(GOUtils.BaseType.ARTIST, ARTIST));
        // A new manager reads the same storage: only the show is left, kept encrypted.
        GOFavoriteManager again = GOFavoriteManager.from(context);
        assertFalse(again.isFavorite(GOUtils.BaseType.ARTIST, ARTIST));
        assertTrue(again.isFavorite(GOUtils.BaseType.SHOW, ARTIST));
        // The decrypted value "1:7" shows SHOW stored as 1 joined to the id with a colon. The
        // removed artist entry has gone.
        assertEquals("1:7", new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).getString(GOUtils.getFavoriteKey(), null));
        String raw = context.getSharedPreferences(GOUtils.SHARED_PREFS, 0).getString(GOUtils.getFavoriteKey(), null);
        // Read through plain SharedPreferences, the same key does not hold "1:7", so the value is
        // stored encoded.
        assertNotEquals("1:7", raw);
        // Friends: none favourited the show 11; unreadable data gives none either.
        assertNull(again.getObjectFavoritedByFriends(GOUtils.BaseType.SHOW, 11));
        // Malformed JSON under the friends key.
        new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).edit().putString(GOUtils.getFiendsFavoritePrefsKey(), "{").commit();
        // Null even for the artist that friends had favourited before the data was overwritten.
        assertNull(again.getObjectFavoritedByFriends(GOUtils.BaseType.ARTIST, ARTIST));
    }

    @Test
    public void showsWithoutIdOrRefDateAreDropped() {
        // Artist 8 has a show with id 0 and one without RefDate only.
        db.execSQL("INSERT INTO Artists (_id, title) VALUES (8, 'Solo')");
        // Only the needed columns are set; the others stay NULL.
        db.execSQL("INSERT INTO Shows (_id, object_type, object_id, venue_id, ref_date, date_start) VALUES (0, 2, 8, 1, '2026-07-01', '2026-07-01'), (13, 2, 8, 1, NULL, '2026-07-02')");
        ArtistDetailsViewBinding binding = open(8);
        // With no shows kept, the list is empty and the first-show value is null.
        assertTrue(binding.getShowList().isEmpty());
        assertNull(binding.getShow());
        // With no first show, the venue button is hidden.
        assertEquals(View.GONE, binding.showListenLayout.getChildAt(1).getVisibility());

        // An id with no artist opens an empty screen.
        ArtistDetailsViewBinding none = open(99);
        // The model is null, while the show list is empty rather than null.
        assertNull(none.getModel());
        assertTrue(none.getShowList().isEmpty());
    }
}
