/*
 * Declares the abstract binding for the item_document_layout layout: an image view for the type,
 * two text views and the bindable mItem the subclass reads to fill them. The inflate and bind
 * factories pass R.layout.item_document_layout to the library, which builds the concrete class for
 * that layout. Callers then supply a DocumentItem through setItem.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.document.DocumentItem;

/**
 * View references of the item_document_layout layout and its item variable.
 */
public abstract class ItemDocumentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored by the subclass's setItem and read by its executeBindings; getItem returns the last
   * value set, or null before any.
   */
  @Bindable
  protected DocumentItem mItem;

  protected ItemDocumentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivType, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations mark the binding dirty and request a rebind, so the image and texts change on
   * the next binding pass, not during this call.
   */
  public abstract void setItem(@Nullable DocumentItem item);

  @Nullable
  public DocumentItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDocumentLayoutBinding>inflateInternal(inflater, R.layout.item_document_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached; like the other overloads,
    // it falls back to DataBindingUtil.getDefaultComponent() when no component is given.
    return ViewDataBinding.<ItemDocumentLayoutBinding>inflateInternal(inflater, R.layout.item_document_layout, null, false, component);
  }

  public static ItemDocumentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocumentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDocumentLayoutBinding)bind(component, view, R.layout.item_document_layout);
  }
}
