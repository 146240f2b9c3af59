/*
 * Carries the data for the personal page: lists of menu entries, study time, points, activity and
 * favourite counts, and sign-in and badge flags. Lombok's @Data generates the accessors, equals,
 * hashCode and toString. Both classes implement Serializable, so an instance and its nested
 * entries can be serialized as long as the list objects are serializable too.
 */
package com.galtelor.onlinecourse.module_me.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * All numeric and flag fields use wrapper types, so an absent value is null rather than 0 or
 * false, and callers must check before unboxing. For the Boolean field isSigned, Lombok names the
 * getter getIsSigned().
 */
@Data
public class MyPersonInfoBean implements Serializable {



    /**
     * 我的学习栏目数据
     */
    private List<MyToolBean> myStudy;

    /**
     * 累计时长:分
     */
    private Integer studyMinute;
    /**
     * 积分
     */
    private Integer totalPoint;
    /**
     * 专属功能
     */
    private List<MyToolBean> myTool;
    /**
     * 常用工具
     */
    private List<MyToolBean> myOrder;
    /**
     * 学习时长:时
     */
    private Integer studyHour;
    /**
     * 全部活动
     */
    private Integer totalActivities;
    /**
     * 今日活动
     */
    private Integer todayActivities;
    /**
     * 会员角标标示
     */
    private Integer vipFlag;
    /**
     * 收藏数
     */
    private Integer totalCollect;
    /**
     * 新功能
     */
    private Integer todayNewFun;

    /**
     * 是否签到
     */
    private Boolean isSigned;
    /**
     * 全部功能数
     */
    private Integer totalFun;
    /**
     * 是否是黄V
     */
    private String isYellowV;
    /**
     * 关注数量
     */
    private Integer attionNumber;

    /**
     * Static nested, so entries can be created without an outer instance. Every field is a String
     * or a Long, so unset values read as null.
     */
    @Data
    public static class MyToolBean implements Serializable{



        /**
         * 栏目类型
         */
        private String routetype;
        /**
         * 创建时间
         */
        private Long createTime;
        /**
         * web路由地址
         */
        private String weburl;
        /**
         * 更新时间
         */
        private Long updateTime;
        /**
         * 栏目id
         */
        private String routeid;
        /**
         * 序号
         */
        private String sortId;
        /**
         * 栏目原生路由地址
         */
        private String redirect;
        /**
         * 栏目图片
         */
        private String imageurl;
        /**
         * 栏目名称
         */
        private String routename;
    }
}
