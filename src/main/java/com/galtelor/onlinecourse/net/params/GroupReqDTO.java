/*
 * Holds the parameters for querying study groups: an exam label id, a group type and paging
 * information.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：查询学习小组
 */
public class GroupReqDTO {

    //考试标签ID
    private String examLabelId;

    //小组类型;0:表示系统创建小组;1:表示个人创建小组
    private int groupType;

    //分页信息
    private PageQueryDTO page;

    public PageQueryDTO getPage() {
        return page;
    }

    public void setPage(PageQueryDTO page) {
        this.page = page;
    }

    public void setExamLabelId(String examLabelId) {
        this.examLabelId = examLabelId;
    }

    public String getExamLabelId() {
        return examLabelId;
    }

    /**
     * If this is never called, groupType stays 0, which the field comment treats as a
     * system-created group.
     */
    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getGroupType() {
        return groupType;
    }
}
