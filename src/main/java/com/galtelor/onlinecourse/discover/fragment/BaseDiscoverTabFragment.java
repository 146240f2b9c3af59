/*
 * Delays a subclass's data load until its view exists and the tab is visible to the user.
 * onViewCreated and setUserVisibleHint each set one flag and call lazyLoad, which calls loadData
 * only when both are set and then clears both, so the load fires once per pairing.
 */
package com.galtelor.onlinecourse.discover.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class BaseDiscoverTabFragment extends Fragment {
    /**
     * fragment视图是否初始化好
     */
    private boolean isViewCreated;
    /**
     * fragment用户是否可见
     */
    private boolean isUIVisible;
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    protected Context mContext;
    protected View view;

    public BaseDiscoverTabFragment(){}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    /**
     * Passing true marks the view as ready, so the first visible hint loads data before
     * onViewCreated runs.
     */
    public BaseDiscoverTabFragment(boolean isViewCreated) {
        this.isViewCreated = isViewCreated;
    }

    /**
     * 布局
     */
    protected int getLayout() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //view创建完成
        isViewCreated = true;
        //加载懒加载
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }


    /**
     * 懒加载
     */
    private void lazyLoad() {
        // Example: a true hint before the view exists sets only isUIVisible, and the later
        // onViewCreated completes the pair. Switching away and back afterwards sets isUIVisible
        // again but isViewCreated stays false, so no reload happens.
        if (isViewCreated && isUIVisible) {
            //恢复标志
            isViewCreated = false;
            isUIVisible = false;
            loadData();
        }
    }

    protected void loadData() {
    }

    protected void showToast(String msg){
        // Must be called while attached, as getActivity() is null otherwise.
        getActivity().runOnUiThread(() -> {
            try {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }
}
