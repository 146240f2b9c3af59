/*
 * Holds the filter values for querying study groups: a name, a linked IM group id and an integer
 * group type, each with a plain setter and getter.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：查询学习小组Entity
 */
public class GroupEntityDTO {

    //    "groupName":"学习小组名称"
    private String groupName;

    //    "imGroupId":"对应的im小组id"
    private String imGroupId;

    //    "groupType":"小组类型;0:表示系统创建小组;1:表示个人创建小组"
    private int groupType;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    /**
     * An unset groupType stays at the int default 0, which the field comment lists as a
     * system-created group.
     */
    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getGroupType() {
        return groupType;
    }
}
