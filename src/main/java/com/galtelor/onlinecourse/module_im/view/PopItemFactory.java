/*
 * Builds the two items of the message page's plus menu. Each item's click starts its activity from
 * the given context, which the click lambda keeps a reference to.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.content.Intent;

import com.netease.yunxin.kit.common.ui.widgets.ContentListPopView;
import com.galtelor.onlinecourse.module_im.activity.AddFriendActivity;
import com.galtelor.onlinecourse.module_partner.activity.CreatePartnerGroupActivity;

/**
 * 消息页"+"菜单的菜单项
 */
public class PopItemFactory {

    /** 添加朋友 */
    public static ContentListPopView.Item getAddFriendItem(Context context) {
        return new ContentListPopView.Item("添加朋友",
                v -> context.startActivity(new Intent(context, AddFriendActivity.class)));
    }

    /** 创建搭子群 */
    public static ContentListPopView.Item getCreateDzTeamItem(Context context) {
        return new ContentListPopView.Item("创建搭子群",
                v -> context.startActivity(new Intent(context, CreatePartnerGroupActivity.class)));
    }
}
