/*
 * Binds the eight views of one group-list row to the fields of its ViewHolder by looking up each
 * id in the row view, and clears those fields again on unbind. The constructor runs on the UI
 * thread once per holder. Unbind works only once, because it drops its reference to the holder
 * before clearing the fields.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class PartnerGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartnerGroupListAdapter.ViewHolder target;

    @UiThread
    public PartnerGroupListAdapter$ViewHolder_ViewBinding(PartnerGroupListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the row view
        // or the view has another class. So the row layout must contain all eight ids with exactly
        // these view types.
        target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
        target.id_tv_group_name = Utils.findRequiredViewAsType(source, R.id.id_tv_group_name, "field 'id_tv_group_name'", TextView.class);
        target.id_tv_group_num = Utils.findRequiredViewAsType(source, R.id.id_tv_group_num, "field 'id_tv_group_num'", TextView.class);
        target.id_tv_label = Utils.findRequiredViewAsType(source, R.id.id_tv_label, "field 'id_tv_label'", TextView.class);
        target.id_tv_address = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'id_tv_address'", TextView.class);
        target.ll_hello = Utils.findRequiredViewAsType(source, R.id.ll_hello, "field 'll_hello'", LinearLayout.class);
        target.id_tv_content = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'id_tv_content'", TextView.class);
        target.tv_study_time = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerGroupListAdapter.ViewHolder target = this.target;
        // After the first unbind the target is null, so a second call stops here with an exception
        // instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_iv_avatar = null;
        target.id_tv_group_name = null;
        target.id_tv_group_num = null;
        target.id_tv_label = null;
        target.id_tv_address = null;
        target.ll_hello = null;
        target.id_tv_content = null;
        target.tv_study_time = null;
    }
}
