/*
 * Wraps the single identity string returned for the member in chat; it is null until set.
 */
package com.galtelor.onlinecourse.module_im.bean;

/**
 * The member's identity in chat.
 */
public class UserIdentityEntity {
    private String identity;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
