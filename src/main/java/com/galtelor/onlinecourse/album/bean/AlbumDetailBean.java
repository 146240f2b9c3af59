package com.galtelor.onlinecourse.album.bean;

import lombok.Data;

/**
 * @desc 专辑详情
 */

@Data
public class AlbumDetailBean {
    String userDesc;//描述
    String videoCount;//视频总计数
    String collectionCount;//收藏数
    String imageUrl;//播放封面
    String videoUrl;//播放链接
    String courseSubImage;//专辑封面图
    String isLikeCollection;
    String courseId;//专辑id
    String commentCount;//评论数
    String courseImage;//专辑封面图
    String shareCount;//分享数
    String courseSubName;//专辑名称
    String goodCount;//点赞数
    String isCollection;//是否收藏
    String watchCount;//浏览数
    String memberName;//用户姓名
    String isShare;//是否分享
    String courseName;//所属课程
    String memberId;//用户id
    String funsImage;//用户信息
    String catelogCount;//系列课数量
}
