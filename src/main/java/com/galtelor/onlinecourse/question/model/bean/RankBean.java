/*
 * Holds one ranking row, with the ranking and member ids, the name, the avatar and a count, all as
 * strings.
 */
package com.galtelor.onlinecourse.question.model.bean;

/**
 * A row of the question bank ranking; rankType "1" and "2" rank by answered count.
 */
public class RankBean {
    /**
     * rankingId identifies the row itself, separate from memberId.
     */
    private String rankingId;
    /**
     * A text value, so check it with equals.
     */
    private String rankType;
    private String memberId;
    private String memberName;
    private String imageUrl;
    /**
     * The ranked figure as text; "100" sorts before "99" unless parsed, so parse it before
     * ordering.
     */
    private String count;

    public String getRankingId() {
        return rankingId;
    }

    public void setRankingId(String rankingId) {
        this.rankingId = rankingId;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
