/*
 * Wraps a list of per-date focus record groups; @Data generates its accessors.
 */
package com.galtelor.onlinecourse.study_data.bean;

import lombok.Data;

import java.util.List;

@Data
public class GetFocusRecordHistoryBean {

    List<HistoryTodoBean> focusRecordHistory;

}
