/*
 * Group row that wraps group info; unlike the friend row, the caller sets its viewType.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.model;

/**
 * 群行
 */
public class ContactTeamBean extends BaseContactBean {
    public GroupInfoEntity data;

    public ContactTeamBean(GroupInfoEntity data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }
}
