/*
 * Binds the eleven views of one partner-post row to the fields of its ViewHolder by looking up
 * each id in the row view, and clears them on unbind. The constructor runs on the UI thread when a
 * holder is created. Unbind may be called only once, because it drops its reference to the holder
 * before nulling the fields.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class PartnerListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartnerListAdapter.ViewHolder target;

    @UiThread
    public PartnerListAdapter$ViewHolder_ViewBinding(PartnerListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the row view or has
        // another class. The layout must therefore keep all these ids with matching types.
        target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
        target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
        target.id_iv_gender = Utils.findRequiredViewAsType(source, R.id.id_iv_gender, "field 'id_iv_gender'", ImageView.class);
        target.id_tv_address = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'id_tv_address'", TextView.class);
        target.id_iv_more = Utils.findRequiredViewAsType(source, R.id.id_iv_more, "field 'id_iv_more'", ImageView.class);
        target.id_tv_content = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'id_tv_content'", TextView.class);
        target.ll_hello = Utils.findRequiredViewAsType(source, R.id.ll_hello, "field 'll_hello'", LinearLayout.class);
        target.id_tv_label = Utils.findRequiredViewAsType(source, R.id.id_tv_label, "field 'id_tv_label'", TextView.class);
        // The label container is looked up as a CardView, so the layout element behind this id
        // must be a CardView or a subclass of it.
        target.id_view_label = Utils.findRequiredViewAsType(source, R.id.id_view_label, "field 'id_view_label'", CardView.class);
        target.id_iv_online_status = Utils.findRequiredViewAsType(source, R.id.id_iv_online_status, "field 'id_iv_online_status'", ImageView.class);
        target.tv_study_time = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerListAdapter.ViewHolder target = this.target;
        // Once the target is cleared, a second unbind stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_iv_avatar = null;
        target.id_tv_name = null;
        target.id_iv_gender = null;
        target.id_tv_address = null;
        target.id_iv_more = null;
        target.id_tv_content = null;
        target.ll_hello = null;
        target.id_tv_label = null;
        target.id_view_label = null;
        target.id_iv_online_status = null;
        target.tv_study_time = null;
    }
}
