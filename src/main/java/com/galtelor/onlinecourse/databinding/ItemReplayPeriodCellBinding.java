/*
 * Holds the title and content TextViews of the item_replay_period_cell layout together with the
 * current ReplayPeriodDetailCellItem. Static factories inflate the layout or wrap a view already
 * built from it, each delegating to the base class with the layout id, which returns the matching
 * subclass. Data enters through setItem, which the subclass implements.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem;

/**
 * View references of the item_replay_period_cell layout and its item variable.
 */
public abstract class ItemReplayPeriodCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setItem; getItem returns null until the first call.
   */
  @Bindable
  protected ReplayPeriodDetailCellItem mItem;

  /**
   * The subclass supplies both views from the inflated tree; they are final and set once.
   */
  protected ItemReplayPeriodCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides how the item reaches tvTitle and tvContent; null is accepted.
   */
  public abstract void setItem(@Nullable ReplayPeriodDetailCellItem item);

  @Nullable
  public ReplayPeriodDetailCellItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReplayPeriodCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReplayPeriodCellBinding>inflateInternal(inflater, R.layout.item_replay_period_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplayPeriodCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReplayPeriodCellBinding>inflateInternal(inflater, R.layout.item_replay_period_cell, null, false, component);
  }

  /**
   * For a view already inflated from item_replay_period_cell; the cast fails for other layouts.
   */
  public static ItemReplayPeriodCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplayPeriodCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReplayPeriodCellBinding)bind(component, view, R.layout.item_replay_period_cell);
  }
}
