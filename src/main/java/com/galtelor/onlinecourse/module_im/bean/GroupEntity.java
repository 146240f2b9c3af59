/*
 * Carries one study group as the server lists it: its display text (name, description,
 * introduction, labels, address and study time), its icon, its member count and an open flag. Two
 * ids travel together, the server's own record id and the chat group's id. Callers must keep the
 * two apart, because ISquarePresenter.addOrModifyGroup takes both.
 */
package com.galtelor.onlinecourse.module_im.bean;

/**
 * A study group as listed by the server; imGroupId is the chat group's id.
 */
public class GroupEntity {
    /**
     * Server-side record key, a value separate from imGroupId; passing one where the other is
     * expected points at a different record.
     */
    private String id;
    private String imGroupId;
    private String groupName;
    private String groupDesc;
    private String introduce;
    private String icon;
    private String examLabelName;
    private String groupLabelName;
    private String address;
    private String studyTime;
    /**
     * Member count as an int, so a group whose count the server leaves out reads as 0 rather than
     * null.
     */
    private int memNum;
    /**
     * Raw int code with no meaning fixed here; like memNum it reads 0 when not sent, so a 0 cannot
     * be told apart from a missing value.
     */
    private int openFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getExamLabelName() {
        return examLabelName;
    }

    public void setExamLabelName(String examLabelName) {
        this.examLabelName = examLabelName;
    }

    public String getGroupLabelName() {
        return groupLabelName;
    }

    public void setGroupLabelName(String groupLabelName) {
        this.groupLabelName = groupLabelName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public int getMemNum() {
        return memNum;
    }

    public void setMemNum(int memNum) {
        this.memNum = memNum;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }
}
