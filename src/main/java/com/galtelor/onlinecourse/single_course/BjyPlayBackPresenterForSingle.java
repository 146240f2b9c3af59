/*
 * Drives playback of a recorded session on a single-course detail screen, with slides shown in the
 * big frame and video in the small frame. The constructor commits both fragments, wires the
 * small-window dialog and builds every layout parameter set. action() then lays out the portrait
 * view and calls initPlayer, which builds a player and a playback room from the ids and token
 * given to setRoomInfo, binds them and enters the room. The seek bar, screen switch, play button
 * and video taps are wired only once the room launches. Playing-time callbacks feed a 0–100 seek
 * bar and hh:mm:ss labels, and destroy stops the player, quits the room and removes both
 * fragments.
 */
package com.galtelor.onlinecourse.single_course;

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
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 播放回放类
 */
public class BjyPlayBackPresenterForSingle extends BaseSinglePresenter {

    /**
     * Layout parameter sets built once in initLayoutParams. The V sets are for portrait and the H
     * sets for landscape, and each big/small pair is swapped between the main and small layouts
     * when isLayoutChange is true.
     */
    private RelativeLayout.LayoutParams ToolParmasV;
    private RelativeLayout.LayoutParams smallParmasV;
    private RelativeLayout.LayoutParams bigParamsV;

    private RelativeLayout.LayoutParams smallParmasH;
    private RelativeLayout.LayoutParams bigParamsH;
    private RelativeLayout.LayoutParams ToolParmasH;

    /**
     * Screen metrics read once in initLayoutParams, so widths derived from heightPixels keep the
     * metrics from when the presenter was built.
     */
    private DisplayMetrics dm;
    private RelativeLayout.LayoutParams previewParamsH;
    private RelativeLayout.LayoutParams bigPreviewParamsH;

    /**
     * Filled by setRoomInfo and parsed with Long.parseLong in initPlayer, so they must be numeric
     * and set before action() runs.
     */
    String classid;
    String sessionid;
    String token;
    private String mediaId;
    /**
     * Toggled by the switch-screen button after launch and passed to switchLandscape; it starts
     * false, which is portrait.
     */
    private boolean isLandscape=false; //横竖屏判断切换
    private boolean isVideoBig=false;

    /**
     * Subscribed to chat notifications only inside initPlayer, so it must be set before action();
     * a consumer set later is never subscribed.
     */
    private Consumer chatConsumer;

    public void setChatConsumer(Consumer consumer){
        chatConsumer=consumer;
    }
    /**
     * Null until initPlayer runs, which is why the tap and speed handlers check it before use.
     */
    private IBJYVideoPlayer bjyVideoPlayer;
    public BjyPlayBackPresenterForSingle(Context context, ISingleDetailView singleDetailView) {
        super(context, singleDetailView);
        pptFragment = new BjyPlayBackPptFragment(reference.get());
        // A single tap hides the rate control and toggles the playback controls. A multi tap
        // toggles play and pause, using the play button's selected state as the paused flag.
        pptFragment.setListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                iSingleDetailView.showRateControl(false);

                iSingleDetailView.ShowAndDismissControl();
            }

            @Override
            public void onSingleClick2(View v) {

            }

