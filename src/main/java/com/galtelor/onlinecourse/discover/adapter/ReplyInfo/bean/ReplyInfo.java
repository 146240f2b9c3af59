/*
 * Gson fills the server fields by name, while the transient fields hold display state that Gson
 * skips and the screen sets. getTitle, getItems and getItemCount are overridden to read that
 * state. The group therefore shows whatever setTitle and setItems last stored, not anything given
 * to the superclass constructor.
 */
package com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean;

import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A top-level reply to a community post ("replyList"), shown as a group whose children are the
 * replies under it (replyInfo2). The screen copies replyInfo2 into the items and the reply text into
 * the title before showing the list.
 */
public class ReplyInfo extends ExpandableGroup<ReplyInfoChildBean> {
    private String replyId;
    private String replyContent;
    private String memberId;
    private String memberName;
    private String imageUrl;
    private String createTime;
    private String communityId;
    /** "1" when I have liked it. */
    private String approveFlag;
    private int approveCount;
    private List<ReplyInfoChildBean> replyInfo2;

    /**
     * transient keeps these three out of Gson parsing. After parsing, teamId is 0 and the title
     * and items are null until they are set.
     */
    private transient int teamId;
    private transient String groupTitle;
    private transient List<ReplyInfoChildBean> groupItems;

    public ReplyInfo() {
        // Nothing is passed up; the title and items come only through the setters below.
        super(0, null, null);
    }

    @Override
    public String getTitle() {
        return groupTitle;
    }

    public void setTitle(String title) {
        this.groupTitle = title;
    }

    @Override
    public List<ReplyInfoChildBean> getItems() {
        return groupItems;
    }

    public void setItems(List<ReplyInfoChildBean> items) {
        this.groupItems = items;
    }

    @Override
    public int getItemCount() {
        // Null items count as 0, so a group whose items were never set shows no children.
        return groupItems == null ? 0 : groupItems.size();
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getApproveFlag() {
        return approveFlag;
    }

    /**
     * approveFlag and approveCount are the only server fields with setters, so only these two can
     * change after parsing.
     */
    public void setApproveFlag(String approveFlag) {
        this.approveFlag = approveFlag;
    }

    public int getApproveCount() {
        return approveCount;
    }

    public void setApproveCount(int approveCount) {
        this.approveCount = approveCount;
    }

    public List<ReplyInfoChildBean> getReplyInfo2() {
        return replyInfo2;
    }
}
