/*
 * Lombok @Data generates the isShowDelete getter the adapter reads.
 */
package com.galtelor.onlinecourse.collect.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchHistoryBean implements Serializable {

    private String content;
    private boolean showDelete;
}
