/*
 * Binds the activity_learn_plan_home layout. It holds final references to two ConstraintLayouts, a
 * LinearLayout, a back image, a RecyclerView, the status bar padding view, eight TextViews and a
 * plain View, plus one bindable LearnPlanHomeViewModel in mVm. Callers get an instance from the
 * static factories, which all end in ViewDataBinding calls keyed by
 * R.layout.activity_learn_plan_home, and then pass the model in through setVm.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.learnplan.LearnPlanHomeViewModel;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityLearnPlanHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout idLlTab;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvLearnPlan;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvPlanStuName;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvServiceDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUndone;

  @NonNull
  public final View vLine;

  @Bindable
  protected LearnPlanHomeViewModel mVm;

  /**
   * The parameters follow the alphabetical order of the field names, and whoever calls this
   * constructor must supply the views in exactly that order, or views land in the wrong fields
   * without any error. _localFieldCount is passed on as the number of observable fields the base
   * class tracks.
   */
  protected ActivityLearnPlanHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, ConstraintLayout clTitle,
      LinearLayout idLlTab, AppCompatImageView ivBack, RecyclerView rvLearnPlan,
      StatusBarPaddingView statusPadding, TextView tvDetail, TextView tvDone, TextView tvOverview,
      TextView tvPlanStuName, TextView tvPlanTitle, TextView tvServiceDuration, TextView tvTitle,
      TextView tvUndone, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clTitle = clTitle;
    this.idLlTab = idLlTab;
    this.ivBack = ivBack;
    this.rvLearnPlan = rvLearnPlan;
    this.statusPadding = statusPadding;
    this.tvDetail = tvDetail;
    this.tvDone = tvDone;
    this.tvOverview = tvOverview;
    this.tvPlanStuName = tvPlanStuName;
    this.tvPlanTitle = tvPlanTitle;
    this.tvServiceDuration = tvServiceDuration;
    this.tvTitle = tvTitle;
    this.tvUndone = tvUndone;
    this.vLine = vLine;
  }

  public abstract void setVm(@Nullable LearnPlanHomeViewModel vm);

  /**
   * Returns the stored model, or null if setVm has not been called.
   */
  @Nullable
  public LearnPlanHomeViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates into an optional parent with the default component. attachToRoot decides whether the
   * new root is added to root.
   */
  @NonNull
  public static ActivityLearnPlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnPlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_learn_plan_home and returns the binding tied to
    // it. The type argument only fixes the return type.
    return ViewDataBinding.<ActivityLearnPlanHomeBinding>inflateInternal(inflater, R.layout.activity_learn_plan_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to the screen
   * itself.
   */
  @NonNull
  public static ActivityLearnPlanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnPlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnPlanHomeBinding>inflateInternal(inflater, R.layout.activity_learn_plan_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityLearnPlanHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnPlanHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind creates or returns the binding for this view and layout id. The cast
    // holds only when the view comes from activity_learn_plan_home.
    return (ActivityLearnPlanHomeBinding)bind(component, view, R.layout.activity_learn_plan_home);
  }
}
