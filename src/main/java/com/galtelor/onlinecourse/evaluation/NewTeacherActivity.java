/*
 * Shows a teacher's profile page. It fetches the teacher record for the memberId passed by
 * start(), then fills in the banner, tags, introduction, teacher's words, evaluations and two
 * course lists on the UI thread. Each course list keeps a full list and a two-item preview list,
 * and paired show-all and collapse controls swap the adapter between them. An optional intro video
 * plays through a player SDK, set up in onCreate when the permissions are already granted and
 * otherwise once the permission request returns. A play tap goes through videoHandler, which stops
 * any running playback before playVideo2 builds or reuses the player, and releasePlayer tears the
 * player down on back press and on destroy.
 */
package com.galtelor.onlinecourse.evaluation;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.neliveplayer.playerkit.core.player.LivePlayerImpl;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceSurfaceView;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.course.adapter.TagAdapter;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.evaluation.adapter.EvaluationListAdapter;
import com.galtelor.onlinecourse.evaluation.adapter.EvaluationTagAdapter;
import com.galtelor.onlinecourse.evaluation.model.EvaluationTagBean;
import com.galtelor.onlinecourse.evaluation.model.TeacherInfoBean;
import com.galtelor.onlinecourse.home.adapter.HomeLessonAdapter;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.home.util.OnTagClickListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.HttpPostUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Playback state is spread across player, firstPlay, mPaused and vHandler. player is null before
 * the first play and after releasePlayer, so callers such as setProgress, stopVideo and the
 * handler check it first. Adapters and navigation use the inherited mContext.
 */
public class NewTeacherActivity extends BaseActivity {

    private TextView showAllRecommend,showAllTeaching;
    private LinearLayout showLimit_recommend,showLimit_teaching,LL_recommond,LL_teaching;
    private RelativeLayout Rl_expand;
    private ImageView imgExpand;
    private TextView evaluationNum;
    private FlowTagLayout evaluationTagLayout;
    private EvaluationTagAdapter tagAdapter;
    private ImageView teacherImage,mPlayVideoImg,mMediacontrollerPlayPause;
    private TextView teacherRemark,teacherName, teacherIntroduce,teacherSpeak, mMediacontrollerTimeCurrent,mMediacontrollerTimeTotal;
    private FlowTagLayout teacherTagLayout;
    private TagAdapter teacherTagAdapter;
    private RecyclerView evaluationRv,teachingRv,recommendRv;
    private EvaluationListAdapter evaluationListAdapter;
    private HomeLessonAdapter teachingLessonAdapter,recommendLessonAdapter;
    /**
     * False while the introduction is collapsed to two lines; the expand toggle flips it after
     * each tap.
     */
    private boolean textStatus = false;
    private ScrollView ScrollView;
    private TeacherInfoBean teacherInfoBean;
    private SeekBar mMediacontrollerSeekbar;
    private RelativeLayout video_play_rl;
    /**
     * Created on the main thread in onCreate, so its messages, and with them playVideo2, run on
     * that thread.
     */
    private videoHandler vHandler;
    /**
     * True until the play button's first tap, which starts the video URL; later taps only pause or
     * resume.
     */
    private boolean firstPlay = true;
    /**
     * Read from the launching Intent's "memberId" extra. The detail request and the evaluation
     * list link both use it.
     */
    private String memberId;

    /**
     * Set only when every requested permission is granted; playVideo2 checks it to decide whether
     * to show a toast.
     */
    private boolean bPermission = false;
    /**
     * Matches the literal 100 that checkPublishPermission passes to requestPermissions, so the
     * result of that request reaches this case in onRequestPermissionsResult.
     */
    private final int WRITE_PERMISSION_REQ_CODE = 100;
    /**
     * Last URL handed to playVideo2; initVodPlayer opens it, and switchContentUrl reuses it for an
     * existing player.
     */
    protected String mVideoPath = "";
    private boolean mHardware = false;

    private SDKOptions config;
    //视频播放器
    private LivePlayerImpl player;
    private AdvanceTextureView mLiveTexture;
    private AdvanceSurfaceView surfaceView;
    protected boolean isPauseInBackgroud;
    private ProgressBar mVideoBufferProgressbar;
    private MediaInfo mediaInfo;
    /**
     * True while the player is paused, either by the play button or by setProgress at 100 percent;
     * the play button reads it to choose between start and pause.
     */
    private boolean  mPaused = false;

