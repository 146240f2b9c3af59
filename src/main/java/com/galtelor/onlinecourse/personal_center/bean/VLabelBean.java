/*
 * Groups VLabelInfo entries under one cateLogId and cateLogName. @Data generates accessors,
 * equals, hashCode and toString for both classes.
 */
package com.galtelor.onlinecourse.personal_center.bean;

import java.util.List;

import lombok.Data;

@Data
public class VLabelBean {
    private String cateLogId;
    private String cateLogName;
    private String powerType;
    private String isUsed;
    private List<VLabelInfo> vLabelInfos;

    /**
     * VLabelInfo is a non-static inner class, so each instance needs an enclosing VLabelBean to be
     * constructed.
     */
    @Data
    public class VLabelInfo {
        private String labelId;
        private String cateLogId;
        private String labelName;
        private String fontColor;
        private String bgColor;
        private String powerType;
        private String isUsed;
        private boolean isCheck;

    }
}
