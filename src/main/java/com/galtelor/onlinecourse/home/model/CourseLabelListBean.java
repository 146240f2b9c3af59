/*
 * Plain data for course labels nested in two levels; Lombok's @Data generates accessors, equals,
 * hashCode and toString for each class.
 */
package com.galtelor.onlinecourse.home.model;

import java.util.List;

import lombok.Data;

@Data
public class CourseLabelListBean {

    String codeImage;
    String parentId;
    String title;
    String sort;
    String linkUrl;
    String belongId;
    String hasProvince;
    String urlType;
    String labelId;
    List<mainLabelList> mainLabelList;

    @Data
    public static class mainLabelList {

        String count;
        String labelName;
        List<labelBottomList> labelBottomList;
        String labelId;
        /**
         * This flag takes part in the generated equals and hashCode, so toggling it changes how
         * the entry compares.
         */
        boolean checked;//记录一下是否选中了

    }
    @Data
    public static class labelBottomList{
        String parentId;
        String labelName;
        String labelId;
        boolean checked;//记录一下是否选中了

    }
}
