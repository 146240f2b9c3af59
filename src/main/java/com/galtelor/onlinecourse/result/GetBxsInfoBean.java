/*
 * Pairs a single BxsInfoBean with a list of BxsCommentBean; the two are set independently, so
 * either may be null while the other is filled.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.accompany_study.BxsCommentBean;
import com.galtelor.onlinecourse.accompany_study.BxsInfoBean;

import java.util.List;

public class GetBxsInfoBean {

    private BxsInfoBean bxsInfo;

    private List<BxsCommentBean> bxsCommentList;



    /**
     * Returns the stored object itself, so changes made through it show in this bean.
     */
    public BxsInfoBean getBxsInfo() {
        return bxsInfo;
    }

    public void setBxsInfo(BxsInfoBean bxsInfo) {
        this.bxsInfo = bxsInfo;
    }

    public List<BxsCommentBean> getBxsCommentList() {
        return bxsCommentList;
    }

    public void setBxsCommentList(List<BxsCommentBean> bxsCommentList) {
        this.bxsCommentList = bxsCommentList;
    }
}
