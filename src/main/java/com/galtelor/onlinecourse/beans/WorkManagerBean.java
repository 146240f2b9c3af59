/*
 * Lombok @Data holder for one page of member works: two int page counters and a list of per-work
 * entries, with every class Serializable.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class WorkManagerBean implements Serializable {

    private int allPage;
    private int size;
    private List<MemberWorksBean> memberWorks;

    @Data
    public static class MemberWorksBean implements Serializable {

        private String createTime;
        /**
         * Counts, price and score are Strings, so comparing or summing them needs parsing first.
         */
        private String buyCount;
        private String price;
        private String watchCount;
        private String score;
        private String courseId;
        private String commentCount;
        private String courseType;
        private String isValid;
        private String courseImage;
        private String courseName;
        private String tab;
        private String choose;
        private String videoLength;
    }
}
