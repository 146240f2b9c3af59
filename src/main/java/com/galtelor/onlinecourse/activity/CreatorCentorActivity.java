/*
 * Shows a creator dashboard for the signed-in user. Each time the page comes to the front it makes
 * one request to the user-center API on a new thread, then fills the views on the main thread: the
 * header figures, the latest published course card and the latest published video card. The course
 * and video id and type from that response are kept in fields so that later taps on the cards open
 * the right detail screens. onSubscribe keeps the request's Subscription so onPause can cancel it.
 * A single onClick switch handles every registered view: it can finish the page, open other
 * activities or web pages, or show a dialog that copies a fixed link to the clipboard.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.AlbumDetailActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.TimeUtil;
import com.galtelor.onlinecourse.web.NewWebviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The activity is its own click listener, so a new clickable view needs two things: a
 * setOnClickListener call in initListener and a matching case in onClick.
 */
public class CreatorCentorActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mBackLl;
    private CircleImageView mCiv;
    private ImageView mIvIsYellowV;
    private TextView mTvNickname;
    private TextView mTvFansNum;
    private ImageView mTvFabu;
    private LinearLayout mLlPlayNum;
    private TextView mTvPlayNum;
    private TextView mTvPNum;
    private LinearLayout mLlHdNum;
    private TextView mTvHudongNum;
    private TextView mTvHdNum;
    private LinearLayout mLlShouyi;
    private TextView mTvZongshouyi;
    private TextView mTvSyNum;
    private View mViewApply;
    private TextView mTvManagerVideo;
    private TextView mTvDataCenter;
    private TextView mTvGetMoney;
    private TextView mTvMoreService;
    private TextView mTvMoreVideo;
    private LinearLayout mLlVideoDetails;
    private RoundedImageView mRivVideo;
    private TextView mTvVideoTime;
    private TextView mTvVideoTitle;
    private TextView mTvVideoPlayNum;
    private TextView mTvVideoCommentNum;
    private TextView mTvMoreShop;
    private LinearLayout mLlShopDetails;
    private RoundedImageView mRivShop;
    private TextView mTvShopTitle;
    private TextView mTvShopPrice;
    private TextView mTvShopPlayNum;
    private TextView mTvShopCommentNum;
    private TextView mTvShopBuyNum;
    private RelativeLayout mRlTop;
    /**
     * shopId and shopType are set only when a response contains a course. They stay null until
     * then. If a later response has no course, they keep their old values, because that branch
     * only hides the card.
     */
    private String shopId;
    private String shopType;
    /**
     * videoId and videoType follow the same rule as shopId, using the response's video card.
     * videoType is stored, but no shown code reads it.
     */
    private String videoId;
    private String videoType;
    /**
     * This is the handle of the request in flight. onSubscribe sets it, and onPause cancels it and
     * clears it.
     */
    private Subscription mSubscription;

    /**
     * The launch intent carries no extras, because all content on this page comes from the network
     * in onResume.
     */
    public static void start(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, CreatorCentorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creator_centor);
        // The status bar is transparent with dark icons, so the top layout shows behind it.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        // initView must run before initListener. Every listener is set on a field that initView
        // assigns; in the other order each field would still be null and setOnClickListener would
        // throw.
        initView();
        initData();
        initListener();
    }

    /**
     * Each cast must match the view type in activity_creator_centor. A mismatch throws
     * ClassCastException when the page opens. Note that mTvFabu holds an ImageView.
     */
    private void initView() {

        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mCiv = (CircleImageView) findViewById(R.id.civ);
        mIvIsYellowV = (ImageView) findViewById(R.id.iv_is_yellow_v);
        mTvNickname = (TextView) findViewById(R.id.tv_nickname);
        mTvFansNum = (TextView) findViewById(R.id.tv_fans_num);
        mTvFabu = (ImageView) findViewById(R.id.tv_fabu);
        mLlPlayNum = (LinearLayout) findViewById(R.id.ll_play_num);
        mTvPlayNum = (TextView) findViewById(R.id.tv_play_num);
        mTvPNum = (TextView) findViewById(R.id.tv_p_num);
        mLlHdNum = (LinearLayout) findViewById(R.id.ll_hd_num);
        mTvHudongNum = (TextView) findViewById(R.id.tv_hudong_num);
        mTvHdNum = (TextView) findViewById(R.id.tv_hd_num);
        mLlShouyi = (LinearLayout) findViewById(R.id.ll_shouyi);
        mTvZongshouyi = (TextView) findViewById(R.id.tv_zongshouyi);
        mTvSyNum = (TextView) findViewById(R.id.tv_sy_num);
        mViewApply = findViewById(R.id.view_apply);
        mTvManagerVideo = (TextView) findViewById(R.id.tv_manager_video);
        mTvDataCenter = (TextView) findViewById(R.id.tv_data_center);
        mTvGetMoney = (TextView) findViewById(R.id.tv_get_money);
        mTvMoreService = (TextView) findViewById(R.id.tv_more_service);
        mTvMoreVideo = (TextView) findViewById(R.id.tv_more_video);
        mLlVideoDetails = (LinearLayout) findViewById(R.id.ll_video_details);
        mRivVideo = (RoundedImageView) findViewById(R.id.riv_video);
        mTvVideoTime = (TextView) findViewById(R.id.tv_video_time);
        mTvVideoTitle = (TextView) findViewById(R.id.tv_video_title);
        mTvVideoPlayNum = (TextView) findViewById(R.id.tv_video_play_num);
        mTvVideoCommentNum = (TextView) findViewById(R.id.tv_video_comment_num);
        mTvMoreShop = (TextView) findViewById(R.id.tv_more_shop);
        mLlShopDetails = (LinearLayout) findViewById(R.id.ll_shop_details);
        mRivShop = (RoundedImageView) findViewById(R.id.riv_shop);
        mTvShopTitle = (TextView) findViewById(R.id.tv_shop_title);
        mTvShopPrice = (TextView) findViewById(R.id.tv_shop_price);
        mTvShopPlayNum = (TextView) findViewById(R.id.tv_shop_play_num);
        mTvShopCommentNum = (TextView) findViewById(R.id.tv_shop_comment_num);
        mTvShopBuyNum = (TextView) findViewById(R.id.tv_shop_buy_num);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The fetch runs on every resume, not once in onCreate. This way, returning from any
        // screen opened here shows fresh figures. It pairs with the cancel in onPause.
        getDataFromNet();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // The pending request is dropped while the page is not in front; onResume requests again.
        if (mSubscription != null) {
            mSubscription.cancel();
            mSubscription = null;
        }
    }

    private void getDataFromNet() {

        // subscribeOn(Schedulers.newThread()) starts a fresh thread for each request.
        // observeOn(mainThread) delivers the result on the UI thread, which is what lets onNext
        // touch views directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetCreationCenter()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CreatorCenterBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {

                        mSubscription = s;
                        // A Reactive Streams publisher emits nothing until demand is signalled.
                        // Requesting one item is enough for this single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CreatorCenterBean> baseHttpResult) {

                        // This runs before the success check, so a progress dialog is closed even
                        // when the result fails. If the result fails or its data is null, every
                        // view keeps what it showed before.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            CreatorCenterBean data = baseHttpResult.getData();
                            if (data != null) {
                                String funsCount = data.getFunsCount();
                                String imageUrl = data.getImageUrl();
                                String interactionCount = data.getInteractionCount();
                                String memberName = data.getMemberName();
                                String profit = data.getProfit();
                                String playBackCount = data.getPlayBackCount();
                                String yellowVFlag = data.getYellowVFlag();
                                mTvNickname.setText(memberName);
                                // The fans count is shown with a fixed suffix appended; for
                                // example, "12" is displayed as "12粉丝".
                                mTvFansNum.setText(funsCount + "粉丝");
                                mTvPlayNum.setText(playBackCount);
                                mTvHudongNum.setText(interactionCount);
                                mTvZongshouyi.setText(profit);
                                Glide.with(mContext)
                                        .load(imageUrl)
                                        .skipMemoryCache(true)            //不做内存缓存
                                        .into(mCiv);

                                // Only the exact string "1" shows the badge. null, "0" or any
                                // other value hides it, because the comparison is made on the
                                // literal.
                                if ("1".equals(yellowVFlag)) {
                                    mIvIsYellowV.setVisibility(View.VISIBLE);
                                } else {
                                    mIvIsYellowV.setVisibility(View.GONE);
                                }
                                //课程
                                CreatorCenterBean.PublishCourseBean publishCourse =
                                        data.getPublishCourse();
                                // When the response has no course, the card is hidden and the
                                // "more" link text is emptied. The link's click listener stays
                                // registered.
                                if (publishCourse != null) {
                                    mTvMoreShop.setText("查看更多");
                                    mLlShopDetails.setVisibility(View.VISIBLE);
                                    String buyCount = publishCourse.getBuyCount();
                                    String commentCount = publishCourse.getCommentCount();
                                    String price = publishCourse.getPrice();
                                    String watchCount = publishCourse.getWatchCount();
                                    String score = publishCourse.getScore();
                                    String isValid = publishCourse.getIsValid();
                                    String courseImage = publishCourse.getCourseImage();
                                    String courseName = publishCourse.getCourseName();
                                    shopId = publishCourse.getCourseId();
                                    shopType = publishCourse.getCourseType();
                                    mTvShopTitle.setText(courseName);
                                    // Score and price are joined with three spaces and a currency
                                    // suffix; for example, score "4.5" and price "99" give "4.5
                                    // 99元".
                                    mTvShopPrice.setText(score + "   " + price + "元");
                                    // The watch, comment and buy counts each get a space and a
                                    // fixed label; for example, "30" is shown as "30 播放".
                                    mTvShopPlayNum.setText(watchCount + " 播放");
                                    mTvShopCommentNum.setText(commentCount + " 评论");
                                    mTvShopBuyNum.setText(buyCount + " 人学习");
                                    Glide.with(mContext)
                                            .load(courseImage)
                                            .skipMemoryCache(true)            //不做内存缓存
                                            .into(mRivShop);
                                } else {
                                    mTvMoreShop.setText("");
                                    mLlShopDetails.setVisibility(View.GONE);
                                }
                                //视频
                                CreatorCenterBean.PublishVideoBean publishVideo =
                                        data.getPublishVideo();
                                if (publishVideo != null) {
                                    mTvMoreVideo.setText("查看更多");
                                    mLlVideoDetails.setVisibility(View.VISIBLE);
                                    videoId = publishVideo.getCourseId();
                                    videoType = publishVideo.getCourseType();
                                    String watchCount = publishVideo.getWatchCount();
                                    String commentCount = publishVideo.getCommentCount();
                                    String courseImage = publishVideo.getCourseImage();
                                    String courseName = publishVideo.getCourseName();
                                    // The length comes as a string. A value such as "125.7" is
                                    // parsed as a double and cast to int, giving 125, which
                                    // TimeUtil.timeConversion then formats. A non-empty,
                                    // non-numeric string makes parseDouble throw
                                    // NumberFormatException here.
                                    if (!TextUtils.isEmpty(publishVideo.getVideoLength())) {
                                        int i = (int) Double.parseDouble(publishVideo.getVideoLength());
                                        mTvVideoTime.setText(TimeUtil.timeConversion(i));
                                    } else {
                                        // An empty or null length shows a zero duration instead of
                                        // calling TimeUtil.
                                        mTvVideoTime.setText("00:00:00");
                                    }

                                    mTvVideoTitle.setText(courseName);
                                    mTvVideoPlayNum.setText(watchCount + " 播放");
                                    mTvVideoCommentNum.setText(commentCount + " 评论");
                                    Glide.with(mContext)
                                            .load(courseImage)
                                            .skipMemoryCache(true)            //不做内存缓存
                                            .into(mRivVideo);
                                } else {
                                    // This mirrors the course branch: the video card is hidden and
                                    // the "more" link text is emptied.
                                    mTvMoreVideo.setText("");
                                    mLlVideoDetails.setVisibility(View.GONE);
                                }
                            }

                        }
                    }

                    // Errors are swallowed, so the page keeps whatever it last displayed.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The same listener is used for every clickable view here, so all the navigation logic lives
     * in onClick.
     */
    private void initListener() {

        mBackLl.setOnClickListener(this);
        mTvFabu.setOnClickListener(this);
        mLlPlayNum.setOnClickListener(this);
        mLlHdNum.setOnClickListener(this);
        mLlShouyi.setOnClickListener(this);
        mViewApply.setOnClickListener(this);
        mTvManagerVideo.setOnClickListener(this);
        mTvDataCenter.setOnClickListener(this);
        mTvGetMoney.setOnClickListener(this);
        mTvMoreService.setOnClickListener(this);
        mTvMoreVideo.setOnClickListener(this);
        mLlVideoDetails.setOnClickListener(this);
        mTvMoreShop.setOnClickListener(this);
        mLlShopDetails.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {

        // Some branches share a target. The profit tile and the withdraw button open the same web
        // page. The play-count tile, the interaction tile and the data-center button open another.
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.ll_shop_details:
                // This passes the id and type captured from the latest response, with an empty
                // string as the last argument.
                NewCourseGuideActivity.newStart(mContext, shopId, shopType, "");
                break;
            case R.id.ll_video_details:
                // Only the video id is passed; videoType is not used here.
                AlbumDetailActivity.start(mContext, videoId);
                break;
            case R.id.tv_more_shop:
                // The more-course link passes "2". The more-video link and the manage-video button
                // both pass "1".
                WorkManagerActivity.start(mContext, "2");
                break;
            case R.id.tv_more_video:
                WorkManagerActivity.start(mContext, "1");
                break;
            case R.id.view_apply:
                ApplyCreatorYellowVActivity.start(mContext);
                break;
            case R.id.ll_shouyi:
            case R.id.tv_get_money:
                // The address is the base URL plus a route after the hash. The third argument is
                // false for both web pages opened here.
                NewWebviewActivity.startWebView(mContext,
                        NetFunctionIdUtil.NG_BASE_URL + "h5Project/index.html#/profitCenter", false);
                break;
            case R.id.ll_play_num:
            case R.id.ll_hd_num:
            case R.id.tv_data_center:
                NewWebviewActivity.startWebView(mContext,
                        NetFunctionIdUtil.NG_BASE_URL + "h5Project/index.html#/dataCenter", false);
                break;
            case R.id.tv_fabu:
                showTipDialog();
                break;
            case R.id.tv_more_service:
                // This only shows a toast message; no screen is opened.
                showToast("功能开发中，敬请期待");
                break;
            case R.id.tv_manager_video:
                WorkManagerActivity.start(mContext, "1");
                break;
        }
    }

    /**
     * A new Dialog is built on every tap of the publish icon. The back key or a touch outside the
     * dialog closes it.
     */
    private void showTipDialog() {
        final Dialog dialog = new Dialog(CreatorCentorActivity.this,
                R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_tip);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final TextView copyView = (TextView) dialog.findViewById(R.id.tv_copy);
        final TextView cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is stored as a raw URI clip under the label "Label". This replaces the
                // current primary clip. A toast then confirms the copy and the dialog closes.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newRawUri("Label", Uri.parse("http://www.course-site.example/"));
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog is shown only after both button listeners are set, so a fast tap cannot reach
        // a button that has no handler.
        dialog.show();
    }
}
