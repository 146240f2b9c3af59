/*
 * Binds the learn-plan home layout to a LearnPlanHomeViewModel and keeps three TextViews in step
 * with the model's pageData LiveData. The constructor finds the inflated views, passes them to the
 * parent class and marks everything dirty. After that, setVm or a change in the observed pageData
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the lock, registers the current pageData for observation, and copies the title,
 * student name and duration text into their TextViews. The other views are only looked up by id
 * and never receive values.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtelor.onlinecourse.R;

public class ActivityLearnPlanHomeBindingImpl extends ActivityLearnPlanHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 0 to 3 are left out here;
        // the constructor reads them from the array and then clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.status_padding, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.cl_header, 8);
        sViewsWithIds.put(R.id.id_ll_tab, 9);
        sViewsWithIds.put(R.id.tv_detail, 10);
        sViewsWithIds.put(R.id.tv_overview, 11);
        sViewsWithIds.put(R.id.v_line, 12);
        sViewsWithIds.put(R.id.tv_undone, 13);
        sViewsWithIds.put(R.id.tv_done, 14);
        sViewsWithIds.put(R.id.rv_learn_plan, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLearnPlanHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, slots 0 to 15, which matches the highest slot
        // used, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLearnPlanHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only field 0, vm.pageData, is watched. The
        // casts must follow the parent constructor's parameter order. Two views of the same type
        // in swapped positions would still compile but would attach the wrong view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the bound views carried so they could be found, leaving them free for
        // other use.
        this.mboundView0.setTag(null);
        this.tvPlanStuName.setTag(null);
        this.tvPlanTitle.setTag(null);
        this.tvServiceDuration.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so that the first executeBindings runs the full read and update even if no
        // vm has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. Because executeBindings
                // tests the mask 0x7, any single bit is enough to redo every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 11, so a caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 11 is the binding id of the "vm" variable
        if (11 == variableId) {
            setVm((com.galtelor.onlinecourse.module_im.learnplan.LearnPlanHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galtelor.onlinecourse.module_im.learnplan.LearnPlanHomeViewModel Vm) {
        // Stores the model before setting the flag, so the next executeBindings reads the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that property 11 (vm) changed; the view
        // update itself waits for requestRebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the pageData LiveData registered in executeBindings; any other
                // id is ignored.
                return onChangeVmPageData((androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.module_im.learnplan.LearnPlanPageData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPageData(androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.module_im.learnplan.LearnPlanPageData> VmPageData, int fieldId) {
        switch (fieldId) {
            // 0 means the whole object changed
            case 0: {
                synchronized(this) {
                        // Marks vm.pageData dirty. Returning true signals that a rebind is needed,
                        // while every other fieldId returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // the update sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmPageDataStuNameShow = null;
        java.lang.String vmPageDataTitle = null;
        java.lang.String vmPageDataDurationShow = null;
        com.galtelor.onlinecourse.module_im.learnplan.LearnPlanHomeViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.module_im.learnplan.LearnPlanPageData> vmPageData = null;
        com.galtelor.onlinecourse.module_im.learnplan.LearnPlanPageData vmPageDataGetValue = null;

        // The mask 0x7 covers all three flags. For example, after setVm the dirty value is 0x2,
        // and 0x2 & 0x7 = 2, so all reads run.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.pageData
                    vmPageData = vm.getPageData();
                }
                // Called even when vmPageData is null, which stops observing a previous LiveData
                // once vm is cleared or returns a different object.
                updateLiveDataRegistration(0, vmPageData);


                if (vmPageData != null) {
                    // read vm.pageData.getValue()
                    vmPageDataGetValue = vmPageData.getValue();
                }


                // With no vm, no LiveData or a null value, the three strings stay null and the
                // TextViews are set to null text.
                if (vmPageDataGetValue != null) {
                    // read vm.pageData.getValue().title
                    vmPageDataTitle = vmPageDataGetValue.getTitle();
                    // read vm.pageData.getValue().stuNameShow
                    vmPageDataStuNameShow = vmPageDataGetValue.getStuNameShow();
                    // read vm.pageData.getValue().durationShow
                    vmPageDataDurationShow = vmPageDataGetValue.getDurationShow();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanStuName, vmPageDataStuNameShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanTitle, vmPageDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceDuration, vmPageDataDurationShow);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pageData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
