/*
 * Shows today's task for the current plan: the question count, the number answered right and the
 * catalog name, all taken from the shared DailyPlanBean. Tapping the enter button clears the
 * stored answers for the plan id and fetches the day's question list. It then opens the question
 * screen with the subject ids joined into one comma-separated string. The change button opens plan
 * settings with the current bean. The nested dataListener interface is how the pages in this
 * package read that shared bean.
 */
package com.galtelor.onlinecourse.question.LearnPlan;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanBean;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanExamListBean;
import com.galtelor.onlinecourse.question.activity.impl.DailyPlanSettingActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseQuestionFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LearnPlanFragment_today extends BaseQuestionFragment implements View.OnClickListener{
    private Context mContext;
    private TextView enter_dailyplan_exam;
    private TextView num1;
    private TextView num2;
    private TextView plan_title;
    private TextView change_plan;
    private int position = 0;
    private dataListener listener;
    private int examCount = 0;

    public LearnPlanFragment_today() {

    }

    public LearnPlanFragment_today(Context mContext) {
        this.mContext = mContext;
    }

    public LearnPlanFragment_today(Context mContext, int position) {
        this.mContext = mContext;
        this.position = position;
    }
    public LearnPlanFragment_today(Context mContext, int position , dataListener listener) {
        this.mContext = mContext;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void initView() {
        super.initView();
        examCount = 0;
        plan_title = (TextView) view.findViewById(R.id.plan_title);

        num1 = (TextView) view.findViewById(R.id.num1);
        num2 = (TextView) view.findViewById(R.id.num2);
        enter_dailyplan_exam = (TextView) view.findViewById(R.id.enter_dailyplan_exam);
        change_plan = (TextView) view.findViewById(R.id.change_plan);

        // listener is null after a system restore, and the bean may not be loaded yet.
        if(listener!=null && listener.getDailyPlanBean()!=null){
            // Each count gets the question-unit suffix appended; for example, 10 is shown as 10
            // followed by that suffix.
            num1.setText(listener.getDailyPlanBean().getAllSubjectSize()+"题");
            num2.setText(listener.getDailyPlanBean().getRightSubjectCount()+"题");
            plan_title.setText(listener.getDailyPlanBean().getMyPlanInfo().getCatelogName());
        }
        // Both buttons route to this fragment's onClick, which dispatches on the view id.
        change_plan.setOnClickListener(this::onClick);
        enter_dailyplan_exam.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.change_plan:
                exchangePlan();
                break;
            case R.id.enter_dailyplan_exam:
                enterDailyPlan();
                break;
            default:
                break;
        }
    }

    /**
     * Only the listener is checked, so the settings screen receives a null bean when none has been
     * loaded yet.
     */
    private void exchangePlan(){
        if(listener==null){
            return;
        }
        DailyPlanSettingActivity.start(mContext,listener.getDailyPlanBean());
    }

    private void enterDailyPlan(){
        // Does nothing if no bean is loaded, because the click handlers are attached unconditionally.
        if(listener==null || listener.getDailyPlanBean()==null){
            return;
        }
        requestData(listener.getDailyPlanBean().getMyPlanInfo().getPlanId());
    }

    /**
     * data is the plan id; it is used both as the paper id of the stored answers being deleted and
     * as the "planid" request parameter.
     */
    private void requestData(final String data) {

        // A database exception is printed and does not stop the request, so the question list is
        // still fetched even if the old answers were not cleared.
        try {
            DataBaseService.getInstance().deleteMyAnswerByPaperId(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinkedHashMap<String, Object> param = new LinkedHashMap();
        param.put("planid", data);
        NetRequestHelper.questionGet(param, NetFunctionIdUtil.QUESTION_PLAN_DAYEXAMPLE, new IRequestListener() {
            @Override
            public void onSuccess(Object responStr) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(responStr.toString(), JsonObject.class);
                // If the "dayExampleSubList" field is absent, Gson returns null for the list and
                // no screen is opened.
                List<DailyPlanExamListBean> dailyPlanExamList = gson.fromJson(jsonObject.get("dayExampleSubList"), new TypeToken<List<DailyPlanExamListBean>>(){}.getType());
                List<Long> sequList = new ArrayList<Long>();
                if (dailyPlanExamList != null && dailyPlanExamList.size() > 0) {
                    String sequ = "";
                    // Each id is followed by a comma, trailing one included; for example, ids 7, 9
                    // and 12 give "7,9,12,".
                    for (int i = 0 ; i < dailyPlanExamList.size() ; i++){
                        sequ = sequ + dailyPlanExamList.get(i).getSubjectId()+",";
                    }
                    // Reached only for a non-empty list; the plan id and the joined id string are
                    // passed along with the title and the constant 5.
                    QuestionDetailActivity.start(mContext, "今日任务", 5, data,sequ);
                }
            }

            // A failed request is ignored: nothing opens and no message is shown.
            @Override
            public void onFailed(Object responStr) {
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.learnplan_page_today_layout;
    }

    /**
     * Callers pass an implementation to the page constructors; every page checks the returned bean
     * for null before reading it.
     */
    public interface dataListener{
        public DailyPlanBean getDailyPlanBean();
    }
}
