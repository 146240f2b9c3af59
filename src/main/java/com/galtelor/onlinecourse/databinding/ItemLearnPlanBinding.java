/*
 * Holds typed references to the six named views of the item_learn_plan layout together with the
 * current LearnPlanItem. Static factories either inflate that layout or wrap a view already
 * inflated from it, and all of them end in the base class, which returns the concrete subclass for
 * the layout. Callers then hand data in through setItem and read it back with getItem.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.learnplan.LearnPlanItem;

/**
 * View references of the item_learn_plan layout and its item variable.
 */
public abstract class ItemLearnPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView rvExam;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLabel;

  /**
   * Written only by the subclass's setItem; getItem returns the last value set, which is null
   * until the first call.
   */
  @Bindable
  protected LearnPlanItem mItem;

  /**
   * The subclass resolves each view from the inflated tree and passes it here, so every view field
   * is set once and never changes afterwards.
   */
  protected ItemLearnPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, RecyclerView rvExam, TextView tvContent, TextView tvDate, TextView tvDuration, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.rvExam = rvExam;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvLabel = tvLabel;
  }

  /**
   * The subclass stores the item and schedules a rebind; null is accepted and clears the bound
   * texts.
   */
  public abstract void setItem(@Nullable LearnPlanItem item);

  @Nullable
  public LearnPlanItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the new view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearnPlanBinding>inflateInternal(inflater, R.layout.item_learn_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLearnPlanBinding>inflateInternal(inflater, R.layout.item_learn_plan, null, false, component);
  }

  /**
   * Meant for a view already inflated from item_learn_plan, such as a recycled row. The cast holds
   * only for that layout.
   */
  public static ItemLearnPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLearnPlanBinding)bind(component, view, R.layout.item_learn_plan);
  }
}
