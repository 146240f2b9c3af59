package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A compound view made from a data-binding layout (toolsLayout): prepare() inflates it into
 * the view, after which getBinding() gives its views.
 */
public abstract class BaseCustomView<VB extends ViewDataBinding> extends FrameLayout {

    private VB binding;

    public BaseCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout of the view's content. */
    public abstract int toolsLayout();

    protected void prepare() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), toolsLayout(), this, true);
    }

    @Nullable
    public VB getBinding() {
        return binding;
    }
}
