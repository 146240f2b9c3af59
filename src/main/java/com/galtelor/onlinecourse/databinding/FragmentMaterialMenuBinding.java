/*
 * Exposes each view of the fragment_material_menu layout as a public final field, so callers reach
 * the views without looking them up by id. A caller gets an instance from an inflate overload,
 * which builds a new view tree, or from bind, which wraps a tree that is already inflated. Both
 * paths hand off to ViewDataBinding, which creates the concrete subclass and passes the views it
 * finds into the protected constructor. Each field is set once there and never changes, so a
 * binding stays tied to one view tree for its whole life.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

public abstract class FragmentMaterialMenuBinding extends ViewDataBinding {
  /**
   * Every field below is marked NonNull. The layout must therefore keep a view with the matching
   * id and type, otherwise the field is left null or the subclass's cast fails.
   */
  @NonNull
  public final RelativeLayout X5TbsView;

  @NonNull
  public final ImageView imgArrowKnow;

  @NonNull
  public final ImageView imgArrowMaterial;

  @NonNull
  public final ImageView imgArrowTrain;

  @NonNull
  public final ImageView imgArrowTry;

  @NonNull
  public final LinearLayout llArrowKnow;

  @NonNull
  public final LinearLayout llArrowMaterial;

  @NonNull
  public final LinearLayout llArrowTrain;

  @NonNull
  public final LinearLayout llArrowTry;

  @NonNull
  public final LinearLayout llKnow;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llTrain;

  @NonNull
  public final LinearLayout llTry;

  @NonNull
  public final ImageView pdfCloseIcon;

  @NonNull
  public final ImageView pdfDownloadIcon;

  @NonNull
  public final ImageView pdfExtendIcon;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final MaxRecyclerView recyclerViewKnow;

  @NonNull
  public final MaxRecyclerView recyclerViewMaterial;

  @NonNull
  public final MaxRecyclerView recyclerViewTrain;

  @NonNull
  public final MaxRecyclerView recyclerViewTry;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RelativeLayout webLL;

  /**
   * The subclass passes views by position in this exact parameter order. X5TbsView comes first
   * here but sits at index 18 of the mapped array. Adding or reordering a parameter without
   * changing the subclass call assigns views to the wrong fields. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentMaterialMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout X5TbsView, ImageView imgArrowKnow, ImageView imgArrowMaterial,
      ImageView imgArrowTrain, ImageView imgArrowTry, LinearLayout llArrowKnow,
      LinearLayout llArrowMaterial, LinearLayout llArrowTrain, LinearLayout llArrowTry,
      LinearLayout llKnow, LinearLayout llMaterial, LinearLayout llTrain, LinearLayout llTry,
      ImageView pdfCloseIcon, ImageView pdfDownloadIcon, ImageView pdfExtendIcon, PDFView pdfView,
      MaxRecyclerView recyclerViewKnow, MaxRecyclerView recyclerViewMaterial,
      MaxRecyclerView recyclerViewTrain, MaxRecyclerView recyclerViewTry, TextView tvEmpty,
      RelativeLayout webLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.X5TbsView = X5TbsView;
    this.imgArrowKnow = imgArrowKnow;
    this.imgArrowMaterial = imgArrowMaterial;
    this.imgArrowTrain = imgArrowTrain;
    this.imgArrowTry = imgArrowTry;
    this.llArrowKnow = llArrowKnow;
    this.llArrowMaterial = llArrowMaterial;
    this.llArrowTrain = llArrowTrain;
    this.llArrowTry = llArrowTry;
    this.llKnow = llKnow;
    this.llMaterial = llMaterial;
    this.llTrain = llTrain;
    this.llTry = llTry;
    this.pdfCloseIcon = pdfCloseIcon;
    this.pdfDownloadIcon = pdfDownloadIcon;
    this.pdfExtendIcon = pdfExtendIcon;
    this.pdfView = pdfView;
    this.recyclerViewKnow = recyclerViewKnow;
    this.recyclerViewMaterial = recyclerViewMaterial;
    this.recyclerViewTrain = recyclerViewTrain;
    this.recyclerViewTry = recyclerViewTry;
    this.tvEmpty = tvEmpty;
    this.webLL = webLL;
  }

  /**
   * Uses the app-wide default DataBindingComponent. When attachToRoot is true the new tree is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMaterialMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_material_menu and returns the binding created for
    // it. The explicit type argument lets the result come back without a cast.
    return ViewDataBinding.<FragmentMaterialMenuBinding>inflateInternal(inflater, R.layout.fragment_material_menu, root, attachToRoot, component);
  }

  /**
   * Passes the default component to the two-argument overload below. That overload inflates with a
   * null root and attachToRoot false, so the returned root is attached to nothing and the caller
   * must add it.
   */
  @NonNull
  public static FragmentMaterialMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMaterialMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMaterialMenuBinding>inflateInternal(inflater, R.layout.fragment_material_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_material_menu, using the default component.
   */
  public static FragmentMaterialMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMaterialMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind maps the views under the given view against this layout id. The cast
    // narrows its general ViewDataBinding result to this type.
    return (FragmentMaterialMenuBinding)bind(component, view, R.layout.fragment_material_menu);
  }
}
