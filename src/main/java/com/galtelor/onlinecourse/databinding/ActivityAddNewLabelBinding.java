/*
 * Exposes the fifteen views of the activity_add_new_label layout as typed final fields, together
 * with factory methods that produce the binding. Inflate overloads build a fresh tree from
 * R.layout.activity_add_new_label, while bind overloads wrap a tree that already exists. Calls
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overload, which reaches ViewDataBinding. ActivityAddNewLabelBindingImpl supplies the views by
 * casting slots from its mapped array into this class's constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.LabelList;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityAddNewLabelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LabelList labelInterest;

  @NonNull
  public final LabelList labelSpecial;

  @NonNull
  public final LabelList labelStudy;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerViewEdit;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order follows the field names alphabetically, from clBottom to viewLine; a subclass
   * that passes views out of this order would store them in the wrong fields.
   */
  protected ActivityAddNewLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clTitle, AppCompatImageView ivBack,
      LabelList labelInterest, LabelList labelSpecial, LabelList labelStudy, LinearLayout llTab,
      RecyclerView recyclerViewEdit, StatusBarPaddingView statusPadding, TextView tvInterest,
      TextView tvSave, TextView tvSpecial, TextView tvStudy, TextView tvTitle, View viewLine) {
    // The base class keeps the component, the root and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.labelInterest = labelInterest;
    this.labelSpecial = labelSpecial;
    this.labelStudy = labelStudy;
    this.llTab = llTab;
    this.recyclerViewEdit = recyclerViewEdit;
    this.statusPadding = statusPadding;
    this.tvInterest = tvInterest;
    this.tvSave = tvSave;
    this.tvSpecial = tvSpecial;
    this.tvStudy = tvStudy;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * root may be null; with attachToRoot false, root only supplies layout parameters and the tree
   * stays detached.
   */
  @NonNull
  public static ActivityAddNewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path for this layout ends here or in the parentless variant below, with the same
   * layout resource.
   */
  @NonNull
  @Deprecated
  public static ActivityAddNewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewLabelBinding>inflateInternal(inflater, R.layout.activity_add_new_label, root, attachToRoot, component);
  }

  /**
   * Gives a tree with no parent; the caller attaches it, usually through getRoot().
   */
  @NonNull
  public static ActivityAddNewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation with a caller-chosen component passed on unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityAddNewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewLabelBinding>inflateInternal(inflater, R.layout.activity_add_new_label, null, false, component);
  }

  /**
   * For a view already inflated from activity_add_new_label; uses the default component.
   */
  public static ActivityAddNewLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (ActivityAddNewLabelBinding)bind(component, view, R.layout.activity_add_new_label);
  }
}
