/*
 * Gives callers typed, non-null references to the views of the activity_person_center layout, so
 * they do not look views up by id. An instance comes from the static inflate overloads, which
 * build a new view tree, or from bind, which wraps a view already inflated from that layout. Each
 * overload without a component argument fills in the default binding component and forwards to its
 * deprecated variant. The concrete subclass finds each view and passes it to the protected
 * constructor, which stores it in the matching final field.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.LabelList;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

/**
 * Abstract because this class only holds the view references and the factory methods; rebinding
 * lives in the subclass, and no bindable variables are declared here.
 */
public abstract class ActivityPersonCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHighlight;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvAddFriend;

  @NonNull
  public final CardView cvBottomIm;

  @NonNull
  public final CardView cvDesc;

  @NonNull
  public final CardView cvEditInfo;

  @NonNull
  public final CardView cvHighlight;

  @NonNull
  public final CardView cvImageNum;

  @NonNull
  public final CardView cvMedal;

  @NonNull
  public final CardView cvSendMessage;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies that change to every view
   * the layout lists as referenced by the group.
   */
  @NonNull
  public final Group groupStudy;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfoMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LabelList labelMy;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llStranger;

  @NonNull
  public final RecyclerView recyclerViewHighlight;

  @NonNull
  public final RecyclerView recyclerViewMedal;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHighlight;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvInfoMore;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoHighlight;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStudyDay;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvStudyTitle;

  @NonNull
  public final ViewPager viewPagerBackImg;

  /**
   * Each field is assigned exactly once, from the argument in the same position, and the arguments
   * follow field-name order rather than layout order. Many neighbouring parameters share a type
   * (fifteen TextViews in a row), so an argument shifted by one still compiles but wires every
   * later field to the wrong view.
   */
  protected ActivityPersonCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHighlight, ConstraintLayout clMain, ConstraintLayout clTitle,
      CardView cvAddFriend, CardView cvBottomIm, CardView cvDesc, CardView cvEditInfo,
      CardView cvHighlight, CardView cvImageNum, CardView cvMedal, CardView cvSendMessage,
      FrameLayout flAvatar, Group groupStudy, ImageView ivAvatar, ImageView ivBack,
      ImageView ivInfoMore, ImageView ivMore, ImageView ivOnlineStatus, ImageView ivSex,
      ImageView ivVip, LabelList labelMy, LinearLayout llChat, LinearLayout llInfo,
      LinearLayout llMore, LinearLayout llStranger, RecyclerView recyclerViewHighlight,
      RecyclerView recyclerViewMedal, StatusBarPaddingView statusPadding, TextView tvAge,
      TextView tvAgeNum, TextView tvDesc, TextView tvHighlight, TextView tvID, TextView tvImageNum,
      TextView tvInfoMore, TextView tvIp, TextView tvMedal, TextView tvName, TextView tvNoHighlight,
      TextView tvSex, TextView tvStudyDay, TextView tvStudyTime, TextView tvStudyTitle,
      ViewPager viewPagerBackImg) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 0, so
    // this binding watches none.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHighlight = clHighlight;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.cvAddFriend = cvAddFriend;
    this.cvBottomIm = cvBottomIm;
    this.cvDesc = cvDesc;
    this.cvEditInfo = cvEditInfo;
    this.cvHighlight = cvHighlight;
    this.cvImageNum = cvImageNum;
    this.cvMedal = cvMedal;
    this.cvSendMessage = cvSendMessage;
    this.flAvatar = flAvatar;
    this.groupStudy = groupStudy;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivInfoMore = ivInfoMore;
    this.ivMore = ivMore;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.labelMy = labelMy;
    this.llChat = llChat;
    this.llInfo = llInfo;
    this.llMore = llMore;
    this.llStranger = llStranger;
    this.recyclerViewHighlight = recyclerViewHighlight;
    this.recyclerViewMedal = recyclerViewMedal;
    this.statusPadding = statusPadding;
    this.tvAge = tvAge;
    this.tvAgeNum = tvAgeNum;
    this.tvDesc = tvDesc;
    this.tvHighlight = tvHighlight;
    this.tvID = tvID;
    this.tvImageNum = tvImageNum;
    this.tvInfoMore = tvInfoMore;
    this.tvIp = tvIp;
    this.tvMedal = tvMedal;
    this.tvName = tvName;
    this.tvNoHighlight = tvNoHighlight;
    this.tvSex = tvSex;
    this.tvStudyDay = tvStudyDay;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyTitle = tvStudyTitle;
    this.viewPagerBackImg = viewPagerBackImg;
  }

  /**
   * Inflates a new tree from activity_person_center. If attachToRoot is true the tree is added to
   * root; if false, a non-null root only supplies layout parameters for the tree's top view.
   */
  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout id and returns the binding created for that layout with
    // the given component.
    return ViewDataBinding.<ActivityPersonCenterBinding>inflateInternal(inflater, R.layout.activity_person_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the top view is neither attached nor given layout parameters from
    // one.
    return ViewDataBinding.<ActivityPersonCenterBinding>inflateInternal(inflater, R.layout.activity_person_center, null, false, component);
  }

  /**
   * Expects the root of a tree already inflated from activity_person_center, instead of inflating
   * a new one.
   */
  public static ActivityPersonCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the cast narrows it to this class.
    return (ActivityPersonCenterBinding)bind(component, view, R.layout.activity_person_center);
  }
}
