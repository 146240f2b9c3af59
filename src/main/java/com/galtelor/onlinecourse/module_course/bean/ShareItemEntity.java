/*
 * Pairs a share type code with a display name; the constants 1 to 5 are the type codes defined
 * here.
 */
package com.galtelor.onlinecourse.module_course.bean;

import lombok.Data;

@Data
public class ShareItemEntity {

    /**
     * 1  :分享给微信好友
     * 2  :分享朋友圈
     * 3  :分享到QQ
     * 4  :复制邀请连接
     * 5  : "点击分享海报"
     */
    public final static int TYPE_WE_CHAT = 1;
    public final static int TYPE_FRIEND_CIRCLE = 2;
    public final static int TYPE_QQ = 3;
    public final static int TYPE_COPY_LINK = 4;
    public final static int TYPE_INVITE_CARD = 5;

    private int type;
    private String name;

    /**
     * Stores type and name as given, with no check that type matches one of the TYPE_ constants.
     */
    public ShareItemEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
