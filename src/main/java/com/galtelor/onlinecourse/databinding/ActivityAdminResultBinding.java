/*
 * Holds typed references to the nine views of the activity_admin_result layout and offers factory
 * methods to create or attach the binding. The inflate overloads build the tree from
 * R.layout.activity_admin_result, optionally under a parent, and the bind overloads wrap an
 * existing tree. Overloads without a component substitute DataBindingUtil's default component
 * before delegating to ViewDataBinding. A subclass locates the views and passes them to the
 * protected constructor, which stores each in a non-null final field.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityAdminResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views must arrive in the alphabetical order of the field names, from clTitle to tvTitle; any
   * other order would put views in the wrong fields.
   */
  protected ActivityAdminResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, AppCompatImageView ivBack, ImageView ivCode, ImageView ivResult,
      StatusBarPaddingView statusPadding, TextView tvResult, TextView tvTel, TextView tvTip,
      TextView tvTitle) {
    // The base class records the component, the root view and the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivResult = ivResult;
    this.statusPadding = statusPadding;
    this.tvResult = tvResult;
    this.tvTel = tvTel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true the new tree becomes a child of root; a null root leaves it
   * detached.
   */
  @NonNull
  public static ActivityAdminResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads pass the component on unchanged to inflateInternal with this
   * layout's resource id.
   */
  @NonNull
  @Deprecated
  public static ActivityAdminResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminResultBinding>inflateInternal(inflater, R.layout.activity_admin_result, root, attachToRoot, component);
  }

  /**
   * Builds a parentless tree that the caller must add to a window or view group.
   */
  @NonNull
  public static ActivityAdminResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdminResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminResultBinding>inflateInternal(inflater, R.layout.activity_admin_result, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_admin_result tree.
   */
  public static ActivityAdminResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class bind returns, and the cast narrows it to this
    // type.
    return (ActivityAdminResultBinding)bind(component, view, R.layout.activity_admin_result);
  }
}
