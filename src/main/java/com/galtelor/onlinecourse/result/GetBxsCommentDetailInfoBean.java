/*
 * Carries only the BxsCommentBean list; GetBxsInfoBean holds the same list type next to a
 * BxsInfoBean. The list is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.accompany_study.BxsCommentBean;

import java.util.List;

public class GetBxsCommentDetailInfoBean {

    private List<BxsCommentBean> bxsCommentList;

    public List<BxsCommentBean> getBxsCommentList() {
        return bxsCommentList;
    }

    public void setBxsCommentList(List<BxsCommentBean> bxsCommentList) {
        this.bxsCommentList = bxsCommentList;
    }
}
