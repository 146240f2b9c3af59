/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these fields.
 * GlideImageLoader reads imageUrl, and the one-argument constructor sets only that field.
 */
package com.galtelor.byrun.banner.view;

import lombok.Data;

/**
 * One banner page: its picture and where a tap leads (linkType / urlType say how linkUrl is
 * opened).
 */
@Data
public class BannerBean {

    private String imageUrl;
    private String title;
    private String linkUrl;
    private String linkType;
    private String urlType;
    private String contentUrl;
    private String customUrl;
    private String courseId;
    private String courseType;

    public BannerBean() {
    }

    public BannerBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
