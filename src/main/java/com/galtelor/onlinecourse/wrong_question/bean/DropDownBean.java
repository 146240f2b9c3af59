/*
 * One drop-down option: the label shown in the list and the type code kept as the filter value
 * when it is chosen.
 */
package com.galtelor.onlinecourse.wrong_question.bean;

public class DropDownBean {
    private String Name;
    private String type;

    public DropDownBean(String name, String type) {
        Name = name;
        this.type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
