/*
 * Base for data-binding fragments. onCreateView inflates the subclass layout into binding and
 * returns its root, and onViewCreated attaches the view's lifecycle before calling the subclass
 * hooks.
 */
package com.galtelor.onlinecourse.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Data-binding fragment base: the layout from initContentView is inflated into {@link #binding};
 * once the view exists initData runs, then initView.
 */
public abstract class RxBaseFragment<V extends ViewDataBinding> extends Fragment {

    /**
     * Replaced each time a view is created and never cleared here, so after onDestroyView it still
     * refers to the old view.
     */
    protected V binding;

    /**
     * The host, set in onAttach; callers cast it to Activity.
     */
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set before onCreateView, so initData and initView can use it.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the root itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner is used instead of the fragment, so bound LiveData stops when
        // the view is destroyed even while the fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initData();
        initView();
    }

    /**
     * @return the layout id to inflate
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initView();
}
