/*
 * Runs the daily sign screen. On creation it starts three independent requests: the poster data,
 * the task list and the month calendar. Each request runs on a new thread, and its result is
 * delivered on the main thread, where it fills views. The poster response is kept in String
 * fields. A share overlay reads those fields, and it opens from the top share icon or from the
 * task adapter's callback. Each share button turns mLlShare into a bitmap and sends it out. The
 * share is then reported to the server, and a successful report triggers a new fetch of the task
 * list.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DailySignTaskAdapter;
import com.galtelor.onlinecourse.beans.DailySignCalendarBean;
import com.galtelor.onlinecourse.beans.DailySignPosterBean;
import com.galtelor.onlinecourse.beans.DailySignTaskBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.TimeUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.DailySignDayView;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 日签海报
 */
public class DailySignPosterActivity extends BaseActivity {

    private ImageView mIvBack;
    private ImageView mIvShare;
    private TextView mTvJifenLizhi;
    private LinearLayout mLlJifenRili;
    private TextView mTvJifenTime;
    private ImageView mIvJifenBg;
    private MonthPager monthPager;
    private TextView mTvHaibaoLingqu;
    private TextView mTvVideoLingqu;
    private TextView mTvTuijianLingqu;
    private TextView mTvPinglunLingqu;
    private TextView mTvXuexiLingqu;
    private TextView mTvDay;
    private TextView mTvYearMonth;
    private RecyclerView recyclerView;
    private DailySignTaskAdapter adapter;
    private ImageView mIvFinish;
    private ImageView mIvBg;
    private RelativeLayout mRlPop;
    private LinearLayout mShareLink;
    private LinearLayout mShareWeixin;
    private LinearLayout mShareWeixinquan;
    private LinearLayout mShareQQ;
    /**
     * These strings are written only by getDailySignPoster's success path and read by
     * showDailySignDialog. Until that response arrives they hold null.
     */
    private String content;
    private String shareYear;
    private String shareMonth;
    private String shareDay;
    private String codeUrl;
    private String studyDaysCount;
    private String studyHour;
    private String continueStudyDays;
    private String origin;
    private String memberName;
    private String imageUrl;
    private String continueSignDays;
    /**
     * These views belong to the share overlay (mRlPop). showDailySignDialog fills them from the
     * poster fields above.
     */
    private TextView mTvShareDay;
    private TextView mTvShareMonthYear;
    private TextView mTvStudyTime;
    private TextView mTvSignTime;
    private TextView mTvMingyan;
    private TextView mTvMingren;
    private TextView mTvAuthor;
    private ImageView mIvQcode;
    private TextView mTvStudyShi;
    /**
     * Container that is captured as a Bitmap for every share button, so whatever it shows at click
     * time is what gets shared.
     */
    private LinearLayout mLlShare;
    private LinearLayout mLlTime;

