/*
 * Holds a collected point as a tree node. Lombok @Data generates its accessors, isChecked, isOpen
 * and isEdit among them.
 */
package com.galtelor.onlinecourse.module_course.knowdedge.model;

import java.util.List;
import lombok.Data;

/**
 * A collected knowledge point with its sub points; checked, open and edit are list state.
 */
@Data
public class KnowListBean {
    private String knowledgeId;
    private List<KnowListBean> knowledgeList;
    private boolean checked;
    private boolean open;
    private boolean edit;
}
