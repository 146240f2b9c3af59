/*
 * timeAgo arrives as ready-made text; Lombok's @Data generates all accessors.
 */
package com.galtelor.onlinecourse.home.model;

import lombok.Data;

/**
 * A notice shown on the home page.
 */
@Data
public class HomeMsgEntity {
    private String typeName;
    private String imageUrl;
    private String noticeContent;
    private String timeAgo;
}
