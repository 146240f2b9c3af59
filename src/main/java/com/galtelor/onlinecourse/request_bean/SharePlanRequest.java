/*
 * Wraps a list of task ids. The only constructor requires the list and stores the reference, not a
 * copy.
 */
package com.galtelor.onlinecourse.request_bean;

import java.util.List;

/**
 * Body of the share-plan call: the tasks shared.
 */
public class SharePlanRequest {
    private List<String> taskIds;

    public SharePlanRequest(List<String> taskIds) {
        this.taskIds = taskIds;
    }

    public List<String> getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(List<String> taskIds) {
        this.taskIds = taskIds;
    }
}
