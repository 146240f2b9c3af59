/*
 * Wraps a list of FeedBackBean entries in contextFeedBackList. The setter stores the list
 * reference and the getter returns it; the field is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.version_2.model.FeedBackBean;

import java.util.List;

public class FeedbackContextBean {
    private List<FeedBackBean> contextFeedBackList;

    public List<FeedBackBean> getContextFeedBackList() {
        return contextFeedBackList;
    }

    public void setContextFeedBackList(List<FeedBackBean> contextFeedBackList) {
        this.contextFeedBackList = contextFeedBackList;
    }
}
