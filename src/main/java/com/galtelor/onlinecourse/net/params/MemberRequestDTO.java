/*
 * Pairs paging information with a MemberDTO entity. Both fields start null and are set
 * independently through their setters.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：修改用户信息 -请求参数
 */
public class MemberRequestDTO {

    //分页信息
    private PageQueryDTO page;

    //查询参数
    private MemberDTO entity;

    public PageQueryDTO getPage() {
        return page;
    }

    public void setPage(PageQueryDTO page) {
        this.page = page;
    }

    public MemberDTO getEntity() {
        return entity;
    }

    public void setEntity(MemberDTO entity) {
        this.entity = entity;
    }
}
