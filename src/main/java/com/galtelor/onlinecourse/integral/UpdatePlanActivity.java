/*
 * Edits one plan task passed in through Intent extras and saves it back to the server. onCreate
 * copies the extras into fields, and initData wraps them in a single PlanTaskBean shown by
 * PlanTaskAdapter. Row taps either clear that bean's time or open a time picker dialog that writes
 * the picked time into it. Saving sends the first list entry through CoursePresenter.changePlan
 * and, on success, finishes with RESULT_OK for the launcher given to start.
 */
package com.galtelor.onlinecourse.integral;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.pickerview.builder.TimePickerBuilder;
import com.galtelor.byrun.pickerview.listener.CustomListener;
import com.galtelor.byrun.pickerview.listener.OnTimeSelectChangeListener;
import com.galtelor.byrun.pickerview.listener.OnTimeSelectListener;
import com.galtelor.byrun.pickerview.view.TimePickerView;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.integral.adapter.PlanTaskAdapter;
import com.galtelor.onlinecourse.integral.bean.PlanTaskBean;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpdatePlanActivity extends BaseActivity {

    private MaxRecyclerView recyclerView;
    private TextView date1, date2;
    private PlanTaskAdapter adapter;
    /**
     * Static, so one field is shared by all instances; each time the picker opens it is replaced
     * with a new picker.
     */
    private static TimePickerView pvCustomLunar;

    private String startDate = "";
    private String endDate = "";

    /**
     * Holds the single task built in initData; a row delete can leave it empty.
     */
    private List<PlanTaskBean> beanList = new ArrayList<>();

    private String taskId = "";
    private String planName = "";
    private String planTime = "";
    private String taskStatus = "";

    /**
     * Launched through the caller's launcher rather than startActivity so the caller receives this
     * screen's result; the extras use the same keys onCreate reads back.
     */
    public static void start(Context context, ActivityResultLauncher<Intent> forwardRefreshLauncher, String taskId, String planName, String planTime, String taskStatus) {
        Intent intent = new Intent(context, UpdatePlanActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("planName", planName);
        intent.putExtra("planTime", planTime);
        intent.putExtra("taskStatus", taskStatus);
        forwardRefreshLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_update_plan);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);

        // getStringExtra returns null for an absent key, so a missing extra replaces the empty
        // default with null.
        taskId = getIntent().getStringExtra("taskId");
        planName = getIntent().getStringExtra("planName");
        planTime = getIntent().getStringExtra("planTime");
        taskStatus = getIntent().getStringExtra("taskStatus");

        // initView must run before initData, because initData hands the list to the adapter that
        // initView creates.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new PlanTaskAdapter(mContext, true);
        adapter.setOnClickListener(new PlanTaskAdapter.OnClickListener() {

            @Override
            public void setClick(View view, PlanTaskBean planTaskBean) {
                // Acts as a toggle: a task that has a time gets it cleared on tap, and only an
                // empty or null time opens the picker.
                if (planTaskBean.getPlanTime() != null && !planTaskBean.getPlanTime().isEmpty()) {
                    planTaskBean.setPlanTime("");
                    adapter.notifyDataSetChanged();
                } else {
                    initCommonPicker(view, planTaskBean);
                }
            }

            @Override
            public void delete(int position) {
                // Removing the only entry leaves beanList empty, after which saving does nothing.
                beanList.remove(position);
                adapter.setData(beanList);
            }
        });
        recyclerView.setAdapter(adapter);

        date1 = findViewById(R.id.date1);
        date2 = findViewById(R.id.date2);
        // Both date labels start with today's date in the format from getTimeyyyyMMddian.
        String format = HelpToolsUtil.getTimeyyyyMMddian(new Date());
        date1.setText(format);
        date2.setText(format);
    }


    /**
     * 选择时间
     */
    private void initCommonPicker(View view, PlanTaskBean planTaskBean) {
        // The dialog is placed at the tapped view's screen position: with LEFT|TOP gravity, lp.x
        // and lp.y are offsets from the top-left, so a view at (120, 640) puts the dialog's corner
        // at (120, 640).
        final Dialog dialog = new Dialog(mContext);
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_picker, null);
        dialog.setContentView(view1);

        LinearLayout llPicker = (LinearLayout) view1.findViewById(R.id.ll_picker);
        Window w = dialog.getWindow();
        // No background dimming and no decor padding, so the picker sits over the list without
        // shading it.
        w.setDimAmount(0f);
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        lp.x = location[0];
        lp.y = location[1];
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        w.setAttributes(lp);
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        PickerTool.onTimePickerListener listener = new PickerTool.onTimePickerListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked time is formatted with getTimeHHmm and stored on the bean shown in
                // the list, which is then redrawn.
                String mmdd = HelpToolsUtil.getTimeHHmm(date);
                planTaskBean.setPlanTime(mmdd);
                adapter.notifyDataSetChanged();
            }
        };

        // The picker is built inside llPicker of the dialog through setDecorView, so both
        // pvCustomLunar.show and dialog.show are needed; only the fourth and fifth of the six type
        // flags are enabled.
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
                    // The same listener also runs on every wheel change, so the bean's time
                    // updates while the user scrolls, not only on confirm.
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
     * Rebuilds the task from the intent fields as a one-element list; the adapter then shows and
     * edits that same bean object.
     */
    private void initData() {
        PlanTaskBean planTaskBean = new PlanTaskBean();
        planTaskBean.setPlanName(planName);
        planTaskBean.setPlanTime(planTime);
        planTaskBean.setTaskId(taskId);
        planTaskBean.setTaskStatus(taskStatus);
        beanList.add(planTaskBean);
        adapter.setData(beanList);
    }

    /**
     * 保存计划
     */
    private void savePlan() {
        // With no task left, saving returns without a request or any feedback.
        if (beanList == null || beanList.isEmpty()) {
            return;
        }

        // Only the first entry is sent, with whatever time the picker or a clear has left on it.
        PlanTaskBean bean = beanList.get(0);
        DialogMaker.showProgressDialog(mContext, "加载中");
        new CoursePresenter().changePlan(bean.getTaskId(),
                bean.getPlanName(),
                bean.getPlanTime(),
                bean.getTaskStatus(),
                new DataRequestCallBack<String>() {
                    @Override
                    public void onSuccessful(String s) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext, "修改成功");
                        // RESULT_OK is set with no data Intent before the screen finishes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(String s) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext, "修改失败");
                    }
                });
    }


    /**
     * 保存点击
     */
    private void initClick() {
        // The save area is the only control wired here; row actions come from the adapter listener
        // set in initView.
        findViewById(R.id.ll_save).setOnClickListener(v -> {
            savePlan();
        });
    }
}
