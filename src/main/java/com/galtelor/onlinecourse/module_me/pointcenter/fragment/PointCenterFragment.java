/*
 * Hosts a paged, horizontally scrolling grid of completed tasks inside a question-style base
 * fragment. Task items come in through the three-argument constructor and are kept in the
 * fragment's own list. When initView runs, it finds function_grid_view in the base class's view
 * field, installs the pager layout manager and snap helper, and copies the items into a
 * NewMePointAdapter.
 */
package com.galtelor.onlinecourse.module_me.pointcenter.fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.pointcenter.adapter.NewMePointAdapter;
import com.galtelor.onlinecourse.module_me.pointcenter.hasDoneTaskBean;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;
import com.galtelor.onlinecourse.question.version_1.fragment.BaseQuestionFragment;
import com.galtelor.onlinecourse.question.widget.PagerGridLayoutManager;
import com.galtelor.onlinecourse.question.widget.PagerGridSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class PointCenterFragment extends BaseQuestionFragment {
    private RecyclerView midFunctionRecview;
    private NewMePointAdapter midGridAdapter;

    /**
     * Filled only by the three-argument constructor. With the other constructors it stays empty
     * and the grid shows no cells.
     */
    private List<hasDoneTaskBean> dataList = new ArrayList<>();
    private Context mContext;
    private ItemClickListenr mListenr;

    public PointCenterFragment() {
    }

    public PointCenterFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * data must not be null, because addAll throws NullPointerException on a null collection.
     */
    public PointCenterFragment(Context mContext, List<hasDoneTaskBean> data, ItemClickListenr mListenr) {
        this.mContext = mContext;
        dataList.clear();
        dataList.addAll(data);
        this.mListenr = mListenr;
    }

    @Override
    public void initView() {
        super.initView();
        initMidFunctionView();
    }

    private void initMidFunctionView() {
        // function_grid_view must exist in the layout returned by getLayout, or findViewById
        // returns null and the calls below fail.
        midFunctionRecview = (RecyclerView) view.findViewById(R.id.function_grid_view);
        // one row, five columns, paged along orientation 1
        PagerGridLayoutManager pagerGridManager = new PagerGridLayoutManager(1, 5, PagerGridLayoutManager.HORIZONTAL);
        midFunctionRecview.setLayoutManager(pagerGridManager);

        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(midFunctionRecview);

        // Uses mContext from the constructor; with the no-argument constructor it stays null,
        // so the fragment's own context is used instead.
        midGridAdapter = new NewMePointAdapter(mContext != null ? mContext : getContext());
        // setData copies dataList into the adapter's own list, so edits to dataList after this
        // point do not reach the grid.
        midGridAdapter.setData(dataList);
        midFunctionRecview.setAdapter(midGridAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.point_center_fragment;
    }

    public interface ItemClickListenr {
        void onClick(MainButtonBean data);
    }
}
