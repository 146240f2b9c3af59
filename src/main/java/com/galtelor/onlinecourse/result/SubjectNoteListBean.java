/*
 * Holds two strings, isVip and vipId, and a list of SubjectInfoBeanV2, and gives each a plain
 * getter and setter. isVip is a String rather than a boolean, so callers compare its text and must
 * allow for null.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;

import java.util.List;

public class SubjectNoteListBean {
    private String isVip;

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public List<SubjectInfoBeanV2> getSubjectInfoList() {
        return subjectInfoList;
    }

    public void setSubjectInfoList(List<SubjectInfoBeanV2> subjectInfoList) {
        this.subjectInfoList = subjectInfoList;
    }

    private String vipId;
    private List<SubjectInfoBeanV2> subjectInfoList;
}
