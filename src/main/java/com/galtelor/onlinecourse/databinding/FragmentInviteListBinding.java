/*
 * Holds typed references to the five id-bearing views of the fragment_invite_list layout: a
 * SmartRefreshLayout, a RecyclerView and a no-data group of LinearLayout, ImageView and TextView.
 * It offers static factories that inflate that layout or wrap an existing view from it. The
 * overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so each path ends in ViewDataBinding.inflateInternal or
 * bind keyed by R.layout.fragment_invite_list. A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public abstract class FragmentInviteListBinding extends ViewDataBinding {
  /**
   * All five fields are final and set once in the constructor.
   */
  @NonNull
  public final ImageView idIvNoData;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Typed as the smart-refresh library's layout, so callers reach its refresh and load-more API
   * without casting.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Views arrive already found, each going to the field of the same name; the parameter order must
   * match what the subclass passes.
   */
  protected FragmentInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idIvNoData, RecyclerView idRecyclerView, LinearLayout llNoData,
      SmartRefreshLayout smartRefresh, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idIvNoData = idIvNoData;
    this.idRecyclerView = idRecyclerView;
    this.llNoData = llNoData;
    this.smartRefresh = smartRefresh;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root is not
    // added to it.
    return ViewDataBinding.<FragmentInviteListBinding>inflateInternal(inflater, R.layout.fragment_invite_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this goes through the null-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false yield a detached root with unresolved layout parameters; the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentInviteListBinding>inflateInternal(inflater, R.layout.fragment_invite_list, null, false, component);
  }

  public static FragmentInviteListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the subclass registered for
    // R.layout.fragment_invite_list.
    return (FragmentInviteListBinding)bind(component, view, R.layout.fragment_invite_list);
  }
}
