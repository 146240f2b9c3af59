/*
 * Holds typed references to the three views with ids in R.layout.activity_my_exchange_code_way:
 * two CardViews and a back ImageView. It also offers static entry points that produce them. The
 * inflate overloads build the view tree from that layout, while bind wraps a tree that is already
 * inflated. Both routes end in ViewDataBinding, which creates the concrete subclass and fills
 * these final fields through the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galtelor.onlinecourse.R;

/**
 * Abstract base for activity_my_exchange_code_way; it holds final references to the views that have ids.
 */
public abstract class ActivityMyExchangeCodeWayBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvNormalExchange;

  @NonNull
  public final CardView cvRedBookExchange;

  @NonNull
  public final ImageView ivBack;

  protected ActivityMyExchangeCodeWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvNormalExchange, CardView cvRedBookExchange, ImageView ivBack) {
    // The local field count goes to the base class, which sizes its table of observed fields from
    // it. The view fields are final, so they are assigned once here and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNormalExchange = cvNormalExchange;
    this.cvRedBookExchange = cvRedBookExchange;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityMyExchangeCodeWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyExchangeCodeWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyExchangeCodeWayBinding>inflateInternal(inflater, R.layout.activity_my_exchange_code_way, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyExchangeCodeWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyExchangeCodeWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached to anything and gets no layout params from
    // a container.
    return ViewDataBinding.<ActivityMyExchangeCodeWayBinding>inflateInternal(inflater, R.layout.activity_my_exchange_code_way, null, false, component);
  }

  public static ActivityMyExchangeCodeWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyExchangeCodeWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to construct around the given root view,
    // and the result is cast to this type.
    return (ActivityMyExchangeCodeWayBinding)bind(component, view, R.layout.activity_my_exchange_code_way);
  }
}
