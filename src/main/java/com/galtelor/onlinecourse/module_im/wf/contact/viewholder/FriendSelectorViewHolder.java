/*
 * Tickable friend row that supplies the user's portrait and display name to the shared selector
 * layout.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.wildfirechat.model.UserInfo;

import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.ContactFriendBean;

/**
 * 可勾选的好友
 */
public class FriendSelectorViewHolder extends SelectorViewHolder {

    public FriendSelectorViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected String avatar(BaseContactBean item) {
        // Assumes a friend bean; the factory uses this row for every view type except 14.
        return ((ContactFriendBean) item).data.portrait;
    }

    @Override
    protected String name(BaseContactBean item) {
        UserInfo user = ((ContactFriendBean) item).data;
        // The friend alias takes priority. When it is null or empty, the display name is shown
        // instead.
        return TextUtils.isEmpty(user.friendAlias) ? user.displayName : user.friendAlias;
    }
}
