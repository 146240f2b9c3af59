/*
 * Serializable record of one background image: local file path, image id and URL, and an upload
 * status code.
 */
package com.galtelor.onlinecourse.data.user.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class BackgroundImageEntity implements Serializable {

    /**
     * Status codes for uploadStatus; the field is a plain int, so nothing here holds it to these
     * three.
     */
    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_UPLOADED = 2;
    public static final int STATUS_UPLOAD_FAIL = 3;

    @Setter
    private String filePath;//本地图片路径

    @Setter
    @Getter
    private String imageId;

    @Setter
    @Getter
    private String imageUrl;

    @Getter
    @Setter
    private int uploadStatus;

    public BackgroundImageEntity() {
    }

    public BackgroundImageEntity(String filePath, int uploadStatus) {
        this.filePath = filePath;
        this.uploadStatus = uploadStatus;
    }

    public String getFilePath() {
        return filePath;
    }
}
