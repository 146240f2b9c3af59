/*
 * Binds the activity_join_way layout. It exposes the title bar and four RelativeLayout rows as
 * final view references, and its static factories either inflate the layout or bind a view that is
 * already inflated. Every factory ends in a ViewDataBinding call keyed by
 * R.layout.activity_join_way, which builds the concrete subclass and hands the looked-up views to
 * the protected constructor. There is no bindable variable here, so the class holds only views.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityJoinWayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlJoinCourse;

  @NonNull
  public final RelativeLayout rlJoinOperation;

  @NonNull
  public final RelativeLayout rlJoinShop;

  @NonNull
  public final RelativeLayout rlJoinTeacher;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views the subclass has already found, and each is set once. The parameters follow
   * the alphabetical order of the field names, and the subclass fills them by position from its
   * bindings array, so reordering them would silently attach views to the wrong fields.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityJoinWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, AppCompatImageView ivBack, RelativeLayout rlJoinCourse,
      RelativeLayout rlJoinOperation, RelativeLayout rlJoinShop, RelativeLayout rlJoinTeacher,
      StatusBarPaddingView statusPadding, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rlJoinCourse = rlJoinCourse;
    this.rlJoinOperation = rlJoinOperation;
    this.rlJoinShop = rlJoinShop;
    this.rlJoinTeacher = rlJoinTeacher;
    this.statusPadding = statusPadding;
    this.tvTitle = tvTitle;
  }

  /**
   * This is the usual entry point when a parent is involved. It supplies the default binding
   * component and defers to the four-argument overload, so attachToRoot follows LayoutInflater
   * rules: true adds the new root view to root.
   */
  @NonNull
  public static ActivityJoinWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_join_way and returns the binding tied to it. The
    // type argument only fixes the static return type.
    return ViewDataBinding.<ActivityJoinWayBinding>inflateInternal(inflater, R.layout.activity_join_way, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches. The caller must add getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityJoinWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinWayBinding>inflateInternal(inflater, R.layout.activity_join_way, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityJoinWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind creates or returns the binding for this view and layout id. The cast
    // holds only when the view really comes from activity_join_way.
    return (ActivityJoinWayBinding)bind(component, view, R.layout.activity_join_way);
  }
}
