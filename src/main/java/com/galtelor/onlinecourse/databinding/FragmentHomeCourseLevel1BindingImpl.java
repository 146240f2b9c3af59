/*
 * Concrete binding for the fragment_home_course_level_1 layout: it locates the twelve id-bearing
 * views once by index, hands them to the abstract parent, and runs the ViewDataBinding dirty-flag
 * cycle with nothing to bind. The static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor casts each slot to the parent's field type.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;

public class FragmentHomeCourseLevel1BindingImpl extends FragmentHomeCourseLevel1Binding  {

    /**
     * Null means the layout has no include tags that would need nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root view; the count given to mapBindings
        // must exceed the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.tl_level_2, 2);
        sViewsWithIds.put(R.id.rl_expand, 3);
        sViewsWithIds.put(R.id.tv_open, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.detail_viewpager, 7);
        sViewsWithIds.put(R.id.ll_all_list, 8);
        sViewsWithIds.put(R.id.tv_all_list, 9);
        sViewsWithIds.put(R.id.dialog_dismiss, 10);
        sViewsWithIds.put(R.id.tv_close, 11);
        sViewsWithIds.put(R.id.flowTagLayout, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentHomeCourseLevel1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus slots 1 to 12 from sViewsWithIds; a count of 12 would leave no
        // room for R.id.flowTagLayout at slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCourseLevel1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: detailViewpager comes
        // first but sits in slot 7, and topView is last but one yet sits in slot 1. The 0 means no
        // observable fields are watched, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (NoScrollViewPager) bindings[7]
            , (RelativeLayout) bindings[10]
            , (FlowTagLayout) bindings[12]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[3]
            , (TabLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            );
        // Slot 0 is always the root, whether or not it carries an id.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find the binding from
        // that view.
        setRootTag(root);
        // Must follow the field assignments, since it may schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting exactly 1 replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; true is returned for every id and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change notification reaches this binding, so no rebind is
        // ever requested here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind and
            // makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
