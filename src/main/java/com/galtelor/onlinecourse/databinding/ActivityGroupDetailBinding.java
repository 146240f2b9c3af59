/*
 * Gives callers the group detail page's views as typed final fields, and the static ways to get an
 * instance: inflate R.layout.activity_group_detail, or bind a view that already came from that
 * layout. The short inflate and bind overloads only add DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call into ViewDataBinding. The fields are filled
 * once, in the constructor, which a subclass calls with the views it found in the layout.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.LabelList;

/**
 * Holds one view reference per id in R.layout.activity_group_detail, a partner group's page.
 */
public abstract class ActivityGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvJoin;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final LabelList labelTag;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The Impl passes 0
   * here because it observes nothing.
   */
  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvJoin, ImageView ivAvatar, AppCompatImageView ivBack, ImageView ivGroupAvatar, LabelList labelTag, TextView tvGroupNum, TextView tvID, TextView tvIntroduce, TextView tvJoin, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvJoin = cvJoin;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivGroupAvatar = ivGroupAvatar;
    this.labelTag = labelTag;
    this.tvGroupNum = tvGroupNum;
    this.tvID = tvID;
    this.tvIntroduce = tvIntroduce;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The explicit type argument
    // fixes the return type.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated root comes back detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, null, false, component);
  }

  public static ActivityGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view, and the cast
    // relies on that layout matching this class.
    return (ActivityGroupDetailBinding)bind(component, view, R.layout.activity_group_detail);
  }
}
