/*
 * Declares typed, final references to each id-carrying view of the activity_apply_join screen,
 * such as its inputs, labels, card-image previews, submit card and WebView, along with static
 * factories that produce the binding. The inflate overloads build a new tree from
 * R.layout.activity_apply_join, either detached or under a given parent, while bind wraps a tree
 * that is already inflated. The non-deprecated overloads supply DataBindingUtil's default
 * component and delegate to the deprecated ones. A subclass hands every view to the protected
 * constructor once, and the references never change afterwards.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.galtelor.onlinecourse.view.widget.RequiredTextView;

/**
 * Abstract so a subclass decides how views are found; ActivityApplyJoinBindingImpl takes them from
 * the array built by mapBindings.
 */
public abstract class ActivityApplyJoinBinding extends ViewDataBinding {
  /**
   * Root of the layout; ActivityApplyJoinBindingImpl passes slot 0 of its mapped views here.
   */
  @NonNull
  public final ConstraintLayout activityContainerRl;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final RelativeLayout rlSlide;

  /**
   * The rtv* labels below are typed as the project's RequiredTextView widget, so its members are
   * available without a cast.
   */
  @NonNull
  public final RequiredTextView rtvCardImg;

  @NonNull
  public final RequiredTextView rtvCardNumber;

  @NonNull
  public final RequiredTextView rtvCardType;

  @NonNull
  public final RequiredTextView rtvEmail;

  @NonNull
  public final RequiredTextView rtvName;

  @NonNull
  public final RequiredTextView rtvNickName;

  @NonNull
  public final RequiredTextView rtvPhoneNumber;

  @NonNull
  public final RequiredTextView rtvTeachProject;

  /**
   * Unlike its rtv* neighbours this label is typed as a plain TextView, so only TextView members
   * are reachable through it.
   */
  @NonNull
  public final TextView rtvVerifyCode;

  @NonNull
  public final RequiredTextView rtvWechat;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCardBackCamera;

  @NonNull
  public final TextView tvCardFrontCamera;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTeachProject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyCodeValue;

  @NonNull
  public final WebView wvSlide;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout, so a subclass must match each argument by position; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivityApplyJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityContainerRl, CheckBox cbSelect, ConstraintLayout clTitle,
      CardView cvSubmit, EditText etCardNumber, EditText etEmail, EditText etName,
      EditText etNickName, EditText etVerifyCode, EditText etWechat, AppCompatImageView ivBack,
      ImageView ivCardBack, ImageView ivCardFront, RelativeLayout rlSlide,
      RequiredTextView rtvCardImg, RequiredTextView rtvCardNumber, RequiredTextView rtvCardType,
      RequiredTextView rtvEmail, RequiredTextView rtvName, RequiredTextView rtvNickName,
      RequiredTextView rtvPhoneNumber, RequiredTextView rtvTeachProject, TextView rtvVerifyCode,
      RequiredTextView rtvWechat, StatusBarPaddingView statusPadding, TextView tvAgreement,
      TextView tvCardBackCamera, TextView tvCardFrontCamera, TextView tvCardType,
      TextView tvGetVerifyCode, TextView tvPhoneNumber, TextView tvTeachProject, TextView tvTitle,
      TextView tvVerifyCodeValue, WebView wvSlide) {
    // The base class keeps the component and root; each view field below is then assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContainerRl = activityContainerRl;
    this.cbSelect = cbSelect;
    this.clTitle = clTitle;
    this.cvSubmit = cvSubmit;
    this.etCardNumber = etCardNumber;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNickName = etNickName;
    this.etVerifyCode = etVerifyCode;
    this.etWechat = etWechat;
    this.ivBack = ivBack;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.rlSlide = rlSlide;
    this.rtvCardImg = rtvCardImg;
    this.rtvCardNumber = rtvCardNumber;
    this.rtvCardType = rtvCardType;
    this.rtvEmail = rtvEmail;
    this.rtvName = rtvName;
    this.rtvNickName = rtvNickName;
    this.rtvPhoneNumber = rtvPhoneNumber;
    this.rtvTeachProject = rtvTeachProject;
    this.rtvVerifyCode = rtvVerifyCode;
    this.rtvWechat = rtvWechat;
    this.statusPadding = statusPadding;
    this.tvAgreement = tvAgreement;
    this.tvCardBackCamera = tvCardBackCamera;
    this.tvCardFrontCamera = tvCardFrontCamera;
    this.tvCardType = tvCardType;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTeachProject = tvTeachProject;
    this.tvTitle = tvTitle;
    this.tvVerifyCodeValue = tvVerifyCodeValue;
    this.wvSlide = wvSlide;
  }

  /**
   * Inflates with no parent, so the returned root carries no parent layout params and the caller
   * attaches it, for example via setContentView.
   */
  @NonNull
  public static ActivityApplyJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_apply_join and returns its binding; the explicit
    // type argument fixes the result type.
    return ViewDataBinding.<ActivityApplyJoinBinding>inflateInternal(inflater, R.layout.activity_apply_join, null, false, component);
  }

  /**
   * Use when the root should take layout params from a parent; with attachToRoot true the inflated
   * tree is also added to root immediately.
   */
  @NonNull
  public static ActivityApplyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyJoinBinding>inflateInternal(inflater, R.layout.activity_apply_join, root, attachToRoot, component);
  }

  /**
   * Wraps views already inflated from activity_apply_join, such as an activity's content view,
   * instead of inflating anew.
   */
  @NonNull
  public static ActivityApplyJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for
    // R.layout.activity_apply_join.
    return (ActivityApplyJoinBinding)bind(component, view, R.layout.activity_apply_join);
  }
}
