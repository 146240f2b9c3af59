/*
 * Declares the two TextViews and the item variable of item_replay_period_layout, plus the static
 * ways to obtain a binding: inflating the layout or binding a root that is already inflated. Each
 * overload without a component passes DataBindingUtil's default component on. All inflation ends
 * in inflateInternal with this layout id, and the concrete subclass fills the fields and
 * implements setItem.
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
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodItem;

/**
 * View references of the item_replay_period_layout layout and its item variable.
 */
public abstract class ItemReplayPeriodLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ReplayPeriodItem mItem;

  protected ItemReplayPeriodLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCreateTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ReplayPeriodItem item);

  @Nullable
  public ReplayPeriodItem getItem() {
    // Returns the last item passed to setItem, or null if none has been set yet.
    return mItem;
  }

  @NonNull
  public static ItemReplayPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemReplayPeriodLayoutBinding>inflateInternal(inflater, R.layout.item_replay_period_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplayPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemReplayPeriodLayoutBinding>inflateInternal(inflater, R.layout.item_replay_period_layout, null, false, component);
  }

  public static ItemReplayPeriodLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplayPeriodLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_replay_period_layout, because the layout id is
    // what selects this binding class.
    return (ItemReplayPeriodLayoutBinding)bind(component, view, R.layout.item_replay_period_layout);
  }
}
