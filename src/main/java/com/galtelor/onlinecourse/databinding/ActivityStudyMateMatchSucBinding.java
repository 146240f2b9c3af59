/*
 * Holds typed references to the views of the match-result screen (title bar, refresh row, result
 * image and text, and the mates list) and a StudyMateMatchSucViewModel variable. The static
 * inflate and bind methods pass the layout id activity_study_mate_match_suc to ViewDataBinding,
 * which returns the concrete instance. After that the views are reached through the public fields.
 * getVm only returns what setVm last stored in the subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.studymate.viewmodel.StudyMateMatchSucViewModel;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityStudyMateMatchSucBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSucResult;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RecyclerView rvMates;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvSucResult;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected StudyMateMatchSucViewModel mVm;

  /**
   * The parameter order is fixed, and the subclass passes the views in exactly this sequence. The
   * fields are final, so they stay tied to one view tree.
   */
  protected ActivityStudyMateMatchSucBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clResult, ConstraintLayout clTitle,
      AppCompatImageView ivBack, ImageView ivSucResult, LinearLayout llRefresh,
      RecyclerView rvMates, StatusBarPaddingView statusPadding, TextView tvSucResult,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clResult = clResult;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivSucResult = ivSucResult;
    this.llRefresh = llRefresh;
    this.rvMates = rvMates;
    this.statusPadding = statusPadding;
    this.tvSucResult = tvSucResult;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass, which decides whether storing a new model refreshes any view.
   */
  public abstract void setVm(@Nullable StudyMateMatchSucViewModel vm);

  @Nullable
  public StudyMateMatchSucViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the views are added to root at
   * once.
   */
  @NonNull
  public static ActivityStudyMateMatchSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component. Every other inflate overload ends in this one or
   * in its parentless twin.
   */
  @NonNull
  @Deprecated
  public static ActivityStudyMateMatchSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyMateMatchSucBinding>inflateInternal(inflater, R.layout.activity_study_mate_match_suc, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: root is null and nothing is attached.
   */
  @NonNull
  public static ActivityStudyMateMatchSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyMateMatchSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyMateMatchSucBinding>inflateInternal(inflater, R.layout.activity_study_mate_match_suc, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The layout id chooses the binding class.
   */
  @NonNull
  public static ActivityStudyMateMatchSucBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyMateMatchSucBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStudyMateMatchSucBinding)bind(component, view, R.layout.activity_study_mate_match_suc);
  }
}
