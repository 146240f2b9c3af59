package com.galtelor.onlinecourse.home.model;

import java.util.List;

import lombok.Data;

@Data
public class HomeBannerList {

//    HotTag //热门标签
//    Gather //集合标签

    private String type; //banner类型
    /**
     * Holds the banners for this type; may be null if never set.
     */
    private List<HomeBannerBean> maps;

}
