/*
 * Shows a profile page for either a single teacher or an organization, chosen by the extras that
 * startTeacher or startOrg put on the launching Intent. initData reads those extras and sends one
 * of two PersonPresenter requests. Both fill the same data fields from a GetAllMyCourseThirdBean
 * and then draw, in order, the header, the credential strip, the three tabbed pages and the rating
 * summary. The teacher request also fills the linked-organization card. A background of type 1 is
 * played as video through NativePlayerPresenter, which calls back into this activity through
 * ICourseDetailView; many of that interface's getters here return null and many of its callbacks
 * are empty.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.teacher_detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galtelor.addressbook.lveducation.base.util.ScreenUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseDescribeBean;
import com.galtelor.onlinecourse.beans.UpgradeContent;
import com.galtelor.onlinecourse.beans.UpgradeServiceBean;
import com.galtelor.onlinecourse.beans.UpgradeTitle;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.companion_tearcher.activity.certificate_preview.TeacherCertificatePreviewActivity;
import com.galtelor.onlinecourse.companion_tearcher.adapter.ViewPageAdapter;
import com.galtelor.onlinecourse.companion_tearcher.dialog.TeacherIntroDialogFragment;
import com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_comment.CompanionTeacherCommentFragment;
import com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_course.CompanionTeacherCourseFragment;
import com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_service.CompanionTeacherServiceFragment;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.data.course.bean.CombCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.databinding.ActivityCompanionTeacherDetailBinding;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.material.bean.InsDetailBean;
import com.galtelor.onlinecourse.module_course.PlayerCommonActivity;
import com.galtelor.onlinecourse.module_course.presenter.impl.NativePlayerPresenter;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.module_me.presenter.PersonPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.result.GetAllMyCourseThirdBean;
import com.galtelor.onlinecourse.result.TeacherServiceInfoBean;
import com.galtelor.onlinecourse.util.AutofitHeightViewPager;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 陪读老师详情页
 */
public class CompanionTeacherDetailActivity extends PlayerCommonActivity<StandardGSYVideoPlayer> implements View.OnClickListener, ICourseDetailView {

    /**
     * Filled from the default display in initData; getMetric creates an empty instance instead if
     * it is asked for one before then.
     */
    private DisplayMetrics dm;
    /**
     * Created in initView; every view update, including those in the network callbacks, goes
     * through this binding.
     */
    public ActivityCompanionTeacherDetailBinding binding;

    /**
     * Holds the course, service and comment pages in that order, which is also the order of the
     * tabs added in initViewPager.
     */
    private ArrayList<Fragment> fragmentList;
    private ViewPageAdapter viewPageAdapter;
    private CompanionTeacherCourseFragment mTeacherCourseFragment;
    private CompanionTeacherServiceFragment mTeacherServiceFragment;
    private CompanionTeacherCommentFragment mTeacherCommentFragment;
    /**
     * Created only when the header background is a video (type 1); onVideoPlayStateChange forwards
     * play or pause requests to it.
     */
    private NativePlayerPresenter controlPresenter;

    //机构id
    private String orgId;
    //用户id
    private String userId;

    //是否是老师
    private boolean isTeacher;

    /**
     * This field and the next four are overwritten by each successful response and read by the
     * onShow* methods that run right after it.
     */
    private List<HomeCourseBean> mTeacherCourseList;
    private List<String> mTeacherCredentialList;
    private TeacherServiceInfoBean mTeacherServiceInfo;
    private InsDetailBean mTeacherInfoBean;
    /**
     * Assigned only on the teacher path from getOrgDetail(); refreshOrgView, the org card click
     * and the customer-service click all read it.
     */
    private InsDetailBean orgDetailBean;
    private GetAllMyCourseThirdBean mTeacherAllInfoBean;
    /**
     * Starts false, so the first tap on the pause button sets it to true before the presenter is
     * told the new state.
     */
    private boolean isVideoInPlay = false;

    private CompanionTearchPresenter presenter = new CompanionTearchPresenter();

    //播放器变量
    private GSYVideoOptionBuilder videoOptionBuilder;

