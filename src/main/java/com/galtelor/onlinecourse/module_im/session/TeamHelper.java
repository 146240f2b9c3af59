/*
 * Turns NIM SDK events into app-side actions by holding four observer registrations that init()
 * turns on and release() turns off. When team members are removed or updated, the team is looked
 * up through TeamRepo, a group type is taken from its extension, and the app server's member count
 * for the matching group is updated. When friends change, deleted friends are synced to the server
 * on a pool thread, and matching entries are pruned from the cached list of accounts awaiting
 * verification. Accepted or rejected add-friend requests prune that same list, and unread
 * system-message counts are posted to EventBus as a MessageEvent.
 */
package com.galtelor.onlinecourse.module_im.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.teamkit.model.TeamWithCurrentMember;
import com.netease.yunxin.kit.teamkit.repo.TeamRepo;
import com.galtelor.onlinecourse.module_im.bean.GroupEntity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.module_im.utils.IMThreadPool;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class TeamHelper {
    /**
     * Shared instance, created by the first getInstance() call and returned unchanged on every
     * later call.
     */
    private static TeamHelper sInstance = null;
    /**
     * Created once per TeamHelper and used only by updateTeamNumStatus for the group lookup and
     * the count update.
     */
    private SquarePresenter squarePresenter;

    public TeamHelper() {
        squarePresenter = new SquarePresenter();
    }

    /**
     * Creates the instance lazily on first use. There is no locking, so the null check and the
     * assignment are not atomic.
     */
    public static TeamHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TeamHelper();
        }
        return sInstance;
    }

    /**
     * Passes true to each register helper. release() passes false to the same helpers, in the same
     * order, to remove the observers.
     */
    public void init() {
        registerTeamNumChange(true);
        registerUnreadCountChange(true);
        registerSystemMessageAddFriend(true);
        registerFriendChangedNotify(true);
    }

    public void release() {
        registerTeamNumChange(false);
        registerUnreadCountChange(false);
        registerSystemMessageAddFriend(false);
        registerFriendChangedNotify(false);
    }

    /**
     * Each call creates a new anonymous observer. On every count change it posts a MessageEvent of
     * type TYPE_UNREAD_COUNT whose payload is the count as text, for example "3".
     */
    private void registerUnreadCountChange(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(new Observer<Integer>() {
            @Override
            public void onEvent(Integer unreadCount) {
                LogUtil.i("收到未读系统消息数：" + unreadCount.intValue());
                MessageEvent event = new MessageEvent(MessageEvent.TYPE_UNREAD_COUNT, unreadCount.toString());
                EventBus.getDefault().post(event);
            }
        }, register);
    }

    private void registerSystemMessageAddFriend(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

    private void registerFriendChangedNotify(boolean register) {
        NIMClient.getService(FriendServiceObserve.class)
                .observeFriendChangedNotify(friendChangedNotifyObserver, register);
    }

    /**
     * Removal and update observers are always registered or unregistered together, so team count
     * syncing is either fully on or fully off.
     */
    private void registerTeamNumChange(boolean register) {
        NIMClient.getService(TeamServiceObserver.class).observeMemberRemove(memberRemoveObserver, register);
        NIMClient.getService(TeamServiceObserver.class).observeMemberUpdate(memberUpdateObserver, register);
    }

    /**
     * Asks the server for the group whose team account matches teamAccId, using page 1, up to 999
     * rows, the fixed argument 2, and the derived groupType. Only the first returned entity is
     * used: its id is parsed to a Long and sent to updateGroupNum with operateType. Every outcome
     * is only logged, and nothing is retried.
     */
    private void updateTeamNumStatus(String teamAccId, final int operateType, int groupType) {
        squarePresenter.getAllGroupList(1, 999, 2, teamAccId,
                groupType, new DataRequestCallBack<List<GroupEntity>>() {
                    @Override
                    public void onSuccessful(List<GroupEntity> groupEntities) {
                        // A null or empty result means no group maps to this team, so no count
                        // update is sent.
                        if (groupEntities != null && groupEntities.size() > 0) {
                            GroupEntity entity = groupEntities.get(0);
                            squarePresenter.updateGroupNum(Long.valueOf(entity.getId()), operateType, new DataRequestCallBack<String>() {
                                @Override
                                public void onSuccessful(String response) {
                                    LogUtil.i("更新群人数变动成功，operateType：" + operateType);
                                }

                                @Override
                                public void onFailed(String errorMessage) {
                                    LogUtil.i("更新群人数变动加入失败，operateType：" + operateType);
                                }
                            });
                        } else {
                            LogUtil.i("更新群人数变动加入失败，查询群Id为空，operateType：" + operateType);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        LogUtil.i("更新群人数变动加入失败，查询群Id失败，operateType：" + operateType);
                    }
                });
    }

    /**
     * Captures the added/updated and deleted lists on the SDK callback thread, then does the
     * server sync and the cache edits on the global pool.
     */
    private Observer<FriendChangedNotify> friendChangedNotifyObserver = new Observer<FriendChangedNotify>() {
        @Override
        public void onEvent(FriendChangedNotify friendChangedNotify) {
            List<Friend> addedOrUpdatedFriends = friendChangedNotify.getAddedOrUpdatedFriends(); //新增或更新的好友
            List<String> deletedFriends = friendChangedNotify.getDeletedFriends(); //删除的好友

            IMThreadPool.getInstance().getGlobalThreadPool().submit(() -> {
                // The pending-verification list is read inside the pool task, so the cache read
                // happens off the callback thread.
                List<String> verifyAccountList = ACacheDataUtil.getInstance().getVerifyAccountList();

                // Each flag is true only for a non-null, non-empty list, so the loops below never
                // touch a null list.
                boolean addFriend = addedOrUpdatedFriends != null && addedOrUpdatedFriends.size() > 0;
                boolean deleteFriend = deletedFriends != null && deletedFriends.size() > 0;
                boolean saveDataFlag = false;

                // Deleted friends are synced to the server once each, before the pending list is checked.
                if (deleteFriend) {
                    for (String deletedAccount : deletedFriends) {
                        //同步服务器
                        updateDeleteFriend(deletedAccount);
                    }
                }

                // With no pending verification accounts the rest of the task is skipped.
                if (verifyAccountList == null || verifyAccountList.size() <= 0) return;

                //新增好友校验处理
                for (int i = verifyAccountList.size() - 1; i >= 0; i--) {
                    // The outer loop runs from the end of the list, so remove(i) only shifts
                    // entries that have already been visited. Matching is by substring: an added
                    // account "user12" removes a pending "user1".
                    if (addFriend) {
                        for (int j = 0; j < addedOrUpdatedFriends.size(); j++) {
                            LogUtil.e("新增好友：" + addedOrUpdatedFriends.get(j).getAccount());
                            LogUtil.e("待验证好友：" + verifyAccountList.get(i));

                            if (addedOrUpdatedFriends.get(j).getAccount().contains(verifyAccountList.get(i))) {
                                // After the removal, break ends the inner loop, so index i is
                                // never read again after its entry is gone.
                                verifyAccountList.remove(i);
                                saveDataFlag = true;
                                break;
                            }
                        }
                    }
                }

                //删除好友校验处理
                for (int i = verifyAccountList.size() - 1; i >= 0; i--) {
                    // Runs over the entries that survived the first pass and applies the same
                    // substring rule against the deleted accounts.
                    if (deleteFriend) {
                        for (int j = 0; j < deletedFriends.size(); j++) {
                            String deleteAccount = deletedFriends.get(j);
                            LogUtil.e("删除的好友：" + deleteAccount);
                            LogUtil.e("待验证好友：" + verifyAccountList.get(i));

                            if (deleteAccount.contains(verifyAccountList.get(i))) {
                                verifyAccountList.remove(i);
                                saveDataFlag = true;
                                break;
                            }
                        }
                    }
                }

                // Writes the list back to the cache only when at least one entry was removed, and
                // writes it once for both passes.
                if (saveDataFlag)
                    ACacheDataUtil.getInstance().updateAllVerifyAccount(verifyAccountList);
            });
        }
    };

    //系统消息监听
    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage systemMessage) {
            // Only AddFriend messages are handled. Both the agree and the reject events end the
            // pending verification, and any other event is ignored.
            if (systemMessage.getType() == SystemMessageType.AddFriend) {
                AddFriendNotify notifyData = (AddFriendNotify) systemMessage.getAttachObject();
                if (notifyData != null) {
                    if (notifyData.getEvent() == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
                        // 对方通过了你的好友验证请求
                        //移出验证账号
                        LogUtil.e(notifyData.getAccount() + "对方通过了你的好友验证请求");
                        // The account that answered the request is used to clear the matching
                        // pending entries.
                        removeVerifyAccounts(notifyData.getAccount());
                    } else if (notifyData.getEvent() == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                        // 对方拒绝了你的好友验证请求
                        //移出验证账号
                        LogUtil.e(notifyData.getAccount() + "对方拒绝了你的好友验证请求");
                        removeVerifyAccounts(notifyData.getAccount());
                    }
                }
            }
        }
    };

    /**
     * Only the first member's team id is used, because a batch is treated as belonging to one
     * team. Removal maps to operateType 2.
     */
    Observer<List<TeamMember>> memberRemoveObserver = teamMembers -> {
        if (teamMembers != null && teamMembers.size() > 0) {
            TeamMember teamMember = teamMembers.get(0);
            //成员被移出群
            getTeamData(teamMember.getTid(), 2);
        }
    };

    /**
     * Member updates map to operateType 1 and otherwise follow the same path as removal.
     */
    Observer<List<TeamMember>> memberUpdateObserver = teamMembers -> {
        if (teamMembers != null && teamMembers.size() > 0) {
            TeamMember teamMember = teamMembers.get(0);
            //成员变动
            getTeamData(teamMember.getTid(), 1);
        }
    };

    /**
     * Runs on the observer's own thread, unlike the pool-based friend-change path. There is no
     * break, so every pending entry that is a substring of the account is removed: the account
     * "u100" removes both "u1" and "u10".
     */
    private void removeVerifyAccounts(String account) {
        boolean saveOrRemoveFlag = false;
        List<String> verifyAccountList = ACacheDataUtil.getInstance().getVerifyAccountList();
        for (int i = verifyAccountList.size() - 1; i >= 0; i--) {
            if (account.contains(verifyAccountList.get(i))) {
                verifyAccountList.remove(i);
                saveOrRemoveFlag = true;
            }
        }

        //保存剩余的待验证账号
        if (saveOrRemoveFlag) {
            ACacheDataUtil.getInstance().updateAllVerifyAccount(verifyAccountList);
        }
    }

    /**
     * Builds a fresh IMPresenter for each call to report an added friend to the server. The result
     * is only logged.
     */
    public void updateAddFriend(String account) {
        IMPresenter imPresenter = new IMPresenter();
        imPresenter.addFriend(account, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String response) {
                LogUtil.i("添加好友，同步服务端成功");
            }

            @Override
            public void onFailed(String errorMessage) {
                LogUtil.i("添加好友，同步服务端失败");
            }
        });
    }

    /**
     * Called once for each deleted account from the pool task. It reports the deletion to the
     * server, and failures are only logged.
     */
    private void updateDeleteFriend(String account) {
        IMPresenter imPresenter = new IMPresenter();
        imPresenter.deleteFriend(account, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String response) {
                LogUtil.i("删除好友，同步服务端成功");
            }

            @Override
            public void onFailed(String errorMessage) {
                LogUtil.i("删除好友，同步服务端失败");
            }
        });
    }

    /**
     * Looks up the team together with the current user's membership. Objects.requireNonNull throws
     * a NullPointerException if IMKitClient.account() returns null. A null result, a failure code
     * or an exception ends the flow without any server update.
     */
    private void getTeamData(String teamId, int operateType) {
        TeamRepo.queryTeamWithMember(
                teamId,
                Objects.requireNonNull(IMKitClient.account()),
                new FetchCallback<TeamWithCurrentMember>() {
                    @Override
                    public void onSuccess(@androidx.annotation.Nullable TeamWithCurrentMember param) {
                        if (param != null) {
                            Team team = param.getTeam();
                            //群扩展字段为"1"时群类型为2，否则为1
                            int groupType = 1;
                            // For example, extension "1" gives groupType 2, while a null extension
                            // or "0" keeps the default of 1.
                            if (team.getExtension() != null) {
                                if ("1".equals(team.getExtension()))
                                    groupType = 2;
                            }

                            // The NIM team id is passed on as teamAccId and serves as the key for
                            // the server's group lookup.
                            updateTeamNumStatus(teamId, operateType, groupType);
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(@androidx.annotation.Nullable Throwable exception) {

                    }
                }
        );
    }
}