            @Override
            public void onMultiClick(View v) {
                iSingleDetailView.showRateControl(false);

                if (bjyVideoPlayer == null)
                    return;
                // Selected means paused: the playing-time callback clears it on every tick, and
                // reaching 100% sets it again.
                boolean pause = iSingleDetailView.getPlayButton()
                        .isSelected();
                if(pause){
                    bjyVideoPlayer.play();
                }
                else {
                    bjyVideoPlayer.pause();
                }
                iSingleDetailView.getPlayButton().setSelected(!pause);

            }
        });

        // The slides go into the big frame tagged "bigview" and the video into the small frame
        // tagged "smallview", each in its own transaction.
        iSingleDetailView.getFManager().beginTransaction().replace(R.id.big_frame_layout, pptFragment,"bigview").commit();
        iSingleDetailView.getFManager().beginTransaction().replace(R.id.small_frame_layout, bjyPlayBackVideoFragment,"smallview").commit();
        iSingleDetailView.getFManager().beginTransaction().show(pptFragment).commit();
        iSingleDetailView.getFManager().beginTransaction().show(bjyPlayBackVideoFragment).commit();
        iSingleDetailView.getMainLayout().setInterceptTouchEvent(false);

        // The layout params must exist before action() applies bigParamsV and the other sets, so
        // they are built here in the constructor.
        initAction();
        initLayoutParams();
    }


    @Override
    public void action() {
        // Both frames get z 2 and the tool bar z 4, so the tool bar draws over the video in
        // portrait.
        super.action();
        iSingleDetailView.getMainLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.getSmallLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.getMainLayout().setLayoutParams(bigParamsV);
        iSingleDetailView.getSmallLayout().setLayoutParams(smallParmasV);
        iSingleDetailView.getMainLayout().setZ(2);
        iSingleDetailView.getSmallLayout().setZ(2);
        iSingleDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iSingleDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iSingleDetailView.getPlayBackTool().setZ(4);
        iSingleDetailView.showBjyToolHorizontal(false);

        // Called on every action(), so each call replaces any existing player and room.
        initPlayer();
    }

    //房间信息
    public  void setRoomInfo(String classId,String sessionId,String tokenStr){
        classid=classId;
        sessionid=sessionId;
        token=tokenStr;
    }

   private PBRoom mRoom;
    private void initPlayer() {

        // The old player is stopped first so a repeated action() does not leave two players
        // running.
        if(bjyVideoPlayer!=null){
            bjyVideoPlayer.stop();
            bjyVideoPlayer=null;
        }
        // No looping and no background audio; break-point play lets a reopened recording resume
        // where it stopped.
        bjyVideoPlayer = new VideoPlayerFactory.Builder()
                .setContext(reference.get())
                .setSupportLooping(false)
                .setSupportBackgroundAudio(false)
                .setSupportBreakPointPlay(true)
                .build();
        // A null or non-numeric class or session id throws NumberFormatException here, before any
        // room is created.
        Long roomid = Long.parseLong(classid);
        Long sessionid2 = Long.parseLong(sessionid);
        mRoom = BJYPlayerSDK.newPlaybackRoom(reference.get(),roomid,sessionid2,token);

        // Each tick marks the button as playing, then showProgress may set it back to paused when
        // progress reaches 100.
        bjyVideoPlayer.addOnPlayingTimeChangeListener(new OnPlayingTimeChangeListener() {
            @Override
            public void onPlayingTimeChange(int playingPosition, int totalTime) {

                iSingleDetailView.getPlayButton()
                        .setSelected(false);
                showProgress(playingPosition,totalTime);
            }
        });

        bjyVideoPlayer.addOnPlayerStatusChangeListener(new OnPlayerStatusChangeListener() {
            @Override
            public void onStatusChange(PlayerStatus status) {

            }
        });
        // The player is bound before entering so the room drives this player once it launches.
        mRoom.bindPlayer(bjyVideoPlayer);
        mRoom.enterRoom(new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalStep) {
                System.out.println(12313);
                // The video fragment's view is attached at launch step 1, before launch success.
                if(step==1){
                    bjyVideoPlayer.bindPlayerView(bjyPlayBackVideoFragment.getBjyPlayBackVideoView());
                }
            }

            @Override
            public void onLaunchSuccess(PBRoom room) {
                // Slides, seek bar, screen switch and play controls are attached only here, so
                // they do nothing while launch is pending or after onLaunchError.
                pptFragment.getBjyPPTView().attachRoom(mRoom);
                iSingleDetailView.getSeekBar()
                        .setOnSeekBarChangeListener(mProgressSeekListener);
                iSingleDetailView.getSwitchScreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isLandscape=!isLandscape;

                        iSingleDetailView.switchLandscape(isLandscape);
                    }
                });
                initActionAfterVideoPre();
            }

            @Override
            public void onLaunchError(LPError lpError) {
                // On failure only a toast is shown; the player and room stay as they are.
                Toast.makeText(reference.get(),"回放加载失败",Toast.LENGTH_SHORT).show();
            }
        });
        // Chat updates are delivered on the main thread to the consumer set through
        // setChatConsumer; with no consumer, chat is not observed.
        if(chatConsumer!=null)
        mRoom.getChatVM().getObservableOfNotifyDataChange().observeOn(AndroidSchedulers.mainThread()).subscribe(chatConsumer);

    }

    /**
     * Hides the tool bar until action() shows it. A tap on the small layout opens a dialog whose
     * first option hides the small window and shows a small icon instead.
     */
    private void initAction() {
        iSingleDetailView.getPlayBackTool().setVisibility(View.GONE);
        iSingleDetailView.getMainLayout().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                System.out.println(123123);
                return false;
            }
        });

        iSingleDetailView.getSmallLayout().setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final ByjViewDialog2 dialogFragment;
                dialogFragment = new ByjViewDialog2();
                dialogFragment.show(iSingleDetailView.getFManager(), "type");
                dialogFragment.setListener(new ByjViewDialog2.onClickListener() {
                    @Override
                    public void onClick1() {
                        dialogFragment.dismiss();
                        iSingleDetailView.getSmallLayout().setVisibility(View.GONE);
                        iSingleDetailView.showLittleIcon(true);
                    }

                    @Override
                    public void onClick2() {
                        dialogFragment.dismiss();

                    }


                });
            }

            @Override
            public void onSingleClick2(View v) {

            }

            @Override
            public void onMultiClick(View v) {

            }
        });

    }

   /**
    * Reverses the dialog's first option: the small window comes back and the icon is hidden.
    */
   @Override
    public void bjyShowLittleView() {
        iSingleDetailView.getSmallLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.showLittleIcon(false);
    }

    private void initActionAfterVideoPre() {
        // Registered only after launch success, when bjyVideoPlayer has already been assigned in
        // initPlayer.
        iSingleDetailView.getPlayButton().setOnClickListener(v -> {
            boolean pause = iSingleDetailView.getPlayButton()
                    .isSelected();
            if(pause){
                bjyVideoPlayer.play();
            }
            else {
                bjyVideoPlayer.pause();
            }
            iSingleDetailView.getPlayButton().setSelected(!pause);
        });

        // The video view gets the same single-tap and multi-tap handling as the slides fragment,
        // so both frames respond alike.
        bjyPlayBackVideoFragment.getBjyPlayBackVideoView().setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                iSingleDetailView.showRateControl(false);

                iSingleDetailView.ShowAndDismissControl();
            }

            @Override
            public void onSingleClick2(View v) {

            }

            @Override
            public void onMultiClick(View v) {
                iSingleDetailView.showRateControl(false);

                if (bjyVideoPlayer == null)
                    return;
                boolean pause = iSingleDetailView.getPlayButton()
                        .isSelected();
                if(pause){
                    bjyVideoPlayer.play();
                }
                else {
                    bjyVideoPlayer.pause();
                }
                iSingleDetailView.getPlayButton().setSelected(!pause);

            }
        });

    }

    /**
     * Sets the seek bar to the rounded percent and both time labels. Because getPercent rounds to
     * two decimals, 199 of 200 gives 0.995, which rounds to 1.00 and so 100. The button is then
     * marked paused and the player paused, slightly before the true end.
     */
    private void showProgress(long current,long duration) {
        if(bjyVideoPlayer==null)
            return;
        int position=(int)getPercent(current,duration);
        if (iSingleDetailView.getSeekBar() != null) {

                iSingleDetailView.getSeekBar().setProgress(position);
        }
        iSingleDetailView.setCurrentAndTotalTime(stringForTime(current), stringForTime(duration));
        if (position == 100) {
            iSingleDetailView.getPlayButton().setSelected(true);
            bjyVideoPlayer.pause();
        }
    }

    /**
     * Converts dp sizes with dip2px. The portrait big frame is full width and 200 dp high below
     * the title bar; the small frame is 160 by 95 dp at the right, below line_view2.
     */
    private void initLayoutParams() {
        dm = iSingleDetailView.getMetric();

        // 竖屏
        bigParamsV = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                HelpToolsUtil.dip2px(reference.get(), 200));
        bigParamsV.addRule(RelativeLayout.BELOW, R.id.title_bar);

        smallParmasV = new RelativeLayout.LayoutParams(
                HelpToolsUtil.dip2px(reference.get(), 160),
                HelpToolsUtil.dip2px(reference.get(), 95));
        smallParmasV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smallParmasV.addRule(RelativeLayout.BELOW, R.id.line_view2);

        ToolParmasV = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligning the tool bar's bottom with the big frame's bottom lays it over the lower edge
        // of the video in portrait.
        ToolParmasV.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.big_frame_layout);

        bigParamsH = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        bigParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        bigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // The width is a quarter of heightPixels in integer pixels, for example 1080 / 4 = 270.
        smallParmasH = new RelativeLayout.LayoutParams(
                dm.heightPixels / 4, HelpToolsUtil.dip2px(reference.get(), 95));
        smallParmasH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        smallParmasH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);

        ToolParmasH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A 20-pixel bottom margin keeps the landscape tool bar off the screen edge.
        ToolParmasH.setMargins(0,0,0,20);
        ToolParmasH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Integer division happens before the multiply, so a height of 1080 gives 1080 / 4 = 270,
        // then 270 * 3 = 810 pixels.
        previewParamsH=new RelativeLayout.LayoutParams(dm.heightPixels / 4*3,
                HelpToolsUtil.dip2px(reference.get(), 95));
        previewParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        previewParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);

        // The height is widthPixels minus 127 dp converted to pixels.
        bigPreviewParamsH=new RelativeLayout.LayoutParams(dm.heightPixels/4*3,
                dm.widthPixels-HelpToolsUtil.dip2px(reference.get(),127));
        previewParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bigPreviewParamsH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    }
    /**
     * Field initializers run after the super constructor and before the constructor body, so this
     * fragment exists by the time the constructor commits it to the small frame.
     */
    private BjyPlayBackVideoFragment bjyPlayBackVideoFragment = new BjyPlayBackVideoFragment(reference.get());
    private BjyPlayBackPptFragment pptFragment;


    @Override
    public void exChangeFrame() {
        super.exChangeFrame();

    }
    @Override
    public void isLandscapeMode(boolean isLandscape2) {
        super.isLandscapeMode(isLandscape2);
        if (isLandscape2) {
            horizontalShowVideo(false);
        } else {
            verticalShowVideo(false);
        }

    }

    /**
     *  水平
     */
    private void horizontalShowVideo(boolean isLayoutChange) {
        iSingleDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iSingleDetailView.getPlayBackTool().setLayoutParams(ToolParmasH);
        iSingleDetailView.getPlayBackTool().setZ(4);
        iSingleDetailView.getSwitchScreenButton().setBackgroundResource(R.drawable.icon_exit_full_screen);
        iSingleDetailView.showCommentLL(false);
        iSingleDetailView.showCommentRL(false);
        iSingleDetailView.getMainLayout().setLayoutParams(isLayoutChange ? smallParmasH : bigParamsH);
        iSingleDetailView.getMainLayout().setZ(isLayoutChange ? 3 : 2);
        iSingleDetailView.getSmallLayout().setLayoutParams(isLayoutChange ? bigParamsH : smallParmasH);
        iSingleDetailView.getSmallLayout().setZ(isLayoutChange ? 2 : 3);
        iSingleDetailView.getSmallLayout().setLandscape(true);
        iSingleDetailView.getSmallLayout().setMoveAble(true);
    }

    /**
     * Same swap and z rule as horizontalShowVideo, but with the portrait params and the
     * full-screen icon.
     */
    private void verticalShowVideo(boolean isLayoutChange) {
        iSingleDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iSingleDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iSingleDetailView.getPlayBackTool().setZ(4);
        iSingleDetailView.getSwitchScreenButton().setBackgroundResource(R.drawable.icon_full_screen);
        iSingleDetailView.getMainLayout().setLayoutParams(isLayoutChange ? smallParmasV : bigParamsV);
        iSingleDetailView.getMainLayout().setZ(isLayoutChange ? 3 : 2);
        iSingleDetailView.getSmallLayout().setLayoutParams(isLayoutChange ? bigParamsV : smallParmasV);
        iSingleDetailView.getSmallLayout().setZ(isLayoutChange ? 2 : 3);
        iSingleDetailView.getSmallLayout().setLandscape(false);
    }

    @Override
    public void bjyHandClick() {
        super.bjyHandClick();

    }


    /**
     * Starts off; each bjyEyeCare call flips it and passes the new value to the view.
     */
    private boolean showEyeCare=false;
    @Override
    public void bjyEyeCare() {
        super.bjyEyeCare();
        showEyeCare=!showEyeCare;
        iSingleDetailView.showEyeCare(showEyeCare);
    }


    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        if(bjyVideoPlayer==null)
            return;
       bjyVideoPlayer.setPlayRate(speed);
        iSingleDetailView.setRateTxt(speed+"X");
        Toast.makeText(reference.get(),"当前倍速为"+speed+"倍速",Toast.LENGTH_SHORT).show();

    }

    /**
     * The player is stopped before release and the room is quit. Fragments are removed with
     * commitAllowingStateLoss so removal still runs after the activity saved its state. Nulling
     * the fragments makes a second destroy skip removal.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (bjyVideoPlayer != null) {
            bjyVideoPlayer.stop();
            bjyVideoPlayer.release();
        }
        if(mRoom!=null){
            mRoom.quitRoom();
        }
        if (bjyPlayBackVideoFragment != null) {
            iSingleDetailView.getFManager().beginTransaction().remove(bjyPlayBackVideoFragment).commitAllowingStateLoss();
            bjyPlayBackVideoFragment=null;
        }
        if (pptFragment != null) {
            iSingleDetailView.getFManager().beginTransaction().remove(pptFragment).commitAllowingStateLoss();
            pptFragment=null;
        }
    }

    /**
     * While dragging, only the labels change: progress 25 of a 3600-second duration shows 900
     * seconds as "00:15:00". The player seeks only when the thumb is released.
     */
    private SeekBar.OnSeekBarChangeListener mProgressSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar,
                                      int progress,
                                      boolean fromUser) {
            // Casting to long makes the product long before dividing by 100. The listener is
            // attached only after launch, so the player exists here.
            iSingleDetailView.setCurrentAndTotalTime(
                            stringForTime(
                                    (long) bjyVideoPlayer.getDuration()
                                            * seekBar.getProgress()
                                            / 100L),
                            stringForTime(
                                    bjyVideoPlayer.getDuration())
                    );


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (bjyVideoPlayer == null) return;
            bjyVideoPlayer.seek((bjyVideoPlayer.getDuration() * seekBar.getProgress() / 100));

        }
    };

    /**
     * A zero duration is replaced by 0 out of 100, giving 0 and avoiding division by zero in
     * BigDecimal.divide.
     */
    private long getPercent(long position, long duration) {
        if(duration==0){
            duration=100;
            position=0;
        }
        BigDecimal a1 = new BigDecimal(position);
        BigDecimal b = new BigDecimal(duration);
        // Divides to two decimal places, rounding half up. For example, 30/120
        // gives 0.25 and then 25, while 1/3 gives 0.33 and then 33. A position equal to the
        // duration gives exactly 100.
        BigDecimal c = a1.divide(b, 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal d = c.multiply(new BigDecimal(100));
        return d.longValue();
    }
    /**
     * Treats the value as seconds, so 3725 gives "01:02:05". Hours do not wrap: 90000 gives
     * "25:00:00". Locale.US keeps the digits ASCII.
     */
    private static String stringForTime(long timeSeconds) {
        int totalSeconds = (int) timeSeconds;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
    }


    /**
     * One dialog instance is reused. Each getNotice call shows it and adds another subscription
     * that writes the announcement text into it on the main thread. mRoom must already exist, so
     * this has to follow action().
     */
    PlayBackNoticeDialogFragment noticeFragment=new PlayBackNoticeDialogFragment();
    @Override
    public void getNotice() {
        super.getNotice();
        noticeFragment.show(iSingleDetailView.getFManager(),"NoticeDialogFragment");
        mRoom.getObservableOfAnnouncementChange().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IAnnouncementModel>() {
            @Override
            public void accept(IAnnouncementModel announcementModel) throws Exception {
                String str = announcementModel.getContent();
                announcementModel.getLink();
                noticeFragment.setText_1(str);
            }
        });
    }

    /**
     * One dialog instance is reused. Each call shows it and subscribes to the question queue,
     * copying every emitted list into a new ArrayList before handing it to the dialog. mRoom must
     * already exist.
     */
    PlayBackQuestionFragment questionFragment=new PlayBackQuestionFragment();
    @Override
    public void bjyQuestion() {
        super.bjyQuestion();
        questionFragment.show(iSingleDetailView.getFManager(),"QuestionDialogFragment");
        mRoom.getToolBoxVM().getObservableOfQuestionQueue().subscribe((list -> {
            List questionModelList=new ArrayList<>();
            questionModelList.addAll(list);
            questionFragment.setData(questionModelList);
        }));
    }

    /**
     * Scales the player's position by 1000. Since stringForTime treats these values as seconds,
     * callers get milliseconds; the result is 0 before a player exists.
     */
    @Override
    public long getCurrentPosition() {
        if(bjyVideoPlayer!=null){
            return bjyVideoPlayer.getCurrentPosition()*1000;
        }
        return 0;
    }

    /**
     * Same scaling as getCurrentPosition, so a 120-second recording reports 120000, and 0 before a
     * player exists.
     */
    @Override
    public long getDuration() {
        if(bjyVideoPlayer!=null){
            return bjyVideoPlayer.getDuration()*1000;
        }
        return 0;
    }

}
