/*
 * Screen for adding friends that routes three clicks from its layout: back closes it, search opens
 * the partner search screen, and the contacts row asks for confirmation before opening the phone
 * contacts screen. Clicks arrive through the binding class, and the base class inflates the layout
 * and sets the title.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_partner.activity.SearchPartnerActivity;

/**
 * @Description: 添加朋友
 */
public class AddFriendActivity extends IMBaseActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend;
    }

    /**
     * All three ids must exist in activity_add_friend, since the binding requires each of them.
     */
    @OnClick({R.id.id_view_search, R.id.id_layout_contacts, R.id.back_ll})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.id_view_search: //搜索
                startActivity(new Intent(AddFriendActivity.this, SearchPartnerActivity.class));
                break;
            case R.id.id_layout_contacts:  //手机通讯录
                showTipDialog();
                break;
        }

    }

    /**
     * The dialog can be closed by back or an outside tap; only the confirm button goes on to
     * MobileContactsActivity.
     */
    private void showTipDialog() {
        //创建对话框
        Dialog dialog = new Dialog(this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_add_contacts);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        TextView id_tv_confirm = (TextView) dialog.findViewById(R.id.id_tv_confirm);
        TextView id_tv_cancel = (TextView) dialog.findViewById(R.id.id_tv_cancel);

        id_tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        id_tv_confirm.setOnClickListener(view -> {
            // Dismissing before starting the next screen keeps the dialog from still being open
            // when the user comes back.
            dialog.dismiss();
            startActivity(new Intent(AddFriendActivity.this, MobileContactsActivity.class));
        });

        dialog.show();
    }


}
