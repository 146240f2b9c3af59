/*
 * Gives the invite card screen typed access to its id_include_navigation LinearLayout, back
 * ImageView, three TextViews and the ViewPager2, and supplies the inflate and bind entry points.
 * The three-argument and one-argument inflate calls add DataBindingUtil's default component and
 * forward to their deprecated twins, which pass the layout id to ViewDataBinding.inflateInternal.
 * bind does the same for a view that is already inflated.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.galtelor.onlinecourse.R;

/**
 * Abstract base for activity_invite_card; it holds final references to the views that have ids.
 */
public abstract class ActivityInviteCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idIncludeNavigation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareSession;

  @NonNull
  public final TextView tvShareTimeline;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _root is the inflated layout's root view. The base class keeps it, and the subclass passes in
   * the views it found in that tree.
   */
  protected ActivityInviteCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idIncludeNavigation, ImageView ivBack, TextView tvSave, TextView tvShareSession, TextView tvShareTimeline, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idIncludeNavigation = idIncludeNavigation;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvShareSession = tvShareSession;
    this.tvShareTimeline = tvShareTimeline;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityInviteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step, so callers get views already wired to this
    // binding.
    return ViewDataBinding.<ActivityInviteCardBinding>inflateInternal(inflater, R.layout.activity_invite_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the root view itself, for example through
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityInviteCardBinding>inflateInternal(inflater, R.layout.activity_invite_card, null, false, component);
  }

  public static ActivityInviteCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_invite_card; the layout id tells the base which
    // binding class to create.
    return (ActivityInviteCardBinding)bind(component, view, R.layout.activity_invite_card);
  }
}
