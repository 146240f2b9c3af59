/*
 * Pairs two independent lists, StudyCourseBean items and StudyMspecBean items, each with its own
 * getter and setter and no link or check between them.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.bjy.bean.StudyCourseBean;
import com.galtelor.onlinecourse.bjy.bean.StudyMspecBean;

import java.util.List;

/**
 * @Description:我的课程
 */
public class GetAllMyCourseInfoListNewBean {


    private List<StudyCourseBean> dataList;

    private List<StudyMspecBean> dataListMspec;

    /**
     * Returns the stored reference, not a copy, so a caller that edits it changes this bean's
     * list; null if never set.
     */
    public List<StudyCourseBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<StudyCourseBean> dataList) {
        this.dataList = dataList;
    }

    public List<StudyMspecBean> getDataListMspec() {
        return dataListMspec;
    }

    public void setDataListMspec(List<StudyMspecBean> dataListMspec) {
        this.dataListMspec = dataListMspec;
    }
}
