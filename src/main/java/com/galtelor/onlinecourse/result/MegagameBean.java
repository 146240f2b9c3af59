/*
 * Holds one MatchRankBean in myRankMap next to a list of MatchRankBean in rankList. The code does
 * not link the two, so the single entry may or may not also appear in the list, and both are null
 * until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.MatchRankBean;

import java.util.List;

public class MegagameBean {

    private MatchRankBean myRankMap;
    private List<MatchRankBean> rankList;

    public MatchRankBean getMyRankMap() {
        return myRankMap;
    }

    public void setMyRankMap(MatchRankBean myRankMap) {
        this.myRankMap = myRankMap;
    }

    public List<MatchRankBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<MatchRankBean> rankList) {
        this.rankList = rankList;
    }
}
