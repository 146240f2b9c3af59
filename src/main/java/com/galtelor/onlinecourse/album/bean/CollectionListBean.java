package com.galtelor.onlinecourse.album.bean;

import lombok.Data;

/**
 * @desc 收藏列表
 */

@Data
public class CollectionListBean {
    private String memberName;//用户名
    private String courseId;//课程id
    private String courseType;//课程内类型
    private String courseName;//课程名称
    private String sourceType;//来源类型
    private String imageUrl;//封面图
    /**
     * Lombok names these accessors isCheck() and setCheck(), so bean-based mappers see the
     * property as check.
     */
    private boolean isCheck;//是否勾选
}