    /**
     * Leaves the userId extra unset, so userId reads as null in initData and only orgId is used on
     * this path.
     */
    public static void startOrg(Context context, String orgId) {
        Intent intent = new Intent(context, CompanionTeacherDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("isTeacher", false);
        context.startActivity(intent);
    }

    /**
     * Leaves the orgId extra unset; isTeacher true makes initData take the teacher request.
     */
    public static void startTeacher(Context context, String userId) {
        Intent intent = new Intent(context, CompanionTeacherDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isTeacher", true);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // A missing isTeacher extra defaults to false, so this screen falls back to the
        // organization request.
        orgId = getIntent().getStringExtra("orgId");
        userId = getIntent().getStringExtra("userId");
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        dm = new DisplayMetrics();
        // Real screen size is captured here; getMetric hands this same object to the player code.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only one of the two requests is sent; the one that runs decides which detail object
        // feeds the header.
        if (isTeacher) {
            getTeachDetailInfo();
        } else {
            getOrgDetailInfo();
        }
    }

    private void getTeachDetailInfo() {
        showLoading();
        // Requests the teacher's data with the arguments 1 and 9999. On success, the fields are
        // filled before any view method runs, because each onShow* method reads them instead of
        // taking parameters.
        new PersonPresenter().getAllTeacherCourseThird(userId, 1, 9999, new DataRequestCallBack<GetAllMyCourseThirdBean>() {
            @Override
            public void onSuccessful(GetAllMyCourseThirdBean getAllMyCourseThirdBean) {
                // The loading dialog is dismissed first on both the success and failure paths, so
                // it cannot stay on screen after a reply.
                dismissLoading();
                mTeacherAllInfoBean = getAllMyCourseThirdBean;
                // On the teacher path the header uses getUserDetail(); the organization path uses
                // getInsDetail() instead.
                mTeacherInfoBean = getAllMyCourseThirdBean.getUserDetail();
                mTeacherCredentialList = getAllMyCourseThirdBean.getCredentialList();
                mTeacherCourseList = getAllMyCourseThirdBean.getDataList();
                mTeacherServiceInfo = getAllMyCourseThirdBean.getServiceInfo();
                orgDetailBean = getAllMyCourseThirdBean.getOrgDetail();
                // Order matters: onShowTeacherScore reads mTeacherAllInfoBean, and refreshOrgView
                // reads orgDetailBean, both assigned just above.
                onShowTeacherInfo();//机构信息
                onShowTeacherCredential();//证书信息
                initViewPager();//tab
                onShowTeacherScore();//评论
                refreshOrgView();
            }

            @Override
            public void onFailed(String errorMsg) {
                dismissLoading();
                ToastHelper.showToastCenterShort(CompanionTeacherDetailActivity.this, errorMsg);
            }
        });
    }

    private void getOrgDetailInfo() {
        showLoading();
        // Requests the organization's data with orgId and the same 1 and 9999 arguments.
        // orgDetailBean is not assigned here, so the customer-service click returns early on this
        // path.
        new PersonPresenter().getThirdCenterInfo(orgId, 1, 9999, new DataRequestCallBack<GetAllMyCourseThirdBean>() {
            @Override
            public void onSuccessful(GetAllMyCourseThirdBean getAllMyCourseThirdBean) {
                dismissLoading();
                mTeacherAllInfoBean = getAllMyCourseThirdBean;
                mTeacherInfoBean = getAllMyCourseThirdBean.getInsDetail();
                mTeacherCredentialList = getAllMyCourseThirdBean.getCredentialList();
                mTeacherCourseList = getAllMyCourseThirdBean.getDataList();
                mTeacherServiceInfo = getAllMyCourseThirdBean.getServiceInfo();
                onShowTeacherInfo();
                onShowTeacherCredential();
                initViewPager();
                onShowTeacherScore();
            }

            @Override
            public void onFailed(String errorMsg) {
                dismissLoading();
                ToastHelper.showToastCenterShort(CompanionTeacherDetailActivity.this, errorMsg);
            }
        });
    }

    private void refreshOrgView() {
        // Without an organization, both the card and its divider are hidden so no empty block
        // remains.
        if (orgDetailBean == null) {
            binding.clOrg.setVisibility(View.GONE);
            binding.lineOrg.setVisibility(View.GONE);
        } else {
            binding.clOrg.setVisibility(View.VISIBLE);
            binding.lineOrg.setVisibility(View.VISIBLE);
            // An official flag of exactly 1 selects the self-operated badge; any other value
            // selects the certified badge.
            binding.idIvSelfSupport.setImageResource(orgDetailBean.getOfficialFlag() == 1 ? R.mipmap.ic_smate_self_operated : R.mipmap.ic_smate_auth);
            Glide.with(this).load(orgDetailBean.getImageUrl()).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head).into(binding.ivOrg);
            binding.tvOrgName.setText(orgDetailBean.getNickName());
        }
    }

    /**
     * Fills the rating summary: the one-decimal average, the comment count, an optional
     * highlighted student comment and the five per-star bars.
     */
    private void onShowTeacherScore() {
        LogUtil.e("评论分数：" + mTeacherAllInfoBean.getAvgScore());
        LogUtil.e("评论数量：" + mTeacherAllInfoBean.getScoreCount());
        LogUtil.e("评论分：" + mTeacherAllInfoBean.getTopStudentScore());

        // The pattern "0.0" always gives one decimal place; for example, an average of 4.56 is
        // shown as "4.6".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        binding.tvTeacherScore.setText(decimalFormat.format(mTeacherAllInfoBean.getAvgScore()));
        // The label uses getCommentCount(), while the per-star percentages below divide by
        // getScoreCount().
        binding.tvTeacherCommentNum.setText(mTeacherAllInfoBean.getCommentCount() + "条评论");
        LogUtil.e("评论 - top：" + mTeacherAllInfoBean.getTopStudentComment());
        // The highlighted comment shows only when the flag string is exactly "1". equals is called
        // on the returned value, so the bean must not return null here.
        if (mTeacherAllInfoBean.getTopStudentComment().equals("1")) {

            LogUtil.e("评论人员：显示");

            binding.llTopCommon.setVisibility(View.VISIBLE);

            LogUtil.e("评论人员：显示1");

            Glide.with(this).load(mTeacherAllInfoBean.getTopStudentImageUrl()).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head).into(binding.civCommentUserHeader);

            LogUtil.e("评论人员：显示2");

            binding.tvCommentUserName.setText(mTeacherAllInfoBean.getTopStudentNickName());

            LogUtil.e("评论人员：显示3");

            // Prefixes the rated course name with "给" so the line reads as who the rating was
            // given to.
            binding.tvCommentDesc.setText("给" + mTeacherAllInfoBean.getTopStudentCourseName());
            // The score arrives as a string and is parsed with Double.valueOf; a value such as "4"
            // is shown as "4.0", and a non-numeric value throws NumberFormatException.
            binding.tvCommentScore.setText(decimalFormat.format(Double.valueOf(mTeacherAllInfoBean.getTopStudentScore())));
            double score = Double.valueOf(mTeacherAllInfoBean.getTopStudentScore());
            // Only the whole values 0 to 5 match a branch, each filling that many stars from the
            // left. A value such as 3.5 matches none, so the star images keep what they showed
            // before.
            if (score == 0) {
                binding.ivCommentScore1.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore2.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore3.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore4.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore5.setImageResource(R.drawable.star_hollow);
            } else if (score == 1) {
                binding.ivCommentScore1.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore2.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore3.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore4.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore5.setImageResource(R.drawable.star_hollow);
            } else if (score == 2) {
                binding.ivCommentScore1.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore2.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore3.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore4.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore5.setImageResource(R.drawable.star_hollow);
            } else if (score == 3) {
                binding.ivCommentScore1.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore2.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore3.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore4.setImageResource(R.drawable.star_hollow);
                binding.ivCommentScore5.setImageResource(R.drawable.star_hollow);
            } else if (score == 4) {
                binding.ivCommentScore1.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore2.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore3.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore4.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore5.setImageResource(R.drawable.star_hollow);
            } else if (score == 5) {
                binding.ivCommentScore1.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore2.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore3.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore4.setImageResource(R.drawable.star_solid);
                binding.ivCommentScore5.setImageResource(R.drawable.star_solid);
            }

        } else {
            binding.llTopCommon.setVisibility(View.GONE);
        }
        // Each ScoreBean gives how many ratings had one star value. Its share of getScoreCount()
        // becomes the percentage for the bar of that value; scores outside 1 to 5 fall through the
        // switch and change no bar.
        List<GetAllMyCourseThirdBean.ScoreBean> scoreList = mTeacherAllInfoBean.getScoreList();
        if (scoreList != null && scoreList.size() > 0) {
            for (GetAllMyCourseThirdBean.ScoreBean bean : scoreList) {
                // The count is turned into a string only to fit calculateRatio's signature. For
                // example, 3 ratings out of "12" gives a progress of 25.
                int ratio = calculateRatio(bean.getScoreNum() + "", mTeacherAllInfoBean.getScoreCount());
                LogUtil.e("评分 - " + bean.getScore()+" ; ratio"+ratio);
                switch (bean.getScore()) {
                    case 1:
                        binding.pbone.setProgress(ratio);
                        break;
                    case 2:
                        binding.pbtwo.setProgress(ratio);
                        break;
                    case 3:
                        binding.pbthree.setProgress(ratio);
                        break;
                    case 4:
                        binding.pbfour.setProgress(ratio);
                        break;
                    case 5:
                        binding.pbfive.setProgress(ratio);
                        break;
                }
            }
        }
    }

