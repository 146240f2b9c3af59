/*
 * Shows a live lesson to an audience member: a video fragment in the main area, a room-info
 * fragment, and a chat-room fragment that is hooked up only after NimController reports a
 * successful room entry. startAudience packs the room, video and course identifiers into the
 * launch intent, and onCreate reads them, builds the views and commits the fragments. It then
 * hands the intent to NimController, which reports back through the NimContract.Ui methods. A
 * handler uploads watch time every ten minutes and once more when the activity is destroyed. The
 * player button toggles the requested orientation, and onConfigurationChanged swaps between the
 * portrait layout and a full-screen landscape one.
 */
package com.galtelor.onlinecourse.onlinelive;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.baidu.mobstat.StatService;
import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.fragment.AudienceFragment;
import com.galtelor.onlinecourse.onlinelive.fragment.ChatRoomMessageFragment;
import com.galtelor.onlinecourse.onlinelive.fragment.LiveRoomInfoFragment;
import com.galtelor.onlinecourse.onlinelive.nim.NimContract;
import com.galtelor.onlinecourse.onlinelive.nim.NimController;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Implements NimContract.Ui so that NimController can push room info, member lists, chat entry and
 * room-finished events into this activity.
 */
public class LiveRoomActivity extends BaseActivity implements NimContract.Ui {

    private ViewGroup rootView;
    private Button btn_finish_back;
    private LinearLayout ll_live_finish;
    private TextView tv_finish_operate;
    private TextView tv_finish_tip;
    private FrameLayout chatLayout;
    private FrameLayout roomInfoLayout;
    private ChatRoomMessageFragment chatRoomFragment;
    private LiveRoomInfoFragment liveRoomInfoFragment;
    private AudienceFragment audienceFragment;

    private float screenHeight;

    private NimController nimController;
    /**
     * Taken from the "ROOM_ID" extra and passed to the chat fragment's init once that fragment is
     * found.
     */
    private String roomId;
    //是否是观众
    private boolean isAudience = true;
    //是否开始直播
    private boolean isLiveStart;
    private ImageView playerchange;
    /**
     * Replaced in onCreate by the "lessonname" extra, so the empty default only lasts until then.
     */
    private String lessonName = "";

