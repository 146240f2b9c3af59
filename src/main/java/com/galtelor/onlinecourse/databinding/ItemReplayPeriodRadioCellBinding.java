/*
 * Binds the item_replay_period_radio_cell layout. Its LinearLayout is itself the root view and
 * holds a box image and a title, and a concrete subclass applies one nullable
 * ReplayPeriodDetailRadioCellItem variable to them. The inflate overloads build a new tree, and
 * the bind overloads wrap an existing one. Each overload without a component argument passes
 * DataBindingUtil's default component on to the deprecated overload that takes it explicitly.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioCellItem;

public abstract class ItemReplayPeriodRadioCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBox;

  @NonNull
  public final LinearLayout llRadio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Current item, possibly null. It is set through the subclass's setItem and read back by
   * getItem.
   */
  @Bindable
  protected ReplayPeriodDetailRadioCellItem mItem;

  protected ItemReplayPeriodRadioCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBox, LinearLayout llRadio, TextView tvTitle) {
    // The shown subclass passes 0 for the local field count because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    // ivBox, llRadio and tvTitle are final and are taken from bindings slots 1, 0 and 2
    // respectively.
    this.ivBox = ivBox;
    this.llRadio = llRadio;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ReplayPeriodDetailRadioCellItem item);

  @Nullable
  public ReplayPeriodDetailRadioCellItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReplayPeriodRadioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodRadioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params; the view is returned
    // unattached.
    return ViewDataBinding.<ItemReplayPeriodRadioCellBinding>inflateInternal(inflater, R.layout.item_replay_period_radio_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplayPeriodRadioCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodRadioCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the LinearLayout's own layout attributes have no parent to be
    // resolved against.
    return ViewDataBinding.<ItemReplayPeriodRadioCellBinding>inflateInternal(inflater, R.layout.item_replay_period_radio_cell, null, false, component);
  }

  public static ItemReplayPeriodRadioCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplayPeriodRadioCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root LinearLayout of an item_replay_period_radio_cell tree. Otherwise
    // the lookup by layout id does not yield this type, and the cast fails.
    return (ItemReplayPeriodRadioCellBinding)bind(component, view, R.layout.item_replay_period_radio_cell);
  }
}
