/*
 * Holds a hot point's text fields and an int row type that picks how the list draws the entry.
 */
package com.galtelor.onlinecourse.question.model.bean;

/**
 * A hot point of the question bank page; type is the list row kind (0 article, 1 header, 2 content, 3 more).
 */
public class MainHotBean {
    private String hotId;
    /**
     * title and content are stored as given, with no trimming or length limit.
     */
    private String title;
    private String content;
    private String author;
    private String imageUrl;
    /**
     * The read count is text; parse it before adding or comparing.
     */
    private String allReadCount;
    /**
     * An int with default 0, so an entry whose type is never set is drawn as the 0 kind.
     */
    private int type;

    public String getHotId() {
        return hotId;
    }

    public void setHotId(String hotId) {
        this.hotId = hotId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAllReadCount() {
        return allReadCount;
    }

    public void setAllReadCount(String allReadCount) {
        this.allReadCount = allReadCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
