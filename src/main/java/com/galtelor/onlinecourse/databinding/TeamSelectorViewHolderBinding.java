/*
 * Base binding for team_selector_view_holder, whose row holds a ContactAvatarView, an
 * AppCompatRadioButton and a TextView, exposed as the final fields avatarView, rbSelector and
 * tvName. A subclass finds these views in the inflated tree and passes them to the constructor, so
 * code holding the binding reads them directly. The inflate overloads create the row from
 * R.layout.team_selector_view_holder through inflateInternal, and bind wraps a row that is already
 * inflated. Both use DataBindingUtil's default component unless one is given.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

import com.galtelor.onlinecourse.R;

/**
 * Base binding for the team_selector_view_holder layout.
 */
public abstract class TeamSelectorViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final AppCompatRadioButton rbSelector;

  @NonNull
  public final TextView tvName;

  /**
   * The arguments after _localFieldCount must come in the order avatarView, rbSelector, tvName;
   * they are stored once and cannot be replaced.
   */
  protected TeamSelectorViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ContactAvatarView avatarView, AppCompatRadioButton rbSelector, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.rbSelector = rbSelector;
    this.tvName = tvName;
  }

  @NonNull
  public static TeamSelectorViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamSelectorViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamSelectorViewHolderBinding>inflateInternal(inflater, R.layout.team_selector_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static TeamSelectorViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamSelectorViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamSelectorViewHolderBinding>inflateInternal(inflater, R.layout.team_selector_view_holder, null, false, component);
  }

  public static TeamSelectorViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamSelectorViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeamSelectorViewHolderBinding)bind(component, view, R.layout.team_selector_view_holder);
  }
}
