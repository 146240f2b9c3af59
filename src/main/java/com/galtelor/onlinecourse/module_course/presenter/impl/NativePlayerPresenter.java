/*
 * Drives the native video player on a course detail screen. playVideo fetches a playable URL for a
 * video id and records the play, and changeVideoUrl loads that URL with a start offset, timeline
 * marks, a user marquee and a progress listener that enforces any trial limit. When the limit is
 * reached, playback pauses and an end-of-trial prompt appears: a full-screen dialog in landscape,
 * or a view inside the page's trail container in portrait. The window is marked FLAG_SECURE while
 * playing and cleared in destroy.
 */
package com.galtelor.onlinecourse.module_course.presenter.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.VideoMarkEntity;
import com.galtelor.onlinecourse.module_course.PlayerBaseActivity;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

public class NativePlayerPresenter extends BaseCourseDetailPresenter {

    private Context mContext;
    private String courseId = "";
    private String playingId;
    private String videoId = "";
    private String liveStatus = "";//直播状态
    /**
     * Chooses which upload getCurrentPosition makes: true after updateStudyRecord(String...),
     * false after uploadTime.
     */
    private boolean isLive = false;//是否是直播
    /**
     * Taken from the latest playVideo; when false, changeVideoUrl loads the source but does not
     * start playback.
     */
    private boolean isNeedPlay = false;
    /**
     * Last position in milliseconds read by getCurrentPosition; the two upload helpers send this
     * value, so it must be set before they run.
     */
    private long presentTime;
    /**
     * Set once by the progress listener when the trial limit is hit, so onTrialEnd fires only
     * once; only onReplay sets it back to false. It also decides which prompt the full-screen
     * callbacks show.
     */
    private boolean isTrialEnded;
    /**
     * True when the trial length parsed to zero minutes, meaning the whole lesson is the trial; it
     * picks the wording of the tip text.
     */
    private boolean isAllTrial;
    /**
     * Trial length in minutes as received, shown in the "minutes of trial have ended" tip.
     */
    private String trialDuration;
    /**
     * Landscape prompt, created on first use and reused afterwards.
     */
    private Dialog trialDialog;

    public NativePlayerPresenter(Context context, ICourseDetailView iCourseDetailView) {
        super(context, iCourseDetailView);
        mContext = context;
    }

    /**
     * Stores the ids and switches to non-live mode, so later progress reports send duration and
     * position as numbers.
     */
    @Override
    public void uploadTime(String courseId, String playingId) {
        super.uploadTime(courseId, playingId);
        this.courseId = courseId;
        this.playingId = playingId;
        isLive = false;
    }

    /**
     * Stores the ids and liveStatus and switches to live mode, so later reports go through the
     * string-based updateCourseTime.
     */
    @Override
    public void updateStudyRecord(String courseId, String playingId, String liveStatus) {
        super.updateStudyRecord(courseId, playingId, liveStatus);
        this.courseId = courseId;
        this.playingId = playingId;
        this.liveStatus = liveStatus;
        isLive = true;
    }

    @Override
    public long getDuration() {
        return iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().getDuration();
    }

    /**
     * Not a plain getter: each call also uploads progress. If the player reports position 0 but
     * has completed, the full duration is used instead. For example, duration 600000 with position
     * 0 after completion uploads 600000, so a finished video counts as fully watched.
     */
    @Override
    public long getCurrentPosition() {
        presentTime = iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().getCurrentPositionWhenPlaying();
        boolean isCompleted = iCourseDetailView.getDetailGSYVideoPlayer().isCompleted();
        LogUtil.e("是否播放完成：" + isCompleted);
        if (presentTime == 0 && isCompleted) {
            presentTime = iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().getDuration();
        }
        if (isLive) {
            updateStudyRecord();
        } else {
            upLoadCourseTime();
        }
        return presentTime;
    }

