/*
 * Fills a course introduction page inside NewCourseGuideActivity for one of five product kinds.
 * The constructor that ran stores one model object and a type code. onCreateView binds views,
 * starts the question-list request and (except for type "20") a service-list request, parses
 * optional instructor JSON from the arguments, and then setView hands off to the filler for that
 * kind. The fillers set titles, prices, promotion tags, the description (a zoomable image or HTML
 * in the first WebView), a fixed instructions page in the second WebView, and the rating bars. A
 * Handler ticks a promotion countdown, EventBus events refresh or pause the question views, and
 * setSelectRoute lets the host replace content after creation.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseDescribeBean;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_detail.CompanionTeacherDetailActivity;
import com.galtelor.onlinecourse.course.adapter.CourseHandoutAdapter;
import com.galtelor.onlinecourse.course.adapter.CourseTeacherAdapter;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.CourseInfoBean;
import com.galtelor.onlinecourse.course.model.CourseServiceV1ListBean;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.CombCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.QuestionEntity;
import com.galtelor.onlinecourse.discover.TextViewHelper;
import com.galtelor.onlinecourse.material.bean.InsDetailBean;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_course.dialog.CourseServiceDialog;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.new_comment.TeacherV3Activity;
import com.galtelor.onlinecourse.new_comment.bean.CommentInfo;
import com.galtelor.onlinecourse.result.GetCourseServiceBean;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.view.DanMuView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import per.wsj.library.AndRatingBar;

/**
 *
 * 课程简介页面fragment
 */

public class GuideIntroduceFragment extends BaseFragment {
    /**
     * Shows the description as HTML when it is not an image URL; setCourseDescImg hides it in
     * favour of id_iv_img.
     */
    private WebView mWebView;
    /**
     * Always receives the shopping-instructions page, loaded by every filler except setCombView
     * and by setSelectRoute.
     */
    private WebView mWebView2;

    /**
     * Type code set by the constructor; it picks the filler in setView and is sent with courseId
     * to both the service and the question requests. The no-argument constructor leaves it "",
     * which matches no filler case.
     */
    private String courseType="";
    private String courseId = "";
    private String courseNameStr = "";

    /**
     * Holds the service names joined with "·"; it is written by getAdditionView, setMultiView and
     * setSelectRoute.
     */
    private TextView serviceDescribe;

    /**
     * ll_3question lists up to three questions as static rows; ll_newComment is the rating section
     * hidden by setCommentView.
     */
    private LinearLayout ll_3question,ll_newComment;
    private ConstraintLayout cl_ask1,cl_ask2,cl_ask3;
    private TextView tv_question1,tv_question2,tv_question3;
    private TextView tv_answer1,tv_answer2,tv_answer3;

    /**
     * Scrolling question view, used instead of the static rows when there are more than three
     * questions.
     */
    private DanMuView danMuView;
    private RelativeLayout rl_ask;
    private TextView tv_ask_title;
    private TextView tv_ask_default;

    private NestedScrollView scrollView;
    private  RelativeLayout upToTop;

    //teacher

    private RelativeLayout teacherRl;

    /**
     * Horizontal teacher list; a click opens the teacher page only when the clicked item is a
     * CourseInfoBean.TeacherInfoV1ListBean.
     */
    private CourseTeacherAdapter cAdapter;

    /**
     * Promotion tags: tag 1 is used for statuses "1", "2" and "3", and tag 2 only for the share
     * status "4".
     */
    private CardView cardView_tag_1,cardView_tag_2;

    private TextView tag_text_1,tag_text_2;

    /**
     * Only the model matching the constructor that ran is non-null; each filler reads only its own
     * model.
     */
    private CourseDescribeBean courseDescribeBean;

    private CommentInfo commentInfo;

    private TagTextView courseName;

    private ImageView teacher_icon;

    private TextView teacher_name_tv;

    private TextView mPrice;

    private TextView mOldPrice;

    private TextView mJoinNum;

    private TextView scoreCount;
    private TextView tvScore;

    /**
     * Each bar's progress is the percentage of ratings with that star count, computed by
     * calculateRatio.
     */
    private ProgressBar pbFive;
    private ProgressBar pbFour;
    private ProgressBar pbThree;
    private ProgressBar pbTwo;
    private ProgressBar pbOne;

    private AndRatingBar ratingBar;
    private RelativeLayout rl_service;
    /**
     * The dialog is cached together with the list it was built from, so showCourseServiceDialog
     * can reuse it.
     */
    private CourseServiceDialog serviceDialog;
    private List<CourseServiceV1ListBean> serviceDialogBeans;

    private TextView tv_introduce;
    private RecyclerView teacher_review;

    /**
     * Most recent service list. Click listeners read this field when clicked, not when set, so
     * whichever of getAdditionView, setMultiView or setSelectRoute assigned it last decides what
     * the dialog shows.
     */
    private List<CourseServiceV1ListBean> serviceV1ListBeans;
    private ConstraintLayout teacher_info_ll;
    private LinearLayout enter_third_LL;
    private TextView tv_detail;
    /**
     * Countdown digits for timed promotions, written by timeStampToDhms on each handler tick.
     */
    private TextView activity_type,endtime_txt_hour,endtime_txt_min,endtime_txt_second;

    /**
     * Countdown driver; all of its messages are removed in onDestroyView.
     */
    private MyHandler myHandler = new MyHandler(mContext);

    private CourseGuideBean courseGuideBean;
    private CombCourseRsp combCourse;
    private CollectionCourseBean collectionCourseBean;
    private MaterialListBean materialBean;
    /**
     * Parsed from the "INS_DETAIL" argument in onCreateView; when it is null the fillers hide the
     * teacher row.
     */
    private InsDetailBean insDetailBean;
    /**
     * Shows the description when it is an image URL, with scaling chosen in setCourseDescImg.
     */
    private SubsamplingScaleImageView id_iv_img;

