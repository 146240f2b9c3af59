/*
 * Base class for tab pages that tracks whether its view exists and whether the tab is visible. It
 * calls isUIVisibleAction each time setUserVisibleHint reports the tab as visible.
 */
package com.galtelor.onlinecourse.question.version_1.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseTabFragment extends Fragment {

    protected Context mContext;
    protected View view;
    private boolean isViewCreated;//界面是否已创建完成
    private boolean isUIVisible;//是否可见状态


    public BaseTabFragment() {
    }

    /**
     * Lets a subclass start with the view-created flag already set.
     */
    public BaseTabFragment(boolean isViewCreated) {
        this.isViewCreated = isViewCreated;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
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
     * Runs the hook and then clears both flags, so the next visible hint runs it again.
     * isViewCreated is not checked, so the hook may run before the view exists.
     */
    private void lazyLoad() {
        if (isUIVisible) {
            //实现加载数据逻辑
            isUIVisibleAction();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    protected void loadData() {

    }

    /**
     * tab可见时 被回调
     */
    protected void isUIVisibleAction() {

    }


    /**
     * Subclasses return their layout resource id.
     */
    protected int getLayout() {
        return 0;
    }
}
