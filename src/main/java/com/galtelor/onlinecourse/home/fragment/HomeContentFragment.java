/*
 * Inflates the home content layout and sets up its refresh layout with paging off and a
 * pull-to-refresh that ends at once without loading anything.
 */
package com.galtelor.onlinecourse.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

public class HomeContentFragment extends BaseFragment implements View.OnClickListener {


    private SmartRefreshLayout smartRefreshLayout;

    public HomeContentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is a field from BaseFragment; initView reads from it, so it must be assigned first.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        return view;
    }

    private void initView() {
        smartRefreshLayout = view.findViewById(R.id.smartrefresh);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Nothing is reloaded; finishing right away only stops the refresh animation.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_content;
    }

    /**
     * Implements View.OnClickListener, but this handler takes no action for any view.
     */
    @Override
    public void onClick(View view) {

    }
}