    /**
     * Leaves every model null and courseType "", so setView fills nothing.
     */
    public GuideIntroduceFragment() {

    }

    /**
     * 专栏课
     * @param courseId 课程id
     * @param courseDescribeBean 课程实体
     * @param commentInfo 评论实体
     */
    public GuideIntroduceFragment(String courseId, CourseDescribeBean courseDescribeBean, CommentInfo commentInfo, String entryType) {
        // courseDescribeBean must be non-null, since its name is read in this constructor.
        this.courseDescribeBean = courseDescribeBean;
        this.commentInfo = commentInfo;
        this.courseId = courseId;
        this.entryType = entryType;
        // Type "12" makes setView call setColumnView.
        this.courseType = "12";
        this.courseNameStr = courseDescribeBean.getCourseName();
    }

    /**
     * 视频合集
     * @param courseId 课程id
     * @param collectionCourseBean 课程实体
     * @param commentInfo 评论实体
     */
    public GuideIntroduceFragment(String courseId, CollectionCourseBean collectionCourseBean, CommentInfo commentInfo, String entryType) {
        this.collectionCourseBean = collectionCourseBean;
        this.commentInfo = commentInfo;
        this.courseId = courseId;
        this.entryType = entryType;
        // Type "13" makes setView call setCollectionView.
        this.courseType = "13";
        this.courseNameStr = collectionCourseBean.getCourseName();
    }
    /**
     * 新版多组合课 20
     * @param courseId 课程id
     * @param courseGuideBean 课程实体
     * @param commentInfo 评论实体
     */
    public GuideIntroduceFragment(String courseId, CourseGuideBean courseGuideBean, CommentInfo commentInfo) {
        this.courseGuideBean = courseGuideBean;
        this.commentInfo = commentInfo;
        this.courseId = courseId;
        // Type "20" makes setView call setMultiView, and it also makes onCreateView skip
        // getAdditionView, because this kind takes its services from courseGuideBean.
        this.courseType = "20";
        this.courseNameStr = courseGuideBean.getCourseSubName();
    }
    /**
     * 新版组合课
     * @param courseId 课程id
     * @param combCourse 课程实体
     * @param commentInfo 评论实体
     */
    public GuideIntroduceFragment(String courseId, CombCourseRsp combCourse, CommentInfo commentInfo) {
        this.combCourse = combCourse;
        this.commentInfo = commentInfo;
        this.courseId = courseId;
        // Type code "40". It chooses setCombView.
        this.courseType = "40";
        this.courseNameStr = combCourse.getCourseName();
    }

    /**
     * 资料
     * @param courseId 课程id
     */
    public GuideIntroduceFragment(String courseId, MaterialListBean materialBean, CommentInfo commentInfo, String entryType) {
        this.materialBean = materialBean;
        this.commentInfo = commentInfo;
        this.courseId = courseId;
        this.entryType = entryType;
        // Type code "16". It chooses setMaterialView.
        this.courseType = "16";
        this.courseNameStr = materialBean.getMaterialName();
    }

    /**
     * Field initializers run before any constructor body, so the entryType values the constructors
     * assign are kept even though this declaration comes after them. The two constructors without
     * that parameter leave it "".
     */
    private boolean isVip = false;
    private String entryType = "";


