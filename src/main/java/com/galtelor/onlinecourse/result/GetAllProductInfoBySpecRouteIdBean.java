/*
 * Groups one response's scalar values, all held as Strings, with three lists whose element types
 * are nested classes of ScheduleCardBean and CourseInfoBean. Each field has its own getter and
 * setter, and nothing links modelId to modelList or mspecProId to dataList.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.course.model.CourseInfoBean;

import java.util.List;

public class GetAllProductInfoBySpecRouteIdBean {

    /**
     * canChange and validDay are Strings, not a boolean or an int, so callers compare or parse the
     * text and must handle null when the value was never set.
     */
    private String canChange;

    private String mspecProId;

    private String modelId;

    private String validDay;

    private String courseName;

    /**
     * The element types ScheduleCardBean.dataList and ScheduleCardBean.modelList are lowercase
     * nested classes; renaming them in ScheduleCardBean breaks these fields and their accessors.
     */
    private List<ScheduleCardBean.dataList> dataList;


    private List<CourseInfoBean.TeacherInfoV1ListBean> teacherList;

    private List<ScheduleCardBean.modelList> modelList;


    public String getCanChange() {
        return canChange;
    }

    public void setCanChange(String canChange) {
        this.canChange = canChange;
    }

    public String getMspecProId() {
        return mspecProId;
    }

    public void setMspecProId(String mspecProId) {
        this.mspecProId = mspecProId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getValidDay() {
        return validDay;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<ScheduleCardBean.dataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<ScheduleCardBean.dataList> dataList) {
        this.dataList = dataList;
    }

    public List<CourseInfoBean.TeacherInfoV1ListBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<CourseInfoBean.TeacherInfoV1ListBean> teacherList) {
        this.teacherList = teacherList;
    }

    public List<ScheduleCardBean.modelList> getModelList() {
        return modelList;
    }

    public void setModelList(List<ScheduleCardBean.modelList> modelList) {
        this.modelList = modelList;
    }
}
