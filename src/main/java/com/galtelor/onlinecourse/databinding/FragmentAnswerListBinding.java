/*
 * Gives typed, final references to the five views of the fragment_answer_list layout: a
 * SmartRefreshLayout, a RecyclerView, a LinearLayout, an ImageView and a TextView. An inflate
 * overload builds the tree from that layout resource, and a bind overload wraps a tree that
 * already exists. In both cases the data binding library creates the concrete subclass, and its
 * constructor passes the located views to the protected constructor here.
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

public abstract class FragmentAnswerListBinding extends ViewDataBinding {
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
   * View arguments arrive already cast. Each is assigned once and stays fixed, so callers can hold
   * these references for the binding's life.
   */
  protected FragmentAnswerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only lends layout
   * parameters and the tree stays unattached.
   */
  @NonNull
  public static FragmentAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerListBinding>inflateInternal(inflater, R.layout.fragment_answer_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, which leaves the caller to attach the returned root.
   */
  @NonNull
  public static FragmentAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerListBinding>inflateInternal(inflater, R.layout.fragment_answer_list, null, false, component);
  }

  public static FragmentAnswerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, view and layout id to the inherited bind and casts the result to this
   * type.
   */
  @Deprecated
  public static FragmentAnswerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnswerListBinding)bind(component, view, R.layout.fragment_answer_list);
  }
}
