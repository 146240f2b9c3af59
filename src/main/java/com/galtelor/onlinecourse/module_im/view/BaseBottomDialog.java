/*
 * Base for bottom-sheet dialogs: a subclass supplies its layout through getContentView and gets a
 * fully expanded sheet with a transparent container, plus show and dismiss.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;

public abstract class BaseBottomDialog {
    protected BottomSheetDialog dialog;
    protected Context context;
    public BaseBottomDialog(Context mContext){
        context = mContext;
        dialog = new BottomSheetDialog(context, R.style.theme_bottom_dialog);
        // getContentView runs inside this constructor, before the subclass's field initializers
        // and constructor body, so subclass fields still hold their defaults (0, null) while it
        // runs; context is already usable because it is assigned first.
        dialog.setContentView(getContentView());
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    protected abstract View getContentView();

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
