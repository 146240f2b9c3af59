/*
 * Runs a student's view of a single live class on the live SDK. It enters a room with a join code,
 * plays the first active presenter's stream into a video fragment, shows the slides in a PPT
 * fragment, and feeds chat messages and the online member list into a chat fragment. The
 * constructor places the three fragments and wires the listeners, but nothing reaches the room
 * until action() calls initPlayer(); finalLiveRoom stays null until onLaunchSuccess, and the room
 * calls depend on it. Portrait, landscape, full-size and camera-preview layouts hand prepared
 * LayoutParams to the main and small windows according to isLandscape, isVideoBig and isAllBjg.
 * Raising a hand subscribes speakObserver, which starts or stops publishing the local camera and
 * microphone as speaking is granted or withdrawn.
 */
package com.galtelor.onlinecourse.single_course;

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
import com.galtelor.onlinecourse.module_course.adapter.BjyChatListAdapter;
import com.galtelor.onlinecourse.module_course.adapter.BjyMemAdapter;
import com.galtelor.onlinecourse.module_course.dialog.ByjViewDialogFragment;
import com.galtelor.onlinecourse.module_course.dialog.NoticeDialogFragment;
import com.galtelor.onlinecourse.module_course.dialog.QuestionDialogFragment;
import com.galtelor.onlinecourse.module_course.fragment.BjyLivePptFragment;
import com.galtelor.onlinecourse.module_course.fragment.BjyLiveVideoFragment;
import com.galtelor.onlinecourse.module_course.fragment.SmallChatFragment;
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BjyLiveDetailPresenterForSingle extends BaseSinglePresenter{


    /**
     * Current orientation as this presenter knows it; flipped by the switch button and the dialog,
     * and overwritten whenever isLandscapeMode is called.
     */
    private boolean isLandscape = false;
    /**
     * Chooses which of the main and small windows gets the big params in every layout method. Only
     * dialog option 2 flips it, so the choice survives orientation changes.
     */
    private boolean isVideoBig = false;
    /**
     * Full-size landscape mode, flipped on each bjyALLbig call.
     */
    private boolean isAllBjg = false;
    private boolean showEyeCare = false;


    /**
     * Built once in initLayoutParams and only handed out by the layout methods; V sets are for
     * portrait and H sets for landscape.
     */
    private RelativeLayout.LayoutParams bigParamsV;
    private RelativeLayout.LayoutParams smallParmasV;
    private RelativeLayout.LayoutParams bigParamsH;
    private RelativeLayout.LayoutParams smallParmasH;
    private RelativeLayout.LayoutParams previewParamsH;
    private RelativeLayout.LayoutParams bigPreviewParamsH;
    private RelativeLayout.LayoutParams chatFramParmas;
    private RelativeLayout.LayoutParams bigbigParamsH;

    private DisplayMetrics dm;


    /**
     * Field initializers run after BaseSinglePresenter's constructor returns, so reference.get()
     * sees whatever the base set up. The constructor puts this video fragment in
     * small_frame_layout and the PPT fragment in big_frame_layout.
     */
    private BjyLiveVideoFragment liveFragment =  new BjyLiveVideoFragment(reference.get());
    private BjyLivePptFragment pptFragment =  new BjyLivePptFragment(reference.get());

    /**
     * Gets chat messages from chatObserver2 and member lists from liveUserObserver; its own send
     * callback pushes typed text to the room.
     */
    private SmallChatFragment  chatListFragment = new SmallChatFragment(reference.get());

    public BjyLiveDetailPresenterForSingle(Context context, ISingleDetailView iSingleDetailView) {
        super(context, iSingleDetailView);
        chatListFragment.setChatSendListener(new SmallChatFragment.chatSendListener() {
            @Override
            public void send(String s) {
                // finalLiveRoom is only assigned in onLaunchSuccess, so a chat sent before the
                // room is entered is dropped.
                if (finalLiveRoom != null) {
                    finalLiveRoom.getChatVM().sendMessage(s);
                }
            }
        });
        // commit() only schedules each transaction, so the fragments' views are not touched here;
        // they are first reached from the room callbacks after entry.
        iSingleDetailView.getFManager().beginTransaction().replace(R.id.small_frame_layout,liveFragment,"bigview").commit();
        iSingleDetailView.getFManager().beginTransaction().replace(R.id.big_frame_layout,pptFragment,"smallview").commit();
        iSingleDetailView.getFManager().beginTransaction().show(pptFragment).commit();
        iSingleDetailView.getFManager().beginTransaction().show(liveFragment).commit();
        iSingleDetailView.getFManager().beginTransaction().replace(R.id.live_chat_frame_layout,chatListFragment,"chatview").commit();
        iSingleDetailView.getFManager().beginTransaction().show(chatListFragment).commit();
        // initObserver must build the consumers before initPlayer subscribes them, and
        // initLayoutParams must run before action() and the layout methods use the params.
        initObserver();
        initLayoutParams();
        initAction();

        // Only flips the flag and tells the view; the relayout itself happens in isLandscapeMode
        // or the dialog path.
        iSingleDetailView.getSwitchScreenButton().setOnClickListener( view -> {
            isLandscape = !isLandscape;
            iSingleDetailView.switchLandscape(isLandscape);
        });
    }


    private void initAction(){
        // The playback toolbar has no use in a live session, so it is hidden here and again in
        // action().
        iSingleDetailView.getPlayBackTool().setVisibility(View.GONE);
        iSingleDetailView.getCommentEdittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled for any character, spaces included; the click handler trims, so
                // whitespace-only text is still never sent.
                if (TextUtils.isEmpty(iSingleDetailView.getCommentEdittext().getText())) {
                    iSingleDetailView.getSendButton().setEnabled(false);
                } else {
                    iSingleDetailView.getSendButton().setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iSingleDetailView.getSendButton().setOnClickListener( view -> {
            // Both checks must pass: the room has been entered and the trimmed text is not empty.
            // Otherwise the text stays in the box.
            if (finalLiveRoom != null && !TextUtils.isEmpty(iSingleDetailView.getCommentEdittext().getText().toString().trim())) {
                String chatMsg = iSingleDetailView.getCommentEdittext().getText().toString().trim();
                finalLiveRoom.getChatVM().sendMessage(chatMsg);
                // Clearing the box makes the TextWatcher disable the send button again.
                iSingleDetailView.getCommentEdittext().setText("");
                hideSoftKeyboard();
            }
        });
        iSingleDetailView.getMainLayout().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                System.out.println(123123);
                // Returning false leaves the long press unconsumed, so other handlers can still
                // react to it.
                return false;
            }
        });
        // Of the DoubleClickListener callbacks only onSingleClick acts; it opens a fresh option
        // dialog on every tap.
        iSingleDetailView.getSmallLayout().setOnClickListener(new DoubleClickListener() {
            @Override
            public void onMultiClick(View view) {

            }


            @Override
            public void onSingleClick(View v) {
                ByjViewDialogFragment dialogFragment = new ByjViewDialogFragment();
                dialogFragment.show(iSingleDetailView.getFManager(),"type");
                dialogFragment.setListener(new ByjViewDialogFragment.onClickListener() {
                    @Override
                    public void onClick1() {
                        // Option 1 toggles orientation exactly as the switch button does.
                        isLandscape = !isLandscape;
                        iSingleDetailView.switchLandscape(isLandscape);
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onClick2() {
                        dialogFragment.dismiss();
                        // Option 2 swaps the windows in the current orientation. In portrait,
                        // going from false to true gives the main window smallParmasV and the
                        // small window bigParamsV.
                        isVideoBig = !isVideoBig;
                        if(isLandscape){
                            horizontalShowVideo(isVideoBig);
                        }else{
                            verticalShowVideo(isVideoBig);
                        }
                    }
                });
            }

            @Override
            public void onSingleClick2(View view) {

            }
        });
    }
    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // The context is cast to Activity. If no view has focus, the keyboard is left as it is.
        View view = ((Activity)reference.get()).getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = ((InputMethodManager) (((Activity)reference.get()).getSystemService(Context.INPUT_METHOD_SERVICE)));
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Supplied by the caller; setChatConsumer must be called before the room is entered, because
     * onLaunchSuccess subscribes it to received messages next to chatObserver2.
     */
    private Consumer chatObserver;
    public void setChatConsumer(Consumer chatObserver){
        this.chatObserver =chatObserver;
    }
    private Consumer chatObserver2;
    private Consumer liveObserver;
    private Consumer liveUserObserver;
    private Consumer speakObserver;
    /**
     * Kept so bjyHandClick can dispose its earlier hand-raise subscriptions before making new
     * ones.
     */
    private Disposable speakResponseDisposable;
    private Disposable mediaControlDisposable;
    private void  initObserver(){
        // Each received message becomes a bean of sender name, content and avatar, appended to the
        // chat list.
        chatObserver2 =(Consumer<IMessageModel>) iMessageModel -> {
            chatListFragment.addData(new BjyChatListAdapter.
                    chatMsgBean(iMessageModel.getFrom().getName(),iMessageModel.getContent(),iMessageModel.getFrom().getAvatar()));
        };
        // Called whenever the speak queue publishes its active users. finalLiveRoom is already
        // set, since this consumer is only subscribed after assignment. Only the first entry is
        // played, and its media id is kept in mediaId so destroy can close it.
        liveObserver =(Consumer<List>) list -> {
            LPPlayer player = finalLiveRoom.getPlayer();
            // nobody is presenting yet
            if (list == null || list.isEmpty()) {
                return;
            }
            mediaId = ((IMediaModel)list.get(0)).getMediaId();
            player.playAudio(mediaId);
            player.playVideo(mediaId,liveFragment.getBjyLiveVideoView());
        };
        // Receives both speak responses and media-control events. When speaking is agreed, it
        // switches to the preview layout, attaches the camera view as preview, publishes, then
        // attaches audio and video; otherwise it detaches and stops publishing. Both branches use
        // a landscape layout whatever isLandscape holds.
        speakObserver =(Consumer<IMediaControlModel>) model -> {
            System.out.println(123123);
            if(model.isApplyAgreed()){
                horizontalShowVideoWithPreview(isVideoBig);
                LPRecorder recorder = finalLiveRoom.getRecorder();
                recorder.setPreview(
                        iSingleDetailView.getLCameraView());
                recorder.publish();
                recorder.attachAudio();
                recorder.attachVideo();
            }else if(!model.isApplyAgreed()){
                horizontalShowVideo(isVideoBig);
                LPRecorder recorder = finalLiveRoom.getRecorder();
                recorder.detachAudio();
                recorder.detachVideo();
                recorder.stopPublishing();
            }
        };
        // Each emission rebuilds the whole member list from names and avatars; an empty list
        // clears the members shown.
        liveUserObserver = new Consumer<List<IUserModel>>() {
            @Override
            public void accept(List<IUserModel> iUserModels) {
                System.out.println(123123);
                List<BjyMemAdapter.chatMsgBean> memberData = new ArrayList<>();
                for (IUserModel item : iUserModels) {
                    memberData.add(new BjyMemAdapter.chatMsgBean(item.getName(),item.getAvatar()));
                }
                chatListFragment.setMemberData(memberData);
            }
        };
    }

    /**
     * Id of the stream being played, set by liveObserver; destroy closes it only when it is not
     * empty.
     */
    private String mediaId;
    private LiveRoom finalLiveRoom;

    private void initLayoutParams(){
        // Screen metrics are read once, so these params are not rebuilt after rotation.
        dm = iSingleDetailView.getMetric();
        // -1 is MATCH_PARENT: a full-width, 200 dp tall main window below the title bar.
        bigParamsV = new RelativeLayout.LayoutParams(-1,
                HelpToolsUtil.dip2px(reference.get(),200));
        bigParamsV.addRule(RelativeLayout.BELOW,R.id.title_bar);
        // The small portrait window is 160 x 90 dp, pinned right below line_view2.
        smallParmasV = new RelativeLayout.LayoutParams(
                HelpToolsUtil.dip2px(reference.get(),160),
                HelpToolsUtil.dip2px(reference.get(),90));
        smallParmasV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smallParmasV.addRule(RelativeLayout.BELOW, R.id.line_view2);

        // Landscape widths come from heightPixels. With heightPixels 1922, 1922/4 is 480 by
        // integer division, so the big window is 1440 and the small one 480, 2 px short of the
        // full 1922.
        bigParamsH = new RelativeLayout.LayoutParams(dm.heightPixels/4*3,
                -1 );
        bigParamsH.addRule(RelativeLayout.BELOW,R.id.video_tool_bar);
        bigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        smallParmasH = new RelativeLayout.LayoutParams(dm.heightPixels/4,
                HelpToolsUtil.dip2px(reference.get(),95));
        smallParmasH.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smallParmasH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        previewParamsH = new RelativeLayout.LayoutParams(dm.heightPixels/4*3,
                HelpToolsUtil.dip2px(reference.get(),95));
        previewParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        previewParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);

        // The big preview pane is three quarters wide and bottom-aligned, with height widthPixels
        // minus 127 dp; if widthPixels is 1080 and 127 dp comes to 381 px, the height is 699.
        bigPreviewParamsH = new RelativeLayout.LayoutParams(dm.heightPixels/4*3,
                dm.widthPixels - HelpToolsUtil.dip2px(reference.get(),127));
        previewParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bigPreviewParamsH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        // The chat panel takes the remaining quarter at bottom right with the same height, so it
        // sits beside bigPreviewParamsH.
        chatFramParmas = new RelativeLayout.LayoutParams(dm.heightPixels/4,
                dm.widthPixels - HelpToolsUtil.dip2px(reference.get(),127));
        chatFramParmas.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        chatFramParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Fills everything below the video tool bar; used only by full-size mode.
        bigbigParamsH = new RelativeLayout.LayoutParams(-1,
                -1);
        bigbigParamsH.addRule(RelativeLayout.BELOW,R.id.video_tool_bar);
        bigbigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    }

    @Override
    public void action() {
        // Every call resets the portrait layout with both windows at Z 2 and fixed in place, then
        // starts entering the room.
        super.action();
        iSingleDetailView.getMainLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.getSmallLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.getMainLayout().setLayoutParams(bigParamsV);
        iSingleDetailView.getSmallLayout().setLayoutParams(smallParmasV);
        iSingleDetailView.getSmallLayout().setMoveAble(false);
        iSingleDetailView.getMainLayout().setZ(2);
        iSingleDetailView.getSmallLayout().setZ(2);
        iSingleDetailView.getPlayBackTool().setVisibility(View.GONE);
        initPlayer();
    }

    /**
     * Join code for the room; it must be set before action(), because initPlayer reads it.
     */
    public String studentCode;
    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    private void initPlayer(){
        // The current member's name from the cached user info is passed as the display name
        // alongside the join code.
        LPJoinCodeEnterRoomModel model = new LPJoinCodeEnterRoomModel(
                 studentCode, ACacheDataUtil.getInstance().getCurrentUserInfoBean().getMemberName());
                LiveSDK.enterRoom(reference.get(), model, new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalSteps) {

            }

            @Override
            public void onLaunchError(LPError lpError) {
                // On failure only a toast appears; finalLiveRoom stays null, so chat and
                // hand-raising stay inactive.
                Toast.makeText(reference.get(), lpError.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {

                    // Assigned before any subscription, so liveObserver and the chat senders can
                    // use it as soon as events arrive.
                    finalLiveRoom = liveRoom;
                // Every stream is observed on the main thread because each handler updates views.
                liveRoom.getChatVM().getObservableOfReceiveMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(chatObserver);
                liveRoom.getChatVM().getObservableOfReceiveMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(chatObserver2);
                liveRoom.getSpeakQueueVM().getObservableOfActiveUsers().observeOn(AndroidSchedulers.mainThread()).subscribe(liveObserver);
                liveRoom.getOnlineUserVM().getObservableOfOnlineUser().observeOn(AndroidSchedulers.mainThread()).subscribe(liveUserObserver);
                // These requests prompt the first active-user and online-user lists instead of
                // waiting for a change.
                liveRoom.getSpeakQueueVM().requestActiveUsers();
                liveRoom.getOnlineUserVM().loadMoreUser();
                pptFragment.getBjyPPTView().attachLiveRoom(liveRoom);
                pptFragment.getBjyPPTView().setPPTStatusListener(new PPTView.PPTStatusListener() {
                    @Override
                    public void onPPTViewAttached() {
                        // Applied only once the PPT view reports it is attached: the student can
                        // page, touch and fling slides in normal edit mode.
                        pptFragment.getBjyPPTView().setAnimPPTAuth(true);
                        pptFragment.getBjyPPTView().changeTouchAble(true);
                        pptFragment.getBjyPPTView().setPPTEditMode(LPConstants.PPTEditMode.Normal);
                        pptFragment.getBjyPPTView().setFlingEnable(true);
                    }

                    @Override
                    public void onPageChange(LPAnimPPTPageChangeEndModel model, String pptUrl) {

                    }

                    @Override
                    public void onH5PageCountChange(String docId, int pageCount) {

                    }
                });
            }
        });
    }

    @Override
    public void exChangeFrame() {
        super.exChangeFrame();
    }

    @Override
    public void isLandscapeMode(boolean isLandscape) {
        // Records the reported orientation and lays out again, keeping the current choice of which
        // window is big.
        super.isLandscapeMode(isLandscape);
        this.isLandscape = isLandscape;
        if(isLandscape){
            horizontalShowVideo(isVideoBig);
        }else {
            verticalShowVideo(isVideoBig);
        }
    }

    @Override
    public void bjyALLbig() {
        super.bjyALLbig();
        // Leaving full-size mode returns to the normal landscape layout, not to portrait.
        isAllBjg = !isAllBjg;
        if(isAllBjg){
            horizontalShowVideoALLBig(isVideoBig);
        }else {
            horizontalShowVideo(isVideoBig);
        }
    }

    private void horizontalShowVideo(boolean isVideoBig){
        // Normal landscape hides the comment rows and title bar and shows the video tool bar. The
        // window with the big params is at Z 2 and the small one at Z 3, so the small one stays on
        // top. The chat panel sits at the right at Z 3, and the camera preview is hidden.
        iSingleDetailView.showBjyToolHorizontal(true,false);
        iSingleDetailView.showCommentLL(false);
        iSingleDetailView.showCommentRL(false);
        iSingleDetailView.showTitleBar(false);
        iSingleDetailView.showVideoToolBar(true);
        iSingleDetailView.getMainLayout().setLayoutParams(isVideoBig ? smallParmasH : bigParamsH);
        iSingleDetailView.getMainLayout().setZ(isVideoBig ? 3 : 2);
        iSingleDetailView.getSmallLayout().setLayoutParams(isVideoBig ? bigParamsH : smallParmasH);
        iSingleDetailView.getSmallLayout().setZ(isVideoBig ? 2 :3);
        iSingleDetailView.getSmallLayout().setMoveAble(false);
        iSingleDetailView.getLiveChatLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.getLiveChatLayout().setLayoutParams(chatFramParmas);
        iSingleDetailView.getLiveChatLayout().setZ(3);

        iSingleDetailView.showCommentLL(false);
        iSingleDetailView.getLCameraLayout().setVisibility(View.GONE);
    }

    private void horizontalShowVideoALLBig(boolean isVideoBig){
        iSingleDetailView.showCommentLL(false);
        iSingleDetailView.showCommentRL(false);
        iSingleDetailView.showBjyToolHorizontal(true,true);
        iSingleDetailView.showTitleBar(false);
        iSingleDetailView.showVideoToolBar(true);
        // The big window takes the whole area below the tool bar and chat is hidden. The small
        // window becomes movable and landscape only when isVideoBig is false.
        iSingleDetailView.getMainLayout().setLayoutParams(isVideoBig ? smallParmasH : bigbigParamsH);
        iSingleDetailView.getMainLayout().setZ(isVideoBig ? 3 : 2);
        iSingleDetailView.getSmallLayout().setLayoutParams(isVideoBig ? bigbigParamsH : smallParmasH);
        iSingleDetailView.getSmallLayout().setZ(isVideoBig ? 2 :3);
        iSingleDetailView.getSmallLayout().setLandscape(!isVideoBig);
        iSingleDetailView.getSmallLayout().setMoveAble(!isVideoBig);
        iSingleDetailView.getLiveChatLayout().setVisibility(View.GONE);

        iSingleDetailView.showCommentLL(false);
        iSingleDetailView.getLCameraLayout().setVisibility(View.GONE);
    }

    private void horizontalShowVideoWithPreview(boolean isVideoBig){
        // Used while speaking is granted: the camera preview row spans the top-left at Z 3, the
        // big window takes bigPreviewParamsH below it, and the chat panel stays visible.
        iSingleDetailView.showBjyToolHorizontal(true,false);
        iSingleDetailView.showCommentLL(false);
        iSingleDetailView.showCommentRL(false);
        iSingleDetailView.showTitleBar(false);
        iSingleDetailView.showVideoToolBar(true);
        iSingleDetailView.getLCameraLayout().setLayoutParams(previewParamsH);
        iSingleDetailView.getLCameraLayout().setZ(3);
        iSingleDetailView.getLCameraLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.getMainLayout().setLayoutParams(isVideoBig ? smallParmasH : bigPreviewParamsH);
        iSingleDetailView.getMainLayout().setZ(isVideoBig ? 2 :3);
        iSingleDetailView.getSmallLayout().setLayoutParams(isVideoBig ? bigPreviewParamsH : smallParmasH);
        iSingleDetailView.getSmallLayout().setZ(isVideoBig ? 3 :2);
        iSingleDetailView.getSmallLayout().setLandscape(true);
        iSingleDetailView.getLiveChatLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.showCommentLL(false);
    }

    private void verticalShowVideo(boolean isVideoBig){
        // The vertical tool and comment row are hidden first and shown again only when showTag
        // equals this label. Chat panel and camera preview are always hidden in portrait.
        iSingleDetailView.showBjyToolVertical(false);
        iSingleDetailView.showTitleBar(true);
        iSingleDetailView.showVideoToolBar(false);
        iSingleDetailView.getMainLayout().setLayoutParams(isVideoBig ? smallParmasV : bigParamsV);
        iSingleDetailView.getMainLayout().setZ(isVideoBig ? 3 : 2);
        iSingleDetailView.getSmallLayout().setLayoutParams(isVideoBig ? bigParamsV : smallParmasV);
        iSingleDetailView.getSmallLayout().setZ(isVideoBig ? 2 :3);
        iSingleDetailView.getSmallLayout().setMoveAble(false);
        iSingleDetailView.getMainLayout().setMoveAble(false);
        iSingleDetailView.getLiveChatLayout().setVisibility(View.GONE);
        iSingleDetailView.getLCameraLayout().setVisibility(View.GONE);
        if("发言".equals(showTag)){
            iSingleDetailView.showCommentLL(true);
            iSingleDetailView.showBjyToolVertical(true);
        }
    }

    @Override
    public void bjyHandClick() {
        super.bjyHandClick();
       // Does nothing until the room has been entered; finalLiveRoom is null before onLaunchSuccess.
       if (finalLiveRoom == null) {
           return;
       }
       // Requests the announcement, then applies to speak; the countdown listener only prints.
       finalLiveRoom.requestAnnouncement();
       finalLiveRoom.getSpeakQueueVM().requestSpeakApply();
       finalLiveRoom.getSpeakQueueVM().requestSpeakApply(new OnSpeakApplyCountDownListener() {
           @Override
           public void onTimeOut() {
               System.out.println(123123);
           }

           @Override
           public void onTimeCountDown(int time, int totalTime) {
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
       // Both streams feed the same speakObserver, so either a response or a media-control change
       // can start or stop publishing.
       speakResponseDisposable = finalLiveRoom.getSpeakQueueVM().getObservableOfSpeakResponse().observeOn(AndroidSchedulers.mainThread()).subscribe(speakObserver);
       mediaControlDisposable = finalLiveRoom.getSpeakQueueVM().getObservableOfMediaControl().observeOn(AndroidSchedulers.mainThread()).subscribe(speakObserver);
    }

    @Override
    public void bjyEyeCare() {
        super.bjyEyeCare();
        // Each call flips the overlay and passes the new state to the view.
        showEyeCare = !showEyeCare;
        iSingleDetailView.showEyeCare(showEyeCare);
    }

    @Override
    public boolean showCommentLL() {
        // Returns true no matter what state the presenter is in.
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // If the room was entered, local publishing is stopped, the played stream is closed if one
        // started, and the room is left; otherwise this whole block is skipped.
        if(finalLiveRoom != null) {
            LPRecorder recorder = finalLiveRoom.getRecorder();
            recorder.detachAudio();
            recorder.detachVideo();
            recorder.stopPublishing();

            LPPlayer player = finalLiveRoom.getPlayer();
            if(player != null ) {
                if (!StringUtil.isEmpty(mediaId)) {
                    player.playAVClose(mediaId);
                }
            }
            finalLiveRoom.quitRoom();
        }
        if(liveFragment !=null){
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state; nulling the fields makes a second destroy skip these removals.
            iSingleDetailView.getFManager().beginTransaction().remove(liveFragment).commitAllowingStateLoss();
            liveFragment = null;
        }
        if(pptFragment!=null){
            iSingleDetailView.getFManager().beginTransaction().remove(pptFragment).commitAllowingStateLoss();
            pptFragment = null;
        }

    }

    @Override
    public void getNotice() {
        super.getNotice();
        // A new notice dialog is shown on every call and filled from the announcement stream.
        NoticeDialogFragment dialogFragment =  new NoticeDialogFragment();
        dialogFragment.show(iSingleDetailView.getFManager(),"NoticeDialogFragment");

        // Each call adds another announcement subscription tied to this particular dialog.
        finalLiveRoom.requestAnnouncement();
        finalLiveRoom.getObservableOfAnnouncementChange().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IAnnouncementModel>() {
            @Override
            public void accept(IAnnouncementModel iAnnouncementModel) {
                String content =  iAnnouncementModel.getContent();
                iAnnouncementModel.getLink();
                // Only the announcement content is shown, in the dialog's first text field.
                dialogFragment.setText_1(content);
            }
        });
    }

    @Override
    public void bjyQuestion() {
        super.bjyQuestion();
        QuestionDialogFragment dialogFragment= new QuestionDialogFragment();
        dialogFragment.show(iSingleDetailView.getFManager(),"QuestionDialogFragment");
        dialogFragment.setChatSendListener(new QuestionDialogFragment.chatSendListener() {
            @Override
            public void send(String question) {
                // Typed questions go to the room; the send-result subscription below then reloads
                // the list.
                finalLiveRoom.getToolBoxVM().requestQuestionSend(question);
            }

            @Override
            public void check1() {
                // check1 and check2 differ only in isSelf (1 here, 0 in check2); both ask for page
                // 0 with up to 99 items and status 15.
                LPQuestionPullReqModel model = new LPQuestionPullReqModel();
                model.page = 0;
                model.countPerPage = 99;
                model.status = 15;
                model.isSelf =1;
                finalLiveRoom.getToolBoxVM().requestQuestionPullReq(model);
            }

            @Override
            public void check2() {
                LPQuestionPullReqModel model = new LPQuestionPullReqModel();
                model.page = 0;
                model.countPerPage = 99;
                model.status = 15;
                model.isSelf = 0;
                finalLiveRoom.getToolBoxVM().requestQuestionPullReq(model);
            }
        });

        // The dialog opens on the isSelf 1 list, the same query as check1.
        LPQuestionPullReqModel model = new LPQuestionPullReqModel();
        model.page = 0;
        model.countPerPage = 99;
        model.status = 15;
        model.isSelf = 1;
        finalLiveRoom.getToolBoxVM().requestQuestionPullReq(model);


        finalLiveRoom.getToolBoxVM().getObservableOfQuestionPullRes().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPQuestionPullResModel>() {
            @Override
            public void accept(LPQuestionPullResModel lpQuestionPullResModel) {
                // Each pull result replaces the dialog's whole list with the returned items.
                List<LPQuestionPullResItem> list = lpQuestionPullResModel.list;
                dialogFragment.setData(list);
                System.out.println(123123);
            }
        });
        finalLiveRoom.getToolBoxVM().getObservableOfQuestionSendRes().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPQuestionSendModel>() {
            @Override
            public void accept(LPQuestionSendModel lpQuestionSendModel) {
                // After a question is sent, the isSelf 1 list is pulled again so the new question
                // appears.
                LPQuestionPullReqModel model = new LPQuestionPullReqModel();
                model.page = 0;
                model.countPerPage = 99;
                model.status = 15;
                model.isSelf =1;
                finalLiveRoom.getToolBoxVM().requestQuestionPullReq(model);
            }
        });
        finalLiveRoom.getToolBoxVM().getObservableOfQuestionPub().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPQuestionPubModel>() {
            @Override
            public void accept(LPQuestionPubModel lpQuestionPubModel) {
                // Question publish events are only printed.
                System.out.println(123123);
            }
        });
    }
}
