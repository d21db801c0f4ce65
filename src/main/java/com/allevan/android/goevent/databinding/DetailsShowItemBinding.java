/*
 * Declares the typed view holder for the details_show_item layout: four views as final fields,
 * five nullable bindable variables with getters, and abstract setters that a subclass implements
 * to store a value and schedule view updates. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.details_show_item. The
 * shorter overloads only add DataBindingUtil's default component, so all of them yield a binding
 * for that one layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.model.Show;
import com.allevan.android.goevent.modules.base.schedule.listener.ShowClickListener;
import com.allevan.android.goevent.modules.base.schedule.listener.VenueClickListener;

public abstract class DetailsShowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favoriteStar;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView tagsRecycler;

  @NonNull
  public final TextView venue;

  /**
   * These protected fields hold whatever the subclass's setters last stored, and the getters below
   * return them unchanged, so each reads null until its setter has run.
   */
  @Bindable
  protected Boolean mHasFavoriteButton;

  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected ShowClickListener mListener;

  @Bindable
  protected Show mShow;

  @Bindable
  protected VenueClickListener mVenueListener;

  /**
   * Receives views the subclass has already located in the inflated layout; _localFieldCount goes
   * straight to ViewDataBinding and sets how many observable fields the binding tracks.
   */
  protected DetailsShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoriteStar, TextView price, RecyclerView tagsRecycler, TextView venue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteStar = favoriteStar;
    this.price = price;
    this.tagsRecycler = tagsRecycler;
    this.venue = venue;
  }

  /**
   * Each abstract setter is implemented by the subclass, which decides whether the new value
   * schedules a rebind; the matching getter just returns the stored field.
   */
  public abstract void setHasFavoriteButton(@Nullable Boolean hasFavoriteButton);

  @Nullable
  public Boolean getHasFavoriteButton() {
    return mHasFavoriteButton;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setListener(@Nullable ShowClickListener listener);

  @Nullable
  public ShowClickListener getListener() {
    return mListener;
  }

  public abstract void setShow(@Nullable Show show);

  @Nullable
  public Show getShow() {
    return mShow;
  }

  public abstract void setVenueListener(@Nullable VenueClickListener venueListener);

  @Nullable
  public VenueClickListener getVenueListener() {
    return mVenueListener;
  }

  @NonNull
  public static DetailsShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not applied against any parent.
   */
  @NonNull
  public static DetailsShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating a new one.
   */
  public static DetailsShowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are deprecated; the component is handed to the binding for use
   * by its binding adapters.
   */
  @Deprecated
  @NonNull
  public static DetailsShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailsShowItemBinding>inflateInternal(inflater, R.layout.details_show_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailsShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailsShowItemBinding>inflateInternal(inflater, R.layout.details_show_item, null, false, component);
  }

  @Deprecated
  public static DetailsShowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the result is cast to this layout's
    // binding.
    return (DetailsShowItemBinding)bind(component, view, R.layout.details_show_item);
  }
}
