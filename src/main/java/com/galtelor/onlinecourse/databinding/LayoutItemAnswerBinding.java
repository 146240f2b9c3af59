/*
 * Declares the twelve views of layout_item_answer that carry ids, exposing them as public final
 * fields for click handlers and adapters. The layout has no variables, so no setter or getter
 * exists. Static inflate and bind methods resolve to inflateInternal or bind with this layout id.
 * The versions without a component pass DataBindingUtil's default component.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Base binding for the layout_item_answer layout.
 */
public abstract class LayoutItemAnswerBinding extends ViewDataBinding {
  /**
   * Every field is typed as plain View, so callers have to cast to the concrete widget to use
   * widget methods.
   */
  @NonNull
  public final View clRoot;

  @NonNull
  public final View ivAvatar;

  @NonNull
  public final View ivDel;

  @NonNull
  public final View ivLike;

  @NonNull
  public final View subRecyclerView;

  @NonNull
  public final View tvContent;

  @NonNull
  public final View tvLike;

  @NonNull
  public final View tvMore;

  @NonNull
  public final View tvName;

  @NonNull
  public final View tvSubHide;

  @NonNull
  public final View tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order matches the slots 1 to 12 that the subclass passes, in the same order as the
   * fields.
   */
  protected LayoutItemAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, View clRoot, View ivAvatar, View ivDel, View ivLike, View subRecyclerView, View tvContent, View tvLike, View tvMore, View tvName, View tvSubHide, View tvTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivDel = ivDel;
    this.ivLike = ivLike;
    this.subRecyclerView = subRecyclerView;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvSubHide = tvSubHide;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated answer row to root; false uses root only for layout
    // params.
    return ViewDataBinding.<LayoutItemAnswerBinding>inflateInternal(inflater, R.layout.layout_item_answer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<LayoutItemAnswerBinding>inflateInternal(inflater, R.layout.layout_item_answer, null, false, component);
  }

  public static LayoutItemAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_item_answer, since the layout id selects the
    // binding class.
    return (LayoutItemAnswerBinding)bind(component, view, R.layout.layout_item_answer);
  }
}
