/*
 * Hosts a single or group chat: a ChatFragment shows the messages, and this activity adds a title
 * bar, a planner or teacher header card, and one bottom action bar chosen by who the peer is.
 * Setup runs in stages. onCreate builds the views and the refresh launcher. init runs once the IM
 * service first reports online and reads the conversation from the Intent. initRequest then asks
 * the server for course, evaluation, expiry and renewal data that toggle views and dialogs. The
 * launcher reruns initRequest when a started page returns RESULT_OK, and a static copy lets
 * jumpPlan reach the most recently resumed instance.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wildfire.chat.kit.ChatManagerHolder;
import cn.wildfire.chat.kit.IMServiceStatusViewModel;
import cn.wildfire.chat.kit.WfcBaseActivity;
import cn.wildfire.chat.kit.conversation.BaseConversationFragment;
import cn.wildfire.chat.kit.group.GroupViewModel;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.model.UserOnlineState;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_detail.CompanionTeacherDetailActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_service_detail.CompanionTeacherServiceDetailActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_service_detail.TeacherInfoToIMBean;
import com.galtelor.onlinecourse.companion_tearcher.dialog.IMTeacherServiceCommentDialog;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_im.bean.ChatTipInfo;
import com.galtelor.onlinecourse.module_im.courseware.CoursewareListActivity;
import com.galtelor.onlinecourse.module_im.learnplan.LearnPlanHomeActivity;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.module_im.view.BottomCommentDialog;
import com.galtelor.onlinecourse.module_im.view.IMBackTitleView;
import com.galtelor.onlinecourse.module_im.view.IMBottomPartnerView;
import com.galtelor.onlinecourse.module_im.view.IMBottomView;
import com.galtelor.onlinecourse.module_im.view.IMGroupCourseServiceBottomView;
import com.galtelor.onlinecourse.module_im.view.IMPlannerCardView;
import com.galtelor.onlinecourse.module_im.wf.fragment.ChatFragment;
import com.galtelor.onlinecourse.module_partner.activity.ShareStudyActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.payment.PlannerOrderActivity;
import com.galtelor.onlinecourse.payment.model.PlannerInfoEntity;
import com.galtelor.onlinecourse.payment.view.CommonDialog;
import com.galtelor.onlinecourse.question.discussmode.DiscussListActivity;
import com.galtelor.onlinecourse.request_bean.CourseByGroupChatIdReq;
import com.galtelor.onlinecourse.result.GroupCourseServiceResultBean;
import com.galtelor.onlinecourse.studymate.StudyMateTeacherHomeActivity;
import com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.wrong_question.WrongQuestionActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ChatActivity extends WfcBaseActivity implements DataBindingComponent {
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_score)
    TextView tvTeacherScore;
    @BindView(R.id.tv_teacher_help_num)
    TextView tvTeacherHelpNum;
    @BindView(R.id.tv_teacher_desc)
    TextView tvTeacherDesc;
    @BindView(R.id.iv_teacher_avatar)
    CircleImageView ivTeacherAvatar;
    @BindView(R.id.ll_companion_teacher)
    LinearLayout llCompanionTeacher;
    @BindView(R.id.course_tip_num)
    TextView course_tip_num;

    @BindView(R.id.course_tip_ll)
    RelativeLayout course_tip_ll;

    @BindView(R.id.imBackTitleView)
    IMBackTitleView imBackTitleView;

    @BindView(R.id.imPlannerCardView)
    IMPlannerCardView imPlannerCardView;

    @BindView(R.id.id_layout_bottom)
    RelativeLayout id_layout_bottom;

    @BindView(R.id.id_tv_bottom)
    TextView id_tv_bottom;

    private GroupViewModel groupViewModel;
    private IMPresenter imPresenter = new IMPresenter();
    private ChatFragment conversationFragment;
    private Conversation conversation;
    private GroupInfo groupInfo;
    /**
     * Set after the first init call, so later online events from the IM service do not rebuild the
     * bottom bars or refetch data.
     */
    private boolean isInitialized = false;
    private IMBottomView imBottomView;
    /**
     * Copied from the peer's UserInfo.extra; isMyPlanner requires it to equal "1".
     */
    private String identify;
    /**
     * Set when opened through buildTeacherConversationIntent; initRequest then shows this item's
     * planner card and skips every flag request.
     */
    private StudyMateTeacherItem teacherItem;

    /**
     * Non-null when opened through buildCompanionTeacherConversationIntent; it suppresses the
     * planner and partner bars in init and fills the teacher header card.
     */
    private TeacherInfoToIMBean mCompanionTeacherInfo;

    /**
     * Used only by the onActivityResult path: a result of RESULT_CODE for request REQUEST_CODE
     * reruns initRequest.
     */
    private static final int REQUEST_CODE = 100;
    private static final int RESULT_CODE = 200;

    /**
     * Filled by onGetGroupIsCourseService; onGoTeacherServiceRenew does nothing until it is set.
     */
    private GroupCourseServiceResultBean mCourseServiceInfoBean;

    /**
     * Course linked to the group chat, set by a successful onGetGroupInfo; the tip row click needs
     * it.
     */
    private ChatTipInfo mCourseInfoBean;

    private IMGroupCourseServiceBottomView imCourseServiceBottomView;

    /**
     * Selects the title bar's renew action: "0" opens the planner order page, "1" the teacher
     * service detail, and the initial empty string makes the click do nothing.
     */
    private String mRenewBtnType = "";

    /**
     * Peer id taken from UserInfo.uid; it still carries an IM prefix, so platform calls pass it
     * through interceptAccId first.
     */
    private String accId;

    /**
     * Static so the static jumpPlan can reach a launcher; onCreate and onResume publish this
     * instance's launcher, and onDestroy clears it only if it is still this one.
     */
    private static ActivityResultLauncher<Intent> forwardRefreshLauncher = null;

    private ActivityResultLauncher<Intent> refreshLauncher;

    @Override
    protected int contentLayout() {
        return R.layout.activity_new_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White status bar with dark icons; keyboardEnable(true) lets the bar library adjust the
        // content when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.white))
                .init();
        // initView and init use the @BindView fields, so binding must come first.
        ButterKnife.bind(this);
        // LiveData delivers to a lifecycle observer only while the activity is at least started,
        // so init runs after initView below has created conversationFragment.
        initData();
        initView();
        // The launcher is also stored in a static field so that jumpPlan, which is static, can pass
        // it along. The resumed instance publishes its own launcher there, so jumpPlan results go
        // to that activity. Only RESULT_OK triggers a refresh, and that refresh reruns initRequest.
        refreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            if (result.getResultCode() != RESULT_OK) {
                return;
            }
            initRequest();
        });
        forwardRefreshLauncher = refreshLauncher;
        onGetGroupCourse();
    }

    protected void initData() {
        IMServiceStatusViewModel imServiceStatusViewModel = ViewModelProviders.of(this).get(IMServiceStatusViewModel.class);
        imServiceStatusViewModel.imServiceStatusLiveData().observe(this, isOnline -> {
            // Only the first true value triggers init; false values and later reconnects are
            // ignored.
            if (!isInitialized && isOnline) {
                init();
                isInitialized = true;
            }
        });
    }

    /**
     * Asks the store service for the course tied to this group chat, keyed by accId. The course
     * tip row and the title's right view are toggled in opposite directions: a successful result
     * shows the tip and hides the right view, and an unsuccessful one does the reverse.
     */
    private void onGetGroupInfo() {
        CourseByGroupChatIdReq req = new CourseByGroupChatIdReq();
        req.setGroupChatId(accId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getCourseByGroupChatId(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ChatTipInfo>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests the single item this call emits; a reactive-streams Subscriber
                        // receives no onNext without a request.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ChatTipInfo> result) {
                        if (result.isSuccess()) {
                            mCourseInfoBean = result.getData();
                            course_tip_ll.setVisibility(View.VISIBLE);
                            imBackTitleView.setRightViewVisible(View.GONE);
                        } else {
                            course_tip_ll.setVisibility(View.GONE);
                            imBackTitleView.setRightViewVisible(View.VISIBLE);
                        }
                    }

                    // Network errors leave both views unchanged.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates the message fragment and wires the title and header clicks; it must run before init,
     * which calls into conversationFragment.
     */
    protected void initView() {
        conversationFragment = new ChatFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.containerFrameLayout, conversationFragment, "content")
                .commit();
        imBackTitleView.setOnBackIconClickListener(v -> {
            onBackPressed();
        }).setMoreClickListener(v -> {
            if (conversationFragment != null) {
                conversationFragment.hideCurrentInput();//隐藏输入法和录音、图片等面板
            }
            showConversationInfo();
        }).setRenewClickListener(v -> {
            // For "0" the order page is started with refreshLauncher, so a RESULT_OK return reruns
            // initRequest and refreshes the flags.
            if (mRenewBtnType.equals("0")) {
                PlannerOrderActivity.start(refreshLauncher, ChatActivity.this, interceptAccId(accId) + "", true);
            } else if (mRenewBtnType.equals("1")) {
                onGoTeacherServiceRenew();
            }
        });
        course_tip_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCourseInfoBean is set only by a successful onGetGroupInfo; before that the
                // click does nothing.
                if (mCourseInfoBean != null) {
                    CourseDetailV3Activity.start(ChatActivity.this, mCourseInfoBean.getCourseId(),
                            mCourseInfoBean.getCourseType(), "");
                }
            }
        });
        llCompanionTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is shown only when the companion extra exists; the check still keeps
                // a click without data from starting the detail page.
                if (mCompanionTeacherInfo != null) {
                    CompanionTeacherDetailActivity.startOrg(ChatActivity.this,
                            mCompanionTeacherInfo.getOrgId());
                }
            }
        });
    }

    /**
     * Hides the planner bar created in init; does nothing when init did not take the planner
     * branch. Nothing in this class makes it visible again.
     */
    private void hideBottomChatView() {
        if (imBottomView != null) {
            imBottomView.setVisibility(View.GONE);
        }
    }

    private void showCommentDialog() {
        // The callback dereferences imBottomView. Both callers run only once the planner bar
        // exists: case 2 of its click handler, and the evaluation callback after its null check.
        BottomCommentDialog dialog = new BottomCommentDialog(this, interceptAccId(accId));
        dialog.setClickCallback(() -> imBottomView.setShowCommentView(false));
        dialog.show();
    }

    private void showServiceExpireDialog() {
        // Confirm opens the planner order page through refreshLauncher so a RESULT_OK return
        // refreshes the flags; cancel only closes the dialog.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.initView("您购买的学习服务结束，是否继续续费？", "取消", "确认",
                view -> PlannerOrderActivity.start(refreshLauncher, this, interceptAccId(accId) + "", true),
                view -> {
                }).show();
    }

    private void getPlannerInfo() {
        // Guards interceptAccId, which cannot handle a null id, for example after onDestroy
        // cleared accId.
        if (accId == null) {
            return;
        }
        imPresenter.getPlannerInfo(interceptAccId(accId), new DataRequestCallBack<PlannerInfoEntity>() {
            @Override
            public void onSuccessful(PlannerInfoEntity success) {
                // A null payload hides the card; onFailed leaves it as it was.
                if (success != null) {
                    refreshPlannerCardView(success);
                } else {
                    imPlannerCardView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });

    }

    /**
     * Card for a chat opened with a StudyMateTeacherItem: the study button opens the order page
     * with item.getId() through refreshLauncher, and the avatar opens the teacher home page by
     * member id.
     */
    public void refreshPlannerCardView(StudyMateTeacherItem item) {
        imPlannerCardView.setVisibility(View.VISIBLE);
        imPlannerCardView.refreshView(item);
        imPlannerCardView.setStudyClickListener(v -> {
            PlannerOrderActivity.start(refreshLauncher, this, item.getId() + "",
                    false);
        }).setUserIconClickListener(v -> {
            StudyMateTeacherHomeActivity.Companion.start(this, item.getMemberId());
        });
    }

    /**
     * Same card built from server data; the order page gets entity.getUserId() instead of an item
     * id.
     */
    public void refreshPlannerCardView(PlannerInfoEntity entity) {
        imPlannerCardView.setVisibility(View.VISIBLE);
        imPlannerCardView.refreshView(entity);
        imPlannerCardView.setStudyClickListener(v -> {
            PlannerOrderActivity.start(refreshLauncher, this, entity.getUserId() + "",
                    false);
        }).setUserIconClickListener(v -> {
            StudyMateTeacherHomeActivity.Companion.start(this, entity.getMemberId());
        });
    }

    /**
     * accId 带有 IM 前缀，平台需要的是去掉前缀后的 memberID，所以需要拦截
     */
    private String interceptAccId(String accId) {
        // Strips a prefix by length only. It uses the length of IM_HEAD if accId contains it
        // anywhere, otherwise the length of IM_TEACHER_HEAD, so the prefix is assumed to sit at
        // the start. Suppose a prefix "abc": "abc12345" yields "12345". A null accId throws, and
        // an id shorter than the chosen length throws StringIndexOutOfBoundsException.
        int teacherIndex = NetFunctionIdUtil.IM_TEACHER_HEAD.length();
        int index = 0;
        if (accId.contains(NetFunctionIdUtil.IM_HEAD)) {
            index = NetFunctionIdUtil.IM_HEAD.length();
        } else {
            index = teacherIndex;
        }
        String plannerId = accId.substring(index);
        return plannerId;
    }

    /**
     * True only when the peer id contains IM_TEACHER_HEAD and the peer's extra is "1"; both are
     * set in init or onNewIntent, so it is false before init runs.
     */
    private boolean isMyPlanner() {
        return accId != null
                && !TextUtils.isEmpty(accId)
                && accId.contains(NetFunctionIdUtil.IM_TEACHER_HEAD)
                && "1".equals(identify);
    }

    /**
     * 跳计划
     */
    public static void jumpPlan(String planId) {
        // Static entry point for callers without an activity reference: starts the plan page from
        // the application context with the launcher of the most recently resumed ChatActivity,
        // which is null when no instance is alive.
        LearnPlanHomeActivity.Companion.start(OnlineCourseApplication.getApplication(), planId, forwardRefreshLauncher);
    }


    public BaseConversationFragment getConversationFragment() {
        return conversationFragment;
    }

    @Override

    public void onBackPressed() {
        // The fragment gets the back press first; the activity handles it only when the fragment
        // does not consume it.
        if (!conversationFragment.onBackPressed()) {
            super.onBackPressed();
        }

    }

    private void showConversationInfo() {
        Intent intent = new Intent(this, ChatSettingActivity.class);
        // ChatSettingActivity receives the stored ConversationInfo, not the bare Conversation;
        // when the IM store returns none, a toast replaces the page.
        ConversationInfo conversationInfo = ChatManager.Instance().getConversation(conversation);
        if (conversationInfo != null) {
            intent.putExtra("conversationInfo", conversationInfo);
            startActivity(intent);
        } else {
            Toast.makeText(this, "获取会话信息失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this instance for a new conversation. The extras replace conversation, the
        // teacher items, accId and identify, and the fragment switches conversations. Bottom bars,
        // the header card and server flags set up by init are not rebuilt here.
        conversation = intent.getParcelableExtra("conversation");
        if (conversation == null) {
            // Without a conversation there is nothing to show, so the activity closes.
            finish();
            return;
        }
        long messageId = intent.getLongExtra("toFocusMessageId", -1);
        String privateChatUser = intent.getStringExtra("channelPrivateChatUser");
        String defaultTitle = intent.getStringExtra("conversationTitle");
        boolean isPreJoinedChatroom = intent.getBooleanExtra("isPreJoinedChatRoom", false);
        teacherItem = (StudyMateTeacherItem) intent.getSerializableExtra("teacherItem");

        // Unlike init, this call also passes the private-chat user and the pre-joined chatroom
        // flag.
        conversationFragment.setupConversation(conversation, defaultTitle, messageId, privateChatUser, isPreJoinedChatroom);
        mCompanionTeacherInfo = (TeacherInfoToIMBean) intent.getSerializableExtra("CompanionTeacherItem");
        UserInfo userInfo = ChatManagerHolder.gChatManager.getUserInfo(conversation.target, false);
        // When no UserInfo is returned, accId and identify keep the previous conversation's
        // values.
        if (userInfo != null) {
            identify = userInfo.extra;
            accId = userInfo.uid;
        }
    }

    public void setActivityTitle(String title) {
        imBackTitleView.setTitle(title);
    }

    /**
     * Runs once, on the first online report. It reads the launch Intent, resolves the peer's uid
     * and extra into accId and identify, and picks one bottom bar. A planner peer without teacher
     * extras gets the planner bar. A friend without teacher extras gets the partner bar. Any other
     * chat gets an emptied bottom area. Groups then load their group info, and initRequest fetches
     * the server data.
     */
    private void init() {
        Intent intent = getIntent();
        conversation = intent.getParcelableExtra("conversation");
        String title = intent.getStringExtra("conversationTitle");
        long focusMessageId = intent.getLongExtra("toFocusMessageId", -1);
        teacherItem = (StudyMateTeacherItem) intent.getSerializableExtra("teacherItem");
        mCompanionTeacherInfo = (TeacherInfoToIMBean) intent.getSerializableExtra("CompanionTeacherItem");
        // The teacher extras above are read before this check, but finishing returns before any of
        // them is used.
        if (conversation == null) {
            finish();
            return;
        }
        UserInfo userInfo = ChatManagerHolder.gChatManager.getUserInfo(conversation.target, false);
        // When no UserInfo is returned, accId and identify stay null, so isMyPlanner is false and
        // no planner requests are made.
        if (userInfo != null) {
            identify = userInfo.extra;
            accId = userInfo.uid;
        }
        // Online state and friendship are both looked up by accId, the peer's uid.
        UserOnlineState userOnlineState = ChatManager.Instance().getUserOnlineState(accId);
        imBackTitleView.setOnlineState(userOnlineState != null && userOnlineState.isOnline());
        conversationFragment.setupConversation(conversation, title, focusMessageId, null);
        boolean isFriend = ChatManager.Instance().isMyFriend(accId);
        // Teacher extras take priority: with either one present, neither bar is added and the
        // bottom area is cleared.
        if (isMyPlanner() && teacherItem == null && mCompanionTeacherInfo == null) {
            FrameLayout bottomLayout = conversationFragment.getChatBodyBottomLayout();
            imBottomView = new IMBottomView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomLayout.addView(imBottomView, layoutParams);
            // Positions: 1 opens the planner's published plan, 2 the rating dialog, 3 the
            // courseware list; other positions do nothing.
            imBottomView.setOnItemClick((position) -> {
                switch (position) {
                    case 1:
                        imPresenter.getPlanIdByPlannerId(interceptAccId(accId), new DataRequestCallBack<String>() {
                            @Override
                            public void onSuccessful(String success) {
                                // An empty plan id means no plan is published yet, so a toast
                                // replaces navigation.
                                if (!TextUtils.isEmpty(success)) {
                                    LearnPlanHomeActivity.Companion.start(ChatActivity.this, success, refreshLauncher);
                                } else {
                                    ToastHelper.showToastCenterLong(ChatActivity.this, "暂未发布计划");
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                ToastHelper.showToastCenterLong(ChatActivity.this, error);
                            }
                        });
                        break;
                    case 2:
                        showCommentDialog();
                        break;
                    case 3:
                        // Courseware is keyed by the raw accId with its prefix, unlike the
                        // presenter calls above.
                        CoursewareListActivity.Companion.start(this, accId);
                        break;
                }

            });
        } else if (isFriend && teacherItem == null && mCompanionTeacherInfo == null) {
            onShowBottomView();
        } else {
            // Removes whatever sits in the fragment's bottom slot, leaving no action bar.
            conversationFragment.getChatBodyBottomLayout().removeAllViews();
        }

        // For groups the online indicator is hidden and the group info is fetched with refresh
        // true. Its extra field picks the group kind: "2" adds the partner bar here, and
        // initRequest treats "4" as a course-service group.
        if (conversation.type == Conversation.ConversationType.Group) {
            imBackTitleView.setOnlineVisible(false);
            groupViewModel = ViewModelProviders.of(this).get(GroupViewModel.class);

            groupInfo = groupViewModel.getGroupInfo(conversation.target, true);
            // For example, a group with 30 members shows "30人在学习".
            course_tip_num.setText(groupInfo.memberCount + "人在学习");

            if ("2".equals(groupInfo.extra)) {
                onShowBottomView();
            }
        }


        // Must follow the group lookup, because initRequest reads groupInfo.extra for groups.
        initRequest();
        if (mCompanionTeacherInfo != null) {
            // Header card for a companion-teacher chat; the error drawable also covers a failed
            // image load.
            Glide.with(this)
                    .load(mCompanionTeacherInfo.getImageUrl())
                    .placeholder(R.drawable.icon_no_user)
                    .error(R.drawable.icon_no_user)
                    .into(ivTeacherAvatar);
            tvTeacherName.setText(mCompanionTeacherInfo.getNickName());
            // Labels read like "评分：" plus the score and "帮助了12人" for a help count of 12.
            tvTeacherScore.setText("评分：" + mCompanionTeacherInfo.getScore());
            tvTeacherHelpNum.setText("帮助了" + mCompanionTeacherInfo.getHelpNum() + "人");
            tvTeacherDesc.setText(mCompanionTeacherInfo.getEnterpriseDesc());

            llCompanionTeacher.setVisibility(View.VISIBLE);
        } else {
            llCompanionTeacher.setVisibility(View.GONE);
        }
    }

    /**
     * 对伴学的底部bar
     */
    private void onShowBottomView() {
        // Adds the partner bar to the fragment's bottom slot. Positions: 1 opens wrong questions,
        // 2 shared study, 3 discussions; any other position does nothing.
        FrameLayout bottomLayout = conversationFragment.getChatBodyBottomLayout();
        IMBottomPartnerView view = new IMBottomPartnerView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayout.addView(view, layoutParams);
        view.setOnItemClick(position -> {
            switch (position) {
                case 1:
                    WrongQuestionActivity.start(this);
                    break;
                case 2:
                    // Builds the peer id string for shared study. For a group it joins the member
                    // ids listed for accId, for example members a, b and c give "a,b,c". For a
                    // single chat it is just accId.
                    String resultString = "";
                    if (conversation.type == Conversation.ConversationType.Group) {
                        List<GroupMember> memberList =
                                ChatManager.Instance().getGroupMembers(accId, false);
                        for (int index = 0; index < memberList.size(); index++) {
                            GroupMember groupMember = memberList.get(index);
                            resultString += groupMember.memberId+",";
                        }
                        // An empty member list leaves "" and the trim is skipped.
                        if (resultString.endsWith(",")) {
                            resultString = resultString.substring(0, resultString.length() - 1);
                        }
                    } else {
                        resultString = accId;
                    }
                    LogUtil.e("对方ID：" + resultString);

                    Intent intent = new Intent(ChatActivity.this, ShareStudyActivity.class);
                    intent.putExtra("KEY_MEMBER_ID_IM", resultString);
                    startActivity(intent);
                    break;
                case 3:
                    // The discussion type is "1" for single chats and "2" for groups.
                    String type = "1";
                    if (conversation.type == Conversation.ConversationType.Group) {
                        type = "2";
                    }
                    DiscussListActivity.start(this, accId, type);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Reloads server-driven state; called from init and again whenever a started page returns
     * RESULT_OK or the REQUEST_CODE result. Groups branch on groupInfo.extra. Single chats stop
     * early for a teacher item or a non-planner peer. Otherwise three independent flag requests
     * are sent, and their callbacks may arrive in any order.
     */
    private void initRequest() {
        if (conversation.type == Conversation.ConversationType.Group) {
            // Only extra "4" marks a course-service group; any other value, including null, falls
            // back to the linked-course lookup.
            if (groupInfo.extra != null && groupInfo.extra.equals("4")) {
                onGetGroupIsCourseService();
            } else {
                onGetGroupInfo();
            }
            return;
        }
        if (teacherItem != null) {
            // The teacher item supplies the card directly, so no flags are fetched and renew stays
            // hidden.
            refreshPlannerCardView(teacherItem);
            setShowRenewView(false);
            return;
        }
        if (!isMyPlanner()) {
            return;
        }
        imPresenter.getEvaluateFlag(interceptAccId(accId), new DataRequestCallBack<Integer>() {
            @Override
            public void onSuccessful(Integer success) {
                // A value of 1 means "show". Any other value, including 0, hides the item. A null
                // Integer would throw when unboxed.
                // imBottomView exists only when the planner bar was installed in init.
                // A chat from a companion-teacher card has no planner bar, so nothing is shown then.
                if (imBottomView == null) {
                    return;
                }
                if (success == 1) {
                    imBottomView.setShowCommentView(true);
                    showCommentDialog();
                } else {
                    imBottomView.setShowCommentView(false);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });

        // Expiry flag 1 shows the renew dialog, reveals the id_layout_bottom strip and hides the
        // planner bar; any other value hides the strip and makes its text unclickable.
        imPresenter.getServiceExpireFlag(interceptAccId(accId), new DataRequestCallBack<Integer>() {
            @Override
            public void onSuccessful(Integer success) {
                if (success == 1) {
                    showServiceExpireDialog();
                    id_layout_bottom.setVisibility(View.VISIBLE);
                    id_tv_bottom.setClickable(true);
                    hideBottomChatView();
                } else {
                    id_layout_bottom.setVisibility(View.GONE);
                    id_tv_bottom.setClickable(false);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
        // Renew flag 1 shows the title's renew button with type "0". Any other value hides the
        // button, loads the planner card and hides the planner bar. With the expiry callback, the
        // planner bar stays visible only when renew is 1 and expiry is not 1, whatever order the
        // replies arrive in.
        imPresenter.getRenewFlag(interceptAccId(accId), new DataRequestCallBack<Integer>() {
            @Override
            public void onSuccessful(Integer success) {
                if (success == 1) {//显示续费按钮
                    setShowRenewView(true);
                } else {
                    setShowRenewView(false);
                    getPlannerInfo();
                    hideBottomChatView();
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * For course-service groups: adds the course-service bar from the returned bean and keeps the
     * bean for renew clicks. When its expiry flag is 1, it switches the renew button to the
     * teacher-service target, prompts renewal and hides the message input panel.
     */
    private void onGetGroupIsCourseService() {
        CompanionTearchPresenter presenter = new CompanionTearchPresenter();
        presenter.onGetInfoBeforeEnterGroup(accId, new DataRequestCallBack<GroupCourseServiceResultBean>() {
            @Override
            public void onSuccessful(GroupCourseServiceResultBean success) {
                onShowCourseServiceIMBottomView(success);
                mCourseServiceInfoBean = success;
                if (success.getServiceExpireFlag() == 1) {
                    mRenewBtnType = "1";
                    imBackTitleView.setRenewViewVisible(View.VISIBLE);
                    onShowServiceRenewDialog();
                    if (conversationFragment != null) {
                        conversationFragment.getConversationInputPanel().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 服务到期提示续费的dialog
     */
    private void onShowServiceRenewDialog() {
        // Both buttons dismiss first and only confirm continues to the teacher service detail;
        // back and outside taps also close it.
        Dialog dialog = new Dialog(this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_teacher_service_renew);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView confirmTv = dialog.findViewById(R.id.id_tv_confirm);
        TextView cancelTv = dialog.findViewById(R.id.id_tv_cancel);
        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
            onGoTeacherServiceRenew();
        });
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    private void onGoTeacherServiceRenew() {
        // Null until onGetGroupIsCourseService succeeds, so an early tap does nothing.
        if (mCourseServiceInfoBean != null) {
            //跳转教师服务详情
            CompanionTeacherServiceDetailActivity
                    .start(ChatActivity.this, mCourseServiceInfoBean.getCourseServiceId());
        }
    }

    private void onGetGroupCourse() {
    }

    /**
     * Positions: 2 opens the service rating dialog, 3 the courseware of the group owner's member
     * id; any other position does nothing.
     */
    private void onShowCourseServiceIMBottomView(GroupCourseServiceResultBean bean) {
        FrameLayout bottomLayout = conversationFragment.getChatBodyBottomLayout();
        imCourseServiceBottomView = new IMGroupCourseServiceBottomView(this, bean);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayout.addView(imCourseServiceBottomView, layoutParams);
        imCourseServiceBottomView.setOnItemClick((position) -> {
            switch (position) {
                case 2:
                    showTeacherServiceCommentDialog(bean);
                    break;
                case 3:
                    CoursewareListActivity.Companion.start(this, bean.getGroupChatOwnerMemberId());
                    break;
            }

        });
    }

    /**
     * 显示教学服务评价dialog
     */
    private void showTeacherServiceCommentDialog(GroupCourseServiceResultBean bean) {
        // Product id and type travel as fragment arguments. A submitted rating removes the bar's
        // comment button, and an unsubmitted one leaves it.
        IMTeacherServiceCommentDialog dialog = new IMTeacherServiceCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ProductID", bean.getProductId());
        bundle.putString("ProductType", bean.getProductType());
        dialog.setArguments(bundle);
        dialog.setOnCommentSubmitListener(new IMTeacherServiceCommentDialog.OnCommentSubmitListener() {
            @Override
            public void onCommentSubmit(boolean isSubmitComment) {
                if (isSubmitComment) {
                    if (imCourseServiceBottomView != null) {
                        imCourseServiceBottomView.onDismissCommentBtn();
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "IMTeacherServiceCommentDialog");
    }

    /**
     * true also sets the renew type to "0". false only hides the button and keeps the previous
     * type, so a "1" set by a course-service group survives.
     */
    public void setShowRenewView(boolean showRenewViewVisible) {
        if (showRenewViewVisible) {
            mRenewBtnType = "0";
        }
        imBackTitleView.setRenewViewVisible(showRenewViewVisible == true ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; RESULT_OK returns from refreshLauncher go through its own
        // callback instead.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            initRequest();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishing again on resume makes jumpPlan target whichever ChatActivity is in front when
        // several are stacked.
        forwardRefreshLauncher = refreshLauncher;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static launcher only if no newer instance has replaced it, so a live
        // ChatActivity keeps its entry.
        if (forwardRefreshLauncher == refreshLauncher) {
            forwardRefreshLauncher = null;
        }
        // getPlannerInfo returns early on a null accId, so a planner lookup after destroy does not
        // reach interceptAccId.
        accId = null;
    }

    public static Intent buildConversationIntent(Context context, Conversation.ConversationType type, String target, int line, long focusMessageId) {
        // A focusMessageId of -1 matches the default init reads when the extra is absent, meaning
        // no message to focus.
        return buildConversationIntent(context, new Conversation(type, target, line), focusMessageId);
    }

    public static Intent buildConversationIntent(Context context, Conversation.ConversationType type, String target, int line) {
        return buildConversationIntent(context, new Conversation(type, target, line), -1);
    }

    public static Intent buildTeacherConversationIntent(Context context, String target, StudyMateTeacherItem teacherItem) {
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, target, 0);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversation", conversation);
        // -1 is stored as an int while init reads getLongExtra; with the mismatched type the
        // lookup returns its default, which is also -1.
        intent.putExtra("toFocusMessageId", -1);
        intent.putExtra("teacherItem", teacherItem);
        return intent;
    }

    public static Intent buildCompanionTeacherConversationIntent(Context context,
                                                                 String target,
                                                                 TeacherInfoToIMBean teacherItem) {
        // Companion-teacher variant: init fills the header card and clears the bottom area.
        // initRequest may still fetch flags if the peer counts as a planner, but the evaluation
        // callback returns early because no planner bar exists.
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, target, 0);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversation", conversation);
        intent.putExtra("toFocusMessageId", -1);
        intent.putExtra("CompanionTeacherItem", teacherItem);
        return intent;
    }

    /**
     * Base builder: the two overloads above delegate here, and the teacher builders repeat these
     * extras and add their own.
     */
    public static Intent buildConversationIntent(Context context, Conversation conversation, long focusMessageId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversation", conversation);
        intent.putExtra("toFocusMessageId", focusMessageId);
        return intent;
    }
}
