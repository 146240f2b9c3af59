/*
 * Exposes the views of the activity_red_book_code layout as final typed fields and offers static
 * inflate and bind factories for it. The public factories supply the default binding component and
 * forward to deprecated overloads, which hand the layout id to the data binding library. The
 * library then builds the concrete subclass, whose constructor finds the eight views and passes
 * them here.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityRedBookCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etOrderNum;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivConfirmExchange;

  /**
   * This is the androidx RecyclerView. The screen must give it an adapter and a layout manager
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come in alphabetical field order, not in the order the views appear in the layout. A
   * subclass must therefore pick each argument by name, not by its position in the bindings array.
   */
  protected ActivityRedBookCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, EditText etOrderNum, AppCompatImageView ivBack, ImageView ivBg,
      ImageView ivConfirmExchange, RecyclerView recyclerView, StatusBarPaddingView statusPadding,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etOrderNum = etOrderNum;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivConfirmExchange = ivConfirmExchange;
    this.recyclerView = recyclerView;
    this.statusPadding = statusPadding;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRedBookCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedBookCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect. If root is given, its layout params are applied
    // to the new root view.
    return ViewDataBinding.<ActivityRedBookCodeBinding>inflateInternal(inflater, R.layout.activity_red_book_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedBookCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedBookCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedBookCodeBinding>inflateInternal(inflater, R.layout.activity_red_book_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_red_book_code, such as an activity's content view.
   * The layout id tells the library which binding class to build.
   */
  public static ActivityRedBookCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedBookCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRedBookCodeBinding)bind(component, view, R.layout.activity_red_book_code);
  }
}
