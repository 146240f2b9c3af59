/*
 * Filters the member's works by search text, status and work type, and pages them through a nested
 * PageDTO; all fields have getters and setters.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Body of the member's works list call; workType "1" videos, "2" goods.
 */
public class MemberWorksReq {
    private String search;
    private String status;
    private String workType;
    /**
     * page stays null until a PageDTO is set.
     */
    private PageDTO page;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public PageDTO getPage() {
        return page;
    }

    public void setPage(PageDTO page) {
        this.page = page;
    }

    /**
     * Page number and limit as ints that default to 0. It is a separate type from the PageDTO
     * classes of other request bodies despite the same shape.
     */
    public static class PageDTO {
        private int page;
        private int limit;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }
}
