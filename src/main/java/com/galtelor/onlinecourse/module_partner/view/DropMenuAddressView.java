/*
 * Stores the Context given to its constructor and builds no view of its own.
 */
package com.galtelor.onlinecourse.module_partner.view;

import android.content.Context;

public class DropMenuAddressView {
    private Context context;

    public DropMenuAddressView(Context context) {
        this.context = context;
    }

    private void initView() {
    }
}
