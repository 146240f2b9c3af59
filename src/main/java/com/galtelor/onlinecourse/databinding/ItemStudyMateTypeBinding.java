/*
 * Holds the single TextView and the item variable of item_study_mate_type, and offers the static
 * entry points that inflate that layout or bind an existing root of it. Overloads without a
 * component forward DataBindingUtil's default component. The rest resolve to inflateInternal or
 * bind with this layout id, and the concrete class supplies setItem.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.studymate.entity.StudyMateTypeItem;

/**
 * Abstract binding for item_study_mate_type: one study type or requirement chip bound to a
 * StudyMateTypeItem.
 */
public abstract class ItemStudyMateTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  /**
   * Set only through the subclass's setItem and exposed as a bindable variable.
   */
  @Bindable
  protected StudyMateTypeItem mItem;

  protected ItemStudyMateTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable StudyMateTypeItem item);

  @Nullable
  public StudyMateTypeItem getItem() {
    // Returns the item last set, or null before the first setItem.
    return mItem;
  }

  @NonNull
  public static ItemStudyMateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyMateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the chip to root; false uses root only for layout params.
    return ViewDataBinding.<ItemStudyMateTypeBinding>inflateInternal(inflater, R.layout.item_study_mate_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyMateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyMateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the chip is inflated detached with no parent layout params.
    return ViewDataBinding.<ItemStudyMateTypeBinding>inflateInternal(inflater, R.layout.item_study_mate_type, null, false, component);
  }

  @NonNull
  public static ItemStudyMateTypeBinding bind(@NonNull View view) {
    // Declared non-null, but the cast inside only holds when view is the root of an inflated
    // item_study_mate_type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyMateTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStudyMateTypeBinding)bind(component, view, R.layout.item_study_mate_type);
  }
}
