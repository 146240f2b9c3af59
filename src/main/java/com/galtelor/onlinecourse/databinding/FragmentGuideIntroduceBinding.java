/*
 * Gives typed, final references to the views of the fragment_guide_introduce layout, plus static
 * factories that produce them. Callers use an inflate overload to build a new view tree, or bind
 * to wrap a tree that already exists. Every path ends in a ViewDataBinding base method that takes
 * R.layout.fragment_guide_introduce and returns a concrete subclass. That subclass's constructor
 * passes the found views up to this class's constructor. The fields are set once there and never
 * reassigned, so they stay tied to the tree the binding was made from.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.DanMuView;

import per.wsj.library.AndRatingBar;

public abstract class FragmentGuideIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LLCourseDetail;

  @NonNull
  public final RelativeLayout RlTeachers;

  @NonNull
  public final ConstraintLayout clAsk1;

  @NonNull
  public final ConstraintLayout clAsk2;

  @NonNull
  public final ConstraintLayout clAsk3;

  @NonNull
  public final DanMuView danMuView;

  @NonNull
  public final LinearLayout enterThirdLL;

  @NonNull
  public final SubsamplingScaleImageView idIvImg;

  @NonNull
  public final ImageView ivAsk1;

  @NonNull
  public final ImageView ivAsk2;

  @NonNull
  public final ImageView ivAsk3;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout ll3question;

  @NonNull
  public final LinearLayout llNewComment;

  /**
   * The five progress bars share one type, and the constructor takes them in name order (pbfive,
   * pbfour, pbone, pbthree, pbtwo), not numeric order. A subclass passing them by position must
   * follow that sequence or the fields get swapped.
   */
  @NonNull
  public final ProgressBar pbfive;

  @NonNull
  public final ProgressBar pbfour;

  @NonNull
  public final ProgressBar pbone;

  @NonNull
  public final ProgressBar pbthree;

  @NonNull
  public final ProgressBar pbtwo;

  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final RelativeLayout rlAsk;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlUptotop;

  @NonNull
  public final NestedScrollView scollerView;

  @NonNull
  public final TextView scoreCount;

  @NonNull
  public final TextView serviceDescribe;

  @NonNull
  public final ImageView teacherIcon;

  @NonNull
  public final ConstraintLayout teacherInfoLl;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final RecyclerView teacherReview;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvAskDefault;

  @NonNull
  public final TextView tvAskTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView2;

  /**
   * Each view is stored exactly as passed, with no checks. _localFieldCount goes to the base class
   * as the number of observable fields it tracks; the subclass passes 0.
   */
  protected FragmentGuideIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLCourseDetail, RelativeLayout RlTeachers, ConstraintLayout clAsk1,
      ConstraintLayout clAsk2, ConstraintLayout clAsk3, DanMuView danMuView,
      LinearLayout enterThirdLL, SubsamplingScaleImageView idIvImg, ImageView ivAsk1,
      ImageView ivAsk2, ImageView ivAsk3, ImageView ivService, LinearLayout ll3question,
      LinearLayout llNewComment, ProgressBar pbfive, ProgressBar pbfour, ProgressBar pbone,
      ProgressBar pbthree, ProgressBar pbtwo, AndRatingBar ratingbar, RelativeLayout rlAsk,
      RelativeLayout rlService, RelativeLayout rlUptotop, NestedScrollView scollerView,
      TextView scoreCount, TextView serviceDescribe, ImageView teacherIcon,
      ConstraintLayout teacherInfoLl, TextView teacherNameTv, RecyclerView teacherReview,
      TextView tvAnswer1, TextView tvAnswer2, TextView tvAnswer3, TextView tvAskDefault,
      TextView tvAskTitle, TextView tvDetail, TextView tvIntroduce, TextView tvQuestion1,
      TextView tvQuestion2, TextView tvQuestion3, TextView tvScore, WebView webView,
      WebView webView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLCourseDetail = LLCourseDetail;
    this.RlTeachers = RlTeachers;
    this.clAsk1 = clAsk1;
    this.clAsk2 = clAsk2;
    this.clAsk3 = clAsk3;
    this.danMuView = danMuView;
    this.enterThirdLL = enterThirdLL;
    this.idIvImg = idIvImg;
    this.ivAsk1 = ivAsk1;
    this.ivAsk2 = ivAsk2;
    this.ivAsk3 = ivAsk3;
    this.ivService = ivService;
    this.ll3question = ll3question;
    this.llNewComment = llNewComment;
    this.pbfive = pbfive;
    this.pbfour = pbfour;
    this.pbone = pbone;
    this.pbthree = pbthree;
    this.pbtwo = pbtwo;
    this.ratingbar = ratingbar;
    this.rlAsk = rlAsk;
    this.rlService = rlService;
    this.rlUptotop = rlUptotop;
    this.scollerView = scollerView;
    this.scoreCount = scoreCount;
    this.serviceDescribe = serviceDescribe;
    this.teacherIcon = teacherIcon;
    this.teacherInfoLl = teacherInfoLl;
    this.teacherNameTv = teacherNameTv;
    this.teacherReview = teacherReview;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvAskDefault = tvAskDefault;
    this.tvAskTitle = tvAskTitle;
    this.tvDetail = tvDetail;
    this.tvIntroduce = tvIntroduce;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
    this.tvScore = tvScore;
    this.webView = webView;
    this.webView2 = webView2;
  }

  /**
   * Supplies the default component from DataBindingUtil. As with LayoutInflater, root gives the
   * new top view its layout parameters, and the tree is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which layout to inflate and which type to return. The
   * component is typed as Object and is handed on unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuideIntroduceBinding>inflateInternal(inflater, R.layout.fragment_guide_introduce, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the new tree is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static FragmentGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are what make the result a detached tree that the
    // caller must add to a container itself.
    return ViewDataBinding.<FragmentGuideIntroduceBinding>inflateInternal(inflater, R.layout.fragment_guide_introduce, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_guide_introduce instead of creating a new one. The
   * view passed should be that layout's root.
   */
  public static FragmentGuideIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (FragmentGuideIntroduceBinding)bind(component, view, R.layout.fragment_guide_introduce);
  }
}
