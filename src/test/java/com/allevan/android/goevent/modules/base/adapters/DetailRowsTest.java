/*
 * Binds single rows of the detail-screen adapters (friends, links, tags and shows) outside any
 * screen. It then checks the bound views, the click callbacks and the favourite toggle. Each row
 * goes through the dataset setter the screens use and is bound by hand at one position, so each
 * assertion reads a real item view.
 */
package com.allevan.android.goevent.modules.base.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.GOFragment;
import com.allevan.android.goevent.goframework.manager.GOTagManager;
import com.allevan.android.goevent.goframework.model.Friend;
import com.allevan.android.goevent.goframework.model.Link;
import com.allevan.android.goevent.goframework.model.Show;
import com.allevan.android.goevent.goframework.util.GOBindRecyclerUtilKt;
import com.allevan.android.goevent.goframework.util.GOLinkRecognizer;
import com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener;
import com.allevan.android.goevent.modules.base.schedule.listener.ShowClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailRowsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    /**
     * One RecyclerView is reused for every row; each call to row replaces its adapter and data.
     */
    private final RecyclerView recycler = new RecyclerView(context);

    /** Feeds the adapter through setRecyclerDataset and binds the row at that position. */
    private View row(BaseListAdapter<?> adapter, List<?> items, int position) {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        GOBindRecyclerUtilKt.setRecyclerDataset(recycler, items);
        // The holder is created with view type 0 and bound directly, without a layout pass.
        BaseListAdapter.BindingHolder holder = adapter.createViewHolder(recycler, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Robolectric records the resource id a drawable was loaded from, which lets the test tell the
     * placeholder and star drawables apart.
     */
    private static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsBindTheirItems() {
        // A friend without an image shows the round placeholder; the views are read by child
        // position, image first and name second.
        ViewGroup friend = (ViewGroup) row(new FriendsAdapter(), Arrays.asList(new Friend("Ann", null)), 0);
        assertEquals(R.drawable.round_image_placeholder, drawableRes((ImageView) friend.getChildAt(0)));
        assertEquals("Ann", ((TextView) friend.getChildAt(1)).getText().toString());

        List<Link> opened = new ArrayList<>();
        LinkClickListener linkListener = (ctx, link) -> opened.add(link);
        Link link = new Link("https://example.org", "Web", "link_website", GOLinkRecognizer.LinkType.WEBSITE);
        TextView linkRow = (TextView) row(new LinksAdapter(linkListener), Arrays.asList(link), 0);
        // Index 0 of the compound drawables is the left one, which must be set for a link row.
        assertNotNull(linkRow.getCompoundDrawables()[0]);
        linkRow.performClick();
        assertEquals(Arrays.asList(link), opened);

        TextView tagRow = (TextView) ((ViewGroup) row(new TagsAdapter(), Arrays.asList(new GOTagManager.Tag("Rock", Color.RED)), 0)).getChildAt(1);
        assertEquals("Rock", tagRow.getText().toString());

        MatrixCursor cursor = new MatrixCursor(new String[]{"Title", "ShowPrice", "ShowDateStart", "ShowTimeStart", "ShowTimeEnd", "ShowDateEnd", "VenueId", "VenueTitle"});
        cursor.addRow(new Object[]{"Opening talk", "200 kr", "2030-07-01", "20:00", "21:30", "2030-07-01", 3, "Main Stage"});
        cursor.moveToFirst();
        // The cursor is moved to its only row before the Show is built from it, and closed
        // afterwards, since the test uses only the Show.
        List<Show> shows = Arrays.asList(new Show(cursor, 41, context));
        cursor.close();
        List<Integer> changed = new ArrayList<>();
        // The listener records the positions the adapter asks to refresh, which is how a star
        // click is seen.
        ShowsAdapter showsAdapter = new ShowsAdapter(R.layout.details_show_item, new ShowClickListener() {
            @Override public void notifyItemChanged(Integer position) { changed.add(position); }
            @Override public void startActivity(Intent intent) { }
            @Override public void startFragment(Class<? extends GOFragment> javaClass, Bundle args) { }
        });
        View showRow = row(showsAdapter, shows, 0);
        assertEquals("Main Stage", ((TextView) showRow.findViewById(R.id.venue)).getText().toString());
        assertEquals("200 kr", ((TextView) showRow.findViewById(R.id.price)).getText().toString());
        ImageView star = showRow.findViewById(R.id.favoriteStar);
        assertEquals(View.VISIBLE, star.getVisibility());
        assertEquals(R.drawable.ic_favorite_off, drawableRes(star));
        // Clicking the star toggles the favourite and asks for row 0 to be refreshed; binding the
        // same Show again then shows the filled star.
        star.performClick();
        assertEquals(Arrays.asList(0), changed);
        View rebound = row(showsAdapter, shows, 0);
        assertEquals(R.drawable.ic_favorite_on, drawableRes(rebound.findViewById(R.id.favoriteStar)));

        // The artist's events: title, time and venue, and no star without a listener.
        ViewGroup event = (ViewGroup) row(new ShowsAdapter(R.layout.details_artist_events_item, null), shows, 0);
        ViewGroup texts = (ViewGroup) event.getChildAt(0);
        // The first text ends with the start and end times joined by " - "; what comes before them
        // is not checked.
        assertTrue(((TextView) texts.getChildAt(0)).getText().toString().endsWith("20:00 - 21:30"));
        assertEquals("Opening talk", ((TextView) texts.getChildAt(1)).getText().toString());
        assertEquals("Main Stage", ((TextView) texts.getChildAt(2)).getText().toString());
        assertEquals(View.GONE, event.findViewById(R.id.favoriteStar).getVisibility());
    }

    @Test
    public void onlyColouredTagsShowTheSwatchAndGetTheWidePadding() {
        // The two tags differ only in colour, RED against TRANSPARENT, so the visibility and
        // padding checks isolate the colour's effect.
        List<GOTagManager.Tag> tags = Arrays.asList(new GOTagManager.Tag("Rock", Color.RED), new GOTagManager.Tag("Talk", Color.TRANSPARENT));
        // Each tag gets its own adapter and holder, so both rows can still be inspected after the
        // second binding.
        View coloured = row(new TagsAdapter(), tags, 0);
        View plain = row(new TagsAdapter(), tags, 1);
        int wide = context.getResources().getDimensionPixelSize(R.dimen.details_padding);
        int narrow = context.getResources().getDimensionPixelSize(R.dimen.details_show_tag);

        assertEquals(View.VISIBLE, coloured.findViewById(R.id.tag).getVisibility());
        assertEquals(Color.RED, ((ColorDrawable) coloured.findViewById(R.id.tag).getBackground()).getColor());
        assertEquals(wide, coloured.getPaddingStart());
        assertEquals(wide, coloured.getPaddingEnd());

        assertEquals(View.GONE, plain.findViewById(R.id.tag).getVisibility());
        assertEquals(narrow, plain.getPaddingStart());
        assertEquals(narrow, plain.getPaddingEnd());
        // The two dimensions must differ, or the padding checks could not tell the two cases
        // apart.
        assertTrue(wide != narrow);
    }
}
