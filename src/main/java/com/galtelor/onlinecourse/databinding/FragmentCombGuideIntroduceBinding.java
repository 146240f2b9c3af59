/*
 * Gives typed, final references to the eighteen views of the fragment_comb_guide_introduce layout.
 * Among them are a StudyScrollView, a TagTextView, an AndRatingBar, five ProgressBars and two
 * WebViews. The inflate overloads build the layout from its resource, and the bind overloads wrap
 * a tree that already exists. The data binding library then creates the concrete subclass, which
 * locates every view and hands it to the protected constructor, so all fields are set before the
 * caller sees the binding.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.util.StudyScrollView;

import per.wsj.library.AndRatingBar;

public abstract class FragmentCombGuideIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNewComment;

  /**
   * The five ProgressBar fields run pbfive, pbfour, pbone, pbthree, pbtwo in alphabetical order,
   * so code that handles them as a group must pick them by name, not by declaration order.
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

  /**
   * The rating bar type comes from per.wsj.library.
   */
  @NonNull
  public final AndRatingBar ratingbar;

  @NonNull
  public final TextView scoreCount;

  @NonNull
  public final StudyScrollView scrollerView;

  @NonNull
  public final TextView tvBuyTips;

  @NonNull
  public final TagTextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudyCount;

  /**
   * Declared only as View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView2;

  /**
   * Takes the three base arguments followed by the eighteen views in field order. Each view is
   * assigned once and never replaced.
   */
  protected FragmentCombGuideIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNewComment, ProgressBar pbfive, ProgressBar pbfour,
      ProgressBar pbone, ProgressBar pbthree, ProgressBar pbtwo, AndRatingBar ratingbar,
      TextView scoreCount, StudyScrollView scrollerView, TextView tvBuyTips,
      TagTextView tvCourseName, TextView tvCoursePrice, TextView tvDetail, TextView tvScore,
      TextView tvStudyCount, View viewLine1, WebView webView, WebView webView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNewComment = llNewComment;
    this.pbfive = pbfive;
    this.pbfour = pbfour;
    this.pbone = pbone;
    this.pbthree = pbthree;
    this.pbtwo = pbtwo;
    this.ratingbar = ratingbar;
    this.scoreCount = scoreCount;
    this.scrollerView = scrollerView;
    this.tvBuyTips = tvBuyTips;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvDetail = tvDetail;
    this.tvScore = tvScore;
    this.tvStudyCount = tvStudyCount;
    this.viewLine1 = viewLine1;
    this.webView = webView;
    this.webView2 = webView2;
  }

  /**
   * Default component variant. With attachToRoot true the new tree joins root, otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentCombGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCombGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCombGuideIntroduceBinding>inflateInternal(inflater, R.layout.fragment_comb_guide_introduce, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentCombGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCombGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCombGuideIntroduceBinding>inflateInternal(inflater, R.layout.fragment_comb_guide_introduce, null, false, component);
  }

  /**
   * Wraps an existing view, expected to be the root inflated from fragment_comb_guide_introduce.
   */
  public static FragmentCombGuideIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the inherited bind with this layout's id and casts the result.
   */
  @Deprecated
  public static FragmentCombGuideIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCombGuideIntroduceBinding)bind(component, view, R.layout.fragment_comb_guide_introduce);
  }
}
