/*
 * Holds a catalog name and id, and Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import lombok.Data;

@Data
public class MatchCatalogBean {

    private String catelogName;

    private String catelogId1;
}
