/*
 * Holds a tag name, its count and a selection flag, with getters and setters.
 */
package com.galtelor.onlinecourse.result;

/**
 * A comment tag with the number of comments that carry it; select marks the chosen filter.
 */
public class CommentTopTagResultBean {
    private String tagName;
    /**
     * tagNum is a String, so parse it before any arithmetic; select defaults to false.
     */
    private String tagNum;
    private boolean select;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagNum() {
        return tagNum;
    }

    public void setTagNum(String tagNum) {
        this.tagNum = tagNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
