/*
 * Wraps one list of MatchHistoryBean in examPaperList; the getter returns the stored reference
 * itself, so changes a caller makes to it are seen by every later reader.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.MatchHistoryBean;

import java.util.List;

public class MegagameHistoryBean {

    private List<MatchHistoryBean> examPaperList;

    public List<MatchHistoryBean> getExamPaperList() {
        return examPaperList;
    }

    public void setExamPaperList(List<MatchHistoryBean> examPaperList) {
        this.examPaperList = examPaperList;
    }
}
