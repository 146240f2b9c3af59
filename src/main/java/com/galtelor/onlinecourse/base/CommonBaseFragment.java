/*
 * Fragment template. onCreateView inflates the layout given by getContentViewId. onViewCreated
 * binds the ButterKnife fields and then calls init. onDestroyView unbinds, clearing the bound
 * fields while the fragment object may live on, for example on the back stack. View setup belongs
 * in init, not onCreate, because the fields are bound only after the view exists.
 */
package com.galtelor.onlinecourse.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment counterpart of CommonBaseActivity: subclasses supply the layout id, ButterKnife binds
 * the fields, then init configures the views.
 */
public abstract class CommonBaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the inflated view, so init runs after it.
        unbinder = ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before binding. Setting the field to null
        // prevents a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int getContentViewId();

    /**
     * Runs once per created view, so it runs again if the view is recreated.
     */
    public abstract void init();
}
