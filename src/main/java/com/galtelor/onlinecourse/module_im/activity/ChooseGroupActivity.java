/*
 * Lets the user pick teams whose extension equals "1" and returns them to the caller. initData
 * reads the selection limit and any earlier picks, then observes the team list view model; each
 * matching result rebuilds the full list and restores earlier selections. Search narrows the shown
 * list, and clearing the search field restores it. Selector callbacks add to or remove from
 * selectedList up to maxSelectCount, and confirm returns that list as the result.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.contactkit.ui.interfaces.ContactActions;
import com.netease.yunxin.kit.contactkit.ui.model.BaseContactBean;
import com.netease.yunxin.kit.contactkit.ui.model.ContactTeamBean;
import com.netease.yunxin.kit.contactkit.ui.team.TeamListViewModel;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListView;
import com.netease.yunxin.kit.contactkit.ui.view.ContactViewHolderFactory;
import com.netease.yunxin.kit.contactkit.ui.view.viewholder.BaseContactViewHolder;
import com.netease.yunxin.kit.contactkit.ui.view.viewholder.TeamSelectorViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 选择群组页面
 */
public class ChooseGroupActivity extends IMBaseActivity {
  @BindView(R.id.contact_listView)
  ContactListView contactListView;
  @BindView(R.id.id_et_search)
  EditText id_et_search;
  @BindView(R.id.empty_layout)
  LinearLayout empty_layout;

  private TeamListViewModel viewModel;
  /**
   * How many more picks are allowed: 10 minus the count passed in the intent.
   */
  int maxSelectCount;
  private List<BaseContactBean> selectedList = new ArrayList<>();
  /**
   * teamBeanList is the full filtered set; tempTeamList is what the list view currently shows,
   * holding either all of it or a search subset.
   */
  private List<ContactTeamBean> teamBeanList = new ArrayList<>();//所有群聊相关
  private List<ContactTeamBean> tempTeamList = new ArrayList<>();//搜索群聊相关

  @Override
  protected void initData() {
    // With key_selected_count 3, maxSelectCount is 7. Both extras must be present, since the count
    // is unboxed to int and the list is used without a null check.
    maxSelectCount = 10 - (int) getIntent().getExtras().get("key_selected_count");
    selectedList = (List<BaseContactBean>) getIntent().getExtras().get("key_selected_team");
    viewModel =
        new ViewModelProvider(this)
            .get(
                TeamListViewModel.class);
    viewModel
        .getFetchResult()
        .observe(
            this,
            result -> {
              // A Success load, or a Finish that adds or removes teams, clears the view and
              // rebuilds it from the result's data; other Finish types leave the list as it is.
              if (result.getLoadStatus() == LoadStatus.Success) {
                contactListView.clearContactData();
                updateList(result.getData());
              } else if (result.getLoadStatus() == LoadStatus.Finish) {
                if (result.getType() == FetchResult.FetchType.Add) {
                  contactListView.clearContactData();
                  updateList(result.getData());
                } else if (result.getType() == FetchResult.FetchType.Remove) {
                  contactListView.clearContactData();
                  updateList(result.getData());
                }
              }
            });
    // 14 is the same view type used by the selector listener and the view holder factory.
    viewModel.fetchTeamList(14);
  }

  /**
   * Each call appends the teams whose extension equals "1" to teamBeanList, then shows a copy of
   * teamBeanList.
   */
  private void updateList(List<ContactTeamBean> data) {
    if (data != null && data.size() > 0) {
      for(ContactTeamBean contactTeamBean:data){
        if(contactTeamBean.data.getExtension()!=null && "1".equals(contactTeamBean.data.getExtension()))
        {
          teamBeanList.add(contactTeamBean);
        }
      }

      if(teamBeanList.size()>0 && selectedList.size()>0) {
        for (int i =0 ;i< teamBeanList.size();i++) {
          for (int i1 = 0; i1 < selectedList.size(); i1++) {
            // Every entry in selectedList is cast to ContactTeamBean and matched by team id.
            if(teamBeanList.get(i).data.getId().equals(((ContactTeamBean) selectedList.get(i1)).data.getId())){
              teamBeanList.get(i).setSelected(true);
              // The matching list object replaces the earlier entry, so later selector callbacks,
              // which pass the list's own objects, refer to the same instances that selectedList
              // holds.
              selectedList.set(i1,teamBeanList.get(i));
            }
          }
        }

      }
    }

    tempTeamList.clear();
    tempTeamList.addAll(teamBeanList);
    contactListView.addContactData(tempTeamList);

    setEmptyView(tempTeamList==null || tempTeamList.size()==0);
  }


