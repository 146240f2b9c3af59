/*
 * Data holder for a group's settings: type, description, id, join type, name, type and label ids,
 * and an open flag, each with its own getter and setter.
 */
package com.galtelor.onlinecourse.module_im.bean;

public class GroupInfoEntity {
    /**
     * groupType and openFlag are ints and read 0 when never set, while the String fields read
     * null.
     */
    private int groupType;
    private String groupDesc;
    private String groupId;
    private String groupJoinType;

    //是否覆盖群主信息：1--覆盖；否则--不覆盖
    private int openFlag;
    private String typeId;
    private String labelId;
    private String groupName;

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupJoinType(String groupJoinType) {
        this.groupJoinType = groupJoinType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupJoinType() {
        return groupJoinType;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getLabelId() {
        return labelId;
    }
}
