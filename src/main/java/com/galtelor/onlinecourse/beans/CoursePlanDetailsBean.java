/*
 * Wraps one CoursePlanBean for Java serialization; Lombok generates accessors, equals, hashCode,
 * toString and a no-argument constructor for both the outer and the nested class.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@EqualsAndHashCode
@Data
public class CoursePlanDetailsBean implements Serializable {

    private CoursePlanBean coursePlan;

    @NoArgsConstructor
    @EqualsAndHashCode
    @Data
    public static class CoursePlanBean implements Serializable{

        private String lastStudyName;
        private int productId;
        private String studyPercent;
        private String productName;
        private int productType;
    }

}
