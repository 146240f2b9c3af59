/*
 * A Serializable @Data holder. equals and hashCode cover name and selected, so toggling selected
 * changes equality.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

/**
 * One province in the address drop menu; selected marks the province whose cities are shown.
 */
@Data
public class CityJsonBean implements Serializable {
    private String name;
    private boolean selected;
}
