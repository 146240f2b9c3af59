/*
 * Lets the user build a plan: pick a start and an end date, edit a list of task rows, each with a
 * name and an optional hour-minute time, then send it all to the server. beanList holds the rows
 * and the adapter displays it. The row callbacks, the add button, the checkbox reset and the
 * history fetch each change or replace beanList and then pass it back to the adapter. Each date is
 * kept twice: as a string from HelpToolsUtil for the request, and as a Date for ordering and the
 * day count. onCreate must run initView before initData and initClick, because both use the
 * adapter and views that initView finds.
 */
package com.galtelor.onlinecourse.integral;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.pickerview.builder.TimePickerBuilder;
import com.galtelor.byrun.pickerview.listener.CustomListener;
import com.galtelor.byrun.pickerview.listener.OnTimeSelectChangeListener;
import com.galtelor.byrun.pickerview.listener.OnTimeSelectListener;
import com.galtelor.byrun.pickerview.view.TimePickerView;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.integral.adapter.PlanTaskAdapter;
import com.galtelor.onlinecourse.integral.bean.PlanTaskBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.request_bean.AddPlanReq;
import com.galtelor.onlinecourse.result.GetHistoryPlanBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AddPlanActivity extends BaseActivity {

    /**
     * date1 and date2 show the chosen start and end dates; day2 shows the inclusive number of days
     * between them.
     */
    private TextView date1, date2, day2;
    private CheckBox checkBox;
    private MaxRecyclerView recyclerView;
    private PlanTaskAdapter adapter;
    /**
     * Static, so every instance of this activity shares it; it holds the most recently built
     * hour-minute picker until the next row tap replaces it.
     */
    private static TimePickerView pvCustomLunar;
    /**
     * An empty string means the date has not been picked yet, which savePlan tests with isEmpty.
     * The Date twins stay null until picked, and calculateDate waits for both.
     */
    private String startDate = "", endDate = "";
    private Date startDate1, endDate1;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddPlanActivity.class);
        context.startActivity(intent);
    }

    /**
     * initData replaces this starting list with a fresh one holding a single empty row.
     */
    private List<PlanTaskBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window pans to keep the focused field visible when the keyboard
        // opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_create_plan);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        day2 = (TextView) findViewById(R.id.day2);
        checkBox = (CheckBox) findViewById(R.id.check_box);
        recyclerView = (MaxRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new PlanTaskAdapter(mContext);
        adapter.setOnClickListener(new PlanTaskAdapter.OnClickListener() {
            @Override
            public void setClick(View view, PlanTaskBean bean) {
                // A tap on a row's time works as a toggle: if a time is set, it is cleared; if
                // not, the picker opens. A second tap therefore removes the time rather than
                // editing it.
                if (bean.getPlanTime() != null && bean.getPlanTime().length() > 0) {
                    bean.setPlanTime("");
                    adapter.notifyDataSetChanged();
                } else {
                    initCommonPicker(view, bean);
                }
            }

            @Override
            public void delete(int position) {
                // Removes the row at the given position from beanList and hands the list back. The
                // position must be inside the list, or remove throws IndexOutOfBoundsException.
                beanList.remove(position);
                adapter.setData(beanList);
            }
        });
        recyclerView.setAdapter(adapter);
        date1 = (TextView) findViewById(R.id.date1);
        date2 = (TextView) findViewById(R.id.date2);
    }


    /**
     * Opens a borderless, undimmed dialog at the tapped view's screen position, with an
     * hour-minute picker inside it that writes the chosen time straight into the given row.
     */
    private void initCommonPicker(View view, PlanTaskBean bean) {
        //***** 设置时分显示 *****//
        Dialog dialog = new Dialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_picker, null);
        dialog.setContentView(dialogView);
        final LinearLayout llPicker = (LinearLayout) dialogView.findViewById(R.id.ll_picker);
        Window window = dialog.getWindow();
        window.setDimAmount(0);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        int[] position = new int[2];
        // getLocationOnScreen fills x and y with the view's top-left corner. With TOP|LEFT gravity
        // these become offsets from the screen's top-left, so for a view at (40, 600) the dialog
        // opens with its corner at (40, 600).
        view.getLocationOnScreen(position);
        wl.x = position[0];
        wl.y = position[1];
        wl.gravity = Gravity.TOP | Gravity.LEFT;
        window.setAttributes(wl);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        // Formats the Date with getTimeHHmm, stores it on the row, and redraws every row so the
        // new time shows.
        PickerTool.onTimePickerListener listener = new PickerTool.onTimePickerListener() {
            @Override
            public void onTimeSelect(Date date) {
                String time = HelpToolsUtil.getTimeHHmm(date);
                bean.setPlanTime(time);
                adapter.notifyDataSetChanged();
            }
        };
        // Both the final select and every wheel change go to the same listener. The row's time
        // therefore updates live while the wheels scroll, not only when the user confirms.
        pvCustomLunar = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    listener.onTimeSelect(date);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_for_hourandmin, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setDividerType(WheelView.DividerType.FULL)
                .setDividerColor(Color.parseColor("#FFF6F6F6"))
                .setType(new boolean[]{false, false, false, true, true, false})
                .isCenterLabel(false)
                .setDecorView(llPicker)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (listener != null) {
                            listener.onTimeSelect(date);
                        }
                    }
                })
                .build();

        if (pvCustomLunar != null) {
            pvCustomLunar.show();
        }

        dialog.show();

    }

    /**
     * Resets the rows to one empty task. It is called from onCreate and when the checkbox is
     * unchecked, and in both cases it discards whatever rows were shown.
     */
    private void initData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlanTaskBean bean1 = new PlanTaskBean();
                // A new list is built rather than clearing the old one, so a list taken from a
                // history result is not mutated.
                beanList = new ArrayList<PlanTaskBean>();
                beanList.add(bean1);
                adapter.setData(beanList);
            }
        });
    }

    /**
     * Checks the inputs in order (start date, end date, date order, at least one row) and shows a
     * toast and stops at the first one that fails. Otherwise it builds the request and posts it.
     */
    private void savePlan() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (startDate.isEmpty()) {
                    ToastHelper.showToast(mContext, "请选择开始日期");
                } else if (endDate.isEmpty()) {
                    ToastHelper.showToast(mContext, "请选择结束日期");
                } else if (endDate1.before(startDate1)) {
                    ToastHelper.showToast(mContext, "请选择正确日期");
                } else if (beanList == null || beanList.size() <= 0) {
                    ToastHelper.showToast(mContext, "请创建至少一个任务");
                } else {
                    List<taskDetailBean> dataList = new ArrayList<>();
                    // Every row needs a name. The first nameless row shows a toast and returns, so
                    // nothing is sent. A missing time is sent as an empty string.
                    for (PlanTaskBean bean : beanList) {
                        if (bean.getPlanName() != null && bean.getPlanName().length() > 0) {
                            AddPlanActivity.taskDetailBean bean1 = new taskDetailBean();
                            bean1.setPlanName(bean.getPlanName());
                            if (bean.getPlanTime() != null && bean.getPlanTime().length() > 0) {
                                bean1.setPlanTime(bean.getPlanTime());
                            } else {
                                bean1.setPlanTime("");
                            }
                            dataList.add(bean1);
                        } else {
                            ToastHelper.showToast(mContext, "请填写任务名称");
                            return;
                        }
                    }
                    AddPlanReq req = new AddPlanReq();
                    req.setBeginDate(startDate);
                    req.setEndDate(endDate);
                    req.setTaskDetail(dataList);
                    // The call runs on a new thread and its result is handled on the main thread.
                    // request(1) asks for the single response. Only a success result shows the
                    // toast and closes the screen; a failed result or an error leaves the user on
                    // it.
                    APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddPlan(req)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseHttpResult>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    s.request(1);
                                }

                                @Override
                                public void onNext(BaseHttpResult result) {
                                    if (result.isSuccess()) {
                                        ToastHelper.showToast(mContext, "创建成功");
                                        finish();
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
        });
    }

    /**
     * One entry of the request's task list, built in savePlan only from rows that have a name.
     */
    public class taskDetailBean {

        private String planName;
        private String planTime;

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanTime() {
            return planTime;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }
    }

    private void initClick() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box replaces the rows with the last plan's tasks from the server.
                // Unchecking it goes back to a single empty row, dropping any edits.
                if (isChecked) {
                    getLastPlan();
                } else {
                    initData();
                }
            }
        });
        findViewById(R.id.ll_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePlan();
            }
        });
        findViewById(R.id.add_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit of 10 rows is checked only here; a list loaded from history is taken
                // as it is.
                if (beanList.size() >= 10) {
                    ToastHelper.showToast(mContext, "当日任务已达到最大");
                } else {
                    PlanTaskBean bean1 = new PlanTaskBean();
                    beanList.add(bean1);
                    adapter.setData(beanList);
                }
            }
        });
        findViewById(R.id.date1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerTool.onTimePickerListener listener = new PickerTool.onTimePickerListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The display text and the request string come from two different
                        // HelpToolsUtil formats of the same Date. The Date itself is kept for the
                        // order check and the day count.
                        String time = HelpToolsUtil.getTimeyyyyMMddian(date);
                        date1.setText(time);
                        startDate = HelpToolsUtil.getTimeyyyyMMdd(date);
                        startDate1 = date;
                        calculateDate();
                    }
                };
                PickerTool.initLunarYMDPicker(mContext, listener);
            }
        });
        findViewById(R.id.date2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerTool.onTimePickerListener listener = new PickerTool.onTimePickerListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String time = HelpToolsUtil.getTimeyyyyMMddian(date);
                        date2.setText(time);
                        endDate = HelpToolsUtil.getTimeyyyyMMdd(date);
                        endDate1 = date;
                        calculateDate();
                    }
                };
                PickerTool.initLunarYMDPicker(mContext, listener);
            }
        });
    }

    /**
     * Computes an inclusive day count from the millisecond difference. Example: start 1 Mar 00:00
     * and end 3 Mar 00:00 gives 172800000 / 86400000 = 2, plus 1, shown as "day3". If the end is
     * one day before the start, -1 + 1 gives "day0".
     */
    private void calculateDate() {
        if (startDate1 != null && endDate1 != null) {
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                long day = 0;
                Long time1 = startDate1.getTime();
                Long time2 = endDate1.getTime();
                Long diff = time2 - time1;
                // Integer division truncates toward zero, so any leftover part of a day is
                // dropped.
                day = diff / 24 / 60 / 60 / 1000 + 1;
                day2.setText("day" + day);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a progress dialog, fetches the last plan's tasks, and, if the list is not empty, makes
     * that list the rows shown.
     */
    private void getLastPlan() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // It is reached from the checkbox listener on the main thread, so runOnUiThread
                // runs this at once.
                DialogMaker.showProgressDialog(mContext, "获取中");
            }
        });

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetHistoryPlan()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetHistoryPlanBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetHistoryPlanBean> result) {
                        // The progress dialog is closed both here and in onError, which covers the
                        // two paths that can end the request.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            List<PlanTaskBean> dataList = new ArrayList<PlanTaskBean>();
                            // The new list from the line above is replaced at once, so dataList
                            // can become null here. On an empty or null result the adapter keeps
                            // showing the rows it had, and beanList still points at them.
                            dataList = result.getData().getDataList();
                            if (dataList == null || dataList.size() <= 0) {
                                ToastHelper.showToastCenterLong(mContext, "暂无重复任务");
                            } else {
                                // beanList is now the server's list, so later add and delete calls
                                // change that list directly.
                                beanList = dataList;
                                adapter.setData(beanList);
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
}
