/*
 * Gives code typed access to nine views of activity_third_center_v2 through public final fields
 * that the protected constructor sets once. Callers get an instance either by inflating the layout
 * or by binding a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. A subclass such as ActivityThirdCenterV2BindingImpl finds the
 * views and passes them up.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

/**
 * Holds one view reference per id in R.layout.activity_third_center_v2, a creator's page.
 */
public abstract class ActivityThirdCenterV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivTeacherIcon;

  @NonNull
  public final ImageView ivTeacherType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass must pass
   * each one in exactly this position. The Impl passes 0 for _localFieldCount because it observes
   * no fields.
   */
  protected ActivityThirdCenterV2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, ImageView ivTeacherIcon, ImageView ivTeacherType, RecyclerView recyclerView, RelativeLayout rlNoData, TextView tvCourseCount, TextView tvIntroduce, TextView tvStudyCount, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivTeacherIcon = ivTeacherIcon;
    this.ivTeacherType = ivTeacherType;
    this.recyclerView = recyclerView;
    this.rlNoData = rlNoData;
    this.tvCourseCount = tvCourseCount;
    this.tvIntroduce = tvIntroduce;
    this.tvStudyCount = tvStudyCount;
    this.tvTeacherName = tvTeacherName;
  }

  @NonNull
  public static ActivityThirdCenterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the caller adds the returned view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdCenterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdCenterV2Binding>inflateInternal(inflater, R.layout.activity_third_center_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdCenterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdCenterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated tree gets no layout params from a container.
    return ViewDataBinding.<ActivityThirdCenterV2Binding>inflateInternal(inflater, R.layout.activity_third_center_v2, null, false, component);
  }

  public static ActivityThirdCenterV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdCenterV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_third_center_v2, and the layout id lets the library choose
    // which binding class to build.
    return (ActivityThirdCenterV2Binding)bind(component, view, R.layout.activity_third_center_v2);
  }
}
