/*
 * Nests a filter entity and a paging block under two fields, entity and page, each built
 * separately and then set on the outer object.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Body of the group list call.
 */
public class GroupDataReq {
    /**
     * Both parts start null, so without setEntity or setPage the object holds no filter or paging
     * block.
     */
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
     * Filter fields for the group list, all Strings: type, name, chat group id and an open flag,
     * each null unless set.
     */
    public static class EntityDTO {
        private String groupType;
        private String groupName;
        private String imGroupId;
        private String openFlag;

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public String getOpenFlag() {
            return openFlag;
        }

        public void setOpenFlag(String openFlag) {
            this.openFlag = openFlag;
        }
    }

    /**
     * Pages by page and limit. This class is separate from the same-shaped PageDTO types in other
     * request bodies, so they can't be swapped.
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
