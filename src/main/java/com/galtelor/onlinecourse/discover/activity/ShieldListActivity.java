/*
 * A screen that shows a list in a vertical recycler view, driven by ShieldListAdapter. onCreate
 * sets up a full-screen window with a light status bar, then calls initView and initData in that
 * order. initView builds the list and hands the adapter the empty-state text view. initData
 * requests the list from the user-center API service on a new thread, and the result arrives on
 * the main thread.
 */
package com.galtelor.onlinecourse.discover.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.adapter.ShieldListAdapter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ShieldListActivity extends BaseActivity {
    private TextView noContent;
    private MaxRecyclerView recyclerView;
    private ShieldListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shield_list);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices skip this
        // call. The flag pair lets content draw under the status bar while keeping the status bar
        // icons dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView must run first so the recycler view and adapter exist before any network result
        // can reach them.
        initView();
        initData();
    }

    private void initView() {
        noContent = findViewById(R.id.tv_noContent);
        recyclerView = findViewById(R.id.rv_shield);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the "no content" text view so it can show or hide that view itself,
        // depending on its data.
        adapter = new ShieldListAdapter(mContext, noContent);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // subscribeOn starts the request on a fresh thread, and observeOn delivers every callback
        // on the main thread, where views may be touched.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .getBlacklist()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A reactive-streams Subscriber receives nothing until it requests items.
                        // Requesting 1 lets exactly one result through, and nothing here requests
                        // more.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {

                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

}
