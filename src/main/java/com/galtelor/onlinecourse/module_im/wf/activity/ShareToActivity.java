/*
 * Lets the user pick up to ten friends and groups and sends each one a custom chat message. The
 * message is either a question-paper card (type "1") or an exam-question help invitation (type
 * "2"), built from Intent extras that the static start helpers set. Friends load on a pool thread,
 * become ContactFriendBean items and appear in ContactListView; search narrows tempBeanList while
 * friendBeanList keeps the full set. Selections come from the list's selector callback and from
 * ChooseGroupActivity's result. Both feed selectedList, which drives the horizontal header strip
 * and the bottom send bar.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.activity.IMBaseActivity;
import com.galtelor.onlinecourse.module_im.utils.IMThreadPool;
import com.galtelor.onlinecourse.module_im.wf.contact.ContactListView;
import com.galtelor.onlinecourse.module_im.wf.contact.adapter.ShareToHeadAdapter;
import com.galtelor.onlinecourse.module_im.wf.contact.interfaces.ContactActions;
import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.ContactFriendBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.ContactTeamBean;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareToActivity extends IMBaseActivity {
	/**
	 * Intent extra keys, written by the start helpers and read back in initData.
	 */
	public static String TYPE_CATLOGID1 = "catlogid1";
	public static String TYPE_CATLOGNAME = "catlogName";
	public static String TYPE_PAPERID = "paperid";
	public static String TYPE_SUBJECTID = "subjectId";
	public static String TYPE_SHARE = "type";
	//--最多只能选择10个聊天--//
	public static final int DEFAULT_MAX_SELECT_COUNT = 10;

	@BindView(R.id.contact_listView)
	ContactListView contact_listView;
	@BindView(R.id.empty_layout)
	LinearLayout empty_layout;
	/**
	 * friendBeanList holds every loaded friend. tempBeanList holds the subset on screen: all
	 * friends after a load or a cleared search, and only the matches after a search.
	 */
	private final List<ContactFriendBean> friendBeanList = new ArrayList<>();
	private final List<ContactFriendBean> tempBeanList = new ArrayList<>();//用于临时存储
	/**
	 * Filled from Intent extras in initData, and null for any extra the caller did not set. type
	 * picks the message kind in sendCustomMessage.
	 */
	private String paperId, catelogid1, type, catelodName, subjectId;
	@BindView(R.id.id_et_search)
	EditText id_et_search;
	@BindView(R.id.id_recycler_view)
	RecyclerView id_recycler_view;
	@BindView(R.id.id_layout_bottom)
	ConstraintLayout id_layout_bottom;
	private ShareToHeadAdapter headAdapter;

	/**
	 * Names of friends to hide; when null or empty, filterUser returns its input unchanged.
	 */
	private ArrayList<String> filterUser;
	/**
	 * selectedList mixes friend and group beans in the order they were picked. selectedTeamList
	 * holds only the groups last returned by ChooseGroupActivity and is sent back to it on the
	 * next launch.
	 */
	private List<BaseContactBean> selectedList = new ArrayList<>();
	private List<BaseContactBean> selectedTeamList = new ArrayList<>();

	private int maxSelectCount = DEFAULT_MAX_SELECT_COUNT;

	private ActivityResultLauncher<Intent> forwardTeamLauncher;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_new_share_to;
	}

	@Override
	protected void initData() {
		paperId = getIntent().getStringExtra(TYPE_PAPERID);
		catelogid1 = getIntent().getStringExtra(TYPE_CATLOGID1);
		catelodName = getIntent().getStringExtra(TYPE_CATLOGNAME);
		type = getIntent().getStringExtra(TYPE_SHARE);
		subjectId = getIntent().getStringExtra(TYPE_SUBJECTID);

		// A non-OK result leaves the selection untouched. An OK result with no data is also
		// ignored.
		forwardTeamLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() != RESULT_OK) {
				return;
			}
			LogUtil.d("forward Team result");
			Intent data = result.getData();
			if (data != null) {
				// A missing extra becomes an empty list, which takes the branch below and drops
				// every selected group.
				selectedTeamList = (List<BaseContactBean>) data.getSerializableExtra("key_selected_team");
				if (selectedTeamList == null) {
					selectedTeamList = new ArrayList<>();
				}
				// Matches are removed from this copy, not from selectedTeamList, so the list
				// passed back to ChooseGroupActivity stays whole.
				List<BaseContactBean> newTeams = new ArrayList<>(selectedTeamList);
				if (selectedTeamList.size() == 0) {
					//-- 移除掉选中群 --//
					for (int a = selectedList.size() - 1; a >= 0; --a) {
						if (selectedList.get(a) instanceof ContactTeamBean) {
							selectedList.remove(a);
						}
					}
				} else {
					for (int i = selectedList.size() - 1; i >= 0; --i) {
						// Groups already in selectedList are dropped from a copy of the returned
						// list so addAll below does not add them twice; a selected group missing
						// from it is removed instead.
						boolean kept = false;
						for (Iterator<BaseContactBean> iterator = newTeams.listIterator(); iterator.hasNext(); ) {
							BaseContactBean value = iterator.next();
							if (selectedList.get(i).equals(value)) {
								iterator.remove();
								kept = true;
								break;
							}
						}
						if (!kept && selectedList.get(i) instanceof ContactTeamBean) {
							selectedList.remove(i);
						}
					}
				}

				// Example: selectedList [F1, G1, G2] and returned [G2, G3]. G2 is found and
				// removed from newTeams. G1 is missing and is a group, so it is removed. F1 stays.
				// The result is [F1, G2, G3].
				selectedList.addAll(newTeams);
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
		// A checked row (value true) is added only while fewer than maxSelectCount items are
		// selected. Otherwise the bean is unchecked again and its row refreshed, so the checkbox
		// does not stay on. With 10 already chosen, an 11th tap shows a toast and is reverted.
		// Groups from ChooseGroupActivity count toward this limit too.
		ContactActions contactActions = new ContactActions();
		contactActions.addSelectorListener(1,
				(value, data) -> {
					if (value) {
						if (selectedList.size() >= maxSelectCount) {
							ToastHelper.showToastCenterLong(ShareToActivity.this, "最多只能选10个聊天");
							((ContactFriendBean) data).setSelected(false);
							contact_listView.updateContactData(data);
						} else {
							selectedList.add((ContactFriendBean) data);
						}
					} else {
						// Removal uses the bean's equals, so the instance held in selectedList
						// must compare equal to the one the list passes back.
						selectedList.remove(data);
					}
					if (selectedList.size() > 0) {
						id_layout_bottom.setVisibility(View.VISIBLE);
					} else {
						id_layout_bottom.setVisibility(View.GONE);
					}
					headAdapter.setData(selectedList);
				});
		contact_listView.setContactAction(contactActions);

		//设置headAdapter
		headAdapter = new ShareToHeadAdapter(this);
		// The selector and group-result callbacks both call headAdapter.setData, so the adapter
		// must exist before either can fire.
		id_recycler_view.setAdapter(headAdapter);
		id_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

		initEditTextListener();
	}

	private void showEmptyView(boolean isEmpty) {
		if (isEmpty) {
			empty_layout.setVisibility(View.VISIBLE);
			contact_listView.setVisibility(View.GONE);
		} else {
			contact_listView.setVisibility(View.VISIBLE);
			empty_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Removes, from a copy, each bean whose data.name appears in filterUser. When nothing is
	 * filtered, the caller gets the same list object it passed in, here tempBeanList itself.
	 */
	private List<ContactFriendBean> filterUser(List<ContactFriendBean> source) {
		if (filterUser == null || filterUser.isEmpty()) {
			return source;
		}

		List<ContactFriendBean> users = new ArrayList<>(source);
		for (ContactFriendBean u : source) {
			if (filterUser.contains(u.data.name)) {
				users.remove(u);
			}
		}
		return users;
	}

	private void initEditTextListener() {
		id_et_search.requestFocus();//获取焦点

		// Action id 3 is EditorInfo.IME_ACTION_SEARCH. Returning false lets the framework's
		// default handling still run.
		id_et_search.setOnEditorActionListener((textView, i, keyEvent) -> {
			if (i == 3) {
				String inputStr = id_et_search.getText().toString();
				if (TextUtils.isEmpty(inputStr)) {
					ToastHelper.showToastCenterLong(ShareToActivity.this, "请输入搜索内容");
				} else {
					searchData(inputStr);
				}
				return false;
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
				// Typing does not search; only the search action does. Clearing the box, or
				// leaving only spaces, restores the full list.
				if (TextUtils.isEmpty(s.toString().trim())) {
					searchFriendList();
				}
			}
		});
	}


	@OnClick({R.id.back_ll, R.id.id_btn_send, R.id.id_layout_group})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_ll:
				finish();
				break;
			case R.id.id_btn_send:
				LogUtil.e("分享：" + new Gson().toJson(selectedList));
				Intent intent = new Intent();
				// Both branches send the same messages and differ only in the count extra. An
				// empty selection takes the else branch: nothing is sent, yet the result still
				// carries "2" and the success toast shows.
				if (selectedList.size() == 1) {
					BaseContactBean itemData = selectedList.get(0);
					if (itemData instanceof ContactFriendBean) {
						LogUtil.e("分享 - ContactFriend：1");
						sendCustomMessage(((ContactFriendBean) itemData).data.uid, Conversation.ConversationType.Single);
					} else if (itemData instanceof ContactTeamBean) {
						LogUtil.e("分享 - ContactTeam：1");
						sendCustomMessage(((ContactTeamBean) itemData).data.target, Conversation.ConversationType.Group);
					}
					// Here the count is the String "1" or "2", and any count above one becomes
					// "2". The extra with the same key sent to ChooseGroupActivity is an int.
					intent.putExtra("key_selected_count", "1");//传递选中联系人数量
					setResult(RESULT_OK, intent);
					ToastHelper.showToastCenterLong(ShareToActivity.this, "分享成功");
				} else {
					for (BaseContactBean itemData : selectedList) {
						if (itemData instanceof ContactFriendBean) {
							LogUtil.e("分享 - ContactFriend：2");
							sendCustomMessage(((ContactFriendBean) itemData).data.uid, Conversation.ConversationType.Single);
						} else if (itemData instanceof ContactTeamBean) {
							LogUtil.e("分享 - ContactTeam：2");
							sendCustomMessage(((ContactTeamBean) itemData).data.target, Conversation.ConversationType.Group);
						}
					}
					intent.putExtra("key_selected_count", "2");//传递选中联系人数量
					setResult(RESULT_OK, intent);
					ToastHelper.showToastCenterLong(ShareToActivity.this, "分享成功");
				}
				finish();
				break;
			case R.id.id_layout_group://选择群聊
				// Passes the current total count and the current groups; the reply arrives through
				// forwardTeamLauncher.
				Intent forwardTeamIntent = new Intent(ShareToActivity.this, ChooseGroupActivity.class);
				forwardTeamIntent.putExtra("key_selected_count", selectedList.size());//传递选中联系人数量
				forwardTeamIntent.putExtra("key_selected_team", (Serializable) selectedTeamList);//传递选中群
				forwardTeamLauncher.launch(forwardTeamIntent);
				break;
			default:
				break;
		}
	}

	private void sendCustomMessage(String account, Conversation.ConversationType conversationType) {
		LogUtil.e("分享 - sendCustomMessage - account：" + account);
		// Friends are addressed by uid as Single conversations and groups by target as Group ones.
		// Any type other than "1" or "2" sends nothing.
		if ("1".equals(type)) {
			IMHelper.getInstance().sendQuestionMsg(account, conversationType,
					"查看题目", catelodName, paperId, catelogid1);
		} else if ("2".equals(type)) {
			IMHelper.getInstance().sendAskExamSubjectMsg(account, conversationType, "邀请解答",
					catelodName, subjectId, catelogid1);
		}
	}

	/**
	 * 获取好友信息
	 */
	private void getFriendList() {
		// Reads the friends on a pool thread; the lists and views are filled on the main thread,
		// where the search reads them.
		IMThreadPool.getInstance().getGlobalThreadPool().submit(new Runnable() {
			@Override
			public void run() {
				//获取好友列表
				List<UserInfo> friends = ChatManager.Instance().getMyFriendListInfo(false);
				// The bean list is rebuilt from scratch on each load, so selection flags on
				// earlier beans do not carry over. tempBeanList is reset to the full set before
				// display.
				runOnUiThread(() -> {
					friendBeanList.clear();
					if (friends != null) {
						for (UserInfo info : friends) {
							ContactFriendBean bean = new ContactFriendBean(info);
							bean.viewType = 1;
							friendBeanList.add(bean);
						}
					}
					tempBeanList.clear();
					tempBeanList.addAll(friendBeanList);
					List<ContactFriendBean> resourceList = filterUser(tempBeanList);
					contact_listView.onFriendDataSourceChanged(resourceList);
					boolean isEmpty = (resourceList == null || resourceList.size() < 1);
					showEmptyView(isEmpty);
				});
			}
		});
	}

	//搜索所有好友，保存选中状态
	private void searchFriendList() {
		// Copies each displayed bean's selection flag onto the full-list bean with the same uid,
		// then shows the full list. Example: tempBeanList [A selected] and friendBeanList [A, B,
		// C] mark A selected, and tempBeanList becomes [A, B, C]. Matching compares every pair, so
		// the cost grows with the product of the two sizes.
		if (tempBeanList.size() > 0) {
			for (int i = 0; i < tempBeanList.size(); i++) {
				for (int j = 0; j < friendBeanList.size(); j++) {
					if (tempBeanList.get(i).data.uid.equals(friendBeanList.get(j).data.uid)) {
						friendBeanList.get(j).setSelected(tempBeanList.get(i).isSelected);
					}
				}
			}
		}
		tempBeanList.clear();
		tempBeanList.addAll(friendBeanList);
		List<ContactFriendBean> resourceList = filterUser(tempBeanList);
		contact_listView.onFriendDataSourceChanged(resourceList);
		showEmptyView((resourceList == null || resourceList.size() < 1));
	}

	/**
	 * 搜索 - 在本地好友列表中筛选
	 */
	public void searchData(String searchName) {
		// With no friends loaded, tempBeanList and the display stay as they were.
		if (friendBeanList == null || friendBeanList.size() == 0) {
			ToastHelper.showToastCenterLong(ShareToActivity.this, "暂无好友");
			return;
		}
		tempBeanList.clear();

		for (ContactFriendBean bean : friendBeanList) {
			//搜索displayName、uid
			boolean b = bean.data.displayName.contains(searchName) || bean.data.uid.contains(searchName);
			if (b) {
				tempBeanList.add(bean);
			}
		}
		List<ContactFriendBean> resourceList = filterUser(tempBeanList);
		contact_listView.onFriendDataSourceChanged(resourceList);
		boolean isEmpty = (resourceList == null || resourceList.size() < 1);
		showEmptyView(isEmpty);
	}

	//分享试卷
	public static void startShareForPaper(Context context, String paperId, String catelogId1, String catelogName) {
		// Uses type "1" and sets no subjectId. Because it starts with startActivity, the caller
		// gets no result.
		Intent intent = new Intent(context, ShareToActivity.class);
		intent.putExtra(TYPE_SHARE, "1");
		intent.putExtra(TYPE_PAPERID, paperId);
		intent.putExtra(TYPE_CATLOGID1, catelogId1);
		intent.putExtra(TYPE_CATLOGNAME, catelogName);
		context.startActivity(intent);
	}

	//分享试卷，回调
	public static void startShareForPaper(Context context, String paperId, String catelogId1, String catelogName, ActivityResultLauncher<Intent> launcher) {
		// The launcher receives RESULT_OK and key_selected_count after a send. Leaving through
		// back_ll sets no result, so the launcher gets the default RESULT_CANCELED.
		Intent intent = new Intent(context, ShareToActivity.class);
		intent.putExtra(TYPE_SHARE, "1");
		intent.putExtra(TYPE_PAPERID, paperId);
		intent.putExtra(TYPE_CATLOGID1, catelogId1);
		intent.putExtra(TYPE_CATLOGNAME, catelogName);
		launcher.launch(intent);
	}

	public static void startShareForDiscuss(Context context, String catelogId1, String catelogName, String subjectId) {
		// Uses type "2" and sets no paperId. sendCustomMessage then sends the help invitation with
		// subjectId.
		Intent intent = new Intent(context, ShareToActivity.class);
		intent.putExtra(TYPE_SHARE, "2");
		intent.putExtra(TYPE_SUBJECTID, subjectId);
		intent.putExtra(TYPE_CATLOGID1, catelogId1);
		intent.putExtra(TYPE_CATLOGNAME, catelogName);
		context.startActivity(intent);
	}

	public static void startShareForDiscuss(Context context, String catelogId1, String catelogName, String subjectId, ActivityResultLauncher<Intent> launcher) {
		// Same extras as the overload above, but the launcher receives the send result described
		// for the paper variant.
		Intent intent = new Intent(context, ShareToActivity.class);
		intent.putExtra(TYPE_SHARE, "2");
		intent.putExtra(TYPE_SUBJECTID, subjectId);
		intent.putExtra(TYPE_CATLOGID1, catelogId1);
		intent.putExtra(TYPE_CATLOGNAME, catelogName);
		launcher.launch(intent);
	}
}
