/*
 * Wraps one CommentListBean list under dataList; the getter returns the stored reference, which is
 * null when never set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.collection.beans.CommentListBean;

import java.util.List;

public class GetCourseCommentBean {

    private List<CommentListBean> dataList;

    public List<CommentListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<CommentListBean> dataList) {
        this.dataList = dataList;
    }
}
