/*
 * Row holder for team entries in a contact list. The constructor binds annotated views onto the
 * holder, and onBind takes the Team out of each ContactTeamBean row.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.contactkit.ui.model.BaseContactBean;
import com.netease.yunxin.kit.contactkit.ui.model.ContactTeamBean;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListViewAttrs;
import com.netease.yunxin.kit.contactkit.ui.view.viewholder.BaseContactViewHolder;
import com.galtelor.onlinecourse.R;

public class SelectorTeamViewHolder extends BaseContactViewHolder {

    public SelectorTeamViewHolder(ViewGroup itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }



    @Override
    public void initViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        inflater.inflate(R.layout.layout_item_partner_post, viewGroup, false);
    }

    @Override
    public void onBind(BaseContactBean item, int position, ContactListViewAttrs attrs) {
        // The cast means this holder must only receive ContactTeamBean rows; any other
        // BaseContactBean subtype throws ClassCastException here.
        Team team = ((ContactTeamBean) item).data;
    }
}
