/*
 * Single callback that hands the screen its list of rank entries.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import com.galtelor.onlinecourse.question.model.bean.RankBean;

import java.util.List;

public interface IQuestionRankView {

     void setRankData(List<RankBean> list);
}
