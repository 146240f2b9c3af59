/*
 * Abstract binding for R.layout.activity_exchange_confirm. It exposes a CardView, two EditTexts
 * for code and password input, three ImageViews and six TextViews for names and prices. The
 * inflate and bind factories pass that layout id to ViewDataBinding; the non-deprecated ones add
 * DataBindingUtil's default component. A concrete subclass looks up the views and passes them to
 * the protected constructor, so the fields are non-null and never change.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galtelor.onlinecourse.R;

/**
 * Abstract base for activity_exchange_confirm; it holds final references to the views that have ids.
 */
public abstract class ActivityExchangeConfirmBinding extends ViewDataBinding {
  /**
   * The field is typed CardView, so the view with this id in the layout must be a CardView for the
   * subclass cast to succeed.
   */
  @NonNull
  public final CardView cvExchange;

  /**
   * Only the view reference is kept; reading and checking the entered text is left to the code
   * that uses this binding.
   */
  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final EditText etExchangePwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelfSupport;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The twelve view parameters follow alphabetical field order. A subclass must match this order
   * and not the order of views in the layout.
   */
  protected ActivityExchangeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvExchange, EditText etExchangeCode, EditText etExchangePwd, ImageView ivBack, ImageView ivImg, ImageView ivSelfSupport, TextView tvCourseName, TextView tvCoursePrice, TextView tvName, TextView tvOldPrice, TextView tvOrgName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvExchange = cvExchange;
    this.etExchangeCode = etExchangeCode;
    this.etExchangePwd = etExchangePwd;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivSelfSupport = ivSelfSupport;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvOrgName = tvOrgName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every instance from these factories wraps
    // R.layout.activity_exchange_confirm.
    return ViewDataBinding.<ActivityExchangeConfirmBinding>inflateInternal(inflater, R.layout.activity_exchange_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not applied until it is added to a
    // parent.
    return ViewDataBinding.<ActivityExchangeConfirmBinding>inflateInternal(inflater, R.layout.activity_exchange_confirm, null, false, component);
  }

  public static ActivityExchangeConfirmBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if view belongs to a different layout.
    return (ActivityExchangeConfirmBinding)bind(component, view, R.layout.activity_exchange_confirm);
  }
}
