/*
 * Exposes the six id-bearing views of the fragment_my_course layout as final fields, among them a
 * RecyclerView and a clNoData container with its own text view. The inflate overloads create a new
 * tree and bind wraps an existing one. Both let ViewDataBinding build the concrete subclass, which
 * passes the views to the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

public abstract class FragmentMyCourseBinding extends ViewDataBinding {
  /**
   * Each NonNull field expects its id to exist in the layout with a compatible type.
   */
  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStudy;

  /**
   * Parameters are in field-name order, and the subclass matches them slot by slot, so they cannot
   * be reordered on one side only.
   */
  protected FragmentMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoData, ImageView ivFilter, RecyclerView recyclerView, TextView tvNoData,
      TextView tvSign, TextView tvStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoData = clNoData;
    this.ivFilter = ivFilter;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvSign = tvSign;
    this.tvStudy = tvStudy;
  }

  /**
   * Inflates with the default component. When attachToRoot is true the tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_course and returns the binding typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentMyCourseBinding>inflateInternal(inflater, R.layout.fragment_my_course, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with a null root, which the caller must add to a parent.
   */
  @NonNull
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCourseBinding>inflateInternal(inflater, R.layout.fragment_my_course, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my_course, using the default component.
   */
  public static FragmentMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for this layout id to this class.
    return (FragmentMyCourseBinding)bind(component, view, R.layout.fragment_my_course);
  }
}
