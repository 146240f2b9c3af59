/*
 * Holds one way of joining a group for a pick list. The title, content and type are fixed at
 * construction and only checked can change afterwards, so a list that allows a single choice must
 * clear the other beans' flags itself.
 */
package com.galtelor.onlinecourse.module_im.bean;

/**
 * 群的加入方式：名称、说明、是否选中和加入方式代码（0 自由加入，3 需要申请）。
 */
public class TeamPermissionBean {
    private String title;
    private String content;
    private boolean checked;
    private int type;

    public TeamPermissionBean(String title, String content, boolean checked, int type) {
        this.title = title;
        this.content = content;
        this.checked = checked;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getType() {
        return type;
    }
}
