/*
 * Gives the join page's code a typed field for each view with an id (an AppCompatImageView, two
 * ImageViews and a WebView) plus static factories. Callers inflate R.layout.activity_join_index or
 * bind an inflated view. The short overloads supply DataBindingUtil's default component, and the
 * deprecated ones call into ViewDataBinding, which builds the subclass that fills these fields.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Holds one view reference per id in R.layout.activity_join_index, the join (teacher/institution) entry page.
 */
public abstract class ActivityJoinIndexBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivJoinAdd;

  @NonNull
  public final ImageView ivJoinTry;

  @NonNull
  public final WebView webView;

  /**
   * The order of the view arguments must match what the subclass passes. ivJoinAdd and ivJoinTry
   * are both ImageViews, so swapping them would not fail a cast.
   */
  protected ActivityJoinIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, ImageView ivJoinAdd, ImageView ivJoinTry, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivJoinAdd = ivJoinAdd;
    this.ivJoinTry = ivJoinTry;
    this.webView = webView;
  }

  @NonNull
  public static ActivityJoinIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<ActivityJoinIndexBinding>inflateInternal(inflater, R.layout.activity_join_index, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params.
    return ViewDataBinding.<ActivityJoinIndexBinding>inflateInternal(inflater, R.layout.activity_join_index, null, false, component);
  }

  public static ActivityJoinIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view came from activity_join_index.
    return (ActivityJoinIndexBinding)bind(component, view, R.layout.activity_join_index);
  }
}
