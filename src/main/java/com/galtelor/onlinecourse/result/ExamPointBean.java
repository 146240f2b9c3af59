/*
 * Wraps a list of PaperListBean exam papers, storing and returning the caller's list reference; it
 * is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.PaperListBean;

import java.util.List;

public class ExamPointBean {
    private List<PaperListBean> examPaperList;

    public List<PaperListBean> getExamPaperList() {
        return examPaperList;
    }

    public void setExamPaperList(List<PaperListBean> examPaperList) {
        this.examPaperList = examPaperList;
    }
}
