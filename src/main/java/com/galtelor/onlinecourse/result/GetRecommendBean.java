/*
 * Bundles six independent lists into one object: activity courses, recommended courses, free PDF
 * notes, search labels, recommended teachers and plain search strings. Each list has its own
 * getter and setter, so any of them may be null while the others are filled. Getters return the
 * stored lists themselves, so callers that modify one modify this bean.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.beans.JiangYiDataBean;
import com.galtelor.onlinecourse.search.bean.RecTeacherBean;
import com.galtelor.onlinecourse.search.bean.SearchLabelBean;

import java.util.List;

public class GetRecommendBean {
    /**
     * Shares its element type with recommendCourse, so code that renders one course list can take
     * either, but the two are kept as separate lists.
     */
    private List<HomeSearchContentBean.CourseInfoSBean> activityCourse;
    /**
     * Reuses the nested JiangYiDataBean.NoteInfoBean type for its elements, so changes to that
     * nested class change what this list carries.
     */
    private List<JiangYiDataBean.NoteInfoBean> freePDF;
    private List<HomeSearchContentBean.CourseInfoSBean> recommendCourse;
    private List<SearchLabelBean> searchLabel;
    private List<RecTeacherBean> teacherRecommend;
    /**
     * Holds plain Strings, with no wrapper bean, so each element is used as text as it stands.
     */
    private List<String> recommendSearch;

    public List<String> getRecommendSearch() {
        return recommendSearch;
    }

    public void setRecommendSearch(List<String> recommendSearch) {
        this.recommendSearch = recommendSearch;
    }

    public List<HomeSearchContentBean.CourseInfoSBean> getActivityCourse() {
        return activityCourse;
    }

    public void setActivityCourse(List<HomeSearchContentBean.CourseInfoSBean> activityCourse) {
        this.activityCourse = activityCourse;
    }

    public List<JiangYiDataBean.NoteInfoBean> getFreePDF() {
        return freePDF;
    }

    public void setFreePDF(List<JiangYiDataBean.NoteInfoBean> freePDF) {
        this.freePDF = freePDF;
    }

    public List<HomeSearchContentBean.CourseInfoSBean> getRecommendCourse() {
        return recommendCourse;
    }

    public void setRecommendCourse(List<HomeSearchContentBean.CourseInfoSBean> recommendCourse) {
        this.recommendCourse = recommendCourse;
    }

    public List<SearchLabelBean> getSearchLabel() {
        return searchLabel;
    }

    public void setSearchLabel(List<SearchLabelBean> searchLabel) {
        this.searchLabel = searchLabel;
    }

    public List<RecTeacherBean> getTeacherRecommend() {
        return teacherRecommend;
    }

    public void setTeacherRecommend(List<RecTeacherBean> teacherRecommend) {
        this.teacherRecommend = teacherRecommend;
    }
}
