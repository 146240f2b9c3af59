/*
 * Shows a vertical RecyclerView of ten placeholder strings, built when the view is created and
 * handed to QianDaoFuLiFragmentAdapter.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.QianDaoFuLiFragmentAdapter;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QianDaoFuLiFragment extends BaseFragment {

    private BaseActivity mActivity;
    private List<String> list = new ArrayList<>() ;
    private RecyclerView mRecyclerView;
    private QianDaoFuLiFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) getActivity();
        // view and mContext are inherited from BaseFragment.
        view = inflater.inflate(R.layout.fragment_qiandaofuli, container, false);
        initView();
        return view;
    }

    protected void initView() {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // list is a field, so each call appends ten more entries, "0" through "9".
        for (int i = 0; i < 10; i++) {
            list.add(i+"") ;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new QianDaoFuLiFragmentAdapter(mContext,list) ;
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        // Only defers to BaseFragment's loadData; nothing is loaded in this class.
        super.loadData();

    }

}
