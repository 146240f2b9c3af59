/*
 * Holds a list of PersonalCourseCatelog entries, accessed through a plain getter and setter that
 * neither copy the list nor check it for null.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_study.studytab.model.PersonalCourseCatelog;

import java.util.List;

public class GetMyCourseCatelogBean {

    private List<PersonalCourseCatelog> dataList;

    public List<PersonalCourseCatelog> getDataList() {
        return dataList;
    }

    public void setDataList(List<PersonalCourseCatelog> dataList) {
        this.dataList = dataList;
    }
}