    /**
     * Launches the screen with a bare intent. Nothing here reads extras, so callers pass no
     * arguments.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DailySignPosterActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order of steps matters. initView must find every view first, because the network
     * callbacks started by initData and the listeners set by initListener write into those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_sign_poster);

        // Gives the status bar a transparent colour with dark text, and turns on ImmersionBar's
        // keyboard handling for this window.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent)).init();

        initView();
        initData();
        initListener();
    }

    private void initView() {
        mIvJifenBg = (ImageView) findViewById(R.id.iv_jifen_bg);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mTvJifenLizhi = (TextView) findViewById(R.id.tv_jifen_lizhi);
        mLlJifenRili = (LinearLayout) findViewById(R.id.ll_jifen_rili);
        mTvJifenTime = (TextView) findViewById(R.id.tv_jifen_time);
        monthPager = (MonthPager) findViewById(R.id.calendar_view);
        mTvHaibaoLingqu = (TextView) findViewById(R.id.tv_haibao_lingqu);
        mTvVideoLingqu = (TextView) findViewById(R.id.tv_video_lingqu);
        mTvTuijianLingqu = (TextView) findViewById(R.id.tv_tuijian_lingqu);
        mTvPinglunLingqu = (TextView) findViewById(R.id.tv_pinglun_lingqu);
        mTvXuexiLingqu = (TextView) findViewById(R.id.tv_xuexi_lingqu);
        mTvDay = (TextView) findViewById(R.id.tv_day);
        mTvYearMonth = (TextView) findViewById(R.id.tv_year_month);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mIvBg = (ImageView) findViewById(R.id.iv_bg);
        mLlTime = (LinearLayout) findViewById(R.id.ll_time);
        mLlShare = (LinearLayout) findViewById(R.id.ll_share);
        mShareLink = (LinearLayout) findViewById(R.id.share_link);
        mShareWeixin = (LinearLayout) findViewById(R.id.share_weixin);
        mShareWeixinquan = (LinearLayout) findViewById(R.id.share_weixinquan);
        mShareQQ = (LinearLayout) findViewById(R.id.share_qq);
        mTvShareDay = (TextView) findViewById(R.id.tv_share_day);
        mTvShareMonthYear = (TextView) findViewById(R.id.tv_share_month_year);
        mTvStudyTime = (TextView) findViewById(R.id.tv_study_time);
        mTvSignTime = (TextView) findViewById(R.id.tv_sign_time);
        mTvMingyan = (TextView) findViewById(R.id.tv_mingyan);
        mTvMingren = (TextView) findViewById(R.id.tv_mingren);
        mTvAuthor = (TextView) findViewById(R.id.tv_author);
        mTvStudyShi = (TextView) findViewById(R.id.tv_study_shi);
        mIvQcode = (ImageView) findViewById(R.id.iv_qcode);
        mRlPop = (RelativeLayout) findViewById(R.id.rl_pop);

        //时间
        String nowTime = TimeUtil.getNowTime();
        // The time is set once at creation from TimeUtil's format and is not refreshed while the
        // screen stays open.
        mTvJifenTime.setText(nowTime);

    }

    /**
     * The three requests do not wait for each other, and their responses may arrive in any order.
     * Only the share overlay depends on one of them, the poster.
     */
    private void initData() {
        //获取日签海报
        getDailySignPoster();
        //获取日签任务
        getDailySignTask();

        //获取日签日历
        getDailySignCalendar();
    }

    /**
     * Fetches the sign-in record and builds the month calendar from its signMonth list. The
     * calendar is built only when the call succeeds and both data levels are non-null. Otherwise
     * monthPager keeps no adapter.
     */
    private void getDailySignCalendar() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInterfaceGetSignInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DailySignCalendarBean>>() {


                    // Asks the Reactive Streams source for one item, so onNext runs at most once
                    // for this single response.
                    @Override
                    public void onSubscribe(Subscription s) {
                        /*背压支持*/
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DailySignCalendarBean> result) {
                        // Hides the NIM UI kit progress dialog if one is showing, whether or not
                        // the result succeeded.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            DailySignCalendarBean data = result.getData();
                            if (data != null) {
                                DailySignCalendarBean.DataBean datas = data.getData();
                                if (datas != null) {
                                    List<DailySignCalendarBean.DataBean.SignMonthBean> signMonth = datas.getSignMonth();
                                    initMonthPager(signMonth);
                                }

                            }
                        }
                    }

