/*
 * Holds one service expiry flag as an int; an unset instance reads 0, the same value the comment
 * below uses for not expired.
 */
package com.galtelor.onlinecourse.module_im.bean;

public class ServiceExpireFlagEntity {

    //0-未过期  1-已过期
    private int serviceExpireFlag;

    public void setServiceExpireFlag(int serviceExpireFlag) {
        this.serviceExpireFlag = serviceExpireFlag;
    }

    public int getServiceExpireFlag() {
        return serviceExpireFlag;
    }
}
