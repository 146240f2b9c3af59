/*
 * Wraps one page of AskEntity results with its page number, total count and a next-page flag read
 * through isHasNextPage.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.util.List;

public class AskListRsp {

    private boolean hasNextPage;
    /**
     * Null until setList runs. The list is stored by reference, so later changes to it show
     * through getList.
     */
    private List<AskEntity> list;
    private int pageNum;
    private int total;


    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<AskEntity> list) {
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

    public List<AskEntity> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
