/*
 * Shows a copied list of buttons in a four-column grid and forwards each tap through
 * ItemClickListenr. The data and the listener arrive only through the three-argument constructor.
 * initView then builds the grid from them on the view inflated from getLayout's layout, so the
 * copy must already be filled when the view is built.
 */
package com.galtelor.onlinecourse.question.version_1.activity.fragment;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MidGridAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseQuestionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page (up to four) of the function buttons on the question-bank home; a tap is reported to
 * the listener given at construction. The buttons are copied, as the caller refills its list.
 */
public class LearnPlanFragment111 extends BaseQuestionFragment {
    private final List<MainButtonBean> dataList = new ArrayList<>();
    private ItemClickListenr mListenr;

    /**
     * The empty constructor leaves the list empty and the listener null, so a fragment made this
     * way shows no buttons and ignores taps.
     */
    public LearnPlanFragment111() {
    }

    public LearnPlanFragment111(Context mContext, List<MainButtonBean> data, ItemClickListenr mListenr) {
        this.mContext = mContext;
        dataList.addAll(data);
        this.mListenr = mListenr;
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView gridView = (RecyclerView) view.findViewById(R.id.function_grid_view);
        // Four columns, so each row holds up to four buttons.
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MidGridAdapter adapter = new MidGridAdapter(getContext());
        // The null check keeps a tap harmless when no listener was given.
        adapter.setListener(bean -> {
            if (mListenr != null) {
                mListenr.onClick(bean);
            }
        });
        adapter.setData(dataList);
        gridView.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.point_center_fragment;
    }

    public interface ItemClickListenr {
        void onClick(MainButtonBean bean);
    }
}
