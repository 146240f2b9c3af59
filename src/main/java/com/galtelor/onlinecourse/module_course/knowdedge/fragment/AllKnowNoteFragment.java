/*
 * Shows a paged list of notes for the knowledge item whose id the hosting KnowledgeNoteActivity
 * holds. onCreateView inflates the layout, initView binds the adapter to the fragment's list, and
 * initData runs the first fetch and registers the pull-to-refresh and load-more handlers. Each
 * handler sets page and calls getDateFromNet, which requests that page and appends the returned
 * rows to list on the main thread. The fragment and the adapter share list, so it is changed in
 * place and never replaced.
 */
package com.galtelor.onlinecourse.module_course.knowdedge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.knowdedge.KnowledgeNoteActivity;
import com.galtelor.onlinecourse.module_course.knowdedge.adapter.AllKnowNoteAdapter;
import com.galtelor.onlinecourse.module_course.knowdedge.model.KnowNoteBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetKnowledgeNoteListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AllKnowNoteFragment extends BaseFragment {


    /**
     * Handed to the adapter in initView. It is only cleared or appended to, so the adapter keeps
     * seeing the same instance.
     */
    private List<KnowNoteBean> list = new ArrayList<>();
    private TextView noCacheCourse_img;
    private RelativeLayout RL_noCacheCourse;
    private KnowledgeNoteActivity activity;
    private AllKnowNoteAdapter adapter;

    private SmartRefreshLayout mSmartrefresh;
    private RecyclerView mRecyclerView;
    /**
     * True after a pull-to-refresh, false after a load-more, so it records what started the latest
     * fetch.
     */
    public boolean isRefresh = false;

    /**
     * One-based page sent with each request: reset to 1 on refresh and raised by one on load-more.
     * Page 1 is also what decides whether an empty result shows the empty-state layout.
     */
    public int page = 1;
    public String content = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be set before initView, because every lookup there searches its children.
        view = inflater.inflate(R.layout.fragment_home_course, container, false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The host must be a KnowledgeNoteActivity, since getDateFromNet reads its knowledgeId for
        // every request.
        activity = (KnowledgeNoteActivity) getActivity();
        mSmartrefresh = view.findViewById(R.id.mSmartrefresh);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        RL_noCacheCourse = view.findViewById(R.id.RL_noCacheCourse);
        noCacheCourse_img = view.findViewById(R.id.noCacheCourse_img);

        noCacheCourse_img.setText("抱歉，没有找到关资料");
        adapter = new AllKnowNoteAdapter(list, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }


    private void initData() {
        getDateFromNet();// 获取笔记列表
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows are dropped and the adapter is notified before the fetch, so page
                // 1's results are not appended after stale rows.
                list.clear();
                adapter.notifyDataSetChanged();
                isRefresh = true;
                page = 1;
                getDateFromNet();
                // The request runs asynchronously, so the refresh indicator is dismissed as soon
                // as the fetch starts, before any rows arrive.
                refreshLayout.finishRefresh();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // After the first load page is 1, so the first load-more asks for page 2, the next
                // for page 3, and so on.
                page++;
                getDateFromNet();
                refreshLayout.finishLoadMore();
            }
        });


    }


    private void getDateFromNet() {
        // Asks for the notes of activity.knowledgeId with a fixed second argument of 2, the
        // current page and 10 rows per page. The call runs on a new thread and its result comes
        // back on the main thread, so onNext can touch views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetKnowledgeNoteList(activity.knowledgeId,2,page,10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetKnowledgeNoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // One item is enough, because the call yields a single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetKnowledgeNoteListBean> baseHttpResult) {
                        if (baseHttpResult.isSuccess()){
                            List<KnowNoteBean> dataList = baseHttpResult.getData().getDataList();
                            if (dataList == null) {
                                // An empty first page means there are no notes, so the empty-state
                                // layout is shown. An empty later page only means the end of the
                                // data: earlier rows stay and the layout stays hidden.
                                if (page == 1) {
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                } else {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                }
                            } else {
                                if (dataList == null || dataList.isEmpty()) {
                                    if (page == 1) {
                                        RL_noCacheCourse.setVisibility(View.VISIBLE);
                                    } else {
                                        RL_noCacheCourse.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Rows from a later page are appended after earlier pages
                                    // rather than replacing them.
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    list.addAll(dataList);
                                    adapter.notifyDataSetChanged();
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
