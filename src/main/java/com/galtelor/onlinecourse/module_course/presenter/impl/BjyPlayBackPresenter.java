/*
 * Runs a recorded class replay inside a course detail screen: a slide view fills the large frame
 * and the video player sits in a small frame, both hosted as fragments that the view's fragment
 * manager places in the constructor. setRoomInfo must supply the class, session and token before
 * action(), which lays out the portrait frames and calls initPlayer to build the player, open the
 * playback room and bind the two. The play button, seek bar, full-screen button and video taps are
 * wired only once the room reports a successful launch. The play button's selected state serves as
 * the paused flag that the play and double-tap handlers and the progress callback read and write.
 * destroy stops and releases the player, quits the room and removes both fragments.
 */
package com.galtelor.onlinecourse.module_course.presenter.impl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.dialog.ByjViewDialog2;
import com.galtelor.onlinecourse.module_course.dialog.PlayBackNoticeDialogFragment;
import com.galtelor.onlinecourse.module_course.dialog.PlayBackQuestionFragment;
import com.galtelor.onlinecourse.module_course.fragment.BjyPlayBackPptFragment;
import com.galtelor.onlinecourse.module_course.fragment.BjyPlayBackVideoFragment;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends the shared course detail presenter; most overrides call super first and then add replay
 * behavior through iCourseDetailView.
 */
public class BjyPlayBackPresenter extends BaseCourseDetailPresenter {
    /**
     * Flipped by the full-screen button after launch and passed to switchLandscape; it starts in
     * portrait.
     */
    private boolean isLandscape = false;
    private boolean isVideoBig = false;
    /**
     * Toggled on each eye-care request, so repeated calls alternate the overlay on and off.
     */
    private boolean showEyeCare = false;
    /**
     * Rebuilt by each initPlayer call and null until action() runs with a class id, which is why
     * the handlers below check it.
     */
    private IBJYVideoPlayer bjyVideoPlayer;
    private BjyPlayBackVideoFragment bjyPlayBackVideoFragment;
    private BjyPlayBackPptFragment pptFragment;
   /**
    * Set by setRoomInfo; classid and sessionid must be decimal strings because initPlayer parses
    * them as longs.
    */
   String sessionid;
   String classid;
   String token;
    /**
     * Portrait large and small frame params, built once in initLayoutParams and swapped between
     * the two frames by verticalShowVideo.
     */
    private RelativeLayout.LayoutParams bigParamsV;
    private RelativeLayout.LayoutParams smallParmasV;

    /**
     * Landscape counterparts; the small width is a quarter of the display height taken from the
     * metrics read at construction.
     */
    private RelativeLayout.LayoutParams bigParamsH;
    private RelativeLayout.LayoutParams smallParmasH;
    private RelativeLayout.LayoutParams bigPreviewParamsH;
    private RelativeLayout.LayoutParams previewParamsH;
    private RelativeLayout.LayoutParams ToolParmasV;
    private RelativeLayout.LayoutParams ToolParmasH; //控制工具栏
    private DisplayMetrics dm;
    private  PBRoom mRoom;

    /**
     * Both dialogs are created with the presenter and reused each time the notice or question
     * action is invoked.
     */
    PlayBackNoticeDialogFragment noticeFragment = new PlayBackNoticeDialogFragment();
    PlayBackQuestionFragment questionFragment = new PlayBackQuestionFragment();

    /**
     * Order matters: the fragments must exist before the transactions place them, and
     * initLayoutParams must finish before action() applies bigParamsV and smallParmasV.
     */
    public BjyPlayBackPresenter(Context activity, ICourseDetailView ICourseDetailView) {
        super(activity,ICourseDetailView);
        bjyPlayBackVideoFragment = new BjyPlayBackVideoFragment(reference.get());
        pptFragment = new BjyPlayBackPptFragment(reference.get());
        // A single tap on the slides hides the rate menu and toggles the control bar; a double tap
        // toggles play and pause, and does nothing while no player exists.
        pptFragment.setListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                iCourseDetailView.showRateControl(false);
                iCourseDetailView.ShowAndDismissControl();
            }

            @Override
            public void onMultiClick(View v) {
                iCourseDetailView.showRateControl(false);
                if (bjyVideoPlayer==null){
                    return;
                }
                // Selected means paused: a paused player is resumed and the flag cleared,
                // otherwise it is paused and the flag set.
                boolean isPaused = iCourseDetailView.getPlayButton().isSelected();
                if (isPaused) {
                    bjyVideoPlayer.play();
                } else {
                    bjyVideoPlayer.pause();
                }
                iCourseDetailView.getPlayButton().setSelected(!isPaused);
            }

