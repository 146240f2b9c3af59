/*
 * Pairs paging information with a GroupEntityDTO filter. Both fields start null and are set
 * independently through their setters.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：请求参数
 */
public class GroupListReqDTO {

    //分页信息
    private PageQueryDTO page;

    //查询参数
    private GroupEntityDTO entity;

    public void setPage(PageQueryDTO page) {
        this.page = page;
    }

    public void setEntity(GroupEntityDTO entity) {
        this.entity = entity;
    }

    public PageQueryDTO getPage() {
        return page;
    }

    public GroupEntityDTO getEntity() {
        return entity;
    }
}
