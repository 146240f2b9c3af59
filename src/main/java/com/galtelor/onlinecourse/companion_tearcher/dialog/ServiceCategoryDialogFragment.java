/*
 * Shows a full-width, transparent, undimmed dialog with a four-column grid of service category
 * labels taken from the fragment arguments, and reports the tapped label to a listener. onCreate
 * sets the theme, and onCreateView sizes the window, inflates and binds the layout, then calls
 * initData, which wires the grid and the two dismiss areas. The caller must put a "SortLabel"
 * string list in the arguments and may put a "Sort" string there before showing the dialog. The 全部
 * label travels as an empty string in both directions.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.addressbook.lveducation.base.util.ScreenUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.companion_tearcher.adapter.ServiceCategoryAdapter;

import java.util.ArrayList;

//服务类别筛选
public class ServiceCategoryDialogFragment extends DialogFragment {

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    private View view;

    private Context mContext;

    /**
     * Labels shown in the grid; the adapter's click positions index into this same list, so it
     * must be the list handed to the adapter.
     */
    private ArrayList<String> mSortLabelList;

    /**
     * Currently selected label. Here 全部 means no filter, while the listener receives an empty
     * string for it.
     */
    private String mCurrentSort;

    //自定义接口
    public interface OnScreenSelectListener {
        void onScreenSelect(String type);
    }

    private OnScreenSelectListener mOnScreenSelectListener;

    public void setOnScreenSelectListener(OnScreenSelectListener mOnScreenSelectListener) {
        this.mOnScreenSelectListener = mOnScreenSelectListener;
    }

    public ServiceCategoryDialogFragment() {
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
        // The 100dp top padding on the decor view pushes the content down, while the window itself
        // still spans the whole screen.
        window.getDecorView().setPadding(0, ScreenUtil.dip2px(100f), 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setAttributes(params);
        // A transparent background and zero dim leave whatever lies behind the padded area
        // visible.
        window.setDimAmount(0f);

        view = inflater.inflate(R.layout.dialog_service_category, null);
        ButterKnife.bind(this, view);

        // Set before initData, which needs it for the grid layout manager.
        mContext = inflater.getContext();

        initData();
        return view;
    }

    private void initData() {
        mCurrentSort = getArguments().getString("Sort");
        // A missing or empty "Sort" argument selects 全部, so an empty string that onItemClick sent
        // earlier reopens the dialog with 全部 marked.
        if (TextUtils.isEmpty(mCurrentSort)) {
            mCurrentSort = "全部";
        }
        mSortLabelList = getArguments().getStringArrayList("SortLabel");

        // Four columns: nine labels, for example, fill rows of 4, 4 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        ServiceCategoryAdapter adapter = new ServiceCategoryAdapter(mSortLabelList, mCurrentSort);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ServiceCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Without a listener the selection is neither stored nor reported, but the dialog
                // still closes.
                if (mOnScreenSelectListener != null) {
                    if (mSortLabelList.get(position).equals("全部")) {
                        mCurrentSort = "";
                    } else {
                        mCurrentSort = mSortLabelList.get(position);
                    }
                    mOnScreenSelectListener.onScreenSelect(mCurrentSort);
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
}
