/*
 * Helpers for fragments that look views up in the fragment's own root view rather than the
 * activity's, and that post toasts through the hosting activity's UI thread.
 */
package com.galtelor.onlinecourse.onlinelive.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

/**
 * Base of the live room's fragments: views looked up in the fragment's own view, and toasts.
 */
public class BaseFragment extends Fragment {

    /** A view of this fragment's layout; null before onCreateView has returned. */
    protected <T extends View> T findViewById(@IdRes int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /** Safe from any thread; nothing shows once the fragment has left its activity. */
    protected void showToast(final String text) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Checked again inside the runnable because the fragment may detach between posting
            // and running.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
