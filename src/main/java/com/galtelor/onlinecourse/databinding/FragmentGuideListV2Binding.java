/*
 * Holds typed, final references to the twelve views with ids in the fragment_guide_list_v2 layout,
 * plus static inflate and bind factories for it. The factories differ only in whether a new tree
 * is built and whether it is attached to a parent. All of them go through ViewDataBinding base
 * methods with R.layout.fragment_guide_list_v2. Those methods return the concrete subclass whose
 * constructor fills these fields.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.galtelor.onlinecourse.R;

public abstract class FragmentGuideListV2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout X5TbsView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ImageView pdfCloseIcon;

  @NonNull
  public final ImageView pdfDownloadIcon;

  @NonNull
  public final ImageView pdfExtendIcon;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters are in field-name order, so the three pdf icons arrive as close, download, extend.
   * A subclass must pass them in that sequence or the fields are swapped.
   */
  protected FragmentGuideListV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout X5TbsView, LinearLayout llTab, ImageView pdfCloseIcon,
      ImageView pdfDownloadIcon, ImageView pdfExtendIcon, PDFView pdfView,
      RecyclerView recyclerView, RelativeLayout rlWeb, TextView tvCourse, TextView tvDoc,
      TextView tvJob, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.X5TbsView = X5TbsView;
    this.llTab = llTab;
    this.pdfCloseIcon = pdfCloseIcon;
    this.pdfDownloadIcon = pdfDownloadIcon;
    this.pdfExtendIcon = pdfExtendIcon;
    this.pdfView = pdfView;
    this.recyclerView = recyclerView;
    this.rlWeb = rlWeb;
    this.tvCourse = tvCourse;
    this.tvDoc = tvDoc;
    this.tvJob = tvJob;
    this.tvTotal = tvTotal;
  }

  /**
   * Supplies the default component. root gives layout parameters, and the tree is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentGuideListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both what is inflated and the binding type returned.
    return ViewDataBinding.<FragmentGuideListV2Binding>inflateInternal(inflater, R.layout.fragment_guide_list_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the new tree detached for the caller to add.
    return ViewDataBinding.<FragmentGuideListV2Binding>inflateInternal(inflater, R.layout.fragment_guide_list_v2, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_guide_list_v2 root instead of creating a new tree.
   */
  public static FragmentGuideListV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideListV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's general ViewDataBinding result to this type.
    return (FragmentGuideListV2Binding)bind(component, view, R.layout.fragment_guide_list_v2);
  }
}
