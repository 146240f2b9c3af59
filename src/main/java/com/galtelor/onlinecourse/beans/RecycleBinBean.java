/*
 * Holds a single list of entry records, each a Serializable Lombok @Data bean.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RecycleBinBean implements Serializable {

    private List<RecycleCourseListBean> recycleCourseList;

    @Data
    public static class RecycleCourseListBean implements Serializable {

        private String courseType;
        private String recycleId;
        private String couresName;
        private String courseId;
        /**
         * As a Lombok boolean field, its accessors are isAdd() and setAdd(), not getIsAdd().
         */
        private boolean isAdd;
    }
}
