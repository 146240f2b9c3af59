/*
 * Gives typed, final references to the five views of the fragment_ask_list layout: a
 * SmartRefreshLayout, a RecyclerView, a LinearLayout, an ImageView and a TextView. The inflate
 * overloads create the tree from the layout resource, and the bind overloads attach to one already
 * inflated. Either way the concrete subclass that the data binding library builds finds the views
 * and passes them in through the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public abstract class FragmentAskListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idIvNoData;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Takes the views already cast and stores each once; _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  protected FragmentAskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idIvNoData, RecyclerView idRecyclerView, LinearLayout llNoData,
      SmartRefreshLayout smartRefresh, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idIvNoData = idIvNoData;
    this.idRecyclerView = idRecyclerView;
    this.llNoData = llNoData;
    this.smartRefresh = smartRefresh;
    this.tvNoData = tvNoData;
  }

  /**
   * Default component variant. With attachToRoot true the tree is added to root, otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAskListBinding>inflateInternal(inflater, R.layout.fragment_ask_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must place the returned root in a container.
   */
  @NonNull
  public static FragmentAskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAskListBinding>inflateInternal(inflater, R.layout.fragment_ask_list, null, false, component);
  }

  public static FragmentAskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view, expected to be the root of a fragment_ask_list tree, through the inherited bind
   * and casts the result.
   */
  @Deprecated
  public static FragmentAskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAskListBinding)bind(component, view, R.layout.fragment_ask_list);
  }
}
