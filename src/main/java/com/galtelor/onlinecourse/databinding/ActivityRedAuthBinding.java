/*
 * Declares the typed view references of the activity_red_auth layout and the static entry points
 * that produce them. Each inflate overload without a component argument passes the default
 * component to its deprecated twin, which asks the data binding library to inflate the layout and
 * build the matching binding. bind does the same for a view that is already inflated. The fields
 * are final and filled once in the constructor, which a subclass calls after it locates the views.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityRedAuthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView iv1998;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivRedBook;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RelativeLayout rlSlide;

  /**
   * This is a custom view from the app's own view package. Its type must match the view with the
   * status_padding id, because the subclass casts that view to this type.
   */
  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvBuyPhone;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhoneTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvSlide;

  /**
   * _localFieldCount tells the parent how many observable fields to track. The subclass in this
   * document passes 0, because this layout observes none.
   */
  protected ActivityRedAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, EditText etVerifyCode, ImageView iv1998, ImageView ivArrow,
      AppCompatImageView ivBack, ImageView ivRedBook, LinearLayout llEdit, RelativeLayout rlSlide,
      StatusBarPaddingView statusPadding, TextView tvBuyPhone, TextView tvConfirm,
      TextView tvGetVerifyCode, TextView tvPhoneTips, TextView tvTips, TextView tvTitle,
      WebView wvSlide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etVerifyCode = etVerifyCode;
    this.iv1998 = iv1998;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivRedBook = ivRedBook;
    this.llEdit = llEdit;
    this.rlSlide = rlSlide;
    this.statusPadding = statusPadding;
    this.tvBuyPhone = tvBuyPhone;
    this.tvConfirm = tvConfirm;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhoneTips = tvPhoneTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.wvSlide = wvSlide;
  }

  @NonNull
  public static ActivityRedAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the new views are added to root. When it is
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedAuthBinding>inflateInternal(inflater, R.layout.activity_red_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedAuthBinding>inflateInternal(inflater, R.layout.activity_red_auth, null, false, component);
  }

  /**
   * Use this on a view tree that already came from activity_red_auth. The layout id tells the
   * library which binding class to build for the view.
   */
  public static ActivityRedAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRedAuthBinding)bind(component, view, R.layout.activity_red_auth);
  }
}
