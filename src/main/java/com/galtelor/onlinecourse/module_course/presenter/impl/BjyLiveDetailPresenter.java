/*
 * Drives a live-class screen: it places a video fragment, a slide fragment and a chat fragment
 * into the host view, enters a live room through the live SDK and wires the room's streams to
 * those fragments. Construction sets up the fragments, the stream consumers, the layout parameter
 * sets and the input listeners. action() then applies the portrait layout and starts entering the
 * room. Once the launch listener receives the room, it is kept in finalLiveRoom, and the later
 * features (chat sending, hand raising, notices, questions, teardown) go through it and return
 * early while it is still null. isLandscape and isVideoBig, plus isAllBjg in bjyALLbig, choose
 * which layout method runs and which parameter set each of the two view layouts gets.
 */
package com.galtelor.onlinecourse.module_course.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPullReqModel;
import com.baijiayun.livecore.models.LPQuestionPullResItem;
import com.baijiayun.livecore.models.LPQuestionPullResModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.module_course.adapter.BjyChatListAdapter;
import com.galtelor.onlinecourse.module_course.adapter.BjyMemAdapter;
import com.galtelor.onlinecourse.module_course.dialog.ByjViewDialogFragment;
import com.galtelor.onlinecourse.module_course.dialog.NoticeDialogFragment;
import com.galtelor.onlinecourse.module_course.dialog.QuestionDialogFragment;
import com.galtelor.onlinecourse.module_course.fragment.BjyLivePptFragment;
import com.galtelor.onlinecourse.module_course.fragment.BjyLiveVideoFragment;
import com.galtelor.onlinecourse.module_course.fragment.SmallChatFragment;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BjyLiveDetailPresenter extends BaseCourseDetailPresenter {
    /**
     * Screen metrics read once in initLayoutParams; the landscape sizes are computed from them
     * there and are not recomputed later.
     */
    private DisplayMetrics dm;
    /**
     * Current orientation, updated by isLandscapeMode and by the two rotate toggles, and read
     * wherever a horizontal or vertical layout has to be chosen.
     */
    private boolean isLandscape = false;
    /**
     * When true, the main layout gets the small parameter set and the small layout gets the large
     * one; every layout method swaps on this flag.
     */
    private boolean isVideoBig = false;
    /**
     * Flipped only by bjyALLbig; true selects the full-size landscape layout.
     */
    private boolean isAllBjg = false;
    private boolean showEyeCare = false;
    /**
     * Supplied from outside through setChatConsumer and subscribed to incoming messages next to
     * chatObserver2 when the room launches, so it has to be set before that.
     */
    private Consumer chatObserver;
    private Consumer chatObserver2;
    private Consumer liveObserver;
    private Consumer liveUserObserver;
    private Consumer speakObserver;
    /**
     * Subscriptions made in bjyHandClick, kept so that a repeated tap can dispose them first.
     */
    private Disposable speakResponseDisposable;
    private Disposable mediaControlDisposable;
    /**
     * Layout sets built in initLayoutParams: V for portrait, H for landscape, the preview sets for
     * when the local camera is shown, and bigbigParamsH for the full-size landscape mode.
     */
    private RelativeLayout.LayoutParams bigParamsV;
    private RelativeLayout.LayoutParams bigPreviewParamsH;
    private RelativeLayout.LayoutParams smallParmasV;
    private RelativeLayout.LayoutParams bigParamsH;
    private RelativeLayout.LayoutParams smallParmasH;
    private RelativeLayout.LayoutParams chatFramParmas;
    private RelativeLayout.LayoutParams previewParamsH;
    private RelativeLayout.LayoutParams bigbigParamsH;
    private BjyLiveVideoFragment liveFragment;
    private BjyLivePptFragment pptFragment;
    private SmallChatFragment chatListFragment;
    /**
     * Null until onLaunchSuccess; every use outside the stream consumers is guarded by a null
     * check, and those consumers are only subscribed after it is set.
     */
    private LiveRoom finalLiveRoom;
    /**
     * Id of the stream being played; each new id is compared with it so the previous stream can be
     * closed, and destroy closes it.
     */
    private String mediaId;

    /**
     * Chooses the entry path in initPlayer: true enters with roomId and sign, false with
     * studentCode.
     */
    private boolean isRoomType;
    public Long roomId;
    public String studentCode;
    private String sign;

    /**
     * Order matters here: initObserver must run before the room launches, because its consumers
     * are subscribed then, and initLayoutParams must run before action(), which applies bigParamsV
     * and smallParmasV straight away.
     */
    public BjyLiveDetailPresenter(Context context, ICourseDetailView mView) {
        super(context, mView);
        liveFragment = new BjyLiveVideoFragment(reference.get());
        pptFragment = new BjyLivePptFragment(reference.get());
        chatListFragment = new SmallChatFragment(reference.get());
        // Sends from the chat fragment are dropped while the room has not launched.
        chatListFragment.setChatSendListener(new SmallChatFragment.chatSendListener() {
            @Override
            public void send(String con) {
                if (finalLiveRoom != null) {
                    finalLiveRoom.getChatVM().sendMessage(con);
                }
            }
        });
        // Each transaction is committed on its own; liveFragment goes into small_frame_layout and
        // pptFragment into big_frame_layout, under the tags given here.
        mView.getFManager().beginTransaction().replace(R.id.small_frame_layout, liveFragment, "bigview").commit();
        mView.getFManager().beginTransaction().replace(R.id.big_frame_layout, pptFragment, "smallview").commit();
        mView.getFManager().beginTransaction().show(pptFragment).commit();
        mView.getFManager().beginTransaction().show(liveFragment).commit();
        mView.getFManager().beginTransaction().replace(R.id.live_chat_frame_layout, chatListFragment, "chatview").commit();
        mView.getFManager().beginTransaction().show(chatListFragment).commit();
        initObserver();
        initLayoutParams();
        initAction();
        // The screen button only flips the flag and passes it to the view; no layout method is
        // called here.
        iCourseDetailView.getSwitchScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLandscape = !isLandscape;
                iCourseDetailView.switchLandscape(isLandscape);
            }
        });
    }

    /**
     * Hooks up the comment box, the send button, the long press and the small layout's tap menu.
     * The handlers read finalLiveRoom at click time, so they can be wired before the room exists.
     */
    private void initAction() {
        iCourseDetailView.getPlayBackTool().setVisibility(View.GONE);
        iCourseDetailView.getCommentEdittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button follows raw emptiness, so text made only of spaces enables it; the
                // click handler then trims it, sends nothing and leaves the text in place.
                if (TextUtils.isEmpty(iCourseDetailView.getCommentEdittext().getText())) {
                    iCourseDetailView.getSendButton().setEnabled(false);
                } else {
                    iCourseDetailView.getSendButton().setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        iCourseDetailView.getSendButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only trimmed, non-empty text is sent, e.g. "  hi " goes out as "hi"; the box is
                // cleared and the keyboard hidden only after a send.
                if (finalLiveRoom != null && !TextUtils.isEmpty(iCourseDetailView.getCommentEdittext().getText().toString().trim())) {
                    String con = iCourseDetailView.getCommentEdittext().getText().toString().trim();
                    finalLiveRoom.getChatVM().sendMessage(con);
                    iCourseDetailView.getCommentEdittext().setText("");
                    hideSoftKeyboard();
                }
            }
        });

        iCourseDetailView.getMainLayout().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                System.out.println(123123);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        iCourseDetailView.getSmallLayout().setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A single tap opens a two-choice dialog: the first choice rotates the screen, the
                // second swaps which layout is large in the current orientation.
                ByjViewDialogFragment adf = new ByjViewDialogFragment();
                adf.show(iCourseDetailView.getFManager(), "type");
                adf.setListener(new ByjViewDialogFragment.onClickListener() {
                    @Override
                    public void onClick1() {
                        isLandscape = !isLandscape;
                        iCourseDetailView.switchLandscape(isLandscape);
                        adf.dismiss();
                    }

                    @Override
                    public void onClick2() {
                        // The dialog is dismissed before the flag flips, then the layout for the
                        // present orientation is applied again with the new value.
                        adf.dismiss();
                        isVideoBig = !isVideoBig;
                        if (isLandscape) {
                            horizontalShowVideo(isVideoBig);
                        } else {
                            verticalShowVideo(isVideoBig);
                        }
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
     * Hides the keyboard for whichever view holds focus; the context in reference must be an
     * Activity for the cast to work, and when no view has focus nothing happens.
     */
    public void hideSoftKeyboard() {
        View focusView = ((Activity) reference.get()).getCurrentFocus();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) ((Activity) reference.get()).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Must be called before the room launches, because the consumer is subscribed to incoming chat
     * in onLaunchSuccess.
     */
    public void setChatConsumer(Consumer chatConsumer) {
        this.chatObserver = chatConsumer;
    }


    /**
     * Builds the stream consumers once; they are subscribed later, in onLaunchSuccess and
     * bjyHandClick, always behind observeOn on the main thread.
     */
    private void initObserver() {
        chatObserver2 = new Consumer<IMessageModel>() {
            @Override
            public void accept(IMessageModel IMessageModel) {
                // Each message is appended to the chat fragment with its sender's name and avatar.
                chatListFragment.addData(new BjyChatListAdapter.chatMsgBean(IMessageModel.getFrom().getName(), IMessageModel.getContent(), IMessageModel.getFrom().getAvatar()));
            }
        };

        liveObserver = new Consumer<List<IMediaModel>>() {
            @Override
            public void accept(List<IMediaModel> iMediaModels) {
                // An empty speaker list leaves the current stream playing.
                if (iMediaModels.isEmpty()) {
                    return;
                }
                // finalLiveRoom is assigned before this consumer is subscribed, so it is not null
                // here.
                LPPlayer player = finalLiveRoom.getPlayer();
                //获取并设置直播音视频
                String newMediaId = iMediaModels.get(0).getMediaId();
                // Example: if id A is playing and the list now starts with B, A is closed and B is
                // played. If it starts with A again, nothing is closed and play is called again
                // for A. With no earlier id, nothing is closed.
                if (!StringUtil.isEmpty(mediaId) && !mediaId.equals(newMediaId)) {
                    player.playAVClose(mediaId);
                }
                mediaId = newMediaId;
                player.playAudio(mediaId);
                player.playVideo(mediaId, liveFragment.getBjyLiveVideoView());
            }
        };

        speakObserver = new Consumer<IMediaControlModel>() {
            @Override
            public void accept(IMediaControlModel mediaControl) {
                System.out.println(123123);
                // Agreed: show the camera preview in landscape and start publishing audio and
                // video. Otherwise restore the normal layout for the orientation and stop
                // publishing.
                if (mediaControl.isApplyAgreed()) {
                    if (isLandscape) {
                        horizontalShowVideoWithPreview(isVideoBig);
                    } else {
                        verticalShowVideo(isVideoBig);
                    }
                    LPRecorder recorder = finalLiveRoom.getRecorder();
                    recorder.setPreview(iCourseDetailView.getLCameraView());
                    recorder.publish();
                    recorder.attachAudio();
                    recorder.attachVideo();
                } else if (!mediaControl.isApplyAgreed()) {
                    if (isLandscape) {
                        horizontalShowVideo(isVideoBig);
                    } else {
                        verticalShowVideo(isVideoBig);
                    }
                    LPRecorder recorder = finalLiveRoom.getRecorder();
                    recorder.detachAudio();
                    recorder.detachVideo();
                    recorder.stopPublishing();
                }
            }
        };

        liveUserObserver = new Consumer<List<IUserModel>>() {
            @Override
            public void accept(List<IUserModel> users) {
                System.out.println(123123);
                // The member list is rebuilt from scratch on each emission and replaces the
                // fragment's data, so members who left drop out too.
                List<BjyMemAdapter.chatMsgBean> mData = new ArrayList<>();
                for (IUserModel user : users) {
                    mData.add(new BjyMemAdapter.chatMsgBean(user.getName(), user.getAvatar()));
                }
                chatListFragment.setMemberData(mData);
            }
        };

    }

    /**
     * Sizes come from dm and dip2px, and -1 is MATCH_PARENT. Landscape widths split
     * dm.heightPixels into a three-quarter main area and a one-quarter side column: heightPixels
     * 1920 gives 1440 and 480, while 1918 gives 1437 and 479 because the division truncates before
     * the multiplication.
     */
    private void initLayoutParams() {
        dm = iCourseDetailView.getMetric();
        bigParamsV = new RelativeLayout.LayoutParams(-1, HelpToolsUtil.dip2px(reference.get(), 200.0F));
        bigParamsV.addRule(RelativeLayout.BELOW, R.id.title_bar);
        smallParmasV = new RelativeLayout.LayoutParams(HelpToolsUtil.dip2px(reference.get(), 160.0F), HelpToolsUtil.dip2px(reference.get(), 90.0F));
        smallParmasV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smallParmasV.addRule(RelativeLayout.BELOW, R.id.line_view2);
        bigParamsH = new RelativeLayout.LayoutParams((dm.heightPixels / 4) * 3, -1);
        bigParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        bigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        smallParmasH = new RelativeLayout.LayoutParams(dm.heightPixels / 4, HelpToolsUtil.dip2px(reference.get(), 95.0F));
        smallParmasH.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smallParmasH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        previewParamsH = new RelativeLayout.LayoutParams((dm.heightPixels / 4) * 3, HelpToolsUtil.dip2px(reference.get(), 95.0F));
        previewParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        previewParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        // Height is dm.widthPixels minus the dip2px result for 127; e.g. widthPixels 1080 with a
        // dip2px result of 381 gives 699. chatFramParmas below uses the same height.
        bigPreviewParamsH = new RelativeLayout.LayoutParams((dm.heightPixels / 4) * 3, dm.widthPixels - HelpToolsUtil.dip2px(reference.get(), 127.0F));
        previewParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bigPreviewParamsH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        chatFramParmas = new RelativeLayout.LayoutParams(dm.heightPixels / 4, dm.widthPixels - HelpToolsUtil.dip2px(reference.get(), 127.0F));
        chatFramParmas.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        chatFramParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Fills the parent below the video toolbar; only the full-size landscape mode uses it.
        bigbigParamsH = new RelativeLayout.LayoutParams(-1, -1);
        bigbigParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        bigbigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    }

    /**
     * Applies the starting portrait layout, with both layouts at the same z and the small one
     * fixed in place, then enters the room; the entry setters must have been called before this.
     */
    @Override
    public void action() {
        super.action();
        iCourseDetailView.getMainLayout().setVisibility(View.VISIBLE);
        iCourseDetailView.getSmallLayout().setVisibility(View.VISIBLE);
        iCourseDetailView.getMainLayout().setLayoutParams(bigParamsV);
        iCourseDetailView.getSmallLayout().setLayoutParams(smallParmasV);
        iCourseDetailView.getSmallLayout().setMoveAble(false);
        iCourseDetailView.getMainLayout().setZ(2f);
        iCourseDetailView.getSmallLayout().setZ(2f);
        iCourseDetailView.getPlayBackTool().setVisibility(View.GONE);
        initPlayer();
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setIsRoomType(boolean isRoomType) {
        this.isRoomType = isRoomType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Builds the launch listener, then enters the room by one of two paths chosen by isRoomType.
     */
    private void initPlayer() {
        LPLaunchListener listener = new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalSteps) {
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {
                // The room is stored first, because the consumers subscribed below read
                // finalLiveRoom.
                finalLiveRoom = liveRoom;
                finalLiveRoom.getChatVM().getObservableOfReceiveMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(chatObserver);
                finalLiveRoom.getChatVM().getObservableOfReceiveMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(chatObserver2);
                finalLiveRoom.getSpeakQueueVM().getObservableOfActiveUsers().observeOn(AndroidSchedulers.mainThread()).subscribe(liveObserver);
                finalLiveRoom.getOnlineUserVM().getObservableOfOnlineUser().observeOn(AndroidSchedulers.mainThread()).subscribe(liveUserObserver);
                // The requests come after the subscriptions, so whatever they emit reaches
                // consumers that are already attached.
                finalLiveRoom.getSpeakQueueVM().requestActiveUsers();
                finalLiveRoom.getOnlineUserVM().loadMoreUser();
                //加载老师资源课件
                pptFragment.getBjyPPTView().attachLiveRoom(liveRoom);
                // Once the slide view is attached, it is made touchable and flingable in normal
                // edit mode, and animated slide rights are granted.
                pptFragment.getBjyPPTView().setPPTStatusListener(new PPTView.PPTStatusListener() {
                    @Override
                    public void onPPTViewAttached() {
                        pptFragment.getBjyPPTView().setAnimPPTAuth(true);
                        pptFragment.getBjyPPTView().changeTouchAble(true);
                        pptFragment.getBjyPPTView().setPPTEditMode(LPConstants.PPTEditMode.Normal);
                        pptFragment.getBjyPPTView().setFlingEnable(true);
                    }

                    @Override
                    public void onPageChange(LPAnimPPTPageChangeEndModel model, String docHashId) {
                    }

                    @Override
                    public void onH5PageCountChange(String docHashId, int pageCount) {
                    }
                });
            }

            @Override
            public void onLaunchError(LPError error) {
                // A failed entry only shows the error; finalLiveRoom stays null, so the room-bound
                // actions keep returning early.
                Toast.makeText(reference.get(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        if (isRoomType) {
            // Signed entry uses the cached current member's name, id and avatar, as a student; an
            // empty avatar URL is replaced by a fixed default image.
            MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
            String imageurl = memberBean.getImageUrl();
            if (TextUtils.isEmpty(memberBean.getImageUrl())) {
                imageurl = "https://files.example/read/avatar.png";
            }
            LiveSDK.enterRoom(reference.get(), new LPSignEnterRoomModel(roomId, memberBean.getMemberName(), memberBean.getMemberId(), imageurl, 0, LPConstants.LPUserType.Student, sign), listener);
        } else {
            // Join-code entry needs only studentCode and the member's name.
            LiveSDK.enterRoom(reference.get(), new LPJoinCodeEnterRoomModel(studentCode, ACacheDataUtil.getInstance().getCurrentUserInfoBean().getMemberName()), listener);
        }

    }


    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void exChangeFrame() {
        super.exChangeFrame();
    }

    /**
     * Records the orientation reported to the presenter so that later toggles choose the matching
     * layout, then applies it with the current swap state.
     */
    @Override
    public void isLandscapeMode(boolean isLandscape) {
        super.isLandscapeMode(isLandscape);
        this.isLandscape = isLandscape;
        if (isLandscape) {
            horizontalShowVideo(isVideoBig);
        } else {
            verticalShowVideo(isVideoBig);
        }
    }

    /**
     * Each call flips full-size mode; turning it off returns to the normal landscape layout, not
     * to portrait.
     */
    @Override
    public void bjyALLbig() {
        super.bjyALLbig();
        isAllBjg = !isAllBjg;
        if (isAllBjg) {
            horizontalShowVideoALLBig(isVideoBig);
        } else {
            horizontalShowVideo(isVideoBig);
        }
    }

    /**
     * Normal landscape: the large set fills the height below the toolbar at three-quarter width,
     * and the small set is a dip2px(95)-high slot on the right. Whichever layout holds the small
     * set gets z 3, so it is drawn above the other. The chat frame takes chatFramParmas and the
     * camera preview is hidden.
     */
    private void horizontalShowVideo(boolean isVideoBig) {
        iCourseDetailView.showBjyToolHorizontal(true, false);
        iCourseDetailView.showCommentLL(false);
        iCourseDetailView.showCommentRL(false);
        iCourseDetailView.showTitleBar(false);
        iCourseDetailView.showVideoToolBar(true);
        iCourseDetailView.getMainLayout().setLayoutParams(isVideoBig ? smallParmasH : bigParamsH);
        iCourseDetailView.getMainLayout().setZ(isVideoBig ? 3f : 2f);
        iCourseDetailView.getSmallLayout().setLayoutParams(isVideoBig ? bigParamsH : smallParmasH);
        iCourseDetailView.getSmallLayout().setZ(isVideoBig ? 2f : 3f);
        iCourseDetailView.getSmallLayout().setMoveAble(false);
        iCourseDetailView.getLiveChatLayout().setVisibility(View.VISIBLE);
        iCourseDetailView.getLiveChatLayout().setLayoutParams(chatFramParmas);
        iCourseDetailView.getLiveChatLayout().setZ(3f);
        iCourseDetailView.showCommentLL(false);
        iCourseDetailView.getLCameraLayout().setVisibility(View.GONE);
    }

    /**
     * Full-size landscape: the large set fills everything below the toolbar, and the chat frame
     * and camera preview are hidden. When the main layout is large, the small layout is put in
     * landscape mode and can be moved; when they are swapped, it cannot.
     */
    private void horizontalShowVideoALLBig(boolean isVideoBig) {
        iCourseDetailView.showCommentLL(false);
        iCourseDetailView.showCommentRL(false);
        iCourseDetailView.showBjyToolHorizontal(true, true);
        iCourseDetailView.showTitleBar(false);
        iCourseDetailView.showVideoToolBar(true);
        iCourseDetailView.getMainLayout().setLayoutParams(isVideoBig ? smallParmasH : bigbigParamsH);
        iCourseDetailView.getMainLayout().setZ(isVideoBig ? 3f : 2f);
        iCourseDetailView.getSmallLayout().setLayoutParams(isVideoBig ? bigbigParamsH : smallParmasH);
        iCourseDetailView.getSmallLayout().setZ(isVideoBig ? 2f : 3f);
        iCourseDetailView.getSmallLayout().setLandscape(!isVideoBig);
        iCourseDetailView.getSmallLayout().setMoveAble(!isVideoBig);
        iCourseDetailView.getLiveChatLayout().setVisibility(View.GONE);
        iCourseDetailView.showCommentLL(false);
        iCourseDetailView.getLCameraLayout().setVisibility(View.GONE);
    }

    /**
     * Landscape with the local camera: the camera layout takes previewParamsH at z 3 and becomes
     * visible, the large slot uses the bottom-aligned bigPreviewParamsH, and the chat frame stays
     * visible.
     */
    private void horizontalShowVideoWithPreview(boolean isVideoBig) {
        iCourseDetailView.showBjyToolHorizontal(true, false);
        iCourseDetailView.showCommentLL(false);
        iCourseDetailView.showCommentRL(false);
        iCourseDetailView.showTitleBar(false);
        iCourseDetailView.showVideoToolBar(true);
        iCourseDetailView.getLCameraLayout().setLayoutParams(previewParamsH);
        iCourseDetailView.getLCameraLayout().setZ(3f);
        iCourseDetailView.getLCameraLayout().setVisibility(View.VISIBLE);
        iCourseDetailView.getMainLayout().setLayoutParams(isVideoBig ? smallParmasH : bigPreviewParamsH);
        iCourseDetailView.getMainLayout().setZ(isVideoBig ? 2f : 3f);
        iCourseDetailView.getSmallLayout().setLayoutParams(isVideoBig ? bigPreviewParamsH : smallParmasH);
        iCourseDetailView.getSmallLayout().setZ(isVideoBig ? 3f : 2f);
        iCourseDetailView.getSmallLayout().setLandscape(true);
        iCourseDetailView.getLiveChatLayout().setVisibility(View.VISIBLE);
        iCourseDetailView.showCommentLL(false);
    }


    /**
     * Portrait: the large set sits below the title bar and the small set on the right below
     * line_view2, neither movable, with the chat frame and camera hidden.
     */
    private void verticalShowVideo(boolean isVideoBig) {
        iCourseDetailView.showBjyToolVertical(false);
        iCourseDetailView.showTitleBar(true);
        iCourseDetailView.showVideoToolBar(false);
        iCourseDetailView.getMainLayout().setLayoutParams(isVideoBig ? smallParmasV : bigParamsV);
        iCourseDetailView.getMainLayout().setZ(isVideoBig ? 3f : 2f);
        iCourseDetailView.getSmallLayout().setLayoutParams(isVideoBig ? bigParamsV : smallParmasV);
        iCourseDetailView.getSmallLayout().setZ(isVideoBig ? 2f : 3f);
        iCourseDetailView.getSmallLayout().setMoveAble(false);
        iCourseDetailView.getMainLayout().setMoveAble(false);
        iCourseDetailView.getLiveChatLayout().setVisibility(View.GONE);
        iCourseDetailView.getLCameraLayout().setVisibility(View.GONE);
        // Only when the inherited showTag equals this literal are the comment row and vertical
        // tool shown, reversing the showBjyToolVertical(false) at the start.
        if ("发言".equals(showTag)) {
            iCourseDetailView.showCommentLL(true);
            iCourseDetailView.showBjyToolVertical(true);
        }
    }

    /**
     * Always true for this presenter.
     */
    @Override
    public boolean showCommentLL() {
        return true;
    }

    /**
     * Sends a hand-raise request, then subscribes speakObserver to both the speak reply and the
     * media-control streams, so either one can switch publishing on or off.
     */
    @Override
    public void bjyHandClick() {
        super.bjyHandClick();
        if (finalLiveRoom == null) {
            return;
        }
        finalLiveRoom.requestAnnouncement();
        finalLiveRoom.getSpeakQueueVM().requestSpeakApply();
        finalLiveRoom.getSpeakQueueVM().requestSpeakApply(new OnSpeakApplyCountDownListener() {
            @Override
            public void onTimeOut() {
                System.out.println(123123);
            }

            @Override
            public void onTimeCountDown(int i, int i1) {
                System.out.println(123123);
            }
        });
        // Earlier subscriptions are disposed before subscribing again, so speakObserver runs once
        // per event.
        if (speakResponseDisposable != null) {
            speakResponseDisposable.dispose();
        }
        if (mediaControlDisposable != null) {
            mediaControlDisposable.dispose();
        }
        speakResponseDisposable = finalLiveRoom.getSpeakQueueVM().getObservableOfSpeakResponse().observeOn(AndroidSchedulers.mainThread()).subscribe(speakObserver);
        mediaControlDisposable = finalLiveRoom.getSpeakQueueVM().getObservableOfMediaControl().observeOn(AndroidSchedulers.mainThread()).subscribe(speakObserver);
    }

    @Override
    public void bjyEyeCare() {
        super.bjyEyeCare();
        showEyeCare = !showEyeCare;
        iCourseDetailView.showEyeCare(showEyeCare);
    }


    /**
     * Stops publishing, closes the playing stream and leaves the room before dropping the
     * fragments; with no room, only the fragments are removed.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (finalLiveRoom != null) {
            LPRecorder recoder = finalLiveRoom.getRecorder();
            recoder.detachAudio();
            recoder.detachVideo();
            recoder.stopPublishing();
            LPPlayer player = finalLiveRoom.getPlayer();
            // If no stream was ever played, mediaId is empty and nothing is closed.
            if (player != null && !StringUtil.isEmpty(mediaId)) {
                player.playAVClose(mediaId);
            }
            finalLiveRoom.quitRoom();
        }

        if (liveFragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state, where commit would throw.
            iCourseDetailView.getFManager().beginTransaction().remove(liveFragment).commitAllowingStateLoss();
            liveFragment = null;
        }

        if (pptFragment != null) {
            iCourseDetailView.getFManager().beginTransaction().remove(pptFragment).commitAllowingStateLoss();
            pptFragment = null;
        }
    }

    /**
     * Opens the notice dialog, asks for the announcement and writes the content of each
     * announcement into the dialog as it arrives; only the content is used.
     */
    @Override
    public void getNotice() {
        super.getNotice();
        if (finalLiveRoom == null) {
            return;
        }
        final NoticeDialogFragment adf = new NoticeDialogFragment();
        adf.show(iCourseDetailView.getFManager(), "NoticeDialogFragment");
        finalLiveRoom.requestAnnouncement();
        finalLiveRoom.getObservableOfAnnouncementChange().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IAnnouncementModel>() {
            @Override
            public void accept(IAnnouncementModel IAnnouncementModel) {
                String content = IAnnouncementModel.getContent();
                String link = IAnnouncementModel.getLink();
                adf.setText_1(content);
            }
        });

    }

    /**
     * Opens the question dialog and wires it to the room. Sending posts a question; the two check
     * callbacks and each send reply trigger a fresh pull; and each pull reply's list is passed to
     * the dialog.
     */
    @Override
    public void bjyQuestion() {
        super.bjyQuestion();
        if (finalLiveRoom == null) {
            return;
        }
        final QuestionDialogFragment adf = new QuestionDialogFragment();
        adf.show(iCourseDetailView.getFManager(), "QuestionDialogFragment");
        adf.setChatSendListener(new QuestionDialogFragment.chatSendListener() {
            @Override
            public void send(String con) {
                finalLiveRoom.getToolBoxVM().requestQuestionSend(con);
            }

            @Override
            public void check1() {
                // check1 and check2 build the same request and differ only in isSelf, 1 here and 0
                // in check2.
                LPQuestionPullReqModel startModel = new LPQuestionPullReqModel();
                startModel.page = 0;//拉取页码
                startModel.countPerPage = 99;//单页拉取话题数
                startModel.status = 15;
                startModel.isSelf =1;
                finalLiveRoom.getToolBoxVM().requestQuestionPullReq(startModel);
            }

            @Override
            public void check2() {
                LPQuestionPullReqModel startModel = new LPQuestionPullReqModel();
                startModel.page = 0;//拉取页码
                startModel.countPerPage = 99;//单页拉取话题数
                startModel.status = 15;
                startModel.isSelf =0;
                finalLiveRoom.getToolBoxVM().requestQuestionPullReq(startModel);
            }
        });
        // The dialog opens with the same pull that check1 makes.
        LPQuestionPullReqModel startModel = new LPQuestionPullReqModel();
        startModel.page = 0;//拉取页码
        startModel.countPerPage = 99;//单页拉取话题数
        startModel.status = 15;
        startModel.isSelf =1;
        finalLiveRoom.getToolBoxVM().requestQuestionPullReq(startModel);
        finalLiveRoom.getToolBoxVM().getObservableOfQuestionPullRes().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPQuestionPullResModel>() {
            @Override
            public void accept(LPQuestionPullResModel lpQuestionPullResItem) {
                // The reply's list is handed to the dialog as it is.
                List<LPQuestionPullResItem> result = lpQuestionPullResItem.list;
                adf.setData(result);
                System.out.println(123123);
            }
        });
        finalLiveRoom.getToolBoxVM().getObservableOfQuestionSendRes().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPQuestionSendModel>() {
            @Override
            public void accept(LPQuestionSendModel lpQuestionSendModel) {
                // After each send reply, the isSelf 1 list is pulled again, so the dialog receives
                // a refreshed list.
                LPQuestionPullReqModel startModel = new LPQuestionPullReqModel();
                startModel.page = 0;//拉取页码
                startModel.countPerPage = 99;//单页拉取话题数
                startModel.status = 15;
                startModel.isSelf =1;
                finalLiveRoom.getToolBoxVM().requestQuestionPullReq(startModel);
            }
        });
        finalLiveRoom.getToolBoxVM().getObservableOfQuestionPub().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPQuestionPubModel>() {
            @Override
            public void accept(LPQuestionPubModel lpQuestionPubModel) {
                System.out.println(123123);

            }
        });

    }
}
