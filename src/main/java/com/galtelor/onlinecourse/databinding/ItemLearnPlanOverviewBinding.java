/*
 * Holds typed references to the frame, the create-time text and the WebWrapper of the
 * item_learn_plan_overview layout, plus the current LearnPlanOverviewItem. The static inflate and
 * bind factories all delegate to the base class with this layout id, so they return the concrete
 * subclass. Data goes in through setItem and comes back through getItem.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.learnplan.LearnPlanOverviewItem;
import com.galtelor.onlinecourse.view.widget.webview.WebWrapper;

/**
 * View references of the item_learn_plan_overview layout and its item variable.
 */
public abstract class ItemLearnPlanOverviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContentTouch;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final WebWrapper webWrapper;

  /**
   * Set only by the subclass's setItem; null until the first call.
   */
  @Bindable
  protected LearnPlanOverviewItem mItem;

  /**
   * The three views come from the subclass, which finds them in the inflated tree. They are final,
   * so a binding always refers to the same row.
   */
  protected ItemLearnPlanOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContentTouch, TextView tvCreateTime, WebWrapper webWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContentTouch = flContentTouch;
    this.tvCreateTime = tvCreateTime;
    this.webWrapper = webWrapper;
  }

  /**
   * The subclass stores the item and schedules a rebind rather than updating the views straight
   * away.
   */
  public abstract void setItem(@Nullable LearnPlanOverviewItem item);

  @Nullable
  public LearnPlanOverviewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLearnPlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnPlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearnPlanOverviewBinding>inflateInternal(inflater, R.layout.item_learn_plan_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearnPlanOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters until it is attached
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnPlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLearnPlanOverviewBinding>inflateInternal(inflater, R.layout.item_learn_plan_overview, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_learn_plan_overview. The cast fails for a view from
   * any other layout.
   */
  public static ItemLearnPlanOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnPlanOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLearnPlanOverviewBinding)bind(component, view, R.layout.item_learn_plan_overview);
  }
}
