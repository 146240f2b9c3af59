/*
 * One page of InviteEntity results plus paging counters; all four fields are set and read
 * separately, so nothing checks that total, pageNum, hasNextPage and the list size agree.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.util.List;

public class InviteListRsp {

    private int total;
    private int pageNum;
    private boolean hasNextPage;
    private List<InviteEntity> list;

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through getList.
     */
    public void setList(List<InviteEntity> list) {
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

    public List<InviteEntity> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
