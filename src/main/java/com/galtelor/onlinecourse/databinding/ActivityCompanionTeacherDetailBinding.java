/*
 * Declares the views of activity_companion_teacher_detail as public final fields, along with
 * static methods that return a binding for that layout. The views include an app bar with a
 * collapsing toolbar inside a CoordinatorLayout, a CustomGSYVideoPlayer with its control row, a
 * TabLayout above an AutofitHeightViewPager, and numbered sets of score icons, progress bars and
 * certificate images. A subclass maps the inflated views and passes them to the protected
 * constructor, which stores each one in a final field. Callers obtain a binding through inflate,
 * which creates the layout, or through bind, which wraps a view already inflated from it; the
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.util.AutofitHeightViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCompanionTeacherDetailBinding extends ViewDataBinding {
  /**
   * Part of the scrolling header; coordinator, collapsingToolbarLayout and appbar are the
   * containers that work together as it collapses.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final CircleImageView civCommentUserHeader;

  @NonNull
  public final CircleImageView civTeacherHeader;

  /**
   * clOrg, ivOrg, tvOrgName and lineOrg are separate fields that hold views of the same org block,
   * so showing or hiding that block means updating each of them.
   */
  @NonNull
  public final ConstraintLayout clOrg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CardView cvCustomerService;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView idIvSelfSupport;

  @NonNull
  public final ImageView ivBackdrop;

  /**
   * ivCommentScore1 to ivCommentScore5 are five separate fields rather than an array, so code that
   * sets a score has to address each one by its number.
   */
  @NonNull
  public final ImageView ivCommentScore1;

  @NonNull
  public final ImageView ivCommentScore2;

  @NonNull
  public final ImageView ivCommentScore3;

  @NonNull
  public final ImageView ivCommentScore4;

  @NonNull
  public final ImageView ivCommentScore5;

  @NonNull
  public final ImageView ivOrg;

  @NonNull
  public final ImageView ivTeacherAuth;

  /**
   * There are exactly three certificate image fields; llTeacherCertificate is their container.
   */
  @NonNull
  public final ImageView ivTeacherCertificate1;

  @NonNull
  public final ImageView ivTeacherCertificate2;

  @NonNull
  public final ImageView ivTeacherCertificate3;

  @NonNull
  public final ImageView ivVideoPause;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineOrg;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llTeacherCertificate;

  @NonNull
  public final LinearLayout llTeacherInfo;

  @NonNull
  public final LinearLayout llTopCommon;

  @NonNull
  public final LinearLayout llVideoControl;

  /**
   * Typed as CustomGSYVideoPlayer, so callers can use that class's own API on this field;
   * ivVideoPause and llVideoControl are separate views in the same layout.
   */
  @NonNull
  public final CustomGSYVideoPlayer nativePlayer;

  /**
   * The five ProgressBar fields are named pbone to pbfive; their declaration order here is
   * alphabetical, not numeric.
   */
  @NonNull
  public final ProgressBar pbfive;

  @NonNull
  public final ProgressBar pbfour;

  @NonNull
  public final ProgressBar pbone;

  @NonNull
  public final ProgressBar pbthree;

  @NonNull
  public final ProgressBar pbtwo;

  /**
   * tabLayout and viewPager are held separately; the code that uses them must link the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleContainerRl;

  @NonNull
  public final TextView tvCommentDesc;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTeacherCommentNum;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherScore;

  @NonNull
  public final TextView tvTeacherStudentNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as AutofitHeightViewPager, so code that uses this field has that class's own API
   * available.
   */
  @NonNull
  public final AutofitHeightViewPager viewPager;

  /**
   * The arguments arrive in the same alphabetical order as the fields, so a subclass must pass
   * each view in exactly this order; a wrong order would store the wrong view in a field, or fail
   * at the cast if the types differ.
   */
  protected ActivityCompanionTeacherDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LinearLayout backLl,
      CircleImageView civCommentUserHeader, CircleImageView civTeacherHeader,
      ConstraintLayout clOrg, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinator, CardView cvCustomerService, CardView cvImg,
      ImageView idIvSelfSupport, ImageView ivBackdrop, ImageView ivCommentScore1,
      ImageView ivCommentScore2, ImageView ivCommentScore3, ImageView ivCommentScore4,
      ImageView ivCommentScore5, ImageView ivOrg, ImageView ivTeacherAuth,
      ImageView ivTeacherCertificate1, ImageView ivTeacherCertificate2,
      ImageView ivTeacherCertificate3, ImageView ivVideoPause, View lineOrg, RelativeLayout llContent,
      LinearLayout llTeacherCertificate, LinearLayout llTeacherInfo, LinearLayout llTopCommon,
      LinearLayout llVideoControl, CustomGSYVideoPlayer nativePlayer, ProgressBar pbfive,
      ProgressBar pbfour, ProgressBar pbone, ProgressBar pbthree, ProgressBar pbtwo,
      TabLayout tabLayout, RelativeLayout titleContainerRl, TextView tvCommentDesc,
      TextView tvCommentScore, TextView tvCommentUserName, TextView tvOrgName,
      TextView tvTeacherCommentNum, TextView tvTeacherDesc, TextView tvTeacherName,
      TextView tvTeacherScore, TextView tvTeacherStudentNum, TextView tvTitle,
      AutofitHeightViewPager viewPager) {
    // The super call has to run first, so the base class exists before the 47 view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backLl = backLl;
    this.civCommentUserHeader = civCommentUserHeader;
    this.civTeacherHeader = civTeacherHeader;
    this.clOrg = clOrg;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.cvCustomerService = cvCustomerService;
    this.cvImg = cvImg;
    this.idIvSelfSupport = idIvSelfSupport;
    this.ivBackdrop = ivBackdrop;
    this.ivCommentScore1 = ivCommentScore1;
    this.ivCommentScore2 = ivCommentScore2;
    this.ivCommentScore3 = ivCommentScore3;
    this.ivCommentScore4 = ivCommentScore4;
    this.ivCommentScore5 = ivCommentScore5;
    this.ivOrg = ivOrg;
    this.ivTeacherAuth = ivTeacherAuth;
    this.ivTeacherCertificate1 = ivTeacherCertificate1;
    this.ivTeacherCertificate2 = ivTeacherCertificate2;
    this.ivTeacherCertificate3 = ivTeacherCertificate3;
    this.ivVideoPause = ivVideoPause;
    this.lineOrg = lineOrg;
    this.llContent = llContent;
    this.llTeacherCertificate = llTeacherCertificate;
    this.llTeacherInfo = llTeacherInfo;
    this.llTopCommon = llTopCommon;
    this.llVideoControl = llVideoControl;
    this.nativePlayer = nativePlayer;
    this.pbfive = pbfive;
    this.pbfour = pbfour;
    this.pbone = pbone;
    this.pbthree = pbthree;
    this.pbtwo = pbtwo;
    this.tabLayout = tabLayout;
    this.titleContainerRl = titleContainerRl;
    this.tvCommentDesc = tvCommentDesc;
    this.tvCommentScore = tvCommentScore;
    this.tvCommentUserName = tvCommentUserName;
    this.tvOrgName = tvOrgName;
    this.tvTeacherCommentNum = tvTeacherCommentNum;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherScore = tvTeacherScore;
    this.tvTeacherStudentNum = tvTeacherStudentNum;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityCompanionTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanionTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_companion_teacher_detail and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<ActivityCompanionTeacherDetailBinding>inflateInternal(inflater, R.layout.activity_companion_teacher_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanionTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanionTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached view without parent layout parameters.
    return ViewDataBinding.<ActivityCompanionTeacherDetailBinding>inflateInternal(inflater, R.layout.activity_companion_teacher_detail, null, false, component);
  }

  public static ActivityCompanionTeacherDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanionTeacherDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding from the layout id and the view, then casts it to this type.
    return (ActivityCompanionTeacherDetailBinding)bind(component, view, R.layout.activity_companion_teacher_detail);
  }
}
