/*
 * Declares the abstract binding type for the friend_contact_view_holder layout and the static
 * factories callers use to obtain it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.friend_contact_view_holder, and the library picks the concrete subclass for that
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Base binding for the friend_contact_view_holder layout.
 */
public abstract class FriendContactViewHolderBinding extends ViewDataBinding {
  /**
   * Protected so that only subclasses can build an instance; the local field count goes straight
   * to ViewDataBinding.
   */
  protected FriendContactViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FriendContactViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendContactViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendContactViewHolderBinding>inflateInternal(inflater, R.layout.friend_contact_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FriendContactViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendContactViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view detached, without layout parameters from a parent.
    return ViewDataBinding.<FriendContactViewHolderBinding>inflateInternal(inflater, R.layout.friend_contact_view_holder, null, false, component);
  }

  public static FriendContactViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendContactViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FriendContactViewHolderBinding)bind(component, view, R.layout.friend_contact_view_holder);
  }
}
