/*
 * View contract for the daily plan settings screen. A presenter reads and writes the exam
 * subjects, exam time, exam place, reminder switch and reminder time through these getter and
 * setter pairs.
 */
package com.galtelor.onlinecourse.question.activity;

import com.galtelor.onlinecourse.question.model.bean.DailyPlanSelectBean;

import java.util.List;

/**
 * @Description: 设置每日计划view的相关接口
 *
 */

public interface IDailyPlanSettingView {
    List<DailyPlanSelectBean> getPlanExamSubject();
    void addPlanExamSubject(DailyPlanSelectBean subject);
    String getPlanExamTime();
    void setPlanExamTime(String time);
    String getPlanExamPlace();
    void setPlanExamPlace(String place);
    void setNoticeState(boolean select);
    boolean getNoticeState();
    void setNoticeTime(String time);
    String getNoticeTime();
    void setPlanExamSubject(List<DailyPlanSelectBean> subjects);
}
