/*
 * Lets the user create or adjust a study plan, which holds exam subjects, exam date, exam province
 * and a daily reminder time, and then posts it to the server. The start overloads choose the mode:
 * passing a DailyPlanBean switches the screen to edit mode and prefills it through initData, while
 * the reset flag only changes which endpoint a new plan is posted to. Subjects that can still be
 * picked come from the application's main child category list. lastChildList holds their names and
 * showChildMap maps each name to its id, and a name moves between that list and the adapter as
 * subjects are added or deleted. The pickers write into text views, and createPlan and
 * exchangePlan read the values back through the view getters to build the request. onCreate must
 * run initRecView and initView before initShowChildList and initData, because initData adds to the
 * adapter, edits lastChildList and toggles subject_picker_tv.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.IDailyPlanSettingView;
import com.galtelor.onlinecourse.question.activity.adapter.DailyPlanSetAdapter;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanBean;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanSelectBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习设置
 */
public class DailyPlanSettingActivity extends BaseActivity implements IDailyPlanSettingView, View.OnClickListener {
    private TextView timeTv;
    private LinearLayout submit_button;

    private TextView timePickerTv, placePickerTv, checktimePickerTv;
    private TextView placeTv;
    private TextView checktimeTv;
    /**
     * Non-null only when started with the DailyPlanBean overload; it decides whether initData
     * prefills the screen and whether submit updates or creates.
     */
    private DailyPlanBean personBean;

    private DailyPlanSetAdapter dailyPlanSetAdapter;
    private MaxRecyclerView planSettingRecview;
    private List<String> provinceData;


    /**
     * Read from the intent with a default of false; it only affects the endpoint createPlan posts
     * to.
     */
    private boolean reset;

    /**
     * Create mode with no existing plan and reset left false.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DailyPlanSettingActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, boolean reset) {
        Intent intent = new Intent(context, DailyPlanSettingActivity.class);
        intent.putExtra("reset", reset);
        context.startActivity(intent);
    }

    public static void start(Context context, DailyPlanBean personBean) {
        Intent intent = new Intent(context, DailyPlanSettingActivity.class);
        intent.putExtra("dailyPlanBean", personBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Returns null when the extra is absent, which leaves the screen in create mode.
        personBean = (DailyPlanBean) getIntent().getSerializableExtra("dailyPlanBean");
        reset = getIntent().getBooleanExtra("reset", false);
        initRecView();
        initView();
        initShowChildList();
        initData();
    }


    private void initRecView() {
        planSettingRecview = $(R.id.plan_setting_recview);
        planSettingRecview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        dailyPlanSetAdapter = new DailyPlanSetAdapter(mContext);
        // setState switches the picker label between adding and setting subjects, and delete hands
        // a removed subject back so its name becomes pickable again.
        dailyPlanSetAdapter.setShowListener(new DailyPlanSetAdapter.showListener() {
            @Override
            public void setState(boolean state) {
                subject_picker_tv.setText(state ? "添加考试科目" : "设置考试科目");
            }

            @Override
            public void delete(DailyPlanSelectBean bean) {
                reAddBeanToShowList(bean);
            }
        });
        planSettingRecview.setAdapter(dailyPlanSetAdapter);
        selectedCartBeanList.clear();
    }

    private TextView title_tv;
    private TextView submit_textview;
    private TextView subject_picker_tv;

    private void initView() {
        title_tv = $(R.id.title_tv);
        submit_textview = $(R.id.submit_textview);
        timePickerTv = $(R.id.time_pick_tv);
        placePickerTv = $(R.id.place_picker_tv);
        placeTv = $(R.id.picker_place_tv);
        timeTv = $(R.id.picker_time_tv);
        checktimePickerTv = $(R.id.checktime_picker_tv);
        checktimeTv = $(R.id.picker_checktime_tv);
        submit_button = $(R.id.submit_button);
        subject_picker_tv = $(R.id.subject_picker_tv);
        timePickerTv.setOnClickListener(this);
        placePickerTv.setOnClickListener(this);
        checktimePickerTv.setOnClickListener(this);
        checktimeTv.setOnClickListener(this);
        timeTv.setOnClickListener(this);
        placeTv.setOnClickListener(this);
        subject_picker_tv.setOnClickListener(this);
        submit_button.setOnClickListener(this);
    }

    //下级科目
    HashMap<String, String> showChildMap = new HashMap();

    /**
     * Rebuilds the pickable names from the application list. If two categories share a name, both
     * entries appear in the list but showChildMap keeps only the last id for that name.
     */
    private void initShowChildList() {
        List<CategoryBean> categoryBeanList = OnlineCourseApplication.getInstance().getMainViewChildList();
        lastChildList = new ArrayList<>();
        for (CategoryBean categoryBean : categoryBeanList) {
            lastChildList.add(categoryBean.getCatelogName());
            showChildMap.put(categoryBean.getCatelogName(), categoryBean.getCatelogId());
        }
    }

