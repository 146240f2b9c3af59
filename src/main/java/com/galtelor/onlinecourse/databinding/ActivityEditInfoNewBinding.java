/*
 * Abstract binding for R.layout.activity_edit_info_new. It exposes the avatar and back images, a
 * RecyclerView, and eight text views for the profile fields and an image count. The static inflate
 * and bind factories all pass R.layout.activity_edit_info_new to ViewDataBinding. The
 * non-deprecated ones add DataBindingUtil's default component, and a concrete subclass supplies
 * the views through the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

/**
 * Holds one view reference per id in R.layout.activity_edit_info_new, the profile editing page.
 */
public abstract class ActivityEditInfoNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view with this id in the layout
   * must be of that type, or a subclass, for the cast to succeed.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Only the reference is held here; setting an adapter and a layout manager is left to the screen
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerViewBackImg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSex;

  /**
   * Parameters follow field order, which is alphabetical by name, not the order the views appear
   * in the layout. A subclass must pass each view in the matching position.
   */
  protected ActivityEditInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, AppCompatImageView ivBack, RecyclerView recyclerViewBackImg, TextView tvAddress, TextView tvBirthday, TextView tvImageNum, TextView tvLabel, TextView tvNickName, TextView tvProfile, TextView tvSchool, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.recyclerViewBackImg = recyclerViewBackImg;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvImageNum = tvImageNum;
    this.tvLabel = tvLabel;
    this.tvNickName = tvNickName;
    this.tvProfile = tvProfile;
    this.tvSchool = tvSchool;
    this.tvSex = tvSex;
  }

  @NonNull
  public static ActivityEditInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
    // root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is typed Object. A null component means no custom binding adapters are
    // supplied.
    return ViewDataBinding.<ActivityEditInfoNewBinding>inflateInternal(inflater, R.layout.activity_edit_info_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root is returned unattached with no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityEditInfoNewBinding>inflateInternal(inflater, R.layout.activity_edit_info_new, null, false, component);
  }

  public static ActivityEditInfoNewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditInfoNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from R.layout.activity_edit_info_new; a view from another layout
    // gives a ClassCastException here.
    return (ActivityEditInfoNewBinding)bind(component, view, R.layout.activity_edit_info_new);
  }
}
