/*
 * Holds a list of RankBean in rakingList beside the string myRankingId. The class does not check
 * that the id matches any entry in the list, so callers handle an id with no match.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.model.bean.RankBean;

import java.util.List;

//排行榜
public class RankinglistBean {

    private String myRankingId;
    private List<RankBean> rakingList;

    public String getMyRankingId() {
        return myRankingId;
    }

    public void setMyRankingId(String myRankingId) {
        this.myRankingId = myRankingId;
    }

    public List<RankBean> getRakingList() {
        return rakingList;
    }

    public void setRakingList(List<RankBean> rakingList) {
        this.rakingList = rakingList;
    }

}
