/*
 * Loads the user's evaluations page by page through onEvaluateList and shows them in a
 * pull-to-refresh list. Pull-down calls load(1), pull-up calls load(page + 1), and onResume also
 * calls load(1), which covers the first display. Each response's courses are flattened into one
 * list of evaluations that the adapter shows, and page only moves forward after a successful
 * response.
 */
package com.galtelor.onlinecourse.evaluation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.evaluation.adapter.CommentListCourseAdapter;
import com.galtelor.onlinecourse.evaluation.model.EvaluateCourseListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.EvaluateListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The user's own course evaluations, ten courses a page; each course's evaluations are listed
 * one by one. A row can re-open the evaluation dialog, which needs this screen as its host, and
 * the list is reloaded whenever the screen comes back.
 */
public class MyCommentActivity extends BaseActivity {

    /**
     * Counts courses per request, not evaluations, and is also the test for whether another page
     * may exist.
     */
    private static final int PAGE_SIZE = 10;

    private CommentListCourseAdapter adapter;
    private final List<EvaluateCourseListBean.EvaluateInfoBean> list = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private View tv_empty;
    /**
     * The last page loaded successfully. Load-more asks for page + 1, so after a failed request
     * the same next page is asked for again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的评价");
        tv_empty = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentListCourseAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first display, since onResume follows onCreate. Reloading from page 1
        // drops any later pages the user had pulled in.
        load(1);
    }

    private void load(int pageNo) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onEvaluateList(pageNo, PAGE_SIZE)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<EvaluateListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one element. A Reactive Streams subscriber receives nothing
                        // that it has not requested.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<EvaluateListBean> result) {
                        // Both spinners are stopped however the call went, before the early return
                        // below.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!result.isSuccess() || result.getData() == null) {
                            return;
                        }
                        List<EvaluateCourseListBean> courses = result.getData().getEvaluateCourseList();
                        // Page 1 replaces the list; any other page appends to it.
                        if (pageNo == 1) {
                            list.clear();
                        }
                        if (courses != null) {
                            // Each course contributes all its evaluations in order, and a course
                            // with null evaluateInfo adds nothing. For example, courses holding 3
                            // and 2 evaluations add 5 rows.
                            for (EvaluateCourseListBean course : courses) {
                                if (course.getEvaluateInfo() != null) {
                                    list.addAll(course.getEvaluateInfo());
                                }
                            }
                        }
                        page = pageNo;
                        // Load-more stays on only when a full page of 10 courses came back: 10
                        // leaves it on, 7 turns it off. The count is of courses, so a page whose
                        // courses hold no evaluations still keeps it on.
                        refreshLayout.setEnableLoadMore(courses != null && courses.size() == PAGE_SIZE);
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                        // The empty text shows when no evaluations are listed after this page,
                        // even if the server did return courses.
                        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the list and page stay as they were.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
