/*
 * Holds one String flag through a getter and setter; it is null until set.
 */
package com.galtelor.onlinecourse.result;

/**
 * 是否第三方登录类
 *
 */
public class IsThridResult {

    private String isThird;//第三方登入标识

    public String getIsThird() {
        return isThird;
    }

    public void setIsThird(String isThird) {
        this.isThird = isThird;
    }
}
