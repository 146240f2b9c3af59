/*
 * Concrete binding for the courseware search layout, with one observed field in slot 0. Three
 * dirty bits record why a rebind is due: 0x1 means the LiveData value changed, 0x2 means a new vm
 * was set, and 0x4 means invalidateAll. executeBindings takes and clears the bits, re-reads the
 * LiveData from the current vm, registers it, and applies its value.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Binding of the courseware search screen: vm.recommendVisible drives the search history visibility.
 */
public class ActivityCoursewareSearchBindingImpl extends ActivityCoursewareSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.search_history, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCoursewareSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCoursewareSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed-field slot. The views follow the parent's parameter order, not
        // slot order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.galtelor.onlinecourse.view.search.history.SearchHistoryView) bindings[3]
            , (com.galtelor.onlinecourse.view.search.SearchInputView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes the next executeBindings run its full body, even when there is no
                // vm.
                mDirtyFlags = 0x4L;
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
        // 11 is the id that setVm also reports through notifyPropertyChanged. Any other id returns
        // false and nothing is stored.
        if (11 == variableId) {
            setVm((com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareSearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only bit 0x2 is set here. The old LiveData stays registered until executeBindings
            // swaps it for the new vm's.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecommendVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecommendVisible(androidx.lifecycle.LiveData<java.lang.Integer> VmRecommendVisible, int fieldId) {
        // A change reported with fieldId 0 sets bit 0x1 and returns true, so a rebind follows;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vmRecommendVisibleGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRecommendVisible = null;
        com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareSearchViewModel vm = mVm;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set after this point is kept for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits, so every reason leads to the same full re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.recommendVisible
                    vmRecommendVisible = vm.getRecommendVisible();
                }
                // Registering in slot 0 replaces the LiveData observed before. When vm is null,
                // null is registered and nothing is observed.
                updateLiveDataRegistration(0, vmRecommendVisible);

                // safeUnbox turns a null value into 0. The int also stays 0 when vm is null, and
                // setVisibility treats 0 as View.VISIBLE.
                if (vmRecommendVisible != null) {
                    // read vm.recommendVisible.getValue()
                    vmRecommendVisibleGetValue = ViewDataBinding.safeUnbox(vmRecommendVisible.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The Integer is used directly as a visibility constant; for example, 8 hides the
            // history as View.GONE.
            this.searchHistory.setVisibility(vmRecommendVisibleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