    /**
     * Releases the player and clears the FLAG_SECURE set by playVideo, allowing screenshots and
     * recording again; mContext must be an Activity for the cast.
     */
    @Override
    public void destroy() {
        super.destroy();
        iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().release();
        LogUtil.e("H5PlayPresenter destroy 关闭禁用录屏");
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void action() {
        super.action();
        if (iCourseDetailView.getMainLayout() != null) {
            iCourseDetailView.getMainLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Non-live report: duration and position are sent as longs, and duration is read from the
     * player again.
     */
    private void upLoadCourseTime() {
        LogUtil.e("合集上传观看进度-->" + "duration=" + getDuration() + ";presentTime=" + presentTime);
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.updateCourseTime(courseId, playingId, getDuration(), presentTime);
    }

    /**
     * Live report: position comes before duration, both as strings, along with liveStatus.
     */
    private void updateStudyRecord() {
        LogUtil.e("课程上传观看进度-->" + "duration=" + getDuration() + ";presentTime=" + presentTime);
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.updateCourseTime(courseId, playingId, liveStatus, presentTime + "",
                getDuration() + "");
    }

    /**
     * An empty videoId returns before any state changes. Otherwise the window is secured and the
     * player shown at once, while the URL arrives asynchronously. On success the play is recorded
     * and loaded; on failure only a toast is shown. presentTime must be a numeric string because
     * changeVideoUrl parses it.
     */
    public synchronized void playVideo(String courseId, String courseType, String videoId, String presentTime, boolean isNeedPlay, String trialDuration, String playingId) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        this.isNeedPlay = isNeedPlay;
        this.videoId = videoId;
        LogUtil.e("H5PlayPresenter playVideo 开启禁用录屏");
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        iCourseDetailView.getDetailGSYVideoPlayer().setVisibility(View.VISIBLE);
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.getVideoUrlByIdAndTokenV2(courseId, courseType, videoId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                CoursePresenter recordPresent = new CoursePresenter();
                recordPresent.addRecordPlayed(courseId, courseType, playingId);
                changeVideoUrl(courseId, courseType, videoId, data, presentTime, trialDuration, playingId);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterShort(reference.get(), message);
            }
        });
    }

    /**
     * Auto-plays with an empty trial length, which changeVideoUrl treats as no trial at all.
     */
    public synchronized void playVideo(String courseId, String courseType, String videoId, String presentTime, String playingId) {
        playVideo(courseId, courseType, videoId, presentTime, true, "", playingId);
    }

    /**
     * Auto-plays with the given trial length in minutes.
     */
    public synchronized void playVideo(String courseId, String courseType, String videoId, String presentTime, String trialDuration, String playingId) {
        playVideo(courseId, courseType, videoId, presentTime, true, trialDuration, playingId);
    }

    /**
     * Long.parseLong throws if presentTime is empty or not a number. Trial minutes become
     * milliseconds: "5" gives 300000; "0" gives 0, meaning the trial ends at the video's end; an
     * empty string turns trial checks off. Old marks are cleared here, and new ones are requested
     * once the player is prepared.
     */
    public void changeVideoUrl(String courseId, String courseType, String videoId, String data, String presentTime, String trialDuration, String id) {
        iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().setUp(data, false, "");
        long progress = Long.parseLong(presentTime);
        this.trialDuration = trialDuration;
        boolean isTrial = !StringUtils.isEmpty(trialDuration);
        LogUtil.e("Marlow", "是否是试听课程:" + isTrial);
        long trialDurationM = isTrial ? Integer.parseInt(trialDuration) * 60L * 1000L : 0;
        LogUtil.e("Marlow", "是否是试听课程:" + isTrial + "==========试听时长：" + trialDuration + "分钟；毫秒：" + trialDurationM);
        iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().setSeekOnStart(progress);
        iCourseDetailView.getDetailGSYVideoPlayer().clearMarks();
        // Replaces any earlier callback. Replay clears the trial flag and fetches the video again;
        // switching full screen moves the trial prompt between the dialog and the inline view.
        iCourseDetailView.getDetailGSYVideoPlayer().setVideoCallback(new CustomGSYVideoPlayer.MyVideoCallback() {
            @Override
            public void onReplay() {
                isTrialEnded = false;
                replayVideo(courseId, courseType, videoId, id);
            }

            @Override
            public void onPrepared() {
                getVideoMarkFlag();
            }

            @Override
            public void exitFullScreen() {
                dismissLandTrailDialog();
                if (isTrialEnded) {
                    showVerticalTrailDialog();
                } else {
                    dismissVerticalTrailDialog();
                }
            }

            @Override
            public void enterFullScreen() {
                dismissVerticalTrailDialog();
                if (isTrialEnded) {
                    showLandTrailDialog();
                } else {
                    dismissLandTrailDialog();
                }
            }
        });
        resetProgressListener(isTrial, trialDurationM);
        // The marquee reads "memberId-nickname"; the nickname part is empty when no user info is
        // cached.
        String userName = ACacheDataUtil.getInstance().getMemberId() + "-" + getNickName();
        iCourseDetailView.getDetailGSYVideoPlayer().setMarqueeText(userName);
        if (isNeedPlay) {
            iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
        }
        // The danmu starts even when playback itself was not started.
        iCourseDetailView.getDetailGSYVideoPlayer().startDanMu();
    }

