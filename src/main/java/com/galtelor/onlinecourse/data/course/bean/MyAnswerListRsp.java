/*
 * One page of MyAnswerEntity results with a total count, page number and next-page flag; the class
 * stores whatever values it is given without checking that they agree.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.util.List;

public class MyAnswerListRsp {

    private int total;
    private int pageNum;
    private boolean hasNextPage;
    private List<MyAnswerEntity> list;

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The list reference is kept, not copied, so the caller and getList share the same list.
     */
    public void setList(List<MyAnswerEntity> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public List<MyAnswerEntity> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
