/*
 * Base of every contact row. Each time the row is shown, onBind receives the row's bean, its
 * position and the shared actions, which may be null.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.module_im.wf.contact.interfaces.ContactActions;
import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;

/**
 * 联系人列表的行
 */
public abstract class BaseContactViewHolder extends RecyclerView.ViewHolder {

    public BaseContactViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(BaseContactBean item, int position, ContactActions actions);
}
