/*
 * Holds a code, a message and one nested page record with counts and an entry list; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PointDetailsBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        private int totalCount;
        private int pageSize;
        private int totalPage;
        private int currPage;
        /**
         * Element records are Serializable too, so the whole tree serializes.
         */
        private List<ListBean> list;

        @Data
        public static class ListBean implements Serializable {

            private String operationDate;
            private String taskImageUrl;
            private String taskName;
            private String pointDesc;
        }
    }
}
