/*
 * Abstract binding for the detail_friend_item layout, holding one Friend variable. The short
 * inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass this layout's id to ViewDataBinding. Subclasses implement
 * setFriend.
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
import com.allevan.android.goevent.goframework.model.Friend;

public abstract class DetailFriendItemBinding extends ViewDataBinding {
  /**
   * Set through setFriend and may be null.
   */
  @Bindable
  protected Friend mFriend;

  protected DetailFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFriend(@Nullable Friend friend);

  @NonNull
  public static DetailFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DetailFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and it receives the view only when attachToRoot
    // is true.
    return ViewDataBinding.<DetailFriendItemBinding>inflateInternal(inflater, R.layout.detail_friend_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<DetailFriendItemBinding>inflateInternal(inflater, R.layout.detail_friend_item, null, false, component);
  }

  @Deprecated
  public static DetailFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from detail_friend_item.
    return (DetailFriendItemBinding)bind(component, view, R.layout.detail_friend_item);
  }
}
