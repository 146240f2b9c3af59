/*
 * Carries the list of image address strings for the home-page background; the setter stores the
 * caller's list itself.
 */
package com.galtelor.onlinecourse.net.params;

import java.util.List;

/**
 * 描述：上传个人主页背景图 -请求参数
 */
public class UploadBackImgReq {

    //图片地址
    private List<String> imageUrlList;

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}
