/*
 * Shows the point records for one tab in a list with a count label, fetched from the activity HTTP
 * service. The host sets pagePosition through setCode before loadData runs. Unlike the coupon
 * list, the position is sent unchanged as the request's third argument. onCreateView inflates the
 * layout and binds the adapter to the data field, and each successful response replaces that field
 * and refreshes both adapter and label. No click handler is set, so the list is display-only.
 */
package com.galtelor.onlinecourse.module_pointcenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_pointcenter.adapter.JiFenDetailsFragmentAdapter;
import com.galtelor.onlinecourse.module_pointcenter.model.pointDetailListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetPointDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class JiFenDetailsFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private TextView mTvCount;
    /**
     * Sent as is with the request, so tab 0 sends 0 and tab 2 sends 2; it is read only when
     * getPointDetail builds the call.
     */
    private int pagePosition;
    private JiFenDetailsFragmentAdapter adapter;
    /**
     * Shared with the adapter at creation, then replaced by the list from each successful
     * response.
     */
    private List<pointDetailListBean> data = new ArrayList<>();
    private BaseActivity mActivity;

    public void setCode(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a BaseActivity or the cast throws; the reference is used to post the
        // list update.
        mActivity = (BaseActivity) getActivity();
        view = inflater.inflate(R.layout.fragment_jifen_details, container, false);
        initView();
        return view;
    }

    protected void initView() {
        mTvCount = view.findViewById(R.id.tv_count);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with the empty list, so no rows show until a load succeeds.
        adapter = new JiFenDetailsFragmentAdapter(mContext, data);
        mRecyclerView.setAdapter(adapter);


    }

    /**
     * Base loading runs first, then a new point-detail request; repeated calls send repeated
     * requests.
     */
    @Override
    protected void loadData() {
        super.loadData();
        getPointDetail();
    }

    private void getPointDetail() {
        // The request runs on a new thread and its result is observed on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP)
                .onGetPointDetail(9999, 1, pagePosition)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetPointDetailBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // One item is requested, matching the single response the call produces.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetPointDetailBean> getPointDetailListBeanBaseHttpResult) {
                        // The dialog closes whether or not the result reports success; an
                        // unsuccessful result leaves the rows and label as they were.
                        DialogMaker.dismissProgressDialog();
                        if (getPointDetailListBeanBaseHttpResult.isSuccess()) {
                            // The field takes the response's list object directly and may become
                            // null; the runnable below replaces null with an empty list.
                            data = getPointDetailListBeanBaseHttpResult.getData().getPointDeatilList();
                            System.out.println(123123);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null or empty result sets 共0条 and clears the rows of an
                                    // earlier load.
                                    if (data != null && !data.isEmpty()) {
                                        // Example: 5 records set the label to 共5条.
                                        mTvCount.setText("共" + data.size() + "条");
                                        adapter.setNewData(data);
                                    } else {
                                        data = new ArrayList<>();
                                        adapter.setNewData(data);
                                        mTvCount.setText("共0条");
                                    }
                                }
                            });
                        }

                    }

                    // On a failure the dialog is dismissed and the shown list stays unchanged.
                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
