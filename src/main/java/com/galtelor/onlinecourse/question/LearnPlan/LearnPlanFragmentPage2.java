/*
 * Shows the diligence ranking and the consecutive-study count from the shared DailyPlanBean.
 * Tapping the whole card opens the certificate screen for the plan's catalog. The count is wrapped
 * in a font tag and rendered with Html.fromHtml, so only the number takes the highlight colour.
 */
package com.galtelor.onlinecourse.question.LearnPlan;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseQuestionFragment;

public class LearnPlanFragmentPage2 extends BaseQuestionFragment {
    /**
     * Declared here, so it hides the base class's mContext; the constructors set this field and
     * the click handler reads it.
     */
    private Context mContext;
    private TextView text2;
    private TextView text1;
    private String doc_msg;
    private TextView study_rank;
    private int position = 0;
    private LearnPlanFragment_today.dataListener listener;

    public LearnPlanFragmentPage2() {

    }

    public LearnPlanFragmentPage2(Context mContext) {
        this.mContext = mContext;
    }

    public LearnPlanFragmentPage2(Context mContext, int position , LearnPlanFragment_today.dataListener listener) {
        this.mContext = mContext;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void initView() {
        super.initView();
        study_rank = (TextView) view.findViewById(R.id.study_rank);
        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);

        // Without a listener or a bean no data is shown and no click handler is attached.
        if(listener!=null && listener.getDailyPlanBean()!=null){
            study_rank.setText("勤奋排名:"+listener.getDailyPlanBean().getDiligenceRanking());

            text1.setText(listener.getDailyPlanBean().getAllClick());
            text2.setText(listener.getDailyPlanBean().getTodayClick());

            // For example, a count of 5 places "5" inside the font tag, between the fixed prefix
            // and the day suffix.
            String txt_str = "连续学习"+"<font color=\"#62A1FE\">" + listener.getDailyPlanBean().getMyPlanInfo().getContinueClickCount() + "</font>"+"天";
            text1.setText(Html.fromHtml(txt_str));
            listener.getDailyPlanBean().getMyPlanInfo().getClickCount();
            text2.setText(Html.fromHtml(txt_str));
            view.findViewById(R.id.all_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the plan's catalog, which LearnPlanCertActivity stores as its
                    // CatelogId extra and sends with its request.
                    LearnPlanCertActivity.start(mContext,listener.getDailyPlanBean().getMyPlanInfo().getCatelog());
                }
            });
        }
    }

    @Override
    public int getLayout() {
        return R.layout.learnplan_page2_layout;
    }
}
