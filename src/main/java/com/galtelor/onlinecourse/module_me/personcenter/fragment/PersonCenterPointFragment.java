/*
 * Shows one member's point activity entries in a pull-to-refresh list and lets the user like or
 * unlike an entry. onCreateView inflates the shared list layout, then initView wires the refresh
 * gesture and initRecView builds the adapter. Both must run before loadData, because the network
 * callbacks use view, swipelayout and mAdapter. loadData sends one request keyed by memberId. Its
 * result either fills the adapter or shows the no_data_ll placeholder, and every outcome ends by
 * stopping the refresh spinner. Like clicks from the adapter go to commentApprove, which calls the
 * server and then updates the bean and the row's views in place.
 */
package com.galtelor.onlinecourse.module_me.personcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.PersonPointListAdapter;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberPointBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetPointActBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PersonCenterPointFragment extends BaseHomeTabFragment implements View.OnClickListener {
    /**
     * Member whose entries are requested; a constructor sets it, and it survives recreation
     * through the saved instance state under the key "memberId".
     */
    public String memberId;
    public PersonPointListAdapter mAdapter;
    /**
     * Receives the adapter's click events through the wrapper built in initRecView; when it is
     * null, no wrapper is installed at all.
     */
    public PersonPointListAdapter.IExamClickListener listener;
    public MaxRecyclerView recyclerView;
    private SwipeRefreshLayout swipelayout;

    /***
     * 传入MemberId
     * @param memberId
     */
    public PersonCenterPointFragment(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Same as the one-argument constructor, but it also takes the listener, which is what turns on
     * click handling in initRecView.
     */
    public PersonCenterPointFragment(String memberId, PersonPointListAdapter.IExamClickListener listener) {
        this.memberId = memberId;
        this.listener = listener;
    }

    /**
     * With this constructor the listener stays null, so the adapter gets no click listener. When
     * the system recreates the fragment through it, memberId comes back from the saved instance
     * state in onCreate.
     */
    public PersonCenterPointFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on a first creation, so the constructor's value is kept; after
        // recreation the saved value replaces it.
        if (savedInstanceState != null) {
            memberId = savedInstanceState.getString("memberId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putString("memberId", memberId);
    }


    /**
     * mAdapter is created in onCreateView, so this must only be called after the view exists.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initRecView();
        // Re-applies the current visibility hint now that view has been set.
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        initDate();//根据初始化参数去加载网络数据
    }


    private void initView() {
        swipelayout = view.findViewById(R.id.swipelayout);
        swipelayout.setEnabled(true);
        // A pull-to-refresh reloads the whole list through loadData.
        swipelayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        loadData();
                    }
                }
        );
    }


    /**
     * Casts the context held by mContext to an Activity and posts the spinner change to its UI
     * thread, so any callback can call it.
     */
    private void showSwipeLayout(boolean ishow) {
        ((Activity) mContext.get()).runOnUiThread(() -> swipelayout.setRefreshing(ishow));
    }

    private void initRecView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext.get()));
        mAdapter = new PersonPointListAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        // Without a listener the adapter is given no click listener, so none of the row actions
        // below are wired.
        if (listener !=null){
            mAdapter.setListener(new PersonPointListAdapter.IExamClickListener() {
                @Override
                public void onClick(MemberPointBean bean) {
                    listener.onClick(bean);
                }

                @Override
                public void shareClick(MemberPointBean bean) {
                    listener.shareClick(bean);
                }

                @Override
                public void commentClick(MemberPointBean bean) {
                    listener.commentClick(bean);
                }

                // Unlike the other callbacks, likes are not forwarded: this fragment sends the
                // request and updates the row itself.
                @Override
                public void zanClick(MemberPointBean bean, TextView zanTxt, ImageView zanIcon) {
                    commentApprove(bean,zanTxt,zanIcon);
                }

                @Override
                public void moreAction(MemberPointBean bean) {
                    listener.moreAction(bean);
                }
            });
        }

    }
    //点赞和取消点赞
    private void commentApprove(MemberPointBean bean,TextView zan_txt,ImageView point_zan_icon_img) {
        // The server call always passes "1" with the entry's active id; whether the change counts
        // as a like or an unlike is decided locally from the bean's current isCheckLike value.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onInsertPointApprove(bean.getActiveId(),"1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, so only the first result reaches onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()) {
                            // Only "0" counts as not liked; any other value is treated as liked
                            // and is decremented. For example, isCheckLike "0" with count 5
                            // becomes "1" with 6 and the liked icon, while "1" with 6 goes back to
                            // "0" with 5.
                            if (bean.getIsCheckLike().equals("0")){
                                bean.setIsCheckLike("1");
                                bean.setApproveCount(bean.getApproveCount()+1);
                                ToastHelper.showToast(getContext(), "点赞成功");
                            }else {
                                bean.setIsCheckLike("0");
                                bean.setApproveCount(bean.getApproveCount()-1);
                                ToastHelper.showToast(getContext(), "取消点赞");
                            }

                            // The bean is changed in place and the passed row views are set
                            // directly, so the adapter is not notified; the unliked icon also
                            // serves as the placeholder and error image.
                            Glide
                                    .with(getContext())
                                    .load("1".equals(bean.getIsCheckLike())?R.drawable.person_zaned_icon:R.drawable.person_zan_icon)
                                    .error(R.drawable.person_zan_icon)
                                    .placeholder(R.drawable.person_zan_icon)
                                    .into(point_zan_icon_img);
                            zan_txt.setText(String.valueOf(bean.getApproveCount()));
                        } else {
                            ToastHelper.showToast(getContext(), result.getMessage().toString());
                        }
                    }

                    // A failed request leaves the bean and the row unchanged and shows no message.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override

                    public void onComplete() {


                    }
                });
    }

    private void initDate() {
        // Asks for the member's point activity in one request, with the fixed arguments 1 and 999.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetPointAct(memberId,1,999)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetPointActBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetPointActBean> result) {
                        if (result.isSuccess()) {
                            List<MemberPointBean> beanList = result.getData().getPointActMap();
                            System.out.println(123123);
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null or empty list shows the placeholder and leaves the
                                    // adapter's earlier rows as they were; otherwise setData gives
                                    // the adapter the new list.
                                    if (beanList != null && beanList.size() != 0) {
                                        view.findViewById(R.id.no_data_ll).setVisibility(View.GONE);
                                        mAdapter.setData(beanList);
                                    } else {
                                        view.findViewById(R.id.no_data_ll).setVisibility(View.VISIBLE);
                                    }
                                    // The refresh spinner is cleared here and on the failure and
                                    // error paths.
                                    showSwipeLayout(false);
                                }
                            });
                        } else {
                            // An unsuccessful result stops the spinner and shows the server's
                            // message, leaving the list untouched.
                            showSwipeLayout(false);
                            ToastHelper.showToast(getContext(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error stops the spinner and shows a generic failure toast.
                        showSwipeLayout(false);
                        ToastHelper.showToast(getContext(), "加载失败");
                    }

                    @Override

                    public void onComplete() {


                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayout() {
        return R.layout.person_list_fragment_layout;
    }
}
