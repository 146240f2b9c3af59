/*
 * Immutable page request: the page number and page size are fixed in the constructor and only read
 * afterwards.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：分页信息
 */
public class PageQueryDTO {

    //页码
    private int pageNo;

    //每页条数
    private int pageSize;

    public PageQueryDTO(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
