/*
 * Declares the abstract binding for the item_courseware_subject layout: its three text views and
 * the bindable mItem that the subclass reads when it fills them. Callers get an instance from the
 * inflate or bind factories, which pass R.layout.item_courseware_subject to the library so the
 * concrete class for that layout is built. They then hand it a CoursewareSubjectItem through
 * setItem.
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
import com.galtelor.onlinecourse.module_im.courseware.CoursewareSubjectItem;

/**
 * View references of the item_courseware_subject layout and its item variable.
 */
public abstract class ItemCoursewareSubjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Protected so the subclass's setItem can store it and its executeBindings can read it; getItem
   * returns whatever was last set, or null before any call.
   */
  @Bindable
  protected CoursewareSubjectItem mItem;

  protected ItemCoursewareSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvKnowledge, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnowledge = tvKnowledge;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Implementations store the item, mark the binding dirty and request a rebind, so the views
   * change on the next binding pass rather than during this call.
   */
  public abstract void setItem(@Nullable CoursewareSubjectItem item);

  @Nullable
  public CoursewareSubjectItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCoursewareSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil.getDefaultComponent(); with
    // attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoursewareSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoursewareSubjectBinding>inflateInternal(inflater, R.layout.item_courseware_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoursewareSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoursewareSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCoursewareSubjectBinding>inflateInternal(inflater, R.layout.item_courseware_subject, null, false, component);
  }

  public static ItemCoursewareSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoursewareSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCoursewareSubjectBinding)bind(component, view, R.layout.item_courseware_subject);
  }
}
