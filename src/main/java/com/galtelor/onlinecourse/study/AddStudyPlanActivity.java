/*
 * Lets the user pick courses from their own course list and add them to a study plan, or move a
 * course to the recycle bin. Every onResume refetches the list with GET_MY_COURSE and stores it in
 * dataList, which is shared with the add button and the adapter. Tapping a row toggles its checked
 * state only for courses whose isAdd is "0", and a long press opens a confirmation dialog that
 * sends the course to the bin. The add button joins the checked courses into one string and posts
 * it with planId. The screen then closes on success, or reloads the list on failure.
 */
package com.galtelor.onlinecourse.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddStudyPlanActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private PlanCourseAdapter courseAdapter;
    /**
     * Filled from intent extras in onCreate. Each is null when the launching start overload did
     * not put that extra.
     */
    private String beginTime, endTime, planStudyLength, dateStrs;
    /**
     * Sent as "planId" with PLAN_ADD_COURSE. Only the two-argument start overload supplies it, so
     * it is null when the screen is opened through the other two.
     */
    private String planId;
    private TextView buttonAdd;
    /**
     * Holds the last list parsed from GET_MY_COURSE. It stays null until a load succeeds, and the
     * add button reads it to find checked courses.
     */
    private List<AddPlanList> dataList;
    private LinearLayout deleteLL;

    public static void start(Context context, String planId) {
        Intent intent = new Intent(context, AddStudyPlanActivity.class);
        intent.putExtra("planId", planId);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddStudyPlanActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String beginTime, String endTime, String planStudyLength, String dateStrs) {
        Intent intent = new Intent(context, AddStudyPlanActivity.class);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("planStudyLength", planStudyLength);
        intent.putExtra("dateStrs", dateStrs);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window calls come before super.onCreate and setContentView, because a window
        // feature such as FEATURE_NO_TITLE must be requested before content is added.
        HelpToolsUtil.showFullScreen(this);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices get no dark
        // status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plan);
        HelpToolsUtil.showFullScreenTitleBar2(this);
        // Keeps the display from sleeping while this activity's window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        planStudyLength = getIntent().getStringExtra("planStudyLength");
        dateStrs = getIntent().getStringExtra("dateStrs");
        planId = getIntent().getStringExtra("planId");
        initView();
    }

    /**
     * Builds and shows the delete confirmation on the UI thread. Confirming sends the course to
     * ADD_IN_BIN, and both success and failure reload the list and close the dialog.
     */
    private void showClearDialog(AddPlanList bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog clearDialog = new Dialog(mContext);
                View messageDialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_recycle_bin, null);
                TextView title = (TextView) messageDialogLayout.findViewById(R.id.tv_title);
                TextView content = (TextView) messageDialogLayout.findViewById(R.id.tv_content);
                TextView cancel = (TextView) messageDialogLayout.findViewById(R.id.button_no);
                TextView sure = (TextView) messageDialogLayout.findViewById(R.id.button_yes);
                content.setText("可在回收站找回");
                // Courses with isAdd "1" get a warning that they are already in the study tasks.
                // Any other value, including null, gets the plain question.
                if (bean.getIsAdd() != null && "1".equals(bean.getIsAdd())) {
                    title.setText("此课程已在您的学习任务中，是否删除此课程？");
                } else {
                    title.setText("是否删除此课程?");
                }
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearDialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> paramsMap = new LinkedHashMap<>();
                        // The LinkedHashMap keeps courseId before productType in the JSON. For
                        // example, courseId 12 and productType 1 give
                        // {"courseId":12,"productType":1} when those are numbers, and idList
                        // becomes that object wrapped as a one-element array string.
                        LinkedHashMap<String, Object> idMap = new LinkedHashMap<>(2);
                        idMap.put("courseId", bean.getCourseId());
                        idMap.put("productType", bean.getProductType());
                        String str = new Gson().toJson(idMap);
                        paramsMap.put("idList", "[" + str + "]");
                        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.ADD_IN_BIN, new IRequestListener() {
                            @Override
                            public void onSuccess(final Object response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastHelper.showToast(mContext, "删除成功");
                                        // Reloading after the request refreshes rows so the binned
                                        // course no longer appears if the server removed it.
                                        initData();
                                        clearDialog.dismiss();
                                    }
                                });

                                // This log runs on the callback's own thread, independent of when
                                // the posted runnable executes.
                                Log.i("NETREQUEST", "success");
                            }

                            @Override
                            public void onFailed(Object response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastHelper.showToast(mContext, "删除失败");
                                        initData();
                                        clearDialog.dismiss();

                                    }
                                });

                                Log.i("NETREQUEST", "failed");
                            }
                        });

                    }
                });

                clearDialog.setContentView(messageDialogLayout);
                Window dialogWindow = clearDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);

                View d = clearDialog.getWindow().getDecorView();
                d.setPadding(0, 0, 0, 0);
                clearDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                clearDialog.show();
            }
        });

    }

    /**
     * Converts dp to pixels, rounding to nearest. For example, 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.0, which becomes 28. If reading the display metrics throws, the dp value is
     * returned truncated and unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }


    private void initView() {
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        courseAdapter = new PlanCourseAdapter(mContext);
        recyclerView.setAdapter(courseAdapter);

        courseAdapter.setPlanItemClick(new PlanCourseAdapter.PlanItemClickListener() {
            @Override
            public void click(AddPlanList bean, List<AddPlanList> dataList) {
                Log.i("TESTCLICK", bean.getCourseName() + "CLick");
                // Rows whose isAdd is not exactly "0", including null, ignore taps and cannot be
                // selected.
                if (!"0".equals(bean.getIsAdd())) {
                    return;
                }
                if (bean.isChecked()) {
                    bean.setChecked(false);
                } else {
                    bean.setChecked(true);
                }
                // Redraws every row, since the checked flag lives on the bean rather than in the
                // view.
                courseAdapter.notifyDataSetChanged();
            }
        });


        courseAdapter.setLongItemClick(new PlanCourseAdapter.PlanLongClickListener() {
            @Override
            public void click(AddPlanList bean) {

                showClearDialog(bean);

                Log.i("TESTCLICK", bean.getCourseName() + "LongClick");
            }
        });

        buttonAdd = (TextView) findViewById(R.id.button_add);
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String check = "";
                // With no list loaded, or an empty one, nothing is sent.
                if (dataList == null || dataList.size() == 0) {

                } else {
                    // Each checked course adds "courseId-productType,". Two checked courses, 12/1
                    // and 30/2, give "12-1,30-2," with the trailing comma kept. A checked parent
                    // is sent alone and its sub-courses are not scanned. For an unchecked parent,
                    // only its checked sub-courses are appended.
                    for (AddPlanList bean : dataList) {
                        if (bean.isChecked()) {
                            check = check + bean.getCourseId() + "-" + bean.getProductType() + ",";
                        } else {
                            if (bean.getSubCourseInfo() != null && bean.getSubCourseInfo().size() > 0) {
                                for (AddPlanList item : bean.getSubCourseInfo()) {
                                    if (item.isChecked()) {
                                        check = check + item.getCourseId() + "-" + item.getProductType() + ",";
                                    }
                                }
                            }
                        }
                    }
                    Log.i("TestClick","check+++"+check);
                    // This also runs when nothing is checked, sending an empty courseInfo string.
                    PlanAddCourse(check);
                }


            }
        });

        deleteLL = (LinearLayout) findViewById(R.id.clear_ll);
        deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from the bin triggers onResume, which reloads the list.
                RecycleBinActivity.start(mContext);
            }
        });
    }

    /**
     * Posts planId and the joined course string. Results are handled on the UI thread because the
     * listener may be called from another thread.
     */
    private void PlanAddCourse(String check) {
        Map<String, Object> params = new HashMap<String, Object>(2);
        params.put("planId", planId);
        params.put("courseInfo", check);
        NetRequestHelper.request(params, NetFunctionIdUtil.PLAN_ADD_COURSE, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("添加课程成功");
                        initData();
                        // initData is started before finish, so its response may arrive after the
                        // activity has closed.
                        finish();
                    }
                });
            }

            @Override
            public void onFailed(Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("添加课程失败," + result.toString());
                        // On failure the screen stays open and the list is refetched so checked
                        // states match the server data.
                        initData();
                    }
                });
            }
        });
    }

    /**
     * Parses the response text as a JSON object and reads its "dataList" field as a list of
     * AddPlanList, replacing both the field and the adapter data. If the field is absent, Gson
     * returns null and dataList becomes null.
     */
    private void initData() {
        NetRequestHelper.request(new HashMap<>(), NetFunctionIdUtil.GET_MY_COURSE, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                        dataList = gson.fromJson(jsonObject.get("dataList"), new TypeToken<List<AddPlanList>>() {
                        }.getType());
                        courseAdapter.setData(dataList);
                    }
                });
            }

            @Override
            public void onFailed(Object response) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is where the first load happens. Every
        // reload replaces the beans and clears earlier check marks.
        initData();
    }
}
