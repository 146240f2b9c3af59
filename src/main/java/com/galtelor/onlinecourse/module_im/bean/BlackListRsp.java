/*
 * Response holder for the list of blocked users, each a BlackUserEntity; the list stays null until
 * set.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

public class BlackListRsp {

    private List<BlackUserEntity> blackList;

    public void setBlackList(List<BlackUserEntity> blackList) {
        this.blackList = blackList;
    }


    public List<BlackUserEntity> getBlackList() {
        return blackList;
    }
}
