/*
 * Gives typed access to the eight views of dialog_ask_everyone that have ids, each in a public
 * final field: a search EditText, three ImageViews, a LinearLayout, a RecyclerView, a TextView and
 * a plain View. The protected constructor is the only place these fields are set, and
 * DialogAskEveryoneBindingImpl supplies the views. Every inflate or bind call ends in
 * ViewDataBinding with R.layout.dialog_ask_everyone, and the calls without a component first fill
 * in DataBindingUtil's default one.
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
import com.galtelor.onlinecourse.R;

/**
 * Abstract base for dialog_ask_everyone; it holds final references to the views that have ids.
 */
public abstract class DialogAskEveryoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as View, so any view class in the layout fits, but callers get no widget-specific
   * methods.
   */
  @NonNull
  public final View viewTryAsk;

  /**
   * Parameters follow alphabetical field order, so the Impl passes slot 3 first because et_search
   * is slot 3 in its map.
   */
  protected DialogAskEveryoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, ImageView ivClose, ImageView ivMessage, LinearLayout llNoData, RecyclerView recyclerView, TextView tvSearch, View viewTryAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivMessage = ivMessage;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
    this.viewTryAsk = viewTryAsk;
  }

  @NonNull
  public static DialogAskEveryoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, and when it is false, root
    // only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskEveryoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAskEveryoneBinding>inflateInternal(inflater, R.layout.dialog_ask_everyone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAskEveryoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskEveryoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<DialogAskEveryoneBinding>inflateInternal(inflater, R.layout.dialog_ask_everyone, null, false, component);
  }

  public static DialogAskEveryoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAskEveryoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_ask_everyone for the library to build this binding type.
    return (DialogAskEveryoneBinding)bind(component, view, R.layout.dialog_ask_everyone);
  }
}
