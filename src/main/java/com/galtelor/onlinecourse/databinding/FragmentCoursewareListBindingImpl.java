/*
 * Connects a CoursewareListViewModel to fragment_courseware_list. Two LiveData<Integer> values
 * from the model set the visibility of the list and of the empty-state text. State lives in
 * mDirtyFlags, one bit per source: listVisible, emptyVisible, the vm itself, and a full-invalidate
 * bit. setVm and the LiveData change handlers set bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock, re-reads and re-registers only the LiveData whose
 * inputs changed, and applies setVisibility outside the lock.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class FragmentCoursewareListBindingImpl extends FragmentCoursewareListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 have no entry here, yet the constructor still reads ivEmpty from slot 1
        // and rvList from slot 2.
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.tv_learn_guidance, 4);
        sViewsWithIds.put(R.id.tv_document, 5);
        sViewsWithIds.put(R.id.tv_subject, 6);
        sViewsWithIds.put(R.id.tv_reply_period, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCoursewareListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCoursewareListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed fields use local ids 0 (vm.listVisible) and 1 (vm.emptyVisible), the same
        // ids passed to updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The two views with visibility bindings and the root have their marker tags cleared once
        // mapped. setRootTag then tags the root with this binding.
        this.ivEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It is inside both masks, 0xd and 0xe, so the
                // next pass re-reads both LiveData values and re-registers both observers.
                mDirtyFlags = 0x8L;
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
        // Any id other than 11 returns false, so a caller can tell the variable was not accepted.
        boolean variableSet = true;
        // 11 is the generated id of the "vm" variable
        if (11 == variableId) {
            setVm((com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareListViewModel Vm) {
        // mVm is written before the lock is taken. Flag 0x4 lies in both masks, so the next pass
        // re-reads listVisible and emptyVisible from the new model and moves both observers onto
        // it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding that vm changed. requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 was registered with vm.listVisible and id 1 with vm.emptyVisible, so the
            // object can be cast to LiveData<Integer>.
            case 0 :
                return onChangeVmListVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmEmptyVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListVisible(androidx.lifecycle.LiveData<java.lang.Integer> VmListVisible, int fieldId) {
        // 0 is the "all properties" id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmptyVisible(androidx.lifecycle.LiveData<java.lang.Integer> VmEmptyVisible, int fieldId) {
        // Same rule as for listVisible, but it sets bit 0x2, which only the emptyVisible branch
        // (mask 0xe) reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The defaults handle null input. If vm is null, vmListVisible stays null and
        // updateLiveDataRegistration(0, null) drops the old observer. vmListVisibleGetValue then
        // stays 0, and setVisibility(0) makes rvList VISIBLE.
        long dirtyFlags = 0;
        int vmListVisibleGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmListVisible = null;
        // mVm is read once into a local so that both branches use the same model even if setVm
        // runs during the pass.
        com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareListViewModel vm = mVm;
        int vmEmptyVisibleGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmEmptyVisible = null;

        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during the rest of
            // this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers all four flags.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the set of bits 0x1, 0x4 and 0x8: listVisible changed, the model was
            // replaced, or everything was invalidated. A change only to emptyVisible (0x2) skips
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.listVisible
                        vmListVisible = vm.getListVisible();
                    }
                    // Runs even when vmListVisible is null, so the registration at local id 0
                    // follows the current model or is removed.
                    updateLiveDataRegistration(0, vmListVisible);


                    if (vmListVisible != null) {
                        // read vm.listVisible.getValue()
                        vmListVisibleGetValue = ViewDataBinding.safeUnbox(vmListVisible.getValue());
                    }
            }
            // 0xe is the set of bits 0x2, 0x4 and 0x8. A change only to listVisible (0x1) skips
            // this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.emptyVisible
                        vmEmptyVisible = vm.getEmptyVisible();
                    }
                    // Keeps local id 1 observing the current model's emptyVisible, or removes it
                    // when the model or the LiveData is null.
                    updateLiveDataRegistration(1, vmEmptyVisible);


                    if (vmEmptyVisible != null) {
                        // read vm.emptyVisible.getValue()
                        vmEmptyVisibleGetValue = ViewDataBinding.safeUnbox(vmEmptyVisible.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The Integer goes straight to setVisibility, so the value must be View.VISIBLE (0),
            // INVISIBLE (4) or GONE (8).
            this.ivEmpty.setVisibility(vmEmptyVisibleGetValue);
        }
        // Uses the same mask as the read above, so the view is updated only when its value was
        // re-read in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.rvList.setVisibility(vmListVisibleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listVisible
        flag 1 (0x2L): vm.emptyVisible
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
