/*
 * Shows a dialog with two tappable rows and reports which one was tapped through the nested
 * callback interface: onClick1 for the first row, onClick2 for the second. The listener is read
 * only when a tap happens, so setListener may be called before or after the view is built.
 */
package com.galtelor.onlinecourse.module_course.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.galtelor.onlinecourse.R;

public class ByjViewDialogFragment extends DialogFragment {
    private RelativeLayout check_1;
    private RelativeLayout check_2;
    /**
     * May stay null, in which case taps are ignored rather than forwarded.
     */
    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public ByjViewDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bjy_view_type, container, false);
        check_1 = view.findViewById(R.id.check_1);
        check_2 = view.findViewById(R.id.check_2);
        check_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick1();
                }
            }
        });

        check_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick2();
                }
            }
        });
        return view;
    }

    /**
     * Implemented by the host. Neither method takes an argument, so which method is called is the
     * only thing that tells the two rows apart.
     */
    public interface onClickListener {
        void onClick1();

        void onClick2();

    }

}
