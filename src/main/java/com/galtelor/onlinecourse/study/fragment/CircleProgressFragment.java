/*
 * Shows one circular progress card for a study course, with the content chosen by the type string.
 * onCreateView inflates the layout, initView binds the views, and initData then fills them. Type
 * "1" hides the content block and shows the rest label, type "2" compares today's study seconds
 * with the plan length, and type "3" compares consecutive study days with all days. Any other
 * type, including the null left by the no-arg constructor, keeps the layout's text and leaves the
 * ring at zero.
 */
package com.galtelor.onlinecourse.study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.konstant.circleprogress.CircleProgress;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.study.model.StudyCourseInfo;

public class CircleProgressFragment extends BaseFragment {
    private CircleProgress circleProgress;
    private TextView tv_title, tvTime, tvAllTime, tv_rest;
    private String type;
    private LinearLayout LL_content;
    private StudyCourseInfo courseInfo;

    public CircleProgressFragment(String type, StudyCourseInfo courseInfo) {
        this.type = type;
        this.courseInfo = courseInfo;
    }

    public CircleProgressFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_circle_progress;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the inherited view field first, because initView looks up every child through
        // it.
        view = inflater.inflate(getLayout(),container,false);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Stays at zero for type "1" or an unknown type, which leaves the ring empty.
        Float baifenbi = 0.0f;
        if ("1".equals(type)){
            LL_content.setVisibility(View.GONE);
            tv_rest.setVisibility(View.VISIBLE);
        }else if ("2".equals(type)){
            tv_title.setText("今日学习时长");
            tvTime.setText(secondToTime(courseInfo.getStudyTimeToday(),"2"));
            // Passing "1" lets a value with both hours and minutes break onto two lines.
            tvAllTime.setText("总时长"+secondToTime(courseInfo.getPlanInfo().getPlanStudyLength(),"1"));
            baifenbi = calculationValue(courseInfo.getStudyTimeToday(),courseInfo.getPlanInfo().getPlanStudyLength());

        }else if ("3".equals(type)){
            tv_title.setText("已连续坚持");
            tvTime.setText(courseInfo.getStudyDay());
            tvAllTime.setText("个学习日");
            baifenbi = calculationValue(courseInfo.getStudyDay(),courseInfo.getAllDay());
        }
        circleProgress.setValue(baifenbi);
    }

    private void initView() {
        tv_title = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        tvAllTime = view.findViewById(R.id.tv_allTime);
        LL_content = view.findViewById(R.id.LL_content);
        circleProgress = view.findViewById(R.id.circleProgress);
        tv_rest = view.findViewById(R.id.tv_rest);
    }

    /**
     * Returns a/b scaled by 10000, so 1800 and 3600 give 5000. A zero divisor gives 0 instead of
     * Infinity or NaN. Both strings must parse as numbers, or parseFloat throws.
     */
    private Float calculationValue(String a,String b){
        float a1 = Float.parseFloat(a);
        float b1 = Float.parseFloat(b);
        Float bfb = b1 != 0.0 ? (a1/b1)*10000 : 0.0f;
        return bfb;
    }

    private String secondToTime(String allTime,String type) {
        int all = Integer.parseInt(allTime);
        // Integer division drops leftover seconds, so 5430 gives 1 hour and 30 minutes.
        int hour = all / 3600;
        int min = (all - hour*3600)/60;
        String time = "";
        // Under an hour, only minutes are shown, so 59 seconds shows "0min".
        if (hour == 0){
            time = min + "min";
        }else if (min == 0){
            time = hour + "h";
        }else {
            if ("1".equals(type)){
                time = hour + "h\r\n" + min + "min" ;
            }else {
                time = hour + "h" + min + "min" ;
            }
        }
        return time;
    }

}
