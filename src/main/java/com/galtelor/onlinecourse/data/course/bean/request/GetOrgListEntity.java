/*
 * Write-only request object: setters fill orgName and page, and there are no getters.
 */
package com.galtelor.onlinecourse.data.course.bean.request;

/**
 * Request body for the organisation list: a name filter and the paging values in a nested Page.
 */
public class GetOrgListEntity {
    private String orgName;
    private Page page;

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * Paging values are fixed at construction. Neither is range-checked, so pageNo and pageSize go
     * out exactly as given.
     */
    public static class Page {
        private int pageNo;
        private int pageSize;

        public Page(int pageNo, int pageSize) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }
    }
}