    /**
     * Shows up to three credential images. A null or empty list hides the whole strip.
     */
    private void onShowTeacherCredential() {
        if (mTeacherCredentialList == null) {
            binding.llTeacherCertificate.setVisibility(View.GONE);
            binding.ivTeacherCertificate1.setVisibility(View.GONE);
            binding.ivTeacherCertificate2.setVisibility(View.GONE);
            binding.ivTeacherCertificate3.setVisibility(View.GONE);
        } else {
            //资质列表可用
            binding.llTeacherCertificate.setVisibility(View.VISIBLE);
            // With three or more images only the first three are shown, one per slot, in list
            // order.
            if (mTeacherCredentialList.size() >= 3) {
                binding.ivTeacherCertificate1.setVisibility(View.VISIBLE);
                binding.ivTeacherCertificate2.setVisibility(View.VISIBLE);
                binding.ivTeacherCertificate3.setVisibility(View.VISIBLE);
                Glide.with(this).load(mTeacherCredentialList.get(0)).into(binding.ivTeacherCertificate1);
                Glide.with(this).load(mTeacherCredentialList.get(1)).into(binding.ivTeacherCertificate2);
                Glide.with(this).load(mTeacherCredentialList.get(2)).into(binding.ivTeacherCertificate3);
            } else if (mTeacherCredentialList.size() == 2) {
                binding.ivTeacherCertificate1.setVisibility(View.GONE);
                binding.ivTeacherCertificate2.setVisibility(View.VISIBLE);
                binding.ivTeacherCertificate3.setVisibility(View.VISIBLE);
                Glide.with(this).load(mTeacherCredentialList.get(0)).into(binding.ivTeacherCertificate2);
                Glide.with(this).load(mTeacherCredentialList.get(1)).into(binding.ivTeacherCertificate3);
            } else if (mTeacherCredentialList.size() == 1) {
                binding.ivTeacherCertificate1.setVisibility(View.GONE);
                binding.ivTeacherCertificate2.setVisibility(View.GONE);
                binding.ivTeacherCertificate3.setVisibility(View.VISIBLE);
                Glide.with(this).load(mTeacherCredentialList.get(0)).into(binding.ivTeacherCertificate3);
            } else {
                binding.ivTeacherCertificate1.setVisibility(View.GONE);
                binding.ivTeacherCertificate2.setVisibility(View.GONE);
                binding.ivTeacherCertificate3.setVisibility(View.GONE);
                binding.llTeacherCertificate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示机构信息
     */
    private void onShowTeacherInfo() {
        // The avatar is drawn as a circle through the application context, with head_de_de_img as
        // the fallback.
        ImageLoaderUtil.getInstance().loadCircleImageUrl(OnlineCourseApplication.getApplication(),
                mTeacherInfoBean.getImageUrl(),
                R.drawable.head_de_de_img, binding.civTeacherHeader);
        binding.tvTeacherName.setText(mTeacherInfoBean.getNickName());
        // INVISIBLE, not GONE, keeps the badge's space so the name row does not shift when the
        // flag is 0.
        if (mTeacherInfoBean.getOfficialFlag() == 0) {
            binding.ivTeacherAuth.setVisibility(View.INVISIBLE);
        } else {
            binding.ivTeacherAuth.setVisibility(View.VISIBLE);
        }
        // Builds one stats line from the study count, the follower count and the IP location,
        // joined with " | " separators.
        binding.tvTeacherStudentNum.setText(mTeacherInfoBean.getStudyCount() + "人学过 |" + mTeacherInfoBean.getFollowerNums()
                + "粉丝 | IP归属地：" + mTeacherInfoBean.getIpAddress());
        //老师介绍
        if (!StringUtils.isEmpty(mTeacherInfoBean.getEnterpriseDesc())) {
            binding.tvTeacherDesc.setVisibility(View.VISIBLE);
            binding.llTeacherInfo.setVisibility(View.VISIBLE);
            binding.tvTeacherDesc.setText(mTeacherInfoBean.getEnterpriseDesc());
        } else {
            binding.tvTeacherDesc.setVisibility(View.GONE);
            binding.llTeacherInfo.setVisibility(View.GONE);
        }

        //背景：视频 图片
        if (mTeacherInfoBean.getBackGroundType() == 1) {
            binding.ivBackdrop.setVisibility(View.GONE);
            binding.llVideoControl.setVisibility(View.VISIBLE);
            binding.nativePlayer.setVisibility(View.VISIBLE);
            onShowTeacherVideo(mTeacherInfoBean.getBackgroundImage());
        } else {
            binding.nativePlayer.setVisibility(View.GONE);
            binding.ivBackdrop.setVisibility(View.VISIBLE);
            binding.llVideoControl.setVisibility(View.GONE);
            Glide.with(this).load(mTeacherInfoBean.getBackgroundImage()).into(binding.ivBackdrop);
        }
    }

    private void onShowTeacherVideo(String url) {
        // A new presenter is created on each call, with this activity passed for both constructor
        // arguments, and it starts playing the URL at once.
        controlPresenter = new NativePlayerPresenter(this, this);
        controlPresenter.nativeVideoPlay(url);
    }



    @Override
    protected void initView() {
        // binding is assigned here; all later view access, including the network callbacks,
        // depends on it.
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        binding.backLl.setOnClickListener(this);
        binding.llTeacherInfo.setOnClickListener(this);//简介
        binding.llTeacherCertificate.setOnClickListener(this);//证件
        binding.ivVideoPause.setOnClickListener(this);
        // Tab selection drives the pager, and the pager listener below drives the tab. Selecting
        // the tab that is already selected goes to onTabReselected, which does nothing, so the two
        // do not keep calling each other.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position always has a tab, because initViewPager adds exactly as many tabs
                // as pages, in the same order.
                binding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully open and grows more negative as it
                // collapses. For example, -480 gives a scroll range of 480 px, which is compared
                // with 155 dp converted to px.
                int scrollRange = -verticalOffset;
                // 折叠超过 155dp 时标题栏变为白色背景
                if (scrollRange < ScreenUtil.dip2px(155)) {
                    binding.titleContainerRl.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    binding.titleContainerRl.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });

        // Opens another instance of this screen for the linked organization, with the same extras
        // startOrg would set. The card is only visible when orgDetailBean is non-null.
        binding.clOrg.setOnClickListener(v -> {
            Intent intent = new Intent(this, CompanionTeacherDetailActivity.class);
            intent.putExtra("orgId", orgDetailBean.getOrgId());
            intent.putExtra("isTeacher", false);
            startActivity(intent);
        });

        // The embedded player's own title and back button are hidden; this page's title bar and
        // back_ll handle both.
        binding.nativePlayer.getTitleTextView().setVisibility(View.GONE);
        binding.nativePlayer.getBackButton().setVisibility(View.GONE);
        binding.nativePlayer.initMiniPlayer();

        initVideoBuilderMode();

        // Opens the customer chat with the organization's sender id; it does nothing when there is
        // no organization or the id is empty.
        binding.cvCustomerService.setOnClickListener(v -> {
            //客服
            if (orgDetailBean == null || TextUtils.isEmpty(orgDetailBean.getSenderId())) {
                return;
            }
            IMHelper.getInstance().goCustomerChat(this, orgDetailBean.getSenderId());
        });
    }

    /**
     * Runs once per successful response, adding three tabs and three fragments in matching order
     * so that the tab index equals the page index.
     */
    private void initViewPager() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("在售课程"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("在售服务"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("评价"));

        fragmentList = new ArrayList<>();
        mTeacherCourseFragment = new CompanionTeacherCourseFragment(mTeacherCourseList);
        mTeacherServiceFragment = new CompanionTeacherServiceFragment(mTeacherServiceInfo);
        // The comment page is keyed by the teacher's userId or the organization's orgId, whichever
        // this screen was opened with.
        mTeacherCommentFragment = new CompanionTeacherCommentFragment(isTeacher ? userId : orgId);

        // Swaps ViewPager's private mScroller field for a FixedSpeedScroller through reflection.
        // Any reflection failure is swallowed, and the pager keeps its default scroller.
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(binding.viewPager.getContext());
            mScroller.set(binding.viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        fragmentList.add(mTeacherCourseFragment);
        fragmentList.add(mTeacherServiceFragment);
        fragmentList.add(mTeacherCommentFragment);
        // A limit of 3 with only three pages keeps every fragment alive while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(viewPageAdapter);
        // false jumps to the first page without a scroll animation.
        binding.viewPager.setCurrentItem(0, false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_companion_teacher_detail;
    }


    @Override
    public FragmentManager getFragManager() {
        return null;
    }

    @Override
    public FrameLayout getLiveChatLayout() {
        return null;
    }


    @Override
    public ImageView getPlayImg() {
        return null;
    }

    /**
     * The only fragment-manager getter here that returns a real manager; getFragManager returns
     * null.
     */
    @Override
    public FragmentManager getFManager() {
        return getSupportFragmentManager();
    }

    /**
     * Builds a new option builder on each call and keeps the latest in videoOptionBuilder. It uses
     * a default cover image, no play cache, a one-space title, touch gestures on, no auto-rotation
     * and a seek ratio of 1.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView coverView = new ImageView(this);
        coverView.setImageResource(R.mipmap.ic_personal_default_bg);
        videoOptionBuilder = new GSYVideoOptionBuilder()
                .setThumbImageView(coverView)
                .setCacheWithPlay(false)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
        return videoOptionBuilder;
    }

    @Override
    public void switchLandscape(boolean landscape) {
        // Only switches between fixed landscape and fixed portrait; sensor-based rotation is never
        // requested here.
        setRequestedOrientation(
                landscape ?
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        // Returns the same view as getDetailGSYVideoPlayer, so nativePlayer is a
        // CustomGSYVideoPlayer that is also usable as a StandardGSYVideoPlayer.
        return binding.nativePlayer;
    }

    @Override
    public DisplayMetrics getMetric() {
        // Guards against a call before initData, returning empty metrics instead of null.
        if (dm == null) {
            dm = new DisplayMetrics();
        }
        return dm;
    }

    @Override
    public CustomGSYVideoPlayer getDetailGSYVideoPlayer() {
        return binding.nativePlayer;
    }

    @Override
    public DragAbleFrameLayout getSmallLayout() {
        return null;
    }

    @Override
    public DragAbleFrameLayout getMainLayout() {
        return null;
    }

    @Override
    public ImageView getPlayBackground() {
        return null;
    }

    @Override
    public ImageView getSwitchScreenButton() {
        return null;
    }

    @Override
    public TextView getSendButton() {
        return null;
    }

    @Override
    public RelativeLayout getLCameraLayout() {
        return null;
    }

    @Override
    public LinearLayout getPlayBackTool() {
        return null;
    }

    @Override
    public LinearLayout getSendLL() {
        return null;
    }

    /**
     * Returns true, telling the player code that orientation may rotate automatically on this
     * page.
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public EditText getCommentEdit() {
        return null;
    }

    @Override
    public RelativeLayout getRlShowDetail() {
        return null;
    }

    @Override
    public LPCameraView getLCameraView() {
        return null;
    }

    @Override
    public ImageView getCollectImg() {
        return null;
    }

    @Override
    public LinearLayout getCollectLL() {
        return null;
    }

    @Override
    public LinearLayout getCloseLL() {
        return null;
    }

    /**
     * This and the other empty callbacks below accept course, upgrade, route, unlock and toolbar
     * updates from ICourseDetailView callers without changing anything on this page.
     */
    @Override
    public void showUpgrade(List<UpgradeTitle> upgradeTitleList, List<UpgradeContent> upgradeContentList, List<UpgradeServiceBean> upgradeServiceBeanList) {

    }

    @Override
    public void refreshTrial(CourseLessonEntity detail) {

    }

    @Override
    public void ShowAndDismissControl() {

    }

    @Override
    public void clickForFullScreen() {

    }


    @Override
    public void setRateTxt(String rate) {

    }

    @Override
    public void showTitleBar(boolean isShow) {

    }


    @Override
    public void showVideoToolBar(boolean isShow) {

    }


    @Override
    public void showRateControl(boolean isShow) {

    }


    @Override
    public void showEyeCare(boolean isShow) {

    }



    @Override
    public void setCourseBean(NewCourseBean.CurrDetailsInfo bean) {

    }

    @Override
    public void setCourseBean(CollectionCourseBean bean) {

    }

    @Override
    public void setCourseBean(CourseGuideBean bean) {

    }


    @Override
    public void setCourseBean(CourseDescribeBean bean) {

    }

    @Override
    public void setCourseBean(CombCourseRsp bean) {

    }

    @Override
    public void setSelectRoute(RouteInfoList routeInfoList) {

    }

    /**
     * Like the other null getters here, this tells callers the page has no such course view;
     * anything reading it must handle null.
     */
    @Override
    public ImageView getCourseImg() {
        return null;
    }

    @Override
    public TextView getCourseName() {
        return null;
    }

    @Override
    public TextView getCourseDesc() {
        return null;
    }

    @Override
    public TextView getOldPrice() {
        return null;
    }

    @Override
    public TextView getNewPrice() {
        return null;
    }

    @Override
    public TextView getProductName() {
        return null;
    }


    @Override
    public TextView getInviteBtn() {
        return null;
    }


    @Override
    public TextView getPurchaseBtn() {
        return null;
    }

    @Override
    public FrameLayout getTrailView() {
        return null;
    }

    @Override
    public RelativeLayout getGuideDescribeRl() {
        return null;
    }

    @Override
    public RecyclerView getGuideDescribeRv() {
        return null;
    }

    @Override
    public TextView getGuidePurchase() {
        return null;
    }

    @Override
    public void showUnlock(List<ScheduleCardBean.dataList> cardList, String userId, String courseId, String orgCode, String source) {

    }

    @Override
    public void showCommentLL(boolean show) {

    }

    @Override
    public void showCommentRL(boolean show) {

    }

    @Override
    public EditText getCommentEdittext() {
        return null;
    }

    @Override
    public void startDetailActivity(String adId, String keyWord, String imgs) {

    }

    @Override
    public void showBjyToolHorizontal(boolean show) {

    }

    @Override
    public void showLittleIcon(boolean show) {

    }

    @Override
    public boolean isNewStart() {
        return false;
    }

    @Override
    public void showBjyToolVertical(boolean show) {

    }

    @Override
    public void showBjyToolHorizontal(boolean show, boolean isMute) {

    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    /**
     * Returns an empty string rather than null, so callers that use the id as a string get a
     * non-null value.
     */
    @Override
    public String getShareLinkId() {
        return "";
    }

    @Override
    public void setCurrentAndTotalTime(String currentTime, String totalTime) {

    }

    @Override
    public ImageView getPlayButton() {
        return null;
    }

    @Override
    public SeekBar getSeekBar() {
        return null;
    }

    @Override
    public AutofitHeightViewPager getViewPager() {
        return null;
    }

    @Override
    public ViewPager2 getViewPager2() {
        return null;
    }
    @Override
    public TextView getUpgradeDesc() {
        return null;
    }


    @Override
    public CardView getUpgradeCard() {
        return null;
    }

    @Override
    public ImageView getShowChatImg() {
        return null;
    }


    @Override
    public void onClick(View view) {
        // The certificate strip and the intro row share one handler, because the same dialog shows
        // both the description and the certificates.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.ll_teacher_certificate:
            case R.id.ll_teacher_info:
                onShowTeacherInfoDialog();
                break;
            case R.id.iv_video_pause:
                onVideoPlayStateChange();
                break;
        }
    }

    /**
     * Flips the flag first, so the icon and the presenter both get the new state; for example, the
     * first tap sets the switch_audio_track_off_2 icon and passes true.
     */
    private void onVideoPlayStateChange() {
        isVideoInPlay = !isVideoInPlay;
        if (isVideoInPlay) {
            binding.ivVideoPause.setImageResource(R.drawable.switch_audio_track_off_2);
        } else {
            binding.ivVideoPause.setImageResource(R.drawable.switch_audio_track_on_2);
        }
        controlPresenter.onChangePlayState(isVideoInPlay);
    }

    /**
     * 显示简介与证书
     */
    private void onShowTeacherInfoDialog() {
        // Passes the description and the credential list as dialog arguments. The cast needs the
        // list object to be an ArrayList at run time, or it throws ClassCastException.
        TeacherIntroDialogFragment dialogFragment = new TeacherIntroDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TeacherDesc", mTeacherInfoBean.getEnterpriseDesc());
        bundle.putStringArrayList("TeacherCertificate", (ArrayList<String>) mTeacherCredentialList);
        dialogFragment.setArguments(bundle);

        // The click listener is set right after show; a certificate tap opens the full-screen
        // preview at the tapped index using the same list.
        dialogFragment.show(getSupportFragmentManager(), "TeacherIntroDialog");
        dialogFragment.setOnCertificateClickListener(new TeacherIntroDialogFragment.OnCertificateClickListener() {
            @Override
            public void onCertificateClick(int index) {
                TeacherCertificatePreviewActivity.start(CompanionTeacherDetailActivity.this, (ArrayList<String>) mTeacherCredentialList, index);
            }
        });
    }

    @Override
    public void showError(final String msg) {
        // runOnUiThread lets this be called from any thread, because the toast must be shown on
        // the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToastCenterLong(CompanionTeacherDetailActivity.this, msg);
            }
        });
    }

    /**
     * Returns part divided by sum as a whole percentage, cut toward zero by the int cast: "2" and
     * "3" give 66.66, so the result is 66. A null or non-numeric input returns 0. A sum of "0"
     * throws nothing: a part of "0" gives NaN, which casts to 0, and a positive part gives
     * Infinity, which casts to Integer.MAX_VALUE.
     */
    private int calculateRatio(String part, String sum) {
        int result = 0;
        try {
            result = (int) (Float.parseFloat(part) / Float.parseFloat(sum) * 100);
        } catch (Exception e) {
            return result;
        }
        return result;
    }
}
