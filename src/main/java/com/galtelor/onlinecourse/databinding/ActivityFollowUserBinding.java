/*
 * Abstract binding for R.layout.activity_follow_user, holding a back ImageView, a LinearLayout
 * named llNoData and a RecyclerView. Static inflate and bind factories build instances; the
 * non-deprecated ones add DataBindingUtil's default component and pass the layout id to
 * ViewDataBinding. A concrete subclass supplies the three views through the protected constructor,
 * in field order.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

/**
 * Typed view references for the followed-teachers layout.
 */
public abstract class ActivityFollowUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores each view once. _localFieldCount tells the parent how many observable fields to track.
   */
  protected ActivityFollowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llNoData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload without a parent, with the layout id fixed.
    return ViewDataBinding.<ActivityFollowUserBinding>inflateInternal(inflater, R.layout.activity_follow_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached.
    return ViewDataBinding.<ActivityFollowUserBinding>inflateInternal(inflater, R.layout.activity_follow_user, null, false, component);
  }

  public static ActivityFollowUserBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if view was not inflated from
    // R.layout.activity_follow_user.
    return (ActivityFollowUserBinding)bind(component, view, R.layout.activity_follow_user);
  }
}
