/*
 * Gives typed, non-null handles to the sixteen views of the activity_add_lighlight layout, and the
 * static ways to obtain them. The inflate overloads create a new view tree from that layout, and
 * the bind overloads attach to a tree that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component, and every path ends in ViewDataBinding.inflateInternal or
 * bind with the same layout resource. The subclass ActivityAddLighlightBindingImpl finds the views
 * in the tree and passes them to the protected constructor, which fixes each one in a final field.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public abstract class ActivityAddLighlightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvComplete;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvDelete;

  @NonNull
  public final EditText idEtIntroduce;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order, so a subclass
   * must pass them in exactly this sequence. _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected ActivityAddLighlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, CardView cvComplete, CardView cvContent, CardView cvDelete,
      EditText idEtIntroduce, AppCompatImageView ivBack, LinearLayout llBtn, LinearLayout llTime,
      StatusBarPaddingView statusPadding, TextView tvDescTitle, TextView tvExample, TextView tvNum,
      TextView tvSave, TextView tvTime, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.cvComplete = cvComplete;
    this.cvContent = cvContent;
    this.cvDelete = cvDelete;
    this.idEtIntroduce = idEtIntroduce;
    this.ivBack = ivBack;
    this.llBtn = llBtn;
    this.llTime = llTime;
    this.statusPadding = statusPadding;
    this.tvDescTitle = tvDescTitle;
    this.tvExample = tvExample;
    this.tvNum = tvNum;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. root may be null, and then nothing
   * is attached.
   */
  @NonNull
  public static ActivityAddLighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component through unchanged; inflateInternal inflates
   * R.layout.activity_add_lighlight and returns the binding tied to that tree.
   */
  @NonNull
  @Deprecated
  public static ActivityAddLighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddLighlightBinding>inflateInternal(inflater, R.layout.activity_add_lighlight, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the result, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAddLighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless overload above, but lets the caller choose the component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ActivityAddLighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddLighlightBinding>inflateInternal(inflater, R.layout.activity_add_lighlight, null, false, component);
  }

  /**
   * view should be the root of an already inflated activity_add_lighlight tree; the binding is
   * looked up by that layout id.
   */
  public static ActivityAddLighlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLighlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id: bind returns whichever binding type belongs to
    // R.layout.activity_add_lighlight.
    return (ActivityAddLighlightBinding)bind(component, view, R.layout.activity_add_lighlight);
  }
}
