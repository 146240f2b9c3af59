package com.galtelor.onlinecourse.personal_center.bean;

import lombok.Data;

/**
 * 徽章Bean
 */
@Data
public class MedalBean {
    /**
     * 创建时间
     */

    private String createTime;
    /**
     * 徽章id
     */

    private String medalId;
    /**
     * 获得徽章所需时间
     */

    private String neenTime;
    /**
     * 修改时间
     */

    private String updateTime;
    /**
     * 彩色图片
     */

    private String imageUrl;
    /**
     * 徽章名字
     */

    private String medalName;
    /**
     * 灰色图片
     */


    private String imageUrlGray;
    /**
     * 是否领取
     */

    private String isReceive;


}
