/*
 * Declares the abstract binding for the item_learn_guidance_layout layout: eleven view references
 * plus the bindable mItem the subclass reads. The views include a FrameLayout touch area, a like
 * row with icon and count, several text views and a WebWrapper. The inflate and bind factories
 * pass R.layout.item_learn_guidance_layout to the library, which builds the concrete class.
 * Callers then supply a LearnGuidanceItem through setItem.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem;
import com.galtelor.onlinecourse.view.widget.webview.WebWrapper;

/**
 * View references of the item_learn_guidance_layout layout and its item variable.
 */
public abstract class ItemLearnGuidanceLayoutBinding extends ViewDataBinding {
  /**
   * The subclass drives only this view's visibility from the item, not that of webWrapper.
   */
  @NonNull
  public final FrameLayout flContentTouch;

  @NonNull
  public final ImageView ivLike;

  /**
   * llLike and webWrapper receive no value in executeBindings; only the references are held here.
   */
  @NonNull
  public final LinearLayout llLike;

  /**
   * Both the text and the visibility of tvActor come from the item.
   */
  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGuidanceType;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvStudyType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final WebWrapper webWrapper;

  /**
   * Written by the subclass's setItem and read once per binding pass; getItem returns the last
   * value set, or null.
   */
  @Bindable
  protected LearnGuidanceItem mItem;

  protected ItemLearnGuidanceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContentTouch, ImageView ivLike, LinearLayout llLike, TextView tvActor, TextView tvCreateTime, TextView tvGuidanceType, TextView tvLike, TextView tvStudyType, TextView tvTitle, TextView tvWatch, WebWrapper webWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContentTouch = flContentTouch;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.tvActor = tvActor;
    this.tvCreateTime = tvCreateTime;
    this.tvGuidanceType = tvGuidanceType;
    this.tvLike = tvLike;
    this.tvStudyType = tvStudyType;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.webWrapper = webWrapper;
  }

  /**
   * Implementations store the item, set a dirty bit and request a rebind, so the views follow on
   * the next binding pass.
   */
  public abstract void setItem(@Nullable LearnGuidanceItem item);

  @Nullable
  public LearnGuidanceItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLearnGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(); attachToRoot
    // decides whether root receives the new view or only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearnGuidanceLayoutBinding>inflateInternal(inflater, R.layout.item_learn_guidance_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearnGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemLearnGuidanceLayoutBinding>inflateInternal(inflater, R.layout.item_learn_guidance_layout, null, false, component);
  }

  public static ItemLearnGuidanceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnGuidanceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLearnGuidanceLayoutBinding)bind(component, view, R.layout.item_learn_guidance_layout);
  }
}