            @Override
            public void onSingleClick2(View v) {

            }
        });
        // The slide fragment goes into the large frame tagged bigview and the video fragment into
        // the small frame tagged smallview.
        iCourseDetailView.getFManager()
                .beginTransaction()
                .replace(R.id.big_frame_layout, pptFragment, "bigview")
                .commit();
        iCourseDetailView.getFManager()
                .beginTransaction()
                .replace(R.id.small_frame_layout, bjyPlayBackVideoFragment, "smallview")
                .commit();
        iCourseDetailView.getFManager()
                .beginTransaction()
                .show(pptFragment).commit();
        iCourseDetailView.getFManager()
                .beginTransaction()
                .show(bjyPlayBackVideoFragment).commit();
        iCourseDetailView.getMainLayout().setInterceptTouchEvent(false);

        initAction();
        initLayoutParams();
    }

    /**
     * Receives chat list change notifications; it takes effect only if set before initPlayer runs,
     * since the subscription is made there.
     */
    private Consumer chatConsumer;

    public void setChatConsumer(Consumer chatConsumer) {
        this.chatConsumer = chatConsumer;
    }

    @Override
    public void action() {
        super.action();
        // Both frames become visible with slides large and video small at equal Z of 2, while the
        // tool bar at Z 4 draws above them.
        iCourseDetailView.getMainLayout().setVisibility(View.VISIBLE);
        iCourseDetailView.getSmallLayout().setVisibility(View.VISIBLE);

        iCourseDetailView.getMainLayout().setLayoutParams(bigParamsV);
        iCourseDetailView.getSmallLayout().setLayoutParams(smallParmasV);

        iCourseDetailView.getMainLayout().setZ(2);
        iCourseDetailView.getSmallLayout().setZ(2);

        iCourseDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iCourseDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iCourseDetailView.getPlayBackTool().setZ(4);
        iCourseDetailView.showBjyToolHorizontal(false);
        // Creates the player and enters the room; with no class id set it returns early and the
        // screen has no playback.
        initPlayer();

    }

    public void setRoomInfo(String classid, String sessionid, String token) {
        this.classid = classid;
        this.sessionid = sessionid;
        this.token = token;
    }

    private void initPlayer() {
        // A repeated action() stops the previous player before building a new one, so two players
        // never run at once.
        if (bjyVideoPlayer != null) {
            bjyVideoPlayer.stop();
            bjyVideoPlayer = null;
        }
        // Without room info there is nothing to open, so the method ends before any player or room
        // is made.
        if (classid==null){
            return;
        }
        bjyVideoPlayer = new VideoPlayerFactory.Builder()
                .setContext(reference.get())
                .setSupportLooping(false)
                .setSupportBackgroundAudio(false)
                .setSupportBreakPointPlay(true)
                .build();
        // Parsing throws NumberFormatException if either id is not a decimal number, including a
        // null sessionid.
        Long classLong = Long.parseLong(classid);
        Long sessionLong=Long.parseLong(sessionid);
        mRoom = BJYPlayerSDK.newPlaybackRoom(reference.get(), classLong,sessionLong,token);
        bjyVideoPlayer.addOnPlayingTimeChangeListener(new OnPlayingTimeChangeListener() {
            @Override
            public void onPlayingTimeChange(int playingPosition, int totalTime) {
                // Any time tick marks the play button unselected, which is the playing state.
                // showProgress runs after, so the button ends up selected at the end position when
                // playback reached it.
                iCourseDetailView.getPlayButton().setSelected(false);
                showProgress(playingPosition, totalTime);
            }
        });
        bjyVideoPlayer.addOnPlayerStatusChangeListener(new OnPlayerStatusChangeListener() {
            @Override
            public void onStatusChange(PlayerStatus status) {

            }
        });
        mRoom.bindPlayer(bjyVideoPlayer);
        mRoom.enterRoom(new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int currentStep, int totalSteps) {
                System.out.println(12313);
                if (currentStep == 1) {
                    bjyVideoPlayer.bindPlayerView(bjyPlayBackVideoFragment.getBjyPlayBackVideoView());
                }
            }

            @Override
            public void onLaunchSuccess(PBRoom room) {
                pptFragment.getBjyPPTView().attachRoom(mRoom);
                iCourseDetailView.getSeekBar().setOnSeekBarChangeListener(mProgressSeekListener);
                iCourseDetailView.getSwitchScreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isLandscape = !isLandscape;
                        iCourseDetailView.switchLandscape(isLandscape);
                    }
                });
                initActionAfterVideoPre();
            }

            @Override
            public void onLaunchError(LPError error) {
                // A failed launch only shows a short toast; the player and room stay assigned and
                // are still cleaned up by destroy.
                Toast.makeText(reference.get(), "回放加载失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Chat updates are observed on the main thread so the consumer can update views directly.
        if (chatConsumer!=null){
            mRoom.getChatVM().getObservableOfNotifyDataChange().observeOn(AndroidSchedulers.mainThread()).subscribe(chatConsumer);
        }
    }

    /**
     * Hides the playback tool bar until action() shows it, and makes a tap on the small video
     * frame open a two-choice dialog.
     */
    private void initAction() {
        iCourseDetailView.getPlayBackTool().setVisibility(View.GONE);
        iCourseDetailView.getMainLayout().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                System.out.println(123123);
                return false;
            }
        });
        iCourseDetailView.getSmallLayout().setOnClickListener(new DoubleClickListener() {

            public void onSingleClick(View v) {
                ByjViewDialog2 dialog = new ByjViewDialog2();
                dialog.show(iCourseDetailView.getFManager(), "type");
                dialog.setListener(new ByjViewDialog2.onClickListener() {
                    @Override
                    public void onClick1() {
                        dialog.dismiss();
                        iCourseDetailView.getSmallLayout().setVisibility(View.GONE);
                        iCourseDetailView.showLittleIcon(true);
                    }

                    @Override
                    public void onClick2() {
                        dialog.dismiss();

                    }
                });
            }

            public void onMultiClick(View v) {

            }

            @Override
            public void onSingleClick2(View v) {

            }
        });
    }

    @Override
    public void bjyShowLittleView() {
        iCourseDetailView.getSmallLayout().setVisibility(View.VISIBLE);
        iCourseDetailView.showLittleIcon(false);
    }

    private void initActionAfterVideoPre() {
        // Same toggle as the slide double tap: the button's selected state is read as paused
        // before it is flipped.
        iCourseDetailView.getPlayButton().setOnClickListener(view -> {
            boolean isPaused = iCourseDetailView.getPlayButton().isSelected();
            if (isPaused) {
                bjyVideoPlayer.play();
            } else {
                bjyVideoPlayer.pause();
            }
            iCourseDetailView.getPlayButton().setSelected(!isPaused);
        });
        bjyPlayBackVideoFragment.getBjyPlayBackVideoView().setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                iCourseDetailView.showRateControl(false);
                iCourseDetailView.ShowAndDismissControl();
            }

            public void onMultiClick(View v) {
                iCourseDetailView.showRateControl(false);
                if (bjyVideoPlayer==null){
                    return;
                }
                boolean isPaused = iCourseDetailView.getPlayButton().isSelected();
                if (isPaused) {
                    bjyVideoPlayer.play();
                } else {
                    bjyVideoPlayer.pause();
                }
                iCourseDetailView.getPlayButton().setSelected(!isPaused);
            }

            @Override
            public void onSingleClick2(View v) {

            }
        });
    }

    /**
     * Updates the seek bar and time labels from a player tick. Example: current 37 and duration
     * 120 give progress 31 and labels 00:00:37 and 00:02:00.
     */
    private void showProgress(long current, long duration) {
        if (bjyVideoPlayer == null) {
            return;
        }
        int position = (int) getPercent(current, duration);
        // The seek bar may be absent from the view, so a null one skips only the progress update
        // and the labels still change.
        if (iCourseDetailView.getSeekBar() != null) {
            iCourseDetailView.getSeekBar().setProgress(position);
        }
        iCourseDetailView.setCurrentAndTotalTime(stringForTime(current), stringForTime(duration));
        // At the end of the duration the button is marked as "selected", which the click handlers
        // read as paused, and the player is paused here as well.
        if (duration > 0 && current >= duration) {
            iCourseDetailView.getPlayButton().setSelected(true);
            bjyVideoPlayer.pause();
        }
    }

    private void initLayoutParams() {
        // Display metrics are read once here, so the landscape sizes below reflect the screen as
        // it was at construction.
        dm = iCourseDetailView.getMetric();
        //竖屏大窗口
        bigParamsV = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                HelpToolsUtil.dip2px(reference.get(), 200));
        bigParamsV.addRule(RelativeLayout.BELOW, R.id.title_bar);

        //竖屏小窗口
        smallParmasV = new RelativeLayout.LayoutParams(
                HelpToolsUtil.dip2px(reference.get(), 160),
                HelpToolsUtil.dip2px(reference.get(), 95));
        smallParmasV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smallParmasV.addRule(RelativeLayout.BELOW, R.id.line_view2);

