/*
 * Serializable holder of a group's target, name and portrait, all set through the constructor.
 * ShareToHeadAdapter reads the portrait.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.model;

import java.io.Serializable;

/**
 * 群的id、名称和头像
 */
public class GroupInfoEntity implements Serializable {
    public String target;
    public String name;
    public String portrait;

    public GroupInfoEntity(String target, String name, String portrait) {
        this.target = target;
        this.name = name;
        this.portrait = portrait;
    }
}
