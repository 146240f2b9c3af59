/*
 * Declares typed, final references to each id-carrying view of the activity_apply_join_shop screen
 * and the static factories that create the binding. Besides the card, phone, verification-code and
 * e-mail inputs also found on the apply-join screen, it holds fields such as etOrganizationName,
 * etUniCredit, ivLicense and the bank inputs, with RelativeLayout rows and RequiredTextView
 * labels. inflate builds a new tree from R.layout.activity_apply_join_shop, detached or under a
 * given parent, while bind adopts one already inflated. The non-deprecated overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones.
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

public abstract class ActivityApplyJoinShopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityContainerRl;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvSubmit;

  /**
   * The et* fields are the EditText inputs; being public and final, callers can read and write
   * their text directly but cannot replace the view.
   */
  @NonNull
  public final EditText etApplyName;

  @NonNull
  public final EditText etBankNumber;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrganizationName;

  @NonNull
  public final EditText etPayBank;

  @NonNull
  public final EditText etReceiverAccount;

  @NonNull
  public final EditText etSubBank;

  @NonNull
  public final EditText etUniCredit;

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
  public final ImageView ivLicense;

  /**
   * Rows are exposed as RelativeLayout containers, so a caller can act on a whole row at once
   * instead of on each child.
   */
  @NonNull
  public final RelativeLayout rlBankName;

  @NonNull
  public final RelativeLayout rlBankPhone;

  @NonNull
  public final RelativeLayout rlPayBank;

  @NonNull
  public final RelativeLayout rlSlide;

  @NonNull
  public final RelativeLayout rlSubBank;

  /**
   * Labels typed as the project's RequiredTextView widget; their own behaviour lives in that
   * class.
   */
  @NonNull
  public final RequiredTextView rtvApplyName;

  @NonNull
  public final RequiredTextView rtvBankName;

  @NonNull
  public final RequiredTextView rtvBankNumber;

  @NonNull
  public final RequiredTextView rtvCardImg;

  @NonNull
  public final RequiredTextView rtvCardNumber;

  @NonNull
  public final RequiredTextView rtvCardType;

  @NonNull
  public final RequiredTextView rtvEmail;

  @NonNull
  public final RequiredTextView rtvLicenseImg;

  @NonNull
  public final RequiredTextView rtvName;

  @NonNull
  public final RequiredTextView rtvOrganizationName;

  @NonNull
  public final RequiredTextView rtvPayBank;

  @NonNull
  public final RequiredTextView rtvPhoneNumber;

  @NonNull
  public final RequiredTextView rtvReceiverAccount;

  @NonNull
  public final RequiredTextView rtvSubBank;

  @NonNull
  public final RequiredTextView rtvTeachProject;

  @NonNull
  public final RequiredTextView rtvUniCredit;

  /**
   * Typed as a plain TextView, unlike every other rtv* field, so RequiredTextView members need a
   * cast here.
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
  public final TextView tvBankName;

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
   * After the three base arguments come 55 views in alphabetical order of field name; twelve
   * EditText parameters sit in a row and accept each other's views without a compile error, so a
   * subclass that swaps two positions only shows it at run time as the wrong input behind a field.
   */
  protected ActivityApplyJoinShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityContainerRl, CheckBox cbSelect,
      ConstraintLayout clTitle, CardView cvSubmit, EditText etApplyName, EditText etBankNumber,
      EditText etCardNumber, EditText etEmail, EditText etName, EditText etOrganizationName,
      EditText etPayBank, EditText etReceiverAccount, EditText etSubBank, EditText etUniCredit,
      EditText etVerifyCode, EditText etWechat, AppCompatImageView ivBack, ImageView ivCardBack,
      ImageView ivCardFront, ImageView ivLicense, RelativeLayout rlBankName,
      RelativeLayout rlBankPhone, RelativeLayout rlPayBank, RelativeLayout rlSlide,
      RelativeLayout rlSubBank, RequiredTextView rtvApplyName, RequiredTextView rtvBankName,
      RequiredTextView rtvBankNumber, RequiredTextView rtvCardImg, RequiredTextView rtvCardNumber,
      RequiredTextView rtvCardType, RequiredTextView rtvEmail, RequiredTextView rtvLicenseImg,
      RequiredTextView rtvName, RequiredTextView rtvOrganizationName,
      RequiredTextView rtvPayBank, RequiredTextView rtvPhoneNumber,
      RequiredTextView rtvReceiverAccount, RequiredTextView rtvSubBank,
      RequiredTextView rtvTeachProject, RequiredTextView rtvUniCredit, TextView rtvVerifyCode,
      RequiredTextView rtvWechat, StatusBarPaddingView statusPadding, TextView tvAgreement,
      TextView tvBankName, TextView tvCardBackCamera, TextView tvCardFrontCamera,
      TextView tvCardType, TextView tvGetVerifyCode, TextView tvPhoneNumber,
      TextView tvTeachProject, TextView tvTitle, TextView tvVerifyCodeValue, WebView wvSlide) {
    // ViewDataBinding keeps the component and root and tracks _localFieldCount observable fields;
    // each view field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContainerRl = activityContainerRl;
    this.cbSelect = cbSelect;
    this.clTitle = clTitle;
    this.cvSubmit = cvSubmit;
    this.etApplyName = etApplyName;
    this.etBankNumber = etBankNumber;
    this.etCardNumber = etCardNumber;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etOrganizationName = etOrganizationName;
    this.etPayBank = etPayBank;
    this.etReceiverAccount = etReceiverAccount;
    this.etSubBank = etSubBank;
    this.etUniCredit = etUniCredit;
    this.etVerifyCode = etVerifyCode;
    this.etWechat = etWechat;
    this.ivBack = ivBack;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.ivLicense = ivLicense;
    this.rlBankName = rlBankName;
    this.rlBankPhone = rlBankPhone;
    this.rlPayBank = rlPayBank;
    this.rlSlide = rlSlide;
    this.rlSubBank = rlSubBank;
    this.rtvApplyName = rtvApplyName;
    this.rtvBankName = rtvBankName;
    this.rtvBankNumber = rtvBankNumber;
    this.rtvCardImg = rtvCardImg;
    this.rtvCardNumber = rtvCardNumber;
    this.rtvCardType = rtvCardType;
    this.rtvEmail = rtvEmail;
    this.rtvLicenseImg = rtvLicenseImg;
    this.rtvName = rtvName;
    this.rtvOrganizationName = rtvOrganizationName;
    this.rtvPayBank = rtvPayBank;
    this.rtvPhoneNumber = rtvPhoneNumber;
    this.rtvReceiverAccount = rtvReceiverAccount;
    this.rtvSubBank = rtvSubBank;
    this.rtvTeachProject = rtvTeachProject;
    this.rtvUniCredit = rtvUniCredit;
    this.rtvVerifyCode = rtvVerifyCode;
    this.rtvWechat = rtvWechat;
    this.statusPadding = statusPadding;
    this.tvAgreement = tvAgreement;
    this.tvBankName = tvBankName;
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
   * Shortest path: no parent and the default component, giving a detached root ready to be set as
   * content.
   */
  @NonNull
  public static ActivityApplyJoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyJoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityApplyJoinShopBinding>inflateInternal(inflater, R.layout.activity_apply_join_shop, null, false, component);
  }

  /**
   * Passing a parent lets the root's layout attributes resolve against it; attachToRoot true also
   * adds the tree to that parent.
   */
  @NonNull
  public static ActivityApplyJoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyJoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of these two calls, both naming the same layout id, so a
    // change of layout resource must be made in both.
    return ViewDataBinding.<ActivityApplyJoinShopBinding>inflateInternal(inflater, R.layout.activity_apply_join_shop, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from activity_apply_join_shop, for example after
   * setContentView, rather than a new one.
   */
  @NonNull
  public static ActivityApplyJoinShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyJoinShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this layout's binding type for
    // R.layout.activity_apply_join_shop.
    return (ActivityApplyJoinShopBinding)bind(component, view, R.layout.activity_apply_join_shop);
  }
}
