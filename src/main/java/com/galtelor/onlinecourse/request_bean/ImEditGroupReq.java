/*
 * Pairs two payloads for editing a group. GroupPODTO holds the group's attributes, and
 * ImGroupUpdateDTO describes one change through a group ID, operator, numeric type and value. The
 * outer request only stores the two objects through setters and getters, so callers fill each
 * nested DTO and then attach it. Both references start as null, so code reading this request must
 * expect either part to be absent.
 */
package com.galtelor.onlinecourse.request_bean;

import java.io.Serializable;

/**
 * The outer class does not implement Serializable, while GroupPODTO does, so only the nested group
 * object can go through Java serialization by itself.
 */
public class ImEditGroupReq {
    private GroupPODTO groupPO;
    private ImGroupUpdateDTO imGroupUpdateDTO;

    public void setGroupPO(GroupPODTO groupPO) {
        this.groupPO = groupPO;
    }

    public void setImGroupUpdateDTO(ImGroupUpdateDTO imGroupUpdateDTO) {
        this.imGroupUpdateDTO = imGroupUpdateDTO;
    }

    public GroupPODTO getGroupPO() {
        return groupPO;
    }

    public ImGroupUpdateDTO getImGroupUpdateDTO() {
        return imGroupUpdateDTO;
    }

    public static class GroupPODTO implements Serializable {
        private String groupDesc;
        private String groupName;
        private String id;
        private String imGroupId;
        private String labelId;
        private String masterId;
        private String typeId;

        public void setGroupDesc(String groupDesc) {
            this.groupDesc = groupDesc;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public void setMasterId(String masterId) {
            this.masterId = masterId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getGroupDesc() {
            return groupDesc;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getId() {
            return id;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getLabelId() {
            return labelId;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getMasterId() {
            return masterId;
        }
    }

    /**
     * group_id keeps its underscore, and so do its accessors, getGroup_id and setGroup_id.
     */
    public static class ImGroupUpdateDTO {
        private String group_id;
        private String operator;
        /**
         * type is a primitive int, so an update that never calls setType reads as 0, not null.
         */
        private int type;
        private String value;

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getOperator() {
            return operator;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
