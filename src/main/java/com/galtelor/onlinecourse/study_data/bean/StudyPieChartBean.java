/*
 * Holds a pie chart's total plus its slices, every value stored as a string.
 */
package com.galtelor.onlinecourse.study_data.bean;

import lombok.Data;

import java.util.List;

@Data
public class StudyPieChartBean {


    /**
     * sumDate : 220
     * pieChartData : [{"pieType":"1","timeLength":"90","percentage":"40%","name":"课程","type":"1","color":"#E7E7E7"}]
     */
    private String sumDate;
    /**
     * One PieChartData entry per slice, in list order.
     */
    private List<PieChartData> pieChartData;

    @Data
    public class PieChartData {
        /**
         * pieType : 1
         * timeLength : 90
         * percentage : 40%
         * name : 课程
         * type : 1
         * color : #E7E7E7
         */
        private String pieType;
        private String timeLength;
        /**
         * Kept as text with its percent sign, e.g. "40%", so nothing here treats it as a number.
         */
        private String percentage;
        private String name;
        private String type;
        private String color;

    }
}
