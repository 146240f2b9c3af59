/*
 * Routes the app's chat actions through ChatManager. It turns raw member ids into IM account ids
 * by adding a prefix, makes sure a friendship exists, and then either opens ChatActivity or sends
 * tip, text or ThirdMessageContent messages. Friend setup goes through
 * IMPresenter.addFriendNoVerify. When the target is not yet a friend, the follow-up tip and text
 * messages are sent only from its success callback, so they never go out before that call
 * succeeds. The shared instance listens for friend-list and friend-request updates, prunes the
 * cached pending-verify accounts and auto-accepts marked requests, until release() detaches it.
 */
package com.galtelor.onlinecourse.module_im.wf.session;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.ThirdMessageContent;
import cn.wildfirechat.message.notification.TipNotificationContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.OnFriendUpdateListener;
import cn.wildfirechat.remote.SendMessageCallback;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_service_detail.TeacherInfoToIMBean;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.module_im.wf.activity.ChatActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMHelper implements OnFriendUpdateListener {
    /**
     * Created lazily by getInstance on its first call.
     */
    private static IMHelper sInstance;

    /**
     * Registration happens here, so every IMHelper, including one built directly with new,
     * receives friend callbacks until release() is called on it.
     */
    public IMHelper() {
        ChatManager.Instance().addFriendUpdateListener(this);
    }


    public static IMHelper getInstance() {
        if (null == sInstance) {
            sInstance = new IMHelper();
        }
        return sInstance;
    }

    /**
     * Only detaches the listener added in the constructor; sInstance keeps pointing at this
     * object.
     */
    public void release() {
        ChatManager.Instance().removeFriendUpdateListener(this);
    }

    public void init() {

    }

    /**
     * 交易成功，告知卖家--发送通知使用
     * @param memberId
     */
    public void sendPaymentTipMsg(String memberId) {
        // The tip text is the current user's member name plus a fixed suffix, read from the cached
        // user bean, which therefore must already be present.
        TipNotificationContent tipNotificationContent = new TipNotificationContent();
        tipNotificationContent.tip = ACacheDataUtil.getInstance().getCurrentUserInfoBean().getMemberName() + "已下单";
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, memberId);
        // sendNotVerifyFriend lets the tip reach a member who has not accepted a friendship; the
        // outcome is only logged and is never retried or reported to the caller.
        ChatManager.Instance().sendNotVerifyFriend(conversation, tipNotificationContent, null, 0, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                LogUtil.e("sendPaymentTipMsg-->发送成功");
            }

            @Override
            public void onFail(int errorCode) {
                LogUtil.e("sendPaymentTipMsg-->发送失败，code=" + errorCode);
            }

            @Override
            public void onPrepare(long messageId, long savedTime) {

            }
        });
    }

    /**
     * 加老师金牌策划
     */
    public void addPlannerOrder(String imId, String text) {
        if (TextUtils.isEmpty(imId)) {
            return;
        }
        // Accepts ids with or without the teacher prefix: "abc" becomes IM_TEACHER_HEAD + "abc",
        // while an id that already contains the prefix anywhere is left as it is.
        if (!imId.contains(NetFunctionIdUtil.IM_TEACHER_HEAD)) {
            imId = NetFunctionIdUtil.IM_TEACHER_HEAD + imId;
        }
        LogUtil.e("addPlannerFriend-->" + imId);
        // Not yet a friend: add without verification first, and send the tip and the optional text
        // only after that succeeds; on failure nothing is sent.
        if (!ChatManager.Instance().isMyFriend(imId)) {
            // imId was reassigned above, so it is copied into a variable that is never reassigned,
            // which the anonymous callback is allowed to capture.
            String imTeacherId = imId;
            new IMPresenter().addFriendNoVerify(imId, new DataRequestCallBack<String>() {
                @Override
                public void onSuccessful(String result) {
                    sendPaymentTipMsg(imTeacherId);
                    if (!TextUtils.isEmpty(text)) {
                        sendTextMsg(imTeacherId, text, true);
                    }
                }

                @Override
                public void onFailed(String errMsg) {

                }
            });
        } else {
            // Already a friend, so both messages go out at once.
            sendPaymentTipMsg(imId);
            if (!TextUtils.isEmpty(text)) {
                sendTextMsg(imId, text, true);
            }
        }
    }

    /**
     * 加老师黄金策划
     */
    public void addPlannerFriendMsg(String imId, String text) {
        // Same steps as addPlannerOrder: normalize the prefix, ensure the friendship, then send
        // the tip plus the optional text.
        if (TextUtils.isEmpty(imId)) {
            return;
        }
        if (!imId.contains(NetFunctionIdUtil.IM_TEACHER_HEAD)) {
            imId = NetFunctionIdUtil.IM_TEACHER_HEAD + imId;
        }
        LogUtil.e("addPlannerFriend-->" + imId);
        if (!ChatManager.Instance().isMyFriend(imId)) {
            String imTeacherId = imId;
            new IMPresenter().addFriendNoVerify(imId, new DataRequestCallBack<String>() {
                @Override
                public void onSuccessful(String result) {
                    sendPaymentTipMsg(imTeacherId);
                    if (!TextUtils.isEmpty(text)) {
                        sendTextMsg(imTeacherId, text, true);
                    }
                }

                @Override
                public void onFailed(String errMsg) {

                }
            });
        } else {
            sendPaymentTipMsg(imId);
            if (!TextUtils.isEmpty(text)) {
                sendTextMsg(imId, text, true);
            }
        }
    }


    /**
     * 学习指导的学习资源时发送的文本消息
     *
     * @param imId  im地址
     * @param thank true表示感谢老师    false表示有疑问
     */
    public void sendLearnGuidanceMsg(String imId, boolean thank) {
        // Both replies use the ordinary sendMessage path (isVerify false), unlike the no-verify
        // sends used by the planner flows.
        if (thank) {
            sendTextMsg(imId, "谢谢老师，非常有用", false);
        } else {
            sendTextMsg(imId, "老师您好，浏览后尚有疑惑", false);
        }
    }

    /**
     * 去客服的聊天界面
     */
    public void goCustomerChat(Context context, String imId) {
        if (TextUtils.isEmpty(imId)) {
            return;
        }
        // imId is used exactly as given, with no prefix added and no friend setup.
        context.startActivity(ChatActivity.buildConversationIntent(context, Conversation.ConversationType.Single, imId, 0, -1));
    }

    public void goGroupChat(Context context, String groupId) {
        // Builds the intent directly instead of through ChatActivity's builders, putting a Group
        // conversation under the "conversation" extra; groupId is neither prefixed nor checked for
        // empty.
        Intent intent = new Intent(context, ChatActivity.class);
        Conversation conversation = new Conversation(Conversation.ConversationType.Group, groupId, 0);
        intent.putExtra("conversation", conversation);
        context.startActivity(intent);
    }

    /**
     * 去老师的聊天界面
     *
     * @param text 聊天框默认文字
     */
    public void goTeacherChat(Context context, String text, StudyMateTeacherItem item) {
        // item must be non-null; an empty member id stops before any friend or message work.
        if (TextUtils.isEmpty(item.getMemberId())) {
            return;
        }
        // The prefix is always prepended here; addPlannerFriendMsg then finds it and does not add
        // it again.
        String imTeacherId = NetFunctionIdUtil.IM_TEACHER_HEAD + item.getMemberId();
        // Friend setup and its messages finish asynchronously, so the chat screen below may open
        // before the friendship call returns.
        addPlannerFriendMsg(imTeacherId, text);
        Intent intent = ChatActivity.buildTeacherConversationIntent(context, imTeacherId, item);
        context.startActivity(intent);
    }


    /**
     * 陪读详情去老师的聊天界面
     */
    public void goCompanionTeacherChat(Context context, TeacherInfoToIMBean item) {
        // Unlike goTeacherChat, no friendship or tip message is set up; only the chat screen
        // opens.
        if (TextUtils.isEmpty(item.getTeacherMemberId())) {
            return;
        }
        String imTeacherId = NetFunctionIdUtil.IM_TEACHER_HEAD + item.getTeacherMemberId();
        Intent intent = ChatActivity.buildCompanionTeacherConversationIntent(context, imTeacherId, item);
        context.startActivity(intent);
    }


    /**
     * 去老师的聊天界面
     *
     * @param text 聊天框默认文字
     */
    public void goTeacherChat(Context context, String imAccountId, String text) {
        if (TextUtils.isEmpty(imAccountId)) {
            return;
        }
        String imTeacherId = imAccountId;
        // The prefix is added only when it is missing, the same rule that addPlannerFriendMsg
        // applies.
        if (!imAccountId.contains(NetFunctionIdUtil.IM_TEACHER_HEAD)) {
            imTeacherId = NetFunctionIdUtil.IM_TEACHER_HEAD + imAccountId;
        }
        addPlannerFriendMsg(imTeacherId, text);
        context.startActivity(ChatActivity.buildConversationIntent(context, Conversation.ConversationType.Single, imTeacherId, 0, -1));
    }

    /**
     * 去学员的聊天界面
     */
    public void goChat(Context context, String imAccountId) {
        // No prefix is added, so imAccountId must already be a full IM account. An empty id skips
        // the friend step, but the chat is still opened with it.
        addFriendAndTip(imAccountId);
        context.startActivity(ChatActivity.buildConversationIntent(context, Conversation.ConversationType.Single, imAccountId, 0, -1));
    }


    /**
     * Student variant of the planner flow: it ensures the friendship and then sends only the order
     * tip, with no text message.
     */
    private void addFriendAndTip(String imId) {
        if (TextUtils.isEmpty(imId)) {
            return;
        }
        if (!ChatManager.Instance().isMyFriend(imId)) {
            new IMPresenter().addFriendNoVerify(imId, new DataRequestCallBack<String>() {
                @Override
                public void onSuccessful(String result) {
                    sendPaymentTipMsg(imId);
                }

                @Override
                public void onFailed(String errMsg) {

                }
            });
        } else {
            sendPaymentTipMsg(imId);
        }
    }

    public void goDzChat(Context context, String imAccountId) {
        // Prefixes with IM_HEAD rather than the teacher prefix, and does no friend setup.
        context.startActivity(ChatActivity.buildConversationIntent(context, Conversation.ConversationType.Single, NetFunctionIdUtil.IM_HEAD + imAccountId, 0, -1));
    }

    /**
     * 发送通知-提问人向回答人构建群-发给提问人（type=1）+群里（type=2）
     */
    public void sendDiscussTipMsg(String type, String groupId, String questionId, String questionName, String answererId, String answererName) {
        LogUtil.e("sendDiscussTipMsg-->groupId=" + groupId + ", questionerId=" + questionId + ", questionerName=" + questionName +
                ", answererId=" + answererId + ", answererName=" + answererName);
        // type must be non-null. Type "1" sends to a Single conversation whose id is IM_HEAD +
        // groupId; any other type sends to a Group using groupId unchanged. For example, type "1"
        // with groupId "42" targets IM_HEAD + "42".
        String imGroupId = groupId;
        if (type.equals("1")) {
            imGroupId = NetFunctionIdUtil.IM_HEAD + groupId;
        }
        TipNotificationContent tipNotificationContent = new TipNotificationContent();
        // Both participant ids get IM_HEAD prepended, so receivers see full IM accounts. The map
        // is serialized to JSON into the tip's extra field, and the tip text itself is left unset.
        Map map = new HashMap();
        map.put("questionerId", NetFunctionIdUtil.IM_HEAD + questionId);
        map.put("questionerName", questionName);
        map.put("answererId", NetFunctionIdUtil.IM_HEAD + answererId);
        map.put("answererName", answererName);
        String extra = new Gson().toJson(map);
        tipNotificationContent.extra = extra;
        Conversation conversation = new Conversation(type.equals("1") ? Conversation.ConversationType.Single :
                Conversation.ConversationType.Group, imGroupId);
        // Uses the ordinary sendMessage path, not the no-verify one.
        ChatManager.Instance().sendMessage(conversation, tipNotificationContent, null, 0, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                LogUtil.e("sendDiscussTipMsg-->发送成功");
            }

            @Override
            public void onFail(int errorCode) {
                LogUtil.e("sendDiscussTipMsg-->发送失败，code=" + errorCode);
            }

            @Override
            public void onPrepare(long messageId, long savedTime) {

            }
        });
    }

    /**
     * 添加好友
     *
     * @param accountId 账号ID
     * @param reason    申请理由
     */
    public void addFriend(final String accountId, String reason, ImCallback callback) {
        // The request goes to the IM_HEAD-prefixed account with an empty extra string.
        ChatManager.Instance().sendFriendRequest(NetFunctionIdUtil.IM_HEAD + accountId, reason, "", new GeneralCallback() {
            @Override
            public void onSuccess() {
                // Caches the raw, unprefixed accountId as pending verification; onFriendListUpdate
                // removes it once a friend account containing it appears.
                ACacheDataUtil.getInstance().setOneVerifyAccount(accountId);
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(int errorCode) {
                if (null != callback) {
                    // Two specific error codes get fixed messages (request already sent, already
                    // friends); any other code is reported with its number.
                    if (errorCode == 16) {
                        callback.onFailed("已发送申请");
                    } else if (errorCode == 23) {
                        callback.onFailed("已经是好友了");
                    } else {
                        callback.onFailed("申请失败，code=" + errorCode);
                    }
                }
            }
        });
    }

    /**
     * 用户点评发送消息
     */
    public void sendCommentMsg(String accountId, String taskId, String coin) {
        // Each send* wrapper fixes the type code and fills sendCustomMsg's positional slots. Here
        // taskId becomes title and coin becomes extJsonTitle, and the remaining slots are empty
        // strings.
        sendCustomMsg(new Conversation(Conversation.ConversationType.Single, accountId),
                "1", taskId, coin, "", "", "", "", "");
    }

    /**
     * 展示资料数讨论  studyType-->2音视频
     */
    public void sendDiscussionMsg(String groupId, Conversation.ConversationType conversationType, String taskId, String coin) {
        // Same slot mapping as sendCommentMsg, but with type "2" and a caller-chosen conversation
        // type.
        sendCustomMsg(new Conversation(conversationType, groupId),
                "2", taskId, coin, "", "", "", "", "");
    }

    /**
     * 展示资料回答提问-->studyType-->2音视频
     * 如果是习题提问，则 lessonId=存储习题内容id，lessonType=习题id，memberId=1习题0开始图文
     * 如果是资料提问，则 lesson为资料lesson详情，lessonType为资料id，memberId为类别
     */
    public void sendQuestionMsg(String groupId, Conversation.ConversationType conversationType, String memberId, String
            lessonId, String gjson, String lessonType) {
        // Slot mapping: memberId becomes title, lessonId becomes extJsonTitle, gjson becomes url
        // and lessonType becomes jsonString.
        sendCustomMsg(new Conversation(conversationType, groupId),
                "3", memberId, lessonId, gjson, lessonType, "", "", "");
    }

    /**
     * 考试资料回答提问
     */
    public void sendAskExamSubjectMsg(String groupId, Conversation.ConversationType conversationType, String taskId, String
            coin, String subType, String queId) {
        // subType lands in the url slot and queId lands in jsonString.
        sendCustomMsg(new Conversation(conversationType, groupId),
                "5", taskId, coin, subType, queId, "", "", "");
    }

    /**
     * 考试资料内容
     */
    public void sendExamSubjectMsg(String groupId, Conversation.ConversationType conversationType, String id, String coin, String
            queId, String appId) {
        // id fills title, coin fills extJsonTitle, queId fills url and appId fills jsonString.
        sendCustomMsg(new Conversation(conversationType, groupId),
                "6", id, coin, queId, appId, "", "", "");
    }

    /**
     * 发自定义消息
     *
     * @param conversation
     * @param title
     * @param type         消息类型
     *                     1- 点评
     *                     2- 展示资料热门提问
     *                     3- 展示资料发起回答,既"立即回答"
     *                     4- 已废弃-预约老师回答头图
     *                     5- 考试提问
     *                     6- 考试问答
     * @param extJsonTitle 次标题
     * @param url
     * @param jsonString
     * @param content
     * @param memberId2    考试提问： 1-习题提问 2-综合提问
     *                     考试回答： 科目ID
     * @param appId2       考试回答： 应用ID
     */
    public void sendCustomMsg(Conversation conversation, String type, String title, String extJsonTitle, String url, String
            jsonString, String content, String memberId2, String appId2) {
        // The constructor takes the values in a different order from this method's parameters (url
        // first, memberId2 last), so a change must keep each value in its matching constructor
        // position.
        ThirdMessageContent thirdMessage = new ThirdMessageContent(url, title, type, extJsonTitle, jsonString, appId2, content,
                memberId2);
        // Sent with no callback, so a failed send goes unobserved.
        ChatManager.Instance().sendMessage(conversation, thirdMessage, null, 0, null);
    }

    /**
     * 发文本消息
     *
     * @param account  接收方IM账号
     * @param text     发送内容
     * @param isVerify true表示免验证，即不需要同意就可以聊天
     */
    private void sendTextMsg(String account, String text, boolean isVerify) {
        // text must be non-null; it is trimmed before sending.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        Conversation conversation;
        conversation = new Conversation(Conversation.ConversationType.Single, account);
        TextMessageContent textMsgContent = new TextMessageContent(text.trim());
        // true uses sendNotVerifyFriend, so the message goes through without an accepted
        // friendship; false uses plain sendMessage. In both cases the result is only logged.
        if (isVerify) {
            ChatManager.Instance().sendNotVerifyFriend(conversation, textMsgContent, null, 0, new SendMessageCallback() {
                @Override
                public void onSuccess(long messageUid, long timestamp) {
                    LogUtil.e("发送" + account + "消息成功");
                }

                @Override
                public void onFail(int errorCode) {
                    LogUtil.e("发送" + account + "消息失败");
                }

                @Override
                public void onPrepare(long messageId, long savedTime) {
                }
            });
        } else {
            ChatManager.Instance().sendMessage(conversation, textMsgContent, null, 0, new SendMessageCallback() {
                @Override
                public void onSuccess(long messageUid, long timestamp) {
                    LogUtil.e("发送" + account + "消息成功");
                }

                @Override
                public void onFail(int errorCode) {
                    LogUtil.e("发送" + account + "消息失败");
                }

                @Override
                public void onPrepare(long messageId, long savedTime) {
                }
            });
        }
    }

    /**
     * 在我们服务端标记一下我们关注某人，那样后续有用户关注了我我们就能接受到push
     *
     * @param memberId 对方memberId，即老师/留学顾问的memberId
     */
    public void updateAddFriend(String memberId) {
        // Reports the follow to the app's own server through IMPresenter; the IM friend list is
        // not touched, and the result is only logged.
        new IMPresenter().addFriend(memberId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                LogUtil.e("添加好友，同步服务端成功");
            }

            @Override
            public void onFailed(String errMsg) {
                LogUtil.e("添加好友，同步服务端失败");
            }
        });
    }

    @Override
    public void onFriendListUpdate(List<String> friendList) {
        LogUtil.e("好友列表更新回调->" + friendList);
        // The friendList argument is only logged. The full friend list is re-read from
        // ChatManager, and each friend is pruned from the pending-verify cache.
        List<String> myFriendList = ChatManager.Instance().getMyFriendList(true);
        if (null != myFriendList && myFriendList.size() > 0) {
            for (String account : myFriendList) {
                LogUtil.e("我的好友->" + account);
                removeVerifyAccounts(account);
            }
        }
    }

    @Override
    public void onFriendRequestUpdate(List<String> friendRequestList) {
        LogUtil.e("好友请求更新回调->" + friendRequestList);
        /*case 1:
            那些通过免验证来的, 对方服务器发一条消息过来,来与客户端同步（需要约定好）,收到这条消息后,再在本地把好友申
            请记录删除
        case 2:
            通过黑名单那边操作免验证, 然后那边删掉对方的好友申请记录, 让本地数据库里自己的好友申请通知数据直接删除*/
        if (null != friendRequestList && friendRequestList.size() > 0) {
            List<FriendRequest> inComingFriendRequestList = ChatManager.Instance().getFriendRequest(true);
            if (null != inComingFriendRequestList && inComingFriendRequestList.size() > 0) {
                for (FriendRequest friendRequest : inComingFriendRequestList) {
                    if ("-9999".equals(friendRequest.extra)) {
                        ChatManager.Instance().handleFriendRequest(friendRequest.target, true, null, null);
                    }
                }
            }
        }
    }

    /**
     * Matching is by substring: a cached raw id "123" is removed when a friend account contains
     * it, such as IM_HEAD + "123". This is how ids stored unprefixed by addFriend match prefixed
     * friend accounts.
     */
    private void removeVerifyAccounts(String account) {
        List<String> verifyList = ACacheDataUtil.getInstance().getVerifyAccountList();
        boolean isUpdate = false;
        // Iterates backwards so that removing by index does not skip the following element; the
        // cache is rewritten only if something was removed.
        for (int i = verifyList.size() - 1; i >= 0; i--) {
            if (account.contains(verifyList.get(i))) {
                isUpdate = true;
                LogUtil.e("移除待验证好友->" + account);
                verifyList.remove(i);
            }
        }
        if (isUpdate) {
            ACacheDataUtil.getInstance().updateAllVerifyAccount(verifyList);
        }
    }

    /**
     * 添加或移除黑名单
     *
     * @param account  IM账号
     * @param isAddNot true表示拉黑
     */
    public void setBlackListFlag(final String account, final boolean isAddNot) {
        // true adds account to the blacklist and false removes it. The account is used as given,
        // and the outcome is only logged.
        ChatManager.Instance().setBlackList(account, isAddNot, new GeneralCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e(account + (isAddNot ? "加入" : "取消") + "黑名单成功");
            }

            @Override
            public void onFail(int errorCode) {
                LogUtil.e(account + (isAddNot ? "加入" : "取消") + "黑名单失败");
            }
        });
    }

    /**
     * Callback for addFriend; onFailed receives a user-facing message.
     */
    public interface ImCallback {
        void onSuccess();

        void onFailed(String errMsg);
    }

    /**
     * Reverses the prefixing. Null or empty input gives "". IM_HEAD is checked before
     * IM_TEACHER_HEAD, and when one is found, that many leading characters are dropped, so IM_HEAD
     * + "55" gives "55". Ids with neither prefix come back unchanged.
     */
    public String interceptAccId(String accId) {
        if (TextUtils.isEmpty(accId)) {
            return "";
        }
        String id = accId;
        if (accId.contains(NetFunctionIdUtil.IM_HEAD)) {
            id = accId.substring(NetFunctionIdUtil.IM_HEAD.length());
        } else if (accId.contains(NetFunctionIdUtil.IM_TEACHER_HEAD)) {
            id = accId.substring(NetFunctionIdUtil.IM_TEACHER_HEAD.length());
        }
        return id;
    }

}
