/*
 * Holds typed references to the thirteen id-bearing views of the fragment_material_guide layout,
 * among them two WebViews, a SubsamplingScaleImageView, a RecyclerView and a CardView. It offers
 * static factories that inflate the layout or wrap an existing view from it. The overloads without
 * a component forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so each
 * path ends in ViewDataBinding.inflateInternal or bind keyed by R.layout.fragment_material_guide.
 * A concrete subclass passes the located views through the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galtelor.onlinecourse.R;

public abstract class FragmentMaterialGuideBinding extends ViewDataBinding {
  /**
   * Every field is final and is set once in the constructor.
   */
  @NonNull
  public final TextView buttonShow;

  @NonNull
  public final LinearLayout enterThirdLL;

  /**
   * Typed as the subsampling image view, so callers use its API for large images rather than
   * ImageView's setters.
   */
  @NonNull
  public final SubsamplingScaleImageView idIvImg;

  @NonNull
  public final ImageView imgSem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView showAll;

  @NonNull
  public final ImageView teacherIcon;

  @NonNull
  public final ConstraintLayout teacherInfoLl;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvRecommend;

  /**
   * webView and webView2 are separate WebView instances, each with its own settings and page
   * state.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView2;

  /**
   * Each argument lands in the field of the same name. With four TextViews, two ImageViews and two
   * WebViews among the parameters, a swapped pair of the same type in a subclass would compile but
   * bind the wrong view.
   */
  protected FragmentMaterialGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonShow, LinearLayout enterThirdLL,
      SubsamplingScaleImageView idIvImg, ImageView imgSem, RecyclerView recyclerView,
      CardView showAll, ImageView teacherIcon, ConstraintLayout teacherInfoLl,
      TextView teacherNameTv, TextView tvIntroduce, TextView tvRecommend, WebView webView,
      WebView webView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShow = buttonShow;
    this.enterThirdLL = enterThirdLL;
    this.idIvImg = idIvImg;
    this.imgSem = imgSem;
    this.recyclerView = recyclerView;
    this.showAll = showAll;
    this.teacherIcon = teacherIcon;
    this.teacherInfoLl = teacherInfoLl;
    this.teacherNameTv = teacherNameTv;
    this.tvIntroduce = tvIntroduce;
    this.tvRecommend = tvRecommend;
    this.webView = webView;
    this.webView2 = webView2;
  }

  @NonNull
  public static FragmentMaterialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaterialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the result is not added to
    // it.
    return ViewDataBinding.<FragmentMaterialGuideBinding>inflateInternal(inflater, R.layout.fragment_material_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMaterialGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this goes through the null-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaterialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return a detached root with unresolved layout parameters; the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentMaterialGuideBinding>inflateInternal(inflater, R.layout.fragment_material_guide, null, false, component);
  }

  public static FragmentMaterialGuideBinding bind(@NonNull View view) {
    // For a view already inflated from this layout by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaterialGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the subclass registered for
    // R.layout.fragment_material_guide.
    return (FragmentMaterialGuideBinding)bind(component, view, R.layout.fragment_material_guide);
  }
}
