/*
 * Holds non-null references to the six views of activity_question_message, among them a TabLayout
 * and a ViewPager, and declares no bindable variables. Instances come from the static inflate
 * overloads, which create a new tree, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component supply the default one and forward to their deprecated
 * variants.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;

public abstract class ActivityQuestionMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TabLayout idTabLayout;

  @NonNull
  public final ViewPager idViewPager;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as plain View, unlike the StatusBarPaddingView field of the same name in the other
   * bindings, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusPadding;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored once, in the field of the same name, in field-name order.
   */
  protected ActivityQuestionMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, TabLayout idTabLayout, ViewPager idViewPager,
      AppCompatImageView ivBack, View statusPadding, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
    this.ivBack = ivBack;
    this.statusPadding = statusPadding;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates activity_question_message and returns the binding created for it
    // with the given component.
    return ViewDataBinding.<ActivityQuestionMessageBinding>inflateInternal(inflater, R.layout.activity_question_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view stands alone.
    return ViewDataBinding.<ActivityQuestionMessageBinding>inflateInternal(inflater, R.layout.activity_question_message, null, false, component);
  }

  public static ActivityQuestionMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result, typed as ViewDataBinding, to this class.
    return (ActivityQuestionMessageBinding)bind(component, view, R.layout.activity_question_message);
  }
}
