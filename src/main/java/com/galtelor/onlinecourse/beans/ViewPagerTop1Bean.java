/*
 * Wraps one nested plan object with Lombok-generated accessors. The nested class is Serializable
 * too, because serializing the outer bean also serializes this field.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

@Data
public class ViewPagerTop1Bean implements Serializable {

    private CoursePlanBean coursePlan;

    @Data
    public static class CoursePlanBean implements Serializable {

        private String studyPercent;
        private String lastStudyName;
        private String productName;
        private String productType;
        private String productId;
    }
}
