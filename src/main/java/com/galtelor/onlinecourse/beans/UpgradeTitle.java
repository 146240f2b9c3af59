/*
 * Lombok @Data holder for one column's type id, name and image; every field stays null until set.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * A column of the upgrade table.
 */
@Data
public class UpgradeTitle {
    private String typeId;
    private String nameType;
    private String imageName;
    private String imageUrl;
}