    /**
     * Fetches a fresh URL as playVideo does and records another play. It releases every GSY player
     * before setting the new source and starting it.
     */
    private void replayVideo(String courseId, String courseType, String videoId, String id) {
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.getVideoUrlByIdAndTokenV2(courseId, courseType, videoId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                CoursePresenter recordPresent = new CoursePresenter();
                recordPresent.addRecordPlayed(courseId, courseType, id);
                GSYVideoManager.releaseAllVideos();
                iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().setUp(data, false, "");
                iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterShort(reference.get(), message);
            }
        });
    }

    /**
     * Pauses the player and shows the prompt that fits the current orientation; the flag picks the
     * "this lesson" or "N minutes" wording.
     */
    private void onTrialEnd(boolean isAllTrial) {
        LogUtil.e("Marlow", "设置试听结束。。。。。。。。。。。");
        this.isAllTrial = isAllTrial;
        iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        showTrialEndView();
    }

    /**
     * Runs on each progress tick until the trial ends. With limit 0, it ends when the position
     * equals the duration or progress reaches 99; otherwise it ends when the position reaches the
     * limit, e.g. 300000 ms for "5". The return keeps a single tick from ending the trial twice.
     */
    private void resetProgressListener(boolean isTrial, long finalTrialDuration) {
        iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            if (isTrial && !isTrialEnded) {
                if ((currentPosition == duration || progress >= 99) && finalTrialDuration == 0) {
                    isTrialEnded = true;
                    onTrialEnd(true);
                    return;
                }
                if (currentPosition >= finalTrialDuration && finalTrialDuration != 0) {
                    isTrialEnded = true;
                    onTrialEnd(false);
                }
            }
        });
    }

    public String getNickName() {
        MemberBean userInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        return userInfoBean != null ? userInfoBean.getMemberName() : "";
    }

    /**
     * Only sets the source; it neither starts playback nor installs trial or mark handling.
     */
    public void nativeVideoPlay(String filePath) {
        iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().setUp(filePath, false, "");
    }

    public void onChangePlayState(boolean play) {
        if (play) {
            iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
        } else {
            iCourseDetailView.getDetailGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        }
    }

    /**
     * Uses the videoId saved by the latest playVideo; on failure nothing happens and no marks are
     * added.
     */
    private void getVideoMarkFlag() {
        new CoursePresenter().getVideoMarkupList(videoId, new DataRequestCallBack<List<VideoMarkEntity>>() {
            @Override
            public void onSuccessful(List<VideoMarkEntity> data) {
                addMarkers(data);

            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * A null or empty list adds nothing.
     */
    private void addMarkers(List<VideoMarkEntity> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (VideoMarkEntity videoMarkEntity : data) {
            iCourseDetailView.getDetailGSYVideoPlayer().addMarker(videoMarkEntity.getVideoPosition(), videoMarkEntity.getMark());
        }
    }

    /**
     * Dismisses the other variant first, so only one prompt is visible at a time.
     */
    public void showTrialEndView() {
        if (isLandscapeBySize()) {
            dismissVerticalTrailDialog();
            showLandTrailDialog();
        } else {
            dismissLandTrailDialog();
            showVerticalTrailDialog();
        }
    }

    /**
     * Treats the player as landscape when its reported screen width exceeds its height.
     */
    public boolean isLandscapeBySize() {
        return iCourseDetailView.getDetailGSYVideoPlayer().getScreenWidth() > iCourseDetailView.getDetailGSYVideoPlayer().getScreenHeight();
    }

    /**
     * Returns if the prompt is already showing. Content is set again on each call so the listeners
     * attach to fresh views. Back and outside touches cannot close it; only replay or buy can. Buy
     * dismisses the dialog and calls onBackPressed, so mContext must be a PlayerBaseActivity.
     */
    private void showLandTrailDialog() {
        if (trialDialog != null && trialDialog.isShowing()) return;
        if (trialDialog == null) {
            trialDialog = new Dialog(mContext, R.style.FullScreenDialog);
        }
        trialDialog.setCanceledOnTouchOutside(false);
        trialDialog.setCancelable(false);
        trialDialog.setContentView(R.layout.dialog_trial_end);
        TextView tipTv = trialDialog.findViewById(R.id.tv_player_trial_tip);
        CardView replayCv = trialDialog.findViewById(R.id.cv_trial_replay);
        CardView buyCv = trialDialog.findViewById(R.id.cv_trial_buy);

        tipTv.setText(isAllTrial ? "本课时试听已结束，请购买后学习完整课程" : trialDuration + "分钟试听已结束，请购买后学习完整课程");

        replayCv.setOnClickListener(v -> {
            dismissLandTrailDialog();
            if (iCourseDetailView.getDetailGSYVideoPlayer().getVideoCallback() != null) {
                iCourseDetailView.getDetailGSYVideoPlayer().getVideoCallback().onReplay();
            }
        });

        buyCv.setOnClickListener(v -> {
            dismissLandTrailDialog();
            ((PlayerBaseActivity) mContext).onBackPressed();
        });
        Window window = trialDialog.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both sizes, and ColorDrawable(0) gives a transparent
            // background, so the prompt covers the whole screen.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        trialDialog.show();
    }

    private void dismissLandTrailDialog() {
        if (trialDialog != null && trialDialog.isShowing()) {
            trialDialog.dismiss();
        }
    }

    /**
     * Inflates a new view on each call and replaces whatever the trail container holds; it offers
     * replay only, with no buy button. If the view has no trail container, nothing is shown.
     */
    private void showVerticalTrailDialog() {
        View tipView = LayoutInflater.from(mContext).inflate(R.layout.layout_play_trail_end, null);
        TextView tipTv = tipView.findViewById(R.id.tv_player_trial_tip);
        CardView replayCv = tipView.findViewById(R.id.cv_trial_replay);
        tipTv.setText(isAllTrial ? "本课时试听已结束，请购买后学习完整课程" : trialDuration + "分钟试听已结束，请购买后学习完整课程");
        replayCv.setOnClickListener(v -> {
            dismissVerticalTrailDialog();
            if (iCourseDetailView.getDetailGSYVideoPlayer().getVideoCallback() != null) {
                iCourseDetailView.getDetailGSYVideoPlayer().getVideoCallback().onReplay();
            }
        });
        if (iCourseDetailView.getTrailView() != null) {
            iCourseDetailView.getTrailView().removeAllViews();
            iCourseDetailView.getTrailView().addView(tipView);
        }
    }

    private void dismissVerticalTrailDialog() {
        if (iCourseDetailView.getTrailView() != null) {
            iCourseDetailView.getTrailView().removeAllViews();
        }
    }
}
