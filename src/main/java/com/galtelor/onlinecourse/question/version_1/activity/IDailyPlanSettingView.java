/*
 * Declares the getters and setters of a daily plan settings screen for exam time, exam place,
 * notice time, a notice state flag and the chosen exam subjects, which can be replaced as a list
 * or added one at a time.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import com.galtelor.onlinecourse.question.model.bean.DailyPlanSelectBean;

import java.util.List;

public interface IDailyPlanSettingView {

    String getPlanExamTime();

    String getPlanExamPlace();

    void setPlanExamPlace(String place);

    void setPlanExamTime(String examTime);

    String getNoticeTime();

    void setNoticeTime(String time);

    void setNoticeState(boolean close);

    boolean getNoticeState();

    void setPlanExamSubject(List<DailyPlanSelectBean> planExamSubjects);

    List<DailyPlanSelectBean> getPlanExamSubject();

    void addPlanExamSubject(DailyPlanSelectBean planExamSubject);
}
