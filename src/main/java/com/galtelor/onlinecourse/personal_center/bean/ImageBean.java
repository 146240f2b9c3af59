/*
 * Holds one image URL string with a hand-written getter and setter instead of Lombok.
 */
package com.galtelor.onlinecourse.personal_center.bean;

public class ImageBean {
    String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
