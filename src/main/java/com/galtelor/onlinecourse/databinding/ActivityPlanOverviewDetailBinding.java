/*
 * Holds non-null references to the six views of activity_plan_overview_detail, plus one bindable
 * variable, vm, of type PlanOverviewDetailViewModel. Instances come from the static inflate
 * overloads or from bind on a view that is already inflated; each forwards to a deprecated variant
 * that takes a component. The concrete subclass fills the fields through the protected constructor
 * and implements setVm.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.learnplan.PlanOverviewDetailViewModel;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;
import com.galtelor.onlinecourse.view.widget.webview.WebWrapper;

public abstract class ActivityPlanOverviewDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebWrapper webWrapper;

  /**
   * Written by the subclass's setVm and returned unchanged by getVm; it stays null until a view
   * model is set.
   */
  @Bindable
  protected PlanOverviewDetailViewModel mVm;

  /**
   * Arguments follow field-name order. tvCreateTime and tvTitle share a type, so swapping them
   * still compiles but wires each field to the other view.
   */
  protected ActivityPlanOverviewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, AppCompatImageView ivBack,
      StatusBarPaddingView statusPadding, TextView tvCreateTime, TextView tvTitle,
      WebWrapper webWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.statusPadding = statusPadding;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
    this.webWrapper = webWrapper;
  }

  /**
   * The subclass implements this and also routes setVariable calls carrying the vm id here.
   */
  public abstract void setVm(@Nullable PlanOverviewDetailViewModel vm);

  @Nullable
  public PlanOverviewDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPlanOverviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlanOverviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlanOverviewDetailBinding>inflateInternal(inflater, R.layout.activity_plan_overview_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanOverviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlanOverviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree is neither attached nor given layout parameters from one.
    return ViewDataBinding.<ActivityPlanOverviewDetailBinding>inflateInternal(inflater, R.layout.activity_plan_overview_detail, null, false, component);
  }

  public static ActivityPlanOverviewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanOverviewDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from this layout and narrows the base result to this class.
    return (ActivityPlanOverviewDetailBinding)bind(component, view, R.layout.activity_plan_overview_detail);
  }
}
