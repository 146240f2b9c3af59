/*
 * Pairs a list of ExamPaperBean entries with an int page count, and each is set and read on its
 * own.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;

import java.util.List;

public class GetExamByVipIdBean {

    private List<ExamPaperBean> examList;
    /**
     * Defaults to 0 when never set, and nothing in this class ties it to the size of examList.
     */
    private int allPage;

    public List<ExamPaperBean> getExamList() {
        return examList;
    }

    public void setExamList(List<ExamPaperBean> examList) {
        this.examList = examList;
    }

    public int getAllPage() {
        return allPage;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }
}
