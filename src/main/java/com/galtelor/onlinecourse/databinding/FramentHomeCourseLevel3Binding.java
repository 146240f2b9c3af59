/*
 * Exposes typed references to twelve views of the frament_home_course_level_3 layout: two
 * RecyclerViews, a SmartRefreshLayout, a LabelList, an ImageView, a LinearLayout, three
 * RelativeLayouts and three TextViews. The static inflate overloads build the tree from that
 * layout resource, and bind wraps a view already inflated from it. Each overload without a
 * component forwards to a deprecated twin, passing DataBindingUtil's default component. A concrete
 * subclass finds each view by id and passes them to the protected constructor, which only stores
 * them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.LabelList;

/**
 * Abstract, so instances always come from the factories below, which return the concrete subclass
 * that fills these fields.
 */
public abstract class FramentHomeCourseLevel3Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Typed as LabelList from the app's module_im package. It is reached only through this field.
   */
  @NonNull
  public final LabelList labelRecommendSort;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final RecyclerView recyclerViewProvince;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlProvince;

  @NonNull
  public final RelativeLayout rlRecommendSort;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvPriceSort;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRecommendSort;

  /**
   * Stores the twelve views in parameter order. The root is kept by the base class.
   * _localFieldCount is the number of observable local fields the base class tracks.
   */
  protected FramentHomeCourseLevel3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRecyclerView, ImageView ivNoData,
      LabelList labelRecommendSort, LinearLayout llTopView, RecyclerView recyclerViewProvince,
      RelativeLayout rlNoData, RelativeLayout rlProvince, RelativeLayout rlRecommendSort,
      SmartRefreshLayout smartRefresh, TextView tvPriceSort, TextView tvProvince,
      TextView tvRecommendSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRecyclerView = idRecyclerView;
    this.ivNoData = ivNoData;
    this.labelRecommendSort = labelRecommendSort;
    this.llTopView = llTopView;
    this.recyclerViewProvince = recyclerViewProvince;
    this.rlNoData = rlNoData;
    this.rlProvince = rlProvince;
    this.rlRecommendSort = rlRecommendSort;
    this.smartRefresh = smartRefresh;
    this.tvPriceSort = tvPriceSort;
    this.tvProvince = tvProvince;
    this.tvRecommendSort = tvRecommendSort;
  }

  @NonNull
  public static FramentHomeCourseLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters. With
    // true, the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.frament_home_course_level_3, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FramentHomeCourseLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.frament_home_course_level_3 through inflateInternal and returns it as this
    // type. A null component is allowed.
    return ViewDataBinding.<FramentHomeCourseLevel3Binding>inflateInternal(inflater, R.layout.frament_home_course_level_3, root, attachToRoot, component);
  }

  @NonNull
  public static FramentHomeCourseLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.frament_home_course_level_3, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FramentHomeCourseLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parent-less inflation, but with an explicit component.
    return ViewDataBinding.<FramentHomeCourseLevel3Binding>inflateInternal(inflater, R.layout.frament_home_course_level_3, null, false, component);
  }

  public static FramentHomeCourseLevel3Binding bind(@NonNull View view) {
    // The view must have been inflated from frament_home_course_level_3. The default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FramentHomeCourseLevel3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the matching binding class for the view, and the cast narrows the
    // result to this type.
    return (FramentHomeCourseLevel3Binding)bind(component, view, R.layout.frament_home_course_level_3);
  }
}
