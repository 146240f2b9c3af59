/*
 * Declares the views of activity_companion_teacher as public final fields and the factory methods
 * that produce a binding for that layout. A subclass maps the inflated views and hands them to the
 * protected constructor, which stores each one once. The inflate overloads create the layout, with
 * or without a parent, and the bind overloads wrap a view that is already inflated; the overloads
 * without a component argument pass DataBindingUtil's default component, and the deprecated ones
 * take it explicitly.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

public abstract class ActivityCompanionTeacherBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivArrowSortLabel;

  @NonNull
  public final ImageView ivArrowSortZh;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSortLabel;

  @NonNull
  public final TextView tvSortZh;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * subclass in this document passes 0.
   */
  protected ActivityCompanionTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivArrowSortLabel, ImageView ivArrowSortZh,
      AppCompatImageView ivBack, TextView ivEmpty, LinearLayout llCategory, LinearLayout llSort,
      RecyclerView recyclerView, TextView tvSearch, TextView tvSortLabel, TextView tvSortZh) {
    // The base class must be set up before the view fields are assigned, since Java requires the
    // super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivArrowSortLabel = ivArrowSortLabel;
    this.ivArrowSortZh = ivArrowSortZh;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.llCategory = llCategory;
    this.llSort = llSort;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
    this.tvSortLabel = tvSortLabel;
    this.tvSortZh = tvSortZh;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the new view is
   * also added to it.
   */
  @NonNull
  public static ActivityCompanionTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds at call time, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanionTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_companion_teacher and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<ActivityCompanionTeacherBinding>inflateInternal(inflater, R.layout.activity_companion_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanionTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanionTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached view that has no parent layout parameters.
    return ViewDataBinding.<ActivityCompanionTeacherBinding>inflateInternal(inflater, R.layout.activity_companion_teacher, null, false, component);
  }

  public static ActivityCompanionTeacherBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanionTeacherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for the layout id and the given view, then casts it to this type.
    return (ActivityCompanionTeacherBinding)bind(component, view, R.layout.activity_companion_teacher);
  }
}
