/*
 * Holds typed references to every id-bearing view of the fragment_multiple_guide_introduce layout,
 * so fragment code can fill them directly. These range from the course name and price text to five
 * ProgressBars, a rating bar and two WebViews. Instances come from the inflate overloads, which
 * create the view tree, or from bind, which adopts an existing one. In both cases ViewDataBinding
 * builds the concrete subclass, and that subclass calls the protected constructor with the views
 * it located. All fields are final and set once, so a binding stays tied to the tree it was
 * created for.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.util.StudyScrollView;

import per.wsj.library.AndRatingBar;

public abstract class FragmentMultipleGuideIntroduceBinding extends ViewDataBinding {
  /**
   * NonNull on every field assumes the layout defines each of these ids with the matching view
   * class. Removing one from the layout would leave its field null.
   */
  @NonNull
  public final RecyclerView describeRecycleView;

  @NonNull
  public final LinearLayout llNewComment;

  @NonNull
  public final LinearLayout llService;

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
  public final TextView tvServiceDescribe;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView2;

  /**
   * Views arrive by position, sorted by field name rather than by their order in the layout, and
   * the subclass relies on this exact order. For example, describeRecycleView is first here but
   * comes from slot 6.
   */
  protected FragmentMultipleGuideIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView describeRecycleView, LinearLayout llNewComment,
      LinearLayout llService, ProgressBar pbfive, ProgressBar pbfour, ProgressBar pbone,
      ProgressBar pbthree, ProgressBar pbtwo, AndRatingBar ratingbar, TextView scoreCount,
      StudyScrollView scrollerView, TextView tvBuyTips, TagTextView tvCourseName,
      TextView tvCoursePrice, TextView tvDetail, TextView tvScore, TextView tvServiceDescribe,
      TextView tvStudyCount, View viewLine1, View viewLine2, View viewLine3, WebView webView,
      WebView webView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeRecycleView = describeRecycleView;
    this.llNewComment = llNewComment;
    this.llService = llService;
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
    this.tvServiceDescribe = tvServiceDescribe;
    this.tvStudyCount = tvStudyCount;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.webView = webView;
    this.webView2 = webView2;
  }

  /**
   * Uses the default DataBindingComponent. root gives the new tree its layout parameters, and
   * attachToRoot decides whether the tree is also added to root.
   */
  @NonNull
  public static FragmentMultipleGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout id so the inflater builds fragment_multiple_guide_introduce and returns
    // the matching binding.
    return ViewDataBinding.<FragmentMultipleGuideIntroduceBinding>inflateInternal(inflater, R.layout.fragment_multiple_guide_introduce, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the component-taking overload below passes a null root and false, so the
   * caller must add the returned root to a parent.
   */
  @NonNull
  public static FragmentMultipleGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleGuideIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMultipleGuideIntroduceBinding>inflateInternal(inflater, R.layout.fragment_multiple_guide_introduce, null, false, component);
  }

  /**
   * Adopts a view tree already inflated from this layout instead of creating a new one.
   */
  public static FragmentMultipleGuideIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultipleGuideIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the result is cast to this class.
    return (FragmentMultipleGuideIntroduceBinding)bind(component, view, R.layout.fragment_multiple_guide_introduce);
  }
}
