/*
 * Holds one image URL string, returned unchanged and null until set.
 */
package com.galtelor.onlinecourse.question.model.bean;

/**
 * The banner above an exam type's paper list.
 */
public class ExamBannerBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
