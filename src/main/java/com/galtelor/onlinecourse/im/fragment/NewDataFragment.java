/*
 * Displays a material catalog list, given through the constructor, in a vertical RecyclerView.
 * onCreateView only prepares the RecyclerView; the adapter is built in initData, which the
 * BaseFragment loadData hook calls. A click listener set beforehand is handed to the adapter, and
 * a null or empty catalog leaves the RecyclerView without an adapter.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.NewDataAdapter;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;

import java.util.List;

public class NewDataFragment extends BaseFragment {

    private RecyclerView item_recview;
    private NewDataAdapter adapter;
    private List<MaterialCatalogBean> catalogList;
    /**
     * Passed on only when initData builds the adapter, so it must be set before that call to take
     * effect.
     */
    private NewDataAdapter.NewDataClickListener newDataClickListener;
    private String materialId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_item_detail, container, false);
        initView();
        return view;
    }

    public NewDataFragment() {
    }

    @SuppressLint("ValidFragment")
    public NewDataFragment(Context context, List<MaterialCatalogBean> catalogList) {
        this.mContext = context;
        this.catalogList = catalogList;
    }

    public void setNewDataClickListener(NewDataAdapter.NewDataClickListener newDataClickListener) {
        this.newDataClickListener = newDataClickListener;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The adapter is built only through this hook or an explicit initData call, not in
        // onCreateView.
        initData();
    }

    public void initData() {
        // Needs initView to have run, because item_recview is assigned there; a null or empty
        // catalog skips building the adapter.
        if (catalogList != null && catalogList.size() > 0) {
            adapter = new NewDataAdapter(mContext);
            adapter.setData(catalogList);
            if (newDataClickListener != null) {
                adapter.setNewDataClickListener(newDataClickListener);
            }
            item_recview.setAdapter(adapter);
        }
    }

    private void initView() {
        item_recview = view.findViewById(R.id.item_recview);
        //LinearLayoutManager是一个线型的布局管理器，流程从左到右，从上到下。所有的子视图在一个列中不停叠加。
        item_recview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }
}
