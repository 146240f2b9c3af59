/*
 * Exposes the organisation list screen's views as final typed fields: a back row, a search box
 * with its clear icon and search text, a SmartRefreshLayout around the RecyclerView, and an
 * empty-state row. Callers get an instance through the inflate overloads, which build the tree
 * from R.layout.activity_org_list. They can also use bind, which wraps a tree that is already
 * inflated. In both cases ViewDataBinding creates the concrete subclass and fills the fields
 * through the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Typed view references for the organisation list layout.
 */
public abstract class ActivityOrgListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvSearch;

  protected ActivityOrgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLl, RecyclerView idRecyclerView, ImageView ivClearSearch, LinearLayout llNoData, EditText searchEt, SmartRefreshLayout smartRefresh, TextView tvSearch) {
    // The base class receives the local field count, which the subclass passes as zero because
    // this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLl = backLl;
    this.idRecyclerView = idRecyclerView;
    this.ivClearSearch = ivClearSearch;
    this.llNoData = llNoData;
    this.searchEt = searchEt;
    this.smartRefresh = smartRefresh;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Either way, root supplies
    // layout params when it is not null.
    return ViewDataBinding.<ActivityOrgListBinding>inflateInternal(inflater, R.layout.activity_org_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ActivityOrgListBinding>inflateInternal(inflater, R.layout.activity_org_list, null, false, component);
  }

  public static ActivityOrgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrgListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the base class builds around the given view.
    return (ActivityOrgListBinding)bind(component, view, R.layout.activity_org_list);
  }
}
