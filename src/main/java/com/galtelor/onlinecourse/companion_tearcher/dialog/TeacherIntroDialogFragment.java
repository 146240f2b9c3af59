/*
 * Shows a 500dp-tall bottom sheet with a teacher description and a three-column grid of
 * certificate entries, and reports the tapped certificate's position to a listener. The
 * description comes from the "TeacherDesc" argument and the list from "TeacherCertificate".
 * onCreateView configures the window and inflates the layout. initView then finds the views and
 * sets up the grid before initData fills them, so the two calls must stay in that order.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.companion_tearcher.adapter.TeacherCertificateAdapter;
import com.galtelor.onlinecourse.home.util.GridSpaceItemDecoration;
import com.galtelor.onlinecourse.util.ScaleUtils;

import java.util.ArrayList;

public class TeacherIntroDialogFragment extends DialogFragment {

    TextView tvDialogTitle;
    ImageView ivDialogClose;
    TextView tvServiceTitle;
    TextView tvServiceDesc;
    TextView tvTeacherPage;
    RecyclerView recyclerView;
    private View view;

    private Context mContext;

    private ArrayList<String> mTeacherCertificateList;
    private String mTeacherDesc;

    private TeacherCertificateAdapter mTeacherCertificateAdapter;

    //自定义接口
    public interface OnCertificateClickListener {
        void onCertificateClick(int position);
    }

    /**
     * Receives the adapter position, which indexes the "TeacherCertificate" list passed in the
     * arguments.
     */
    private OnCertificateClickListener mOnCertificateClickListener;

    public void setOnCertificateClickListener(OnCertificateClickListener mOnCertificateClickListener) {
        this.mOnCertificateClickListener = mOnCertificateClickListener;
    }

    public TeacherIntroDialogFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height from ScaleUtils, full screen width, anchored to the bottom and opened with
        // the bottomToTopAnim window animation.
        params.height = ScaleUtils.dip2px(inflater.getContext(), 500);
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.bottomToTopAnim; //设置窗口弹出动画
        window.setAttributes(params);

        window.setBackgroundDrawable(new ColorDrawable());
        view = inflater.inflate(R.layout.dialog_teacher_info_detail, null);

        // Set before initView, because initView uses it for the grid layout manager and the
        // spacing conversion.
        mContext = inflater.getContext();

        initView();
        initData();
        return view;
    }

    private void initView() {
        tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        ivDialogClose = (ImageView) view.findViewById(R.id.iv_dialog_close);
        tvServiceTitle = (TextView) view.findViewById(R.id.tv_service_title);
        tvServiceDesc = (TextView) view.findViewById(R.id.tv_service_desc);
        tvTeacherPage = (TextView) view.findViewById(R.id.tv_teacher_page);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns, with two 15dp values converted to pixels for GridSpaceItemDecoration; at
        // density 2.0, for example, each becomes 30px.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, dp2Pix(mContext, 15), dp2Pix(mContext, 15)));

        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initData() {
        mTeacherDesc = getArguments().getString("TeacherDesc");
        mTeacherCertificateList = getArguments().getStringArrayList("TeacherCertificate");

        tvServiceDesc.setText(mTeacherDesc);

        mTeacherCertificateAdapter = new TeacherCertificateAdapter(mTeacherCertificateList);
        recyclerView.setAdapter(mTeacherCertificateAdapter);
        // Each tap forwards the position, then closes the sheet even when no listener is set.
        mTeacherCertificateAdapter.setOnItemClickListener(new TeacherCertificateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mOnCertificateClickListener != null) {
                    mOnCertificateClickListener.onCertificateClick(position);
                }
                dismiss();
            }
        });
    }

    /**
     * Converts dp to whole pixels by rounding to the nearest value: 15dp at density 1.5 gives
     * 22.5, plus 0.5 gives 23.0, cast to 23. If reading the display metrics throws, the dp value
     * is returned unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }
}
