/*
 * Two levels of labels. labelInfo holds the labels and each label holds its sonLabelInfo, and both
 * lists are null until set.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * The handout catalogue: labels with their sub labels.
 */
@Data
public class JiangYiCatelogeBean {
    private List<LabelInfoBean> labelInfo;

    @Data
    public static class LabelInfoBean {
        private String labelId;
        private String labelName;
        private List<SonLabelInfoBean> sonLabelInfo;

        @Data
        public static class SonLabelInfoBean {
            private String labelId;
            private String labelName;
            /**
             * Primitive, false until set.
             */
            private boolean choose;
        }
    }
}
