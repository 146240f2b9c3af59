/*
 * Binds the item_study_mate_detail_comment layout for one comment. It exposes nine views (the
 * avatar, the name, the time, the content, a duration text, a reply section with its own
 * RecyclerView and a divider), along with one nullable StudyMateCommentItem variable whose setItem
 * a concrete subclass implements. The static inflate overloads create a new tree, and the bind
 * overloads wrap an inflated view. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemStudyMateDetailCommentBinding extends ViewDataBinding {
  /**
   * Container for the reply area; rvReply and tvReply are exposed separately beside it.
   */
  @NonNull
  public final ConstraintLayout clReply;

  /**
   * Avatar view of the CircleImageView library type. It is exposed only as a view here; loading an
   * image into it is up to the caller.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvServiceDuration;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Current comment, possibly null. The subclass's setItem stores it, and getItem returns it.
   */
  @Bindable
  protected StudyMateCommentItem mItem;

  protected ItemStudyMateDetailCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clReply, CircleImageView ivAvatar,
      RecyclerView rvReply, TextView tvContent, TextView tvName, TextView tvReply,
      TextView tvServiceDuration, TextView tvTime, View vLine) {
    // The local field count tells ViewDataBinding how many observable fields may be registered for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is final and is assigned once from the constructor arguments, in parameter
    // order.
    this.clReply = clReply;
    this.ivAvatar = ivAvatar;
    this.rvReply = rvReply;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvServiceDuration = tvServiceDuration;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  public abstract void setItem(@Nullable StudyMateCommentItem item);

  @Nullable
  public StudyMateCommentItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStudyMateDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyMateDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, so the caller must attach the
    // view, as a list adapter does.
    return ViewDataBinding.<ItemStudyMateDetailCommentBinding>inflateInternal(inflater, R.layout.item_study_mate_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyMateDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyMateDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout attributes on the top element have no parent to be
    // resolved against.
    return ViewDataBinding.<ItemStudyMateDetailCommentBinding>inflateInternal(inflater, R.layout.item_study_mate_detail_comment, null, false, component);
  }

  public static ItemStudyMateDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyMateDetailCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_study_mate_detail_comment tree. The cast assumes the
    // lookup by layout id returns this type.
    return (ItemStudyMateDetailCommentBinding)bind(component, view, R.layout.item_study_mate_detail_comment);
  }
}
