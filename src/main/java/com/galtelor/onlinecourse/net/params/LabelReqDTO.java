/*
 * Pairs paging information with a LabelEntityDTO filter. Both fields start null and are set
 * independently through their setters.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：查询标签请求父类
 */
public class LabelReqDTO {
    //分页信息
    private PageQueryDTO page;

    //查询参数
    private LabelEntityDTO entity;

    public void setEntity(LabelEntityDTO entity) {
        this.entity = entity;
    }

    public LabelEntityDTO getEntity() {
        return entity;
    }

    public void setPage(PageQueryDTO page) {
        this.page = page;
    }

    public PageQueryDTO getPage() {
        return page;
    }
}
