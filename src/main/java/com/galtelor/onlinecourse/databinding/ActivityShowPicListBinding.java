/*
 * Defines the typed binding for the activity_show_pic_list layout, with each layout view exposed
 * as a public final field. The static inflate and bind helpers pass this layout's id to
 * ViewDataBinding and cast the result to this type. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityShowPicListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RadioGroup idIncludeNavigation;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only the generated subclass calls this constructor, passing the views it found by id.
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ActivityShowPicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, RadioGroup idIncludeNavigation, AppCompatImageView ivBack,
      StatusBarPaddingView statusPadding, TextView tvDelete, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.idIncludeNavigation = idIncludeNavigation;
    this.ivBack = ivBack;
    this.statusPadding = statusPadding;
    this.tvDelete = tvDelete;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityShowPicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the returned layout unattached.
    return ViewDataBinding.<ActivityShowPicListBinding>inflateInternal(inflater, R.layout.activity_show_pic_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityShowPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is only attached to when attachToRoot is true; otherwise it just supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityShowPicListBinding>inflateInternal(inflater, R.layout.activity_show_pic_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an existing view of this layout using DataBindingUtil's default component.
   */
  public static ActivityShowPicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowPicListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind uses this layout's id, and its result is cast to the concrete type.
    return (ActivityShowPicListBinding)bind(bindingComponent, view, R.layout.activity_show_pic_list);
  }
}
