/*
 * A @Data holder. The field telePhone gives getTelePhone, not getTelephone as in StoreBean.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * An offline store.
 */
@Data
public class StroreServiceBean {
    private String storeName;
    private String storeAddress;
    private String telePhone;
    private String imageUrls;
}
