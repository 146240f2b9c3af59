/*
 * Holds typed handles to eleven views of the teacher course pay layout and offers inflate and bind
 * to obtain them. Both inflate forms build R.layout.activity_company_teacher_course_pay through
 * ViewDataBinding.inflateInternal, while bind wraps a tree already built from that layout. The
 * constructor, called by a concrete subclass, only stores the views it receives.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

public abstract class ActivityCompanyTeacherCoursePayBinding extends ViewDataBinding {
  /**
   * The two address containers differ in type, a RelativeLayout here and a LinearLayout below, so
   * layout parameters for their children are not interchangeable.
   */
  @NonNull
  public final RelativeLayout addressLl1;

  @NonNull
  public final LinearLayout addressLl2;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final TextView nametelTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Arguments are alphabetical by field name; passing views in another order assigns them to the
   * wrong fields, or does not compile where the types differ.
   */
  protected ActivityCompanyTeacherCoursePayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addressLl1, LinearLayout addressLl2,
      TextView addressTxt, AppCompatImageView ivBack, LinearLayout llBuy, TextView nametelTxt,
      RecyclerView recyclerView, TextView tvBuy, TextView tvBuyLimit, TextView tvTitle,
      TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLl1 = addressLl1;
    this.addressLl2 = addressLl2;
    this.addressTxt = addressTxt;
    this.ivBack = ivBack;
    this.llBuy = llBuy;
    this.nametelTxt = nametelTxt;
    this.recyclerView = recyclerView;
    this.tvBuy = tvBuy;
    this.tvBuyLimit = tvBuyLimit;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ActivityCompanyTeacherCoursePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyTeacherCoursePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyTeacherCoursePayBinding>inflateInternal(inflater, R.layout.activity_company_teacher_course_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyTeacherCoursePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyTeacherCoursePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the root view comes back detached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityCompanyTeacherCoursePayBinding>inflateInternal(inflater, R.layout.activity_company_teacher_course_pay, null, false, component);
  }

  public static ActivityCompanyTeacherCoursePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyTeacherCoursePayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from this layout id; the ViewDataBinding returned by the base bind is cast to
    // this type.
    return (ActivityCompanyTeacherCoursePayBinding)bind(component, view, R.layout.activity_company_teacher_course_pay);
  }
}
