/*
 * Every field is a String, counts included, so browseCount must be parsed before any arithmetic.
 * Lombok's @Data generates the accessors.
 */
package com.galtelor.onlinecourse.discover.bean;

import lombok.Data;

/**
 * 社区帖子列表项; isNew / isTop are "1" when set, recruitStatus is the sign-up state text.
 */
@Data
public class CommunityListBean {
    private String communityId;
    private String title;
    private String imageUrl;
    private String memberName;
    private String isNew;
    private String isTop;
    private String contentAddressName;
    private String catelogName;
    private String browseCount;
    private String recruitStatus;
}
