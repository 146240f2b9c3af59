/*
 * Shows the user's membership purchase records as a list that grows one page at a time on pull-up.
 * onCreate turns off pull-to-refresh, points load-more at getVipHistory, then loads the first
 * page. Each page is appended to records, and the adapter always gets the whole list. pageNo is
 * shared between calls and advances only after a non-empty page, so a failed or empty request
 * leaves the next try on the same page.
 */
package com.galtelor.onlinecourse.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.payment.adapter.VipHistoryAdapter;
import com.galtelor.onlinecourse.payment.model.VipHistoryBean;
import com.galtelor.onlinecourse.result.GetVipShopHistoryBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 会员购买记录，一页 pageSize 条，上拉加载下一页；一页不满即没有更多。
 */
public class VipHistoryActivity extends BaseActivity {

    private SmartRefreshLayout smartRefresh;
    private View noData;
    private VipHistoryAdapter adapter;
    /**
     * Holds every record loaded so far; nothing clears it, since refresh is disabled.
     */
    private final List<VipHistoryBean> records = new ArrayList<>();
    /**
     * Names the next page to request, starting at 1.
     */
    private int pageNo = 1;
    /**
     * Also the full-page test: exactly 10 rows means more may follow.
     */
    private final int pageSize = 10;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_vip_history);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ((TextView) findViewById(R.id.title_tv)).setText("购买记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        noData = findViewById(R.id.ll_no_data);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipHistoryAdapter(this);
        recyclerView.setAdapter(adapter);
        smartRefresh = findViewById(R.id.smart_refresh);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(refreshLayout -> getVipHistory());
        getVipHistory();
    }

    private void getVipHistory() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetVipShopHistory(pageNo, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetVipShopHistoryBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // One item is enough for a single HTTP response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetVipShopHistoryBean> result) {
                        List<VipHistoryBean> page = null;
                        if (result.isSuccess() && result.getData() != null) {
                            page = result.getData().getVipShopHistoryList();
                        } else {
                            // A failed result shows the server's message and is then treated like
                            // an empty page.
                            showToast(result.getMessage());
                        }
                        // Example: a first page of 10 rows leaves 10 records and moves pageNo from
                        // 1 to 2; an empty page adds nothing and leaves pageNo unchanged.
                        if (page != null && !page.isEmpty()) {
                            records.addAll(page);
                            adapter.setData(records);
                            pageNo++;
                        }
                        // Load-more stays open only for an exactly full page: 10 rows keep it
                        // open, while 7 rows or a null page close it. A full last page therefore
                        // costs one more request, which comes back empty.
                        if (page != null && page.size() == pageSize) {
                            smartRefresh.finishLoadMore();
                        } else {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                        }
                        // Depends on all records, not just this page, so a later empty page never
                        // hides rows already shown.
                        noData.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Marks the load as failed but keeps load-more open; pageNo is unchanged,
                        // so the next pull-up asks for the same page again.
                        smartRefresh.finishLoadMore(false);
                        noData.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
