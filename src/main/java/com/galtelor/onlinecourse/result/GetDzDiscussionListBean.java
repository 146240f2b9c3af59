/*
 * Carries one list of DiscussListBean entries behind a plain getter and setter, with no checks or
 * copying.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.discussmode.model.DiscussListBean;

import java.util.List;

public class GetDzDiscussionListBean {

    /**
     * Null until the setter runs.
     */
    private List<DiscussListBean> discussionList;

    public List<DiscussListBean> getDiscussionList() {
        return discussionList;
    }

    public void setDiscussionList(List<DiscussListBean> discussionList) {
        this.discussionList = discussionList;
    }
}
