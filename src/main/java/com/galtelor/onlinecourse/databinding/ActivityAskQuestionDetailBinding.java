/*
 * Abstract binding type for the ask-question-detail screen layout. It exposes each tagged view as
 * a public final field, filled once by the subclass constructor. Its static inflate and bind
 * methods all resolve to R.layout.activity_ask_question_detail and return this type. The overloads
 * without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public abstract class ActivityAskQuestionDetailBinding extends ViewDataBinding {
  /**
   * Like every field below, this one is assigned once in the constructor and refers to a view in
   * the single tree the binding was created for. It must not be used for another inflation of the
   * same layout.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvAnswer;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final ImageView idIvNoData;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Typed as a plain View here, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View statusPadding;

  @NonNull
  public final TextView tvAllAnswerNum;

  @NonNull
  public final TextView tvAskContent;

  @NonNull
  public final TextView tvAskTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvQuestionStatus;

  @NonNull
  public final TextView tvShowComplete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewHeadBg;

  /**
   * After the framework arguments, the views come in alphabetical order of field name. The
   * subclass must pass them in exactly this order. Many arguments share the TextView type, so a
   * misordered call still compiles and silently swaps views.
   */
  protected ActivityAskQuestionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, CardView cvAnswer, CardView cvStatus,
      ImageView idIvNoData, RecyclerView idRecyclerView, ImageView ivAvatar,
      AppCompatImageView ivBack, ImageView ivMessage, LinearLayout llMain, LinearLayout llNoData,
      SmartRefreshLayout smartRefresh, View statusPadding, TextView tvAllAnswerNum,
      TextView tvAskContent, TextView tvAskTime, TextView tvNickname, TextView tvNoData,
      TextView tvQuestionStatus, TextView tvShowComplete, TextView tvTitle,
      ConstraintLayout viewHeadBg) {
    // The base class receives the component, the root and the count of observed fields before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.cvAnswer = cvAnswer;
    this.cvStatus = cvStatus;
    this.idIvNoData = idIvNoData;
    this.idRecyclerView = idRecyclerView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMessage = ivMessage;
    this.llMain = llMain;
    this.llNoData = llNoData;
    this.smartRefresh = smartRefresh;
    this.statusPadding = statusPadding;
    this.tvAllAnswerNum = tvAllAnswerNum;
    this.tvAskContent = tvAskContent;
    this.tvAskTime = tvAskTime;
    this.tvNickname = tvNickname;
    this.tvNoData = tvNoData;
    this.tvQuestionStatus = tvQuestionStatus;
    this.tvShowComplete = tvShowComplete;
    this.tvTitle = tvTitle;
    this.viewHeadBg = viewHeadBg;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters for the top view.
   */
  @NonNull
  public static ActivityAskQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding it created,
    // cast to this type.
    return ViewDataBinding.<ActivityAskQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_ask_question_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAskQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which is what the single-argument overload relies on.
    return ViewDataBinding.<ActivityAskQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_ask_question_detail, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static ActivityAskQuestionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskQuestionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of activity_ask_question_detail. If a binding
    // is already stored on the root, that binding is returned rather than a new one.
    return (ActivityAskQuestionDetailBinding)bind(component, view, R.layout.activity_ask_question_detail);
  }
}
