/*
 * Turns Android layout resource ids and root-view tags into binding objects for fourteen layouts.
 * A resource id is first mapped to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag string is then checked against the expected "layout/<name>_0" value before the
 * matching BindingImpl is built. InnerLayoutIdLookup works the other way, from tag string to
 * resource id, and InnerBrLookup turns bindable-variable ids into their names. Unknown layouts
 * give null or 0 rather than an exception, while a known layout with a missing or wrong tag
 * throws.
 */
package com.allevan.android.goevent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allevan.android.goevent.databinding.ArtistDetailsViewBindingImpl;
import com.allevan.android.goevent.databinding.DetailFriendItemBindingImpl;
import com.allevan.android.goevent.databinding.DetailsArtistEventsItemBindingImpl;
import com.allevan.android.goevent.databinding.DetailsEventSpeakersItemBindingImpl;
import com.allevan.android.goevent.databinding.DetailsLinkItemBindingImpl;
import com.allevan.android.goevent.databinding.DetailsLinkItemViewBindingImpl;
import com.allevan.android.goevent.databinding.DetailsRateListItemBindingImpl;
import com.allevan.android.goevent.databinding.DetailsShowItemBindingImpl;
import com.allevan.android.goevent.databinding.DetailsShowTagBindingImpl;
import com.allevan.android.goevent.databinding.DetailsTagItemBindingImpl;
import com.allevan.android.goevent.databinding.DetailsVenueShowItemBindingImpl;
import com.allevan.android.goevent.databinding.EventDetailsViewBindingImpl;
import com.allevan.android.goevent.databinding.GoListviewCellSubtitleBindingImpl;
import com.allevan.android.goevent.databinding.VenueDetailsViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must agree: the resource-to-local-id table, the switch
 * in getDataBinder and the tag table in InnerLayoutIdLookup. Adding or renaming a layout means
 * changing all three.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept free
   * to mean "not one of these layouts".
   */
  private static final int LAYOUT_ARTISTDETAILSVIEW = 1;

  private static final int LAYOUT_DETAILFRIENDITEM = 2;

  private static final int LAYOUT_DETAILSARTISTEVENTSITEM = 3;

  private static final int LAYOUT_DETAILSEVENTSPEAKERSITEM = 4;

  private static final int LAYOUT_DETAILSLINKITEM = 5;

  private static final int LAYOUT_DETAILSLINKITEMVIEW = 6;

  private static final int LAYOUT_DETAILSRATELISTITEM = 7;

  private static final int LAYOUT_DETAILSSHOWITEM = 8;

  private static final int LAYOUT_DETAILSSHOWTAG = 9;

  private static final int LAYOUT_DETAILSTAGITEM = 10;

  private static final int LAYOUT_DETAILSVENUESHOWITEM = 11;

  private static final int LAYOUT_EVENTDETAILSVIEW = 12;

  private static final int LAYOUT_GOLISTVIEWCELLSUBTITLE = 13;

  private static final int LAYOUT_VENUEDETAILSVIEW = 14;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_* constants; the capacity of 14 equals
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.artist_details_view, LAYOUT_ARTISTDETAILSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_friend_item, LAYOUT_DETAILFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_artist_events_item, LAYOUT_DETAILSARTISTEVENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_event_speakers_item, LAYOUT_DETAILSEVENTSPEAKERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_link_item, LAYOUT_DETAILSLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_link_item_view, LAYOUT_DETAILSLINKITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_rate_list_item, LAYOUT_DETAILSRATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_show_item, LAYOUT_DETAILSSHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_show_tag, LAYOUT_DETAILSSHOWTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_tag_item, LAYOUT_DETAILSTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_venue_show_item, LAYOUT_DETAILSVENUESHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_details_view, LAYOUT_EVENTDETAILSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.go_listview_cell_subtitle, LAYOUT_GOLISTVIEWCELLSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.venue_details_view, LAYOUT_VENUEDETAILSVIEW);
  }

  /**
   * Single-view lookup: returns null for a layout id not in the table, returns a new binding for a
   * known layout whose tag matches, and throws in every other case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.details_show_tag gives 9, while a resource id absent from the table gives
    // 0, which skips the block and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag throws RuntimeException instead of falling back to null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its string literal with equals, so a tag that is not an equal String
      // fails the check and reaches the IllegalArgumentException. Example: local id 9 with tag
      // "layout/details_show_tag_0" builds DetailsShowTagBindingImpl, but the tag
      // "layout/details_show_tag_1" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ARTISTDETAILSVIEW: {
          if ("layout/artist_details_view_0".equals(tag)) {
            return new ArtistDetailsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for artist_details_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRIENDITEM: {
          if ("layout/detail_friend_item_0".equals(tag)) {
            return new DetailFriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_friend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSARTISTEVENTSITEM: {
          if ("layout/details_artist_events_item_0".equals(tag)) {
            return new DetailsArtistEventsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_artist_events_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSEVENTSPEAKERSITEM: {
          if ("layout/details_event_speakers_item_0".equals(tag)) {
            return new DetailsEventSpeakersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_event_speakers_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSLINKITEM: {
          if ("layout/details_link_item_0".equals(tag)) {
            return new DetailsLinkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_link_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSLINKITEMVIEW: {
          if ("layout/details_link_item_view_0".equals(tag)) {
            return new DetailsLinkItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_link_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSRATELISTITEM: {
          if ("layout/details_rate_list_item_0".equals(tag)) {
            return new DetailsRateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_rate_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSSHOWITEM: {
          if ("layout/details_show_item_0".equals(tag)) {
            return new DetailsShowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_show_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSSHOWTAG: {
          if ("layout/details_show_tag_0".equals(tag)) {
            return new DetailsShowTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_show_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSTAGITEM: {
          if ("layout/details_tag_item_0".equals(tag)) {
            return new DetailsTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSVENUESHOWITEM: {
          if ("layout/details_venue_show_item_0".equals(tag)) {
            return new DetailsVenueShowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_venue_show_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILSVIEW: {
          if ("layout/event_details_view_0".equals(tag)) {
            return new EventDetailsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_details_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GOLISTVIEWCELLSUBTITLE: {
          if ("layout/go_listview_cell_subtitle_0".equals(tag)) {
            return new GoListviewCellSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for go_listview_cell_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_VENUEDETAILSVIEW: {
          if ("layout/venue_details_view_0".equals(tag)) {
            return new VenueDetailsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for venue_details_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, because every known id inside the switch either
    // returns a binding or throws.
    return null;
  }

  /**
   * Multi-view form: a null or empty array returns null. For a known layout the first view must
   * carry a tag or a RuntimeException is thrown. After that check the method returns null for
   * every layout and builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/venue_details_view_0" maps to
   * R.layout.venue_details_view. A null tag and an unknown tag both give 0, the same "not found"
   * value that the local-id table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after its null check, so an unknown tag cannot cause a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for ids outside 0 to 17, so an unknown id gives null rather than
   * an exception. Example: 14 gives "model".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding the data binding library's base adapters
   * mapper, so the runtime also consults that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "eventList");
      sKeys.put(2, "venueListener");
      sKeys.put(3, "listener");
      sKeys.put(4, "link");
      sKeys.put(5, "show");
      sKeys.put(6, "hasSubtitleWrapper");
      sKeys.put(7, "showList");
      sKeys.put(8, "hasFavoriteButton");
      sKeys.put(9, "speakerList");
      sKeys.put(10, "performance");
      sKeys.put(11, "listenLink");
      sKeys.put(12, "listenLinkListener");
      sKeys.put(13, "friend");
      sKeys.put(14, "model");
      sKeys.put(15, "friendList");
      sKeys.put(16, "itemPosition");
      sKeys.put(17, "showLocateButton");
    }
  }

  /**
   * Held in a nested class, so this HashMap is built the first time getLayoutId touches it rather
   * than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys must stay identical to the tag literals checked in getDataBinder, or a tag would
     * resolve in one direction and not in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/artist_details_view_0", com.allevan.android.goevent.R.layout.artist_details_view);
      sKeys.put("layout/detail_friend_item_0", com.allevan.android.goevent.R.layout.detail_friend_item);
      sKeys.put("layout/details_artist_events_item_0", com.allevan.android.goevent.R.layout.details_artist_events_item);
      sKeys.put("layout/details_event_speakers_item_0", com.allevan.android.goevent.R.layout.details_event_speakers_item);
      sKeys.put("layout/details_link_item_0", com.allevan.android.goevent.R.layout.details_link_item);
      sKeys.put("layout/details_link_item_view_0", com.allevan.android.goevent.R.layout.details_link_item_view);
      sKeys.put("layout/details_rate_list_item_0", com.allevan.android.goevent.R.layout.details_rate_list_item);
      sKeys.put("layout/details_show_item_0", com.allevan.android.goevent.R.layout.details_show_item);
      sKeys.put("layout/details_show_tag_0", com.allevan.android.goevent.R.layout.details_show_tag);
      sKeys.put("layout/details_tag_item_0", com.allevan.android.goevent.R.layout.details_tag_item);
      sKeys.put("layout/details_venue_show_item_0", com.allevan.android.goevent.R.layout.details_venue_show_item);
      sKeys.put("layout/event_details_view_0", com.allevan.android.goevent.R.layout.event_details_view);
      sKeys.put("layout/go_listview_cell_subtitle_0", com.allevan.android.goevent.R.layout.go_listview_cell_subtitle);
      sKeys.put("layout/venue_details_view_0", com.allevan.android.goevent.R.layout.venue_details_view);
    }
  }
}
