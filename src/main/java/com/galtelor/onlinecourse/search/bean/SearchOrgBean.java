/*
 * Search result entry carrying an organisation's id, name, image URL and official flag, with
 * accessors, equals and hashCode generated by Lombok.
 */
package com.galtelor.onlinecourse.search.bean;

import lombok.Data;

/**
 * A teacher or organisation found by the search ("teacherList" of the search result).
 */
@Data
public class SearchOrgBean {
    private String orgId;
    private String orgName;
    private String imageUrl;
    /**
     * 1 = run by the platform itself, else an authenticated partner.
     */
    private int officialFlag;
}
