/*
 * Defines the typed binding for the activity_revise_info layout, with each layout view exposed as
 * a public final field. The static inflate and bind helpers pass the layout id to ViewDataBinding
 * and cast the result to this type. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityReviseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final EditText idEtIntroduce;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the generated subclass calls this constructor, passing the views it found in the inflated
   * layout. _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ActivityReviseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, CardView cvContent, EditText idEtIntroduce,
      AppCompatImageView ivBack, StatusBarPaddingView statusPadding, TextView tvNum,
      TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.cvContent = cvContent;
    this.idEtIntroduce = idEtIntroduce;
    this.ivBack = ivBack;
    this.statusPadding = statusPadding;
    this.tvNum = tvNum;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityReviseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the inflated layout detached, for the caller
    // to set as content.
    return ViewDataBinding.<ActivityReviseInfoBinding>inflateInternal(inflater, R.layout.activity_revise_info, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityReviseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new layout is added to root or only uses root for its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityReviseInfoBinding>inflateInternal(inflater, R.layout.activity_revise_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already-inflated view of this layout using the default component.
   */
  public static ActivityReviseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviseInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind is looked up by this layout's id and its result is cast to this type.
    return (ActivityReviseInfoBinding)bind(bindingComponent, view, R.layout.activity_revise_info);
  }
}
