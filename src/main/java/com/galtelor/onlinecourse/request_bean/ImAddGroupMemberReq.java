/*
 * Names the chat group by id and name, the operator, and a list of members to add, each with its
 * own id, alias and int type.
 */
package com.galtelor.onlinecourse.request_bean;

import java.util.List;

/**
 * Body of the add-group-member call of the chat server.
 */
public class ImAddGroupMemberReq {
    /**
     * group_id and member_id use underscore names while groupName is camel case. Code that maps
     * fields to keys by name sees them exactly as written.
     */
    private String group_id;
    private String groupName;
    private String operator;
    /**
     * The member list is kept by reference as passed to setMembers.
     */
    private List<MembersDTO> members;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public List<MembersDTO> getMembers() {
        return members;
    }

    public void setMembers(List<MembersDTO> members) {
        this.members = members;
    }

    public static class MembersDTO {
        private String member_id;
        private String alias;
        /**
         * type is an int and stays 0 when not set.
         */
        private int type;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
