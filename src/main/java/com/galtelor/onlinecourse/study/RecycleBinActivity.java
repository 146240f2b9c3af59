/*
 * Shows the user's recycle bin of courses fetched from the server and lets them restore one
 * course, permanently delete one course, or clear the whole bin. onCreate sets window flags, then
 * initView wires the list and adapter callbacks, initData loads the list through the
 * GET_BIN_COURSE request, and initClick binds the back and clear buttons. Delete and restore both
 * post the item's courseId and productType, and both their success and failure callbacks call
 * initData again on the UI thread. The dataList field holds the last parsed list and decides
 * whether clear-all does anything.
 */
package com.galtelor.onlinecourse.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.study.adapter.PlanCourseAdapter;
import com.galtelor.onlinecourse.study.model.AddPlanList;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.view.SlideRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程数据回收站
 */
public class RecycleBinActivity extends BaseActivity {

    private SlideRecyclerView recyclerView;
    private RelativeLayout rlNoData;

    private PlanCourseAdapter courseAdapter;

    /**
     * Holds the list parsed by the latest successful initData; it is null before the first load or
     * when the response has no "dataList" entry.
     */
    private List<AddPlanList> dataList;

    /**
     * Opens the screen without extras, because the list is fetched from the server in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecycleBinActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        HelpToolsUtil.showFullScreen(this);    //设置全屏，隐藏标题栏和信息状态栏
        // The light status bar flag exists only from API 23 (M), hence the guard;
        // layout-fullscreen lets content draw under the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Window features must be requested before any content view is set, so this stays ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(mSavedInstanceState);
        setContentView(R. layout.activity_recycle_bin);
        HelpToolsUtil.showFullScreenTitleBar2(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // initView must run before initData, because initData's callback uses courseAdapter,
        // rlNoData and recyclerView.
        initView();
        initData();

        initClick();
    }

    private void initClick() {
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        findViewById(R.id.clear_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear-all is offered only for a non-empty list; it reuses the single-course
                // delete path with a bean whose courseId and productType are empty strings instead
                // of a selected course's values.
                if (dataList != null && dataList.size() > 0) {
                    AddPlanList bean = new AddPlanList();
                    bean.setProductType("");
                    bean.setCourseId("");
                    showDeleteDialog(true, bean);
                }
            }
        });
    }

    /**
     * isClear only changes the title text; confirming dismisses the dialog and then calls
     * deleteCourse with the given bean, while cancelling only dismisses.
     */
    private void showDeleteDialog(boolean isClear, AddPlanList bean) {
        final Dialog dialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recycle_bin, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView button_no = (TextView) view.findViewById(R.id.button_no);
        TextView button_yes = (TextView) view.findViewById(R.id.button_yes);
        if (isClear) {
            tv_title.setText("确认将所有课程永久删除？");
        } else {
            tv_title.setText("确认将此课程永久删除？");
        }
        tv_content.setText("重新购买才可再次学习");
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteCourse(bean);
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        // Window tweaks follow setContentView; zero decor padding plus a transparent background
        // let the inflated layout show without the default dialog frame and margins.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);  //消除边距
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    private void initView() {


        rlNoData = findViewById(R.id.RL_NoData);

        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setDeleteAbleListener(new SlideRecyclerView.onDeleteAbleListener() {
            @Override
            public boolean onDeleteAble() {
                return false;
            }
        });
        courseAdapter = new PlanCourseAdapter(mContext, "1");

        courseAdapter.setPlanItemClick(new PlanCourseAdapter.PlanItemClickListener() {
            @Override
            public void click(AddPlanList item, List<AddPlanList> list) {

                // The checked flag lives on the item object, so the toggle is lost when initData
                // parses a fresh list; notifyDataSetChanged redraws every row, not just this one.
                item.setChecked(!item.isChecked());
                courseAdapter.notifyDataSetChanged();
            }
        });

        courseAdapter.setLongItemClick(new PlanCourseAdapter.PlanLongClickListener() {
            @Override
            public void click(AddPlanList item) {

            }
        });

        // A row delete goes through the confirmation dialog, while a row restore below sends its
        // request at once.
        courseAdapter.setItemDeleteListener(new PlanCourseAdapter.ItemDeleteListener() {
            @Override
            public void onClick(AddPlanList bean) {
                showDeleteDialog(false, bean);
            }
        });

        courseAdapter.setItemRestoreListener(new PlanCourseAdapter.ItemRestoreListener() {
            @Override
            public void onClick(AddPlanList bean) {
                restoreCourse(bean);
            }
        });

        recyclerView.setAdapter(courseAdapter);
    }

    /**
     * 删除课程数据
     */
    private void deleteCourse(AddPlanList bean) {
        // Capacity 2 matches the two keys; restoreCourse sends the same keys and differs only in
        // the function id.
        final Map<String, Object> params = new HashMap<>(2);

        params.put("courseId", bean.getCourseId());
        params.put("productType", bean.getProductType());

        NetRequestHelper.request(params, NetFunctionIdUtil.DELETE_CLEAR_BIN, new IRequestListener() {
            @Override
            public void onSuccess(@NonNull Object response) {
                // The request callbacks are not assumed to arrive on the main thread, so toasts
                // and view updates are posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("删除成功");
                        initData();
                    }
                });

            }

            @Override
            public void onFailed(@NonNull Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("删除失败，请稍后再试");
                        // Reloading on failure too makes the list match whatever the server now
                        // holds.
                        initData();
                    }
                });
            }
        });

    }


    /**
     * 还原课程数据
     */
    private void restoreCourse(AddPlanList bean) {
        final Map<String, Object> params = new HashMap<>(2);

        params.put("courseId", bean.getCourseId());
        params.put("productType", bean.getProductType());

        NetRequestHelper.request(params, NetFunctionIdUtil.RESTORE_COURSE_BIN, new IRequestListener() {
            @Override
            public void onSuccess(@NonNull Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("还原成功");

                        // Collapses any slid-open row menu before the list is reloaded, on success
                        // and on failure alike.
                        recyclerView.closeMenu();
                        initData();
                    }
                });

            }

            @Override
            public void onFailed(@NonNull Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("还原失败，请稍后再试");
                        recyclerView.closeMenu();
                        initData();
                    }
                });
            }
        });
    }

    private void initData() {
        // GET_BIN_COURSE takes no parameters, so an empty map with capacity 0 is sent.
        Map<String, Object> params = new HashMap<>(0);

        NetRequestHelper.request(params, NetFunctionIdUtil.GET_BIN_COURSE, new IRequestListener() {
            @Override
            public void onSuccess(@NonNull Object response) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // The response is re-parsed from its string form; the TypeToken carries
                        // the generic List type Gson needs. If "dataList" is absent, json.get
                        // returns null, Gson yields null, and the empty state is shown.
                        JsonObject json = gson.fromJson(response.toString(), JsonObject.class);
                        dataList = gson.fromJson(json.get("dataList"), new TypeToken<List<AddPlanList>>() {
                        }.getType());
                        // For example {"dataList":[]} gives size 0, so the no-data panel is shown
                        // and the list hidden; the adapter is not given the empty list and keeps
                        // its previous rows behind the hidden view.
                        if (dataList != null && dataList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            courseAdapter.setData(dataList);
                        } else {
                            rlNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });

            }

            // A failed load leaves dataList, the adapter and both views' visibility as they were.
            @Override
            public void onFailed(@NonNull Object response) {

            }
        });

    }

}
