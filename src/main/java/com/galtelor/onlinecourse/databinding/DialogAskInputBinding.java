/*
 * Exposes the five views of dialog_ask_input that have ids as public final fields set once in the
 * protected constructor: an EditText, an ImageView and three TextViews. The static inflate and
 * bind methods lead to ViewDataBinding with R.layout.dialog_ask_input, and the overloads without a
 * component supply DataBindingUtil's default.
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
 * Abstract base for dialog_ask_input; it holds final references to the views that have ids.
 */
public abstract class DialogAskInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText idEtIntroduce;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in alphabetical field order, and DialogAskInputBindingImpl passes slot 3, then 2,
   * 4, 5 and 1 to fit it.
   */
  protected DialogAskInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idEtIntroduce, ImageView ivClose, TextView tvNum, TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEtIntroduce = idEtIntroduce;
    this.ivClose = ivClose;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAskInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root lends only layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAskInputBinding>inflateInternal(inflater, R.layout.dialog_ask_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAskInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<DialogAskInputBinding>inflateInternal(inflater, R.layout.dialog_ask_input, null, false, component);
  }

  public static DialogAskInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAskInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from dialog_ask_input.
    return (DialogAskInputBinding)bind(component, view, R.layout.dialog_ask_input);
  }
}
