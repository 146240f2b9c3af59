/*
 * Binds the item_replay_period_radio layout. It exposes an edit field, an InterceptFrame, two
 * RecyclerViews and a title, and holds one nullable ReplayPeriodDetailRadioItem variable whose
 * state a concrete subclass applies to those views. The static inflate overloads create a new
 * tree, and the bind overloads wrap a view that is already inflated. Each overload without a
 * component argument forwards DataBindingUtil's default component to its deprecated counterpart.
 * The two RecyclerViews are only exposed here; filling them with adapters and data is left to the
 * code that holds the binding.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioItem;
import com.galtelor.onlinecourse.view.InterceptFrame;

public abstract class ItemReplayPeriodRadioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etEdit;

  @NonNull
  public final InterceptFrame frameIntercept;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvRadio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Current item, which may be null. setItem in the subclass assigns it, and getItem returns it as
   * stored.
   */
  @Bindable
  protected ReplayPeriodDetailRadioItem mItem;

  protected ItemReplayPeriodRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etEdit, InterceptFrame frameIntercept, RecyclerView rvPic,
      RecyclerView rvRadio, TextView tvTitle) {
    // The shown subclass passes 0 because it registers no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final and is assigned once here from the subclass's bindings array, in
    // the order of the constructor parameters.
    this.etEdit = etEdit;
    this.frameIntercept = frameIntercept;
    this.rvPic = rvPic;
    this.rvRadio = rvRadio;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ReplayPeriodDetailRadioItem item);

  @Nullable
  public ReplayPeriodDetailRadioItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReplayPeriodRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the caller stays responsible for
    // adding the view, as a RecyclerView adapter does.
    return ViewDataBinding.<ItemReplayPeriodRadioBinding>inflateInternal(inflater, R.layout.item_replay_period_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplayPeriodRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplayPeriodRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the top element's layout attributes have no
    // parent to be resolved against.
    return ViewDataBinding.<ItemReplayPeriodRadioBinding>inflateInternal(inflater, R.layout.item_replay_period_radio, null, false, component);
  }

  public static ItemReplayPeriodRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplayPeriodRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_replay_period_radio tree. The cast depends on the
    // layout id choosing this binding type.
    return (ItemReplayPeriodRadioBinding)bind(component, view, R.layout.item_replay_period_radio);
  }
}
