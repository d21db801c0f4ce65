/*
 * Tests the editorial HTML list screen and its volunteer variant under Robolectric, using texts
 * written straight into the Texts table. setUp() stores one definition text holding two lists,
 * plus the titles and HTML bodies they refer to. start() opens a fragment class for a list id in a
 * modal GOFragmentActivity. The tests then read rows through the ListView adapter, follow the
 * intents that rows start, or call filter() and read the fragment's item lists. shownHtml() starts
 * the screen an intent names and reads the HTML it renders.
 */
package com.allevan.android.goevent.modules.editorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.robolectric.RuntimeEnvironment;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.derivation.FeatureHelper;
import com.allevan.android.goevent.derivation.volunteer.VolunteerEditorialListFragment;
import com.allevan.android.goevent.goframework.GOFragmentActivity;
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager;
import com.allevan.android.goevent.goframework.metrics.GOMetrics;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;
import com.allevan.android.goevent.goframework.web.WebContentFragment;
import com.allevan.android.goevent.modules.base.settings.SettingsActivity;
import com.briterio.CoreTestSupportKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HtmlListFragmentTest {
    /**
     * Set in setUp, since text() and start() both need it.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // List 1: two sections, a bad id ("x") and an id whose title is empty (103).
        // List 2: no section, ids without any text (999, and 99999999, which is no resource either), About (1656)
        // and the settings entry.
        text(20051, 0, "Info,General|100-101-x$Help|102-103:More,104-999-99999999-1656-165");
        // Variant 5 is read as a row title and variant 4 as the page HTML, as the assertions show.
        text(100, 5, "Opening hours");
        text(100, 4, "<p>Gates open at <b>ten</b></p>");
        text(101, 5, "Tickets");
        text(101, 4, "<p>Wristbands at the entrance</p>");
        text(102, 5, "Lost and found");
        text(102, 4, "<p>Ask at the info tent</p>");
        // An empty title drops this row even though it has a body, so its body is never searched.
        text(103, 5, "");
        text(103, 4, "<p>Hidden page</p>");
        // No body yet; aboutAndSettingsEntriesOpenTheirScreens adds one before opening it.
        text(104, 5, "Food");
        text(1656, 5, "About");
        text(1656, 4, "<p>About this app</p>");
        // Variant 0 holds plain texts such as this label and the empty-search title below.
        text(139, 0, "Settings");
        text(50704, 0, "No results");
    }

    @Test
    public void listScreenShowsSectionsSearchesAndOpensContent() {
        ActivityController<GOFragmentActivity> controller = start(HtmlListFragment.class, 1);
        GOFragmentActivity activity = controller.get();
        ListView list = activity.findViewById(android.R.id.list);

        // A header shows only on a section's first row, so the second General row reads
        // ":Tickets".
        assertRows(list, "General:Opening hours", ":Tickets", "Help:Lost and found");
        List<GOMetrics> events = GOAnalyticsManager.Companion.lastEvents();
        // Compared as strings because the expected metric is a new object.
        assertEquals(GOMetrics.screenView("/schedule/htmllist/1").toString(), events.get(events.size() - 1).toString());

        TextView search = activity.findViewById(R.id.list_search);
        View empty = activity.findViewById(R.id.stateful_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Upper case matches "Tickets", so case is ignored. As the only row left, it shows its
        // section header again.
        search.setText("TICK");
        assertRows(list, "General:Tickets");
        // Matches only item 102's body, not any title.
        search.setText("info tent");
        assertRows(list, "Help:Lost and found");
        // No title or body matches, so the list hides and the empty state replaces it.
        search.setText("nothing like this");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        TextView emptyTitle = empty.findViewById(R.id.stateful_view_empty_title);
        assertEquals("No results", emptyTitle.getText().toString());
        assertTrue(emptyTitle.isShown());
        assertNotNull(((ImageView) empty.findViewById(R.id.stateful_view_empty_image)).getDrawable());
        // An empty query brings back all three items.
        search.setText("");
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        // Tapping a row opens its HTML page in a new GO screen.
        click(list, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebContentFragment.class.getName(), next.getStringExtra(GOFragmentActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals("Wristbands at the entrance", shownHtml(next));

        // Leaving the screen hides the keyboard the search field opened.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        search.requestFocus();
        imm.showSoftInput(search, 0);
        // Pausing the controller must close the keyboard that was just shown.
        controller.pause();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void aboutAndSettingsEntriesOpenTheirScreens() {
        GOFragmentActivity activity = start(HtmlListFragment.class, 2).get();
        ListView list = activity.findViewById(android.R.id.list);
        // Ids 999 and 99999999 are missing, leaving three rows.
        assertRows(list, ":Food", ":About", ":Settings");

        // No text 982735: the About entry is text 1656.
        click(list, 1);
        Intent about = shadowOf(activity).getNextStartedActivity();
        // The About id opens AboutFragment instead of WebContentFragment.
        assertEquals(AboutFragment.class.getName(), about.getStringExtra(GOFragmentActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals("About this app", shownHtml(about));

        // The settings entry starts SettingsActivity and asks for it to be shown as a modal.
        click(list, 2);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("com.allevan.android.goevent.gcframework.extra.PRESENT_AS_MODAL", false));

        // Settings, shown as a modal, lists the sign-in provider and the modules' items.
        SettingsActivity shown = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        // As a modal, the action bar shows the up arrow.
        assertTrue((shown.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(1, CoreTestSupportKt.findText(shown, "Account").size());
        assertEquals(1, CoreTestSupportKt.findText(shown, "Privacy").size());

        // Text 982735 names the About entry instead of 1656.
        text(982735, 0, "104");
        text(104, 4, "<p>Menu</p>");
        click(list, 0);
        Intent food = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutFragment.class.getName(), food.getStringExtra(GOFragmentActivity.EXTRA_FRAGMENT_CLASS));
        assertEquals("Menu", shownHtml(food));
    }

    @Test
    public void listBuildingSkipsBadIdsAndEmptyTitles() {
        // The fragment is taken straight from the activity so its item lists can be inspected.
        HtmlListFragment first = fragment(start(HtmlListFragment.class, 1));
        // "x" is skipped, 103 (empty title) is dropped; items keep their section.
        assertItems(first.getMHtmlListItems(), "General/100/Opening hours", "General/101/Tickets", "Help/102/Lost and found");

        // 999 and 99999999 have no title and are dropped; the settings entry is titled by text 139.
        HtmlListFragment second = fragment(start(HtmlListFragment.class, 2));
        // A missing section prints as "null" in the joined string. The middle field is the text
        // id.
        assertItems(second.getMHtmlListItems(), "null/104/Food", "null/1656/About", "null/165/Settings");

        // A list id past the end gives an empty list.
        HtmlListFragment missing = fragment(start(HtmlListFragment.class, 3));
        // List 3 is not in the definition text, so the list is empty rather than an error.
        assertTrue(missing.getMHtmlListItems().isEmpty());
        assertEquals(0, ((ListView) missing.requireView().findViewById(android.R.id.list)).getAdapter().getCount());

        // A web content screen without a text shows an empty page.
        assertEquals("", shownHtml(FeatureHelper.INSTANCE.createModalFragmentActivity(context, WebContentFragment.class, new Bundle())));
    }

    @Test
    public void filterMatchesTitleOrBodyIgnoringCase() {
        HtmlListFragment fragment = fragment(start(HtmlListFragment.class, 1));

        // filter() updates the filtered list directly, without the search field.
        fragment.filter("HOURS");
        assertItems(fragment.getMFilteredHtmlListItems(), "General/100/Opening hours");
        // The body is matched with its HTML tags stripped.
        fragment.filter("open at ten");
        assertItems(fragment.getMFilteredHtmlListItems(), "General/100/Opening hours");
        // Both bodies contain "at the", and the matches keep their original order.
        fragment.filter("at the");
        assertItems(fragment.getMFilteredHtmlListItems(), "General/101/Tickets", "Help/102/Lost and found");
        // Item 103 was dropped when the list was built, so its body cannot match.
        fragment.filter("Hidden");
        assertTrue(fragment.getMFilteredHtmlListItems().isEmpty());
        fragment.filter("");
        assertItems(fragment.getMFilteredHtmlListItems(), "General/100/Opening hours", "General/101/Tickets", "Help/102/Lost and found");
    }

    @Test
    public void volunteerListAlwaysShowsSearchAndFilters() {
        ActivityController<GOFragmentActivity> controller = start(VolunteerEditorialListFragment.class, 1);
        GOFragmentActivity activity = controller.get();
        ListView list = activity.findViewById(android.R.id.list);
        TextView search = activity.findViewById(R.id.list_search);

        assertEquals(View.VISIBLE, search.getVisibility());
        assertRows(list, "General:Opening hours", ":Tickets", "Help:Lost and found");
        search.setText("wristbands");
        assertRows(list, "General:Tickets");
        search.setText("nothing like this");
        // The volunteer variant shows the same empty state when nothing matches.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stateful_view).getVisibility());
        search.setText("");
        assertEquals(3, list.getAdapter().getCount());
        // Leaving the screen lets go of the list it filtered.
        controller.pause().stop().destroy();
    }

    private ActivityController<GOFragmentActivity> start(Class<?> fragment, int listId) {
        Bundle args = new Bundle();
        // Only the list id is passed; the fragment class chooses the screen.
        args.putInt(HtmlListFragment.ARGS_LIST_ID, listId);
        Intent intent = FeatureHelper.INSTANCE.createModalFragmentActivity(context, fragment, args);
        // setup() takes the activity through create, start and resume, so the list is built on
        // return.
        return Robolectric.buildActivity(GOFragmentActivity.class, intent).setup();
    }

    private static HtmlListFragment fragment(ActivityController<GOFragmentActivity> controller) {
        // Assumes the screen fragment is the first one registered.
        return (HtmlListFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** Starts the GO screen the intent names and gives the HTML it shows as text. */
    private static String shownHtml(Intent intent) {
        GOFragmentActivity activity = Robolectric.buildActivity(GOFragmentActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.html_content)).getText().toString().trim();
    }

    private static void click(ListView list, int position) {
        // Builds a fresh row view for the position and passes the position as the row id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Each row as "header:title", the header empty when hidden. */
    private static void assertRows(ListView list, String... rows) {
        ListAdapter adapter = list.getAdapter();
        assertEquals(rows.length, adapter.getCount());
        for (int i = 0; i < rows.length; i++) {
            // Asks the adapter for each row anew, so no layout pass is needed.
            View cell = adapter.getView(i, null, list);
            TextView header = cell.findViewById(R.id.go_list_cell_header);
            // A header that is not VISIBLE counts as empty text.
            String shown = (header.getVisibility() == View.VISIBLE ? header.getText() : "") + ":"
                    + ((TextView) cell.findViewById(R.id.go_list_cell_title)).getText();
            assertEquals(rows[i], shown);
        }
    }

    private static void assertItems(List<HtmlListFragment.HtmlListItem> items, String... expected) {
        assertEquals(expected.length, items.size());
        for (int i = 0; i < expected.length; i++) {
            HtmlListFragment.HtmlListItem item = items.get(i);
            assertEquals(expected[i], item.getSection() + "/" + item.getType() + "/" + item.getTitle());
        }
    }

    private void text(int id, int variant, String text) {
        // INSERT OR REPLACE lets a test overwrite a text stored earlier, as happens with text 104.
        GOSQLiteProvider.getInstance(context).getDatabase().execSQL(
                "INSERT OR REPLACE INTO Texts(_id, variant, text) VALUES (?, ?, ?)", new Object[]{id, variant, text});
    }
}
