/*
 * Lets the user choose a capped number of their IM groups and hands the choice back to the caller.
 * initData reads the cap and any earlier picks from the intent, then loads the user's groups from
 * ChatManager and passes them to updateList, which marks the earlier picks as selected.
 * teamBeanList holds every group and tempTeamList holds the rows on screen; a search narrows the
 * shown rows and clearing the box restores them. The selector listener set up in initView keeps
 * selectedList in step with taps, and confirm returns it under "key_selected_team".
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.StringListCallback;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.activity.IMBaseActivity;
import com.galtelor.onlinecourse.module_im.wf.contact.ContactListView;
import com.galtelor.onlinecourse.module_im.wf.contact.interfaces.ContactActions;
import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.ContactTeamBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.GroupInfoEntity;
import com.galtelor.onlinecourse.module_im.wf.contact.view.ContactViewHolderFactory;
import com.galtelor.onlinecourse.module_im.wf.contact.viewholder.BaseContactViewHolder;
import com.galtelor.onlinecourse.module_im.wf.contact.viewholder.TeamSelectorViewHolder;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择群主页
 */
public class ChooseGroupActivity extends IMBaseActivity {

    @BindView(R.id.contact_listView)
    ContactListView contactListView;

    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;

    @BindView(R.id.id_et_search)
    EditText id_et_search;

    /**
     * Replaced in initData by the list passed under "key_selected_team"; its entries are cast to
     * ContactTeamBean when matched against loaded groups.
     */
    private List<BaseContactBean> selectedList = new ArrayList<>();

    private List<ContactTeamBean> teamBeanList = new ArrayList<>();
    /**
     * Rows currently shown: refilled from teamBeanList on load and when the search box is emptied,
     * and narrowed by searchData.
     */
    private List<ContactTeamBean> tempTeamList = new ArrayList<>();
    int maxSelectCount;


    @Override
    protected void initData() {
        // The cap is 10 minus the count passed in; e.g. key_selected_count 3 gives maxSelectCount
        // 7. The extra must be present and an Integer, since it is unboxed through the cast.
        maxSelectCount = 10 - (int)getIntent().getExtras().get("key_selected_count");  //支持最多设置10个群主页
        selectedList = (List<BaseContactBean>) getIntent().getExtras().get("key_selected_team");

        ChatManager.Instance().getMyGroups(new StringListCallback() {
            @Override
            public void onSuccess(List<String> strings) {
                if (strings != null && strings.size() > 0){
                    // The ids returned are turned into GroupInfo objects with a synchronous call,
                    // and each one becomes a team row keyed by its target id.
                    List<GroupInfo> mGroups = ChatManager.Instance().getGroupInfos(strings, false);

                    List<ContactTeamBean> teamList = new ArrayList<>();
                    for (GroupInfo groupInfo : mGroups) {
                        GroupInfoEntity teamEntity = new GroupInfoEntity(groupInfo.target,groupInfo.name,groupInfo.portrait);
                        // TYPE_TEAM is the view type that initView maps to TeamSelectorViewHolder
                        // and the selector listener.
                        ContactTeamBean teamBean = new ContactTeamBean(teamEntity, ContactViewHolderFactory.TYPE_TEAM);
                        teamList.add(teamBean);
                    }
                    updateList(teamList);

                } else {
                    // Having no groups and a failed request both reach updateList with null, which
                    // only refreshes the shown list and the empty view.
                    updateList(null);
                }
            }

            @Override
            public void onFail(int errorCode) {
                updateList(null);

            }
        });
    }

    private void updateList(List<ContactTeamBean> teamList) {
        if (teamList != null && teamList.size() > 0){
            for (ContactTeamBean teamBean : teamList) {
                teamBeanList.add(teamBean);
            }

            // Earlier picks are matched to loaded groups by target id; each match is marked
            // selected and replaced in selectedList by the loaded bean. selectedList then holds
            // the same objects the list shows, so remove(bean) in the selector listener can find
            // them. Earlier picks that match no loaded group stay as they were passed.
            if (teamBeanList.size() > 0 && selectedList.size() > 0){
                for (int i = 0; i < teamBeanList.size(); i++) {
                    for (int j = 0; j < selectedList.size(); j++) {
                        if (teamBeanList.get(i).data.target.equals(((ContactTeamBean) selectedList.get(j)).data.target)){ //已经选中的
                            teamBeanList.get(i).setSelected(true);
                            selectedList.set(j, teamBeanList.get(i));
                        }
                    }
                }
            }
        }


        tempTeamList.clear();
        tempTeamList.addAll(teamBeanList);

        // The first load adds rows without clearing the list view, unlike the search paths, which
        // clear it first.
        contactListView.addContactData(tempTeamList);
        setEmptyView(tempTeamList == null || tempTeamList.size() == 0);


    }


