/*
 * Declares the abstract binding for the item_exam_in_learn_plan layout: title and second-title
 * text views, a tvBtn text view and the bindable mItem the subclass reads to fill them. Callers
 * obtain it from the inflate or bind factories, which give R.layout.item_exam_in_learn_plan to the
 * library so it builds the concrete class. They then pass an ExamInLearnPlanItem to setItem.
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
import com.galtelor.onlinecourse.module_im.learnplan.ExamInLearnPlanItem;

/**
 * View references of the item_exam_in_learn_plan layout and its item variable.
 */
public abstract class ItemExamInLearnPlanBinding extends ViewDataBinding {
  /**
   * Besides text, the subclass also sets this view's background and enabled state from the item.
   */
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvSecTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ExamInLearnPlanItem mItem;

  protected ItemExamInLearnPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBtn, TextView tvSecTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvSecTitle = tvSecTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the item and request a rebind; the views change on the next binding
   * pass.
   */
  public abstract void setItem(@Nullable ExamInLearnPlanItem item);

  @Nullable
  public ExamInLearnPlanItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemExamInLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(); attachToRoot
    // decides whether the new view is added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamInLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExamInLearnPlanBinding>inflateInternal(inflater, R.layout.item_exam_in_learn_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamInLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExamInLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExamInLearnPlanBinding>inflateInternal(inflater, R.layout.item_exam_in_learn_plan, null, false, component);
  }

  public static ItemExamInLearnPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExamInLearnPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for a view already inflated
    // from this layout.
    return (ItemExamInLearnPlanBinding)bind(component, view, R.layout.item_exam_in_learn_plan);
  }
}
