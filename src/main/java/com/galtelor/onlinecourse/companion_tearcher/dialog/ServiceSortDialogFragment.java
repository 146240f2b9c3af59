/*
 * Shows a full-screen transparent dialog listing three sort options, marks the current one and
 * reports the chosen option's code to a listener. The codes are the strings "0", "1" and "2", used
 * both for the "Sort" argument read on creation and for the value passed to onScreenSelect.
 * onCreateView sizes the window and binds the views before initData runs, since initData relies on
 * the bound fields. onSortCheck is the only place that changes the marking, and each option click
 * calls it, reports the code and dismisses.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.addressbook.lveducation.base.util.ScreenUtil;
import com.galtelor.onlinecourse.R;

public class ServiceSortDialogFragment extends DialogFragment {

    @BindView(R.id.tv_top)
    TextView tvTop;
    /**
     * Each option has a text, an indicator image and a clickable row; the row takes the click, and
     * onSortCheck restyles the text and the image.
     */
    @BindView(R.id.tv_sort_zh)
    TextView tvSortZh;
    @BindView(R.id.iv_sort_zh)
    ImageView ivSortZh;
    @BindView(R.id.ll_sort_zh)
    LinearLayout llSortZh;
    @BindView(R.id.tv_sort_bz)
    TextView tvSortBz;
    @BindView(R.id.iv_sort_bz)
    ImageView ivSortBz;
    @BindView(R.id.ll_sort_bz)
    LinearLayout llSortBz;
    @BindView(R.id.tv_sort_hp)
    TextView tvSortHp;
    @BindView(R.id.iv_sort_hp)
    ImageView ivSortHp;
    @BindView(R.id.ll_sort_hp)
    LinearLayout llSortHp;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    private View view;

    //自定义接口
    public interface OnScreenSelectListener {
        void onScreenSelect(String type);
    }

    private OnScreenSelectListener mOnScreenSelectListener;

    public void setOnScreenSelectListener(OnScreenSelectListener mOnScreenSelectListener) {
        this.mOnScreenSelectListener = mOnScreenSelectListener;
    }

    public ServiceSortDialogFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // As in the category dialog, 100dp of top padding moves the content down while the window
        // stays full screen with no dim.
        window.getDecorView().setPadding(0, ScreenUtil.dip2px(100f), 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setAttributes(params);
        window.setDimAmount(0f);

        view = inflater.inflate(R.layout.dialog_service_sort, null);
        ButterKnife.bind(this, view);

        initData();
        return view;
    }

    private void initData() {
        // The "Sort" argument goes straight into onSortCheck's switch, so the caller must supply
        // it in the arguments.
        String mCurrentSort = getArguments().getString("Sort");
        onSortCheck(mCurrentSort);

        llSortZh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the row before reporting. The listener receives the same code, and the
                // dialog closes whether or not a listener is set.
                onSortCheck("0");
                if (mOnScreenSelectListener != null) {
                    mOnScreenSelectListener.onScreenSelect("0");
                }
                dismiss();
            }
        });
        llSortBz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSortCheck("1");
                if (mOnScreenSelectListener != null) {
                    mOnScreenSelectListener.onScreenSelect("1");
                }
                dismiss();
            }
        });
        llSortHp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSortCheck("2");
                if (mOnScreenSelectListener != null) {
                    mOnScreenSelectListener.onScreenSelect("2");
                }
                dismiss();
            }
        });
        // tv_top and tv_bottom close the dialog without reporting a choice.
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Highlights exactly one option: its text gets #2d8ff0 and its image is shown, while the other
     * two get #666666 and hidden images. For example, "1" colors tvSortBz and shows only ivSortBz.
     * INVISIBLE rather than GONE keeps the hidden images' space, so the rows don't shift when the
     * choice changes. A code other than "0", "1" or "2" matches no case and leaves the views as
     * they were.
     */
    private void onSortCheck(String mCurrentSort) {
        switch (mCurrentSort) {
            case "0":
                tvSortZh.setTextColor(Color.parseColor("#2d8ff0"));
                tvSortBz.setTextColor(Color.parseColor("#666666"));
                tvSortHp.setTextColor(Color.parseColor("#666666"));
                ivSortZh.setVisibility(View.VISIBLE);
                ivSortBz.setVisibility(View.INVISIBLE);
                ivSortHp.setVisibility(View.INVISIBLE);
                break;
            case "1":
                tvSortZh.setTextColor(Color.parseColor("#666666"));
                tvSortBz.setTextColor(Color.parseColor("#2d8ff0"));
                tvSortHp.setTextColor(Color.parseColor("#666666"));
                ivSortZh.setVisibility(View.INVISIBLE);
                ivSortBz.setVisibility(View.VISIBLE);
                ivSortHp.setVisibility(View.INVISIBLE);
                break;
            case "2":
                tvSortZh.setTextColor(Color.parseColor("#666666"));
                tvSortBz.setTextColor(Color.parseColor("#666666"));
                tvSortHp.setTextColor(Color.parseColor("#2d8ff0"));
                ivSortZh.setVisibility(View.INVISIBLE);
                ivSortBz.setVisibility(View.INVISIBLE);
                ivSortHp.setVisibility(View.VISIBLE);
                break;
        }
    }
}