                    // A failure leaves the screen as it was, with no message.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 初始化月视图
     */
    private void initMonthPager(List<DailySignCalendarBean.DataBean.SignMonthBean> datas) {
        // The day view gets the raw signMonth list, which may be null if the server left it out,
        // and uses it to draw each day cell.
        DailySignDayView dailySignDayView = new DailySignDayView(mContext, R.layout.custom_day_daily_sign, datas);
        // Both date callbacks are empty, so tapping a day or moving to another month changes
        // nothing on this screen.
        CalendarViewAdapter calendarAdapter = new CalendarViewAdapter(mContext, new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
            }

            @Override
            public void onSelectOtherMonth(int month) {
            }
        }, CalendarAttr.WeekArrayType.Sunday, dailySignDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
            }
        });
        monthPager.setAdapter(calendarAdapter);
        // Jumps to the page for the current month and then locks swiping, so the user sees only
        // this month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setScrollable(false);

        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by distance from the centre. At position 0 the alpha is 1. At ±0.5,
                // deltaAlpha is 0.5 and the alpha is sqrt(0.5) ≈ 0.71. At ±1 it is 0. The square
                // root keeps a half-visible page brighter than a linear fade would.
                float deltaAlpha = 1 - Math.abs(position);
                page.setAlpha((float) Math.sqrt(deltaAlpha));
            }
        });
    }

    /**
     * 获取日签的任务
     */
    private void getDailySignTask() {
        // Loads the task list into recyclerView. It runs on start and again after each successful
        // share report, so claimed states refresh.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetNormalTaskInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DailySignTaskBean>>() {


                    @Override
                    public void onSubscribe(Subscription s) {
                        /*背压支持*/
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DailySignTaskBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            DailySignTaskBean data = result.getData();
                            if (data != null) {
                                List<DailySignTaskBean.DataBean> datas = data.getData();
                                // A null or empty list leaves any earlier adapter in place. A
                                // non-empty one replaces the layout manager and the adapter
                                // together.
                                if (datas != null && !datas.isEmpty()) {
                                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                    adapter = new DailySignTaskAdapter(mContext, datas, 2);
                                    recyclerView.setAdapter(adapter);

                                    // The adapter's share action opens the same overlay as the top
                                    // share icon.
                                    adapter.setOnShareDailySignListener(new DailySignTaskAdapter.OnShareDailySignListener() {
                                        @Override
                                        public void onShareDailySignListener() {
                                            showDailySignDialog();
                                        }
                                    });
                                }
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

    //获取日签海报
    private void getDailySignPoster() {
        // Loads the poster data. It copies every value into fields for later use by the overlay,
        // then fills the date, the text and the background image on the main screen.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetPosterShare()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DailySignPosterBean>>() {


                    @Override
                    public void onSubscribe(Subscription s) {
                        /*背压支持*/
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DailySignPosterBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            DailySignPosterBean data = result.getData();
                            if (data != null) {
                                DailySignPosterBean.DataBean dataBeans = data.getData();
                                if (dataBeans != null) {
                                    shareYear = dataBeans.getShareYear();
                                    shareMonth = dataBeans.getShareMonth();
                                    shareDay = dataBeans.getShareDay();

                                    content = dataBeans.getContent();
                                    codeUrl = dataBeans.getCodeUrl();

                                    studyDaysCount = dataBeans.getStudyDaysCount();
                                    studyHour = dataBeans.getStudyHour();
                                    continueStudyDays = dataBeans.getContinueStudyDays();
                                    origin = dataBeans.getOrigin();
                                    memberName = dataBeans.getMemberName();
                                    imageUrl = dataBeans.getImageUrl();
                                    continueSignDays = dataBeans.getContinueSignDays();

                                    mTvDay.setText(shareDay);
                                    // Shown as month/year. For example, shareMonth "05" and
                                    // shareYear "2024" give "05/2024".
                                    mTvYearMonth.setText(shareMonth + "/" + shareYear);
                                    mTvJifenLizhi.setText(content);
                                    // skipMemoryCache(true) makes Glide skip its memory cache for
                                    // this load, so it is read from the disk cache or the network.
                                    Glide.with(mContext).load(imageUrl).skipMemoryCache(true).into(mIvJifenBg);

                                }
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
     * 点击事件
     */
    private void initListener() {
        //回退键点击事件
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //分享按钮点击事件
        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDailySignDialog();
            }
        });

    }

    /**
     * 分享海报dialog
     */
    public void showDailySignDialog() {
        // Public, because it is reached both from the share icon and from the task adapter's
        // callback. Opening the overlay before the poster loads leaves its fields null.
        mRlPop.setVisibility(View.VISIBLE);

        mTvShareDay.setText(shareDay);
        mTvShareMonthYear.setText(shareMonth + "/" + shareYear);

        mTvStudyTime.setText("我在「1988课堂」累计学习了 " + studyDaysCount + " 天");
        mTvSignTime.setText("连续签到了 " + continueSignDays + " 天");

        mTvMingyan.setText(content);
        mTvMingren.setText(origin);
        mTvAuthor.setText(memberName);
        mTvStudyShi.setText("我已坚持学习" + studyHour + "小时");
        Glide.with(mContext).load(codeUrl).skipMemoryCache(true).into(mIvQcode);
        Glide.with(mContext).load(imageUrl).skipMemoryCache(true).into(mIvBg);

        // Every call sets new listeners on the overlay buttons, replacing the ones from the
        // previous call, so each button keeps one handler.
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRlPop.setVisibility(View.GONE);
            }
        });
        //分享链接
        mShareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the study-time text before capturing, and passes it on to uploadImage as
                // its second argument.
                String s = mTvStudyTime.getText().toString().trim();
                Bitmap viewBp = CaptureViewTools.getViewBp(mLlShare);
                String currentTimeMillis = System.currentTimeMillis() + "";
                String saveUrl = "";
                // From Android R (API 30) on, the image is saved through saveImageQ with the
                // context. Older versions use saveBitmap with a millisecond timestamp as the name.
                // Either way saveUrl is a path string passed to uploadImage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    saveUrl = CaptureViewTools.saveImageQ(mContext, viewBp, "");
                } else {
                    saveUrl = CaptureViewTools.saveBitmap(viewBp, currentTimeMillis);
                }

                // The link path differs from the other three buttons. It reports the share only
                // after the upload succeeds, through uploadImage, then pushData2, then
                // shareDailySignPoster.
                uploadImage(saveUrl, s);

                // The overlay is hidden only after the bitmap has been taken from mLlShare.
                mRlPop.setVisibility(View.GONE);
            }
        });
        //微信分享
        mShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap viewBp = CaptureViewTools.getViewBp(mLlShare);
                // Uses the same WeixinUtil helper as the Moments button. The only difference is
                // the second argument: 0 here, 1 there.
                WeixinUtil.getInstance(mContext).shareImag(viewBp, 0);
                // Reports the share right away, without waiting for WeChat to confirm that the
                // image was sent.
                shareDailySignPoster();
                mRlPop.setVisibility(View.GONE);
            }
        });
        //微信朋友圈分享
        mShareWeixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap viewBp = CaptureViewTools.getViewBp(mLlShare);
                WeixinUtil.getInstance(mContext).shareImag(viewBp, 1);
                shareDailySignPoster();
                mRlPop.setVisibility(View.GONE);
            }
        });
        //QQ分享
        mShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the poster the same way as the WeChat buttons, but hands it to
                // FileUtil's QQ share instead.
                Bitmap viewBp = CaptureViewTools.getViewBp(mLlShare);
                FileUtil.shareImageToQQ(viewBp, mContext);
                shareDailySignPoster();
                mRlPop.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 分享日签
     */
    private void shareDailySignPoster() {
        // Sends an empty body, so only the endpoint id identifies the action. On success it calls
        // getDailySignTask, so the task list shows the new state.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        NetRequestHelper.BrokerPost(map, NetFunctionIdUtil.POST_SHARE_DIALY_SIGN_POSTER, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                Log.e("TAG", "分享日签海报成功--->" + o);
                getDailySignTask();
            }

            @Override
            public void onFailed(Object o) {
                Log.e("TAG", "分享日签海报失败--->" + o);
            }
        });
    }

    /**
     * 上传图片,加入转发积分
     */
    private void uploadImage(String bmp, String s) {
        ImageCutTool.getInstance();
        // bmp is the saved file path, not a Bitmap. bitmapToString turns that path into a string
        // to put in the request body.
        String astr = ImageCutTool.bitmapToString(bmp);
        //处理图片中的加号
        String imageStr = astr.replace("+", "%2B");
        //发送到远程服务器
        Map<String, Object> map = new HashMap<>();
        // A '+' is written as %2B first, because in form URL decoding a bare '+' is read back as a
        // space.
        map.put("imageStr", imageStr);
        NetRequestHelper.request(map, NetFunctionIdUtil.FEEDBACK_GET_UPLOADIMAGE, new IRequestListener() {
            @Override
            public void onSuccess(Object jsonObject) {
                Log.e("TAG", "图片上传成功--->" + jsonObject.toString());
                if (jsonObject != null) {
                    // Assumes the success object is a JSONObject. If "imageUrl" is missing,
                    // getString throws JSONException, which is only printed, so pushData2 never
                    // runs and no points are recorded.
                    JSONObject object = (JSONObject) jsonObject;
                    String imageUrl2 = null;
                    try {
                        imageUrl2 = object.getString("imageUrl");
                        pushData2(imageUrl2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println(121);
                }
            }

            @Override
            public void onFailed(Object error) {
                Log.e("TAG", "图片上传失败--->" + error.toString());
            }
        });
    }

    /**
     * Records the share through onInsertPointAct on the USER_CENTER_HTTP service, using the
     * uploaded image URL. The other calls in this class use STORE_WEB_NEW_HTTP.
     */
    private void pushData2(String imageUrl) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("activeType", "1");
        map.put("imageUrl", imageUrl);
        map.put("content", "今日份的日签海报分享成功，快来围观吧~");
        //传1就行了，就传1
        map.put("numberDay", "1");
        map.put("englishMonth", "1");
        map.put("imageContent", "1");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onInsertPointAct(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        /*背压支持*/
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        DialogMaker.dismissProgressDialog();
                        // Only on success does it report the share and show a toast. A failed
                        // result, or an onError, ends the chain silently.
                        if (result.isSuccess()) {
                            //刷新日签任务
                            shareDailySignPoster();
                            ToastHelper.showToast(mContext, "转发成功");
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


}
