/*
 * Holds typed references to the views of the fragment_my_table_time layout, so callers reach them
 * without looking them up by id. The views are a MonthPager, two AppCompatImageView arrows,
 * several TextViews, two LinearLayouts, a MaxRecyclerView and two ConstraintLayouts. Callers get
 * an instance from a static inflate overload, which builds the view tree from the layout resource,
 * or from bind, which wraps a view already inflated from that layout. Each overload without a
 * component argument forwards to its deprecated twin, passing DataBindingUtil's default component.
 * A concrete subclass finds the views and passes them to the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;

/**
 * Abstract, so an instance always comes from the inflate or bind factories below, which return the
 * concrete subclass.
 */
public abstract class FragmentMyTableTimeBinding extends ViewDataBinding {
  @NonNull
  public final MonthPager calendarPager;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final MaxRecyclerView recyclerViewCourse;

  @NonNull
  public final RelativeLayout rlCalendar;

  /**
   * Filled from slot 0 of the subclass's view map, the same view the base class returns from
   * getRoot(), typed here as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFindCourse;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvToday;

  /**
   * Stores each view the subclass has already found and cast. _localFieldCount is the number of
   * observable local fields the base class tracks, and the subclass passes 0.
   */
  protected FragmentMyTableTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MonthPager calendarPager, ConstraintLayout clNoData, ImageView ivArrow,
      AppCompatImageView ivNext, AppCompatImageView ivPrev, LinearLayout llExpand,
      LinearLayout llWeek, MaxRecyclerView recyclerViewCourse, RelativeLayout rlCalendar,
      ConstraintLayout rootView, TextView tvExpand, TextView tvFindCourse, TextView tvMonthYear,
      TextView tvNoData, TextView tvToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarPager = calendarPager;
    this.clNoData = clNoData;
    this.ivArrow = ivArrow;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.llExpand = llExpand;
    this.llWeek = llWeek;
    this.recyclerViewCourse = recyclerViewCourse;
    this.rlCalendar = rlCalendar;
    this.rootView = rootView;
    this.tvExpand = tvExpand;
    this.tvFindCourse = tvFindCourse;
    this.tvMonthYear = tvMonthYear;
    this.tvNoData = tvNoData;
    this.tvToday = tvToday;
  }

  @NonNull
  public static FragmentMyTableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root still
    // supplies layout parameters if it is non-null. The default component is the one set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_table_time, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyTableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my_table_time through DataBindingUtil and returns
    // it as this type. A null component means no custom binding adapters are in play.
    return ViewDataBinding.<FragmentMyTableTimeBinding>inflateInternal(inflater, R.layout.fragment_my_table_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTableTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent layout parameters apply. The caller must
    // add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_table_time, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyTableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parent-less inflation as above, but with an explicit component.
    return ViewDataBinding.<FragmentMyTableTimeBinding>inflateInternal(inflater, R.layout.fragment_my_table_time, null, false, component);
  }

  public static FragmentMyTableTimeBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout. Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMyTableTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding class that matches fragment_my_table_time is chosen
    // for the view. The cast narrows the base-class result to this type.
    return (FragmentMyTableTimeBinding)bind(component, view, R.layout.fragment_my_table_time);
  }
}
