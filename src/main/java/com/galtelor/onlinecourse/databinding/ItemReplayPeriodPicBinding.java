/*
 * Binds the item_replay_period_pic layout. It exposes two image views and holds one nullable
 * ReplayPeriodDetailPicItem variable; a concrete subclass implements setItem and copies the item's
 * state onto the views. The static inflate overloads create a new view tree, and the bind
 * overloads wrap a view that is already inflated. Each overload without a component argument
 * forwards DataBindingUtil's default component to the deprecated overload that takes one
 * explicitly.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailPicItem;

public abstract class ItemReplayPeriodPicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final AppCompatImageView ivPic;

  /**
   * Current item, which may be null. The subclass's setItem writes it, and getItem reads it back
   * without copying.
   */
  @Bindable
  protected ReplayPeriodDetailPicItem mItem;

  protected ItemReplayPeriodPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDel, AppCompatImageView ivPic) {
    // The local field count is the number of observable fields tracked for change callbacks. The
    // shown subclass passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivPic = ivPic;
  }

  public abstract void setItem(@Nullable ReplayPeriodDetailPicItem item);

  @Nullable
  public ReplayPeriodDetailPicItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReplayPeriodPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the layout is inflated against root's layout params but is not
    // added to root. Either way, the returned binding's root is the layout's own top view.
    return ViewDataBinding.<ItemReplayPeriodPicBinding>inflateInternal(inflater, R.layout.item_replay_period_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplayPeriodPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent. Layout attributes on the top element therefore have
    // no parent to be resolved against.
    return ViewDataBinding.<ItemReplayPeriodPicBinding>inflateInternal(inflater, R.layout.item_replay_period_pic, null, false, component);
  }

  public static ItemReplayPeriodPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplayPeriodPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_replay_period_pic tree. The cast relies on the layout
    // id selecting this binding type.
    return (ItemReplayPeriodPicBinding)bind(component, view, R.layout.item_replay_period_pic);
  }
}
