/*
 * Holds typed references to the views of the study-mate screen layout and a StudyMateViewModel
 * variable, and provides the static ways to get an instance: inflate R.layout.activity_study_mate,
 * or bind a view that was already inflated from it. Each factory passes the layout id to
 * ViewDataBinding, which returns a concrete subclass such as the Impl in this package. That
 * subclass decides how mVm reaches the views. Callers set the view model through setVm after
 * inflation, and getVm returns whatever was last stored.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.galtelor.onlinecourse.studymate.viewmodel.StudyMateViewModel;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityStudyMateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etStudyContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final RecyclerView rvRequirements;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvMatchCountDone;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvMatchTitle;

  @NonNull
  public final TextView tvRequirements;

  @NonNull
  public final TextView tvStudyContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypes;

  @NonNull
  public final View vGuidance;

  @Bindable
  protected StudyMateViewModel mVm;

  /**
   * Receives the views the subclass has already located, in a fixed parameter order that the
   * subclass must follow exactly. _localFieldCount tells the base class how many observable slots
   * to reserve.
   */
  protected ActivityStudyMateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, EditText etStudyContent, AppCompatImageView ivBack,
      AppCompatImageView ivBg, RecyclerView rvRequirements, RecyclerView rvTypes,
      StatusBarPaddingView statusPadding, TextView tvBtn, TextView tvMatchCountDone,
      TextView tvMatchTime, TextView tvMatchTitle, TextView tvRequirements,
      TextView tvStudyContent, TextView tvTitle, TextView tvTypes, View vGuidance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etStudyContent = etStudyContent;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.rvRequirements = rvRequirements;
    this.rvTypes = rvTypes;
    this.statusPadding = statusPadding;
    this.tvBtn = tvBtn;
    this.tvMatchCountDone = tvMatchCountDone;
    this.tvMatchTime = tvMatchTime;
    this.tvMatchTitle = tvMatchTitle;
    this.tvRequirements = tvRequirements;
    this.tvStudyContent = tvStudyContent;
    this.tvTitle = tvTitle;
    this.tvTypes = tvTypes;
    this.vGuidance = vGuidance;
  }

  /**
   * The subclass stores the value in mVm and decides whether the views refresh. A null argument is
   * accepted.
   */
  public abstract void setVm(@Nullable StudyMateViewModel vm);

  @Nullable
  public StudyMateViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true, the new views are
   * added to root right away.
   */
  @NonNull
  public static ActivityStudyMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component object. All public overloads end here or in
   * the parentless variant below, and each is keyed by the same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityStudyMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyMateBinding>inflateInternal(inflater, R.layout.activity_study_mate, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: root is null and nothing is attached.
   */
  @NonNull
  public static ActivityStudyMateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyMateBinding>inflateInternal(inflater, R.layout.activity_study_mate, null, false, component);
  }

  /**
   * The view must come from this layout, because the layout id is what picks the binding class.
   */
  @NonNull
  public static ActivityStudyMateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyMateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStudyMateBinding)bind(component, view, R.layout.activity_study_mate);
  }
}
