/*
 * Exposes the four views of contact_list_view that have ids as public final fields set once by the
 * protected constructor: a TextView, a FrameLayout, a RecyclerView and an IndexBar. The inflate
 * and bind overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated overloads. Those pass R.layout.contact_list_view to ViewDataBinding, so every
 * path yields the same binding type for this layout.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.yunxin.kit.contactkit.ui.indexbar.IndexBar;

import com.galtelor.onlinecourse.R;

/**
 * Base binding for the contact_list_view layout.
 */
public abstract class ContactListViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactEmptyTv;

  @NonNull
  public final FrameLayout contactEmptyView;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final IndexBar indexBar;

  /**
   * Parameter order must match what ContactListViewBindingImpl passes, which is slots 1 to 4 in
   * turn.
   */
  protected ContactListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contactEmptyTv, FrameLayout contactEmptyView, RecyclerView contactList, IndexBar indexBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEmptyTv = contactEmptyTv;
    this.contactEmptyView = contactEmptyView;
    this.contactList = contactList;
    this.indexBar = indexBar;
  }

  @NonNull
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params, and the caller must add the
    // returned root view.
    return ViewDataBinding.<ContactListViewBinding>inflateInternal(inflater, R.layout.contact_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<ContactListViewBinding>inflateInternal(inflater, R.layout.contact_list_view, null, false, component);
  }

  public static ContactListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from contact_list_view, and the cast narrows the library's result to
    // this type.
    return (ContactListViewBinding)bind(component, view, R.layout.contact_list_view);
  }
}
