/*
 * Shows the video list of one collected course in a vertical RecyclerView backed by
 * CollectionCatalogAdapter. onCreateView inflates the layout and sets up the list. The adapter is
 * built later, in loadData, from the bean given to the constructor, and it receives whatever
 * change-play listener is set at that moment. addData and addDataList append videos to that
 * adapter, and they silently do nothing before it exists or when there is no list.
 */
package com.galtelor.onlinecourse.collection.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.adapter.CollectionCatalogAdapter;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

import java.util.List;

public class CollectionCatalogFragment extends BaseFragment {
    private RecyclerView item_recview;
    private CollectionCatalogAdapter adapter;
    private CollectionCatalogAdapter.ChangePlayListener changePlayListener;
    private CollectionCourseBean courseBean;

    public CollectionCatalogFragment() {
    }

    /**
     * Call this before loadData runs, because initData hands the listener to the adapter only
     * once; a later call does not reach an adapter that already exists.
     */
    public void setChangePlayListener(CollectionCatalogAdapter.ChangePlayListener changePlayListener) {
        this.changePlayListener = changePlayListener;
    }

    /**
     * The bean lives only in a field, so if the system recreates the fragment through the no-arg
     * constructor it is null and initData builds no adapter.
     */
    public CollectionCatalogFragment(CollectionCourseBean bean) {
        courseBean = bean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_item_detail, container, false);
        initView();
        return view;
    }

    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }

    private RecyclerView catalogRv;

    private void initData() {
        // With no bean or no video list, the adapter stays null, so any later addData or
        // addDataList call is ignored.
        if (courseBean != null && courseBean.getVideoList() != null) {
            adapter = new CollectionCatalogAdapter(mContext);
            adapter.setData(courseBean.getVideoList());
            adapter.setChangePlayListener(changePlayListener);
            item_recview.setAdapter(adapter);
        }
    }

    public void addData(CollectionCourseBean bean) {
        if (bean.getVideoList() != null && adapter != null) {
            adapter.addData(bean.getVideoList());
        }
    }

    public void addDataList(List<CollectionCourseBean.VideoList> videoLists) {
        if (videoLists != null && adapter != null) {
            adapter.addData(videoLists);
        }
    }

    private void initView() {
        item_recview = (RecyclerView) view.findViewById(R.id.item_recview);
        item_recview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
    }
}
