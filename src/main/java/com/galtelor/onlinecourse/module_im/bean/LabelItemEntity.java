/*
 * Holds one label with its id, display name and numeric labelType. The selected and position
 * fields start as false and 0 and are plain mutable fields, so a list that shows the label can
 * record its tick state and its place on the object itself.
 */
package com.galtelor.onlinecourse.module_im.bean;

/**
 * One label (exam category, interest, trait or custom); labelType tells which list it belongs to.
 */
public class LabelItemEntity {
    private String id;
    private String labelName;
    /**
     * Raw int code; an omitted value reads as 0.
     */
    private int labelType;
    private boolean selected;
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
