/*
 * Creates contact rows by view type. Subclasses can return their own row from getCustomViewHolder.
 * When it returns null, viewType 14 gets a group row and every other value, including 0, gets a
 * friend row.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.view;

import android.view.ViewGroup;

import com.galtelor.onlinecourse.module_im.wf.contact.viewholder.BaseContactViewHolder;
import com.galtelor.onlinecourse.module_im.wf.contact.viewholder.FriendSelectorViewHolder;
import com.galtelor.onlinecourse.module_im.wf.contact.viewholder.TeamSelectorViewHolder;

/**
 * 按行类型建行：先问 getCustomViewHolder，没有时群用 TeamSelectorViewHolder，其余用 FriendSelectorViewHolder
 */
public class ContactViewHolderFactory {
    /** 群的行类型 */
    public static final int TYPE_TEAM = 14;

    public BaseContactViewHolder createViewHolder(ViewGroup parent, int viewType) {
        BaseContactViewHolder holder = getCustomViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }
        return viewType == TYPE_TEAM ? new TeamSelectorViewHolder(parent) : new FriendSelectorViewHolder(parent);
    }

    /**
     * Override point; returning null keeps the default choice.
     */
    protected BaseContactViewHolder getCustomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
