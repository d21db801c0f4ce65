/*
 * Abstract binding for the details_tag_item layout. It exposes a plain View named tag, a TextView,
 * and one nullable GOTagManager.Tag model. The factories add DataBindingUtil's default component
 * where none is given and pass this layout's id to ViewDataBinding. setModel is left to
 * subclasses.
 */
package com.allevan.android.goevent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allevan.android.goevent.R;
import com.allevan.android.goevent.goframework.manager.GOTagManager;

public abstract class DetailsTagItemBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tag;

  @NonNull
  public final TextView text;

  /**
   * Set through setModel and may be null.
   */
  @Bindable
  protected GOTagManager.Tag mModel;

  /**
   * Both views arrive already located in the mapped layout and are stored unchanged.
   */
  protected DetailsTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tag, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
    this.text = text;
  }

  public abstract void setModel(@Nullable GOTagManager.Tag model);

  @NonNull
  public static DetailsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DetailsTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters, and the view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<DetailsTagItemBinding>inflateInternal(inflater, R.layout.details_tag_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailsTagItemBinding>inflateInternal(inflater, R.layout.details_tag_item, null, false, component);
  }

  @Deprecated
  public static DetailsTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from details_tag_item.
    return (DetailsTagItemBinding)bind(component, view, R.layout.details_tag_item);
  }
}
