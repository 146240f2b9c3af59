/*
 * Wraps the replies as ReplyDetailBean entries from the personal centre package; the list is null,
 * not empty, until it is set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.personal_center.bean.ReplyDetailBean;
import java.util.List;

/**
 * The replies of a post.
 */
public class GetPointReplyBean {
    private List<ReplyDetailBean> replyList;

    public List<ReplyDetailBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.replyList = replyList;
    }
}
