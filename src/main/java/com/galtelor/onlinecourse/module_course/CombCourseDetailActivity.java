/*
 * Shows one combination course: it loads the course details, then fills the header, the spec
 * selector, the coupon area and a three-tab pager (intro, catalogue, comments) from that single
 * response. Choosing a spec swaps in that spec's sub-course list, price and buy-or-study button. A
 * catalogue click goes to videoCLick, which routes by unlock flag, lesson type and status to a
 * reservation, playback through a swappable presenter, an exam, or a document download. Playback
 * shares state through controlPresenter, playingId, currentCourseId/currentCourseType,
 * courseStatus and timeHandler. That handler reports watch time in chunks of up to ten minutes,
 * and onDestroy flushes the time and the last study record before destroying the presenter.
 */
package com.galtelor.onlinecourse.module_course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.bumptech.glide.Glide;
import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.util.AppUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.bjy.StudyContentActivity;
import com.galtelor.onlinecourse.bjy.presenter.BjyPresenter;
import com.galtelor.onlinecourse.collection.CourseCommentFragment;
import com.galtelor.onlinecourse.companion_tearcher.activity.course_evaluate.CourseEvaluateActivity;
import com.galtelor.onlinecourse.companion_tearcher.adapter.ViewPageAdapter;
import com.galtelor.onlinecourse.course.FileModel;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.course.adapter.AttributeTagAdapter;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.CombCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.CombCourseSkuEntity;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.databinding.ActivityCombCourseDetailBinding;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.ExamPrepareActivity;
import com.galtelor.onlinecourse.module_course.adapter.CourseListAdapter;
import com.galtelor.onlinecourse.module_course.fragment.CombGuideIntroduceFragment;
import com.galtelor.onlinecourse.module_course.fragment.GuideListFragment;
import com.galtelor.onlinecourse.module_course.presenter.ICourseDetailPresenter;
import com.galtelor.onlinecourse.module_course.presenter.impl.BjyLiveDetailPresenter;
import com.galtelor.onlinecourse.module_course.presenter.impl.NativePlayerPresenter;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.presenter.PersonPresenter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.thirdPartyUtils.QQShareManager;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 组合课程详情页
 */
public class CombCourseDetailActivity extends RxPlayerBaseActivity<StandardGSYVideoPlayer, ActivityCombCourseDetailBinding> {

    /**
     * Puts the id and type under the keys "courseId" and "courseType", which initData reads back;
     * if a caller passes null, the detail, evaluate-flag and view-count requests receive null as
     * well.
     */
    public static void start(Context context, String combCourseId, String combCourseType) {
        Intent intent = new Intent(context, CombCourseDetailActivity.class);
        intent.putExtra("courseId", combCourseId);
        intent.putExtra("courseType", combCourseType);
        context.startActivity(intent);
    }

    /**
     * Presenter driving the lesson now playing; null until the first playback. playVideo swaps it
     * by kind (native player versus live), and onDestroy destroys it after writing the last
     * record.
     */
    private ICourseDetailPresenter controlPresenter;
    /**
     * Set only when getComboCourseInfo succeeds; refreshCourseView, refreshCouponView and the
     * share handlers dereference it, so they may only run after a successful load.
     */
    private CombCourseRsp mCombCourseRsp;
    private GuideListFragment guideListFragment;
    private ViewPageAdapter viewPageAdapter;
    /**
     * isCollect mirrors the server's collect state and flips only after a toggle request succeeds;
     * isShowComment comes from the evaluate-display flag and, together with currentTab, decides
     * whether the comment button shows.
     */
    private boolean isCollect = false, isShowComment = false;
    private AttributeTagAdapter attributeAdapter;
    /**
     * Rebuilt by initViewPager; its order is the tab order (intro, catalogue, comments), which the
     * tab and page listeners rely on when they map positions to each other.
     */
    protected List<Fragment> fragmentBus = new ArrayList<>();
    /**
     * At most one handler is active at a time: videoCLick flushes and replaces it when a new
     * lesson plays, and message 3 clears the field while it still points at the handler that got
     * it.
     */
    private UploadTimeHandler timeHandler;
    private CourseListAdapter courseListAdapter;
    /**
     * currentTab holds the text of the selected tab and is compared with "评论" (comments) in
     * refreshCommentView; courseName caches the loaded course name.
     */
    private String courseName, currentTab;
    private String courseStatus;
    /**
     * Video id of the lesson being played; the initial empty string makes updateRecord skip
     * writing, so nothing is recorded before the first playback.
     */
    private String playingId;
    private boolean canPlay = true;
    /**
     * Id and type of the lesson now playing, as opposed to courseId/courseType, which belong to
     * the combination itself; videoCLick passes the old values to updateRecord before overwriting
     * them.
     */
    private String currentCourseId;
    private String currentCourseType;
    private String courseId, courseType;
    /**
     * Launches the evaluation screen; a RESULT_OK return re-fetches the evaluate flag so the
     * comment button reflects a new review.
     */
    private ActivityResultLauncher<Intent> forwardRefreshLauncher;

    @Override
    protected void initData() {
        // Starting from an empty id means updateRecord has nothing to write until a lesson has
        // been played.
        playingId = "";
        // The three requests in initData run independently and their callbacks may arrive in any
        // order; if the flag arrives before the tabs exist, currentTab is still null and
        // refreshCommentView keeps the button hidden.
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        //获取详情数据
        getComboCourseInfo();
        //获取评价开启状态
        getEvaluateDisplayFlag();
        //调用接口统计观看量
        countViews();
    }

