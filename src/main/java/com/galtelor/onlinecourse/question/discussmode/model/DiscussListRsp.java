/*
 * Wraps the discussion list of a response body; Gson's SerializedName mapping reads the JSON key
 * subjectDiscussion into dataList.
 */
package com.galtelor.onlinecourse.question.discussmode.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscussListRsp {
    @SerializedName("subjectDiscussion")
    private List<SubjectDiscussionBean> dataList;

    public void setDataList(List<SubjectDiscussionBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Gson leaves this null when the key is absent.
     */
    public List<SubjectDiscussionBean> getDataList() {
        return dataList;
    }
}
