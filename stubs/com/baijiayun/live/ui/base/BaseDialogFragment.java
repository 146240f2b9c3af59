// Stand-in for the live UI's dialog base (com.baijiayun.live.ui.base.BaseDialogFragment): inflates
// getLayoutId(), calls init() on create, and lets the subclass shape the window when the dialog starts.
package com.baijiayun.live.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    protected abstract int getLayoutId();

    protected abstract void init(@Nullable Bundle savedInstanceState, @Nullable Bundle arguments);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            setWindowParams(params);
            window.setAttributes(params);
        }
    }

    /** Size, gravity and animation of the dialog's window; without window animation none is used. */
    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
        if (!hasWindowAnim()) {
            windowParams.windowAnimations = 0;
        }
    }

    protected boolean hasWindowAnim() {
        return true;
    }

    /** Hides the dialog's title row. */
    protected void hideTitleBar() {
        Dialog dialog = getDialog();
        View title = dialog == null ? null : dialog.findViewById(android.R.id.title);
        if (title != null) {
            title.setVisibility(View.GONE);
        }
    }
}
