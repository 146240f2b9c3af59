/*
 * Declares the views of activity_companion_teacher_comment as public final fields, along with
 * static methods that return a binding for that layout. The views include three RecyclerViews, a
 * HorizontalScrollView, two sort texts, a title and an icon group. A subclass maps the inflated
 * views and passes them to the protected constructor, which stores each one once. Callers get a
 * binding either from inflate, which creates the layout, or from bind, which wraps a view that is
 * already inflated; the overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

public abstract class ActivityCompanionTeacherCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final RecyclerView rcvTag1;

  @NonNull
  public final RecyclerView rcvTag2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvSortHot;

  @NonNull
  public final TextView tvSortNew;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass in this
   * document passes 0.
   */
  protected ActivityCompanionTeacherCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, TextView ivEmpty, ImageView ivScreen,
      LinearLayout llScreen, RecyclerView rcvTag1, RecyclerView rcvTag2, RecyclerView recyclerView,
      HorizontalScrollView scrollView, TextView tvSortHot, TextView tvSortNew, TextView tvTitle) {
    // The super call must come first, so the base class is ready before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivScreen = ivScreen;
    this.llScreen = llScreen;
    this.rcvTag1 = rcvTag1;
    this.rcvTag2 = rcvTag2;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvSortHot = tvSortHot;
    this.tvSortNew = tvSortNew;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the new view to root; false only uses root for layout parameters.
   */
  @NonNull
  public static ActivityCompanionTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever default component DataBindingUtil holds when the call is made.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanionTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_companion_teacher_comment and returns the binding made for it,
    // typed as this class.
    return ViewDataBinding.<ActivityCompanionTeacherCommentBinding>inflateInternal(inflater, R.layout.activity_companion_teacher_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanionTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the view is created without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanionTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false yield a detached view without parent layout parameters.
    return ViewDataBinding.<ActivityCompanionTeacherCommentBinding>inflateInternal(inflater, R.layout.activity_companion_teacher_comment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityCompanionTeacherCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanionTeacherCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding from the layout id and the view, then casts it to this type.
    return (ActivityCompanionTeacherCommentBinding)bind(component, view, R.layout.activity_companion_teacher_comment);
  }
}
