/*
 * Lets the user pick friends for a new group. It loads the friend list through a thread pool,
 * removes the accounts listed in the host intent's selector_filter extra, and shows the rest in a
 * selectable list capped at a maximum count. Selections collect in selectedList, which enables the
 * next-step button while it is non-empty. Pressing the button hands the chosen accounts to the
 * host CreateHighGroupActivity and asks it to advance. init runs initView before initData, so the
 * selector listener is registered before any data arrives.
 */
package com.galtelor.onlinecourse.module_im.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.yunxin.kit.contactkit.repo.ContactRepo;
import com.netease.yunxin.kit.contactkit.ui.interfaces.ContactActions;
import com.netease.yunxin.kit.contactkit.ui.model.ContactFriendBean;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListView;
import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.activity.CreateHighGroupActivity;
import com.galtelor.onlinecourse.module_im.utils.IMThreadPool;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建高级群--选择学友
 */
public class ChooseStudentFragment extends BaseFragment {

    @BindView(R.id.id_tv_next_step)
    TextView id_tv_next_step;
    @BindView(R.id.contact_listView)
    ContactListView contact_listView;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;
    private final List<ContactFriendBean> contactFriendBeanList = new ArrayList<>();
    private List<ContactFriendBean> selectedList = new ArrayList<>();
    /**
     * Stays at 10 until initData reads contact_maxCount from the intent.
     */
    private int maxSelectCount = DEFAULT_MAX_SELECT_COUNT;
    private ArrayList<String> filterUser;
    public static final int DEFAULT_MAX_SELECT_COUNT = 10;
    private boolean enableReturnName;

    @Override
    public void init() {
        initView();
        initData();
    }


    private void initView() {
        ContactActions contactActions = new ContactActions();
        // When a new tick would go past the cap, the row is unticked and refreshed so the list
        // agrees with selectedList. With a cap of 10 and 10 already chosen, an eleventh tick shows
        // a toast and is undone. Unticking removes the matching bean from selectedList.
        contactActions.addSelectorListener(1, (selected, model) -> {
            if (selected) {
                if (selectedList.size() >= maxSelectCount) {
                    Toast.makeText(
                            getContext(),
                            getString(R.string.contact_selector_max_count, String.valueOf(maxSelectCount)),
                            Toast.LENGTH_LONG)
                            .show();
                    ((ContactFriendBean) model).setSelected(false);
                    contact_listView.updateContactData(model);
                } else {
                    selectedList.add((ContactFriendBean) model);
                }
            } else {
                selectedList.remove(model);
            }
            // The next-step button is enabled exactly when at least one friend is selected.
            if (selectedList.size() > 0) {
                id_tv_next_step.setEnabled(true);
            } else {
                id_tv_next_step.setEnabled(false);
            }
        });
        contact_listView.setContactAction(contactActions);
    }

    private void initData() {
        // Reads the filter list, the cap and the name flag from the host activity's intent; a
        // missing filter leaves filterUser null, which filterUser handles.
        filterUser = getActivity().getIntent().getStringArrayListExtra("selector_filter");
        maxSelectCount =
                (getActivity().getIntent().getIntExtra("contact_maxCount", DEFAULT_MAX_SELECT_COUNT));
        enableReturnName =
                (getActivity().getIntent().getBooleanExtra("contact_select_friends_name_enable", false));
        IMThreadPool.getInstance().getGlobalThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                ContactRepo.getContactList(new FetchCallback<List<FriendInfo>>() {
                    @Override
                    public void onSuccess(List<FriendInfo> data) {
                        LogUtil.i(
                                "fetchContactList,onSuccess:" + ((data == null) ? "null" : data.size()));
                        // The list is cleared before refilling, so a repeated success callback
                        // does not duplicate friends. Each bean gets viewType 1, the same type the
                        // selector listener was registered under.
                        contactFriendBeanList.clear();
                        if (data != null) {
                            for (FriendInfo info : data) {
                                ContactFriendBean friendBean = new ContactFriendBean(info);
                                friendBean.viewType = 1;
                                contactFriendBeanList.add(friendBean);
                            }
                        }
                        // After filtering, the empty layout replaces the list when no friends
                        // remain.
                        List<ContactFriendBean> contactList = filterUser(contactFriendBeanList);
                        contact_listView.onFriendDataSourceChanged(contactList);
                        showEmptyView((contactList == null || contactList.size() < 1));
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failures and exceptions are only logged, so the list and empty view stay
                        // as they were.
                        LogUtil.e("fetchContactList,onFailed:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.e("fetchContactList,onException");
                    }
                });
            }
        });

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
     * Returns the account strings in the order the friends were selected.
     */
    private ArrayList<String> getSelectedAccount() {
        ArrayList<String> list = new ArrayList<>();
        for (ContactFriendBean bean : selectedList) {
            LogUtil.e("getSelectedAccount:" + bean.data.getAccount());
            list.add(bean.data.getAccount());
        }
        return list;
    }

    private List<ContactFriendBean> filterUser(List<ContactFriendBean> friendBeans) {
        // A null or empty filter returns the input list itself rather than a copy.
        if (filterUser == null || filterUser.isEmpty()) {
            return friendBeans;
        }
        // Iterates the original list and removes from a copy, which avoids a
        // ConcurrentModificationException. For example, friends a, b and c with filter b give a
        // and c.
        List<ContactFriendBean> beans = new ArrayList<>(friendBeans);
        for (ContactFriendBean bean : friendBeans) {
            if (filterUser.contains(bean.data.getAccount())) {
                beans.remove(bean);
            }
        }
        return beans;
    }


    @OnClick({R.id.id_tv_next_step})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.id_tv_next_step:
                // The host must be a CreateHighGroupActivity. The accounts are set before
                // jumpNextStep so the next step can read them.
                ArrayList<String> selected = getSelectedAccount();

                ((CreateHighGroupActivity)getActivity()).setSelectedAccountList(selected);

                ((CreateHighGroupActivity)getActivity()).jumpNextStep();
                break;
        }
    }



    @Override
    public int getContentViewId() {

        return  R.layout.fragment_choose_student;
    }
}
