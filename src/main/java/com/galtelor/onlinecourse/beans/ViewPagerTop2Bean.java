/*
 * Wraps a nested exam plan whose values are all kept as strings. Lombok @Data generates the
 * accessors, and both classes are Serializable.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

@Data
public class ViewPagerTop2Bean implements Serializable {
    /**
     * Stays null until a setter or deserialization assigns it, so code reading the nested fields
     * must check it first.
     */
    private ExamPlanBean examPlan;
    @Data
    public static class ExamPlanBean implements Serializable {

        private String examPaperId;
        private String answerCount;
        private String nextDoExamId;
        private String lastDoExamPaperNameSub;
        private String answerPercent;
        private String examName;
        private String cateLogId;
        private String allCount;
        private String lastDoExamPaperId;
        private String lastDoExamPaperName;
        private String lastDoTime;
    }
}
