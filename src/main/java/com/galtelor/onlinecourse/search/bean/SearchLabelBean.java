/*
 * Lombok @Data generates the accessors, equals, hashCode and toString for four label fields.
 */
package com.galtelor.onlinecourse.search.bean;

import lombok.Data;

@Data
public class SearchLabelBean {
    private boolean isCheck;
    private String labelType;
    private String labelName;
    private String labelId;
}
