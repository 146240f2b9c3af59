/*
 * Shows the server's incomplete plans as a paged list that reloads from page 1 every time the
 * screen resumes and appends further pages when the list is scrolled to its end. Tapping an item's
 * more button opens an overlay inside the layout with delete and edit actions. Delete calls the
 * server and reloads the list. Edit opens UpdatePlanActivity through a result launcher, and an OK
 * result that carries data also triggers a reload. initData and getMoreData share pageNo, pageSize
 * and isBottom: initData resets them, while the scroll listener and getMoreData advance them or
 * step them back.
 */
package com.galtelor.onlinecourse.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.integral.adapter.TodayPlanAdapter;
import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetAllIncompletePlanBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 总任务
 */
public class AllTaskActivity extends BaseActivity {
    private TextView title_tv;

    private RecyclerView recyclerView;


    /**
     * Holds only the most recent page received, because each response reassigns it; the adapter is
     * what keeps the rows on screen.
     */
    List<ShareTaskBean> beanList=new ArrayList<>();
    private TodayPlanAdapter adapter;

    /**
     * Starts the screen with no extras, because all of its data comes from the server.
     */
    public static void start(Context mContext){
        mContext.startActivity(new Intent(mContext,AllTaskActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_today_task);
        // The light status bar flag only exists from API 23, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initClick();
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which registerForActivityResult requires. It reloads only when the edit screen returns
     * RESULT_OK with a non-null Intent; a cancel or a result with no data leaves the list as it
     * is.
     */
    private ActivityResultLauncher<Intent> forwardRefreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        if (result.getData() == null) {
            return;
        }
        initData();
    });

    /**
     * Becomes true once a page comes back empty, and from then on the scroll listener stops
     * requesting pages.
     */
    private boolean isBottom=false;

    /**
     * Page numbers start at 1; initData always asks for page 1, and getMoreData asks for whatever
     * value the scroll listener has just raised this to.
     */
    private int pageNo=1;
    private int pageSize=10;
    private RelativeLayout rl_share;
    private TextView taskName,button_1,button_2;

    private void initView() {
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText("总任务");

        rl_share = findViewById(R.id.rl_share);
        taskName = findViewById(R.id.taskName);
        button_1 = findViewById(R.id.button_1);
        button_2 = findViewById(R.id.button_2);


        // The count view is part of the shared layout but is hidden on this screen; the field is
        // declared further down the class.
        task_count = findViewById(R.id.task_count);
        task_count.setVisibility(View.GONE);

        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter=new TodayPlanAdapter(mContext,true);
        adapter.setClickListener(new TodayPlanAdapter.ClickListener() {
            // Status changes are ignored here, so only the more button reacts to user input.
            @Override
            public void statusChange(ShareTaskBean bean,View view) {


            }

            @Override
            public void moreClick(ShareTaskBean bean) {
                showMoreDialog(bean);
            }
        });
        recyclerView.setAdapter(adapter);
        // The countItem and lastItem arguments are not used; any loading callback from the
        // listener starts a page request.
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // isBottom is checked when the delayed runnable runs rather than when it is
                // posted, so an empty page that arrives within the 500 ms cancels this request.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isBottom)return;
                        // pageNo goes up before the request; a failed request steps it back, so
                        // that page is asked for again. A page that comes back empty sets isBottom,
                        // which stops all further paging until initData sets pageNo back to 1.
                        pageNo++;
                        getMoreData();
                    }
                }, 500);
            }
        });
    }

    /**
     * The same overlay views are reused for every item, and their click listeners are replaced on
     * each call so that they act on the bean that was just tapped. Tapping the overlay background
     * hides it again.
     */
    private void showMoreDialog(ShareTaskBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rl_share.setVisibility(View.VISIBLE);
                rl_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rl_share.setVisibility(View.GONE);
                    }
                });

                taskName.setText(bean.getPlanName());
                button_1.setText("删除");
                button_2.setText("修改");
                button_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除
                        deleteTask(bean);
                    }
                });
                button_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //修改
                        UpdatePlanActivity.start(mContext,forwardRefreshLauncher,bean.getTaskId(), bean.getPlanName(),bean.getPlanTime(),bean.getTaskStatus());
                        rl_share.setVisibility(View.GONE);
                    }
                });

            }
        });
    }

    /**
     * On success the list reloads from page 1 and the overlay closes. When the server reports
     * failure, its message is shown and the overlay stays open, so the user can try again.
     */
    private void deleteTask(ShareTaskBean bean) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onDeletePlan(bean.getTaskId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams subscriber receives nothing until it requests items,
                        // and one request covers the single response of this call.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()){
                            ToastHelper.showToast(mContext,"删除成功");
                            initData();
                            rl_share.setVisibility(View.GONE);
                        }else {
                            ToastHelper.showToast(mContext,result.getMessage());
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

    /**
     * Resets the paging state before it sends the request, which makes this the only place where
     * isBottom is cleared and paging can resume. The progress dialog is dismissed in both onNext
     * and onError. A response whose isSuccess is false only dismisses the dialog and leaves the
     * list unchanged.
     */
    private void initData() {
        pageNo=1;
        pageSize=10;
        isBottom=false;
        DialogMaker.showProgressDialog(mContext, "加载中");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetAllIncompletePlan(pageNo,pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllIncompletePlanBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllIncompletePlanBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()){
                            beanList=result.getData().getDataList();
                            if (beanList!=null &&beanList.size()>0){
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setData(beanList);
                            }else {
                                recyclerView.setVisibility(View.GONE);
                                isBottom=true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext,"加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Requests the page given by pageNo, which the scroll listener has already raised; for
     * example, after the first load pageNo becomes 2 and this call fetches items 11 to 20 when
     * pageSize is 10.
     */
    private void getMoreData() {
        DialogMaker.showProgressDialog(mContext, "加载中");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetAllIncompletePlan(pageNo,pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllIncompletePlanBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllIncompletePlanBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()){
                            beanList=result.getData().getDataList();
                            if (beanList!=null &&beanList.size()>0){
                                // Non-empty pages are appended to the rows already shown instead
                                // of replacing them.
                                adapter.addData(beanList);
                            }else {
                                // An empty page means the list has ended; for example, if the data
                                // holds 25 items, page 4 comes back empty and paging stops at 30
                                // requested rows.
                                isBottom=true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        pageNo--;
                        ToastHelper.showToast(mContext,"加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private TextView task_count;
    private void initClick() {
        // Hides the history and add-task controls of the shared layout, which this screen doesn't
        // use.
        findViewById(R.id.ll_history).setVisibility(View.GONE);
        findViewById(R.id.add_task).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so this is where the first load happens. Every later return
        // to the screen also resets the list to page 1.
        initData();
    }
}
