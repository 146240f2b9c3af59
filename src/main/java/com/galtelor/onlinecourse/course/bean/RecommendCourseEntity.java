/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString over the five fields.
 * Because an explicit constructor is present, no no-argument constructor is generated.
 */
package com.galtelor.onlinecourse.course.bean;

import lombok.Data;

/**
 * A chosen course handed back to the chat as a recommendation card.
 */
@Data
public class RecommendCourseEntity {
    private String courseImage;
    private String courseId;
    private String goodsName;
    private String nickName;
    private String productType;

    public RecommendCourseEntity(String courseImage, String courseId, String goodsName, String nickName, String productType) {
        this.courseImage = courseImage;
        this.courseId = courseId;
        this.goodsName = goodsName;
        this.nickName = nickName;
        this.productType = productType;
    }
}
