/*
 * Lombok data holder of five route strings: webUrl, imageUrl, redirect, routeName and catelogId.
 */
package com.galtelor.onlinecourse.home.model;

import lombok.Data;

@Data
public class HomeRouteBean {
    private String webUrl;
    private String imageUrl;
    private String redirect;
    private String routeName;
    private String catelogId;
}
