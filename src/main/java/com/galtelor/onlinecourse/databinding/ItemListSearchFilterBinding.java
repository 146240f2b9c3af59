/*
 * Binds the item_list_search_filter layout to a FilterItem. It declares no view fields, because
 * the only bound view is the root, which the subclass keeps privately. Its static factories
 * inflate the layout or wrap an existing view through the base class.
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
import com.galtelor.onlinecourse.view.search.filter.FilterItem;

/**
 * Binding for item_list_search_filter: one filter chip showing the item's title, colour and background.
 */
public abstract class ItemListSearchFilterBinding extends ViewDataBinding {
  /**
   * Last item given to setItem; null until then.
   */
  @Bindable
  protected FilterItem mItem;

  /**
   * Takes no views, since the subclass resolves the root itself.
   */
  protected ItemListSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item and schedules a rebind of title, colour and background.
   */
  public abstract void setItem(@Nullable FilterItem item);

  @Nullable
  public FilterItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListSearchFilterBinding>inflateInternal(inflater, R.layout.item_list_search_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout parameters until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListSearchFilterBinding>inflateInternal(inflater, R.layout.item_list_search_filter, null, false, component);
  }

  /**
   * Valid only for a view inflated from item_list_search_filter.
   */
  public static ItemListSearchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListSearchFilterBinding)bind(component, view, R.layout.item_list_search_filter);
  }
}
