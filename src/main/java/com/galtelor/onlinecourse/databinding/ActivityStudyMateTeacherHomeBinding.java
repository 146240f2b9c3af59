/*
 * Declares the typed view fields of the study-mate teacher home screen and its one layout
 * variable, a StudyMateTeacherHomeViewModel held in mVm. Callers create an instance with inflate,
 * which builds R.layout.activity_study_mate_teacher_home, or with bind on a tree that is already
 * inflated. They then hand it a view model through setVm. The subclass decides how that model's
 * data reaches the label icon, name, score, help and description views. The view fields are filled
 * once by the protected constructor, while mVm changes with every setVm call.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.studymate.viewmodel.StudyMateTeacherHomeViewModel;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.activity_study_mate_teacher_home: the teacher's card (texts from
 * vm.teacherItem) above the list of students' comments.
 */
public abstract class ActivityStudyMateTeacherHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Nothing in the binding sets this view's image, so callers load the avatar themselves.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected StudyMateTeacherHomeViewModel mVm;

  protected ActivityStudyMateTeacherHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, CircleImageView ivAvatar,
      AppCompatImageView ivBack, ImageView ivLabel, RecyclerView rvComment,
      StatusBarPaddingView statusPadding, TextView tvDesc, TextView tvHelp, TextView tvName,
      TextView tvScore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLabel = ivLabel;
    this.rvComment = rvComment;
    this.statusPadding = statusPadding;
    this.tvDesc = tvDesc;
    this.tvHelp = tvHelp;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model and schedules a rebind. Passing null leaves the card's
   * texts and icon null on the next pass.
   */
  public abstract void setVm(@Nullable StudyMateTeacherHomeViewModel vm);

  @Nullable
  public StudyMateTeacherHomeViewModel getVm() {
    // Returns the last model passed to setVm, or null before the first call.
    return mVm;
  }

  @NonNull
  public static ActivityStudyMateTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyMateTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding framework, so the returned object is the concrete subclass
    // with its fields already filled.
    return ViewDataBinding.<ActivityStudyMateTeacherHomeBinding>inflateInternal(inflater, R.layout.activity_study_mate_teacher_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyMateTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyMateTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyMateTeacherHomeBinding>inflateInternal(inflater, R.layout.activity_study_mate_teacher_home, null, false, component);
  }

  @NonNull
  public static ActivityStudyMateTeacherHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyMateTeacherHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding class built around the given root view.
    return (ActivityStudyMateTeacherHomeBinding)bind(component, view, R.layout.activity_study_mate_teacher_home);
  }
}