    /**
     * Runs when the search box becomes empty. It copies each shown row's selected flag onto the
     * bean in teamBeanList with the same target id, then shows the full list again.
     */
    private void searchTeamList() {
        if (tempTeamList.size() > 0) {
            for (int i = 0; i < tempTeamList.size(); i++) {
                for (int j = 0; j < teamBeanList.size(); j++) {
                    if (tempTeamList.get(i).data.target.equals(teamBeanList.get(j).data.target)){
                        teamBeanList.get(j).setSelected(tempTeamList.get(i).isSelected);
                    }
                }
            }
        }

        tempTeamList.clear();
        tempTeamList.addAll(teamBeanList);

        contactListView.clearContactData();
        contactListView.addContactData(tempTeamList);
        setEmptyView(tempTeamList == null || tempTeamList.size() == 0);
    }

    public void searchData(String query) {
        // With no groups loaded, a search only shows a toast and the shown rows are left as they
        // are.
        if (teamBeanList == null || teamBeanList.size() == 0) {
            ToastHelper.showToastCenterLong(this, "暂无群聊");
            return;
        }
        tempTeamList.clear();

        for (ContactTeamBean teamBean : teamBeanList) {
            // Case-sensitive substring match on the group name or id; e.g. query "ab" keeps a
            // group named "Lab" but not one named "AB".
            if (teamBean.data.name.contains(query) || teamBean.data.target.contains(query)) {
                tempTeamList.add(teamBean);
            }
        }

        contactListView.clearContactData();
        contactListView.addContactData(tempTeamList);
        setEmptyView(tempTeamList == null || tempTeamList.size() == 0);
    }

    private void setEmptyView(boolean flag) {
        empty_layout.setVisibility(flag ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initView() {


        ContactActions contactActions = new ContactActions();
        // Runs when a team row's selection changes. A pick past the cap is undone on the bean and
        // the row is redrawn; e.g. with maxSelectCount 7 and 7 entries already in selectedList, an
        // eighth pick is refused.
        contactActions.addSelectorListener(ContactViewHolderFactory.TYPE_TEAM, (isSelected, bean) -> {
            if (isSelected) {
                if (selectedList.size() >= maxSelectCount) {
                    ToastHelper.showToastCenterLong(ChooseGroupActivity.this, "最多只能选10个聊天");
                    ((ContactTeamBean)bean).setSelected(false);
                    contactListView.updateContactData(bean);
                } else {
                    selectedList.add(bean);
                }
            } else {
                // Deselecting removes the bean from selectedList using equals.
                selectedList.remove(bean);
            }



        });
        contactListView.setContactAction(contactActions);
        contactListView.setViewHolderFactory(new ContactViewHolderFactory() {
            @Override
            protected BaseContactViewHolder getCustomViewHolder(ViewGroup parent, int type) {
                // Only TYPE_TEAM gets a custom holder; null leaves other types to the factory's
                // defaults.
                if(type == ContactViewHolderFactory.TYPE_TEAM){
                    return new TeamSelectorViewHolder(parent);
                }
                return null;
            }
        });


        initEditTextListener();
    }

    @OnClick({R.id.back_ll, R.id.id_btn_confirm})
    public void onViewClicked(View v) {
        switch (v.getId() ){
            case R.id.back_ll:
                finish();
                break;
            case R.id.id_btn_confirm:
                Intent intent=new Intent();
                // Returns selectedList, including earlier picks passed in, under the same key it
                // was read from; the back button returns no result.
                intent.putExtra("key_selected_team",(Serializable) selectedList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;

        }
    }


    private void initEditTextListener() {

        //支持软键盘搜索会话
        id_et_search.requestFocus();
        // Only the keyboard's search action runs a search; returning false leaves the editor's
        // default handling in place.
        id_et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchContent = id_et_search.getText().toString();
                if (TextUtils.isEmpty(searchContent)) {
                    ToastHelper.showToastCenterLong(this, "请输入搜索内容");
                    return false;
                }
                searchData(searchContent);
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
                // Only an empty box after trimming acts here, by restoring the full list; typed
                // text is not searched until the search action.
                String searchContent = s.toString().trim();
                if (TextUtils.isEmpty(searchContent)) {
                    searchTeamList();
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_choose_group;
    }
}
