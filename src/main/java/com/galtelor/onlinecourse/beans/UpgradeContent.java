/*
 * A @Data holder for an upgrade product.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * An upgrade product of a course: its name, its descriptions per column and the course it leads to.
 */
@Data
public class UpgradeContent {
    private String detailName;
    /**
     * A String, so Lombok generates getIsDefault and setIsDefault. It is compared by equals.
     */
    private String isDefault;
    /**
     * A primitive boolean, so Lombok generates isCheck and setCheck. It is false until set.
     */
    private boolean check;
    private RelateCourse relateCourse;
    /**
     * One entry per column. Cells are matched to columns by typeId, not by position.
     */
    private List<UpgradeDescList> upgradeDescList;

    /**
     * The product's cell in column typeId; typeDesc "0" no, "1" yes, else the text.
     */
    @Data
    public static class UpgradeDescList {
        private String typeId;
        private String typeDesc;
    }

    @Data
    public static class RelateCourse {
        private String courseId;
        private String courseType;
    }
}