    @Override
    protected void initView() {
        // Registered in initView, before the activity is started, as the Activity Result API
        // requires.
        forwardRefreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getEvaluateDisplayFlag();
                    }
                });

        binding.ivBack.setOnClickListener(view -> finish());

        // Selecting a tab moves the pager to the same index and records the tab text, which
        // refreshCommentView then checks.
        binding.idTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                // requireNonNull throws for a tab without text; the three tabs added in
                // initViewPager all carry text.
                currentTab = Objects.requireNonNull(tab.getText()).toString();
                //刷新评价
                refreshCommentView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Keeps the tab strip in step with swipes; selecting the tab then calls back into
        // onTabSelected, which asks the pager for the page it is already on.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position with no tab; here the pager has three pages
                // and the layout three tabs, so positions 0 to 2 all resolve.
                binding.idTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.ivCollection.setOnClickListener(view -> collectionCourse());

        // The purchase button opens the spec panel where a package is chosen.
        binding.purchaseBtn.setOnClickListener(view -> showGuideDescribeLL(true));

        // The button label, set by refreshSelectedAttributeView, decides the action: "去支付" (go to
        // pay) starts a payment with order type "40", the selected spec id and the combination id;
        // any other label, such as "去学习" (go to study), opens the study content screen. The panel
        // closes afterwards in both cases.
        binding.guideComplet.setOnClickListener(view -> {
            // No spec selected, for example after the user taps the selected tag again to clear
            // it, means the tap does nothing and the panel stays open.
            if (attributeAdapter.getSelectedItem() == null) return;
            if (binding.guideComplet.getText().toString().equals("去支付")) {
                PaymentOrderActivity.startFor40(mContext,
                        "40", attributeAdapter.getSelectedItem().getSpecsId(),courseId
                );
            } else {
                StudyContentActivity.start(mContext);
            }
            showGuideDescribeLL(false);
        });

        binding.llClose.setOnClickListener(view -> showGuideDescribeLL(false));

        // Tapping the panel's own background also closes it, like the close button.
        binding.guideDescribeLl.setOnClickListener(view -> showGuideDescribeLL(false));

        // The customer-service row only reveals the phone panel; the panel background and the
        // cancel button both hide it again.
        binding.customerServiceLl.setOnClickListener(view -> binding.staffTelLl.setVisibility(View.VISIBLE));

        binding.staffTelLl.setOnClickListener(view -> binding.staffTelLl.setVisibility(View.GONE));

        binding.staffTelCancelBtn.setOnClickListener(view -> binding.staffTelLl.setVisibility(View.GONE));

        // Dialing needs the call-phone permission, so the intent is built only in the granted
        // callback; spaces are removed from the shown number, e.g. "400 123 4567" becomes
        // "tel:4001234567".
        binding.staffTel.setOnClickListener(view -> PermissionsUtils.requestCallPhonePermission(this, () -> {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + binding.staffTel.getText().toString().replace(" ", "")));
            startActivity(intent);
        }));

        // Going through forwardRefreshLauncher lets the result callback above refresh the comment
        // button when the review screen returns OK.
        binding.llGoComment.setOnClickListener(view -> CourseEvaluateActivity.start(forwardRefreshLauncher, mContext, courseId, courseType));

        // The embedded player shows no title or back button of its own, since the page header
        // supplies the back action.
        binding.nativePlayer.getTitleTextView().setVisibility(View.GONE);
        binding.nativePlayer.getBackButton().setVisibility(View.GONE);
        //初始化播放器builder样式
        initVideoBuilderMode();
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A blank ImageView is used as the thumbnail; the course image shown before playback is
        // ivCourseBg, which videoCLick hides once a lesson starts.
        ImageView imageView = new ImageView(this);
        // No caching while playing, touch gestures enabled, no automatic rotation or landscape
        // lock, locking allowed in full screen, and a seek ratio of 1.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setCacheWithPlay(false)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    @Override
    public CustomGSYVideoPlayer getDetailGSYVideoPlayer() {
        // Returns the same view as getGSYVideoPlayer, so the base class's detail and plain player
        // refer to one widget.
        return binding.nativePlayer;
    }

    /**
     * On success the response is stored and the whole page is built from it; on failure only a
     * toast appears, so no tabs, specs or coupon area are created.
     */
    private void getComboCourseInfo() {
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.getComboCourseDetails(courseId, new DataRequestCallBack<CombCourseRsp>() {
            @Override
            public void onSuccessful(CombCourseRsp entity) {
                mCombCourseRsp = entity;
                refreshCourseView();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    /**
     * On failure the flag is set to false but refreshCommentView is not called, so the button
     * keeps its current visibility until the next tab selection.
     */
    private void getEvaluateDisplayFlag() {
        CompanionTearchPresenter presenter = new CompanionTearchPresenter();
        presenter.onGetEvaluateDisplayFlag(courseId, courseType, new DataRequestCallBack<Boolean>() {
            @Override
            public void onSuccessful(Boolean flag) {
                isShowComment = flag;
                refreshCommentView();
            }

            @Override
            public void onFailed(String message) {
                isShowComment = false;
            }
        });
    }

    /**
     * Runs once per successful detail load. Adding the first tab to an empty TabLayout selects it,
     * which fires onTabSelected and sets currentTab to "简介" (intro) before the pager has an
     * adapter.
     */
    private void initViewPager() {
        binding.idTabLayout.addTab(binding.idTabLayout.newTab().setText("简介"));
        binding.idTabLayout.addTab(binding.idTabLayout.newTab().setText("目录"));
        binding.idTabLayout.addTab(binding.idTabLayout.newTab().setText("评论"));

        fragmentBus = new ArrayList<>();

        // The intro fragment receives the whole response, which is why the pager is built only
        // after the details arrive.
        CombGuideIntroduceFragment introduceFragment = new CombGuideIntroduceFragment(mCombCourseRsp);

        guideListFragment = new GuideListFragment(courseId, courseType);
        // Free-lesson clicks from the catalogue go through the same routing as normal clicks;
        // trial clicks are ignored on this page.
        guideListFragment.setFreeCourseListener(new GuideListFragment.FreeCourseListener() {
            @Override
            public void find(CourseLessonEntity bean) {
                videoCLick(bean);
            }

            @Override
            public void trialCourse(CourseLessonEntity movieEntity) {
            }
        });
        // The first callback routes normal lesson clicks to videoCLick; the second is left empty.
        guideListFragment.setClickListener((bean -> videoCLick(bean)), bean -> {
        });

        CourseCommentFragment commentFragment = new CourseCommentFragment();
        commentFragment.setParams(courseId, courseType);

        // The argument "position" 2 matches the comment fragment's index in fragmentBus.
        Bundle bundle2 = new Bundle();
        bundle2.putInt("position", 2);
        commentFragment.setArguments(bundle2);
        // Replaces ViewPager's private field mScroller with a FixedSpeedScroller through
        // reflection; if the field is missing or cannot be set, the exception is swallowed and the
        // pager keeps its default scroller.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(binding.viewPager.getContext());
            mField.set(binding.viewPager, mScroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {
        }

        fragmentBus.add(introduceFragment);
        fragmentBus.add(guideListFragment);
        fragmentBus.add(commentFragment);
        // A limit of 3 covers all three pages, so the catalogue fragment stays alive for the
        // notifyData call in prepareCourse.
        binding.viewPager.setOffscreenPageLimit(3);
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentBus);
        binding.viewPager.setAdapter(viewPageAdapter);
        // Opens on the intro page without a scroll animation.
        binding.viewPager.setCurrentItem(0, false);
    }

    /**
     * 刷新评论
     */
    private void refreshCommentView() {
        // The button shows only when the evaluate flag is true and the selected tab is the
        // comments tab; contentEquals compares characters, so any CharSequence with the same text
        // matches.
        if (isShowComment && currentTab != null && "评论".contentEquals(currentTab)) {
            binding.llGoComment.setVisibility(View.VISIBLE);
        } else {
            binding.llGoComment.setVisibility(View.GONE);
        }
    }

    private void refreshCourseView() {
        // Only the exact value "0" counts as not collected; "1", any other value, or a null value
        // all show the collected star and set isCollect to true.
        if (mCombCourseRsp.getIsCollect() != null && mCombCourseRsp.getIsCollect().equals("0")) {//未收藏
            isCollect = false;
            binding.ivCollection.setImageResource(R.drawable.pic_star_uncollect);
        } else {
            binding.ivCollection.setImageResource(R.drawable.pic_star_collect);
            isCollect = true;
        }
        // Loads with the application context, so the request is not tied to this activity's
        // lifecycle, and skips the memory cache so the bitmap is not kept there.
        Glide.with(OnlineCourseApplication.getApplication()).asBitmap().load(mCombCourseRsp.getCourseImage())
                .skipMemoryCache(true).into(binding.ivCourseBg);
        courseName = mCombCourseRsp.getCourseName();
        binding.productName.setText(mCombCourseRsp.getCourseName());
        // The dynamic price is shown until a spec is chosen; refreshSelectedAttributeView then
        // replaces it with that spec's price.
        binding.tvPrice.setText(mCombCourseRsp.getDynamicPrice());

        //子课程
        courseListAdapter = new CourseListAdapter();
        // The sub-course adapter starts empty and is filled only when a spec is selected.
        binding.recyclerCourse.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerCourse.setAdapter(courseListAdapter);

        //标签属性单选
        attributeAdapter = new AttributeTagAdapter<>(mContext);
        binding.ftlSpecs.setAdapter(attributeAdapter);
        // Tapping the selected tag clears the selection by setting position -1; any other tap
        // selects that tag. For example, with 1 selected, tapping 1 gives -1 and tapping 2 gives
        // 2. With no selected item, the refresh leaves the previous list, prices and button label
        // as they were.
        binding.ftlSpecs.setOnTagClickListener((parent, view, position) -> {
            if (attributeAdapter.getSelectedPos() == position) {
                attributeAdapter.setSelectedPos(-1);
            } else {
                attributeAdapter.setSelectedPos(position);
            }
            refreshSelectedAttributeView();
        });
        // Fills the tag layout with the combination's specs; the specs come only from this
        // response and nothing reloads them.
        attributeAdapter.clearAndAddAll(mCombCourseRsp.getCombinationCourseSpecsPoList());
        // A selection change reported by the tag layout only redraws the sub-course list; the data
        // swap happens in the click listener above.
        binding.ftlSpecs.setOnTagSelectListener((parent, selectedList) -> courseListAdapter.notifyDataSetChanged());

        // The pager is built only here, after the response is stored, since the intro fragment
        // needs it.
        initViewPager();

        refreshCouponView();
    }

    /**
     * 刷新套餐内容
     */
    private void refreshSelectedAttributeView() {
        // Reads the spec picked in the tag click listener and shows its sub-courses, its price and
        // its total price struck through.
        CombCourseSkuEntity selectedItem = attributeAdapter.getSelectedItem();
        if (selectedItem == null) return;
        courseListAdapter.updateData(selectedItem.getCombinationCourseDetailPoList());
        binding.tvPrice.setText(selectedItem.getPriceStr());
        binding.tvOldPrice.setText(selectedItem.getTotalPriceStr());
        // OR-ing the strike-through flag keeps the existing paint flags and leaves the text
        // unchanged when it runs again on a later selection.
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The button text doubles as state: the guideComplet listener compares it with "去支付" (go
        // to pay) to choose between payment and study.
        if (selectedItem.isBuyStatus()){
            binding.guideComplet.setBackgroundResource(R.drawable.course_buyed_icon);
            binding.guideComplet.setText("去学习");
        } else {
            binding.guideComplet.setBackgroundResource(R.drawable.bg_nowbuy);
            binding.guideComplet.setText("去支付");
        }
    }

    //刷新优惠券
    @SuppressLint("SetTextI18n")
    private void refreshCouponView() {
        // The coupon area is hidden first and shown again only when the response carries a coupon,
        // so a refresh after the coupon disappears does not leave it visible.
        binding.coursePriceType3.setVisibility(View.GONE);
        if (mCombCourseRsp.getCourseCoupon() != null) {
            binding.coursePriceType3.setVisibility(View.VISIBLE);
            CouponEntity couponEntity = mCombCourseRsp.getCourseCoupon();
            // Status 0 means not yet claimed and offers "立即领券" (claim now) with an arrow. Any
            // other status shows "已领取" (claimed) and copies the coupon's after-discount price into
            // the response as its discount price.
            if (couponEntity.getCouponReceiveStatus() == 0) {
                binding.idIvCouponBg.setImageResource(R.mipmap.course_coupon_price_bg);
                binding.tvReceiveCoupon.setText("立即领券");
                binding.idIvArrow.setVisibility(View.VISIBLE);
            } else {
                binding.idIvCouponBg.setImageResource(R.mipmap.course_coupon_received_price_bg);
                binding.tvReceiveCoupon.setText("已领取");
                binding.idIvArrow.setVisibility(View.GONE);
                mCombCourseRsp.setDiscountPrice(couponEntity.getAfterDiscountPrice());
            }
            // Concatenating with an empty string turns the value into text, whatever its type.
            binding.coursePriceTv3.setText(couponEntity.getAfterDiscountDynamicPrice() + "");
            binding.courseCouponTv3.setText(couponEntity.getDiscountDesc() + " 优惠券");
            // The listener captures the response and this coupon's id; it is rebound on each
            // refresh, so it always uses the coupon currently shown.
            binding.tvReceiveCoupon.setOnClickListener(v -> receiverCoupon(mCombCourseRsp, couponEntity.getCouponId()));

        } else if (mCombCourseRsp.getActivityInfo() != null) {
            ActivityInfoBean activityInfo = mCombCourseRsp.getActivityInfo();
            if (activityInfo != null) {
                String activityStatus = activityInfo.getActivityStatus();
            }
        }
        // Name and view count are written whether or not a coupon or activity exists.
        binding.productName.setText(mCombCourseRsp.getCourseName());
        binding.courseStuCountTv3.setText(mCombCourseRsp.getView());
    }

    //领取优惠券
    private void receiverCoupon(CombCourseRsp combCourseRsp, String couponId) {
        // On success the claim is applied locally, with status 1 and a redraw, instead of
        // reloading details; status 1 takes the claimed branch of refreshCouponView, which also
        // stores the discounted price.
        PersonPresenter personPresenter = new PersonPresenter();
        personPresenter.receiveCoupon(couponId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String entity) {
                ToastHelper.showToastCenterLong(mContext, "领取成功");
                combCourseRsp.getCourseCoupon().setCouponReceiveStatus(1);
                // Sets the same coupon object back onto the response; the status change above
                // already modified it in place.
                combCourseRsp.setCourseCoupon(combCourseRsp.getCourseCoupon());
                refreshCouponView();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    /**
     * Posting through runOnUiThread lets callers on any thread toggle the panel; on the UI thread
     * the change runs at once.
     */
    public void showGuideDescribeLL(boolean show) {
        runOnUiThread(() -> {
            if (show) {
                binding.guideDescribeLl.setVisibility(View.VISIBLE);
            } else {
                binding.guideDescribeLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog, fetches the paper's question list, stores one answer
     * row per question locally, then opens the question screen with the subject ids and the
     * paper's shelter video and text.
     */
    private void getExamDetailById(final String exampaperid, final String exampaperName) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("exampaperid", exampaperid);   // 表单参数
        DialogMaker.showProgressDialog(mContext, "正在加载试卷...", false);
        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object entity) {
                final Gson gson = new Gson();
                // The response text is parsed as a JSON object whose "examPaperDetailList" array
                // is mapped to ExamListBean entries.
                JsonObject json = gson.fromJson(entity.toString(), JsonObject.class);
                List<ExamListBean> examDetailList = gson.fromJson(json.get("examPaperDetailList"),
                        new TypeToken<List<ExamListBean>>() {
                        }.getType());
                List<String> values = new ArrayList<>();
                String subjectIds = "";
                for (ExamListBean examListBean : examDetailList) {
                    // Builds a comma-terminated id list; subject ids 11 and 12 give "11,12,".
                    subjectIds = subjectIds + examListBean.getSubjectId() + ",";
                    // sqlEscapeString wraps each value in single quotes and doubles any embedded
                    // quote, so paper "p1", subject 11 and sort 3 give the row text 'p1','11','3'.
                    String value = DatabaseUtils.sqlEscapeString(String.valueOf(exampaperid)) +
                            "," + DatabaseUtils.sqlEscapeString(String.valueOf(examListBean.getSubjectId())) +
                            "," + DatabaseUtils.sqlEscapeString(String.valueOf(examListBean.getSortId()));
                    values.add(value);
                }
                // A failed local insert is only printed; navigation to the questions still
                // happens.
                try {
                    DataBaseService.getInstance().insertMyAnswerInfos(values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String shelterVideo = gson.fromJson(json.get("shelterVideo"), String.class);
                final String shelterText = gson.fromJson(json.get("shelterText"), String.class);
                // The dialog is dismissed before the question screen starts, so it does not stay
                // over the new activity.
                DialogMaker.dismissProgressDialog();
                final String finalSubjectIds = subjectIds;
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because the network callback may arrive on another
                        // thread.
                        QuestionDetailActivity.startWithType(mContext, exampaperName, exampaperid + "", finalSubjectIds, courseId, courseType, shelterVideo, shelterText);
                    }
                });
            }

            @Override
            public void onFailed(Object errorMsg) {
                // On failure the toast says "题目加载失败" (questions failed to load), and the progress
                // dialog is closed so the page stays usable.
                ToastHelper.showToast(mContext, "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * Reports watch time for one lesson: message 1 starts the clock and schedules the first
     * report, message 2 reports the time since the last report and schedules the next one, and
     * message 3 reports what is left and stops. It is built without a Looper argument, so it runs
     * on the looper of the thread that creates it, the UI thread in videoCLick.
     */
    class UploadTimeHandler extends Handler {
        /**
         * 10 × 60000 ms = 600000 ms, ten minutes, which matches the 600-second cap in
         * postWatchTime.
         */
        private int intervalTime = 10 * 60000;
        private String videoId;
        private String courseType;
        private String courseId;
        /**
         * Start of the interval not yet reported; each report resets it to now.
         */
        private long lastUploadTime;

        UploadTimeHandler(String courseId, String courseType, String videoId) {
            this.videoId = videoId;
            this.courseId = courseId;
            this.courseType = courseType;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The next report is queued on whichever handler the shared field holds at
                    // that moment, not necessarily on this one.
                    if (timeHandler == null) return;
                    timeHandler.sendEmptyMessageDelayed(2, intervalTime);
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 2:
                    if (timeHandler == null) return;
                    timeHandler.sendEmptyMessageDelayed(2, intervalTime);
                    // Whole seconds since the last report: 600500 ms gives 600 s. An interval
                    // shorter than one second gives 0 and posts nothing.
                    long durationMillis = System.currentTimeMillis() - lastUploadTime;
                    long durationSeconds = durationMillis / 1000;
                    if (durationSeconds > 0) {
                        postWatchTime(courseId, courseType, videoId, durationSeconds);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 3:
                    if (timeHandler == null) return;
                    // Cancels this handler's pending periodic report so no report runs after the
                    // final flush.
                    removeMessages(2);
                    long flushMillis = System.currentTimeMillis() - lastUploadTime;
                    long flushSeconds = flushMillis / 1000;
                    if (flushSeconds > 0) {
                        postWatchTime(courseId, courseType, videoId, flushSeconds);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    // Clearing the shared field, while it still holds this handler, makes any
                    // message still queued for this handler return early. The caller may then
                    // install a new handler.
                    if (timeHandler == this) timeHandler = null;
                    break;
            }

        }
    }

    /**
     * 准备课程
     */
    private void prepareCourse(CourseLessonEntity bean, String make) {
        // make "1" asks to reserve and "" asks to cancel. The server's message text decides the
        // result: "预约成功" (reserved) marks the lesson reserved, and "取消预约" (reservation cancelled)
        // marks it not reserved. Any other message leaves the lesson unchanged. The catalogue is
        // redrawn after every successful reply.
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.insertMemberCountVip(bean.getCourseId(), bean.getVideoId(), bean.getCourseStatus(), make, new DataRequestCallBack<LiveCourseResultEntity>() {
            @Override
            public void onSuccessful(LiveCourseResultEntity entity) {
                if (!StringUtils.isEmpty(entity.getMsg())) {
                    if ("预约成功".equals(entity.getMsg())) {
                        bean.setMake("1");
                        // A reservation also checks whether the user follows the official account,
                        // which may open the follow dialog.
                        checkUserIsAttention();
                        // With calendar permission the reminder goes into the calendar and
                        // writeCalendar shows the success toast; without it, the home screen is
                        // told through a local broadcast with "type" 2 and a plain toast is shown.
                        if (PhoneRightsUtils.isGetCalendarRight((Activity) mContext)) {
                            writeCalendar("你预约的直播课程《" + bean.getCourseName() + "》即将开课", "直播" + bean.getVideoName(), bean.getBeginTime());
                        } else {
                            Intent intentBroadcast = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                            intentBroadcast.putExtra("type", 2);
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentBroadcast);
                            Toast.makeText(mContext, "预约成功", Toast.LENGTH_SHORT).show();
                        }
                    } else if ("取消预约".equals(entity.getMsg())) {
                        bean.setMake("0");
                        Toast.makeText(mContext, "取消预约", Toast.LENGTH_SHORT).show();
                    }
                }
                guideListFragment.notifyData();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    /**
     * 检查用户是否关注公众号
     */
    private void checkUserIsAttention() {
        // Only a reply of -1 opens the follow dialog; null, any other value and request failures
        // do nothing.
        UtilsPresenter utilsPresenter = new UtilsPresenter();
        utilsPresenter.checkUserIsAttention(new DataRequestCallBack<Integer>() {
            @Override
            public void onSuccessful(Integer entity) {
                if (entity != null && entity == -1) {
                    FollowOfficialAccountDialog officialAccountDialog = new FollowOfficialAccountDialog(mContext);
                    officialAccountDialog.setOnClickCallback(new FollowOfficialAccountDialog.OnClickCallback() {
                        @Override
                        public void onConfirmClick() {
                            // Confirming starts the WeChat follow flow; cancelling just closes the
                            // dialog.
                            WeixinUtil.getInstance(mContext).miniProgramFollow();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    officialAccountDialog.show();
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * 写入日历
     */
    private void writeCalendar(String contentTitle, String contentStr, String contentTime) {
        // The time string is passed to the calendar helper as it is; the toast is posted to the UI
        // thread because this may run from a network callback.
        CalendarReminderUtils.addCalendarEvent(mContext, contentTitle, contentStr, contentTime);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToastCenterLong(mContext, "预约成功，已将事项添加至日历中");
            }
        });
    }

    /**
     * Routes a catalogue click. An unlocked lesson (isNeedUnlock "0") with status "0" handles a
     * reservation for type "12"; status "1" plays it live; status "2" or type "13" plays a
     * recording; type "18" opens an exam; type "16" opens a document. A locked lesson
     * (isNeedUnlock "1") opens the purchase panel. Anything else is ignored.
     */
    private void videoCLick(CourseLessonEntity bean) {
        synchronized (this) {
            synchronized (this) {
                //课时状态：0未开始，1直播中，2结束
                if ("0".equals(bean.getIsNeedUnlock())) {
                    // Example: type "12", status "0", make "0" gives prepareCourse(bean, "1") to
                    // reserve; make "1" gives prepareCourse(bean, "") to cancel; a null make does
                    // nothing. Other types in this state are ignored.
                    if (bean.getCourseStatus() != null && bean.getCourseStatus().equals("0")) {//倒计时中
                        if (bean.getCourseType().equals("12")) {
                            if (bean.getMake() != null && bean.getMake().equals("0")) {//未预约
                                prepareCourse(bean, "1");
                            } else if ("1".equals(bean.getMake())) {//取消预约
                                prepareCourse(bean, "");
                            }
                        }
                    } else if (bean.getCourseStatus() != null && bean.getCourseStatus().equals("1")) {//直播中
                        // The cover image is hidden so the player underneath can show.
                        binding.ivCourseBg.setVisibility(View.GONE);
                        playVideo(bean);
                        courseStatus = bean.getCourseStatus();
                        playingId = bean.getVideoId();
                        currentCourseId = bean.getCourseId();
                        currentCourseType = bean.getCourseType();
                        // The old handler gets message 3, which is handled later on the queue and
                        // reports its remaining time; the field is cleared first so the new
                        // handler can be installed right away and started with message 1.
                        if (timeHandler != null) {
                            timeHandler.sendEmptyMessage(3);
                            timeHandler = null;
                        }

                        timeHandler = new UploadTimeHandler(bean.getCourseId(), bean.getCourseType(), bean.getVideoId());
                        timeHandler.sendEmptyMessage(1);

                    } else if ((bean.getCourseStatus() != null && bean.getCourseStatus().equals("2")) ||
                            bean.getCourseType().equals("13")) {//视频播放
                        binding.ivCourseBg.setVisibility(View.GONE);
                        // Writes the previous lesson's progress while currentCourseId,
                        // currentCourseType, playingId, courseStatus and the old presenter still
                        // describe it; it must come before playVideo, which can replace the
                        // presenter, and before the fields are overwritten. The live branch above
                        // does not write this record.
                        updateRecord(currentCourseId, currentCourseType);
                        playVideo(bean);
                        // Fixed to "2" even when this branch is reached through type "13" with
                        // another status, so updateRecord later treats the lesson as a recording.
                        courseStatus = "2";
                        playingId = bean.getVideoId();
                        currentCourseId = bean.getCourseId();
                        currentCourseType = bean.getCourseType();
                        if (timeHandler != null) {
                            timeHandler.sendEmptyMessage(3);
                            timeHandler = null;
                        }

                        timeHandler = new UploadTimeHandler(bean.getCourseId(), bean.getCourseType(), bean.getVideoId());
                        timeHandler.sendEmptyMessage(1);
                    } else if (bean.getCourseType().equals("18")) {
                        // Paper type "2" opens the prepare screen for a staged exam; any other
                        // paper type loads the questions with the lesson's video id as the paper
                        // id.
                        if (bean.getPaperType() != null && bean.getPaperType().equals("2")) {//闯关考试
                            ExamPrepareActivity.start(mContext, bean.getCatelogId1(), bean.getJobId(), bean.getClickType(), bean.getCourseId());
                        } else {
                            //获取试题
                            getExamDetailById(bean.getVideoId(), bean.getVideoName());
                        }
                    } else if (bean.getCourseType().equals("16")) {
                        // Chooses between the two download paths by the combination's own type,
                        // not the lesson's; both first look for a file that is already downloaded.
                        if (courseType.equals("16")) {
                            download(bean);
                        } else {
                            multiDownload(bean);
                        }
                    }
                } else if ("1".equals(bean.getIsNeedUnlock())) {
                    // A locked lesson opens the purchase panel instead of playing.
                    showGuideDescribeLL(true);
                }
            }
        }

    }

    /**
     * canPlay blocks a second call until the current one finishes. The play branches, including
     * the live branch when it returns early, reset it to true when they finish.
     */
    private void playVideo(CourseLessonEntity bean) {
        synchronized (this) {
            synchronized (this) {
                // A second call made while one is in progress returns without doing anything.
                if (!canPlay) return;
                canPlay = false;
                // For type "1" with isOver "1", any presenter that is not a native player is
                // destroyed and replaced, then the lesson is loaded with its ids and start
                // position; action() runs on the presenter held afterwards.
                if ("1".equals(bean.getCourseType())) {
                    if (bean.getIsOver() != null && bean.getIsOver().equals("1")) {
                        if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                            controlPresenter.destroy();
                            controlPresenter = null;
                        }
                        if (controlPresenter == null) {
                            controlPresenter = new NativePlayerPresenter(mContext, this);
                        }
                        ((NativePlayerPresenter) controlPresenter).playVideo(bean.getCourseId(), bean.getClickType(), bean.getBjyVideoId(), bean.getPresentTime(), bean.getVideoId());
                    }
                    // action() runs even when isOver is not "1". In that case it acts on whatever
                    // presenter is already held, if any.
                    if (controlPresenter != null) controlPresenter.action();
                    canPlay = true;
                } else if ("13".equals(bean.getCourseType())) {//原生视频
                    // Counts the play on the server before playback starts; the request runs on
                    // its own and does not affect playback.
                    addPlayVideoCount(bean.getCourseId(), bean.getVideoId());
                    if (bean.getIsOver() != null && bean.getIsOver().equals("1")) {
                        if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                            controlPresenter.destroy();
                            controlPresenter = null;
                        }
                        if (controlPresenter == null) {
                            controlPresenter = new NativePlayerPresenter(mContext, this);
                        }
                        ((NativePlayerPresenter) controlPresenter).playVideo(bean.getCourseId(), bean.getClickType(), bean.getBjyVideoId(), bean.getPresentTime(), bean.getVideoId());
                    }
                    if (controlPresenter != null) controlPresenter.action();
                    canPlay = true;
                } else if ("12".equals(bean.getCourseType())) {//百家云
                    // Live status leaves no working presenter: a presenter of another kind is
                    // destroyed and cleared, while a BjyLiveDetailPresenter is destroyed but kept
                    // in the field. The live room opens in its own activity through startBJYLive.
                    if ("1".equals(bean.getCourseStatus())) {//直播中
                        if (controlPresenter != null && !(controlPresenter instanceof BjyLiveDetailPresenter)) {
                            controlPresenter.destroy();
                            controlPresenter = null;
                        }
                        if (controlPresenter != null) {
                            controlPresenter.destroy();
                        }
                        // A lesson without a room id cannot enter a room, so the guard is released
                        // and nothing opens.
                        if (bean.getRoomId() == null
                                || TextUtils.isEmpty(bean.getRoomId())) {
                            canPlay = true;
                            return;
                        }
                        startBJYLive(bean);
                        canPlay = true;
                    } else if ("2".equals(bean.getCourseStatus())) {//回放
                        // Replay works like type "1": with isOver "1" a native player is ensured
                        // and loaded. Otherwise, for example with type "12", status "2" and isOver
                        // "0", action() runs only on a presenter already held.
                        if (bean.getIsOver() != null && bean.getIsOver().equals("1")) {
                            if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                                controlPresenter.destroy();
                                controlPresenter = null;
                            }
                            if (controlPresenter == null) {
                                controlPresenter = new NativePlayerPresenter(mContext, this);
                            }
                            ((NativePlayerPresenter) controlPresenter).playVideo(bean.getCourseId(), bean.getClickType(), bean.getBjyVideoId(), bean.getPresentTime(), bean.getVideoId());
                        }
                        if (controlPresenter != null) controlPresenter.action();
                        canPlay = true;
                    }
                }
                // A lesson whose type or status matches no branch plays nothing, and later ones
                // can still play.
                canPlay = true;
            }
        }
    }

    private void startBJYLive(CourseLessonEntity bean) {
        // The live study record is sent before the sign request and without waiting for it.
        new CoursePresenter().addLiveStudyRecord(bean.getRoomId(), bean.getCourseId(), bean.getCourseType());

        BjyPresenter presenter = new BjyPresenter();
        // Needs a server-issued sign for the room; an empty sign stops here without a message.
        presenter.getBjySign(bean.getRoomId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String sign) {
                if (TextUtils.isEmpty(sign)) return;
                MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                String imageUrl = "https://files.example/read/avatar.png";
                // The user's own avatar is used when present; otherwise a fixed default image
                // address is used.
                if (!TextUtils.isEmpty(currentUserInfoBean.getImageUrl())) {
                    imageUrl = currentUserInfoBean.getImageUrl();
                }
                // The room id must be decimal digits, since Long.parseLong throws otherwise. The
                // model carries the user's name, id, avatar, a 0 argument, the student role and
                // the sign.
                LPSignEnterRoomModel enterRoomModel = new LPSignEnterRoomModel(
                        Long.parseLong(bean.getRoomId()),
                        currentUserInfoBean.getMemberName(),
                        currentUserInfoBean.getMemberId(),
                        imageUrl,
                        0,
                        LPConstants.LPUserType.Student,
                        sign);
                Intent intent = new Intent(mContext, LiveActivity.class);
                // The whole enter-room model travels as the "sign" extra to the live activity.
                intent.putExtra("sign", enterRoomModel);
                startActivity(intent);
                // Records a "BJYLive" event with the statistics service after the live screen is
                // started.
                StatService.onEvent(mContext, "BJYLive", "百家云直播");
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    private void addPlayVideoCount(String courseId, String videoId) {
        // The result is ignored: the subscriber requests one item, does nothing with it and only
        // prints errors.
        Subscriber subscriber = new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onNext(BaseHttpResult stringHttpResult) {
            }
        };

        // The request runs on a new thread and its callbacks arrive on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateRecord(courseId, videoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void postWatchTime(String courseId, String courseType, String videoId, long timeLong) {
        // Without a video id there is nothing to report to.
        if (videoId == null) return;
        // Caps one report at 600 seconds, the handler's interval: a 900-second gap is sent as 600.
        if (timeLong > 600) {
            timeLong = 600;
        }
        Subscriber subscriber = new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        };

        // The seconds go out as text, and the lesson type is sent with the lesson and video ids.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateCourseWatchTimeByCourseType(courseId, videoId, timeLong + "", courseType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Writes a study record only when a presenter exists, the last play was a recording
     * (courseStatus "2") and playingId is not empty. Type "1" maps to record type "2" and type
     * "12" to "5"; other types get "". Type "13" uploads time through upLoadCourseTime instead.
     */
    private void updateRecord(String courseId, String courseType) {
        if (controlPresenter == null) return;
        if (courseStatus != null && courseStatus.equals("2")) {
            String recordType = "";
            if (courseType != null && courseType.equals("1")) {
                recordType = "2";
            } else if (courseType != null && courseType.equals("12")) {
                recordType = "5";
            }
            if (playingId != null && playingId.length() > 0) {
                if (courseType != null && courseType.equals("13")) {
                    upLoadCourseTime(courseId, playingId);
                } else {
                    updateStudyRecord(courseId, playingId, recordType);
                }
            }
        }
    }

    private void updateStudyRecord(String courseId, String playingId, String type) {
        // A native-player presenter writes the record itself. Any other presenter's duration and
        // position are sent as text through CoursePresenter. Callers reach this only through
        // updateRecord, which has already checked that the presenter is not null.
        if (controlPresenter != null && controlPresenter instanceof NativePlayerPresenter) {
            controlPresenter.updateStudyRecord(courseId, playingId, type);
            controlPresenter.getDuration();
            controlPresenter.getCurrentPosition();
        } else {
            new CoursePresenter().updateCourseTime(courseId, playingId, type, controlPresenter.getDuration() + "", controlPresenter.getCurrentPosition() + "");
        }
    }

    /**
     * 上传时间
     */
    public void upLoadCourseTime(String courseId, String playingId) {
        // A native presenter uploads its own time, and no presenter means nothing to send; another
        // presenter has its duration and position logged and then sent through CoursePresenter.
        if (controlPresenter != null && controlPresenter instanceof NativePlayerPresenter) {
            controlPresenter.uploadTime(courseId, playingId);
            controlPresenter.getDuration();
            controlPresenter.getCurrentPosition();
        } else if (controlPresenter == null) {
            return;
        } else {
            LogUtil.i("testWxx", "courseId" + courseId + "videoId" + playingId + "总时长" + controlPresenter.getDuration() +
                    "观看时间" + controlPresenter.getCurrentPosition());
            new CoursePresenter().updateCourseTime(courseId, playingId, controlPresenter.getDuration(), controlPresenter.getCurrentPosition());
        }
    }

    private void download(CourseLessonEntity bean) {
        // Looks for a copy already downloaded for this course and lesson with the ".docType"
        // extension; a non-null path is opened at once, in the EPUB reader for "epub" and in the
        // file viewer otherwise.
        String uri = IsDownloadedUtil.getDownloadedMaterialUrl(bean.getCourseName(), bean.getCourseId(), bean.getVideoId(), bean.getVideoName(), "." + bean.getDocType());
        if (uri != null) {
            if ("epub".equals(bean.getDocType())) {
                openEPUB(uri);
            } else {
                showPdf(bean.getCourseId(), bean.getVideoId(), uri);
            }
        } else {
            DialogMaker.showProgressDialog(mContext, "获取中...");
            // The file is saved as "<videoId>_<videoName>.<docType>" under "<downloads
            // dir>/<courseId>_<courseName>/Material". For lesson 7 "Intro" (pdf) in course 3
            // "Math" that is 3_Math/Material/7_Intro.pdf.
            String fileName = bean.getVideoId() + "_" + bean.getVideoName() + "." + bean.getDocType();

            try {
                // Downloads under the final name plus "_downloading" and renames only on success,
                // so a partial file does not carry the final name; an exception while starting the
                // download is shown as a toast.
                DownloadUtil.get().download(bean.getVideoUrl(), getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + bean.getCourseId() + "_" + bean.getCourseName() + "/Material",
                        fileName + "_downloading", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                // Listener callbacks may arrive off the main thread, so the
                                // dialog, the rename and the viewer launch are posted to the UI
                                // thread.
                                runOnUiThread(() -> {
                                    DialogMaker.dismissProgressDialog();
                                    FileDeleteUtil.renameFile(
                                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + bean.getCourseId() + "_" + bean.getCourseName() + "/Material/" + fileName + "_downloading",
                                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + bean.getCourseId() + "_" + bean.getCourseName() + "/Material/" + fileName);
                                    Log.i("testWxx", "finishDownload");
                                    String dataUrl = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + bean.getCourseId() + "_" + bean.getCourseName() + "/Material/" + fileName;
                                    if ("epub".equals(bean.getDocType())) {
                                        openEPUB(dataUrl);
                                    } else {
                                        showPdf(courseId, bean.getVideoId(), dataUrl);
                                    }
                                });
                            }

                            @Override
                            public void onDownloading(long downloaded, long total, int progress) {

                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                runOnUiThread(() -> {
                                    // On failure the progress dialog closes and "下载失败" (download
                                    // failed) is shown; the partial file keeps its "_downloading"
                                    // name.
                                    DialogMaker.dismissProgressDialog();
                                    ToastHelper.showToast(mContext, "下载失败");
                                });
                            }
                        });
            } catch (Exception e) {
                runOnUiThread(() -> ToastHelper.showToast(mContext, e.toString()));
            }
        }
    }

    private void openEPUB(String url) {
        // Reuses the reader settings saved earlier, or defaults when none exist, and restricts
        // page turning to horizontal.
        FolioReader folioReader = FolioReader.get();
        Config config = AppUtil.getSavedConfig(getApplicationContext());
        if (config == null)
            config = new Config();
        config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
        // The true argument is passed together with the config as the reader applies it; the book
        // is opened from the local file path.
        folioReader.setConfig(config, true)
                .openBook(url);
    }

    private void showPdf(String courseId, String videoId, String url) {
        // Records the path on a new FileModel, then opens the file viewer for a non-null path with
        // the lesson and course ids.
        new FileModel().setPath(url);
        if (url != null) {
            X5TbsFileServicePage.start(mContext, url, videoId, courseId);
        }
    }

    private void multiDownload(CourseLessonEntity bean) {
        // Same flow as download(); it resolves the external directory through mContext and opens a
        // PDF with the lesson's own course id.
        String uri = IsDownloadedUtil.getDownloadedMaterialUrl(bean.getCourseName(), bean.getCourseId(), bean.getVideoId(), bean.getVideoName(), "." + bean.getDocType());
        if (uri != null) {
            if ("epub".equals(bean.getDocType())) {
                openEPUB(uri);
            } else {
                showPdf(bean.getCourseId(), bean.getVideoId(), uri);
            }
        } else {
            DialogMaker.showProgressDialog(mContext, "获取中...");
            String fileName = bean.getVideoId() + "_" + bean.getVideoName() + "." + bean.getDocType();
            try {
                // Saves under "<downloads dir>/<courseId>_<courseName>/Material" with the
                // "_downloading" suffix; the success callback renames it to the final name before
                // opening it.
                DownloadUtil.get().download(bean.getVideoUrl(), mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + bean.getCourseId() + "_" + bean.getCourseName() + "/Material",
                        fileName + "_downloading", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                // Callbacks are posted to the UI thread here too, since the
                                // listener may not run on it.
                                runOnUiThread(() -> {
                                    DialogMaker.dismissProgressDialog();
                                    FileDeleteUtil.renameFile(
                                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + bean.getCourseId() + "_" + bean.getCourseName() + "/Material/" + fileName + "_downloading",
                                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + bean.getCourseId() + "_" + bean.getCourseName() + "/Material/" + fileName);
                                    Log.i("testWxx", "finishDownload");
                                    String dataUrl = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + bean.getCourseId() + "_" + bean.getCourseName() + "/Material/" + fileName;
                                    if ("epub".equals(bean.getDocType())) {
                                        openEPUB(dataUrl);
                                    } else {
                                        showPdf(bean.getCourseId(), bean.getVideoId(), dataUrl);
                                    }
                                });
                            }

                            @Override
                            public void onDownloading(long downloaded, long total, int progress) {

                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                runOnUiThread(() -> {
                                    DialogMaker.dismissProgressDialog();
                                    ToastHelper.showToast(mContext, "下载失败");
                                });
                            }
                        });
            } catch (Exception e) {
                runOnUiThread(() -> ToastHelper.showToast(mContext, e.toString()));
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout that supplies the binding fields used throughout this activity.
        return R.layout.activity_comb_course_detail;
    }

    /*****************************************收藏与分享****************************************************/

    private void collectionCourse() {
        // One request toggles the collect state on the server; the toast and icon follow the state
        // before the toggle, and isCollect is flipped only on success, so a failure leaves icon
        // and state unchanged.
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.collectionCourse(courseId, courseType, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String entity) {
                if (isCollect) {
                    ToastHelper.showToast(mContext, "取消收藏成功");
                    binding.ivCollection.setImageResource(R.drawable.pic_star_uncollect);
                } else {
                    ToastHelper.showToast(mContext, "收藏成功");
                    binding.ivCollection.setImageResource(R.drawable.pic_star_collect);
                }
                isCollect = !isCollect;
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    /**
     * Each share target sends the course name and its share page address, then calls
     * showShareLL(true) and sharePoint(); all of them read mCombCourseRsp, so they can only run
     * after the details have loaded.
     */
    private void initShareClick() {
        binding.shareWeixin.setOnClickListener(view -> {//微信
            WeixinUtil.getInstance(mContext).shareUrl(mCombCourseRsp.getCourseName(),
                    "和好友一起学" + mCombCourseRsp.getCourseName(),
                    NetFunctionIdUtil.getShareH5Url(courseId, courseType), 0);
            showShareLL(true);
            sharePoint();
        });

        binding.shareWeixinquan.setOnClickListener(view -> {//微信朋友圈
            WeixinUtil.getInstance(mContext).shareUrlTITLE(NetFunctionIdUtil.getShareH5Url(courseId, courseType),
                    1, mCombCourseRsp.getCourseName(), mCombCourseRsp.getCourseName());
            showShareLL(true);
            sharePoint();
        });

        binding.shareQq.setOnClickListener(view -> {//QQ
            QQUtil.getInstance((Activity) mContext).share(mCombCourseRsp.getCourseName(), NetFunctionIdUtil.getShareH5Url(courseId, courseType), 0);
            showShareLL(true);
            sharePoint();
        });

        binding.shareLink.setOnClickListener(view -> {//复制链接
            // Copies the share page address to the clipboard and confirms with "复制成功" (copied).
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(NetFunctionIdUtil.getShareH5Url(courseId, courseType));
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            showShareLL(true);
            sharePoint();
        });

        binding.shareClose.setOnClickListener(view -> showShareLL(false));//关闭分享
    }

    public void showShareLL(boolean show) {
        // "#80000000" is ARGB black at about half opacity, applied as the panel's background
        // color.
        runOnUiThread(() -> {
            if (show) {
                binding.sharePreviewLl.setVisibility(View.VISIBLE);
                binding.sharePreviewLl.setBackgroundColor(Color.parseColor("#80000000"));
            } else {
                binding.sharePreviewLl.setVisibility(View.GONE);
                binding.sharePreviewLl.setBackgroundColor(Color.parseColor("#80000000"));
            }
        });
    }

    private void sharePoint() {
        // The server's message is shown as a toast whether the share-points request succeeds or
        // fails.
        CoursePresenter presenter = new CoursePresenter();
        presenter.sharePoint(courseId, courseType, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    private void countViews() {
        // Counts one view per activity creation, since only initData calls it; the outcome is
        // ignored.
        CoursePresenter presenter = new CoursePresenter();
        presenter.countViews(courseId, courseType, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String message) {
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    @Override
    protected void onPause() {
        // The video is paused before the base class handles the pause, and isPause then marks the
        // paused state for the base class.
        binding.nativePlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the video before the base class resumes; isPause is cleared afterwards.
        binding.nativePlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // Unreported watch time is flushed first. While a presenter exists, the last study record
        // is written before the presenter is destroyed. Destroying it first would lose the position.
        if (timeHandler != null) {
            timeHandler.sendEmptyMessage(3);
        }
        if (controlPresenter != null) {
            updateRecord(currentCourseId, currentCourseType);
            controlPresenter.destroy();
        }
        super.onDestroy();
        // The player is released only if the base class recorded that playback started; the
        // orientation listener and the QQ share manager are released afterwards.
        if (isPlay) {
            binding.nativePlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        QQShareManager.getInstance(mContext).release();
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Lets the detail player rotate with the device.
        return true;
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return binding.nativePlayer;
    }

    /**
     * This page has no trial preview, so the trial refresh does nothing, getTrailView returns null
     * and the full-screen callback is empty.
     */
    @Override
    public void refreshTrial(CourseLessonEntity bean) {

    }

    @Override
    public FrameLayout getTrailView() {
        return null;
    }

    @Override
    public void clickForFullScreen() {

    }
}
