/*
 * Gives typed, final references to the seven views of the dialog_my_course_filter layout. The
 * inflate overloads build that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view tree that already exists. In both cases the data binding library creates
 * the concrete subclass, which hands the located views to the protected constructor. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.LabelList;

public abstract class DialogMyCourseFilterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final CardView cvConfirm;

  /**
   * The three LabelList fields are declared in alphabetical order, which is not the order of their
   * slots in the subclass, so match them by name rather than by position.
   */
  @NonNull
  public final LabelList labelCourseType;

  @NonNull
  public final LabelList labelPayType;

  @NonNull
  public final LabelList labelStudyStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives each view already located and cast. _localFieldCount is how many observable fields
   * the subclass tracks, and the view references never change afterwards.
   */
  protected DialogMyCourseFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCancel, CardView cvConfirm, LabelList labelCourseType, LabelList labelPayType,
      LabelList labelStudyStatus, LinearLayout llContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCancel = cvCancel;
    this.cvConfirm = cvConfirm;
    this.labelCourseType = labelCourseType;
    this.labelPayType = labelPayType;
    this.labelStudyStatus = labelStudyStatus;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static DialogMyCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyCourseFilterBinding>inflateInternal(inflater, R.layout.dialog_my_course_filter, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root stays detached until the
   * caller adds it to a container.
   */
  @NonNull
  public static DialogMyCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMyCourseFilterBinding>inflateInternal(inflater, R.layout.dialog_my_course_filter, null, false, component);
  }

  /**
   * Wraps an existing view, expected to be the root inflated from dialog_my_course_filter, instead
   * of inflating a new tree.
   */
  public static DialogMyCourseFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyCourseFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMyCourseFilterBinding)bind(component, view, R.layout.dialog_my_course_filter);
  }
}