    /**
     * Set only by setMaterialView, from materialBean; setEventView must not run while it is null.
     */
    private ActivityInfoBean activityInfoBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so each created view registers exactly once for
        // handEventBus.
        EventBus.getDefault().register(this);
        view = inflater.inflate(R.layout.fragment_guide_introduce, container, false);
        // Binds the views that every later step writes to, so it must run first.
        initView();
        // Starts the asynchronous question fetch; its callback fills the views bound here.
        initAskEveryone();
        if (!courseType.equals("20")){
            getAdditionView();
        }
        // getArguments() must be non-null. The instructor JSON is optional: when it is absent or
        // empty, insDetailBean stays null.
        String detailInfo = getArguments().getString("INS_DETAIL");
        if (!TextUtils.isEmpty(detailInfo)) {
            insDetailBean = new Gson().fromJson(detailInfo,InsDetailBean.class);
        }
        // Runs after insDetailBean is parsed because the fillers read it to decide whether to show
        // the teacher row.
        setView();
        if (getActivity() instanceof NewCourseGuideActivity){
            if (((NewCourseGuideActivity) getActivity()).viewPager != null){
                int position = getArguments().getInt("position");
            }
        }
        return view;
    }

    /**
     * Binds all non-question views and configures the two WebViews. The fillers and setSelectRoute
     * write to these fields without null checks.
     */
    private void initView() {
        rl_service = view.findViewById(R.id.rl_service);
        teacher_info_ll = view.findViewById(R.id.teacher_info_ll);
        teacher_icon = view.findViewById(R.id.teacher_icon);
        teacher_name_tv = view.findViewById(R.id.teacher_name_tv);
        enter_third_LL = view.findViewById(R.id.enter_third_LL);
        cardView_tag_1 = view.findViewById(R.id.cardView_tag_1);
        cardView_tag_2 = view.findViewById(R.id.cardView_tag_2);
        tag_text_1 = view.findViewById(R.id.tag_text_1);
        tag_text_2 = view.findViewById(R.id.tag_text_2);
        endtime_txt_hour = view.findViewById(R.id.endtime_txt_hour);
        endtime_txt_min = view.findViewById(R.id.endtime_txt_min);
        endtime_txt_second = view.findViewById(R.id.endtime_txt_second);
        activity_type =  view.findViewById(R.id.activity_type);
        scrollView = view.findViewById(R.id.scollerView);
        upToTop = view.findViewById(R.id.rl_uptotop);
        // mContext must be an Activity for this cast; the scroll is posted to the UI thread.
        upToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }
        });
        tv_detail =  view.findViewById(R.id.tv_detail);

        //teacher
        teacherRl = view.findViewById(R.id.Rl_teachers);

        courseName = view.findViewById(R.id.tv_course_name);
        mPrice = view.findViewById(R.id.course_price_tv);
        mOldPrice = view.findViewById(R.id.course_oldprice_tv);
        mJoinNum = view.findViewById(R.id.join_num_tv);
        serviceDescribe = view.findViewById(R.id.service_describe);

        cAdapter = new CourseTeacherAdapter(mContext);
        // Items of other types are ignored on click; a teacher opens TeacherV3Activity with its
        // member id.
        cAdapter.setListener(new CourseHandoutAdapter.onClickListener() {
            @Override
            public <T> void onClick(T bean) {
                if( bean instanceof CourseInfoBean.TeacherInfoV1ListBean){
                    CourseInfoBean.TeacherInfoV1ListBean teacher = (CourseInfoBean.TeacherInfoV1ListBean) bean;
                    TeacherV3Activity.start(mContext, teacher.getMemberId());
                }
            }
        });

        teacher_review = view.findViewById(R.id.teacher_review);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        teacher_review.setLayoutManager(linearLayoutManager);
        teacher_review.setAdapter(cAdapter);

        ll_newComment = view.findViewById(R.id.ll_newComment);

        scoreCount  = view.findViewById(R.id.score_count);
        tvScore  = view.findViewById(R.id.tv_score);
        pbFive = view.findViewById(R.id.pbfive);
        pbFour = view.findViewById(R.id.pbfour);
        pbThree = view.findViewById(R.id.pbthree);
        pbTwo = view.findViewById(R.id.pbtwo);
        pbOne = view.findViewById(R.id.pbone);
        ratingBar = view.findViewById(R.id.ratingbar);
        id_iv_img = view.findViewById(R.id.id_iv_img);

        tv_introduce = view.findViewById(R.id.tv_introduce);

        initWebView();
    }

    /**
     * Converts the end time to the milliseconds remaining and redraws the digits. An end time that
     * does not match "yyyy-MM-dd HH:mm:ss" is rethrown unchecked from inside the handler tick.
     */
    private void setTime(String endTime){
        long last;
        try {
            last = dateToStamp(endTime);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
        Date curDate = new Date(System.currentTimeMillis());
        long now = curDate.getTime();
        // last is already in seconds
        long remain = (last-now/1000)*1000;
        // MyHandler queues the next tick before calling setTime, so this removal cancels that
        // pending tick and ends the chain; the display stays at 00:00:00.
        if (remain <= 0) {
            remain = 0;
            myHandler.removeMessages(1);
        }
        timeStampToDhms(remain);

    }


    /**
     * Splits milliseconds into fields and writes them zero-padded to two digits, folding days into
     * the hour field. That field can exceed 24 and grows to three digits at 100 hours.
     */
    public String timeStampToDhms(long mss) {
        String format = "";
        long day = TimeUnit.MILLISECONDS.toDays(mss);
        // Example for 90,061,000 ms: toHours is 25 and a whole day is 24, so hours is 1. Minutes
        // are 1501 - 1500 = 1 and seconds are 90061 - 90060 = 1. totalhours is 24 + 1, so the
        // display reads 25:01:01.
        long hours = TimeUnit.MILLISECONDS.toHours(mss) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(mss));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(mss) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mss));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(mss) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mss));

        long totalhours = day*24+hours;

        endtime_txt_hour.setText(totalhours >=10 ? totalhours+"" : "0"+totalhours);
        endtime_txt_min.setText(minutes >=10 ? minutes+"" : "0"+minutes);
        endtime_txt_second.setText(seconds >=10 ? seconds+"" : "0"+seconds);

        return format;
    }

    /**
     * Parses with the device's default time zone and returns whole seconds since the epoch
     * (milliseconds / 1000). Text that does not match the pattern throws ParseException.
     */
    public static long dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long l = date.getTime() / 1000;
        res = String.valueOf(l);
        return l;
    }

    /**
     * Chooses the filler by the type code set in the constructor: "12", "13", "16", "20" and "40"
     * each have their own filler.
     */
    private void setView(){
        if (courseType == null){
            return;
        }
        switch (courseType){
            case "12":
                setColumnView();
                break;
            case "13":
                setCollectionView();
                break;
            case "16":
                setMaterialView();
                break;
            case "40":
                setCombView();
                break;

            case "20":
                setMultiView();
                break;

        }

    }


    /**
     * Gives both WebViews the same settings: JavaScript and DOM storage are on, pages fit the
     * width through wide viewport and overview mode, and pinch zoom works without on-screen
     * controls. ServiceWebViewClient blocks link navigation.
     */
    private void initWebView() {
        mWebView = view.findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(-1);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultTextEncodingName("UTF-8");
        mWebView.setWebViewClient(new ServiceWebViewClient());
        mWebView.setDrawingCacheEnabled(true);

        mWebView2 = view.findViewById(R.id.web_view2);
        WebSettings settings2 = mWebView2.getSettings();
        settings2.setLoadsImagesAutomatically(true);
        settings2.setMixedContentMode(-1);
        settings2.setAllowFileAccess(true);
        settings2.setJavaScriptEnabled(true);
        settings2.setJavaScriptCanOpenWindowsAutomatically(true);
        settings2.setSaveFormData(true);
        settings2.setDomStorageEnabled(true);
        settings2.setLoadsImagesAutomatically(true);
        settings2.setDatabaseEnabled(true);
        mWebView2.getSettings().setSupportZoom(true);
        mWebView2.getSettings().setBuiltInZoomControls(true);
        mWebView2.getSettings().setDisplayZoomControls(false);
        mWebView2.getSettings().setUseWideViewPort(true);
        mWebView2.getSettings().setLoadWithOverviewMode(true);
        mWebView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings2.setDefaultTextEncodingName("UTF-8");
        mWebView2.setWebViewClient(new ServiceWebViewClient());
        mWebView2.setDrawingCacheEnabled(true);
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 0.5 dp at
     * density 3.0 gives 1.5 + 0.5, so 2 px; 2 dp at density 2.75 gives 5.5 + 0.5, so 6 px.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Styles the price area by the promotion status string. Statuses other than "0" to "4" leave
     * every view as it was. It is called only from setMaterialView, after the plain price is set,
     * so statuses "1" to "3" overwrite that price with the discount price.
     */
    private void setEventView(){
        switch (activityInfoBean.getActivityStatus()){
            // No active promotion: the old price is shown, and the tags and countdown are hidden.
            case "0":
                mOldPrice.setVisibility(View.VISIBLE);
                activity_type.setVisibility(View.GONE);
                cardView_tag_1.setVisibility(View.GONE);
                cardView_tag_2.setVisibility(View.GONE);
                view.findViewById(R.id.ll_daojishi).setVisibility(View.GONE);
                break;
            case "1": // 秒杀;
                mOldPrice.setVisibility(View.GONE);
                // Flash sale: a red tag shows the remaining purchasable count.
                tag_text_1.setText("仅剩最后"+ activityInfoBean.getCanBuyCount() +"个");
                cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));
                tag_text_1.setTextColor(Color.parseColor("#FFFFFF"));
                cardView_tag_1.setVisibility(View.VISIBLE);
                cardView_tag_2.setVisibility(View.GONE);
                activity_type.setVisibility(View.VISIBLE);
                activity_type.setText("秒杀价");
                mPrice.setText(activityInfoBean.getDiscountPrice());
                view.findViewById(R.id.ll_daojishi).setVisibility(View.VISIBLE);
                if (activityInfoBean.getEndTime() !=null && activityInfoBean.getEndTime().length()>0){
                    // Message 0 carries the end time; MyHandler stores it and starts ticking one
                    // second later. An empty end time leaves the countdown row visible with no
                    // ticks.
                    Message message = new Message();
                    message.obj = activityInfoBean.getEndTime();
                    message.what = 0;
                    myHandler.sendMessage(message);
                }
                break;
            case "2": //限时
                mOldPrice.setVisibility(View.GONE);
                // Limited-time price: a tag shows the amount taken off, and the countdown starts
                // the same way as for the flash sale.
                tag_text_1.setText("直降"+activityInfoBean.getSubPrice()+"元");
                cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFFD299"));
                tag_text_1.setTextColor(Color.parseColor("#FF562600"));
                cardView_tag_1.setVisibility(View.VISIBLE);
                cardView_tag_2.setVisibility(View.GONE);
                activity_type.setVisibility(View.VISIBLE);
                activity_type.setText("限时价");
                mPrice.setText(activityInfoBean.getDiscountPrice());
                view.findViewById(R.id.ll_daojishi).setVisibility(View.VISIBLE);

                if (activityInfoBean.getEndTime() !=null && activityInfoBean.getEndTime().length()>0){
                    Message message = new Message();
                    message.obj = activityInfoBean.getEndTime();
                    message.what = 0;
                    myHandler.sendMessage(message);
                }
                break;
            case "3": //自减
                mOldPrice.setVisibility(View.GONE);
                mPrice.setText(activityInfoBean.getDiscountPrice());
                activity_type.setVisibility(View.GONE);
                // Outlined tag with no fill: a 0.5 dp stroke and 2 dp corners drawn on the text.
                // The card's fill is made transparent and its radius 0, so only this outline
                // shows.
                GradientDrawable gd = new GradientDrawable();//创建drawable
                gd.setColor(Color.parseColor("#00000000"));
                gd.setStroke(dip2px(mContext, 0.5f), Color.parseColor("#FFFF6565"));
                gd.setCornerRadius(dip2px(mContext, 2));
                gd.setShape(GradientDrawable.RECTANGLE);
                tag_text_1.setBackground(gd);
                tag_text_1.setText("已减"+activityInfoBean.getSubPrice()+"元");
                cardView_tag_1.setCardBackgroundColor(Color.parseColor("#00000000"));
                cardView_tag_1.setRadius(0);
                tag_text_1.setTextColor(Color.parseColor("#FFFF6565"));
                cardView_tag_1.setVisibility(View.VISIBLE);
                cardView_tag_2.setVisibility(View.GONE);
                view.findViewById(R.id.ll_daojishi).setVisibility(View.GONE);
                break;
            case "4": //分享
                // Share discount: only tag 2 is shown, with the amount taken off.
                mOldPrice.setVisibility(View.GONE);
                cardView_tag_1.setVisibility(View.GONE);
                tag_text_2.setText("分享立减"+activityInfoBean.getSubPrice()+"元");
                cardView_tag_2.setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_daojishi).setVisibility(View.GONE);
                activity_type.setVisibility(View.GONE);
                view.findViewById(R.id.ll_daojishi).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Combination courses show only the detail text. There is no teacher row, description view,
     * instructions page or rating section here; the services come from getAdditionView.
     */
    private void setCombView() {
        teacher_info_ll.setVisibility(View.GONE);
        if (StringUtils.isEmpty(combCourse.getCourseDetailInfo())){
            tv_introduce.setVisibility(View.GONE);
        }else {
            tv_introduce.setVisibility(View.VISIBLE);
            tv_introduce.setText(combCourse.getCourseDetailInfo());
        }
    }

    /**
     * Column courses: teacher row, subtitle, description, instructions page, then ratings.
     */
    private void setColumnView() {

        if (insDetailBean != null) {
            teacher_info_ll.setVisibility(View.VISIBLE);
            Glide.with(mContext).asBitmap().load(insDetailBean.getImageUrl())
                    .circleCrop().into(teacher_icon);
            teacher_name_tv.setText(insDetailBean.getNickName());

            // Opens the teacher page with the user id, but only when the organisation id is
            // non-empty; otherwise the click does nothing.
            teacher_info_ll.setOnClickListener(v -> {
                if (StringUtils.isNotEmpty(insDetailBean.getOrgId())) {
                    CompanionTeacherDetailActivity.startTeacher(mContext, insDetailBean.getUserId());
                }
            });

        } else {
            teacher_info_ll.setVisibility(View.GONE);
        }


        if (StringUtils.isEmpty(courseDescribeBean.getCourseSubName())){
            tv_introduce.setVisibility(View.GONE);
        }else {
            tv_introduce.setVisibility(View.VISIBLE);
            tv_introduce.setText(courseDescribeBean.getCourseSubName());
        }

        // A null or empty description leaves both the image view and the WebView at their layout
        // defaults.
        if (courseDescribeBean.getCourseDesc() != null && !courseDescribeBean.getCourseDesc().equals("")){
            if (FileUtil.isImageUrl(courseDescribeBean.getCourseDesc())) {
                setCourseDescImg(courseDescribeBean.getCourseDesc());
            } else {
                mWebView.setVisibility(View.VISIBLE);
                // Forces every image to the page width, e.g. <img src=a> becomes <img
                // style="width:100%" src=a>. Only the lowercase "<img" prefix is matched.
                String newContent = courseDescribeBean.getCourseDesc().replace("<img",
                        "<img style=\"width:100%\"");
                // The HTML is loaded as is with UTF-8, not read as a URL-encoded data URL.
                mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
            }
        }
        String url = NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL;
        mWebView2.loadUrl(url);
        setCommentView();
    }

    /**
     * Same steps as setColumnView, except the description comes from getCourseSubImage, which may
     * hold either an image URL or HTML.
     */
    private void setCollectionView() {
        if (insDetailBean != null) {
            teacher_info_ll.setVisibility(View.VISIBLE);
            Glide.with(mContext).asBitmap().load(insDetailBean.getImageUrl())
                    .circleCrop().into(teacher_icon);
            teacher_name_tv.setText(insDetailBean.getNickName());


            teacher_info_ll.setOnClickListener(v -> {
                if (StringUtils.isNotEmpty(insDetailBean.getOrgId())) {
                    CompanionTeacherDetailActivity.startTeacher(mContext, insDetailBean.getUserId());
                }
            });
        } else {
            teacher_info_ll.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(collectionCourseBean.getCourseSubName())){
            tv_introduce.setVisibility(View.GONE);
        }else {
            tv_introduce.setVisibility(View.VISIBLE);
            tv_introduce.setText(collectionCourseBean.getCourseSubName());
        }

        // An image URL goes to the zoomable image view; any other non-empty text is rendered as
        // HTML.
        if (collectionCourseBean.getCourseSubImage() != null && !collectionCourseBean.getCourseSubImage().equals("")){
            if (FileUtil.isImageUrl(collectionCourseBean.getCourseSubImage())) {
                setCourseDescImg(collectionCourseBean.getCourseSubImage());
            } else {
                mWebView.setVisibility(View.VISIBLE);
                String newContent = collectionCourseBean.getCourseSubImage().replace("<img",
                        "<img style=\"width:100%\"");
                mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
            }
        }
        String url = NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL;
        mWebView2.loadUrl(url);
        setCommentView();
    }

    /**
     * Materials have their own price, promotion, title and buy-count handling before the shared
     * description, instructions and rating steps.
     */
    private void setMaterialView(){
        // Entry type "1" shows the item's point cost in orange with a points suffix instead of the
        // money price.
        if (this.entryType != null && this.entryType.equals("1")){
            mPrice.setTextColor(Color.parseColor("#E37B32"));
            mPrice.setText(materialBean.getPoint()+"积分");
        }else{
            mPrice.setText(materialBean.getPrice());
        }
        if (materialBean.getActivityInfo() != null){
            this.activityInfoBean = materialBean.getActivityInfo();
        }

        tv_detail.setText("资料详情");

        // The old price is compared as text, so only the exact string "0.00" hides it; for
        // example, "0" would still show as "￥0".
        if (materialBean.getOldPrice() != null && !"0.00".equals(materialBean.getOldPrice())){
            mOldPrice.setVisibility(View.VISIBLE);
            mOldPrice.setText("￥"+materialBean.getOldPrice());
            // ORing in the strike-through flag keeps the paint flags already set on the view.
            mOldPrice.setPaintFlags(mOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            mOldPrice.setVisibility(View.GONE);
        }
        // Runs after the old-price step so the promotion cases can hide the old price again.
        if (this.activityInfoBean != null && this.activityInfoBean.getActivityStatus() != null){
            setEventView();
        }
        // With an update image, the title is set only after DownloadImageTask finishes, with the
        // image on its left; without one, the plain name is set at once.
        if (materialBean.getUpdateImage()!= null && materialBean.getUpdateImage().length()>0){
            new DownloadImageTask().execute(materialBean.getUpdateImage());
        }else{
            courseName.setText(materialBean.getMaterialName());
        }

        mJoinNum.setText(materialBean.getBuyCount() +"人学习");

        if (!TextUtils.isEmpty(materialBean.getMaterialDesc())){
            if (FileUtil.isImageUrl(materialBean.getMaterialDesc())) {
                setCourseDescImg(materialBean.getMaterialDesc());
            } else {
                mWebView.setVisibility(View.VISIBLE);
                String newContent = materialBean.getMaterialDesc().replace("<img", "<img style=\"width:100%\"");
                mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
            }
        }
        String url = NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL;
        mWebView2.loadUrl(url);
        setCommentView();
    }

    /**
     * Shows an image URL description in the zoomable view instead of the WebView. Glide downloads
     * the file first so its size can be read before scaling is chosen.
     */
    private void setCourseDescImg(String url){
        mWebView.setVisibility(View.GONE);
        id_iv_img.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes bounds only: this fills outWidth and outHeight without loading any
                // pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                options.inJustDecodeBounds = false;

                WindowManager windowManager = ContextCompat.getSystemService(mContext, WindowManager.class);
                int windowWidth = windowManager.getDefaultDisplay().getWidth();
                int windowHeight = windowManager.getDefaultDisplay().getHeight();

                // height/width is integer division. For example, 1000x3200 gives 3, so that image
                // takes the long-image branch if it is also at least one screen high, while
                // 1000x2999 gives 2 and takes this branch.
                if (height < windowHeight || (height/width < 3) ){
                    id_iv_img.setMinimumScaleType(3);
                    id_iv_img.setImage(ImageSource.uri(Uri.fromFile(resource)));
                    id_iv_img.setDoubleTapZoomStyle(3);
                }else{
                    // long image: at least one screen high and three times as high as wide
                    id_iv_img.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // Opens the long image at scale 0.5 with the source point (0,0) as the initial
                    // centre and orientation 0.
                    id_iv_img.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0.5F, new PointF(0, 0), 0));
                }


            }
        });


    }

    /**
     * Fetches the update image off the main thread and sets the title with the image on its left
     * in onPostExecute. A failed fetch passes a null drawable through unchanged.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        @Override
        protected Drawable doInBackground(String... strings) {
            return loadImageFromNetwork(strings[0]);
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            // 下载完成后，更新TextView
            courseName.setText(TextViewHelper.setLeftImage(mContext, materialBean.getMaterialName(), drawable));
        }
    }

    /**
     * Builds a Drawable straight from the URL stream. A malformed URL is also an IOException, so
     * any failure is logged and gives null.
     */
    private Drawable loadImageFromNetwork(String urlString) {
        Drawable drawable = null;
        try {
            URL url = new URL(urlString);
            drawable = Drawable.createFromStream(url.openStream(), "image.jpg");
        } catch (IOException e) {
            android.util.Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            android.util.Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;
    }
    /**
     * The new multi-combination course: teacher row, description, instructions page, teacher list,
     * services from the bean, subtitle, then ratings.
     */
    private void setMultiView(){
        if (insDetailBean != null) {
            teacher_info_ll.setVisibility(View.VISIBLE);
            Glide.with(mContext).asBitmap().load(insDetailBean.getImageUrl())
                    .circleCrop().into(teacher_icon);
            teacher_name_tv.setText(insDetailBean.getNickName());

            teacher_info_ll.setOnClickListener(v -> {
                if (StringUtils.isNotEmpty(insDetailBean.getOrgId())) {
                    CompanionTeacherDetailActivity.startTeacher(mContext, insDetailBean.getUserId());
                }
            });
        } else {
            teacher_info_ll.setVisibility(View.GONE);
        }
        if (courseGuideBean.getProductDesc() != null && !courseGuideBean.getProductDesc().equals("")){
            if (FileUtil.isImageUrl(courseGuideBean.getProductDesc())) {
                setCourseDescImg(courseGuideBean.getProductDesc());
            } else {
                mWebView.setVisibility(View.VISIBLE);
                String newContent = courseGuideBean.getProductDesc().replace("<img",
                        "<img style=\"width:100%\"");
                mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
            }
        }
        String url = NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL;
        mWebView2.loadUrl(url);

        // A null or empty teacher list hides the whole teacher block.
        if (courseGuideBean.getTeacherList() != null && courseGuideBean.getTeacherList().size()>0){
            teacherRl.setVisibility(View.VISIBLE);
            cAdapter.setData(courseGuideBean.getTeacherList());
        }else{
            teacherRl.setVisibility(View.GONE);
        }

        serviceV1ListBeans = courseGuideBean.getCourseServiceV1List();
        if (serviceV1ListBeans!=null && serviceV1ListBeans.size()>0){
            String content = "";
            for (CourseServiceV1ListBean item: serviceV1ListBeans
            ) {
                // Each name gets a trailing "·" and the last one is cut off: ["A","B"] gives
                // "A·B·" and then "A·B". A single empty name gives "·" and then "", which hides
                // the row.
                content = content+item.getServiceName()+"·";
            }
            if (content.length()>0){
                content = content.substring(0,content.length()-1);
            }
            serviceDescribe.setText(content);
            if (content.length()>0){
                rl_service.setVisibility(View.VISIBLE);
                // The listener reads serviceV1ListBeans at click time, so a later setSelectRoute
                // changes what this click shows.
                rl_service.setOnClickListener(v -> showCourseServiceDialog(serviceV1ListBeans));
            }else{
                rl_service.setVisibility(View.GONE);
            }
        }else{
            rl_service.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(courseGuideBean.getCourseSubName())){
            tv_introduce.setVisibility(View.GONE);
        }else {
            tv_introduce.setVisibility(View.VISIBLE);
            tv_introduce.setText(courseGuideBean.getCourseSubName());
        }
        setCommentView();

    }

    /**
     * Fills the rating section from commentInfo. A null commentInfo or a total of 0 hides the
     * section. A total that cannot be parsed is ignored, leaving the visibility unchanged.
     */
    private void setCommentView(){
        if(commentInfo == null){
            ll_newComment.setVisibility(View.GONE);
        }else {
            try{
                if (Integer.parseInt(commentInfo.getAllCount()) == 0){
                    ll_newComment.setVisibility(View.GONE);
                }
            }catch(Exception e){
            }
            try{
                // These texts are set even when the section was just hidden. If the average cannot
                // be parsed, the error is logged and the rating bar keeps its value, while the
                // texts already set stay.
                scoreCount.setText(commentInfo.getAllCount()+"个评分");
                tvScore.setText(commentInfo.getAvgScore());
                float score = Float.parseFloat(commentInfo.getAvgScore()); 
                ratingBar.setRating(score);
            }catch (Exception e){
                Log.i("Testwxx",e.toString());
            }
            // Score labels other than "1" to "5" are skipped, and bars whose score is missing from
            // the list keep their previous progress.
            if (commentInfo.getScoreList() != null && commentInfo.getScoreList().size() > 0){
                for (CommentInfo.scoreList item : commentInfo.getScoreList()
                     ) {
                    int temp = calculateRatio(item.getCount(),commentInfo.getAllCount());
                    switch (item.getScore()){
                        case "1":
                            pbOne.setProgress(temp);
                            break;
                        case "2":
                            pbTwo.setProgress(temp);
                            break;
                        case "3":
                            pbThree.setProgress(temp);
                            break;
                        case "4":
                            pbFour.setProgress(temp);
                            break;
                        case "5":
                            pbFive.setProgress(temp);
                            break;
                    }

                }
            }
        }
    }

    /**
     * Returns a/b as a truncated percentage. For example, 1 of 3 gives 33.33, which becomes 33,
     * and 2 of 3 gives 66. Text that cannot be parsed gives 0. Float division by "0" does not
     * throw: Infinity casts to Integer.MAX_VALUE and 0/0 casts to 0.
     */
    private int calculateRatio(String a,String b){
        int temp = 0;
        try{
            temp = (int) ((Float.parseFloat(a) / Float.parseFloat(b))*100);
        } catch (Exception e){
        }
        return temp;
    }

    /**
     * Requests the service list for this type and id on a new thread and handles the reply on the
     * main thread. It is the only source of services for types 12, 13, 16 and 40. Errors are
     * ignored, so the service row keeps its layout default.
     */
    private  void getAdditionView(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCourseService(this.courseType,this.courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseServiceBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, which matches the one reply expected from this
                        // request.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseServiceBean> result) {
                        if (result.isSuccess()){
                            // A successful result must carry non-null data. Overwriting the shared
                            // list here also changes what any service-row click already wired will
                            // show.
                            serviceV1ListBeans = result.getData().getCourseServiceList();
                            if (serviceV1ListBeans != null && serviceV1ListBeans.size() > 0){
                                String temp = "";
                                for (CourseServiceV1ListBean item: serviceV1ListBeans
                                ) {
                                    temp = temp+item.getServiceName()+"·";
                                }
                                if (temp.length()>0){
                                    temp = temp.substring(0,temp.length()-1);
                                }
                                serviceDescribe.setText(temp);
                                if (temp.length()>0){
                                    rl_service.setVisibility(View.VISIBLE);
                                    rl_service.setOnClickListener(v -> {
                                        showCourseServiceDialog(serviceV1ListBeans);
                                    });
                                }else{
                                    rl_service.setVisibility(View.GONE);
                                }
                            }else{
                                rl_service.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Lets the host activity swap in the selected route's description, teachers and services. The
     * view must already be created. Unlike the fillers, this does not check for an image URL: any
     * non-null description, even "", is loaded as HTML.
     */
    public void setSelectRoute(RouteInfoList data){
        if (data.getProductDesc() != null){
            String newContent = data.getProductDesc().replace("<img", "<img style=\"width:100%\"");
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
        }
        String url = NetFunctionIdUtil.SHOPPING_INSTRUCTIONS_URL;
        mWebView2.loadUrl(url);

        if (data.getTeacherList() != null && data.getTeacherList().size()>0){
            teacherRl.setVisibility(View.VISIBLE);
            cAdapter.setData(data.getTeacherList());
        }else{
            teacherRl.setVisibility(View.GONE);
        }

        // Replaces the shared list, so the service dialog now opens with this route's services.
        serviceV1ListBeans = data.getCourseServiceV1List();
        if (serviceV1ListBeans!=null && serviceV1ListBeans.size()>0){
            String content = "";
            for (CourseServiceV1ListBean item: serviceV1ListBeans
            ) {
                content = content+item.getServiceName()+"·";
            }

            if (content.length()>0){
                content = content.substring(0,content.length()-1);
            }
            serviceDescribe.setText(content);
            if (content.length()>0){
                rl_service.setVisibility(View.VISIBLE);
                // Opens the dialog with the list from the selected route.
                rl_service.setOnClickListener(v -> showCourseServiceDialog(serviceV1ListBeans));
            }else{
                rl_service.setVisibility(View.GONE);
            }
        }else{
            rl_service.setVisibility(View.GONE);
        }
    }

    private void showCourseServiceDialog(List<CourseServiceV1ListBean> contentBeans) {
        // The dialog is rebuilt when a different list is given. Otherwise later calls show that
        // same dialog.
        if (serviceDialog == null || serviceDialogBeans != contentBeans) {
            // Different means a different list object: a new list with equal contents still builds
            // a new dialog.
            serviceDialog = new CourseServiceDialog(getContext(), contentBeans);
            serviceDialogBeans = contentBeans;
        }
        serviceDialog.show();
    }

    /**
     * Binds the question section. Its clicks cast the host to NewCourseGuideActivity, and
     * requireActivity throws if the fragment is no longer attached. The first fetch starts at the
     * end.
     */
    private void initAskEveryone() {
        danMuView = view.findViewById(R.id.dan_mu_view);
        danMuView.setOnItemClickListener(questionId -> ((NewCourseGuideActivity)requireActivity()).startQuestionDetail(questionId));
        rl_ask = view.findViewById(R.id.rl_ask);
        rl_ask.setOnClickListener(v -> ((NewCourseGuideActivity)requireActivity()).showAskEveryDialog());
        tv_ask_title = view.findViewById(R.id.tv_ask_title);
        tv_ask_default = view.findViewById(R.id.tv_ask_default);
        ll_3question = view.findViewById(R.id.ll_3question);
        cl_ask1 = view.findViewById(R.id.cl_ask1);
        cl_ask2 = view.findViewById(R.id.cl_ask2);
        cl_ask3 = view.findViewById(R.id.cl_ask3);
        tv_question1 = view.findViewById(R.id.tv_question1);
        tv_question2 = view.findViewById(R.id.tv_question2);
        tv_question3 = view.findViewById(R.id.tv_question3);
        tv_answer1 = view.findViewById(R.id.tv_answer1);
        tv_answer2 = view.findViewById(R.id.tv_answer2);
        tv_answer3 = view.findViewById(R.id.tv_answer3);
        initAskEveryoneData();
    }

    /**
     * Fetches questions for this course id and type. Failures are ignored. The call runs again
     * whenever a refresh event arrives.
     */
    public void initAskEveryoneData() {
        new CoursePresenter()
            .getQuestionList(courseId,courseType, new DataRequestCallBack<List<QuestionEntity>>() {
                @Override
                public void onSuccessful(List<QuestionEntity> data) {
                    if (data != null && !data.isEmpty()){
                        // More than three questions go into the scrolling view in two rows; one to
                        // three use the static rows.
                        if (data.size() > 3){
                            danMuView.setVisibility(View.VISIBLE);
                            ll_3question.setVisibility(View.GONE);
                            danMuView.setRow(2);
                            danMuView.setModels(data , false);
                            danMuView.startPlay();
                        }else{
                            danMuView.setVisibility(View.GONE);
                            ll_3question.setVisibility(View.VISIBLE);
                            // Rows 2 and 3 are hidden first and shown again by size. For example,
                            // two questions leave rows 1 and 2 visible and row 3 hidden.
                            cl_ask1.setVisibility(View.VISIBLE);
                            cl_ask2.setVisibility(View.GONE);
                            cl_ask3.setVisibility(View.GONE);
                            tv_question1.setText(data.get(0).questionContent);
                            tv_answer1.setText(String.format("%d个回答",data.get(0).getAnswererNum()));
                            // Each click listener keeps its list and index, opening that
                            // question's detail.
                            cl_ask1.setOnClickListener(v -> {
                                ((NewCourseGuideActivity)requireActivity()).startQuestionDetail(data.get(0).getQuestionId());
                            });
                            if (data.size() > 1){
                                cl_ask2.setVisibility(View.VISIBLE);
                                tv_question2.setText(data.get(1).questionContent);
                                tv_answer2.setText(String.format("%d个回答",data.get(1).getAnswererNum()));
                                cl_ask2.setOnClickListener(v -> {
                                    ((NewCourseGuideActivity)requireActivity()).startQuestionDetail(data.get(1).getQuestionId());
                                });

                            }
                            if (data.size() > 2){
                                cl_ask3.setVisibility(View.VISIBLE);
                                tv_question3.setText(data.get(2).questionContent);
                                tv_answer3.setText(String.format("%d个回答",data.get(2).getAnswererNum()));
                                cl_ask3.setOnClickListener(v -> {
                                    ((NewCourseGuideActivity)requireActivity()).startQuestionDetail(data.get(2).getQuestionId());
                                });

                            }
                        }
                        // The title shows the total count, e.g. five questions show 问大家（5）, even
                        // though only some are listed.
                        tv_ask_title.setText(String.format("问大家（%d）",data.size()));
                        tv_ask_default.setText("");
                    } else {
                        // A null or empty list shows a zero count and a prompt to ask the first
                        // question.
                        danMuView.setVisibility(View.GONE);
                        tv_ask_title.setText("问大家（0）");
                        tv_ask_default.setText("暂无提问，去问一下");
                        ll_3question.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(String info) {
                }
            });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every message stops the countdown chain, so no later tick writes to views that
        // are gone.
        myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. TYPE_REFRESH_ASK fetches the questions again;
     * TYPE_UPDATE_DANMU_VIEW stops the scrolling view on "1" and restarts it on "2". Any other
     * message is ignored.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void handEventBus(MessageEvent messageEvent) {
        if (messageEvent.getEventType() == MessageEvent.TYPE_REFRESH_ASK) {
            initAskEveryoneData();
        }else if (messageEvent.getEventType() == MessageEvent.TYPE_UPDATE_DANMU_VIEW){
            if ("1".equals(messageEvent.getMessage())){
                if (danMuView != null) {
                    danMuView.stopPlay();
                }
            } else if ("2".equals(messageEvent.getMessage())){
                if (danMuView != null) {
                    danMuView.startPlay();
                }
            }
        }
    }

    /**
     * Returning true for every request cancels link navigation inside both WebViews. Content
     * loaded by the app through loadUrl or loadDataWithBaseURL does not go through this method.
     */
    private static class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }

    /**
     * Drives the once-per-second countdown. Message 0 stores the end time and schedules the first
     * tick. Each message 1 redraws the countdown and queues the next tick one second later, so a
     * single message 0 starts a chain that repeats until the end time is reached. The
     * handler is created on the thread that builds the fragment, and ticks touch views, so that
     * must be the main thread.
     */
    class MyHandler extends Handler {
        /**
         * End time from the last message 0, reused by every tick.
         */
        private String endTime;
        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message of either kind also dismisses DialogMaker's progress dialog.
            DialogMaker.dismissProgressDialog();
            switch (msg.what) {
                case 0:
                    endTime = (String) msg.obj;
                    // Goes through the outer myHandler field, which is this same instance.
                    myHandler.sendEmptyMessageDelayed(1,1000);
                    break;
                case 1:
                    // Queued before setTime so that setTime's removeMessages(1) can cancel it once
                    // the time runs out.
                    myHandler.sendEmptyMessageDelayed(1,1000);
                    setTime(endTime);
                    break;
            }
        }
    }
}
