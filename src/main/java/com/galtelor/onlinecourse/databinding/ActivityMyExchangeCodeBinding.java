/*
 * Gives callers the exchange code screen's views, including two EditTexts, two CardViews, a
 * RecyclerView and a ConstraintLayout, and the factories that create a binding for them. Inflating
 * R.layout.activity_my_exchange_code, or calling bind on an inflated view, ends in
 * ViewDataBinding, which returns the concrete subclass. The non-deprecated overloads only supply
 * DataBindingUtil's default component. All view fields are set once, in the constructor, and are
 * declared @NonNull.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galtelor.onlinecourse.R;

/**
 * Abstract base for activity_my_exchange_code; it holds final references to the views that have ids.
 */
public abstract class ActivityMyExchangeCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final CardView cvExchange;

  @NonNull
  public final CardView cvKnow;

  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final EditText etExchangePwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRuler;

  /**
   * The two CardViews and the two EditTexts share types, so only the argument order keeps
   * cvExchange apart from cvKnow and etExchangeCode apart from etExchangePwd.
   */
  protected ActivityMyExchangeCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDialog, CardView cvExchange, CardView cvKnow, EditText etExchangeCode, EditText etExchangePwd, ImageView ivBack, RecyclerView recyclerView, TextView tvRuler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDialog = clDialog;
    this.cvExchange = cvExchange;
    this.cvKnow = cvKnow;
    this.etExchangeCode = etExchangeCode;
    this.etExchangePwd = etExchangePwd;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvRuler = tvRuler;
  }

  @NonNull
  public static ActivityMyExchangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyExchangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose views are already found. With attachToRoot true, the returned root
    // is also a child of root.
    return ViewDataBinding.<ActivityMyExchangeCodeBinding>inflateInternal(inflater, R.layout.activity_my_exchange_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyExchangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view itself.
    return ViewDataBinding.<ActivityMyExchangeCodeBinding>inflateInternal(inflater, R.layout.activity_my_exchange_code, null, false, component);
  }

  public static ActivityMyExchangeCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyExchangeCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base choose the binding class, and the cast holds only for a view
    // from activity_my_exchange_code.
    return (ActivityMyExchangeCodeBinding)bind(component, view, R.layout.activity_my_exchange_code);
  }
}
