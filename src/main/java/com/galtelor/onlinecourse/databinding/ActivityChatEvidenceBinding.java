/*
 * Exposes three views of R.layout.activity_chat_evidence as public final fields, with static
 * factories that either inflate that layout or bind an existing root view. Factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated Object-typed
 * twins. Those twins call ViewDataBinding with the layout id. A subclass such as
 * ActivityChatEvidenceBindingImpl hands the views in through the protected constructor, and the
 * final fields then never change.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public abstract class ActivityChatEvidenceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is assigned exactly once. The subclass passes the views in this parameter order, so
   * adding a view means changing this signature and the subclass call together.
   */
  protected ActivityChatEvidenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFrameLayout, AppCompatImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFrameLayout = containerFrameLayout;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityChatEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params for the layout's top view.
    return ViewDataBinding.<ActivityChatEvidenceBinding>inflateInternal(inflater, R.layout.activity_chat_evidence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout params are not applied until the caller adds it
    // to a parent.
    return ViewDataBinding.<ActivityChatEvidenceBinding>inflateInternal(inflater, R.layout.activity_chat_evidence, null, false, component);
  }

  public static ActivityChatEvidenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChatEvidenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_chat_evidence. The library's result is
    // cast with no further check.
    return (ActivityChatEvidenceBinding)bind(component, view, R.layout.activity_chat_evidence);
  }
}
