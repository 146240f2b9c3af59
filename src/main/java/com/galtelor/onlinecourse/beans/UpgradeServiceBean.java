/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for every field, so the
 * string fields start null and the three boolean flags start false.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * A cell of the upgrade table as shown: a column head (title), a description cell or a product row (checkBox).
 */
@Data
public class UpgradeServiceBean {
    private String typeId;
    private String nameType;
    private String imageName;
    private String imageUrl;
    private String typeDesc;
    private String detailName;
    private String isDefault;
    private String courseId;
    private String courseType;
    private String backgroundColor;
    /**
     * Per the class note, title marks a column head and checkBox a product row; with both false
     * the cell is a description cell.
     */
    private boolean title;
    private boolean checkBox;
    private boolean check;
}
