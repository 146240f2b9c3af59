/*
 * Wires activity_invite_card's views into the abstract binding. mapBindings fills a seven-slot
 * array from the root LinearLayout and the id table, the private constructor casts and forwards
 * those slots, and invalidateAll schedules the first pass. Every dirty-flag method locks on this
 * binding.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.galtelor.onlinecourse.R;

/**
 * Binding for activity_invite_card; with no variables, executeBindings has nothing to apply beyond clearing flags.
 */
public class ActivityInviteCardBindingImpl extends ActivityInviteCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor casts from exactly these indexes; id_include_navigation sits in slot 3
        // yet goes first to the superclass.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.id_include_navigation, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.tv_share_session, 5);
        sViewsWithIds.put(R.id.tv_share_timeline, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityInviteCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 equals the six ids above plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInviteCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, which links the root view to
        // this binding. invalidateAll comes last, so every field is set before a rebind is
        // requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to mark the whole binding stale, because there are no
                // variables whose changes need separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // There is nothing to write to the views. Clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
