/*
 * Base binding type for the document screen layout. Three id views are held as public final
 * fields, set once by the concrete class. The static inflate and bind methods go through the
 * library, which looks up the concrete binding for activity_document_detail. No variable setter is
 * declared, so nothing needs setting after creation.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.document.DocumentReaderView;

/**
 * View references of the document screen: back, title and the document reader.
 */
public abstract class ActivityDocumentDetailBinding extends ViewDataBinding {
  @NonNull
  public final DocumentReaderView frameReader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called once by the concrete binding; frameReader, ivBack and tvTitle are never reassigned
   * after this.
   */
  protected ActivityDocumentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, DocumentReaderView frameReader, ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameReader = frameReader;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the tree is added to root; with false, only root's layout parameters
   * are borrowed.
   */
  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component instead of DataBindingUtil's default; the
   * others delegate to them.
   */
  @NonNull
  @Deprecated
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentDetailBinding>inflateInternal(inflater, R.layout.activity_document_detail, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the returned tree is detached.
   */
  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentDetailBinding>inflateInternal(inflater, R.layout.activity_document_detail, null, false, component);
  }

  /**
   * The cast assumes view is the root of activity_document_detail.
   */
  public static ActivityDocumentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDocumentDetailBinding)bind(component, view, R.layout.activity_document_detail);
  }
}
