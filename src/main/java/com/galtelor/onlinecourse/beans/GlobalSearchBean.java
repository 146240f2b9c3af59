/*
 * A @Data holder for a search hit. searchType is a string compared by equals.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * A search hit; searchType "1" course, "2" seat.
 */
@Data
public class GlobalSearchBean {
    private String searchId;
    private String searchName;
    private String searchType;
}
