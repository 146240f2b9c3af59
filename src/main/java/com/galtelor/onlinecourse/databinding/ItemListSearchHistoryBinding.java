/*
 * Binds the item_list_search_history layout to a SearchItem. No view fields are declared, because
 * the only bound view is the root held by the subclass. The static factories inflate the layout or
 * wrap an existing view and return the concrete binding chosen by the base class.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.search.history.SearchItem;

/**
 * Binding for item_list_search_history: one saved search word.
 */
public abstract class ItemListSearchHistoryBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setItem and null before the first call.
   */
  @Bindable
  protected SearchItem mItem;

  /**
   * No views are passed; the subclass finds the root on its own.
   */
  protected ItemListSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item and schedules a rebind of its title.
   */
  public abstract void setItem(@Nullable SearchItem item);

  @Nullable
  public SearchItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the row is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListSearchHistoryBinding>inflateInternal(inflater, R.layout.item_list_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListSearchHistoryBinding>inflateInternal(inflater, R.layout.item_list_search_history, null, false, component);
  }

  /**
   * The cast holds only for a view inflated from item_list_search_history.
   */
  public static ItemListSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListSearchHistoryBinding)bind(component, view, R.layout.item_list_search_history);
  }
}
