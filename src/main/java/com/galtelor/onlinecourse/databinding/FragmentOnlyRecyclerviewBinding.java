/*
 * Exposes typed references to four views of fragment_only_recyclerview: a MaxRecyclerView, a
 * RecyclerView, a LinearLayout and an ImageView. Fragments use these fields instead of looking the
 * views up by id. The static inflate overloads build the tree from that layout, and bind wraps a
 * view already inflated from it. Each overload without a component forwards to a deprecated one,
 * passing DataBindingUtil's default component. The concrete subclass finds the views and passes
 * them to the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

public abstract class FragmentOnlyRecyclerviewBinding extends ViewDataBinding {
  /**
   * Named like its type. In expressions in this class, a bare MaxRecyclerView resolves to this
   * field, so static members of the type need its full name here.
   */
  @NonNull
  public final MaxRecyclerView MaxRecyclerView;

  @NonNull
  public final LinearLayout llNoCorrect;

  @NonNull
  public final ImageView picNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the four views in the order given. The root view is held by the base class and the
   * subclass, not by a field here.
   */
  protected FragmentOnlyRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaxRecyclerView MaxRecyclerView, LinearLayout llNoCorrect,
      ImageView picNoData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MaxRecyclerView = MaxRecyclerView;
    this.llNoCorrect = llNoCorrect;
    this.picNoData = picNoData;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentOnlyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_only_recyclerview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOnlyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_only_recyclerview and returns it as this type. A null component
    // is allowed.
    return ViewDataBinding.<FragmentOnlyRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_only_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_only_recyclerview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOnlyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlyRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_only_recyclerview, null, false, component);
  }

  public static FragmentOnlyRecyclerviewBinding bind(@NonNull View view) {
    // The view must come from this layout. The default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentOnlyRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the matching binding class, and the cast narrows the result.
    return (FragmentOnlyRecyclerviewBinding)bind(component, view, R.layout.fragment_only_recyclerview);
  }
}
