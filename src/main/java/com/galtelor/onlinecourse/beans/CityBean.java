/*
 * A Serializable @Data holder. equals and hashCode cover name and selected, so toggling selected
 * changes equality.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

/**
 * One city of a province in the address drop menu; selected marks the row the member picked.
 */
@Data
public class CityBean implements Serializable {
    private String name;
    private boolean selected;
}