  /**
   * 搜索是的初始页面
   */
  private void searchTeamList() {
    // Copies each shown item's selected flag onto the team with the same id in the full list
    // before the full list is shown again.
    if(tempTeamList.size()>0){
      for(int i=0;i<tempTeamList.size();i++) {//选中的状态改变
        for (int i1 = 0; i1 < teamBeanList.size(); i1++) {
          if(tempTeamList.get(i).data.getId().equals(teamBeanList.get(i1).data.getId())){
            teamBeanList.get(i1).setSelected(tempTeamList.get(i).isSelected);
          }
        }
      }
    }

    tempTeamList.clear();
    tempTeamList.addAll(teamBeanList);
    contactListView.clearContactData();
    contactListView.addContactData(tempTeamList);

    setEmptyView(tempTeamList==null || tempTeamList.size()==0);
  }

  /**
   * Matching is a case-sensitive substring test on team name or team id; with no teams at all, a
   * toast is shown and the current view is left unchanged.
   */
  public void searchData(String keyWord){
    if(teamBeanList==null || teamBeanList.size()==0){
      ToastHelper.showToastCenterLong(this,"暂无群聊");
      return;
    }

    tempTeamList.clear();

    for(ContactTeamBean contactTeamBean:teamBeanList){
      if(contactTeamBean.data.getName().contains(keyWord) || contactTeamBean.data.getId().contains(keyWord)){
        tempTeamList.add(contactTeamBean);
      }
    }

    contactListView.clearContactData();
    contactListView.addContactData(tempTeamList);

    setEmptyView(tempTeamList==null || tempTeamList.size()==0);
  }


  private void setEmptyView(boolean isEmpty){
    empty_layout.setVisibility(isEmpty?View.VISIBLE:View.GONE);
  }

  @Override
  protected void initView() {
    ContactActions actions = new ContactActions();
    actions.addSelectorListener(
        14,
        (action, data) -> {
          if (action) {
            // With maxSelectCount 7 and 7 entries already in selectedList, a new tick is undone:
            // the bean is unselected and its row refreshed, so the list never exceeds the limit.
            if (selectedList.size() >= maxSelectCount) {
              ToastHelper.showToastCenterLong(this, "最多只能选10个聊天");
              ((ContactTeamBean) data).setSelected(false);
              contactListView.updateContactData(data);
            } else {
              selectedList.add(data);
            }
          } else {
            // Deselection removes the bean passed back by the list, which updateList made the same
            // instance as the entry in selectedList.
            selectedList.remove(data);
          }
        });
    contactListView.setContactAction(actions);
    contactListView.setViewHolderFactory(
        new ContactViewHolderFactory() {
          @Override
          protected BaseContactViewHolder getCustomViewHolder(
              ViewGroup parent, int viewType) {
            if (viewType == 14) {
              // Any other view type gets null from this factory.
              return new TeamSelectorViewHolder(parent);
            }

            return null;
          }
        });

    initEditTextListener();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_choose_group;
  }

  @OnClick({R.id.back_ll, R.id.id_btn_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_ll:
        finish();
        break;
      case R.id.id_btn_confirm:
        Intent intent = new Intent();
        // The result code -1 is Activity.RESULT_OK; the chosen teams travel under the same key
        // that initData read them from.
        intent.putExtra("key_selected_team", (Serializable) selectedList);
        setResult(-1,intent);
        finish();
        break;
      default:
        break;
    }
  }

  private void initEditTextListener() {

    id_et_search.requestFocus();
    id_et_search.setOnEditorActionListener((view, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        String searchStr = id_et_search.getText().toString();
        if (TextUtils.isEmpty(searchStr)) {
          ToastHelper.showToastCenterLong(ChooseGroupActivity.this, "请输入搜索内容");
          // An empty query shows a toast; both branches return false, so the keyboard action is
          // not reported as handled.
          return false;
        }
        //搜索操作
        searchData(searchStr);
      }
      return false;
    });

    id_et_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Once the field is emptied, even down to whitespace, the full list is shown again with
        // the selection flags carried over.
        if(TextUtils.isEmpty(editable.toString().trim())){
          //调用搜索页面关闭
          searchTeamList();
        }
      }
    });
  }
}
