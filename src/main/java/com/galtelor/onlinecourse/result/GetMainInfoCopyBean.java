/*
 * Aggregates many beans into one object: lists of ColumnListBean, MaterialListBean, lesson-set
 * labels, provinces, teachers, banners and two kinds of course label, plus two single info
 * objects. Every field is a plain private reference with a matching getter and setter and no logic
 * between them, so the fields can be filled in any order and any subset may remain null.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.home.model.HomeProvinceBean;
import com.galtelor.onlinecourse.home.model.LessonSetInfoBean;
import com.galtelor.onlinecourse.home.model.TestPaperInfoBean;
import com.galtelor.onlinecourse.home.model.homeCourseLabelBean;
import com.galtelor.onlinecourse.home.model.homeFakeLabelBean;
import com.galtelor.onlinecourse.home.model.homeLabelLessonSetBean;
import com.galtelor.onlinecourse.home.model.homeTeacherBean;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.module_study.studytab.model.ColumnListBean;

import java.util.List;

public class GetMainInfoCopyBean {

    private List<ColumnListBean> bjyCourseList;
    private List<MaterialListBean> materialInfoList;
    private List<homeLabelLessonSetBean> labelLessonSetList;
    /**
     * No ordering or uniqueness is enforced on the provinces; the list is kept exactly as
     * supplied.
     */
    private List<HomeProvinceBean> provincesList;
    private List<homeTeacherBean> teacherList;
    /**
     * The accessor names keep this exact spelling, getBannnerList and setBannnerList, so callers
     * must match it.
     */
    private List<BannerBean> bannnerList;
    /**
     * Despite the name, this holds one TestPaperInfoBean object, not a List.
     */
    private TestPaperInfoBean testPaperList;
    /**
     * Likewise, this is a single LessonSetInfoBean object rather than a list.
     */
    private LessonSetInfoBean lessonSetList;


    /**
     * Two separate label lists, homeFakeLabelBean and homeCourseLabelBean; neither is derived from
     * the other, and each is set through its own setter.
     */
    private List<homeFakeLabelBean> courseLabelFakeList;
    private List<homeCourseLabelBean> courseLabelList;

  


    /**
     * Each getter returns the stored reference unchanged, and each setter replaces it without
     * validation, so passing null clears the field.
     */
    public List<ColumnListBean> getBjyCourseList() {
        return bjyCourseList;
    }

    public void setBjyCourseList(List<ColumnListBean> bjyCourseList) {
        this.bjyCourseList = bjyCourseList;
    }

    public List<MaterialListBean> getMaterialInfoList() {
        return materialInfoList;
    }

    public void setMaterialInfoList(List<MaterialListBean> materialInfoList) {
        this.materialInfoList = materialInfoList;
    }

    public List<homeLabelLessonSetBean> getLabelLessonSetList() {
        return labelLessonSetList;
    }

    public void setLabelLessonSetList(List<homeLabelLessonSetBean> labelLessonSetList) {
        this.labelLessonSetList = labelLessonSetList;
    }

    public List<HomeProvinceBean> getProvincesList() {
        return provincesList;
    }

    public void setProvincesList(List<HomeProvinceBean> provincesList) {
        this.provincesList = provincesList;
    }

    public List<homeTeacherBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<homeTeacherBean> teacherList) {
        this.teacherList = teacherList;
    }

    public List<BannerBean> getBannnerList() {
        return bannnerList;
    }

    public void setBannnerList(List<BannerBean> bannnerList) {
        this.bannnerList = bannnerList;
    }

    public TestPaperInfoBean getTestPaperList() {
        return testPaperList;
    }

    public void setTestPaperList(TestPaperInfoBean testPaperList) {
        this.testPaperList = testPaperList;
    }

    public LessonSetInfoBean getLessonSetList() {
        return lessonSetList;
    }

    public void setLessonSetList(LessonSetInfoBean lessonSetList) {
        this.lessonSetList = lessonSetList;
    }

    public List<homeFakeLabelBean> getCourseLabelFakeList() {
        return courseLabelFakeList;
    }

    public void setCourseLabelFakeList(List<homeFakeLabelBean> courseLabelFakeList) {
        this.courseLabelFakeList = courseLabelFakeList;
    }

    public List<homeCourseLabelBean> getCourseLabelList() {
        return courseLabelList;
    }

    public void setCourseLabelList(List<homeCourseLabelBean> courseLabelList) {
        this.courseLabelList = courseLabelList;
    }
}
