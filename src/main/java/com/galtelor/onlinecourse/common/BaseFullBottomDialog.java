/*
 * Wraps a BottomSheetDialog that opens fully expanded at full screen height, with a transparent
 * sheet background. The constructor builds the dialog, puts in the subclass view and adjusts the
 * sheet container. show, dismiss and isShowing pass straight through to the dialog.
 */
package com.galtelor.onlinecourse.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;

/**
 * A bottom sheet that opens at the full height of the screen. Subclasses supply their layout
 * through getContentView, which runs inside this constructor, before the subclass constructor body
 * and its field initialisers.
 */
public abstract class BaseFullBottomDialog {
    /**
     * Created once in the constructor; subclasses may use it for further settings.
     */
    protected BottomSheetDialog dialog;
    protected Context context;

    public BaseFullBottomDialog(Context mContext) {
        context = mContext;
        dialog = new BottomSheetDialog(context, R.style.theme_bottom_dialog);
        // The content has to be set first, because the design_bottom_sheet container is looked up
        // only after setContentView.
        dialog.setContentView(getContentView());
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // When the container is not found, the sheet keeps its default height and behaviour.
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(params);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // Skipping the collapsed state makes a downward drag hide the sheet instead of
            // stopping at the peek height.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    protected abstract View getContentView();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
