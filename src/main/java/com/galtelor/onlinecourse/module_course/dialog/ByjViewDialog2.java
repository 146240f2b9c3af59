/*
 * A fragment dialog that inflates a two-row option layout, labels the first row with a hide-window
 * caption and hides the second row. Each row passes its tap to the listener if one is set at the
 * time of the tap. Because the second row is gone and nothing here shows it again, onClick2 is not
 * reached through this view.
 */
package com.galtelor.onlinecourse.module_course.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galtelor.onlinecourse.R;

public class ByjViewDialog2 extends DialogFragment {



    private TextView check_text_1;
    private RelativeLayout check_1;
    private RelativeLayout check_2;

    /**
     * Held only in this field and checked at click time, so it can be set before or after the view
     * is created.
     */
    private onClickListener listener;


    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bjy_view_type, container, false);
        check_1 = (RelativeLayout) view.findViewById(R.id.check_1);
        check_text_1 = view.findViewById(R.id.check_text_1);
        check_text_1.setText("隐藏窗口");
        check_2 = (RelativeLayout) view.findViewById(R.id.check_2);
        check_2.setVisibility(View.GONE);
        check_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onClick1();
                }

            }
        });

        check_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onClick2();
                }
            }
        });

        return view;
    }


    /**
     * The lower-case interface name is as it stands. Implementers must provide both callbacks,
     * although only onClick1 can fire from this view.
     */
    public interface onClickListener {
        void onClick1();
        void onClick2();
    }

}
