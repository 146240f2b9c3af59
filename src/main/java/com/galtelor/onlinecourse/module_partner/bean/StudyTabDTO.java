/*
 * Lombok @Data supplies the accessors. ShareStudyActivity builds one per category, and memberId
 * holds the same comma-separated IM id string in every tab.
 */
package com.galtelor.onlinecourse.module_partner.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One tab of a member's study pager: the exam category it lists papers of, the member whose
 * papers they are, and the tab title.
 */
@Data
public class StudyTabDTO implements Serializable {
    private String categoryId;
    private String categoryName;
    private String memberId;
}
