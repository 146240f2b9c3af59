/*
 * Serializable, so a store can be passed in an Intent.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import lombok.Data;

/**
 * A study store (place) with its working hours and position.
 */
@Data
public class StoreBean implements Serializable {
    private String storeId;
    private String storeName;
    private String storeAddress;
    private String storeDesc;
    private String telephone;
    private String imageUrls;
    /**
     * The opening and closing times are two strings.
     */
    private String workBtime;
    private String workEtime;
    /**
     * The coordinates are strings and need parsing to double for any map or distance use.
     */
    private String latitude;
    private String longitude;
}
