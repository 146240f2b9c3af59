/*
 * Holds typed references to the views of the student-comment screen: title bar, back icon,
 * status-bar padding, title text and the comment list. Unlike the other study-mate bindings, it
 * declares no layout variable, so it has no setVm or getVm and binds no data itself. Any list
 * content has to come from outside this class. The static methods inflate
 * R.layout.activity_study_mate_stu_comment or bind an existing view, and ViewDataBinding returns
 * the concrete instance.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityStudyMateStuCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the located views in a fixed order. _localFieldCount is passed through to the base class
   * unchanged.
   */
  protected ActivityStudyMateStuCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, AppCompatImageView ivBack,
      RecyclerView rvComment, StatusBarPaddingView statusPadding, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvComment = rvComment;
    this.statusPadding = statusPadding;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the views are added to root.
   */
  @NonNull
  public static ActivityStudyMateStuCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. The public inflate overloads delegate to it
   * or to the parentless variant.
   */
  @NonNull
  @Deprecated
  public static ActivityStudyMateStuCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyMateStuCommentBinding>inflateInternal(inflater, R.layout.activity_study_mate_stu_comment, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: root is null and nothing is attached.
   */
  @NonNull
  public static ActivityStudyMateStuCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyMateStuCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyMateStuCommentBinding>inflateInternal(inflater, R.layout.activity_study_mate_stu_comment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityStudyMateStuCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyMateStuCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStudyMateStuCommentBinding)bind(component, view, R.layout.activity_study_mate_stu_comment);
  }
}
