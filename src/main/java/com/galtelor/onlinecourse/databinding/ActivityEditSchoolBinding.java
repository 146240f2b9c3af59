/*
 * Abstract binding for R.layout.activity_edit_school, holding an EditText, a back
 * AppCompatImageView and two TextViews. Static inflate and bind methods produce instances; the
 * non-deprecated ones add DataBindingUtil's default component and pass the layout id to
 * ViewDataBinding. The subclass supplies the views through the protected constructor, so each
 * field is final and set once.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Holds one view reference per id in R.layout.activity_edit_school, the school editing page.
 */
public abstract class ActivityEditSchoolBinding extends ViewDataBinding {
  @NonNull
  public final EditText idEtIntroduce;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameter order matches field order. A subclass must pass the EditText first, then the back
   * image, then tvNum and tvSave.
   */
  protected ActivityEditSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idEtIntroduce, AppCompatImageView ivBack, TextView tvNum, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEtIntroduce = idEtIntroduce;
    this.ivBack = ivBack;
    this.tvNum = tvNum;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityEditSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the new root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Any inflate call ends here or in the overload without a parent, with the layout id fixed to
    // R.layout.activity_edit_school.
    return ViewDataBinding.<ActivityEditSchoolBinding>inflateInternal(inflater, R.layout.activity_edit_school, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached.
    return ViewDataBinding.<ActivityEditSchoolBinding>inflateInternal(inflater, R.layout.activity_edit_school, null, false, component);
  }

  public static ActivityEditSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditSchoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if view was not inflated from this layout.
    return (ActivityEditSchoolBinding)bind(component, view, R.layout.activity_edit_school);
  }
}
