/*
 * Friend row that wraps a user. The constructor leaves viewType at its default of 0.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.model;

import cn.wildfirechat.model.UserInfo;

/**
 * 好友行
 */
public class ContactFriendBean extends BaseContactBean {
    public UserInfo data;

    public ContactFriendBean(UserInfo data) {
        this.data = data;
    }
}
