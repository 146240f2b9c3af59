/*
 * Lombok @Data supplies the accessors, and toSqlString turns eleven of the fields into one quoted,
 * comma-separated row of values.
 */
package com.galtelor.onlinecourse.question.model.bean;

import lombok.Data;

/**
 * 题库分类（章节目录）
 */
@Data
public class CategoryBean {
    private String catelogId;
    private String catelogId1;
    private String catelogName;
    private String fatherId;
    private String fatherName;
    private String hasSon;
    private String route;
    private String allName;
    private String createTime;
    private String updateTime;
    private String isColl;
    private String collId;
    private String type;
    private String displayType;
    private String examTypeId;
    private String examTypeName;
    private String hotId;
    private String subjectId;
    private String title;
    private String content;

    /**
     * 一行 qb_catelog_info 的值，列序同 DataBaseService.inOrUpCatelogInfo
     */
    public String toSqlString() {
        // Only these eleven fields go out; fatherName, type, the exam, hot and content fields
        // never reach the row, so this order must match the insert's column list exactly. For
        // example, catelogId "12" and a null catelogId1 start the row as '12','', .
        return quote(catelogId) + "," + quote(catelogId1) + "," + quote(catelogName) + "," + quote(fatherId)
                + "," + quote(hasSon) + "," + quote(route) + "," + quote(allName) + "," + quote(createTime)
                + "," + quote(updateTime) + "," + quote(isColl) + "," + quote(collId);
    }

    /**
     * Null becomes an empty literal and each apostrophe is doubled, so it's is written as 'it''s'.
     */
    private static String quote(String value) {
        return value == null ? "''" : "'" + value.replace("'", "''") + "'";
    }
}
