/*
 * Groups four independent lists, each of a different element type, behind plain getters and
 * setters. Nothing ties their sizes or contents together, and each list is null until its setter
 * runs.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.module_study.studytab.model.ColumnListBean;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;

import java.util.List;

public class GetVipFollowDataNewBean {

    /**
     * Holds ColumnListBean elements, unlike the next field's HomeMultipleBean, so the two course
     * lists need separate handling.
     */
    private List<ColumnListBean> vipBjyCourseList;
    private List<HomeMultipleBean> vipWyCourseList;
    /**
     * The material and exam lists are set and read independently of the course lists above.
     */
    private List<MaterialListBean> materialList;
    private List<ExamPaperBean> examList;

    public List<ColumnListBean> getVipBjyCourseList() {
        return vipBjyCourseList;
    }

    public void setVipBjyCourseList(List<ColumnListBean> vipBjyCourseList) {
        this.vipBjyCourseList = vipBjyCourseList;
    }

    public List<HomeMultipleBean> getVipWyCourseList() {
        return vipWyCourseList;
    }

    public void setVipWyCourseList(List<HomeMultipleBean> vipWyCourseList) {
        this.vipWyCourseList = vipWyCourseList;
    }

    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialListBean> materialList) {
        this.materialList = materialList;
    }

    public List<ExamPaperBean> getExamList() {
        return examList;
    }

    public void setExamList(List<ExamPaperBean> examList) {
        this.examList = examList;
    }
}
