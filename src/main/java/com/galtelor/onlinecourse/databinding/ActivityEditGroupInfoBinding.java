/*
 * Abstract binding for R.layout.activity_edit_group_info, with final references to two text
 * inputs, three text views, a back image and a save label. Each non-deprecated factory fetches the
 * default component from DataBindingUtil and calls the deprecated overload, which passes the
 * layout id to ViewDataBinding. A concrete subclass looks the views up and passes them to the
 * protected constructor, so every field is set exactly once before any caller sees it.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * View references of the edit-group screen: name, type, label and introduction of a group.
 */
public abstract class ActivityEditGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText idEtIntroduce;

  @NonNull
  public final EditText idEtName;

  @NonNull
  public final TextView idTvChooseLabel;

  @NonNull
  public final TextView idTvChooseType;

  @NonNull
  public final TextView idTvContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount tells the parent how many observable fields to track. The views arrive
   * already found by id, so this constructor only stores them and never checks them.
   */
  protected ActivityEditGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idEtIntroduce, EditText idEtName, TextView idTvChooseLabel, TextView idTvChooseType, TextView idTvContent, ImageView ivBack, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEtIntroduce = idEtIntroduce;
    this.idEtName = idEtName;
    this.idTvChooseLabel = idTvChooseLabel;
    this.idTvChooseType = idTvChooseType;
    this.idTvContent = idTvContent;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with a null root the returned
   * view is left unattached.
   */
  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditGroupInfoBinding>inflateInternal(inflater, R.layout.activity_edit_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityEditGroupInfoBinding>inflateInternal(inflater, R.layout.activity_edit_group_info, null, false, component);
  }

  public static ActivityEditGroupInfoBinding bind(@NonNull View view) {
    // Uses the default component. view should be the root of this layout, because the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for view belongs to a different
    // layout.
    return (ActivityEditGroupInfoBinding)bind(component, view, R.layout.activity_edit_group_info);
  }
}
