/*
 * Abstract binding for the details_link_item layout, with two nullable variables: a Link and a
 * LinkClickListener. The static factories inflate the layout or bind an existing view, using
 * DataBindingUtil's default component unless one is passed. Subclasses supply both setters.
 */
package com.allevan.android.goevent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.model.Link;
import com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener;

public abstract class DetailsLinkItemBinding extends ViewDataBinding {
  /**
   * Set through setLink and may be null.
   */
  @Bindable
  protected Link mLink;

  /**
   * Set through setListener, independently of the link, and may be null.
   */
  @Bindable
  protected LinkClickListener mListener;

  protected DetailsLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLink(@Nullable Link link);

  public abstract void setListener(@Nullable LinkClickListener listener);

  @NonNull
  public static DetailsLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailsLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DetailsLinkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and it receives the view only if attachToRoot is
    // true.
    return ViewDataBinding.<DetailsLinkItemBinding>inflateInternal(inflater, R.layout.details_link_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailsLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching is used, so the view comes back detached.
    return ViewDataBinding.<DetailsLinkItemBinding>inflateInternal(inflater, R.layout.details_link_item, null, false, component);
  }

  @Deprecated
  public static DetailsLinkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from details_link_item.
    return (DetailsLinkItemBinding)bind(component, view, R.layout.details_link_item);
  }
}
