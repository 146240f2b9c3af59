/*
 * Shows today's plan tasks and lets the user change, share, delete or edit each one. initData
 * fetches the list and the remaining-task count from the server on every onResume, again after a
 * delete succeeds, and when forwardRefreshLauncher gets a suitable result. Each row's status
 * string decides what its two tap targets offer. The delete, more and share prompts all reuse the
 * single rl_share panel with its title and two buttons, rebinding the button listeners each time.
 * Status changes go through a ListPopupWindow and CoursePresenter. Network results are observed on
 * the main thread so the callbacks can update views directly.
 */
package com.galtelor.onlinecourse.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.integral.adapter.TodayPlanAdapter;
import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.request_bean.SharePlanRequest;
import com.galtelor.onlinecourse.result.GetIncompletePlanBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.wrong_question.adapter.DropDownSelectAdapter;
import com.galtelor.onlinecourse.wrong_question.bean.DropDownBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class TodayTaskActivity extends BaseActivity {

    /**
     * Overlay panel shared by the delete, more and share prompts; tapping its background hides it,
     * and taskName, button_1 and button_2 inside it are relabelled and rebound by whichever prompt
     * opened last.
     */
    private RelativeLayout rl_share;
    private TextView taskName, button_1, button_2, task_count;
    private TodayPlanAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Holds the last list returned by the server; initData replaces the reference rather than
     * filling it, so a null list from the server is stored as null.
     */
    List<ShareTaskBean> beanList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, TodayTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_today_task);

        // Dark status bar icons need API 23 (M); older devices keep the default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);

        // Views must be bound before initClick attaches listeners to them; loading the data waits
        // for onResume, which runs after onCreate.
        initView();
        initClick();
    }

    private void initView() {
        rl_share = findViewById(R.id.rl_share);
        taskName = findViewById(R.id.taskName);
        button_1 = findViewById(R.id.button_1);
        button_2 = findViewById(R.id.button_2);
        task_count = findViewById(R.id.task_count);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new TodayPlanAdapter(mContext);
        // Row callbacks from the adapter; the task's status string picks the action, and "0" is
        // the only status that offers a status change or editing.
        adapter.setClickListener(new TodayPlanAdapter.ClickListener() {
            @Override
            public void statusChange(ShareTaskBean shareTaskBean, View view) {
                // Status "0" offers a choice between "已完成" (type "1") and "未完成" (type "2"), and
                // the chosen type becomes the new status; any other status goes straight to the
                // share prompt.
                if ("0".equals(shareTaskBean.getTaskStatus())) {
                    //下拉列表展示已完成和未完成
                    List<DropDownBean> list = new ArrayList<>();
                    DropDownBean bean1 = new DropDownBean("已完成", "1");
                    DropDownBean bean2 = new DropDownBean("未完成", "2");
                    list.add(bean1);
                    list.add(bean2);
                    showPopWindow(shareTaskBean, view, list);
                } else {
                    showShareDialog(shareTaskBean);
                }
            }

            @Override
            public void moreClick(ShareTaskBean shareTaskBean) {
                // Mirror of statusChange: a task not in status "0" can only be deleted, while a
                // "0" task gets delete plus edit.
                if (!"0".equals(shareTaskBean.getTaskStatus())) {
                    showDeleteDialog(shareTaskBean);
                } else {
                    showMoreDialog(shareTaskBean);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void showDeleteDialog(ShareTaskBean shareTaskBean) {
        // runOnUiThread runs the block at once when already on the main thread, as it is from a
        // row click, and otherwise posts it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rl_share.setVisibility(View.VISIBLE);
                // Listeners are set again on every open, replacing those of the previous prompt,
                // so the buttons act on the task named in taskName.
                rl_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rl_share.setVisibility(View.GONE);
                    }
                });
                taskName.setText(shareTaskBean.getPlanName());
                button_1.setText("取消");
                button_2.setText("删除");
                button_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rl_share.setVisibility(View.GONE);
                    }
                });

                button_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The panel stays visible until the delete call succeeds; if the server
                        // reports failure its message is toasted and the panel remains.
                        deleteTask(shareTaskBean);
                    }
                });
            }
        });
    }

    /**
     * Here button_1 deletes at once, and the only way to back out is tapping the panel background;
     * button_2 opens UpdatePlanActivity for this task through forwardRefreshLauncher so its result
     * comes back here.
     */
    private void showMoreDialog(ShareTaskBean shareTaskBean) {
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
                taskName.setText(shareTaskBean.getPlanName());
                button_1.setText("删除");
                button_2.setText("修改");
                button_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteTask(shareTaskBean);
                    }
                });

                button_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras carry the task's id, name, time and status; the panel is
                        // hidden immediately, without waiting for the edit screen to finish.
                        UpdatePlanActivity.start(mContext,
                                forwardRefreshLauncher,
                                shareTaskBean.getTaskId(),
                                shareTaskBean.getPlanName(),
                                shareTaskBean.getPlanTime(),
                                shareTaskBean.getTaskStatus());
                        rl_share.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Offered for tasks not in status "0"; button_2 shares only this one task.
     */
    private void showShareDialog(ShareTaskBean shareTaskBean) {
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
                taskName.setText(shareTaskBean.getPlanName());
                button_1.setText("取消");
                button_2.setText("分享");
                button_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rl_share.setVisibility(View.GONE);
                    }
                });

                button_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTask(shareTaskBean);
                    }
                });
            }
        });

    }

    /**
     * 分享计划
     */
    private void shareTask(ShareTaskBean shareTaskBean) {
        // The request takes a list of ids; here it is a single-element list holding this task's
        // id.
        List<String> taskIdList = new ArrayList<>();
        taskIdList.add(shareTaskBean.getTaskId());
        SharePlanRequest request = new SharePlanRequest(taskIdList);
        // The call runs on a new thread and its result is observed on the main thread, which the
        // callbacks need because they touch views and show toasts.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onSharePlan(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Reactive Streams delivers nothing until demand is signalled; one item is
                        // requested because the call yields a single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Only a successful result shows the toast and hides the panel; otherwise
                        // the panel stays open.
                        if (baseHttpResult.isSuccess()) {
                            ToastHelper.showToast(mContext, "分享成功");
                            rl_share.setVisibility(View.GONE);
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
     * 删除计划
     */
    private void deleteTask(ShareTaskBean shareTaskBean) {
        // The task id is the only argument; threading and demand follow the same pattern as
        // shareTask.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onDeletePlan(shareTaskBean.getTaskId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            ToastHelper.showToast(mContext, "删除成功");
                            rl_share.setVisibility(View.GONE);
                            // A successful delete reloads the whole list and the remaining count
                            // from the server instead of removing the row locally.
                            initData();
                        }else {
                            ToastHelper.showToast(mContext, baseHttpResult.getMessage());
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
     * 显示弹窗
     */
    private void showPopWindow(ShareTaskBean shareTaskBean, View view, List<DropDownBean> dataList) {
        // The popup is anchored to the tapped status view and is modal, so it takes focus and a
        // touch outside it dismisses it.
        ListPopupWindow popupWindow = new ListPopupWindow(mContext);
        popupWindow.setAdapter(new DropDownSelectAdapter(mContext, dataList));
        popupWindow.setAnchorView(view);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes dataList, so tapping the second row (i = 1, "未完成") sends type
                // "2" as the new status.
                updatePlanStatus(shareTaskBean, dataList.get(i).getType());
                popupWindow.dismiss();
            }
        });
        popupWindow.show();
    }

    /**
     * 更改计划状态
     */
    private void updatePlanStatus(ShareTaskBean shareTaskBean, final String taskStatus) {
        // The progress dialog is dismissed on both the success and the failure path.
        DialogMaker.showProgressDialog(mContext, "加载中");
        new CoursePresenter().updatePlanStatus(shareTaskBean.getTaskId(),
                shareTaskBean.getPlanName(),
                shareTaskBean.getPlanTime(),
                taskStatus,
                new DataRequestCallBack<String>() {
                    @Override
                    public void onSuccessful(String s) {
                        DialogMaker.dismissProgressDialog();
                        // On success the row's own bean object is changed in place and the adapter
                        // is told to redraw, with no reload from the server.
                        shareTaskBean.setTaskStatus(taskStatus);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String s) {
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }

    private void initData() {
        // Called from onResume, after a successful delete and from forwardRefreshLauncher, so the
        // list is fetched again each time the screen comes back to the foreground.
        DialogMaker.showProgressDialog(mContext, "加载中");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetIncompletePlan()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetIncompletePlanBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetIncompletePlanBean> baseHttpResult) {
                        // Dismissed before checking success so the dialog also closes on a failed
                        // result; onError dismisses it too.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            // The list and the remaining-count string come from the same data
                            // object; for example unFinishCount "3" yields the text
                            // "除当前任务外，尚余3个任务".
                            beanList = baseHttpResult.getData().getDataList();
                            String unFinishCount = baseHttpResult.getData().getUnFinishCount();
                            task_count.setText("除当前任务外，尚余" + unFinishCount + "个任务");
                            // An empty or null list hides the RecyclerView but does not clear the
                            // adapter, so its previous rows stay in it, hidden.
                            if (beanList != null && beanList.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setData(beanList);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 事件
     */
    private void initClick() {
        // Tapping the remaining-count text opens the full task list.
        task_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllTaskActivity.start(mContext);
            }
        });
        // History and add-task open their screens with plain starts; coming back here refreshes
        // the list through onResume.
        findViewById(R.id.ll_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlanRecordActivity.start(mContext);
            }
        });
        findViewById(R.id.add_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPlanActivity.start(mContext);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here covers the first display and every return from AllTaskActivity,
        // PlanRecordActivity, AddPlanActivity or UpdatePlanActivity.
        initData();
    }


    /**
     * Registered as a field initializer so it exists before the activity is started, which
     * registerForActivityResult requires; it is handed to UpdatePlanActivity.start.
     */
    private ActivityResultLauncher<Intent> forwardRefreshLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Reloads only when the child finished with RESULT_OK and returned a data Intent;
                // any other outcome leaves the list as it is until the next onResume.
                if (result.getResultCode() != RESULT_OK) {
                    return;
                }
                if (result.getData() == null){
                    return;
                }
                initData();
            });

}
