/*
 * Carries one string, hasLabel, from the reply to adding an entry, with a plain getter and setter.
 */
package com.galtelor.onlinecourse.module_partner.bean;

/**
 * 调用新增驿友后的回复实体类
 */

public class AddDzEntity {

    private String hasLabel;

    public void setHasLabel(String hasLabel) {
        this.hasLabel = hasLabel;
    }

    public String getHasLabel() {
        return hasLabel;
    }
}
