/*
 * Holds one notice's cover image, link type, content, id, title, type and URL as strings; Lombok
 * @Data adds accessors, equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.data.utils.bean;

import lombok.Data;

@Data
public class ActivityNoticeEntity {
    private String coverImage;
    private String linkType;
    private String noticeContent;
    private String noticeId;
    private String noticeTitle;
    private String noticeType;
    private String noticeUrl;
}
