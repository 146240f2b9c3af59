/*
 * Wraps one page of AnswerCommentEntity results with its page number, total count and a flag for
 * whether another page follows. That flag is read through isHasNextPage.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.util.List;

public class AnswerCommentListRsp {

    private boolean hasNextPage;
    /**
     * Null until setList runs; the list is stored by reference, not copied.
     */
    private List<AnswerCommentEntity> list;
    private int pageNum;
    private int total;


    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<AnswerCommentEntity> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public List<AnswerCommentEntity> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
