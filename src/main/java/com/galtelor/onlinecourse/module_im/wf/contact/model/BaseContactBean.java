/*
 * Common row state: viewType picks the row view, and isSelected holds whether the row is ticked.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.model;

import java.io.Serializable;

/**
 * 联系人列表的一行：行类型和是否选中。
 */
public abstract class BaseContactBean implements Serializable {
    /** 行类型：1 好友，14 群 */
    public int viewType;
    public boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
