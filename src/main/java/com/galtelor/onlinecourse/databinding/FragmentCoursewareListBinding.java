/*
 * Gives typed access to the views of fragment_courseware_list and holds one bindable variable, the
 * CoursewareListViewModel in mVm. The views are a header row, four header texts, a list and an
 * empty-state text. The static inflate and bind factories obtain the concrete subclass through
 * ViewDataBinding helpers keyed by R.layout.fragment_courseware_list. After creation, a caller
 * supplies the view model through setVm. The subclass implements setVm so that it can mark the
 * binding dirty and schedule a rebind. getVm returns whatever was last set, and null before any
 * call.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareListViewModel;

public abstract class FragmentCoursewareListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvLearnGuidance;

  @NonNull
  public final TextView tvReplyPeriod;

  @NonNull
  public final TextView tvSubject;

  /**
   * Assigned only by the subclass's setVm; the field is protected so that subclass can write it.
   */
  @Bindable
  protected CoursewareListViewModel mVm;

  /**
   * The concrete class passes _localFieldCount as 2, one slot for each LiveData it observes on the
   * view model.
   */
  protected FragmentCoursewareListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, TextView ivEmpty, RecyclerView rvList,
      TextView tvDocument, TextView tvLearnGuidance, TextView tvReplyPeriod, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivEmpty = ivEmpty;
    this.rvList = rvList;
    this.tvDocument = tvDocument;
    this.tvLearnGuidance = tvLearnGuidance;
    this.tvReplyPeriod = tvReplyPeriod;
    this.tvSubject = tvSubject;
  }

  /**
   * Abstract because setting the model must also update dirty flags that only the concrete class
   * holds.
   */
  public abstract void setVm(@Nullable CoursewareListViewModel vm);

  @Nullable
  public CoursewareListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCoursewareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoursewareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoursewareListBinding>inflateInternal(inflater, R.layout.fragment_courseware_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoursewareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoursewareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the root view itself.
    return ViewDataBinding.<FragmentCoursewareListBinding>inflateInternal(inflater, R.layout.fragment_courseware_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The lookup is keyed by
   * R.layout.fragment_courseware_list, so the view must come from that layout.
   */
  public static FragmentCoursewareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoursewareListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCoursewareListBinding)bind(component, view, R.layout.fragment_courseware_list);
  }
}
