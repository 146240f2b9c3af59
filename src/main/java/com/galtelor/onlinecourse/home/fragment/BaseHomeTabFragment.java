/*
 * Base tab fragment that delays data loading until its view exists and the tab is marked visible.
 * onViewCreated and setUserVisibleHint each set one flag and call lazyLoad, so whichever comes
 * second triggers the subclass's loadData hook. Both flags are then cleared, so a later load needs
 * both events again. onAttach keeps the host context weakly, and the main-thread and toast helpers
 * cast it to Activity, so the host must be an Activity.
 */
package com.galtelor.onlinecourse.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class BaseHomeTabFragment extends Fragment {

    /**
     * Weak so this fragment does not keep the host alive; null until onAttach runs.
     */
    protected WeakReference<Context> mContext;
    private boolean isViewCreated;
    private boolean isUIVisible;
    protected View view;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = new WeakReference<>(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Does nothing when the fragment is not added or was never attached.
     */
    protected void runOnMainThread(Runnable runnable) {
        if (this.isAdded() && this.mContext != null) {
            ((Activity)this.mContext.get()).runOnUiThread(runnable);
        }
    }

    public BaseHomeTabFragment() {

    }


    /**
     * Lets a caller preset the view-created flag, so loadData can run as soon as the tab becomes
     * visible.
     */
    @SuppressLint("ValidFragment")
    public BaseHomeTabFragment(boolean isViewCreated) {
        this.isViewCreated = isViewCreated;
    }


    /**
     * Subclasses override this to supply their layout resource id.
     */
    protected int getLayout() {
        return 0;
    }


    protected void loadData() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isViewCreated = true;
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

    // Loads data once the view exists and the tab is visible, then resets both flags
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    protected void showToast(String message) {
        ((Activity)mContext.get()).runOnUiThread(()-> {
            try {
                Toast.makeText(mContext.get(), message, Toast.LENGTH_SHORT).show();
            }catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

}
