/*
 * Pairs a tag name with a boolean. The flag is false until setSelect(true), so a freshly built
 * list has nothing selected.
 */
package com.galtelor.onlinecourse.result;

/**
 * A tag of the course comments; select marks the chosen filter.
 */
public class CommentTagBean {
    private String tagName;
    private boolean select;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
