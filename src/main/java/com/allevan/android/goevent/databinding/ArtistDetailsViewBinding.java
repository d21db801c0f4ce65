/*
 * Binds the artist details layout. It holds final references to the layout's child views, set once
 * in the constructor, and bindable variables such as lists, listeners, a Show, an Artist and two
 * Boolean flags. A subclass writes these variables through the abstract setters, and the getters
 * read them back. The static inflate and bind helpers all work from the artist_details_view layout
 * id and use DataBindingUtil's default component when none is passed.
 */
package com.allevan.android.goevent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.model.Artist;
import com.allevan.android.goevent.goframework.model.Link;
import com.allevan.android.goevent.goframework.model.Show;
import com.allevan.android.goevent.modules.base.schedule.listener.ArtistClickListener;
import com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener;
import com.allevan.android.goevent.modules.base.schedule.listener.VenueClickListener;

import java.util.List;

public abstract class ArtistDetailsViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView coverRecycler;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final AppCompatImageView favoriteStar;

  @NonNull
  public final RecyclerView friendsRecycler;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView linksRecycler;

  @NonNull
  public final LinearLayout showListenLayout;

  @NonNull
  public final RecyclerView showsRecycler;

  @NonNull
  public final LinearLayout subtitleWrapper;

  @NonNull
  public final RecyclerView tagsRecycler;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Every m-prefixed field starts null and is written only by a subclass setter. The getters
   * return it as stored, with no copy or default, and the List fields are raw, so their element
   * type is not checked here.
   */
  @Bindable
  protected List mEventList;

  @Bindable
  protected VenueClickListener mVenueListener;

  @Bindable
  protected ArtistClickListener mListener;

  @Bindable
  protected Link mListenLink;

  @Bindable
  protected List mFriendList;

  @Bindable
  protected Show mShow;

  @Bindable
  protected List mShowList;

  /**
   * Boxed Boolean, so null (never set) stays distinct from false; getHasSubtitleWrapper can return
   * null.
   */
  @Bindable
  protected Boolean mHasSubtitleWrapper;

  @Bindable
  protected LinkClickListener mListenLinkListener;

  @Bindable
  protected Artist mModel;

  @Bindable
  protected Boolean mHasFavoriteButton;

  /**
   * The view parameters follow the alphabetical order of the field names. Several share the type
   * RecyclerView, so swapping two of them would still compile but bind the wrong views.
   */
  protected ArtistDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView coverRecycler, AppCompatTextView descriptionTextView,
      RecyclerView eventsRecycler, AppCompatImageView favoriteStar, RecyclerView friendsRecycler,
      AppCompatImageView image, RecyclerView linksRecycler, LinearLayout showListenLayout,
      RecyclerView showsRecycler, LinearLayout subtitleWrapper, RecyclerView tagsRecycler,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverRecycler = coverRecycler;
    this.descriptionTextView = descriptionTextView;
    this.eventsRecycler = eventsRecycler;
    this.favoriteStar = favoriteStar;
    this.friendsRecycler = friendsRecycler;
    this.image = image;
    this.linksRecycler = linksRecycler;
    this.showListenLayout = showListenLayout;
    this.showsRecycler = showsRecycler;
    this.subtitleWrapper = subtitleWrapper;
    this.tagsRecycler = tagsRecycler;
    this.title = title;
  }

  /**
   * Each variable pairs an abstract setter, implemented by a subclass, with a concrete getter that
   * only returns the stored field.
   */
  public abstract void setEventList(@Nullable List eventList);

  @Nullable
  public List getEventList() {
    return mEventList;
  }

  public abstract void setVenueListener(@Nullable VenueClickListener venueListener);

  @Nullable
  public VenueClickListener getVenueListener() {
    return mVenueListener;
  }

  public abstract void setListener(@Nullable ArtistClickListener listener);

  @Nullable
  public ArtistClickListener getListener() {
    return mListener;
  }

  public abstract void setListenLink(@Nullable Link listenLink);

  @Nullable
  public Link getListenLink() {
    return mListenLink;
  }

  public abstract void setFriendList(@Nullable List friendList);

  @Nullable
  public List getFriendList() {
    return mFriendList;
  }

  public abstract void setShow(@Nullable Show show);

  @Nullable
  public Show getShow() {
    return mShow;
  }

  public abstract void setShowList(@Nullable List showList);

  @Nullable
  public List getShowList() {
    return mShowList;
  }

  public abstract void setHasSubtitleWrapper(@Nullable Boolean hasSubtitleWrapper);

  @Nullable
  public Boolean getHasSubtitleWrapper() {
    return mHasSubtitleWrapper;
  }

  public abstract void setListenLinkListener(@Nullable LinkClickListener listenLinkListener);

  @Nullable
  public LinkClickListener getListenLinkListener() {
    return mListenLinkListener;
  }

  public abstract void setModel(@Nullable Artist model);

  @Nullable
  public Artist getModel() {
    return mModel;
  }

  public abstract void setHasFavoriteButton(@Nullable Boolean hasFavoriteButton);

  @Nullable
  public Boolean getHasFavoriteButton() {
    return mHasFavoriteButton;
  }

  /**
   * The convenience overloads forward to the deprecated variants that take a component, passing
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ArtistDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the view is not attached to any parent.
   */
  @NonNull
  public static ArtistDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated artist_details_view tagged
   * "layout/artist_details_view_0". DataBinderMapperImpl throws IllegalArgumentException for any
   * other tag and RuntimeException for no tag.
   */
  public static ArtistDetailsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArtistDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArtistDetailsViewBinding>inflateInternal(inflater, com.allevan.android.goevent.R.layout.artist_details_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArtistDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArtistDetailsViewBinding>inflateInternal(inflater, com.allevan.android.goevent.R.layout.artist_details_view, null, false, component);
  }

  @Deprecated
  public static ArtistDetailsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning ArtistDetailsViewBindingImpl for this layout id.
    return (ArtistDetailsViewBinding)bind(component, view, com.allevan.android.goevent.R.layout.artist_details_view);
  }
}
