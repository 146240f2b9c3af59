/*
 * Holds the typed views of the activity_replay_period_detail layout plus one bindable
 * ReplayPeriodDetailViewModel, and offers static inflate and bind factories. The factories without
 * a component argument pass the default component to deprecated overloads. Those overloads hand
 * the layout id to the data binding library, which builds the concrete subclass. Unlike bindings
 * for plain layouts, this one carries a variable: a subclass must implement setVm, and getVm
 * returns whatever mVm holds.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.replayperiod.viewmodel.ReplayPeriodDetailViewModel;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityReplayPeriodDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeaderBg;

  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final RecyclerView rvList3;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  /**
   * Although its name has a tv prefix, this field is a FrameLayout, and tvText below is an image
   * view. Callers must use the declared types.
   */
  @NonNull
  public final FrameLayout tvTag;

  @NonNull
  public final AppCompatImageView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopCell1Title;

  @NonNull
  public final TextView tvTopCell2Title;

  @NonNull
  public final View vLine;

  @Bindable
  protected ReplayPeriodDetailViewModel mVm;

  /**
   * _localFieldCount tells the parent how many observable objects the subclass may track.
   */
  protected ActivityReplayPeriodDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, AppCompatImageView ivBack,
      AppCompatImageView ivHeaderBg, RecyclerView rvList1, RecyclerView rvList2,
      RecyclerView rvList3, StatusBarPaddingView statusPadding, FrameLayout tvTag,
      AppCompatImageView tvText, TextView tvTitle, TextView tvTopCell1Title,
      TextView tvTopCell2Title, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivHeaderBg = ivHeaderBg;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.rvList3 = rvList3;
    this.statusPadding = statusPadding;
    this.tvTag = tvTag;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTopCell1Title = tvTopCell1Title;
    this.tvTopCell2Title = tvTopCell2Title;
    this.vLine = vLine;
  }

  /**
   * The concrete subclass implements this. The annotation allows null to be passed.
   */
  public abstract void setVm(@Nullable ReplayPeriodDetailViewModel vm);

  @Nullable
  public ReplayPeriodDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityReplayPeriodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated views are added to root.
    // Otherwise root only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplayPeriodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReplayPeriodDetailBinding>inflateInternal(inflater, R.layout.activity_replay_period_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplayPeriodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplayPeriodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReplayPeriodDetailBinding>inflateInternal(inflater, R.layout.activity_replay_period_detail, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from activity_replay_period_detail. The layout id
   * picks the binding class the library creates.
   */
  public static ActivityReplayPeriodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplayPeriodDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReplayPeriodDetailBinding)bind(component, view, R.layout.activity_replay_period_detail);
  }
}
