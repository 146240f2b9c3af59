/*
 * The shop tabs sit under data.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * The tabs of the points shop, each with its labels.
 */
@Data
public class TabListBean {
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String title;
        /**
         * A string flag, compared by equals.
         */
        private String hasprovince;
        private List<MainlabelListBean> mainlabelList;

        @Data
        public static class MainlabelListBean {
            private String labelid;
            private String labelname;
            /**
             * Primitive, false until set.
             */
            private boolean choose;
        }
    }
}
