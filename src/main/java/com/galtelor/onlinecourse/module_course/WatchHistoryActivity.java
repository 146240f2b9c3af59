/*
 * Shows the user's watch history in two lists, this week's entries and older ones, inside one
 * scroll view, with an empty-state panel when both are empty. Each onResume resets paging and
 * calls initData, which fetches page 1 and passes both lists to setView. Scrolling to the bottom
 * increments pageNo, and getMoreData appends only that page's older list to allAdapter until a
 * page comes back empty and sets isBottom. Tapping a row in either list opens the course player
 * for that entry. The study button broadcasts to the home screen and closes this activity.
 */
package com.galtelor.onlinecourse.module_course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.home.activity.HomeV5Activity;
import com.galtelor.onlinecourse.module_course.adapter.WatchHistoryAdapter;
import com.galtelor.onlinecourse.module_course.bean.WatchHistoryBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetWatchRecordListBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.view.ScrollViewExt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class WatchHistoryActivity extends BaseActivity {
    private WatchHistoryAdapter weekAdapter;
    private WatchHistoryAdapter allAdapter;
    private LinearLayout button, ll_week, ll_all, ll_no_history;
    private ImageView img_button;
    private ScrollViewExt scrollViewExt;
    /**
     * Set once a later page returns no older entries; while it is true, bottom scrolls load
     * nothing, and onResume clears it.
     */
    private boolean isBottom = false;
    /**
     * pageNo is the page last requested; onResume resets it to 1 and each bottom scroll adds one
     * before the request, so the first scroll asks for page 2, each time for pageSize (20) rows.
     */
    private int pageNo = 1, pageSize = 20;
    /**
     * Hold the result of the last page-1 load and are read by setView; later pages never change
     * them.
     */
    private List<WatchHistoryBean> weekWatchList, oldWatchList;
    private MaxRecyclerView week_rv, all_rv;

    /**
     * No extras are passed; what the screen shows depends only on the server response.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WatchHistoryActivity.class);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag exists only from API 23 (M), so both flags are set only there;
        // the layout then draws under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_watch_history);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // No data is requested here; onResume, which follows onCreate, makes the first request.
        initView();
    }

    private void initView(){
        // Sends two local broadcasts, first to the home tab screen with type 7 and tab 0, then to
        // the home scroll receiver, and closes this screen afterwards.
        findViewById(R.id.button_to_study).setOnClickListener(v -> {
            Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
            intent.putExtra("type", 7);
            intent.putExtra("tab", 0);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

            Intent intent1 = new Intent(HomeV5Activity.HOME_SCROLL_INTENT);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent1);

            finish();
        });

        week_rv = findViewById(R.id.week_rv);
        week_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        weekAdapter = new WatchHistoryAdapter(mContext);
        week_rv.setAdapter(weekAdapter);
        // Both lists open the player with the tapped entry's course id, course type and video id.
        weekAdapter.setClickListener(new WatchHistoryAdapter.ClickListener() {
            @Override
            public void itemClick(WatchHistoryBean bean) {
                CourseDetailV3Activity.playStart(mContext, bean.getCourseId(), bean.getCourseType(), bean.getVideoId());
            }
        });
        all_rv = findViewById(R.id.all_rv);
        all_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        allAdapter = new WatchHistoryAdapter(mContext);
        all_rv.setAdapter(allAdapter);
        allAdapter.setClickListener(new WatchHistoryAdapter.ClickListener() {
            @Override
            public void itemClick(WatchHistoryBean bean) {
                CourseDetailV3Activity.playStart(mContext, bean.getCourseId(), bean.getCourseType(), bean.getVideoId());
            }
        });
        ll_week = findViewById(R.id.ll_week);
        ll_all = findViewById(R.id.ll_all);
        ll_no_history = findViewById(R.id.ll_no_history);

        scrollViewExt = findViewById(R.id.scrollerView);
        scrollViewExt.setScrollViewListener(new ScrollViewExt.IScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // Once the end is reached, scrolls are ignored; otherwise the page counter moves
                // forward before the call, so getMoreData asks for the next page.
                if(isBottom){return;}
                pageNo++;
                getMoreData();
            }

            @Override
            public void onScrolledToTop() {

            }
        });
    }

    /**
     * Requests page pageNo (1 after onResume) and replaces both lists; only a successful response
     * changes the screen, and a failed one leaves the current content as it is.
     */
    private void initData(){
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetWatchRecordList("",pageNo, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetWatchRecordListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item, the single response this call is expected to emit.
                        s.request(1);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetWatchRecordListBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            weekWatchList = httpResult.getData().getWeekWatchList();
                            oldWatchList = httpResult.getData().getOldWatchList();
                            setView();
                        }
                    }
                });
    }

    /**
     * Loads page pageNo and appends only its older list; the week list of later pages is not read,
     * and an empty or missing older list marks the end.
     */
    private void getMoreData(){
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetWatchRecordList("",pageNo, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetWatchRecordListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetWatchRecordListBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            // This local list shadows the field, so appended pages never replace
                            // the page-1 data that setView uses.
                            List<WatchHistoryBean> oldWatchList = httpResult.getData().getOldWatchList();
                            if(oldWatchList!=null&&oldWatchList.size()>0){
                                allAdapter.addData(oldWatchList);
                            }else {
                                isBottom = true;
                            }

                        }
                    }
                });
    }

    /**
     * Shows each section only when its list has rows, and the empty panel only when both are
     * empty. Example: no week rows and 5 older rows hide ll_week, show ll_all and the scroll view,
     * and hide ll_no_history.
     */
    private void setView(){
        boolean noWeek = true;
        boolean noAll = true;
        if(weekWatchList!=null&&weekWatchList.size()>0){
            noWeek = false;
            weekAdapter.setData(weekWatchList);
            ll_no_history.setVisibility(View.GONE);
            ll_week.setVisibility(View.VISIBLE);
            scrollViewExt.setVisibility(View.VISIBLE);
        }else {
            ll_week.setVisibility(View.GONE);
        }
        if(oldWatchList!=null&&oldWatchList.size()>0){
            noAll = false;
            allAdapter.setData(oldWatchList);
            ll_no_history.setVisibility(View.GONE);
            ll_all.setVisibility(View.VISIBLE);
            scrollViewExt.setVisibility(View.VISIBLE);
        }else {
            ll_all.setVisibility(View.GONE);
        }
        if(noWeek==true&&noAll==true){
            ll_no_history.setVisibility(View.VISIBLE);
            scrollViewExt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume, the first one included, refreshes the history
        // after the player closes and reopens paging.
        pageNo = 1;
        isBottom = false;
        initData();
    }


}
