/*
 * Holds a creator's profile record, nested under a single checkMap field; Lombok @Data generates
 * the accessors, equals, hashCode and toString at both levels.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

@Data
public class CreatorInfoBean implements Serializable {

    private CheckMapBean checkMap;

    /**
     * Must stay Serializable too, or serializing a CreatorInfoBean with a non-null checkMap throws
     * NotSerializableException.
     */
    @Data
    public static class CheckMapBean implements Serializable {
        private int checkId;
        private String phoneNum;
        private String advantage;
        private String status;
        private String realName;
        private String education;
        private String memberId;
        private String imageUrl;
        private String userDesc;
        private String memberName;
        private String city;
    }
}
