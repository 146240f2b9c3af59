/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for the two fields.
 */
package com.galtelor.onlinecourse.request_bean;

import java.util.List;

import lombok.Data;

/**
 * Request body for creating an IM group (imCreateGroup): the group name and the IM ids of its
 * first members (the creator first).
 */
@Data
public class ImCreateGroupReq {
    private String groupName;
    private List<String> memberIds;
}
