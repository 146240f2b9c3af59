/*
 * Fills the inherited function bar with three items, numbered 1 to 3, for chats with friends and
 * partner groups.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;

/**
 * 与好友、搭子群聊天时的功能栏：1 错题本，2 分享学习，3 讨论。
 */
public class IMBottomPartnerView extends IMBottomBarView {

    public IMBottomPartnerView(Context context) {
        super(context);
        addItem(1, "错题本");
        addItem(2, "分享学习");
        addItem(3, "讨论");
    }
}