//屏幕控制参数
        ToolParmasV = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ToolParmasV.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.big_frame_layout);


        //横屏大窗口
        bigParamsH = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        bigParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        bigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
//横屏小窗口
        smallParmasH = new RelativeLayout.LayoutParams(
                dm.heightPixels / 4,
                HelpToolsUtil.dip2px(reference.get(), 95));
        smallParmasH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        smallParmasH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);

//横屏控制参数
        ToolParmasH = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The landscape tool bar sits at the parent bottom with a 20 px bottom margin, given in
        // pixels rather than dp.
        int marginSize = 20;
        ToolParmasH.setMargins(0, 0, 0, marginSize);
        ToolParmasH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


//横屏预览窗口
        previewParamsH = new RelativeLayout.LayoutParams(
                dm.heightPixels / 4 * 3,
                HelpToolsUtil.dip2px(reference.get(), 95));
        previewParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        previewParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);

        bigPreviewParamsH = new RelativeLayout.LayoutParams(
                dm.heightPixels / 4 * 3,
                dm.widthPixels - HelpToolsUtil.dip2px(reference.get(), 127));
        previewParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bigPreviewParamsH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    @Override
    public void exChangeFrame() {
        super.exChangeFrame();
    }

    @Override
    public void isLandscapeMode(boolean isLandscape) {
        super.isLandscapeMode(isLandscape);
        // Switching orientation always puts the slides in the large frame and the video in the
        // small one.
        if(isLandscape){
            horizontalShowVideo(false);
        }else{
            verticalShowVideo(false);
        }
    }

    /**
     * 横屏的时候视频工具栏放下面
     *
     * @param tag 为 true 时大小窗口互换
     */
    private void horizontalShowVideo(boolean tag) {
        iCourseDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iCourseDetailView.getPlayBackTool().setLayoutParams(ToolParmasH);
        iCourseDetailView.getPlayBackTool().setZ(4);
        iCourseDetailView.getSwitchScreenButton().setBackgroundResource(R.drawable.icon_exit_full_screen);
        iCourseDetailView.showCommentLL(false);
        iCourseDetailView.showCommentRL(false);
        // With tag true the frames trade params; whichever holds the small params gets Z 3 so it
        // draws over the large one, and the tool bar at Z 4 stays on top.
        iCourseDetailView.getMainLayout().setLayoutParams(tag ? smallParmasH : bigParamsH);
        iCourseDetailView.getMainLayout().setZ(tag ? 3 : 2);
        iCourseDetailView.getSmallLayout().setLayoutParams(tag ? bigParamsH : smallParmasH);
        iCourseDetailView.getSmallLayout().setZ(tag ? 2 : 3);
        iCourseDetailView.getSmallLayout().setLandscape(true);
        // Only landscape makes the small frame movable; verticalShowVideo sets landscape false but
        // leaves the movable flag unchanged.
        iCourseDetailView.getSmallLayout().setMoveAble(true);
    }

    /**
     * 竖屏布局，视屏在大区还是小区
     *
     * @param tag 为 true 时大小窗口互换
     */
    private void verticalShowVideo(boolean tag) {
        iCourseDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iCourseDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iCourseDetailView.getPlayBackTool().setZ(4);
        iCourseDetailView.getSwitchScreenButton().setBackgroundResource(R.drawable.icon_full_screen);
        iCourseDetailView.getMainLayout().setLayoutParams(tag ? smallParmasV : bigParamsV);
        iCourseDetailView.getMainLayout().setZ(tag ? 3 : 2);
        iCourseDetailView.getSmallLayout().setLayoutParams(tag ? bigParamsV : smallParmasV);
        iCourseDetailView.getSmallLayout().setZ(tag ? 2 : 3);
        iCourseDetailView.getSmallLayout().setLandscape(false);
    }

    @Override
    public void bjyHandClick() {
        super.bjyHandClick();
    }

    @Override
    public void bjyEyeCare() {
        super.bjyEyeCare();
        showEyeCare = !showEyeCare;
        iCourseDetailView.showEyeCare(showEyeCare);
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        // With no player the base class still runs but the rate, label and toast are skipped. A
        // speed of 1.5 shows the label 1.5X.
        if (bjyVideoPlayer == null) return;
        bjyVideoPlayer.setPlayRate(speed);
        iCourseDetailView.setRateTxt(speed + "X");
        Toast.makeText(reference.get(), "当前倍速为" + speed + "倍速", Toast.LENGTH_SHORT).show();
    }

    /**
     * Divides to two decimals rounding half up, then scales to a whole percent. Example: 2 of 3 is
     * 0.666..., rounded to 0.67, returning 67. A zero duration returns 0 instead of dividing by
     * zero.
     */
    private long getPercent(long current, long duration) {
        if (duration == 0) {
            return 0;
        }
        BigDecimal c = new BigDecimal(current);
        BigDecimal d = new BigDecimal(duration);
        return c.divide(d, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).longValue();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, so 3725 gives 01:02:05. Hours are
     * not wrapped, so 90000 gives 25:00:00.
     */
    private static String stringForTime(long timeSeconds) {
        int totalSeconds = (int) timeSeconds;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
    }


    private SeekBar.OnSeekBarChangeListener mProgressSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
            // Labels follow the thumb using duration times percent over 100, the same formula as
            // the seek; duration 600 at progress 25 shows 00:02:30. The long cast keeps the
            // product from overflowing int.
            iCourseDetailView.setCurrentAndTotalTime(stringForTime((long) bjyVideoPlayer.getDuration() * arg0.getProgress() / 100L),
                    stringForTime(bjyVideoPlayer.getDuration()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
            // The seek happens only when the thumb is released, so dragging changes the labels
            // without moving playback; integer division truncates, so duration 599 at 50 seeks to
            // 299.
            if (bjyVideoPlayer != null)
                bjyVideoPlayer.seek(bjyVideoPlayer.getDuration() * arg0.getProgress() / 100);
        }
    };

    @Override
    public void destroy() {
        super.destroy();

        // The player is stopped before release and the room is quit afterward; each step is
        // skipped if initPlayer never created that object.
        if (bjyVideoPlayer != null) {
            bjyVideoPlayer.stop();
            bjyVideoPlayer.release();
        }
        if (mRoom!= null) {
            mRoom.quitRoom();
        }

        if (bjyPlayBackVideoFragment!=null){
            // commitAllowingStateLoss lets the removal go through after the activity has saved its
            // state, where commit would throw; the field is nulled afterward.
            iCourseDetailView.getFManager().beginTransaction().remove(bjyPlayBackVideoFragment).commitAllowingStateLoss();
            bjyPlayBackVideoFragment=null;
        }
        if (pptFragment != null) {
            iCourseDetailView.getFManager().beginTransaction().remove(pptFragment).commitAllowingStateLoss();
            pptFragment=null;
        }

    }

    @Override
    public void getNotice() {
        super.getNotice();
        noticeFragment.show(iCourseDetailView.getFManager(), "NoticeDialogFragment");
        // Each announcement update replaces the dialog text with its content, delivered on the
        // main thread.
        mRoom.getObservableOfAnnouncementChange().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IAnnouncementModel>() {
            @Override
            public void accept(IAnnouncementModel announcementModel) throws Exception {
                String content = announcementModel.getContent();
                announcementModel.getLink();
                noticeFragment.setText_1(content);
            }
        });


    }

    /*
    显示问答弹窗，并订阅房间的问题队列
     */
    @Override
    public void bjyQuestion() {
        super.bjyQuestion();
        questionFragment.show(iCourseDetailView.getFManager(), "QuestionDialogFragment");
        // Each emitted question queue is copied into a new list before being handed to the dialog.
        mRoom.getToolBoxVM().getObservableOfQuestionQueue().subscribe(pbQuestionModels -> {
            List list=new ArrayList<>();
            list.addAll(pbQuestionModels);
            questionFragment.setData(list);
        });
    }

    @Override
    public long getCurrentPosition() {
        // Returns the player's position multiplied by 1000, or 0 with no player; getDuration uses
        // the same scale.
        if (bjyVideoPlayer !=null){
            return bjyVideoPlayer.getCurrentPosition()*1000;
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (bjyVideoPlayer !=null){
            return bjyVideoPlayer.getDuration()*1000;
        }
        return 0;
    }

}
