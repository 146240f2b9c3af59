/*
 * Groups a list of ExamPaperBean with two separate strings, examRule and imageUrl. Nothing is
 * checked, so any field may be null or empty and callers decide how to show a missing rule or
 * image.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.ExamPaperBean;

import java.util.List;

public class MegagameListBean {

    private List<ExamPaperBean> examPaperList;
    private String examRule;
    /**
     * Stored as plain text; no URL format is checked here.
     */
    private String imageUrl;

    public List<ExamPaperBean> getExamPaperList() {
        return examPaperList;
    }

    public void setExamPaperList(List<ExamPaperBean> examPaperList) {
        this.examPaperList = examPaperList;
    }

    public String getExamRule() {
        return examRule;
    }

    public void setExamRule(String examRule) {
        this.examRule = examRule;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
