/*
 * Wraps one evaluation result: a list of EvaluationListBean entries, an average score kept as a
 * string, and a list of EvaluationTagBean labels. All three are set and read through plain
 * accessors, with no validation and no copying.
 */
package com.galtelor.onlinecourse.evaluation.model;

import java.util.List;

public class EvaluationListModel {

    private List<EvaluationListBean> evaluateInfoList;
    /**
     * This value is stored as text, not computed from the entries' score fields, so it can differ
     * from their actual mean.
     */
    private String scoreAver;
    private List<EvaluationTagBean>keyWordsLableList;

    public void setEvaluateInfoList(List<EvaluationListBean> evaluateInfoList) {
        this.evaluateInfoList = evaluateInfoList;
    }

    public List<EvaluationListBean> getEvaluateInfoList() {
        return evaluateInfoList;
    }

    public void setScoreAver(String scoreAver) {
        this.scoreAver = scoreAver;
    }

    public String getScoreAver() {
        return scoreAver;
    }

    public void setKeyWordsLableList(List<EvaluationTagBean> keyWordsLableList) {
        this.keyWordsLableList = keyWordsLableList;
    }

    public List<EvaluationTagBean> getKeyWordsLableList() {
        return keyWordsLableList;
    }
}
