/*
 * Gives typed access to the views of the fragment_course_comment layout: score and comment-count
 * texts, five progress bars, two tag lists inside a horizontal scroll view, two sort labels, a
 * filter row with its image, the main comment list and an empty-state text. Callers get an
 * instance from one of the static inflate or bind factories. Each factory ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_course_comment. The concrete subclass then
 * finds the views and passes them to the protected constructor. No layout variables are declared,
 * so the view fields are the whole public surface.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

public abstract class FragmentCourseCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final ProgressBar pbfive;

  @NonNull
  public final ProgressBar pbfour;

  @NonNull
  public final ProgressBar pbone;

  @NonNull
  public final ProgressBar pbthree;

  @NonNull
  public final ProgressBar pbtwo;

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
  public final TextView tvTeacherCommentNum;

  @NonNull
  public final TextView tvTeacherScore;

  /**
   * Each view reference is stored once into a final field, in the parameter order the subclass
   * follows when it casts its slots. _localFieldCount tells the base class how many observable
   * fields it tracks, and the concrete class passes 0.
   */
  protected FragmentCourseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivEmpty, ImageView ivScreen, LinearLayout llScreen, ProgressBar pbfive,
      ProgressBar pbfour, ProgressBar pbone, ProgressBar pbthree, ProgressBar pbtwo,
      RecyclerView rcvTag1, RecyclerView rcvTag2, RecyclerView recyclerView,
      HorizontalScrollView scrollView, TextView tvSortHot, TextView tvSortNew,
      TextView tvTeacherCommentNum, TextView tvTeacherScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.ivScreen = ivScreen;
    this.llScreen = llScreen;
    this.pbfive = pbfive;
    this.pbfour = pbfour;
    this.pbone = pbone;
    this.pbthree = pbthree;
    this.pbtwo = pbtwo;
    this.rcvTag1 = rcvTag1;
    this.rcvTag2 = rcvTag2;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvSortHot = tvSortHot;
    this.tvSortNew = tvSortNew;
    this.tvTeacherCommentNum = tvTeacherCommentNum;
    this.tvTeacherScore = tvTeacherScore;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, LayoutInflater adds the
   * inflated view to root.
   */
  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_course_comment and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<FragmentCourseCommentBinding>inflateInternal(inflater, R.layout.fragment_course_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseCommentBinding>inflateInternal(inflater, R.layout.fragment_course_comment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The lookup is keyed by
   * R.layout.fragment_course_comment, so the view must come from that layout.
   */
  public static FragmentCourseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCourseCommentBinding)bind(component, view, R.layout.fragment_course_comment);
  }
}
