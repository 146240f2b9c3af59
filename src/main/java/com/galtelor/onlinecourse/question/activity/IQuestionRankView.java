/*
 * View that is handed the list of ranking entries to display.
 */
package com.galtelor.onlinecourse.question.activity;

import com.galtelor.onlinecourse.question.model.bean.RankBean;

import java.util.List;

public interface IQuestionRankView {
    void setRankData(List<RankBean> bean);
}
