/*
 * Nests a notice filter entity and a paging block; both start null and are built and set
 * separately.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Body of the notice list call; times as yyyyMMddHHmmss.
 */
public class NoticeListReq {
    private EntityDTO entity;
    private PageDTO page;

    public EntityDTO getEntity() {
        return entity;
    }

    public void setEntity(EntityDTO entity) {
        this.entity = entity;
    }

    public PageDTO getPage() {
        return page;
    }

    public void setPage(PageDTO page) {
        this.page = page;
    }

    /**
     * Filters by notice type and a time window. All three are Strings, so nothing here checks the
     * format or that begin comes before end.
     */
    public static class EntityDTO {
        private String noticeType;
        private String beginTime;
        private String endTime;

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Page and limit as ints, 0 until set. This type is separate from the same-shaped PageDTO
     * classes elsewhere and can't stand in for them.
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
