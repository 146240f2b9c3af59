/*
 * Base binding for layout_search_input that exposes three children as final fields: the EditText
 * for the query, the ImageView for clearing it and the TextView for starting the search. A
 * subclass finds these views in the inflated tree and passes them to the constructor, so callers
 * read them straight off the binding instead of looking them up by id. All the static inflate and
 * bind overloads go through inflateInternal or the base bind with R.layout.layout_search_input.
 * The overloads without a component use DataBindingUtil's default one.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galtelor.onlinecourse.R;

/**
 * Binding for layout_search_input: the search field, its clear button and the search button.
 */
public abstract class LayoutSearchInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSearch;

  /**
   * The views must arrive in the order etSearch, ivClear, tvSearch, and because the fields are
   * final they cannot be replaced after construction.
   */
  protected LayoutSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivClear,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchInputBinding>inflateInternal(inflater, R.layout.layout_search_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchInputBinding>inflateInternal(inflater, R.layout.layout_search_input, null, false, component);
  }

  public static LayoutSearchInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_search_input.
    return (LayoutSearchInputBinding)bind(component, view, R.layout.layout_search_input);
  }
}
