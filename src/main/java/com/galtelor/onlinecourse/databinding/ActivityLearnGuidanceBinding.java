/*
 * Binds the activity_learn_guidance layout. It holds final references to the title bar, header,
 * paper counters, a WebWrapper and the footer, plus one bindable LearnGuidanceViewModel in mVm. A
 * caller gets an instance from the static factories and then calls setVm. The subclass implements
 * setVm and uses it to drive the text and image views that depend on the model. Each factory goes
 * through ViewDataBinding keyed by R.layout.activity_learn_guidance, which constructs the subclass
 * and supplies the views to the protected constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceViewModel;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;
import com.galtelor.onlinecourse.view.widget.webview.WebWrapper;

public abstract class ActivityLearnGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final LinearLayout llPaperCount;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvFooterResolved;

  @NonNull
  public final TextView tvFooterTitle;

  @NonNull
  public final TextView tvFooterUnresolved;

  @NonNull
  public final TextView tvGuidanceType;

  @NonNull
  public final TextView tvPaperActor;

  @NonNull
  public final TextView tvPaperCreateTime;

  @NonNull
  public final TextView tvPaperTitle;

  @NonNull
  public final TextView tvStudyType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebWrapper webWrapper;

  @Bindable
  protected LearnGuidanceViewModel mVm;

  /**
   * The parameters follow the alphabetical order of the field names, and the subclass fills them
   * by position from its bindings array, so any reorder silently swaps views. _localFieldCount
   * tells the base class how many observable fields it must watch.
   */
  protected ActivityLearnGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFooter, ConstraintLayout clHeader, ConstraintLayout clTitle,
      AppCompatImageView ivBack, ImageView ivLike, ImageView ivWatch, LinearLayout llPaperCount,
      StatusBarPaddingView statusPadding, TextView tvComplain, TextView tvFooterResolved,
      TextView tvFooterTitle, TextView tvFooterUnresolved, TextView tvGuidanceType,
      TextView tvPaperActor, TextView tvPaperCreateTime, TextView tvPaperTitle, TextView tvStudyType,
      TextView tvTitle, WebWrapper webWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFooter = clFooter;
    this.clHeader = clHeader;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivLike = ivLike;
    this.ivWatch = ivWatch;
    this.llPaperCount = llPaperCount;
    this.statusPadding = statusPadding;
    this.tvComplain = tvComplain;
    this.tvFooterResolved = tvFooterResolved;
    this.tvFooterTitle = tvFooterTitle;
    this.tvFooterUnresolved = tvFooterUnresolved;
    this.tvGuidanceType = tvGuidanceType;
    this.tvPaperActor = tvPaperActor;
    this.tvPaperCreateTime = tvPaperCreateTime;
    this.tvPaperTitle = tvPaperTitle;
    this.tvStudyType = tvStudyType;
    this.tvTitle = tvTitle;
    this.webWrapper = webWrapper;
  }

  /**
   * The subclass stores vm in mVm and schedules a rebind. Null is accepted, and the next pass then
   * gives every expression-bound view null text or a null drawable.
   */
  public abstract void setVm(@Nullable LearnGuidanceViewModel vm);

  @Nullable
  public LearnGuidanceViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates into an optional parent with the default component. attachToRoot decides whether the
   * new root is added to root.
   */
  @NonNull
  public static ActivityLearnGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_learn_guidance and returns the binding tied to
    // it. The type argument only fixes the return type.
    return ViewDataBinding.<ActivityLearnGuidanceBinding>inflateInternal(inflater, R.layout.activity_learn_guidance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches. The caller adds getRoot() to the screen itself.
   */
  @NonNull
  public static ActivityLearnGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnGuidanceBinding>inflateInternal(inflater, R.layout.activity_learn_guidance, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityLearnGuidanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnGuidanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_learn_guidance.
    return (ActivityLearnGuidanceBinding)bind(component, view, R.layout.activity_learn_guidance);
  }
}
