/*
 * Shows point-shop courses for one label in a two-column grid, loaded in a single request with no
 * paging or pull-to-refresh. setLabelId stores the label, clears the grid if it exists and
 * fetches. loadData fetches with the current label. When a response succeeds with code 200 and has
 * at least one item, the adapter's data is replaced by the new items, and a click opens the tapped
 * course's guide screen.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.JiFenGoodsAdapter;
import com.galtelor.onlinecourse.beans.PointShopListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class JiFenShoppingFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    /**
     * Only the initial, empty data given to the adapter; nothing is ever added to this list,
     * because each response is passed straight to the adapter.
     */
    private List<PointShopListBean.DataBean> list = new ArrayList<>();
    private JiFenGoodsAdapter adapter;
    private String labelId;

    /**
     * 设置课程科目id
     *
     * @param id
     */
    public void setLabelId(String id) {
        labelId = id;
        // The adapter is null until onCreateView runs, so an early call only stores the label and
        // fetches.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        getPointShopList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_jifen_shopping, container, false);
        initView();
        return view;
    }

    protected void initView() {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(manager);
        adapter = new JiFenGoodsAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    protected void loadData() {
        super.loadData();
        getPointShopList();
    }


    /**
     * Requests page 1 with a size of 200 and fixed values for the other filters, so the grid holds
     * at most one response of up to 200 items. The result is handled on the main thread.
     */
    public void getPointShopList() {
        //获取积分商城列表
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetPointCourseList(labelId, "1", "", "", "1", "200", "0", "99999")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PointShopListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for the single response this call delivers.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PointShopListBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            PointShopListBean bean = httpResult.getData();
                            // The success flag and a bean code of 200 must both hold; any other
                            // response leaves the grid unchanged.
                            if (bean != null && bean.getCode() == 200) {
                                List<PointShopListBean.DataBean> mlist = bean.getData();
                                // Nothing is cleared here; setLabelId clears the previous
                                // label's items before requesting.
                                if (mlist != null && !mlist.isEmpty()) {
                                    adapter.setNewData(mlist);
                                    // The listener captures this response's mlist, the same items
                                    // just handed to the adapter, so a tapped position indexes
                                    // them in the same order.
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            NewCourseGuideActivity.newStart(mContext, mlist.get(position).getCourseId(), mlist.get(position).getCourseType(), "1");
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
