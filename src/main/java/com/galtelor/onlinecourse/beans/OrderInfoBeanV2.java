/*
 * Holds one order record parsed from JSON, keeping every field, including price and times, as a
 * string; Lombok generates the accessors.
 */
package com.galtelor.onlinecourse.beans;

import com.google.gson.Gson;
import lombok.Data;

@Data
public class OrderInfoBeanV2 {

  private String createTime;
  private String subName;
  private String shoppingId;
  private String price;
  private String appImage;
  private String validTime;
  private String isEvaluate;
  private String courseName;
  private String productType;
  private String productId;
  private String payType;
  private String point;

  /**
   * Gson matches JSON keys to field names exactly, leaving missing keys null.
   */
  public static OrderInfoBeanV2 objectFromData(String str) {

    return new Gson().fromJson(str, OrderInfoBeanV2.class);
  }

}
