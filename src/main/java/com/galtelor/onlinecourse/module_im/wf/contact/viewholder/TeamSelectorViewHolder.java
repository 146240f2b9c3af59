/*
 * Supplies the avatar and name hooks of SelectorViewHolder for group entries by reading the
 * portrait and name from the ContactTeamBean's data.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.viewholder;

import android.view.ViewGroup;

import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.ContactTeamBean;

/**
 * 可勾选的群
 */
public class TeamSelectorViewHolder extends SelectorViewHolder {

    public TeamSelectorViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected String avatar(BaseContactBean item) {
        // The cast assumes every item bound here is a ContactTeamBean; any other BaseContactBean
        // subtype throws ClassCastException.
        return ((ContactTeamBean) item).data.portrait;
    }

    @Override
    protected String name(BaseContactBean item) {
        return ((ContactTeamBean) item).data.name;
    }
}
