/*
 * Concrete binding for the exchange confirm layout. A static table gives twelve id'd views slots 1
 * to 12, and mapBindings fills an array of 13 with the root at slot 0. The constructor passes
 * those slots to the parent in its alphabetical parameter order, tags the root and marks itself
 * dirty. There are no variables and no observed fields, so executeBindings only clears the flag.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galtelor.onlinecourse.R;

/**
 * Binding for activity_exchange_confirm; with no variables, executeBindings has nothing to apply beyond clearing flags.
 */
public class ActivityExchangeConfirmBindingImpl extends ActivityExchangeConfirmBinding  {

    /**
     * null means the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow put order, from iv_back at 1 to cv_exchange at 12; this is why 13 is passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_self_support, 3);
        sViewsWithIds.put(R.id.tv_course_name, 4);
        sViewsWithIds.put(R.id.tv_org_name, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_course_price, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_old_price, 9);
        sViewsWithIds.put(R.id.et_exchange_code, 10);
        sViewsWithIds.put(R.id.et_exchange_pwd, 11);
        sViewsWithIds.put(R.id.cv_exchange, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExchangeConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots. cvExchange is slot 12, and the
        // two EditTexts are slots 10 and 11, with the code field before the password field.
        super(bindingComponent, root, 0
            , (CardView) bindings[12]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // Slot 0 is the root and must be a LinearLayout for this cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup for that view returns it.
        setRootTag(root);
        // Turns the field's all-ones start value into 1 and schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit used, since the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due; that holds from invalidateAll until
            // executeBindings.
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
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock, which is all a pass does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
