/*
 * Declares the typed view handles for the companion teacher service detail layout and the static
 * entry points that produce them. Each public final field holds one view, set once by the
 * protected constructor that a concrete subclass calls with views it has looked up. Callers obtain
 * an instance through inflate, which builds R.layout.activity_companion_teacher_service_detail, or
 * through bind, which wraps a view tree already built from that layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() into the deprecated overloads that
 * take one.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCompanionTeacherServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civEvaluateHeader;

  @NonNull
  public final CircleImageView civTeacherHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Despite the iv prefix this handle is a TextView, so it takes text, not an image drawable.
   */
  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llTeacherComment;

  @NonNull
  public final LinearLayout llTeacherConsult;

  @NonNull
  public final LinearLayout llTeacherDetail;

  @NonNull
  public final LinearLayout llTeacherInfo;

  @NonNull
  public final LinearLayout llTeacherServiceSafeguard;

  @NonNull
  public final LinearLayout llTearchService;

  @NonNull
  public final LinearLayout llTopComment;

  @NonNull
  public final RecyclerView rcvTag1;

  @NonNull
  public final RecyclerView rcvTag2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final TextView tvEvaluateDesc;

  @NonNull
  public final TextView tvEvaluateName;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTeacherAttention;

  @NonNull
  public final TextView tvTeacherHelpNumber;

  @NonNull
  public final TextView tvTeacherIntro;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherPrice;

  @NonNull
  public final TextView tvTeacherResponseTime;

  @NonNull
  public final TextView tvTeacherScore;

  @NonNull
  public final TextView tvTeacherServiceDesc;

  @NonNull
  public final TextView tvTeacherSpecialty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order of field name, the order in which the subclass must pass
   * its cast views; _localFieldCount tells the parent how many observable fields to track.
   */
  protected ActivityCompanionTeacherServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civEvaluateHeader, CircleImageView civTeacherHeader,
      AppCompatImageView ivBack, TextView ivEmpty, LinearLayout llBuy,
      LinearLayout llTeacherComment, LinearLayout llTeacherConsult, LinearLayout llTeacherDetail,
      LinearLayout llTeacherInfo, LinearLayout llTeacherServiceSafeguard,
      LinearLayout llTearchService, LinearLayout llTopComment, RecyclerView rcvTag1,
      RecyclerView rcvTag2, RecyclerView recyclerView, HorizontalScrollView scrollView,
      TextView tvBuy, TextView tvBuyLimit, TextView tvEvaluateDesc, TextView tvEvaluateName,
      TextView tvServiceTitle, TextView tvTeacherAttention, TextView tvTeacherHelpNumber,
      TextView tvTeacherIntro, TextView tvTeacherName, TextView tvTeacherPrice,
      TextView tvTeacherResponseTime, TextView tvTeacherScore, TextView tvTeacherServiceDesc,
      TextView tvTeacherSpecialty, TextView tvTitle) {
    // Java requires the parent to be initialised first, so the view handles are assigned only
    // after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.civEvaluateHeader = civEvaluateHeader;
    this.civTeacherHeader = civTeacherHeader;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.llBuy = llBuy;
    this.llTeacherComment = llTeacherComment;
    this.llTeacherConsult = llTeacherConsult;
    this.llTeacherDetail = llTeacherDetail;
    this.llTeacherInfo = llTeacherInfo;
    this.llTeacherServiceSafeguard = llTeacherServiceSafeguard;
    this.llTearchService = llTearchService;
    this.llTopComment = llTopComment;
    this.rcvTag1 = rcvTag1;
    this.rcvTag2 = rcvTag2;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvBuy = tvBuy;
    this.tvBuyLimit = tvBuyLimit;
    this.tvEvaluateDesc = tvEvaluateDesc;
    this.tvEvaluateName = tvEvaluateName;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTeacherAttention = tvTeacherAttention;
    this.tvTeacherHelpNumber = tvTeacherHelpNumber;
    this.tvTeacherIntro = tvTeacherIntro;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherPrice = tvTeacherPrice;
    this.tvTeacherResponseTime = tvTeacherResponseTime;
    this.tvTeacherScore = tvTeacherScore;
    this.tvTeacherServiceDesc = tvTeacherServiceDesc;
    this.tvTeacherSpecialty = tvTeacherSpecialty;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCompanionTeacherServiceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanionTeacherServiceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for the new tree, typed
    // through the explicit type argument.
    return ViewDataBinding.<ActivityCompanionTeacherServiceDetailBinding>inflateInternal(inflater, R.layout.activity_companion_teacher_service_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanionTeacherServiceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanionTeacherServiceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout parameters until the caller attaches it.
    return ViewDataBinding.<ActivityCompanionTeacherServiceDetailBinding>inflateInternal(inflater, R.layout.activity_companion_teacher_service_detail, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static ActivityCompanionTeacherServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanionTeacherServiceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binder for this layout id and applies it to view; its
    // ViewDataBinding result is cast back to this type.
    return (ActivityCompanionTeacherServiceDetailBinding)bind(component, view, R.layout.activity_companion_teacher_service_detail);
  }
}
