/*
 * Wires frament_home_course_level_3 to FramentHomeCourseLevel3Binding. mapBindings walks the
 * inflated tree with the id map to fill the array, and the private constructor casts twelve slots
 * into the base constructor's parameter order. The root is tagged before invalidateAll queues the
 * first pass. No data is bound, so mDirtyFlags, guarded by the instance lock, only records whether
 * a pass is pending.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Concrete binding for frament_home_course_level_3: the RelativeLayout root in slot 0, the views with ids in slots 1 to 12.
 */
public class FramentHomeCourseLevel3BindingImpl extends FramentHomeCourseLevel3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this map's order, and the constructor below reads them back in a
        // different order to fit the base.
        sViewsWithIds.put(R.id.ll_top_view, 1);
        sViewsWithIds.put(R.id.rl_province, 2);
        sViewsWithIds.put(R.id.tv_province, 3);
        sViewsWithIds.put(R.id.rl_recommend_sort, 4);
        sViewsWithIds.put(R.id.tv_recommend_sort, 5);
        sViewsWithIds.put(R.id.tv_price_sort, 6);
        sViewsWithIds.put(R.id.recycler_view_province, 7);
        sViewsWithIds.put(R.id.label_recommend_sort, 8);
        sViewsWithIds.put(R.id.smart_refresh, 9);
        sViewsWithIds.put(R.id.id_recycler_view, 10);
        sViewsWithIds.put(R.id.rl_no_data, 11);
        sViewsWithIds.put(R.id.iv_no_data, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FramentHomeCourseLevel3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids, so a new id needs both a map entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FramentHomeCourseLevel3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the base constructor, not by slot: slot 10,
        // id_recycler_view, comes first, slot 12 second, and slot 1, ll_top_view, fourth. A cast
        // that meets a view of another class throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.galtelor.onlinecourse.module_im.view.LabelList) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value, and because hasPendingBindings only tests
                // for nonzero, either value marks a pass as pending.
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
        // Every variable id is reported as set, with nothing stored.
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
