/*
 * Lombok-generated holder for one handout file, with every descriptive field kept as a String.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * A handout file (PDF or document) of a course; checked and downloaded are list state, null until set.
 */
@Data
public class pdfBean {
    private String handOutId;
    private String fileName;
    private String fileType;
    private String fileUrl;
    private String fileSize;
    private Boolean checked;
    private Boolean downloaded;

    /**
     * Returns the boxed value, which is null until set, so unboxing it directly in an if throws a
     * NullPointerException.
     */
    public Boolean isChecked() {
        return checked;
    }

    public Boolean isDownloaded() {
        return downloaded;
    }
}
