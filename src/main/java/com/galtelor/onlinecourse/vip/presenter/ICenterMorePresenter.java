/*
 * Lets a screen give a presenter an id and ask it for the next page.
 */
package com.galtelor.onlinecourse.vip.presenter;

public interface ICenterMorePresenter {

    void setVipId(String vipId);
    void loadMore();
}