    List<String> lastChildList = new ArrayList<>();

    private List<String> getShowChildList() {
        return lastChildList;
    }

    /**
     * List.remove(Object) drops only the first matching name, and it leaves the list unchanged if
     * the name is absent, for example a prefilled subject that is not in the category list.
     */
    private void removeBeanFromShowList(String removeName) {
        lastChildList.remove(removeName);
        checkSelectAbleList();
    }

    /**
     * The name is appended at the end, so a deleted subject comes back at the bottom of the
     * picker, not at its earlier position.
     */
    private void reAddBeanToShowList(DailyPlanSelectBean planSelectBean) {
        lastChildList.add(planSelectBean.getCatelogName());
        checkSelectAbleList();
    }

    /**
     * The subject picker entry is hidden once no names remain to pick, and shown again when a
     * deletion adds one back.
     */
    private void checkSelectAbleList() {
        if (lastChildList.size() > 0) {
            subject_picker_tv.setVisibility(View.VISIBLE);
        } else {
            subject_picker_tv.setVisibility(View.GONE);
        }
    }

    private List<DailyPlanSelectBean> selectedCartBeanList = new ArrayList<>();

    /**
     * 展示数据
     */
    private void initData() {
        // In create mode the default title, button text and empty fields are kept.
        if (personBean == null) {
            return;
        }
        title_tv.setText("调整计划");
        submit_textview.setText("保存设置");
        // Each saved sub-plan becomes a select bean carrying its name, catelogLast and subject
        // count. addPlanExamSubject also removes that name from the pickable list.
        for (DailyPlanBean.MyPlanInfoBean.SubPlanBean subPlanBean : personBean.getMyPlanInfo().getSubPlan()) {
            DailyPlanSelectBean selectBean = new DailyPlanSelectBean(subPlanBean.getCatelogName(), subPlanBean.getCatelogLast(), subPlanBean.getSubjectCount());
            addPlanExamSubject(selectBean);
        }
        setPlanExamTime(personBean.getMyPlanInfo().getExamTime());
        // In edit mode ExamTime takes the server's string unchanged, while a picked date is stored
        // through getTimeyyyyMMddHHmmss.
        ExamTime = personBean.getMyPlanInfo().getExamTime();
        setPlanExamPlace(personBean.getMyPlanInfo().getProvince());
        setNoticeTime(personBean.getMyPlanInfo().getRemindTime());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_pick_tv:
            case R.id.picker_time_tv:
                PickerTool.initLunarPicker2(this, new PickerTool.onTimePickerListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The displayed text and the stored ExamTime use two different
                        // HelpToolsUtil formats: one for the label and one with a time of day for
                        // the request.
                        String s = HelpToolsUtil.getTimeyyyyMMdd2(date);
                        setPlanExamTime(s);
                        // Date.getYear is years since 1900 and getMonth is zero-based. Here the
                        // chosen day is rebuilt at midnight before the formatted string goes into
                        // ExamTime, keeping the same year, month and day.
                        Date time = new Date(date.getYear(), date.getMonth(), date.getDate(), 0, 0, 0);
                        ExamTime = HelpToolsUtil.getTimeyyyyMMddHHmmss(time);
                    }
                });
                break;
            case R.id.checktime_picker_tv:
            case R.id.picker_checktime_tv:
                PickerTool.initTimePicker2(this, false, new PickerTool.onTimePickerListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // setNoticeTime prefixes this string with "每天", and getNoticeTime strips
                        // that prefix again before submitting.
                        String s = HelpToolsUtil.getTimeHHmm(date);
                        setNoticeTime(s);
                    }
                });
                break;
            case R.id.place_picker_tv:
            case R.id.picker_place_tv:
                PickerTool.showProvincePickerView(this, new PickerTool.onPlaceSelectListener() {
                    @Override
                    public void onProvinceSelect(String province) {
                        setPlanExamPlace(province);
                    }
                });
                break;
            case R.id.subject_picker_tv:
                // Nothing left to choose means no picker is opened.
                if (getShowChildList() == null || getShowChildList().size() == 0) {
                    return;
                }
                PickerTool.initSinglePicker(this, getShowChildList(), new PickerTool.onSelectListener() {
                    @Override
                    public void onSelect(String msg) {
                        // The id is looked up by the chosen display name, and the bean is built
                        // with the two-argument constructor, so no subject count is set here.
                        String categoryChilId = showChildMap.get(msg);
                        DailyPlanSelectBean bean = new DailyPlanSelectBean(msg, categoryChilId);
                        addPlanExamSubject(bean);
                    }
                });
                // initSinglePicker only configures the picker; this call displays it, so the order
                // matters.
                PickerTool.showCustomSinglePicker();
                break;
            case R.id.submit_button:
                // An existing plan is updated by its planId, and otherwise a new plan is created.
                if (personBean == null) {
                    createPlan();
                } else {
                    exchangePlan(personBean.getMyPlanInfo().getPlanId());
                }
                break;
        }
    }

    /**
     * Stays null until a date is picked or initData copies the saved one, so submitting earlier
     * sends no picked date.
     */
    private String ExamTime;


    @Override
    public String getPlanExamTime() {
        return ExamTime;
    }

    @Override
    public void setPlanExamTime(final String timeData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.time_pick_arrow).setVisibility(View.VISIBLE);
                timeTv.setText(timeData);
                timeTv.setVisibility(View.VISIBLE);
                timePickerTv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public String getPlanExamPlace() {
        // Read straight from the label, so before a province is chosen it returns whatever text
        // the layout gives that view.
        return placeTv.getText().toString();
    }

    @Override
    public void setPlanExamPlace(final String place) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.place_pick_arrow).setVisibility(View.VISIBLE);
                placeTv.setText(place);
                placeTv.setVisibility(View.VISIBLE);
                placePickerTv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public List<DailyPlanSelectBean> getPlanExamSubject() {
        // Returns the adapter's own list; createPlan and exchangePlan send getFinalDataList
        // instead.
        return dailyPlanSetAdapter.getDataList();
    }

    @Override
    public void setPlanExamSubject(List<DailyPlanSelectBean> beans) {
    }

    @Override
    public void addPlanExamSubject(DailyPlanSelectBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The subject is added to the adapter first, and then its name is taken out of the
                // pickable list so it cannot be chosen twice.
                dailyPlanSetAdapter.addData(bean);
                removeBeanFromShowList(bean.getCatelogName());
                checkSelectAbleList();
            }
        });
    }

    @Override
    public boolean getNoticeState() {
        return false;
    }

    @Override
    public void setNoticeState(boolean state) {

    }

    @Override
    public String getNoticeTime() {
        // Turns the shown text back into the value passed to setNoticeTime. For example, a label
        // of "每天X" yields "X". replace removes every occurrence of the prefix, not just the
        // leading one.
        return checktimeTv.getText().toString().replace("每天", "");
    }

    @Override
    public void setNoticeTime(final String time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.checktime_pick_arrow).setVisibility(View.VISIBLE);
                checktimeTv.setText("每天" + time);
                checktimeTv.setVisibility(View.VISIBLE);
                checktimePickerTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the plan object (selected main category id, province, exam time, reminder time and
     * the adapter's final sub-plan list) and sends it as a Gson JSON string under "data", next to
     * "memberid". The path is the reset or add endpoint, each followed by "/" and the member id.
     */
    private void createPlan() {
        Map<String, Object> map = new HashMap<>();
        map.put("catelog", OnlineCourseApplication.getInstance().getMainSelectId());
        map.put("province", getPlanExamPlace());
        map.put("examTime", getPlanExamTime());
        map.put("remindTime", getNoticeTime());
        map.put("subPlan", dailyPlanSetAdapter.getFinalDataList());
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        parmMap.put("data", new Gson().toJson(map));
        NetRequestHelper.questionPost(parmMap, reset ? NetFunctionIdUtil.QUESTION_PLAN_RESET + "/" + ACacheDataUtil.getInstance().getMemberId() : NetFunctionIdUtil.QUESTION_PLAN_ADD + "/" + ACacheDataUtil.getInstance().getMemberId(), new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // On success the screen closes. On failure it stays open with the entered values,
                // so the user can submit again.
                showToast("保存成功");
                finish();
            }

            @Override
            public void onFailed(Object message) {
                showToast("保存失败");
            }
        });
    }

    /**
     * Sends the same payload as createPlan, plus a "planid" parameter. The path is the add
     * endpoint followed by the member id and the plan id.
     */
    private void exchangePlan(String planid) {
        Map<String, Object> map = new HashMap<>();
        map.put("catelog", OnlineCourseApplication.getInstance().getMainSelectId());
        map.put("province", getPlanExamPlace());
        map.put("examTime", getPlanExamTime());
        map.put("remindTime", getNoticeTime());
        map.put("subPlan", dailyPlanSetAdapter.getFinalDataList());
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        parmMap.put("data", new Gson().toJson(map));
        parmMap.put("planid", planid);
        NetRequestHelper.questionPost(parmMap, NetFunctionIdUtil.QUESTION_PLAN_ADD + "/" + ACacheDataUtil.getInstance().getMemberId() + "/" + planid, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                showToast("保存成功");
                finish();
            }

            @Override
            public void onFailed(Object message) {
                showToast("保存失败");
            }
        });
    }

    /**
     * Layout inflated by onCreate; every id looked up through $ must exist in it.
     */
    protected int getLayoutId() {
        return R.layout.activity_mission_set;
    }

}
