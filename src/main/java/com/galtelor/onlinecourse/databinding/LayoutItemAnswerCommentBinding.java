/*
 * Declares the eight id views of layout_item_answer_comment as public final fields typed View, for
 * adapter code that wires clicks and content itself. The layout has no variables, so the class is
 * only a holder of views. The static inflate and bind methods forward to inflateInternal or bind
 * with this layout id, using the default component when none is given.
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
 * Base binding for the layout_item_answer_comment layout.
 */
public abstract class LayoutItemAnswerCommentBinding extends ViewDataBinding {
  /**
   * Like the other fields, typed only as View, so widget methods need a cast by the caller.
   */
  @NonNull
  public final View clRoot;

  @NonNull
  public final View ivAvatar;

  @NonNull
  public final View ivLike;

  @NonNull
  public final View ivSubDel;

  @NonNull
  public final View tvContent;

  @NonNull
  public final View tvLike;

  @NonNull
  public final View tvName;

  @NonNull
  public final View tvTime;

  /**
   * Parameter order matches the slots 1 to 8 the subclass supplies.
   */
  protected LayoutItemAnswerCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, View clRoot, View ivAvatar, View ivLike, View ivSubDel, View tvContent, View tvLike, View tvName, View tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivSubDel = ivSubDel;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutItemAnswerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAnswerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the comment row to root; false uses root only for layout params.
    return ViewDataBinding.<LayoutItemAnswerCommentBinding>inflateInternal(inflater, R.layout.layout_item_answer_comment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAnswerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAnswerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is detached and has no parent layout params.
    return ViewDataBinding.<LayoutItemAnswerCommentBinding>inflateInternal(inflater, R.layout.layout_item_answer_comment, null, false, component);
  }

  public static LayoutItemAnswerCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAnswerCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_item_answer_comment, because the layout id picks
    // this binding class.
    return (LayoutItemAnswerCommentBinding)bind(component, view, R.layout.layout_item_answer_comment);
  }
}