    //全部授课、限制显示的授课
    private List<LessonSetListBean> allTeachingCourse = new ArrayList<>(),limitTeachingCourse = new ArrayList<>();
    //全部推荐、限制显示的推荐
    private List<LessonSetListBean> allRecommendCourse = new ArrayList<>(),limitRecommendCourse = new ArrayList<>();

    /**
     * Stores the teacher id under "memberId", the key onCreate reads back; a null id is passed on
     * as is to the detail request.
     */
    public static void start(Context context, String memberId) {
        Intent intent = new Intent(context, NewTeacherActivity.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_new_teacher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The permission check comes before player SDK setup. With all five permissions already
        // granted, the SDK is initialized here; otherwise a request goes out and
        // onRequestPermissionsResult initializes it.
        bPermission = checkPublishPermission();
        if (bPermission) {
            initPlayer();
        }
        // vHandler must exist before any play tap, because playVideo does nothing while it is
        // null.
        vHandler = new videoHandler(this);
        memberId = getIntent().getStringExtra("memberId");
        // Views are bound before initData, so the network callback's setData finds them, and
        // before initClick, which attaches listeners to them.
        initView();
        initData(memberId);
        initClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The player SDK is initialized before the results are checked, so it is set up
            // whatever the user chose. bPermission turns true only if no entry is denied: results
            // [0, 0, 0, 0, 0] set it, while a single -1 returns early and leaves it false.
            case WRITE_PERMISSION_REQ_CODE: {
                initPlayer();
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                bPermission = true;
                break;
            }
            default:
                break;
        }
    }

