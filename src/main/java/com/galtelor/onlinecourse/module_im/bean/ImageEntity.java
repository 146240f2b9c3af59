/*
 * Tracks one image through upload: a local file path, an upload status code and the remote image
 * URL; it implements Serializable so the whole object can be written out with Java serialization.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.io.Serializable;

public class ImageEntity implements Serializable {


    /**
     * The status codes run from 0 to 3, and 0 matches the int default, so every new instance
     * starts in STATUS_DEFAULT.
     */
    public static final int STATUS_DEFAULT = 0;

    public static final int STATUS_UPLOADING = 1;

    public static final int STATUS_UPLOADED = 2;

    public static final int STATUS_UPLOAD_FAIL = 3;

    private String filePath;

    private int uploadStatus;

    private String imageUrl;


    public ImageEntity() {

    }

    /**
     * Wraps an already known URL; filePath stays null and status stays STATUS_DEFAULT.
     */
    public ImageEntity(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Starts from a local file, leaving imageUrl null until setImageUrl is called.
     */
    public ImageEntity(String filePath, int uploadStatus) {
        this.filePath = filePath;
        this.uploadStatus = uploadStatus;
    }


    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
