/*
 * Shows a multi-spec course guide page. It loads the course detail and fills a header image, a
 * collect star and three tabbed fragments. It also runs a spec picker that matches the chosen spec
 * ids to one purchasable route. Lessons clicked in the catalog fragment come back through
 * videoCLick, which reserves live lessons, plays video through a swappable presenter or a
 * live-room activity, opens exams, or downloads and opens documents. Buying goes through an order
 * request and the payment screen, or through a zero-price path that reloads the page. While a
 * lesson plays, a Handler subclass uploads watch time every ten minutes and once more when
 * playback switches or the activity is destroyed.
 */
package com.galtelor.onlinecourse.module_course;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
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
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.bjy.ScheduleCardActivity;
import com.galtelor.onlinecourse.bjy.presenter.BjyPresenter;
import com.galtelor.onlinecourse.collection.CommentList2Fragment;
import com.galtelor.onlinecourse.companion_tearcher.adapter.ViewPageAdapter;
import com.galtelor.onlinecourse.course.FileModel;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.course.adapter.CourseAttributeAdapter;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.MspecMainInfoList;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.data.course.bean.MspecCourseRsp;
import com.galtelor.onlinecourse.databinding.ActivityMultipleCourseGuideBinding;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.ExamPrepareActivity;
import com.galtelor.onlinecourse.module_course.fragment.GuideListFragment;
import com.galtelor.onlinecourse.module_course.fragment.MultipleGuideIntroduceFragment;
import com.galtelor.onlinecourse.module_course.presenter.ICourseDetailPresenter;
import com.galtelor.onlinecourse.module_course.presenter.impl.BjyLiveDetailPresenter;
import com.galtelor.onlinecourse.module_course.presenter.impl.NativePlayerPresenter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.new_comment.bean.CommentInfo;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.result.InsertStoreShoppingBean;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MultipleCourseGuideActivity extends RxPlayerBaseActivity<StandardGSYVideoPlayer, ActivityMultipleCourseGuideBinding> {

    /**
     * Fragments backing the ViewPager, in tab order. initViewPager replaces the list on each
     * reload and adds the fragments in the same order as the tabs, so index i matches tab i.
     */
    protected List<Fragment> fragmentBus = new ArrayList<>();

    private String courseId, courseType;

    private CourseGuideBean courseGuideBean;

    private GuideListFragment guideListFragment;

    private boolean isCollect = false;

    private CommentInfo commentInfo;

    //属性数组 视图中为选中状态的 规格id
    private String[] selectIdArr;
    //所有可能出现的规格组合，value用来判断可不可以选中
    private HashMap<String, Boolean> dataMap = new HashMap<>();

    /**
     * Adapter for the spec groups in the purchase panel. checkData rewrites each option's status
     * and then notifies it. A new adapter is built on every refreshView.
     */
    private CourseAttributeAdapter courseAttributeAdapter;
    private CourseAttributeAdapter.ItemSelectListener selectListener;

    private ViewPageAdapter viewPageAdapter;

    /**
     * Current playback presenter. playVideo swaps it between the native-player kind and other
     * kinds. updateRecord, the upload methods and onDestroy read duration and position from it.
     */
    private ICourseDetailPresenter controlPresenter;

    /**
     * Video id of the lesson last started. updateRecord skips reporting while it is empty, as it
     * is before the first play.
     */
    private String playingId = "";

    /**
     * Status of the lesson last started. updateRecord reports progress only when this is "2",
     * which the replay and type-"13" branch of videoCLick sets.
     */
    private String courseStatus;

    /**
     * Course id and type of the lesson last started. videoCLick passes the old values to
     * updateRecord before overwriting them, so progress is reported for the lesson being left.
     */
    private String currentCourseId, currentCourseType;

    private boolean canPlay = true;

    /**
     * Watch-time timer for the lesson now playing. videoCLick stops the old one with message 3
     * before creating a new one, and UploadTimeHandler reads this field to know whether it is
     * still the active timer.
     */
    private UploadTimeHandler timeHandler;

    /**
     * Entry point. Both extras are read back in initData, and every later request uses that course
     * id and course type, so callers must pass both.
     */
    public static void start(Context context, String courseId, String courseType) {
        Intent intent = new Intent(context, MultipleCourseGuideActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Reads the launch extras, then asks for the course detail. refreshView runs on success
        // even when the response is null. In that case it changes nothing on a first load, and on
        // a reload the previous courseGuideBean is kept. A failed request leaves the page unfilled
        // and shows no message.
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        new CoursePresenter().getMspecCourseDetails(courseId, new DataRequestCallBack<MspecCourseRsp>() {

            @Override
            public void onSuccessful(MspecCourseRsp mspecCourseRsp) {
                if (mspecCourseRsp != null){
                    courseGuideBean = mspecCourseRsp.getData();
                    commentInfo = mspecCourseRsp.getCommentInfo();
                }
                refreshView();
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
    }

    @Override
    protected void initView() {
        //多媒体课程指导页
        binding.ivBack.setOnClickListener(view -> finish());
        // The tab listener and the page listener below drive each other. Tapping a tab and swiping
        // a page both keep the tab and page positions equal.
        binding.idTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
                // getTabAt returns null for a position with no tab. initViewPager adds three tabs
                // for three pages, so each page index has one.
                binding.idTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        binding.ivCollection.setOnClickListener(view -> collectionCourse());
        //分享按钮
        binding.ivShare.setOnClickListener(view -> {
            showShareLL(true);
        });
        // The share buttons are wired once here. Their lambdas read courseGuideBean at click time,
        // so they use whatever detail has loaded by then.
        initShareClick();
        //立即学习按钮
        binding.purchaseBtn.setOnClickListener(view -> {
            showGuideDescribeLL(true);
        });

        // The player's built-in title and back button are hidden; the page uses its own back
        // button, ivBack.
        binding.nativePlayer.getTitleTextView().setVisibility(View.GONE);
        binding.nativePlayer.getBackButton().setVisibility(View.GONE);
        initVideoBuilderMode();

        // 客服电话
        binding.customerServiceLl.setOnClickListener(view -> binding.staffTelLl.setVisibility(View.VISIBLE));
        // Tapping the phone panel's background or its cancel button hides it again.
        binding.staffTelLl.setOnClickListener(view -> binding.staffTelLl.setVisibility(View.GONE));
        binding.staffTelCancelBtn.setOnClickListener(view -> binding.staffTelLl.setVisibility(View.GONE));
        // Calling needs the phone permission, so the dial intent is built inside the callback
        // given to requestCallPhonePermission. Spaces are removed from the shown number, so "12
        // 34" dials tel:1234.
        binding.staffTel.setOnClickListener(view -> PermissionsUtils.requestCallPhonePermission(this,
                () -> {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + binding.staffTel.getText().toString().replace(" ", ""));
                    intent.setData(data);
                    startActivity(intent);
                }));
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        // The same player view is returned here and as the detail player below.
        return binding.nativePlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        // Options for the inline player: a blank ImageView as thumbnail, no caching while playing,
        // a single-space title, and touch gestures on. Automatic rotation and landscape lock are
        // off, the full-screen animation is off, full-screen lock is on, and the seek ratio is 1.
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
        return binding.nativePlayer;
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public FrameLayout getTrailView() {
        return null;
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_multiple_course_guide;
    }

    @Override
    public void refreshTrial(CourseLessonEntity mChoiceEntity) {

    }

    /**
     * Rebuilds the three tabs and their fragments from courseGuideBean, which must already be
     * non-null. It runs on every refreshView, so removeAllTabs and the fresh fragment list keep
     * reloads from stacking duplicates.
     */
    private void initViewPager() {
        binding.idTabLayout.removeAllTabs();
        binding.idTabLayout.addTab(binding.idTabLayout.newTab().setText("简介"));
        binding.idTabLayout.addTab(binding.idTabLayout.newTab().setText("目录"));
        binding.idTabLayout.addTab(binding.idTabLayout.newTab().setText("评论"));

        fragmentBus = new ArrayList<>();

        MultipleGuideIntroduceFragment multipleGuideIntroduceFragment = MultipleGuideIntroduceFragment.newInstance(courseGuideBean, commentInfo);
        // The catalog fragment gets the guide's route id and the page's course type. Its
        // free-course callback and its click callback both lead to videoCLick, while trial clicks
        // do nothing.
        guideListFragment = new GuideListFragment(courseGuideBean.getSpecRouteId(), courseType);
        guideListFragment.setFreeCourseListener(new GuideListFragment.FreeCourseListener() {
            @Override
            public void find(CourseLessonEntity entity) {
                videoCLick(entity);
            }

            @Override
            public void trialCourse(CourseLessonEntity entity) {
            }
        });
        guideListFragment.setClickListener(this::videoCLick, courseLessonEntity -> {
        });
        CommentList2Fragment commentFragment = new CommentList2Fragment(courseId, courseType);

        try {
            // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller to change
            // how fast pages switch. If the field is missing or cannot be set, the exceptions are
            // swallowed and the default scroller stays.
            Field field2 = ViewPager.class.getDeclaredField("mScroller");
            field2.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(binding.viewPager.getContext());
            field2.set(binding.viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }

        fragmentBus.add(multipleGuideIntroduceFragment);
        fragmentBus.add(guideListFragment);
        fragmentBus.add(commentFragment);

        // With three pages and a limit of 3, no fragment is torn down while switching tabs, so
        // each keeps its loaded state.
        binding.viewPager.setOffscreenPageLimit(3);
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentBus);
        binding.viewPager.setAdapter(viewPageAdapter);
        binding.viewPager.setCurrentItem(0, false);
    }

    /**
     * Applies a loaded detail in this order: header image, collect star, tabs, then the spec
     * picker. showSkuDialog ends with initDataArr, which sets up selectIdArr and dataMap before
     * the user can pick anything.
     */
    private void refreshView() {
        if (courseGuideBean != null) {
            Glide.with(this)
                    .asBitmap()
                    .load(courseGuideBean.getAppImage())
                    .into(binding.ivCourseBg);
            // Only an explicit "0" means not collected. A null or any other value shows the filled
            // star; for example, null sets isCollect to true.
            if (courseGuideBean.getIsCollection() != null && courseGuideBean.getIsCollection().equals("0")) {
                isCollect = false;
                binding.ivCollection.setImageResource(R.drawable.pic_star_uncollect);
            } else {
                binding.ivCollection.setImageResource(R.drawable.pic_star_collect);
                isCollect = true;
            }
            initViewPager();

            showSkuDialog();
        }
    }

    /**
     * The same request is sent for collecting and uncollecting. The toast and icon are chosen from
     * isCollect as it was before the call, and isCollect flips only on success, so a failed
     * request leaves the star unchanged and shows the error.
     */
    private void collectionCourse() {
        new CoursePresenter().collectionCourse(courseId, courseType, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String s) {
                if (isCollect) {
                    ToastHelper.showToast(MultipleCourseGuideActivity.this, "取消收藏成功");
                    binding.ivCollection.setImageResource(R.drawable.pic_star_uncollect);
                } else {
                    ToastHelper.showToast(MultipleCourseGuideActivity.this, "收藏成功");
                    binding.ivCollection.setImageResource(R.drawable.pic_star_collect);
                }
                isCollect = !isCollect;
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastHelper.showToastCenterLong(MultipleCourseGuideActivity.this, errorMsg);
            }
        });
    }

    /**
     * All four share targets use the H5 URL built from courseId and courseType. Each leaves the
     * share panel shown and then reports the share through sharePoint; only the close button hides
     * the panel.
     */
    private void initShareClick() {
        binding.shareWeixin.setOnClickListener(view -> {
            WeixinUtil.getInstance(mContext).shareUrl(courseGuideBean.getMspecProName(), "和好友一起学"+courseGuideBean.getCourseSubName(),
                    NetFunctionIdUtil.getShareH5Url(courseId, courseType), 0);
            showShareLL(true);
            sharePoint();
        });
        binding.shareWeixinquan.setOnClickListener(view -> {
            WeixinUtil.getInstance(mContext).shareUrlTITLE(
                    NetFunctionIdUtil.getShareH5Url(courseId, courseType), 1,courseGuideBean.getMspecProName(),courseGuideBean.getCourseSubName());
            showShareLL(true);
            sharePoint();
        });
        binding.shareQq.setOnClickListener(view -> {
            QQUtil.getInstance((Activity) mContext).share(courseGuideBean.getMspecProName(),NetFunctionIdUtil.getShareH5Url(courseId, courseType),0);
            showShareLL(true);
            sharePoint();
        });
        binding.shareLink.setOnClickListener(view -> {
            ClipboardManager c = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            c.setText(NetFunctionIdUtil.getShareH5Url(courseId, courseType));
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            showShareLL(true);
            sharePoint();
        });
        binding.shareClose.setOnClickListener(view -> {
            showShareLL(false);
        });
    }

    /**
     * Posts to the UI thread so network callbacks can call it. Both branches set the same
     * half-transparent black background, so only the visibility differs.
     */
    public void showShareLL(final boolean show) {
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

    /**
     * Reports a share to the server. On success the returned string itself is shown as the toast
     * text; on failure the error text is shown.
     */
    private void sharePoint() {
        new CoursePresenter().sharePoint(courseId, courseType, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String s) {
                ToastHelper.showToastCenterLong(mContext, s);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastHelper.showToastCenterLong(mContext, errorMsg);
            }
        });
    }

    /**
     * Sizes selectIdArr to one slot per spec group, with every slot null, meaning nothing is
     * chosen. It then fills dataMap with every non-empty subset of each route's spec ids.
     * checkData then marks the options that no route can satisfy.
     */
    private void initDataArr() {
        selectIdArr = new String[(courseGuideBean.getMspecMainInfoList().size())];
        //给dataMap赋值
        for (RouteInfoList routeInfoListBean : courseGuideBean.getRouteInfoList()) {
            List<RouteInfoList.RouteList> rArr = routeInfoListBean.getRouteList();
            // checkMiji adds each subset key of this route to dataMap. For example, a route with
            // specs a and b adds "[a]", "[b]" and "[a, b]".
            checkMiji(rArr);
        }
        checkData();//这里主要检测拿到数据后，判断有哪些规格选项是不可以选择的
    }

    /**
     * Fills the purchase panel. The header first shows the overall price range, e.g. minPrice 99
     * and maxPrice 199 give "¥ 99-¥ 199". It stays until a complete selection in checkData
     * replaces it with the matched route's own price.
     */
    private void showSkuDialog() {
        binding.productName.setText(courseGuideBean.getMspecProName());
        binding.priceTv1.setText("¥ " + courseGuideBean.getMinPrice() + "-¥ " + courseGuideBean.getMaxPrice());

        courseAttributeAdapter = new CourseAttributeAdapter(mContext);
        selectListener = new CourseAttributeAdapter.ItemSelectListener() {
            @Override
            public void selectedId(int position, int chlildPosition, MspecMainInfoList.MainListList selectedId, List<MspecMainInfoList.MainListList> voucherInfoList) {
                // Only the group position and the tapped option are used. checkData2 toggles that
                // option, and checkData then recomputes every status.
                checkData2(position, selectedId, voucherInfoList);
            }

            @Override
            public void itemSelect(int position, int chlildPosition) {

            }
        };
        courseAttributeAdapter.setItemSelectListener(selectListener);
        binding.guideDescribeRecview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.guideDescribeRecview.setAdapter(courseAttributeAdapter);
        courseAttributeAdapter.setData(courseGuideBean.getMspecMainInfoList());

        // The confirm button acts only when the selection matches a route; when checkRoute returns
        // null, the click returns early and the panel stays open. buyDesc "1" opens the schedule
        // card, "2" shows the warning dialog that can add the route to study, and any other value
        // starts an order.
        binding.guideComplet.setOnClickListener(view -> {
            RouteInfoList checkRouteId = checkRoute();
            if (checkRouteId == null) return;
            String buyDesc = checkRouteId.getBuyDesc();
            if ("1".equals(buyDesc)) {
                // 已购买
                ScheduleCardActivity.start(mContext, checkRouteId.getSpecRouteId());
            } else if ("2".equals(buyDesc)) {
                showVipWarningDialog();
            } else {
                // 未购买
                if (courseGuideBean.getActivityInfo() != null && courseGuideBean.getActivityInfo().getActivityStatus() != null) {
                    // Activity status "1" to "3" passes the activity id as insertShopping's first
                    // argument, while "0" and "4" pass an empty string. Any other status starts no
                    // order, but the panel still closes below.
                    switch (courseGuideBean.getActivityInfo().getActivityStatus()) {
                        case "0":
                        case "4":
                            insertShopping("", checkRouteId.getSpecRouteId());
                            break;
                        case "1":
                        case "2":
                        case "3":
                            insertShopping(courseGuideBean.getActivityInfo().getActivityId(), checkRouteId.getSpecRouteId());
                            break;
                    }
                } else {
                    insertShopping("", checkRouteId.getSpecRouteId());
                }
            }
            // Runs for every matched route, so the panel closes even when the chosen branch opens
            // a dialog or starts a request.
            showGuideDescribeLL(false);
        });
        binding.llClose.setOnClickListener(view -> {
            //关闭按钮
            showGuideDescribeLL(false);
        });
        binding.guideDescribeLl.setOnClickListener(view -> {
            //关闭按钮
            showGuideDescribeLL(false);
        });

        // initDataArr must come after setData and the adapter assignment, because checkData inside
        // it writes option statuses and then notifies courseAttributeAdapter.
        initDataArr();
    }

    /**
     * Shows a bottom-anchored, full-width dialog with a transparent window background, with only
     * its first content block visible. Confirming calls addToStudyNew; cancelling just dismisses.
     */
    private void showVipWarningDialog() {
        ((Activity) mContext).runOnUiThread(() -> {
            final Dialog dia = new Dialog(mContext);
            View vNetErr = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip_warning, null);
            TextView btnOk = (TextView) vNetErr.findViewById(R.id.btn_yes);
            TextView btnCancel = (TextView) vNetErr.findViewById(R.id.dismiss);
            LinearLayout firstLl = (LinearLayout) vNetErr.findViewById(R.id.first_content);
            TextView contentTv = (TextView) vNetErr.findViewById(R.id.content_twice);
            contentTv.setVisibility(View.GONE);
            firstLl.setVisibility(View.VISIBLE);

            // The dialog is dismissed right after addToStudyNew starts its request, without
            // waiting for the reply.
            btnOk.setOnClickListener(view -> {
                addToStudyNew();
                dia.dismiss();
            });
            btnCancel.setOnClickListener(view -> {
                dia.dismiss();
            });

            dia.setContentView(vNetErr);
            Window window = dia.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dia.show();
        });
    }

    /**
     * Adds the selected route to study with product type "20". The selection is re-resolved with
     * checkRoute, so nothing is sent if it no longer matches a route.
     */
    private void addToStudyNew() {
        RouteInfoList selectBean = checkRoute();
        if (selectBean == null) return;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onAddToStudy(selectBean.getSpecRouteId(), "20")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams nothing is emitted until demand is signalled.
                        // Requesting 1 lets the single reply of this call through.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // On success the schedule card opens for the same route. Otherwise the
                        // server message is shown, and transport errors are only printed.
                        if (baseHttpResult.isSuccess()) {
                            ToastHelper.showToast(mContext, "添加成功");
                            ScheduleCardActivity.start(mContext, selectBean.getSpecRouteId());
                        } else {
                            ToastHelper.showToast(mContext, baseHttpResult.getMessage().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shows or hides the spec purchase panel on the UI thread. Tapping the panel background or its
     * close button hides it.
     */
    public void showGuideDescribeLL(final boolean show) {
        runOnUiThread(() -> {
            if (show) {
                binding.guideDescribeLl.setVisibility(View.VISIBLE);
            } else {
                binding.guideDescribeLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Toggles one option of the group at position. An unselected option (status null or "0")
     * becomes the group's choice, and a selected one ("1") resets the slot to "0", which toStr1
     * ignores. A disabled one ("2") returns before any change. Picking b while a is chosen just
     * overwrites the slot, and checkData then sets a back to "0".
     */
    private void checkData2(int position, MspecMainInfoList.MainListList selectedBean, List<MspecMainInfoList.MainListList> subSelectBeanList) {
        if (selectedBean.getStatus() == null || "0".equals(selectedBean.getStatus())) {
            selectIdArr[position] = selectedBean.getSpecId();
            // 设置为选中状态
            selectedBean.setStatus("1");
        } else if ("1".equals(selectedBean.getStatus())) {
            selectIdArr[position] = "0";
            // 设置为未选中状态
            selectedBean.setStatus("0");
        } else if ("2".equals(selectedBean.getStatus())) {
            return;
        }
        checkData();
    }

    /**
     * Recomputes every option's status against dataMap. For group i and option x, it copies
     * selectIdArr, puts x in slot i and checks whether that combination is a subset of some route.
     * A hit leaves x selectable ("0"), or "1" when it is the group's current choice. A miss marks
     * x "2", which checkData2 refuses to select.
     */
    private void checkData() {
        List<MspecMainInfoList> mainList = courseGuideBean.getMspecMainInfoList();
        for (int i = 0; i < mainList.size(); i++) {
            MspecMainInfoList mainInfo = mainList.get(i);
            List<MspecMainInfoList.MainListList> mspecMainInfoListsBeans = mainInfo.getMainListList();
            for (int i1 = 0; i1 < mspecMainInfoListsBeans.size(); i1++) {
                //将已经选中的规格复制出来
                MspecMainInfoList.MainListList mspecMainInfoListsBean = mspecMainInfoListsBeans.get(i1);
                String[] newArr = new String[selectIdArr.length];
                for (int i2 = 0; i2 < selectIdArr.length; i2++) {
                    newArr[i2] = selectIdArr[i2];
                }
                // Example with groups [a|b] and [c|d] and routes {a,c} and {b,d}. With a chosen,
                // option d gives "[a, d]", which is not in dataMap, so d becomes "2". Option c
                // gives "[a, c]" and stays selectable.
                newArr[i] = mspecMainInfoListsBean.getSpecId();
                if (toStr1(newArr) != null && dataMap.get(toStr1(newArr)) != null && dataMap.get(toStr1(newArr))) {
                    if (mspecMainInfoListsBean.getSpecId() == selectIdArr[i]) {
                        mspecMainInfoListsBean.setStatus("1");//这一步不能少
                        continue;
                    } else {
                        mspecMainInfoListsBean.setStatus("0");
                    }
                } else {
                    mspecMainInfoListsBean.setStatus("2");
                }
            }
        }
        courseAttributeAdapter.notifyDataSetChanged();

        // 数组中有值得，长度等于mainList的长度说明选择完成
        if (toArrSize1(selectIdArr) == mainList.size()) {
            // Every group now has a choice, so the header switches from the guide to the matched
            // route's image, name, member price and struck-through old price. skipMemoryCache
            // makes Glide skip its memory cache when loading this image.
            RouteInfoList routeInfoListBean = checkRoute();
            Glide.with(mContext)
                    .asBitmap()
                    .load(routeInfoListBean.getAppImage())
                    .skipMemoryCache(true)
                    .into(binding.ivCourseBg);
            binding.productName.setText(routeInfoListBean.getProductName());
            binding.priceTv1.setText("¥ " + routeInfoListBean.getVipPrice());
            binding.oldPriceTv.setText("¥ " + routeInfoListBean.getOldPrice());
            binding.oldPriceTv.setPaintFlags(binding.oldPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // While the activity status is "1" to "3", the activity's discount price replaces the
            // route price and the old price is hidden. Other statuses keep the route prices.
            if (courseGuideBean.getActivityInfo() != null && courseGuideBean.getActivityInfo().getActivityStatus() != null) {
                switch (courseGuideBean.getActivityInfo().getActivityStatus()) {
                    case "1":
                    case "2":
                    case "3":
                        binding.oldPriceTv.setVisibility(View.GONE);
                        binding.priceTv1.setText("¥ " + courseGuideBean.getActivityInfo().getDiscountPrice());
                        break;
                }
            }
            // The confirm button's label follows the same buyDesc cases as its click handler: "1"
            // goes to study, "2" adds to study, and anything else goes to payment.
            if ("1".equals(routeInfoListBean.getBuyDesc())) {
                binding.guideComplet.setBackgroundResource(R.drawable.course_buyed_icon);
                binding.guideComplet.setText("去学习");
            } else if ("2".equals(routeInfoListBean.getBuyDesc())) {
                binding.guideComplet.setBackgroundResource(R.drawable.course_buyed_icon);
                binding.guideComplet.setText("添加到学习");
            } else {
                binding.guideComplet.setBackgroundResource(R.drawable.bg_nowbuy);
                binding.guideComplet.setText("去支付");
            }
            Log.e("miji", "选择完成");
        } else {
            Log.e("miji", "未选择完成");
        }
    }

    /**
     * Single-product purchase dialog. It quotes the first route's member price, so the route list
     * must have at least one entry. On confirm it passes that price to insertShopping with the
     * guide's own route id; a price that parses to 0 takes the free path.
     */
    private void showBuyDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dia = new Dialog(mContext);
                View vNetErr = LayoutInflater.from(mContext).inflate(R.layout.dialog_buy_singe, null);
                RelativeLayout btnOk = (RelativeLayout) vNetErr.findViewById(R.id.rl_buyCourse);
                TextView btnCancel = (TextView) vNetErr.findViewById(R.id.tv_dismiss);
                TextView buyTv = (TextView) vNetErr.findViewById(R.id.buy_course);
                String price = courseGuideBean.getRouteInfoList().get(0).getVipPrice();
                buyTv.setText("花费￥" + price + "购买当前课程");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        insertShopping(price, courseGuideBean.getSpecRouteId());
                        dia.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dia.dismiss();
                    }
                });
                dia.setContentView(vNetErr);
                Window window = dia.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dia.show();
            }
        });
    }

    /**
     * Creates an order and opens payment. newPrice is parsed as a float only to detect a free
     * product: "0" or "0.00" go to singleZeroYuanBuy. An empty or non-numeric value throws, the
     * exception is swallowed, and normal order creation continues; for example, "" leads to an
     * order for specRouteId.
     */
    private void insertShopping(String newPrice, String specRouteId) {
        try {
            float newPriceInt = Float.parseFloat(newPrice);
            if (newPriceInt == 0) {
                //免费课程
                singleZeroYuanBuy();
                return;
            }
        } catch (Exception e) {
        }

        // The map is copied into a Gson JsonObject and serialised as the JSON request body holding
        // productId and productType. Each value is concatenated with "", so a null route id is
        // sent as the text "null".
        Map<String, String> params = new HashMap<>();
        // The order is created for the route the caller names (the picked spec, or the guide's own
        // route for a single product) with product type "20", whatever price was passed in.
        params.put("productId", specRouteId);
        params.put("productType", "20");
        JsonObject paramObject = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            paramObject.addProperty(entry.getKey(), entry.getValue() + "");
        }
        String strEntity = new Gson().toJson(paramObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertShopping(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> baseHttpResult) {
                        if (baseHttpResult != null && baseHttpResult.isSuccess()) {
                            runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                try {
                                    // The reply data is turned back into JSON text with fastjson
                                    // and read with org.json to get orderId. A reply without
                                    // orderId throws JSONException, which is printed, and then no
                                    // payment screen opens.
                                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(baseHttpResult.getData()));
                                    String orderId = jsonObject.getString("orderId");
                                    binding.guideDescribeLl.setVisibility(View.GONE);
                                    // PaymentOrderActivity receives product type "20", the route
                                    // id, the newPrice argument exactly as passed in, the guide
                                    // name and the new order id.
                                    PaymentOrderActivity.start(mContext, "20", specRouteId, newPrice, courseGuideBean.getMspecProName(), orderId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });

                        } else {
                            runOnUiThread(() -> {
                                // An unsuccessful result shows the server message as a short toast
                                // and creates nothing.
                                Toast.makeText(mContext, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors are shown as the exception's text.
                        runOnUiThread(() -> {
                            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 把选中的规格id去掉空值和"0"后排序，转成字符串作为组合的key
    private static String toStr1(String[] arr) {
        List<String> listd = new ArrayList<>();
        for (String str : arr) {
            if (str != null && !str.equals("0")) {
                listd.add(str);
            }
        }
        Collections.sort(listd);
        // Example: ["b", null, "a", "0"] keeps a and b, sorts them and returns "[a, b]"; an array
        // with no real ids gives "[]". Sorting makes the key independent of group order, which
        // lets it match the keys built by toStr2 and miji.
        return listd.toString();
    }

    // 返回数组中真正选择的数目
    private int toArrSize1(String[] arr) {
        List<String> listd = new ArrayList<>();
        for (String str : arr) {
            if (str != null && !str.equals("0")) {
                listd.add(str);
            }
        }
        Collections.sort(listd);
        // Counts the real choices, e.g. ["a", null, "0"] gives 1; the sort does not change the
        // count. checkData compares this count with the number of groups to decide whether the
        // selection is complete.
        return listd.size();
    }

    private void singleZeroYuanBuy() {
        // Free purchase of the guide's own route: a fixed argument list goes to the store order
        // call while a progress dialog is shown.
        DialogMaker.showProgressDialog(this, "更新中...");
        new OrderPresenter().onInsertStoreShopping(courseGuideBean.getSpecRouteId(),
                "3", "0", "0", "0",
                "0", "5", "20",
                "", "0", null, new DataRequestCallBack<InsertStoreShoppingBean>() {
                    @Override
                    public void onSuccessful(InsertStoreShoppingBean insertStoreShoppingBean) {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
                        // The purchase-status broadcast lets other screens refresh. initData then
                        // reloads the detail, which rebuilds the tabs and resets the spec picker.
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                        initData();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToastCenterLong(mContext, errorMsg);
                    }
                });
    }

    /**
     * Finds the route whose spec ids equal the current selection as a set. Both sides are turned
     * into sorted keys, so order and null or "0" slots do not matter. Returns the first match, or
     * null when no route has exactly these specs, as with a partial pick.
     */
    private RouteInfoList checkRoute() {
        for (RouteInfoList bean : courseGuideBean.getRouteInfoList()) {
            List<RouteInfoList.RouteList> routeList = bean.getRouteList();
            if (toStr1(selectIdArr).equals(toStr2(routeList))) {
                return bean;
            }
        }
        return null;
    }

    // routeList规格对象的规格id去掉空值和"0"后排序，转成字符串
    private static String toStr2(List<RouteInfoList.RouteList> routeList) {
        List<String> listd = new ArrayList<>();
        if (routeList != null && !routeList.isEmpty()) {
            for (RouteInfoList.RouteList route : routeList) {
                // Null, empty and "0" ids are dropped as in toStr1, and a null or empty list gives
                // "[]". Such a route matches only a selection with no real ids.
                if (route.getSpecId() != null && !TextUtils.isEmpty(route.getSpecId()) && !route.getSpecId().equals("0")) {
                    listd.add(route.getSpecId());
                }
            }
            Collections.sort(listd);
        }
        return listd.toString();
    }

    private void checkMiji(List<RouteInfoList.RouteList> routeList) {
        String[] arr = getArray(routeList);
        // Starts the subset walk at step 0 with a fresh work array of the same length, all null.
        miji(arr, new String[arr.length], 0);
    }

    private String[] getArray(List<RouteInfoList.RouteList> routeList) {
        String[] arr = new String[routeList.size()];
        for (int i = 0; i < routeList.size(); i++) {
            arr[i] = routeList.get(i).getSpecId();
        }
        return arr;
    }

    // 递归列出规格的所有子集组合，记入dataMap
    private void miji(String[] arr, String[] newarr, int t) {
        // Recursive subset walk. At step t the id is first included, its key is stored and the
        // rest is explored; then the slot is set to "0" and the rest is explored without it. For
        // [b, a] the stored keys are "[b]", "[a, b]" and "[a]". The empty set is never stored,
        // because a key is written only right after an id is included.
        if (t >= arr.length) {
            return;
        }
        newarr[t] = arr[t];
        dataMap.put(toStr1(newarr), true);
        miji(arr, newarr, t + 1);
        newarr[t] = "0";
        miji(arr, newarr, t + 1);
    }

    /**
     * Handles a catalog click. A lesson with isNeedUnlock "0" is routed by status first, then by
     * type: status "0" toggles a reservation for type "12", status "1" plays and starts a timer,
     * status "2" or type "13" plays after reporting the previous lesson, type "18" opens an exam,
     * and type "16" opens a document. Because status "0" is checked first, such a lesson of any
     * other type does nothing. isNeedUnlock "1" leads to buying.
     */
    private void videoCLick(CourseLessonEntity entity) {
        synchronized (this) {
            synchronized (this) {
                if ("0".equals(entity.getIsNeedUnlock())) {
                    if (entity.getCourseStatus() != null && entity.getCourseStatus().equals("0")) {
                        // make "0" sends state "1" to reserve, and make "1" sends an empty state
                        // to cancel. prepareCourse then updates make from the server reply.
                        if (entity.getCourseType().equals("12")) {
                            if (entity.getMake() != null && entity.getMake().equals("0")) {
                                //预约
                                prepareCourse(entity, "1");
                            } else if ("1".equals(entity.getMake())) {
                                //取消预约
                                prepareCourse(entity, "");
                            }
                        }
                    } else if (entity.getCourseStatus() != null && entity.getCourseStatus().equals("1")) {
                        binding.ivCourseBg.setVisibility(View.GONE);
                        playVideo(entity);
                        courseStatus = entity.getCourseStatus();
                        playingId = entity.getVideoId();
                        currentCourseId = entity.getCourseId();
                        currentCourseType = entity.getCourseType();
                        // The old timer gets message 3 to upload its last stretch. Sending only
                        // queues the message, so when it runs the field already holds the new
                        // handler, and the timeHandler == this check keeps the old handler from
                        // clearing it.
                        if (timeHandler != null) {
                            timeHandler.sendEmptyMessage(3);
                            timeHandler = null;
                        }
                        timeHandler = new UploadTimeHandler(entity.getCourseId(), entity.getCourseType(), entity.getVideoId());
                        // Message 1 starts the ten-minute upload cycle for this lesson.
                        timeHandler.sendEmptyMessage(1);
                    } else if ((entity.getCourseStatus() != null && entity.getCourseStatus().equals("2")) || entity.getCourseType().equals("13")) {
                        //直播回放  13录播课
                        binding.ivCourseBg.setVisibility(View.GONE);
                        //播放结束还是要接口的
                        updateRecord(currentCourseId, currentCourseType);
                        // updateRecord above still sees the previous lesson's courseStatus,
                        // playingId, ids and presenter, so it reports that lesson. These fields
                        // are overwritten only after playVideo. courseStatus is then set to "2"
                        // for every lesson that reaches this branch.
                        playVideo(entity);
                        courseStatus = "2";
                        playingId = entity.getVideoId();
                        currentCourseId = entity.getCourseId();
                        currentCourseType = entity.getCourseType();
                        if (timeHandler != null) {
                            timeHandler.sendEmptyMessage(3);
                            timeHandler = null;
                        }
                        timeHandler = new UploadTimeHandler(entity.getCourseId(), entity.getCourseType(), entity.getVideoId());
                        timeHandler.sendEmptyMessage(1);
                    } else if (entity.getCourseType().equals("18")) {
                        if (entity.getPaperType() != null && entity.getPaperType().equals("2")) {
                            ExamPrepareActivity.start(mContext, entity.getCatelogId1(), entity.getJobId(), entity.getClickType(), entity.getCourseId());
                        } else {
                            getExamDetailById(entity.getVideoId(), entity.getVideoName());
                        }
                    } else if (entity.getCourseType().equals("16")) {
                        // The document is fetched with download when the page's own type is "16",
                        // and with multiDownload otherwise. After a fresh download, showPdf gets
                        // the page's courseId in download and the lesson's courseId in
                        // multiDownload.
                        if (courseType.equals("16")) {
                            download(entity);
                        } else {
                            multiDownload(entity);
                        }
                    }
                } else if ("1".equals(entity.getIsNeedUnlock())) {
                    //需要解锁，走购买逻辑
                    buyCourseNew();
                }
            }
        }
    }

    /**
     * Loads an exam paper, stores one local answer row per question, then opens the question
     * screen. The progress dialog cannot be cancelled while loading, and it is dismissed on both
     * outcomes.
     */
    private void getExamDetailById(String exampaperid, String exampaperName) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("exampaperid", exampaperid);

        DialogMaker.showProgressDialog(mContext, "正在加载试卷...", false);
        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object msg) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(msg.toString(), JsonObject.class);
                List<ExamListBean> examListBean = gson.fromJson(jsonObject.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {
                }.getType());
                List<String> subjectEntityList = new ArrayList<>();
                String IDIDS = "";
                for (ExamListBean examListBean1 : examListBean) {
                    // IDIDS collects subject ids, each followed by a comma, e.g. subjects 7 and 9
                    // give "7,9,". Each row string joins the quoted paper id, subject id and sort
                    // id with commas, like 'p','7','1'.
                    IDIDS = IDIDS + examListBean1.getSubjectId() + ',';
                    subjectEntityList.add("'" + exampaperid + "'" + "," + "'" + examListBean1.getSubjectId() + "'" + "," + "'" + examListBean1.getSortId() + "'");
                }
                try {
                    // A database failure is printed and does not stop the question screen from
                    // opening.
                    DataBaseService.getInstance().insertMyAnswerInfos(subjectEntityList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String shelterVideo = gson.fromJson(jsonObject.get("shelterVideo"), String.class);
                String shelterText = gson.fromJson(jsonObject.get("shelterText"), String.class);
                DialogMaker.dismissProgressDialog();
                // The final copy of IDIDS lets the Runnable capture it, and the screen is started
                // on the UI thread from inside the request callback.
                String finalIDIDS = IDIDS;
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QuestionDetailActivity.startWithType(mContext, exampaperName, String.valueOf(exampaperid), finalIDIDS, courseId, courseType, shelterVideo, shelterText);
                    }
                });
            }

            @Override
            public void onFailed(Object msg) {
                ToastHelper.showToast(mContext, "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * 预约直播课
     *
     * @param entity
     */
    private void prepareCourse(CourseLessonEntity entity, String state) {
        // Reserves a live lesson (state "1") or cancels its reservation (empty state). The outcome
        // is read from the reply's message text, and the lesson's make flag is set to match, so
        // the next click does the opposite. The catalog is refreshed on every successful reply,
        // even one with an empty message; failures are ignored.
        new CoursePresenter().insertMemberCountVip(courseId, entity.getVideoId(),
                entity.getCourseStatus(), state, new DataRequestCallBack<LiveCourseResultEntity>() {
                    @Override
                    public void onSuccessful(LiveCourseResultEntity liveCourseResultEntity) {
                        if (!StringUtils.isEmpty(liveCourseResultEntity.getMsg())) {
                            if ("预约成功".equals(liveCourseResultEntity.getMsg())) {
                                entity.setMake("1");
                                // When isGetCalendarRight returns false, the home screen gets a
                                // local broadcast of type 2 and only a toast is shown. Otherwise a
                                // calendar event is written for the lesson's begin time.
                                if (!PhoneRightsUtils.isGetCalendarRight((Activity) mContext)) {
                                    Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                                    intent.putExtra("type", 2);
                                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                                    Toast.makeText(mContext, "预约成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    writeCalendar("你预约的直播课程《" + courseGuideBean.getMspecProName() + "》即将开课",
                                            "直播" + entity.getVideoName(), entity.getBeginTime());
                                }
                            } else if ("取消预约".equals(liveCourseResultEntity.getMsg())) {
                                entity.setMake("0");
                                Toast.makeText(mContext, "取消预约", Toast.LENGTH_SHORT).show();
                            }
                        }
                        guideListFragment.notifyData();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                    }
                });
    }

    /**
     * app 添加日历事项
     *
     * @param title         标题
     * @param remarks       备注
     * @param liveStartTime 直播开始时间
     */
    private void writeCalendar(String title, String remarks, String liveStartTime) {
        // Adds the calendar event with the given title and remarks, then posts the confirmation
        // toast to the UI thread.
        CalendarReminderUtils.addCalendarEvent(mContext, title,
                remarks, liveStartTime);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToastCenterLong(mContext, "预约成功，已将事项添加至日历中");
            }
        });
    }

    /**
     * 购买主要逻辑
     */
    private void buyCourseNew() {
        // Purchase entry for locked lessons. A single product (isSingle "1") opens its schedule
        // card when isBuy is "1", or the price dialog otherwise. Every other guide opens the spec
        // picker, so that a route is chosen first.
        if (courseGuideBean == null) {
            return;
        }
        if (courseGuideBean.getIsSingle() != null && courseGuideBean.getIsSingle().equals("1")) {
            //单品
            if (courseGuideBean.getIsBuy() != null && courseGuideBean.getIsBuy().equals("1")) {
                //已购买
                ScheduleCardActivity.start(mContext, courseGuideBean.getSpecRouteId());
            } else {
                //未购买
                showBuyDialog();
            }
        } else {
            //多规格
            showGuideDescribeLL(true);
        }
    }

    private void playVideo(CourseLessonEntity entity) {
        synchronized (this) {
            synchronized (this) {
                // canPlay blocks a second start while one is being set up. Each playback branch
                // resets it once its setup is done.
                if (canPlay) {
                    canPlay = false;
                    // Type "1" and "13" lessons, and type "12" replays with status "2", follow one
                    // pattern. When isOver is "1", the presenter is replaced by a
                    // NativePlayerPresenter if it is another kind, and that presenter is asked to
                    // play this video. action() then runs on whatever presenter exists, including
                    // one kept from an earlier lesson when isOver is not "1".
                    if ("1".equals(entity.getCourseType())) {
                        if (entity.getIsOver() != null && entity.getIsOver().equals("1")) {
                            if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                                controlPresenter.destroy();
                                controlPresenter = null;
                            }
                            if (controlPresenter == null) {
                                controlPresenter = new NativePlayerPresenter(mContext, this);
                            }
                            ((NativePlayerPresenter) controlPresenter).playVideo(entity.getCourseId(),
                                    entity.getClickType(), entity.getBjyVideoId(), entity.getPresentTime(), entity.getVideoId());
                        }
                        if (controlPresenter != null) controlPresenter.action();
                        canPlay = true;
                    } else if ("13".equals(entity.getCourseType())) {
                        //录播课
                        addPlayVideoCount(entity.getCourseId(), entity.getVideoId());
                        // A type "13" lesson also counts a play on the server before any player
                        // setup, whatever isOver holds.
                        if (entity.getIsOver() != null && entity.getIsOver().equals("1")) {
                            if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                                controlPresenter.destroy();
                                controlPresenter = null;
                            }
                            if (controlPresenter == null) {
                                controlPresenter = new NativePlayerPresenter(mContext, this);
                            }
                            ((NativePlayerPresenter) controlPresenter).playVideo(entity.getCourseId(),
                                    entity.getClickType(), entity.getBjyVideoId(), entity.getPresentTime(), entity.getVideoId());
                        }
                        if (controlPresenter != null) controlPresenter.action();
                        canPlay = true;
                    } else if ("12".equals(entity.getCourseType())) {
                        if ("1".equals(entity.getCourseStatus())) {
                            // A live lesson (status "1") opens in its own activity, so the current
                            // presenter is destroyed. canPlay is released before the room check,
                            // and an empty room id ends the call without opening the room.
                            if (controlPresenter != null && !(controlPresenter instanceof BjyLiveDetailPresenter)) {
                                controlPresenter.destroy();
                                controlPresenter = null;
                            }
                            if (controlPresenter != null) {
                                controlPresenter.destroy();
                            }
                            canPlay = true;
                            if (entity.getRoomId() == null || TextUtils.isEmpty(entity.getRoomId())) {
                                return;
                            }
                            startBJYLive(entity);
                        } else if ("2".equals(entity.getCourseStatus())) {
                            //直播课回放
                            if (entity.getIsOver() != null && entity.getIsOver().equals("1")) {
                                if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                                    controlPresenter.destroy();
                                    controlPresenter = null;
                                }
                                if (controlPresenter == null) {
                                    controlPresenter = new NativePlayerPresenter(mContext, this);
                                }
                                ((NativePlayerPresenter) controlPresenter).playVideo(entity.getCourseId(),
                                        entity.getClickType(), entity.getBjyVideoId(), entity.getPresentTime(), entity.getVideoId());
                            }
                            if (controlPresenter != null) controlPresenter.action();
                            canPlay = true;
                        }
                    }
                    // A lesson whose type or status matches no branch plays nothing, and later
                    // ones can still play.
                    canPlay = true;
                }
            }
        }
    }

    /**
     * 调取百家云SDK
     *
     * @param bean
     */
    private void startBJYLive(CourseLessonEntity bean) {
        // Opens the live room. The live study record is sent first, then a room signature is
        // fetched; an empty signature does nothing. The room id is parsed as a long, so a
        // non-numeric id throws inside the callback. The cached user's name and id, with their
        // avatar or a default avatar URL when none is set, enter the room as a student.
        new CoursePresenter().addLiveStudyRecord(bean.getRoomId(), bean.getCourseId(),
                bean.getCourseType());
        new BjyPresenter().getBjySign(bean.getRoomId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String sign) {
                if (!TextUtils.isEmpty(sign)) {
                    MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                    String imageUrl = "";
                    if (!TextUtils.isEmpty(memberBean.getImageUrl())) {
                        imageUrl = memberBean.getImageUrl();
                    } else {
                        imageUrl = "https://cdn.example/default/avatar.png";
                    }
                    LPSignEnterRoomModel lessonSign = new LPSignEnterRoomModel(Long.parseLong(bean.getRoomId()), memberBean.getMemberName(), memberBean.getMemberId(), imageUrl, 0, LPConstants.LPUserType.Student, sign);
                    Intent intent = new Intent(mContext, LiveActivity.class);
                    intent.putExtra("sign", lessonSign);
                    startActivity(intent);

                    // An analytics event is logged after each room launch.
                    StatService.onEvent(mContext, "BJYLive",
                            "百家云直播");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastHelper.showToastCenterLong(mContext, errorMsg);
            }
        });
    }

    private void addPlayVideoCount(String courseId, String videoId) {
        // Counts one play of a recorded lesson. The reply is ignored and errors are only printed.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateRecord(courseId, videoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 上传观看时长
     *
     * @param courseId
     * @param videoId
     * @param pTime
     */
    private void postWatchTime(String courseId, String courseType, String videoId, long pTime) {
        // Uploads the seconds watched for one lesson; a null video id sends nothing. Values above
        // 600 are capped, e.g. 725 is sent as 600, which matches the ten-minute interval of
        // UploadTimeHandler. The reply changes no state.
        if (videoId == null) {
            return;
        }
        //超出600秒按600秒上传
        if (pTime > 600) {
            pTime = 600;
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateCourseWatchTimeByCourseType(courseId, videoId, String.valueOf(pTime), courseType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        boolean flag = baseHttpResult.isSuccess();
                        if (flag) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Per-lesson watch-time timer. Message 1 schedules the first tick and marks the start time.
     * Message 2 reschedules itself every intervalTime and uploads the seconds since the last mark.
     * Message 3 cancels pending ticks, uploads the remainder and clears timeHandler if this
     * handler is still current. Each case returns at once when timeHandler is null.
     */
    class UploadTimeHandler extends Handler {
        private long lastUploadTime;
        /**
         * 1000 × 60 × 10 = 600,000 ms, ten minutes between periodic uploads.
         */
        private int intervalTime = 1000 * 60 * 10;
        private String videoId;
        private String courseId;
        private String courseType;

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
                    if (timeHandler == null) return;
                    //启动定时器上传播放时长
                    timeHandler.sendEmptyMessageDelayed(2, intervalTime);
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 2:
                    if (timeHandler == null) return;
                    timeHandler.sendEmptyMessageDelayed(2, intervalTime);
                    // Seconds since the last mark, e.g. a tick 600,250 ms later sends 600, and a
                    // value of 0 sends nothing. The new mark is taken after the upload call is
                    // made.
                    long cTime = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (cTime > 0) {
                        postWatchTime(courseId, courseType, videoId, cTime);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 3:
                    if (timeHandler == null) return;
                    // Pending ticks are removed before the final upload, so this handler sends no
                    // further periodic uploads.
                    removeMessages(2);
                    long cTime2 = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (cTime2 > 0) {
                        postWatchTime(courseId, courseType, videoId, cTime2);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    if (timeHandler == this) timeHandler = null;
                    break;
            }
        }
    }

    /**
     * Reports study progress for the lesson last played, but only when a presenter exists and
     * courseStatus is "2". The record status is "2" for course type "1", "5" for type "12" and
     * empty otherwise. Type "13" goes through upLoadCourseTime instead, and nothing is sent while
     * playingId is empty.
     */
    private void updateRecord(String courseId, String courseType) {
        if (controlPresenter == null) {
            return;
        }
        if (courseStatus != null && courseStatus.equals("2")) {
            String recordStatus = "";
            if (courseType != null && courseType.equals("1")) {
                recordStatus = "2";
            } else if (courseType != null && courseType.equals("12")) {
                recordStatus = "5";//直播回放
            }
            if (playingId != null && playingId.length() > 0) {
                if (courseType != null && courseType.equals("13")) {
                    upLoadCourseTime(courseId, playingId);
                } else {
                    updateStudyRecord(courseId, playingId, recordStatus);
                }
            }
        }
    }

    private void updateStudyRecord(String courseId, String videoId, String recordStatus) {
        // A NativePlayerPresenter records the progress itself. For any other presenter, its
        // duration and position are sent as strings through CoursePresenter.
        if (controlPresenter != null && controlPresenter instanceof NativePlayerPresenter) {
            controlPresenter.updateStudyRecord(courseId, videoId, recordStatus);
            controlPresenter.getDuration();
            controlPresenter.getCurrentPosition();
        } else {
            new CoursePresenter().updateCourseTime(courseId, videoId, recordStatus,
                    controlPresenter.getDuration() + "", controlPresenter.getCurrentPosition() + "");
        }
    }

    /**
     * 上传录播课观看进度
     *
     * @param courseId
     * @param videoId
     */
    public void upLoadCourseTime(String courseId, String videoId) {
        // For recorded-lesson progress, the native presenter uploads it itself. For other
        // presenters, duration and position are logged and sent through CoursePresenter; with no
        // presenter, nothing is sent.
        if (controlPresenter != null && controlPresenter instanceof NativePlayerPresenter) {
            controlPresenter.uploadTime(courseId, videoId);
            controlPresenter.getDuration();
            controlPresenter.getCurrentPosition();
        } else {
            if (controlPresenter == null) return;
            LogUtil.i("testWxx", "courseId" + courseId + "videoId" + videoId + "总时长" + controlPresenter
                    .getDuration() + "观看时间" + controlPresenter.getCurrentPosition());
            new CoursePresenter().updateCourseTime(courseId, videoId,
                    controlPresenter.getDuration(), controlPresenter.getCurrentPosition());
        }
    }

    /**
     * Opens a course document, downloading it first when IsDownloadedUtil finds no local copy. The
     * file goes under the app's external Download directory as
     * <courseId>_<courseName>/Material/<videoId>_<videoName>.<docType>. It is first written with a
     * "_downloading" suffix and renamed to its final name in the success callback.
     */
    private void download(CourseLessonEntity entity) {
        String path = IsDownloadedUtil.getDownloadedMaterialUrl(entity.getCourseName(), entity.getCourseId(),
                entity.getVideoId(), entity.getVideoName(), "." + entity.getDocType());
        // A non-null path is a local copy. "epub" opens in the e-book reader, and every other doc
        // type opens in the file viewer.
        if (path != null) {
            if ("epub".equals(entity.getDocType())) {
                openEPUB(path);
            } else {
                showPdf(entity.getCourseId(), entity.getVideoId(), path);
            }
        } else {
            DialogMaker.showProgressDialog(mContext, "获取中...");
            //本地不存在文件打开下载
            String downloadName = entity.getVideoId() + "_" + entity.getVideoName() + "." + entity.getDocType();
            try {
                // If getExternalFilesDir returns null, calling toString on it throws, and the
                // catch below shows that exception as a toast.
                DownloadUtil.get().download(entity.getVideoUrl(), getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + entity.getCourseId() + "_" + entity.getCourseName() + "/Material", downloadName + "_downloading", new DownloadUtil.OnDownloadListener() {
                    /**
                     * 下载成功
                     */
                    @Override
                    public void onDownloadSuccess(File file) {
                        runOnUiThread(() -> {
                            DialogMaker.dismissProgressDialog();
                            // Renames the finished file, then opens it by its final name on the UI
                            // thread.
                            FileDeleteUtil.renameFile(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                                            + "/" + entity.getCourseId() + "_" + entity.getCourseName() + "/Material/"
                                            + downloadName + "_downloading",
                                    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                                            + "/" + entity.getCourseId() + "_" + entity.getCourseName() + "/Material/"
                                            + downloadName);
                            Log.i("testWxx", "finishDownload");
                            String materialUrl = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
                                    + entity.getCourseId() + "_" + entity.getCourseName() + "/Material/" + downloadName;

                            if ("epub".equals(entity.getDocType())) {
                                openEPUB(materialUrl);
                            } else {
                                showPdf(courseId, entity.getVideoId(), materialUrl);
                            }
                        });
                    }

                    /**
                     * 下载进度
                     */
                    @Override
                    public void onDownloading(long totalBytes, long currentBytes, int progress) {
                    }

                    /**
                     * 下载失败
                     */
                    @Override
                    public void onDownloadFailed(Exception e) {
                        // Failure dismisses the progress dialog and shows the exception text.
                        runOnUiThread(() -> {
                            DialogMaker.dismissProgressDialog();
                            ToastHelper.showToast(mContext, e.toString());
                        });
                    }
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    ToastHelper.showToast(mContext, e.toString());
                });
            }
        }
    }

    /**
     * Opens an EPUB with FolioReader, reusing the saved reader config when one exists. Reading
     * direction is set to horizontal-only each time.
     */
    private void openEPUB(String url) {
        FolioReader folioReader = FolioReader.get();
        Config config = AppUtil.getSavedConfig(getApplicationContext());
        if (config == null)
            config = new Config();
        config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
        folioReader.setConfig(config, true)
                .openBook(url);
    }

    /**
     * Starts the file viewer with the path, video id and course id; a null path opens nothing.
     */
    private void showPdf(String courseId, String videoId, String path) {
        FileModel fileModel = new FileModel();
        fileModel.setPath(path);
        if (path != null) {
            X5TbsFileServicePage.start(mContext, path, videoId, courseId);
        }
    }

    @Override
    protected void onPause() {
        // Video is paused before the base class's onPause and resumed before its onResume.
        // isPause, a base-class flag, records which of the two ran last.
        binding.nativePlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        binding.nativePlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The final watch-time upload runs first. Progress needs controlPresenter, so it is saved
        // before the presenter is destroyed.
        if (timeHandler != null) {
            timeHandler.sendEmptyMessage(3);
        }
        if (controlPresenter != null) {
            updateRecord(currentCourseId, currentCourseType);
            controlPresenter.destroy();
        }
        super.onDestroy();
        // The player is released only if isPlay is set. Orientation listeners and the QQ share
        // manager are released after the base class's onDestroy.
        if (isPlay) {
            binding.nativePlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) orientationUtils.releaseListener();
        QQShareManager.getInstance(mContext).release();
    }

    /**
     * Uses the same lookup, download location, suffix and rename as download. In both the cached
     * and the fresh case, the viewer receives the lesson's own course id.
     */
    private void multiDownload(CourseLessonEntity entity) {
        String path = IsDownloadedUtil.getDownloadedMaterialUrl(entity.getCourseName(), entity.getCourseId(),
                entity.getVideoId(), entity.getVideoName(), "." + entity.getDocType());
        if (path != null) {
            if ("epub".equals(entity.getDocType())) {
                openEPUB(path);
            } else {
                showPdf(entity.getCourseId(), entity.getVideoId(), path);
            }
        } else {
            DialogMaker.showProgressDialog(mContext, "获取中...");
            //本地不存在文件打开下载
            String downloadName = entity.getVideoId() + "_" + entity.getVideoName() + "." + entity.getDocType();
            try {
                DownloadUtil.get().download(entity.getVideoUrl(), mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + entity.getCourseId() + "_" + entity.getCourseName() + "/Material", downloadName + "_downloading", new DownloadUtil.OnDownloadListener() {
                    /**
                     * 下载成功
                     */
                    @Override
                    public void onDownloadSuccess(File file) {
                        runOnUiThread(() -> {
                            DialogMaker.dismissProgressDialog();
                            FileDeleteUtil.renameFile(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                                            + "/" + entity.getCourseId() + "_" + entity.getCourseName() + "/Material/"
                                            + downloadName + "_downloading",
                                    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                                            + "/" + entity.getCourseId() + "_" + entity.getCourseName() + "/Material/"
                                            + downloadName);
                            Log.i("testWxx", "finishDownload");
                            String materialUrl = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
                                    + entity.getCourseId() + "_" + entity.getCourseName() + "/Material/" + downloadName;

                            if ("epub".equals(entity.getDocType())) {
                                openEPUB(materialUrl);
                            } else {
                                showPdf(entity.getCourseId(), entity.getVideoId(), materialUrl);
                            }
                        });
                    }

                    /**
                     * 下载进度
                     */
                    @Override
                    public void onDownloading(long totalBytes, long currentBytes, int progress) {
                    }

                    /**
                     * 下载失败
                     */
                    @Override
                    public void onDownloadFailed(Exception e) {
                        runOnUiThread(() -> {
                            DialogMaker.dismissProgressDialog();
                            ToastHelper.showToast(mContext, e.toString());
                        });
                    }
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    ToastHelper.showToast(mContext, e.toString());
                });
            }
        }
    }
}