    private void initClick() {
        evaluationTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // position indexes getTags(), the same list setData hands to tagAdapter, so each
                // tag maps to its own keyword and opens the evaluation list filtered by it with
                // type "0".
                String keyWords = teacherInfoBean.getTags().get(position).getKeyWords();
                //跳转到评价列表界面（比较特殊，带关键字信息）
                EvaluationListActivity.start(mContext, teacherInfoBean.getMemberId(),"0",keyWords);

            }
        });

        //查看全部授课
        showAllTeaching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This runs inside a click, already on the UI thread, so runOnUiThread
                        // executes it at once. The full list replaces the preview, and the
                        // collapse control takes the place of show-all.
                        setTeachingCouse(allTeachingCourse);
                        showAllTeaching.setVisibility(View.GONE);
                        showLimit_teaching.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        //点击收起（授课）
        showLimit_teaching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTeachingCouse(limitTeachingCourse);
                        showAllTeaching.setVisibility(View.VISIBLE);
                        showLimit_teaching.setVisibility(View.GONE);
                        //滚动到授课部分
                        int y = (int) LL_teaching.getY();
                        ScrollView.scrollTo(0,y);
                    }
                });
            }
        });
        //查看全部推荐
        showAllRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Mirrors the teaching pair: the full recommended list goes in, and
                        // show-all is swapped for collapse.
                        setRecommendCouse(allRecommendCourse);
                        showAllRecommend.setVisibility(View.GONE);
                        showLimit_recommend.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        //点击收起（推荐）
        showLimit_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setRecommendCouse(limitRecommendCourse);
                        showAllRecommend.setVisibility(View.VISIBLE);
                        showLimit_recommend.setVisibility(View.GONE);
                        //滚动到推荐部分
                        int y = (int) LL_recommond.getY();
                        ScrollView.scrollTo(0,y);
                    }
                });
            }
        });
        //老师介绍（展开收起功能）
        Rl_expand.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With textStatus false, the first tap sets the collapse icon and allows up to 10
                // lines. The next tap restores 2 lines and the expand icon.
                if(textStatus){
                    imgExpand.setImageResource(R.drawable.pic_blue_expand);
                    teacherIntroduce.setMaxLines(2);
                }else{
                    imgExpand.setImageResource(R.drawable.unexpandtv);
                    teacherIntroduce.setMaxLines(10);
                }
                textStatus = !textStatus;
            }
        });

        // Opens the full evaluation list for this memberId with the same "0" type the tag adapter
        // gets, but without a keyword.
        findViewById(R.id.LL_more_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到评价列表界面
                EvaluationListActivity.start(mContext, memberId,"0");
            }
        });
        mPlayVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //第一次播放指定视频
                        if(firstPlay){
                            // firstPlay is flipped before playVideo, so later taps go to the
                            // pause/resume branch even while the delayed start is still queued in
                            // vHandler. While player is still null, those taps do nothing.
                            firstPlay = !firstPlay;
                            mPlayVideoImg.setBackgroundResource(R.drawable.pic_suspend);
                            playVideo(teacherInfoBean.getVideoUrl());
                        }else if (null != player){
                            // mPaused false means playing, so a tap pauses and shows the play
                            // icon; when it is true, a tap resumes and shows the suspend icon. The
                            // flag flips after either branch.
                            if (mPaused) {
                                mPlayVideoImg.setBackgroundResource(R.drawable.pic_suspend);
                                player.start();
                            } else{
                                mPlayVideoImg.setBackgroundResource(R.drawable.pic_play_video);
                                player.pause();
                            }
                            mPaused =!mPaused;
                        }

                    }
                });
            }
        });

    }

    private void initView() {
        video_play_rl = findViewById(R.id.video_play_rl);
        video_play_rl.setVisibility(View.GONE);
        // Bound to the live_texture view and later handed to the player as its render target in
        // initVodPlayer.
        surfaceView = findViewById(R.id.live_texture);
        mPlayVideoImg = findViewById(R.id.play_video);
        ScrollView = findViewById(R.id.ScrollView);
        LL_recommond = findViewById(R.id.LL_recommond);
        LL_teaching = findViewById(R.id.LL_teaching);
        showLimit_teaching = findViewById(R.id.showLimit_teaching);
        showLimit_recommend = findViewById(R.id.showLimit_recommend);
        Rl_expand = findViewById(R.id.RL_expand);
        imgExpand = findViewById(R.id.expandTv);
        showAllTeaching = findViewById(R.id.showAll_teaching);
        showAllRecommend = findViewById(R.id.showAll_recommend);
        evaluationTagLayout = findViewById(R.id.evaluation_tag);
        // The "0" passed here is the same type value the evaluation list is opened with from the
        // tag click and the more link.
        tagAdapter = new EvaluationTagAdapter(mContext,"0");
        evaluationTagLayout.setAdapter(tagAdapter);
        teacherRemark = findViewById(R.id.teacher_remark);
        evaluationNum = findViewById(R.id.evaluation_num);
        teacherImage = findViewById(R.id.teacher_image);
        teacherName = findViewById(R.id.teacher_name);
        teacherIntroduce = findViewById(R.id.teacher_introduce);
        teacherTagLayout = findViewById(R.id.teacher_tag);
        teacherTagAdapter = new TagAdapter(mContext);
        teacherTagLayout.setAdapter(teacherTagAdapter);
        teacherSpeak = findViewById(R.id.teacher_speak_content);
        evaluationRv = findViewById(R.id.evaluation_recyclerView);
        evaluationRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        evaluationListAdapter = new EvaluationListAdapter(mContext);
        evaluationRv.setAdapter(evaluationListAdapter);
        teachingRv = findViewById(R.id.teaching_course_recyclerView);
        teachingRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        teachingLessonAdapter = new HomeLessonAdapter(this);
        // Both course lists share this click behaviour: a course opens LessonSetListActivity with
        // its name, id and product type.
        teachingLessonAdapter.setListener(new HomeLessonAdapter.IGridClickListener() {
            @Override
            public void onClick(LessonSetListBean data) {
                LessonSetListActivity.start(mContext, data.getLessonName(), data.getLessonId(),data.getProductType());
            }
        });
        teachingRv.setAdapter(teachingLessonAdapter);
        recommendRv = findViewById(R.id.recommend_course_recyclerView);
        recommendRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recommendLessonAdapter = new HomeLessonAdapter(this);
        recommendLessonAdapter.setListener(new HomeLessonAdapter.IGridClickListener() {
            @Override
            public void onClick(LessonSetListBean data) {
                LessonSetListActivity.start(mContext, data.getLessonName(), data.getLessonId(),data.getProductType());
            }
        });
        recommendRv.setAdapter(recommendLessonAdapter);
    }

    private void initData(String memberId) {
        //获取老师信息
        Map<String,Object> map = new HashMap<>(1);
        map.put("memberId",memberId);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_TEACHER_DETAIL, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                // The result is reparsed from its string form, and only the "teacherInfo" member
                // is mapped to TeacherInfoBean. Gson returns null when that member is absent;
                // setData is then skipped and the page keeps its initial layout.
                JsonObject object = gson.fromJson(result.toString(), JsonObject.class);
                teacherInfoBean = gson.fromJson(object.get("teacherInfo"), TeacherInfoBean.class);
                if (null != teacherInfoBean) {
                    setData();
                }
            }
            @Override
            public void onFailed(Object result) {

            }
        });
    }
    //获取全部授课课程
    private void getAllTeachingCourse(){
        Map<String,Object> map=new HashMap<>();
        map.put("memberId",memberId);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_ALL_TEACHING, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailed(Object result) {

            }
        });
    }
    //获取全部推荐课程
    private void getAllRecommendCourse(){
        Map<String,Object> map=new HashMap<>();
        map.put("memberId",memberId);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_COMMEND_COURSE, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailed(Object result) {

            }
        });
    }

    private void setData() {
        // Wrapped in runOnUiThread so the views are touched on the UI thread, whichever thread
        // delivers the network callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The play button and its backdrop appear only for a non-null, non-empty video
                // URL; otherwise both are hidden.
                if(null != teacherInfoBean.getVideoUrl() && teacherInfoBean.getVideoUrl().length() >0){
                    mPlayVideoImg.setVisibility(View.VISIBLE);
                    findViewById(R.id.playerVideo_bg).setVisibility(View.VISIBLE);
                }else{
                    mPlayVideoImg.setVisibility(View.GONE);
                    findViewById(R.id.playerVideo_bg).setVisibility(View.GONE);
                }

                // Loads with the application context, so the request is not bound to this
                // activity's lifecycle. skipMemoryCache bypasses Glide's memory cache, so the
                // banner is decoded again on each visit.
                Glide.with(OnlineCourseApplication.getApplication())
                        .asBitmap()
                        .load(teacherInfoBean.getBanner())
                        .skipMemoryCache(true)
                        .into(teacherImage);
                tagAdapter.clearAndAddAll(teacherInfoBean.getTags());
                if (null!= teacherInfoBean.getTeacherTag() && teacherInfoBean.getTeacherTag().size()>0) {
                    teacherTagLayout.setVisibility(View.VISIBLE);
                    teacherTagAdapter.clearAndAddAll(teacherInfoBean.getTeacherTag());
                } else {
                    teacherTagLayout.setVisibility(View.GONE);
                }
                teacherName.setText(teacherInfoBean.getMemberName());
                teacherRemark.setText(teacherInfoBean.getRemark());
                teacherIntroduce.setText(teacherInfoBean.getTeacherDesc());
                // A null description is measured as an empty string, so measureText always gets a
                // value.
                String teacherDesc = null != teacherInfoBean.getTeacherDesc() ? teacherInfoBean.getTeacherDesc() : "";
                TextPaint textPaint = new TextPaint();
                // The text is measured at 12 sp, converted to pixels with scaledDensity, and
                // divided by the screen width less a 30 dp margin. The ratio is roughly how many
                // full lines the text fills.
                textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
                double v = textPaint.measureText(teacherDesc) / (HelpToolsUtil.getScreenWidth(mContext) - HelpToolsUtil
                        .dip2px(mContext, 30));
                // Above 1.98 lines the text would overflow two lines, so the expand toggle is
                // shown. With 990 px available, 2000 px of text gives about 2.02 and shows it;
                // 1900 px gives about 1.92 and leaves the toggle as laid out.
                if (v > 1.98) {
                    Rl_expand.setVisibility(View.VISIBLE);
                }

                // A missing or empty quote hides the whole teacher-say block instead of showing an
                // empty box.
                if(null!=teacherInfoBean.getTeacherSay() && teacherInfoBean.getTeacherSay().length()>0){
                    teacherSpeak.setText(teacherInfoBean.getTeacherSay());
                }else{
                    findViewById(R.id.RL_teacherSay).setVisibility(View.GONE);
                }

                // The count in parentheses comes from getEvluateCount, not from the size of the
                // list given to the adapter. With no evaluations, both the section and its divider
                // are hidden.
                if(null!= teacherInfoBean.getEvaluate() && teacherInfoBean.getEvaluate().size() >0){
                    evaluationNum.setText("("+teacherInfoBean.getEvluateCount()+")");
                    evaluationListAdapter.setData(teacherInfoBean.getEvaluate());
                }else{
                    findViewById(R.id.underEvaluate).setVisibility(View.GONE);
                    findViewById(R.id.LL_evaluation).setVisibility(View.GONE);
                }
                if(null != teacherInfoBean.getCourseBuying() && teacherInfoBean.getCourseBuying().size() >0){
                    allTeachingCourse = teacherInfoBean.getCourseBuying();
                    // With more than two courses, indices 0 and 1 go into the preview list and
                    // show-all appears; 5 courses show 2 rows until show-all swaps in all 5. With
                    // one or two courses, the full list is shown and show-all stays hidden.
                    int s = teacherInfoBean.getCourseBuying().size();
                    if(s > 2){
                        for(int x = 0;x<2;x++){
                            limitTeachingCourse.add(allTeachingCourse.get(x));
                        }
                        showAllTeaching.setVisibility(View.VISIBLE);
                        setTeachingCouse(limitTeachingCourse);
                    }else{
                        showAllTeaching.setVisibility(View.GONE);
                        setTeachingCouse(allTeachingCourse);
                    }
                }else{
                    findViewById(R.id.underTeaching).setVisibility(View.GONE);
                    findViewById(R.id.LL_teaching).setVisibility(View.GONE);
                }
                // Same preview rule as for teaching courses. A null or empty list hides the
                // recommend block only, with no divider to hide.
                if(null != teacherInfoBean.getIntroduce() && teacherInfoBean.getIntroduce().size() >0){
                    allRecommendCourse = teacherInfoBean.getIntroduce();
                    int s = teacherInfoBean.getIntroduce().size();
                    if(s > 2){
                        for(int x=0;x<2;x++){
                            limitRecommendCourse.add(allRecommendCourse.get(x));
                        }
                        showAllRecommend.setVisibility(View.VISIBLE);
                        setRecommendCouse(limitRecommendCourse);
                    }else{
                        showAllRecommend.setVisibility(View.GONE);
                        setRecommendCouse(allRecommendCourse);
                    }

                }else{
                    findViewById(R.id.LL_recommond).setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * 设置老师授课课程
     */
    private void setTeachingCouse(final List<LessonSetListBean> lessonSetListBean){
        // Posts the adapter update to the UI thread. Callers here already run there, and
        // runOnUiThread then executes it immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                teachingLessonAdapter.setData(lessonSetListBean);
            }
        });
    }

    /**
     * 设置老师推荐课程
     */
    private void setRecommendCouse(final List<LessonSetListBean> lessonSetListBean){
        // Same as setTeachingCouse, applied to the recommended-course adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recommendLessonAdapter.setData(lessonSetListBean);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Releases before super.onBackPressed, so the player is stopped before the activity
        // finishes. onDestroy calls releasePlayer again, which then returns at once because player
        // is null.
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Teardown order: detach playerObserver (passing false, unlike the true used to start) and
     * unbind the render view, then stop playback. player is nulled last, which makes later
     * setProgress calls and play taps return without touching it.
     */
    private void releasePlayer(){
        if(player == null){
            return;
        }
        player.registerPlayerObserver(playerObserver, false);
        player.setupRenderView(null,VideoScaleMode.NONE);
        surfaceView = null;
        stopVideo();
        player = null;
    }
    /**
     * Debounces play requests. Any pending message 1 is removed, the URL is stored in vHandler,
     * and a new message 1 is queued 300 ms later, so rapid taps end in one start cycle for the
     * last URL.
     */
    public synchronized void playVideo(String fileUrl) {
        if (null != vHandler) {
            vHandler.removeMessages(1);
            vHandler.setData(fileUrl);
            vHandler.sendEmptyMessageDelayed(1, 300);
        }
    }
    /**
     * Reached from vHandler's message 3 on the main thread. It stops current playback, stores the
     * URL and hides the banner so the video surface shows through. It then creates the player on
     * first use, or switches the existing one to the new URL, and starts it.
     */
    public void playVideo2(String fileUrl) {
        synchronized(this) {
            if(player!=null){
                stopVideo();
            }
            synchronized (this) {
                if(player!=null){
                    stopVideo();
                }
                // A missing permission only produces a short toast; the steps below run either
                // way.
                if (!bPermission) {
                    Toast.makeText(this,"视频播放所需要的权限未满足", Toast.LENGTH_SHORT).show();
                }
                mVideoPath = fileUrl;
                findViewById(R.id.teacher_image).setVisibility(View.GONE);
                // player is null on the first play and after releasePlayer; otherwise the existing
                // instance is reused with switchContentUrl.
                if(player == null) {
                    initVodPlayer();
                    start();
                }else{
                    player.switchContentUrl(mVideoPath);
                    start();
                }
            }
        }
    }

    /**
     * 视频点播播放器初始化（硬解）
     */
    private void initVodPlayer() {
        // Hardware decoding, no playback in the background and the anti-jitter buffer strategy are
        // set before the player is built, because the constructor takes these options.
        VideoOptions options = new VideoOptions();
        options.hardwareDecode = true; //硬解
        options.isPlayLongTimeBackground = false; //后台情况下不继续播放
        options.bufferStrategy = VideoBufferStrategy.ANTI_JITTER; //缓冲策略
        player = new LivePlayerImpl(this, mVideoPath, options);
        // Renders into surfaceView scaled with FIT; releasePlayer later unbinds it by passing a
        // null view.
        player.setupRenderView(surfaceView, VideoScaleMode.FIT);
        player.registerPlayerObserver(playerObserver, false);
        player.registerPlayerObserver(playerObserver, true);
    }

    /**
     * 开始播放
     */
    private void start() {
        // Repeats the registration with true before each start, for newly built and reused players
        // alike.
        player.registerPlayerObserver(playerObserver, true);
        player.start();
    }


    /**
     * 停止播放
     */
    private void stopVideo() {
        // Only a playing player is stopped; a paused one is left as it is.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * 播放器监听事件处理类
     */
    private VodPlayerObserver playerObserver = new VodPlayerObserver() {

        @Override
        public void onPrepared(MediaInfo info) {
            // Keeps the media info and hides the buffering indicator that onPreparing showed.
            mediaInfo = info;
            if (mVideoBufferProgressbar != null) {
                mVideoBufferProgressbar.setVisibility(View.GONE);
            }
            long duration = info.getDuration();
            // A duration of zero or less shows 00:00:00; otherwise stringForTime formats it, so
            // 3725400 ms shows as 01:02:05.
            if (mMediacontrollerTimeTotal != null && duration > 0) {
                mMediacontrollerTimeTotal.setText(stringForTime(duration));
            } else if (mMediacontrollerTimeTotal != null) {
                mMediacontrollerTimeTotal.setText("00:00:00");
            }
        }

        @Override
        public void onStateChanged(StateInfo stateInfo) {

        }

        @Override
        public void onFirstVideoRendered() {

        }

        @Override
        public void onVideoDecoderOpen(int delay) {

        }

        @Override
        public void onFirstAudioRendered() {

        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingEnd() {

        }

        @Override
        public void onBuffering(int percent) {

        }

        @Override
        public void onNetStateBad() {

        }

        @Override
        public void onSeekCompleted() {

        }

        @Override
        public void onCurrentPlayProgress(long position, long bufferedPosition, float popPercent, long sliceIndex) {
            // Forwards the SDK's position and percent to setProgress, which also pauses playback
            // at 100 percent.
            setProgress(position, popPercent);
        }

        @Override
        public void onCompletion() {
            // Completion reports the full duration at 100 percent. setProgress then pauses and
            // sets mPaused, so the next play tap resumes through player.start().
            if (player != null) {
                setProgress(player.getDuration(), 100);
            }
        }

        @Override
        public void onError(int i, int i1) {
            // Restores the play button and banner that playVideo2 hid, then shows a dialog that
            // cannot be cancelled, whose OK button finishes the activity.
            if (mVideoBufferProgressbar != null) {
                mVideoBufferProgressbar.setVisibility(View.GONE);
            }
            mPlayVideoImg.setVisibility(View.VISIBLE);
            teacherImage.setVisibility(View.VISIBLE);
            AlertDialog.Builder mbuilder = new AlertDialog.Builder(NewTeacherActivity.this);
            //按播放器错误码给出提示
            switch (i) {
                case -1001:
                case -1002:
                    mbuilder.setTitle("播放错误")
                            .setMessage("连接失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    return;
                case -2001:
                case -2002:
                    mbuilder.setTitle("播放错误")
                            .setMessage("初始化失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    return;
                case -10002:
                    mbuilder.setTitle("播放错误")
                            .setMessage("连接超时")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    return;
                case -10001:
                    mbuilder.setTitle("播放错误")
                            .setMessage("视频解析出错,请退出重试")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    return;
                case -10000:
                    mbuilder.setTitle("播放错误")
                            .setMessage("未知错误，请退出重试")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    return;
                // These two codes leave the switch and fall to the generic playback-failed dialog
                // below it. Every other case returns after its own dialog, and unlisted codes show
                // the number itself.
                case -5001:
                case -5002:
                    break;
                case -1003:
                case -4001:
                case -4002:
                    mbuilder.setTitle("播放错误")
                            .setMessage("解码失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    return;
                case -1004:
                case -3001:
                    mbuilder.setTitle("播放错误")
                            .setMessage("缓冲失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    return;
                default:
                    mbuilder.setTitle("播放错误")
                            .setMessage("其他错误，错误码：" + i)
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    return;
            }
            mbuilder.setTitle("播放错误")
                    .setMessage("播放失败")
                    .setPositiveButton("确定", PlayerErrorlistener)
                    .setCancelable(false)
                    .show();
        }
        @Override
        public void onAudioVideoUnsync() {

            Toast.makeText(NewTeacherActivity.this,"音视频不同步", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDecryption(int result) {

        }

        @Override
        public void onPreparing() {
            // Shows the buffering indicator until onPrepared or onError hides it again.
            if (mVideoBufferProgressbar != null) {
                mVideoBufferProgressbar.setVisibility(View.VISIBLE);
            }

        }


        @Override
        public void onHttpResponseInfo(int code, String header) {

        }
    };

    /**
     * Used by every error dialog in onError. Because those dialogs are not cancellable, confirming
     * is the only way out, and it closes this page.
     */
    private DialogInterface.OnClickListener PlayerErrorlistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            finish();
        }
    };


    /**
     * 设置是否支持H265的监听。播放前可通过注册该回调获知本机支持h265的播放还是不支持播放。
     */
    private NELivePlayer.OnSupportDecodeListener mOnSupportDecodeListener = new NELivePlayer.OnSupportDecodeListener() {
        @Override
        public void onSupportDecode(boolean isSupport) {
            Log.d("TeacherVideo", "是否支持H265硬件解码 onSupportDecode isSupport:" + isSupport);
        }
    };
    /**
     * 实时上报监听
     */
    private NELivePlayer.OnDataUploadListener mOnDataUploadListener = new NELivePlayer.OnDataUploadListener() {
        @Override
        public boolean onDataUpload(String url, String data) {
            // Returns true whatever result sendData reports.
            sendData(url, data);
            return true;
        }

        @Override
        public boolean onDocumentUpload(String url, Map<String, String> header, Map<String, String> params) {
            //构造PostUtils对象，上传url, header, params
            HttpPostUtils post = new HttpPostUtils(url, header, params);
            //发送POST请求
            return post.connPost();
        }

    };


    /*
     * 初始化播放器SDK
     */
    private void initPlayer() {
        // SDKOptions carries both listeners into PlayerManager.init, which receives the
        // application context. This runs from onCreate when permissions are already granted, or
        // from the permission result.
        config = new SDKOptions();
        //把用户注册的上报实例监听设置到sdk内部进去
        config.dataUploadListener = mOnDataUploadListener;
        config.supportDecodeListener = mOnSupportDecodeListener;
        config.privateConfig = new NEPlayerConfig();
        PlayerManager.init(OnlineCourseApplication.getApplication(), config);
        SDKInfo sdkInfo = PlayerManager.getSDKInfo(this);
        Log.i("TeacherVideo",
                "NESDKInfo:version" + sdkInfo.version + ",deviceId:" + sdkInfo.deviceId);
    }

    /**
     * 发送数据到数据中心
     */
    private boolean sendData(String requestUrl, String data) {

        // POSTs the JSON body with a 5-second connect timeout and returns true only for HTTP 200.
        // Any exception is logged and leaves resultCode at 0, so the result is then false.
        HttpURLConnection httpURLConnection = null;
        int resultCode = 0;
        try {
            URL url = new URL(requestUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(data.getBytes());
            // getResponseCode sends the request and waits for the reply; this call is what
            // completes the upload.
            resultCode = httpURLConnection.getResponseCode();
            if (resultCode == 200) {
                Log.i("TeacherVideo", " sendData finished,data:" + data);
            } else {
                Log.i("TeacherVideo", " sendData, response: " + resultCode);
            }
        } catch (IOException e) {
            Log.e("TeacherVideo", "sendData, recv code is error: " + e.getMessage());
        } catch (Exception e) {
            Log.e("TeacherVideo", "sendData, recv code is error2: " + e.getMessage());
        }

        return resultCode == 200 ? true : false;
    }


    /**
     * 检查存储、相机、电话状态和定位权限，未授权则发起请求
     */
    private boolean checkPublishPermission() {
        // Below Android M, permissions are granted at install, so the method returns true at once.
        // Otherwise each of the five permissions not yet granted is collected; if any are missing,
        // they are requested under code 100, and false defers player setup to
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> perm = new ArrayList<String>();
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                perm.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {
                perm.add(Manifest.permission.CAMERA);
            }

            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                perm.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                perm.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                perm.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (perm.size() != 0) {
                ActivityCompat.requestPermissions(this, perm.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }


    /**
     * 转换视频播放时长 00:00:00
     */
    private static String stringForTime(long timeMs) {

        // Adding 0.5 before the int cast rounds to the nearest second: 1499 ms gives 1 and 1500 ms
        // gives 2. Hours are not wrapped at 24, so 90000 s prints as 25:00:00.
        int totalSeconds = (int) ((timeMs / 1000.0) + 0.5);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
    }
    //更新播放进度
    private void setProgress(long position, float popPercent) {
        // Does nothing once the player is released; each controller view is optional and skipped
        // when null.
        if (player == null) return;
        if (mMediacontrollerSeekbar != null) {
            mMediacontrollerSeekbar.setProgress((int) popPercent);
        }
        if (mMediacontrollerTimeCurrent != null) {
            mMediacontrollerTimeCurrent.setText(stringForTime(position));
        }
        // At exactly 100 percent the player is paused and mPaused is set, so the next play tap
        // resumes instead of pausing.
        if (popPercent == 100) {
            if (mMediacontrollerPlayPause != null) {
                mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
            }
            player.pause();
            mPaused = true;
        }
    }
    /**
     * Drives a three-step start sequence on the main thread. Message 1 stops playback, message 2
     * waits until the player reports it is not playing, and message 3 calls playVideo2 with the
     * URL stored by setData.
     */
    class videoHandler extends Handler {
        private String fileUrl;
        private Context context;

        public videoHandler(Context context) {
            this.context = context;
        }

        public void setData(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Removing other pending 1 messages collapses repeated requests into this one
                    // cycle.
                    vHandler.removeMessages(1);
                    if (null != player) {
                        stopVideo();
                    }
                    vHandler.sendEmptyMessageDelayed(2, 100);
                    break;
                // Case 2 runs once per cycle, when the 2 message queued by case 1 arrives 100 ms
                // later.
                case 2:
                    if (null != player) {
                        // If the player still reports playing, the cycle goes back to message 1 to
                        // stop it again; a stopped or missing player moves on to message 3 after
                        // 100 ms. From a tap, the earliest start is therefore 300 + 100 + 100 =
                        // 500 ms.
                        if (player.isPlaying()) {
                            vHandler.sendEmptyMessageDelayed(1, 100);
                        } else {
                            vHandler.sendEmptyMessageDelayed(3, 100);
                        }
                    } else {
                        vHandler.sendEmptyMessageDelayed(3, 100);
                    }
                    break;
                case 3:
                    // fileUrl is read when this message runs, so a URL that playVideo stores after
                    // the cycle began is the one that gets played.
                    playVideo2(fileUrl);
                    break;
            }
        }
    }
}
