/*
 * Checks how the generated data-binding mapper ties layouts to binding classes under Robolectric.
 * Inflating through DataBindingUtil yields the implementation class and consumes the root tag. A
 * plain inflation keeps the tag, so bind() can look the layout up later. Wrong, missing and
 * unknown tags each fail with their own exception, and BR ids convert back to their names.
 */
package com.allevan.android.goevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allevan.android.goevent.databinding.ArtistDetailsViewBinding;
import com.allevan.android.goevent.databinding.ArtistDetailsViewBindingImpl;
import com.allevan.android.goevent.databinding.DetailsTagItemBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void mapsLayoutsByTheirRootTag() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        LayoutInflater inflater = LayoutInflater.from(context);

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.artist_details_view, null, false);
        assertTrue(binding instanceof ArtistDetailsViewBindingImpl);
        ArtistDetailsViewBinding artist = (ArtistDetailsViewBinding) binding;
        assertEquals(R.id.showListenLayout, artist.showListenLayout.getId());
        // Binding clears the root's layout tag, and the binding stays reachable from the root
        // through getBinding.
        assertNull(artist.getRoot().getTag());
        assertSame(binding, DataBindingUtil.getBinding(artist.getRoot()));
        // Pending bindings are run first, so the visibility and text checks below see the bound
        // state rather than the inflated defaults.
        artist.executePendingBindings();
        // No favourite button unless asked for; no model leaves the title empty.
        assertEquals(View.GONE, artist.favoriteStar.getVisibility());
        assertEquals("", artist.title.getText().toString());

        // A plain inflation keeps the root tag, from which bind() finds the layout.
        View tagRow = inflater.inflate(R.layout.details_tag_item, null);
        assertTrue(DataBindingUtil.bind(tagRow) instanceof DetailsTagItemBindingImpl);

        // A bare FrameLayout carries only the tag the test sets on it, which drives three failure
        // cases: another layout's tag, no tag, and a tag naming no layout.
        View other = new FrameLayout(context);
        other.setTag("layout/details_tag_item_0");
        // The layout's own bind compares the tag with its layout and names both in the message.
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class, () -> ArtistDetailsViewBinding.bind(other));
        assertEquals("The tag for artist_details_view is invalid. Received: layout/details_tag_item_0", wrongTag.getMessage());
        other.setTag(null);
        assertEquals("view must have a tag", assertThrows(RuntimeException.class, () -> ArtistDetailsViewBinding.bind(other)).getMessage());
        other.setTag("layout/unknown_0");
        // DataBindingUtil.bind finds no layout for this tag and also fails with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(other));

        assertEquals("showLocateButton", DataBindingUtil.convertBrIdToString(BR.showLocateButton));
        // An id with no entry in the name table converts to null instead of throwing.
        assertNull(DataBindingUtil.convertBrIdToString(18));
    }
}
