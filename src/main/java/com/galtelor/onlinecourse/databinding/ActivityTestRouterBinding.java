/*
 * Exposes the back icon and the six unit TextViews of R.layout.activity_test_router as final typed
 * fields. Instances come from inflate, which builds that layout, or from bind, which wraps a tree
 * that is already inflated. ViewDataBinding creates the concrete subclass, which calls the
 * protected constructor with the views it found.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Base binding for the activity_test_router layout.
 */
public abstract class ActivityTestRouterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvUnit5;

  @NonNull
  public final TextView tvUnit6;

  protected ActivityTestRouterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvUnit1, TextView tvUnit2, TextView tvUnit3, TextView tvUnit4, TextView tvUnit5, TextView tvUnit6) {
    // The local field count goes to the base class, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
    this.tvUnit6 = tvUnit6;
  }

  @NonNull
  public static ActivityTestRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the view
    // later.
    return ViewDataBinding.<ActivityTestRouterBinding>inflateInternal(inflater, R.layout.activity_test_router, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes have no container to produce params from.
    return ViewDataBinding.<ActivityTestRouterBinding>inflateInternal(inflater, R.layout.activity_test_router, null, false, component);
  }

  public static ActivityTestRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestRouterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the id picks the binding class to construct.
    return (ActivityTestRouterBinding)bind(component, view, R.layout.activity_test_router);
  }
}
