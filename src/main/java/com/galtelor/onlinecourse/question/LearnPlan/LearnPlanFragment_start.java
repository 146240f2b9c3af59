/*
 * Entry page that opens the plan settings screen from its button. When the shared bean is
 * available, it first fills in the slogan, the button text and the join statistics. The statistics
 * line marks the total and today's join counts with font tags rendered by Html.fromHtml.
 */
package com.galtelor.onlinecourse.question.LearnPlan;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.activity.impl.DailyPlanSettingActivity;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseQuestionFragment;

public class LearnPlanFragment_start extends BaseQuestionFragment {
    private Context mContext;
    private TextView plan_solgan;
    private TextView plan_statistics;
    private TextView plan_button;
    private int position = 0;
    private LearnPlanFragment_today.dataListener listener;

    public LearnPlanFragment_start(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The catalog argument is ignored; only the context is kept.
     */
    public LearnPlanFragment_start(Context mContext , String Catelog) {
        this.mContext = mContext;
    }

    public LearnPlanFragment_start(Context mContext, int position) {
        this.mContext = mContext;
        this.position = position;
    }
    /**
     * Only this constructor sets the listener; with the others the texts keep their layout values.
     */
    public LearnPlanFragment_start(Context mContext, int position , LearnPlanFragment_today.dataListener listener) {
        this.mContext = mContext;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void initView() {
        super.initView();
        plan_solgan = (TextView) view.findViewById(R.id.plan_solgan);
        plan_statistics = (TextView) view.findViewById(R.id.plan_statistics);
        plan_button = (TextView) view.findViewById(R.id.plan_button);

        if(listener!=null && listener.getDailyPlanBean()!=null){
            plan_solgan.setText(listener.getDailyPlanBean().getSlogan());
            plan_button.setText(listener.getDailyPlanBean().getCopyWriting());
            // For example, 120 total and 3 today put "120" and "3" into the two coloured spans
            // around the fixed wording.
            String txt_str = "<font color=\"#62A1FE\">" + listener.getDailyPlanBean().getAllJoin() + "</font>"+"人已参与，今日"+"<font color=\"#62A1FE\">" + listener.getDailyPlanBean().getTodayJoin() + "</font>"+"人加入";
            plan_statistics.setText (Html.fromHtml(txt_str));
        }

        // Attached outside the null check, so the button opens plan settings even when no plan
        // data is loaded.
        plan_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DailyPlanSettingActivity.start(mContext);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.learnplan_1_layout;
    }
}
