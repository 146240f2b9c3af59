/*
 * Tickable contact row whose subclasses supply the avatar and name. onBind fills the shared layout
 * and installs a click handler. The handler flips the bean's isSelected, mirrors it in the
 * checkbox and tells the selection listener registered for the bean's viewType.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.contact.interfaces.ContactActions;
import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;

/**
 * 可勾选的一行：点击切换选中，并告知该行类型的选中回调
 */
public abstract class SelectorViewHolder extends BaseContactViewHolder {
    private final CheckBox checkBox;
    private final ImageView avatarView;
    private final TextView nameView;

    public SelectorViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wf_contact_selector, parent, false));
        checkBox = itemView.findViewById(R.id.id_cb_select);
        avatarView = itemView.findViewById(R.id.id_iv_avatar);
        nameView = itemView.findViewById(R.id.id_tv_name);
    }

    protected abstract String avatar(BaseContactBean item);

    protected abstract String name(BaseContactBean item);

    @Override
    public void onBind(BaseContactBean item, int position, ContactActions actions) {
        nameView.setText(name(item));
        Glide.with(itemView).load(avatar(item)).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.avatar_def).error(R.mipmap.avatar_def).into(avatarView);
        // Set from the bean on every bind, so a recycled row never shows the previous row's tick.
        checkBox.setChecked(item.isSelected);
        // Replaced on every bind, so the handler always acts on the bean currently shown.
        itemView.setOnClickListener(v -> {
            item.setSelected(!item.isSelected);
            checkBox.setChecked(item.isSelected);
            // If there are no actions or no listener for this type, the change is kept only in the
            // bean and the checkbox.
            ContactActions.SelectorListener listener = actions == null ? null : actions.getSelectorListener(item.viewType);
            if (listener != null) {
                listener.onSelector(item.isSelected, item);
            }
        });
    }
}