    /**
     * The extra keys must match those read in onCreate and by the watch-time code ("courseId",
     * "subCourseId"). The whole intent is also passed to NimController. The Baidu stat event adds
     * one to the live-user count before the activity starts.
     */
    public static void startAudience(Context context, String roomId, String videoUrl, String lessonName, String courseId, String subCourseId) {

        Intent intent = new Intent();
        intent.setClass(context, LiveRoomActivity.class);
        intent.putExtra("is_audience", true);
        intent.putExtra("ROOM_ID", roomId);
        intent.putExtra("is_live", true);
        intent.putExtra("videoPath", videoUrl);
        intent.putExtra("lessonname", lessonName);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subCourseId", subCourseId);
        StatService.onEvent(context, "LiveUsersNumber", "直播", 1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        HelpToolsUtil.showFullScreen(this);
        setContentView(getLayoutId());
        HelpToolsUtil.showFullScreenTitleBar(LiveRoomActivity.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both values must be read before initView, because initView writes lessonName into the
        // title bar.
        isAudience = getIntent().getBooleanExtra("is_audience", true);
        roomId = getIntent().getStringExtra("ROOM_ID");
        lessonName = getIntent().getStringExtra("lessonname");
        initView();
        // Fragments are committed before the NimController is created, so the info and audience
        // fragment fields are already set when its callbacks start arriving.
        this.loadFragment();
        initChatRoomLayout();
        initFinishLiveLayout();
        findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_chat_room).setVisibility(View.VISIBLE);
        FrameLayout layout_main_content = findViewById(R.id.layout_main_content);
        LayoutParams params = layout_main_content.getLayoutParams();
        // Portrait height in pixels for the video area. The portrait branch of
        // onConfigurationChanged restores this same value.
        params.height = 607;
        HelpToolsUtil.setHideVirtualKey2(getWindow());

        dataHandler = new upLoadDataHandler(this);
        // Message 1 records the start time and schedules the first periodic upload ten minutes
        // later.
        dataHandler.sendEmptyMessage(1);
    }

    protected int getLayoutId() {
        return R.layout.activity_liveroom;
    }

    @Override
    protected void onResume() {
        super.onResume();
        HelpToolsUtil.setHideVirtualKey2(getWindow());
    }

    /**
     * Hides the soft keyboard of the focused view whatever the value of show is. If no view has
     * focus, nothing happens.
     */
    protected void showKeyboard(boolean show) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Looks up the layout containers and sets the title text from lessonName, using an id from the
     * baijiayun UI library's R class.
     */
    protected void initView() {
        //设置直播界面常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        screenHeight = ScreenUtil.getDisplayHeight();
        rootView = findViewById(R.id.layout_live_root);
        chatLayout = findViewById(R.id.layout_chat_room);
        roomInfoLayout = findViewById(R.id.layout_room_info);

        ((TextView) this.findViewById(com.baijiayun.live.ui.R.id.title_tv)).setText(lessonName);
        playerchange = findViewById(R.id.player_change);
        // Only the orientation is requested here. The visible layout changes when
        // onConfigurationChanged reports the new orientation.
        playerchange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeLandspace();
            }
        });
    }

    protected void initChatRoomLayout() {
        // The activity is both the context and the Ui callback target. onHandleIntent takes the
        // room details from the launch intent.
        nimController = new NimController(this, this);
        nimController.onHandleIntent(getIntent());
    }

    private void initFinishLiveLayout() {
        ll_live_finish = (LinearLayout) this.findViewById(R.id.live_finish_ll);
        tv_finish_operate = (TextView) this.findViewById(R.id.tv_operate_name);
        tv_finish_tip = (TextView) this.findViewById(R.id.tv_finish_tip);
        btn_finish_back = (Button) this.findViewById(R.id.btn_finish_back);
        btn_finish_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveRoomActivity.this.finish();
            }
        });

        ll_live_finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //自己拦截点击事件，防止穿透，点击其他区域不予理睬
            }
        });
    }

    /**
     * Only messages whose attachment is a ChatRoomNotificationAttachment are forwarded to the info
     * fragment. Other custom attachments and message clicks are ignored.
     */
    private void initChatRoomFragment() {
        chatRoomFragment.init(roomId);
        chatRoomFragment.setMsgExtraDelegate(new ChatRoomMsgListPanel.ExtraDelegate() {
            @Override
            public void onReceivedCustomAttachment(ChatRoomMessage msg) {
                if (msg.getAttachment() instanceof ChatRoomNotificationAttachment) {
                    liveRoomInfoFragment.onReceivedNotification((ChatRoomNotificationAttachment) msg.getAttachment());
                }
            }

            @Override
            public void onMessageClick(IMMessage message) {
            }
        });
    }

    private void loadFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        audienceFragment = new AudienceFragment();
        transaction.replace(R.id.layout_main_content, audienceFragment);
        liveRoomInfoFragment = LiveRoomInfoFragment.getInstance();
        transaction.replace(R.id.layout_room_info, liveRoomInfoFragment);
        transaction.commit();
    }

    @Override
    public void onEnterChatRoomSuc(final String roomId) {
        // The chat fragment is declared in the layout rather than added in loadFragment, so it may
        // not be available yet. The lookup retries every 50 ms with no limit until it succeeds,
        // and only then is the fragment initialised.
        chatRoomFragment = (ChatRoomMessageFragment) getSupportFragmentManager().findFragmentById(R.id.chat_room_fragment);
        if (chatRoomFragment == null) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onEnterChatRoomSuc(roomId);
                }
            }, 50);
        } else {
            initChatRoomFragment();
        }
    }

    private ChatRoomMember getCurrentClickMember(String account) {
        return liveRoomInfoFragment.getMember(account);
    }

    @Override
    public void refreshRoomInfo(ChatRoomInfo roomInfo) {
        liveRoomInfoFragment.refreshRoomInfo(roomInfo);
    }

    @Override
    public void refreshRoomMember(List<ChatRoomMember> members) {
        // A null list is dropped. An empty list is still passed on to the info fragment.
        if (members == null) {
            return;
        }

        liveRoomInfoFragment.updateMember(members);
    }

    @Override
    public void onChatRoomFinished(String error) {
        // The error text is shown both as a toast and on the finish overlay. That overlay swallows
        // taps, so the back button becomes the way out, and an audience member's playback is
        // stopped.
        showToast(error);
        DialogMaker.dismissProgressDialog();
        ll_live_finish.setVisibility(View.VISIBLE);
        tv_finish_tip.setText(error);
        if (isAudience && audienceFragment != null) {
            audienceFragment.stopWatching();
        }
    }

    /**
     * reason tracks the last requested orientation, not the actual one. Starting from false
     * (portrait), a tap requests landscape and sets it true; the next tap requests portrait and
     * sets it false.
     */
    public void changeLandspace() {
        if (reason) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        reason = !reason;
    }

    /**
     * Called on both orientation branches to close a keyboard left open by the chat input. It
     * only hides, so no keyboard is opened when none is showing.
     */
    public void hideShowKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * True after landscape has been requested. Read and flipped only by changeLandspace.
     */
    boolean reason = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and chat and stretches both the container and the
        // fragment's view to MATCH_PARENT. Portrait restores the 607-pixel height and shows them
        // again. The button icon is swapped to match.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideShowKeyboard();
            //隐藏标题栏，聊天界面
            findViewById(R.id.title_bar).setVisibility(View.GONE);
            findViewById(R.id.layout_chat_room).setVisibility(View.GONE);
            FrameLayout layout_main_content = findViewById(R.id.layout_main_content);
            LayoutParams params = layout_main_content.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            audienceFragment.setViewHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            playerchange.setBackgroundResource(R.drawable.nemediacontroller_scale02);
        } else {
            hideShowKeyboard();
            //显示标题栏，聊天界面
            findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_chat_room).setVisibility(View.VISIBLE);
            FrameLayout layout_main_content = findViewById(R.id.layout_main_content);
            LayoutParams params = layout_main_content.getLayoutParams();
            params.height = 607;
            audienceFragment.setViewHeight(607);

            playerchange.setBackgroundResource(R.drawable.nemediacontroller_scale01);

        }
    }

    /**
     * No-op: text toasts requested by the controller are not shown in this activity.
     */
    @Override
    public void showTextToast(String text) {

    }

    @Override
    public void dismissMemberOperateLayout() {

    }

    /**
     * The first argument is the "courseId" extra, the second is the sub-course id passed in as
     * courseId, and then the seconds as a string and the fixed "6". The request runs on a new
     * thread, one item is requested, and the result arrives on the main thread. The outcome is not
     * used and failed uploads are not retried.
     */
    private void postWatchTime(String courseId, long time) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateCourseWatchTime(getIntent().getStringExtra("courseId"), courseId, String.valueOf(time), "6")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        baseHttpResult.isSuccess();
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
     * Set to null after the final upload. Every case checks for null, so messages arriving
     * afterwards do nothing.
     */
    upLoadDataHandler dataHandler;

    /**
     * An inner, non-static class, so it reaches the activity's dataHandler, getIntent and
     * postWatchTime directly.
     */
    class upLoadDataHandler extends Handler {
        //用户的学习时间记录
        private long lastUploadTime;
        /**
         * 1000 × 60 × 10 = 600,000 ms, which is ten minutes between periodic uploads.
         */
        private long intervalTime = 1000 * 60 * 10L;
        private Context context;

        upLoadDataHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://初始化上传信息
                    if (dataHandler == null) {
                        return;
                    }
                    // The next tick is scheduled before uploading, which keeps the loop running
                    // whatever happens to the upload.
                    dataHandler.sendEmptyMessageDelayed(2, intervalTime);
                    lastUploadTime = System.currentTimeMillis();
                    Log.e("uploadDataHandler", "上传 开始计时： " + lastUploadTime
                            + "  需要上传的ID： " + getIntent().getStringExtra("subCourseId"));

                    break;
                case 2://定时上传
                    if (dataHandler == null) {
                        return;
                    }
                    dataHandler.sendEmptyMessageDelayed(2, intervalTime);
                    // Milliseconds are turned into whole seconds. For example, 600,500 ms elapsed
                    // posts 600. The leftover 500 ms is lost when lastUploadTime is reset, and a
                    // span under one second posts nothing.
                    long interval1 = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (interval1 > 0) {
                        postWatchTime(getIntent().getStringExtra("subCourseId"), interval1);
                    }

                    Log.e("uploadDataHandler", "上传 定时循环计时： " + interval1
                            + "  需要上传的ID： " + getIntent().getStringExtra("subCourseId"));
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 3://关闭时上传
                    if (dataHandler == null) {
                        return;
                    }
                    // Cancels the pending tick so no periodic upload follows the final one. After
                    // that the span up to now is posted and the handler is cleared.
                    dataHandler.removeMessages(2);
                    long interval2 = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (interval2 > 0) {
                        postWatchTime(getIntent().getStringExtra("subCourseId"), interval2);
                    }
                    Log.e("uploadDataHandler", "上传 最后一次上传： " + interval2
                            + "  需要上传的ID： " + getIntent().getStringExtra("subCourseId"));

                    lastUploadTime = System.currentTimeMillis();
                    dataHandler = null;
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        if (isAudience && audienceFragment != null) {
            audienceFragment.stopWatching();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Message 3 is handled later on the main looper. It posts the time since the last upload
        // and ends the timer loop.
        dataHandler.sendEmptyMessage(3);
        Log.i(TAG, "onDestroy");
        if (isAudience && audienceFragment != null) {
            audienceFragment.stopWatching();
        }
    }
}
