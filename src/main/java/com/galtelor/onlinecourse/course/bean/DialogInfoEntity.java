/*
 * Filled once through the constructor and read through two getters; no setters exist, so an entry
 * never changes after it is built.
 */
package com.galtelor.onlinecourse.course.bean;

/**
 * A line of an information dialog: its title (content) and its explanation (desc).
 */
public class DialogInfoEntity {

    private String content;
    private String desc;

    public DialogInfoEntity(String content, String desc) {
        this.content = content;
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }
}
