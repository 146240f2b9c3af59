/*
 * Lets the user pick friends from a contact list, plus groups chosen on a separate screen, and
 * sends each pick a custom IM message that shares either a paper or a discussion subject. The
 * static starters put the share kind ("1" for paper, "2" for discussion) and its IDs into the
 * intent. initData reads them, registers the group chooser launcher and loads friends. Friends are
 * held twice: friendBeanList is the full list and tempBeanList is what is shown, rebuilt by each
 * search and restored when the box is emptied. selectedList holds every chosen friend and group
 * and drives the bottom bar and head strip.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.contactkit.repo.ContactRepo;
import com.netease.yunxin.kit.contactkit.ui.interfaces.ContactActions;
import com.netease.yunxin.kit.contactkit.ui.model.BaseContactBean;
import com.netease.yunxin.kit.contactkit.ui.model.ContactFriendBean;
import com.netease.yunxin.kit.contactkit.ui.model.ContactTeamBean;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListView;
import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.im.session.extension.NormalAttachment;
import com.galtelor.onlinecourse.module_im.adapter.ShareToHeadAdapter;
import com.galtelor.onlinecourse.module_im.utils.IMThreadPool;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 分享弹窗
 **/
public class ShareToActivity extends IMBaseActivity {

    @BindView(R.id.contact_listView)
    ContactListView contact_listView;
    @BindView(R.id.id_layout_bottom)
    ConstraintLayout id_layout_bottom;
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.id_et_search)
    EditText id_et_search;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;

    private ContactDataAdapter adapter;
    /**
     * Full friend list from the last fetch; searches filter from it and never shrink it.
     */
    private final List<ContactFriendBean> friendBeanList = new ArrayList<>();
    /**
     * The list currently shown: the search matches, or a copy of friendBeanList when no search is
     * active.
     */
    private final List<ContactFriendBean> tempBeanList = new ArrayList<>();
    /**
     * Every chosen friend and group, in selection order; its size drives the bottom bar and the
     * selection cap.
     */
    private List<BaseContactBean> selectedList = new ArrayList<>();
    /**
     * Groups last returned by the group chooser, passed back to it under the same key on the next
     * launch.
     */
    private List<BaseContactBean> selectedTeamList = new ArrayList<>();
    private ShareToHeadAdapter headAdapter;
    /**
     * Accounts to hide from the list; filterUser leaves the list unchanged while this is null or
     * empty.
     */
    private ArrayList<String> filterUser;
    public static final int DEFAULT_MAX_SELECT_COUNT = 10;
    /**
     * Compared with selectedList.size(), which counts groups as well as friends.
     */
    private int maxSelectCount = DEFAULT_MAX_SELECT_COUNT;
    private ActivityResultLauncher<Intent> forwardTeamLauncher;
    private String paperId, catelodName, catelogid1, type,subjectId;
    public static String TYPE_SHARE = "type";
    public static String TYPE_PAPERID = "paperid";
    public static String TYPE_CATLOGID1 = "catlogid1";
    public static String TYPE_CATLOGNAME = "catlogName";
    public static String TYPE_SUBJECTID = "subjectId";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share_to;
    }

    /**
     * Both paper starters store type "1" with the paper and category extras. This one launches
     * through the caller's launcher so the caller receives the result set on send; the other
     * starts the activity plainly.
     */
    public static void startShareForPaper(Context context, String paperId, String catelogid1, String catelogName, ActivityResultLauncher<Intent> forwardTeamLauncher) {
        Intent intent = new Intent(context, ShareToActivity.class);
        intent.putExtra(TYPE_SHARE, "1");
        intent.putExtra(TYPE_PAPERID, paperId);
        intent.putExtra(TYPE_CATLOGID1, catelogid1);
        intent.putExtra(TYPE_CATLOGNAME, catelogName);
        forwardTeamLauncher.launch(intent);
    }
    public static void startShareForPaper(Context context, String paperId, String catelogid1, String catelogName) {
        Intent intent = new Intent(context, ShareToActivity.class);
        intent.putExtra(TYPE_SHARE, "1");
        intent.putExtra(TYPE_PAPERID, paperId);
        intent.putExtra(TYPE_CATLOGID1, catelogid1);
        intent.putExtra(TYPE_CATLOGNAME, catelogName);
        context.startActivity(intent);
    }

    /**
     * Same as the paper starters, but with type "2" and subjectId in place of paperId.
     */
    public static void startShareForDiscuss(Context context, String catelogid1, String catelogName, String subjectId, ActivityResultLauncher<Intent> forwardTeamLauncher) {
        Intent intent = new Intent(context, ShareToActivity.class);
        intent.putExtra(TYPE_SHARE, "2");
        intent.putExtra(TYPE_SUBJECTID, subjectId);
        intent.putExtra(TYPE_CATLOGID1, catelogid1);
        intent.putExtra(TYPE_CATLOGNAME, catelogName);
        forwardTeamLauncher.launch(intent);
    }
    public static void startShareForDiscuss(Context context, String catelogid1, String catelogName, String subjectId) {
        Intent intent = new Intent(context, ShareToActivity.class);
        intent.putExtra(TYPE_SHARE, "2");
        intent.putExtra(TYPE_SUBJECTID, subjectId);
        intent.putExtra(TYPE_CATLOGID1, catelogid1);
        intent.putExtra(TYPE_CATLOGNAME, catelogName);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        paperId = getIntent().getStringExtra(TYPE_PAPERID);
        catelogid1 = getIntent().getStringExtra(TYPE_CATLOGID1);
        catelodName = getIntent().getStringExtra(TYPE_CATLOGNAME);
        type = getIntent().getStringExtra(TYPE_SHARE);
        subjectId = getIntent().getStringExtra(TYPE_SUBJECTID);
        // Under the Activity Result API the launcher must be registered during setup, before the
        // activity is started; the group button launches it later.
        forwardTeamLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled chooser leaves the selection as it was.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            LogUtil.d("forward Team result");
            Intent data = result.getData();
            if (data != null) {
                selectedTeamList = (List<BaseContactBean>) data.getSerializableExtra("key_selected_team");
                // A missing extra counts as an empty choice, which takes the branch that drops
                // every group from the selection.
                if (selectedTeamList == null) {
                    selectedTeamList = new ArrayList<>();
                }
                // newTeams is a working copy; already-selected groups are struck out of it, so
                // only new groups get appended.
                List<BaseContactBean> newTeams = new ArrayList<>(selectedTeamList);
                if (selectedTeamList == null || selectedTeamList.size() == 0) {
                    // Walks backward so that removing an item does not shift indexes still to be
                    // visited.
                    for (int i = selectedList.size() - 1; i >= 0; i--) {
                        if (selectedList.get(i) instanceof ContactTeamBean) {
                            selectedList.remove(i);
                        }
                    }
                } else {
                    // Example: selected [F1, T1, T2], returned [T2, T3]. T1 is removed. T2 is kept
                    // and taken out of a copy of the returned list. addAll then appends only T3,
                    // giving [F1, T2, T3].
                    for (int i = selectedList.size() - 1; i >= 0; i--) {
                        // 已选中且仍在返回列表中的群保留，避免重复添加；其余已选群移除
                        boolean kept = false;
                        for (Iterator<BaseContactBean> iterator = newTeams.listIterator(); iterator.hasNext(); ) {
                            BaseContactBean baseContactBean = iterator.next();
                            if (selectedList.get(i).equals(baseContactBean)) {
                                iterator.remove();
                                kept = true;
                                break;
                            }
                        }
                        // Only groups are removed here; a friend at this index stays even though
                        // it has no match in the returned list.
                        if (!kept && selectedList.get(i) instanceof ContactTeamBean) {
                            selectedList.remove(i);
                        }
                    }
                }
                selectedList.addAll(newTeams);
                // Same refresh as in the friend selector: bar visibility and the head strip both
                // follow the final selection.
                if (selectedList.size() > 0) {
                    id_layout_bottom.setVisibility(View.VISIBLE);
                } else {
                    id_layout_bottom.setVisibility(View.GONE);
                }
                headAdapter.setData(selectedList);
            }
        });
        getFriendList();
    }

    @Override
    protected void initView() {
        ContactActions actions = new ContactActions();
        // Key 1 is also the viewType given to every friend bean in getFriendList, and the callback
        // casts to ContactFriendBean. A selection made when selectedList already holds
        // maxSelectCount items, for example a tap while ten are selected, is refused: the bean's
        // flag is reset and the list view is told to update that contact.
        actions.addSelectorListener(1, (selected, baseContactBean) -> {
            if (selected) {
                if (selectedList.size() >= maxSelectCount) {
                    ToastHelper.showToastCenterLong(ShareToActivity.this, "最多只能选10个聊天");
                    ((ContactFriendBean) baseContactBean).setSelected(false);
                    contact_listView.updateContactData(baseContactBean);
                } else {
                    selectedList.add((ContactFriendBean) baseContactBean);
                }
            } else {
                // Deselecting removes the bean by equals; no cap check is needed.
                selectedList.remove(baseContactBean);
            }
            if (selectedList.size() > 0) {
                id_layout_bottom.setVisibility(View.VISIBLE);
            } else {
                id_layout_bottom.setVisibility(View.GONE);
            }
            headAdapter.setData(selectedList);
        });
        contact_listView.setContactAction(actions);
        headAdapter = new ShareToHeadAdapter(this);
        id_recycler_view.setAdapter(headAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        initEditTextListener();

    }

    //当无数据时显示空View并隐藏联系人列表；否则显示联系人列表
    private void showEmptyView(boolean isShowEmpty) {
        if (isShowEmpty) {
            empty_layout.setVisibility(View.VISIBLE);
            contact_listView.setVisibility(View.GONE);
        } else {
            contact_listView.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 在联系人列表中去掉filterUser中的用户
     */
    private List<ContactFriendBean> filterUser(List<ContactFriendBean> source) {
        // Returns the same list object when there is nothing to filter, otherwise a new list. The
        // loop reads source while removing from the copy, so no list is changed while it is being
        // iterated. Example: source [a, b, c] with filterUser ["b"] gives [a, c].
        if (filterUser == null || filterUser.isEmpty()) {
            return source;
        }
        List<ContactFriendBean> filter = new ArrayList<>(source);
        for (ContactFriendBean item : source) {
            if (filterUser.contains(item.data.getAccount())) {
                filter.remove(item);
            }
        }
        return filter;
    }

    private void initEditTextListener() {
        //将光标置于EditText中，进入页面后即弹出输入键盘
        id_et_search.requestFocus();
        id_et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String inputMsg = id_et_search.getText().toString();
                if (TextUtils.isEmpty(inputMsg)) {
                    ToastHelper.showToastCenterLong(ShareToActivity.this, "请输入搜索内容");
                    return false;
                }
                searchData(inputMsg);
            }
            return false;
        });
        id_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searching runs only on the keyboard's search action, but an empty box, or one
                // holding only spaces, restores the full list at once through searchFriendList.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchFriendList();
                }
            }
        });
    }


    @OnClick({R.id.back_ll, R.id.id_btn_send, R.id.id_layout_group})
    public void onViewClicked(View view) {
        // Send uses the whole selection. Exactly one item sends one message and reports "1". Any
        // other count, zero included, loops over every item and reports "2". Both paths set
        // RESULT_OK, show a success toast and close.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.id_btn_send:
                Intent intent = new Intent();
                if (selectedList.size() == 1) {
                    BaseContactBean baseContactBean = selectedList.get(0);
                    if (baseContactBean instanceof ContactFriendBean) {
                        sendCustomMessage(((ContactFriendBean) baseContactBean).data.getAccount(), SessionTypeEnum.P2P);
                    } else if (baseContactBean instanceof ContactTeamBean) {
                        sendCustomMessage(((ContactTeamBean) baseContactBean).data.getId(), SessionTypeEnum.Team);
                    }
                    intent.putExtra("key_selected_count", "1");
                    setResult(Activity.RESULT_OK, intent);
                    ToastHelper.showToastCenterLong(this, "分享成功");
                } else {
                    for (BaseContactBean c : selectedList) {
                        if (c instanceof ContactFriendBean) {
                            sendCustomMessage(((ContactFriendBean) c).data.getAccount(), SessionTypeEnum.P2P);
                        } else if (c instanceof ContactTeamBean) {
                            sendCustomMessage(((ContactTeamBean) c).data.getId(), SessionTypeEnum.Team);
                        }
                    }
                    intent.putExtra("key_selected_count", "2");
                    ToastHelper.showToastCenterLong(this, "分享成功");
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.id_layout_group:
                // The chooser gets the current total selection count and the groups picked last
                // time; its result arrives in the launcher callback registered in initData.
                Intent group = new Intent(this, ChooseGroupActivity.class);
                group.putExtra("key_selected_count", selectedList.size());
                group.putExtra("key_selected_team", (Serializable) selectedTeamList);
                forwardTeamLauncher.launch(group);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one attachment per recipient with code 1005. A paper share sets content type "3" with
     * paperId, and a discussion share sets "5" with subjectId. Any other type value leaves the
     * attachment null, and nothing is sent. Category ID and name are added for both kinds, and the
     * name is also passed as the message content.
     */
    private void sendCustomMessage(String account, SessionTypeEnum sessionType) {
        //自定义消息
        NormalAttachment customAttachment = null;
        if ("1".equals(type)) {
            customAttachment = new NormalAttachment(1005);
            customAttachment.setContentType("3");
            customAttachment.setContentId(paperId);
            customAttachment.setContentTitle("查看题目");
        } else if ("2".equals(type)) {
            customAttachment = new NormalAttachment(1005);
            customAttachment.setContentType("5");
            customAttachment.setContentId(subjectId);
            customAttachment.setContentTitle("邀请解答");
        }
        if (customAttachment == null) {
            return;
        }
        customAttachment.setCategoryId(catelogid1);
        customAttachment.setContentName(catelodName);
        // Outcomes are only logged; nothing on screen reacts to a failed send.
        ChatRepo.sendMessage(MessageBuilder.createCustomMessage(account, sessionType, catelodName, customAttachment), false, new FetchCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.e("发送成功");
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("发送失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.e("发送失败：" + exception.getMessage());
            }
        });
    }

    /**
     * The fetch starts on the IM thread pool. Its success handler moves to the UI thread before
     * touching the lists or views, so the shown list and empty view change on the main thread.
     * Failure and exception are only logged, leaving the list and empty view as they were.
     */
    private void getFriendList() {
        //获取联系人
        IMThreadPool.getInstance().getGlobalThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                ContactRepo.getContactList(new FetchCallback<List<FriendInfo>>() {
                    @Override
                    public void onSuccess(List<FriendInfo> param) {
                        LogUtil.i("fetchContactList,onSuccess:" + (param == null ? "null" : param.size()));
                        runOnUiThread(() -> {
                            friendBeanList.clear();
                            // A null result counts as no friends and leads to the empty view.
                            if (param != null) {
                                for (FriendInfo c : param) {
                                    ContactFriendBean contactFriendBean = new ContactFriendBean(c);
                                    // viewType 1 matches the key the selector listener was
                                    // registered with in initView.
                                    contactFriendBean.viewType = 1;
                                    friendBeanList.add(contactFriendBean);
                                }
                            }
                            tempBeanList.clear();
                            tempBeanList.addAll(friendBeanList);
                            List<ContactFriendBean> data = filterUser(tempBeanList);
                            contact_listView.onFriendDataSourceChanged(data);
                            showEmptyView(data == null || data.size() < 1 ? true : false);
                        });
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtil.e("fetchContactList,onFailed:" + errorCode);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.e("fetchContactList,onException");
                    }
                });
            }
        });
    }

    private void searchFriendList() {
        // Before restoring the full list, copies each shown bean's selected flag onto the
        // full-list bean with the same account, so picks made while filtered survive. Example: a
        // search shows [A] and A is ticked; emptying the box sets A's flag in friendBeanList to
        // true before the full list is shown again.
        if (tempBeanList.size() > 0) {
            for (int i = 0; i < tempBeanList.size(); i++) {
                for (int j = 0; j < friendBeanList.size(); j++) {
                    if (tempBeanList.get(i).data.getAccount().equals(friendBeanList.get(j).data.getAccount())) {
                        friendBeanList.get(j).setSelected(tempBeanList.get(i).isSelected);
                    }
                }
            }
        }
        tempBeanList.clear();
        tempBeanList.addAll(friendBeanList);
        List<ContactFriendBean> data = filterUser(tempBeanList);
        contact_listView.onFriendDataSourceChanged(data);
        showEmptyView(data == null || data.size() < 1 ? true : false);
    }

    /**
     * Keeps friends whose name or account contains the key, case-sensitively, so "Li" does not
     * match "li". With no friends loaded it only shows a toast and leaves the list unchanged. The
     * matches replace tempBeanList, which searchFriendList later reads to carry selection flags
     * back.
     */
    public void searchData(String key) {
        if (friendBeanList == null || friendBeanList.size() == 0) {
            ToastHelper.showToastCenterLong(ShareToActivity.this, "暂无好友");
            return;
        }
        tempBeanList.clear();
        for (ContactFriendBean c : friendBeanList) {
            if (c.data.getName().contains(key) || c.data.getAccount().contains(key)) {
                tempBeanList.add(c);
            }
        }
        List<ContactFriendBean> data = filterUser(tempBeanList);
        contact_listView.onFriendDataSourceChanged(data);
        showEmptyView(data == null || data.size() < 1 ? true : false);
    }
}
