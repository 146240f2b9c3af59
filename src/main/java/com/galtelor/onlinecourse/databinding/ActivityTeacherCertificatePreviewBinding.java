/*
 * Gives typed access to the certificate preview screen's three views with ids: a ViewPager for the
 * pages, a CircleIndicator and a back row. The inflate overloads build the tree from
 * R.layout.activity_teacher_certificate_preview, and bind wraps an existing one. In both cases
 * ViewDataBinding creates the concrete subclass, whose constructor passes the views to the
 * protected constructor here.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import me.relex.circleindicator.CircleIndicator;

import com.galtelor.onlinecourse.R;

/**
 * Typed view references for the teacher certificate preview layout.
 */
public abstract class ActivityTeacherCertificatePreviewBinding extends ViewDataBinding {
  /**
   * Nothing in the binding links this indicator to viewpager, so callers connect the two
   * themselves.
   */
  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityTeacherCertificatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator circleIndicator, LinearLayout llBack, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIndicator = circleIndicator;
    this.llBack = llBack;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityTeacherCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params when it is not null, and the tree is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityTeacherCertificatePreviewBinding>inflateInternal(inflater, R.layout.activity_teacher_certificate_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherCertificatePreviewBinding>inflateInternal(inflater, R.layout.activity_teacher_certificate_preview, null, false, component);
  }

  public static ActivityTeacherCertificatePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherCertificatePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build around the view.
    return (ActivityTeacherCertificatePreviewBinding)bind(component, view, R.layout.activity_teacher_certificate_preview);
  }
}
