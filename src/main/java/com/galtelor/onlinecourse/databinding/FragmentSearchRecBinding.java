/*
 * Gives typed access to ten views of the fragment_search_rec layout. They include a
 * SmartRefreshLayout from the scwang refresh library, a RecyclerView, three ImageViews, two
 * TextViews, two RelativeLayouts and a CardView. The static inflate overloads build the tree from
 * that layout resource, and bind wraps a view already inflated from it. Each overload without a
 * component forwards to a deprecated twin, passing DataBindingUtil's default component. The
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public abstract class FragmentSearchRecBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonYes;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView getGift;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final ImageView picNoData;

  /**
   * Shares its name with a field of FragmentMyTableTimeBinding, but it refers to a view in this
   * layout only.
   */
  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Stores the views the subclass has found and cast. The root view is kept by the base class.
   * _localFieldCount is the count of observable local fields, and the subclass passes 0.
   */
  protected FragmentSearchRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancel, TextView buttonYes, CardView cardView, ImageView getGift,
      RecyclerView idRecyclerView, ImageView imageCode, ImageView picNoData,
      RelativeLayout rlCalendar, RelativeLayout rlPic, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonYes = buttonYes;
    this.cardView = cardView;
    this.getGift = getGift;
    this.idRecyclerView = idRecyclerView;
    this.imageCode = imageCode;
    this.picNoData = picNoData;
    this.rlCalendar = rlCalendar;
    this.rlPic = rlPic;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentSearchRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_rec, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_search_rec through inflateInternal and returns it as this type.
    // The component may be null.
    return ViewDataBinding.<FragmentSearchRecBinding>inflateInternal(inflater, R.layout.fragment_search_rec, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_rec, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parent-less inflation, but with an explicit component.
    return ViewDataBinding.<FragmentSearchRecBinding>inflateInternal(inflater, R.layout.fragment_search_rec, null, false, component);
  }

  public static FragmentSearchRecBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_search_rec. The default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSearchRecBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the matching binding class, and the cast narrows the result to this
    // type.
    return (FragmentSearchRecBinding)bind(component, view, R.layout.fragment_search_rec);
  }
}
