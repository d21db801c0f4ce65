/*
 * Abstract binding for the details_artist_events_item row. It exposes the favourite star and venue
 * views, plus four nullable variables: the favourite-button switch, the row position, the click
 * listener and the show. The factories either inflate the layout or bind an existing view, filling
 * in DataBindingUtil's default component when none is given. The concrete subclass implements the
 * setters.
 */
package com.allevan.android.goevent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.model.Show;
import com.allevan.android.goevent.modules.base.schedule.listener.ShowClickListener;

public abstract class DetailsArtistEventsItemBinding extends ViewDataBinding {
  /**
   * The star is shown or hidden by hasFavoriteButton, and clicks on it are passed to the listener.
   */
  @NonNull
  public final ImageView favoriteStar;

  @NonNull
  public final TextView venue;

  @Bindable
  protected Boolean mHasFavoriteButton;

  /**
   * Handed back to the listener on a star click, so that the listener knows which row changed.
   */
  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected ShowClickListener mListener;

  @Bindable
  protected Show mShow;

  /**
   * The subclass finds both views in the mapped layout and passes them in; they are stored
   * unchanged.
   */
  protected DetailsArtistEventsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoriteStar, TextView venue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteStar = favoriteStar;
    this.venue = venue;
  }

  public abstract void setHasFavoriteButton(@Nullable Boolean hasFavoriteButton);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  public abstract void setListener(@Nullable ShowClickListener listener);

  public abstract void setShow(@Nullable Show show);

  @NonNull
  public static DetailsArtistEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailsArtistEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DetailsArtistEventsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsArtistEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters, and the view is added to it only if attachToRoot is
    // true.
    return ViewDataBinding.<DetailsArtistEventsItemBinding>inflateInternal(inflater, R.layout.details_artist_events_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailsArtistEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view is returned unattached.
    return ViewDataBinding.<DetailsArtistEventsItemBinding>inflateInternal(inflater, R.layout.details_artist_events_item, null, false, component);
  }

  @Deprecated
  public static DetailsArtistEventsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from details_artist_events_item.
    return (DetailsArtistEventsItemBinding)bind(component, view, R.layout.details_artist_events_item);
  }
}
