/*
 * Builds the activity_red_auth binding. It collects the root and sixteen id-tagged views, casts
 * each to the type the parent constructor expects and marks the binding dirty. The layout has no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings do no view work.
 * The dirty flag, guarded by this object's lock, is the only shared state, and it only tells
 * hasPendingBindings whether a rebind is still owed.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public class ActivityRedAuthBindingImpl extends ActivityRedAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are array indices: 0 is the root and the ids take 1 to 16, which is why
        // mapBindings below is sized 17. To add a view, add its id here, raise that size and add
        // its cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.status_padding, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.iv_red_book, 6);
        sViewsWithIds.put(R.id.iv_1998, 7);
        sViewsWithIds.put(R.id.tv_tips, 8);
        sViewsWithIds.put(R.id.tv_buy_phone, 9);
        sViewsWithIds.put(R.id.ll_edit, 10);
        sViewsWithIds.put(R.id.et_verify_code, 11);
        sViewsWithIds.put(R.id.tv_get_verify_code, 12);
        sViewsWithIds.put(R.id.tv_phone_tips, 13);
        sViewsWithIds.put(R.id.tv_confirm, 14);
        sViewsWithIds.put(R.id.rl_slide, 15);
        sViewsWithIds.put(R.id.wv_slide, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityRedAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRedAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // the EditText argument reads slot 11 and the WebView reads slot 16. A slot that points at
        // the wrong view fails with ClassCastException when the layout is inflated.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[15]
            , (StatusBarPaddingView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (WebView) bindings[16]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock so that a rebind requested from another thread is seen.
        // The flag stays non-zero until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
