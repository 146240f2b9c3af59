/*
 * Holds one team invitation record as string fields, with its members in tfmember. Lombok @Data
 * generates getters, setters, equals, hashCode and toString for both classes, and every status
 * stays the string the server sends.
 */
package com.galtelor.onlinecourse.module_event.team_invite.model;

import java.util.List;
import lombok.Data;

/**
 * A team invitation for a course; teamStatus "0" running, "1" done; tfmember holds the leader and the invited.
 */
@Data
public class InviteRecordListBean {
    private String teamId;
    private String teamCode;
    private String teamStatus;
    private String courseId;
    private String courseType;
    private String courseName;
    /**
     * The price is a string, so any arithmetic needs parsing first.
     */
    private String price;
    private String prdImageUrl;
    private String createTime;
    private String endTime;
    private List<TfmemberDTO> tfmember;

    /**
     * A member of the team; memberType "1" is the leader; takeStatus "0" not yet taken.
     */
    @Data
    public static class TfmemberDTO {
        private String memberId;
        private String memberType;
        private String memberImageUrl;
        private String takeStatus;
        private String takeTime;
        private String validDays;
    }
}
