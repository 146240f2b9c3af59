/*
 * Connects the study-mate screen's views to three LiveData values of StudyMateViewModel: the match
 * countdown text, the page state for the action button and the match frame, and the current
 * match's title and time. Setting the view model or invalidating sets bits in mDirtyFlags and
 * requests a rebind, and each LiveData change arrives through onFieldChange and sets its own bit.
 * executeBindings then takes and clears those bits, re-reads only the affected values,
 * re-registers the LiveData observers and writes to the views. Every flag update happens under the
 * object's lock.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ActivityStudyMateBindingImpl extends ActivityStudyMateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 6 to 17 are views reached by id;
     * slot 0 is the root, slot 1 is the match frame and slots 2 to 5 are the text views that
     * receive values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.status_padding, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.v_guidance, 11);
        sViewsWithIds.put(R.id.tv_types, 12);
        sViewsWithIds.put(R.id.rv_types, 13);
        sViewsWithIds.put(R.id.tv_requirements, 14);
        sViewsWithIds.put(R.id.rv_requirements, 15);
        sViewsWithIds.put(R.id.tv_study_content, 16);
        sViewsWithIds.put(R.id.et_study_content, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityStudyMateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the view tree into an 18-slot array (root, five bound views, twelve id views) that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityStudyMateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot per LiveData, and slots 0, 1 and 2 match the indices
        // used by updateLiveDataRegistration and onFieldChange. Each cast index must agree with
        // the slot that view occupies in the array.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            );
        // mboundView1 is the frame whose visibility comes from the page state.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to locate these bound views during mapping, so they are
        // cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBtn.setTag(null);
        this.tvMatchCountDone.setTag(null);
        this.tvMatchTime.setTag(null);
        this.tvMatchTitle.setTag(null);
        // Tags the root with this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask in
                // executeBindings (0x19, 0x1a, 0x1c) contains it, so one invalidation refreshes
                // all three groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setVm or LiveData change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the same property id that setVm announces. Any other id returns false and the
        // value is ignored.
        if (11 == variableId) {
            setVm((com.galtelor.onlinecourse.studymate.viewmodel.StudyMateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galtelor.onlinecourse.studymate.viewmodel.StudyMateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in all three masks, so a new view model causes every LiveData to be re-read
            // and re-registered, which drops the observers on the old model's data.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 11 first. The views change only when the requested rebind
        // runs, not inside this call.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the countdown, 1 the page and 2 the
        // matching. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMatchCountDown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPage((androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.studymate.entity.StudyMatePage>) object, fieldId);
            case 2 :
                return onChangeVmMatching((androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.studymate.entity.StudyMateMatching>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMatchCountDown(androidx.lifecycle.MutableLiveData<java.lang.String> VmMatchCountDown, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets 0x1. For example, a countdown
        // tick sets 0x1, which falls only inside mask 0x19, so only tvMatchCountDone is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPage(androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.studymate.entity.StudyMatePage> VmPage, int fieldId) {
        // A page change sets 0x2, which lies only in mask 0x1a, so the button background, text,
        // color and frame visibility refresh together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMatching(androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.studymate.entity.StudyMateMatching> VmMatching, int fieldId) {
        // A matching change sets 0x4, which only mask 0x1c picks up; that mask rewrites the title
        // and time.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. A change that arrives while the views are
        // being written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMatchCountDownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMatchCountDown = null;
        androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.studymate.entity.StudyMateMatching> vmMatching = null;
        java.lang.String vmPageBtnText = null;
        java.lang.String vmMatchingTitle = null;
        int vmPageBtnTextColor = 0;
        androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.studymate.entity.StudyMatePage> vmPage = null;
        // Read once so every group in this pass sees the same view model. With vm null, each
        // LiveData stays null, its observer slot is emptied, and the views receive null text, a
        // null background, color 0 and visibility 0 (VISIBLE).
        com.galtelor.onlinecourse.studymate.viewmodel.StudyMateViewModel vm = mVm;
        android.graphics.drawable.Drawable vmPageBtnBackground = null;
        int vmPageMatchFrameVisible = 0;
        java.lang.String vmMatchingTime = null;
        com.galtelor.onlinecourse.studymate.entity.StudyMatePage vmPageValue = null;
        com.galtelor.onlinecourse.studymate.entity.StudyMateMatching vmMatchingValue = null;

        // 0x1f is the union of all five flags. Each inner block then tests its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read Vm.matchCountDown
                        vmMatchCountDown = vm.getMatchCountDown();
                    }
                    // Registration runs even when the LiveData is null, so an earlier observer is
                    // released. Otherwise it subscribes this binding to future values.
                    updateLiveDataRegistration(0, vmMatchCountDown);


                    // The value can still be null before anything is posted, and then the text is
                    // set to null.
                    if (vmMatchCountDown != null) {
                        // read Vm.matchCountDown.getValue()
                        vmMatchCountDownGetValue = vmMatchCountDown.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read Vm.page
                        vmPage = vm.getPage();
                    }
                    updateLiveDataRegistration(1, vmPage);


                    if (vmPage != null) {
                        // read Vm.page.getValue()
                        vmPageValue = vmPage.getValue();
                    }


                    // If the page has no value yet, the defaults stay: color 0 (fully
                    // transparent), no text, no background and visibility 0.
                    if (vmPageValue != null) {
                        // read Vm.page.getValue().btnTextColor
                        vmPageBtnTextColor = vmPageValue.getBtnTextColor();
                        // read Vm.page.getValue().btnText
                        vmPageBtnText = vmPageValue.getBtnText();
                        // read Vm.page.getValue().btnBackground
                        vmPageBtnBackground = vmPageValue.getBtnBackground();
                        // read Vm.page.getValue().matchFrameVisible
                        vmPageMatchFrameVisible = vmPageValue.getMatchFrameVisible();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read Vm.matching
                        vmMatching = vm.getMatching();
                    }
                    updateLiveDataRegistration(2, vmMatching);


                    if (vmMatching != null) {
                        // read Vm.matching.getValue()
                        vmMatchingValue = vmMatching.getValue();
                    }


                    if (vmMatchingValue != null) {
                        // read Vm.matching.getValue().title
                        vmMatchingTitle = vmMatchingValue.getTitle();
                        // read Vm.matching.getValue().time
                        vmMatchingTime = vmMatchingValue.getTime();
                    }
            }
        }
        // Written only when the page group was read in this pass, so an unrelated change never
        // overwrites these views with the defaults.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The int is passed straight to setVisibility, so the page must supply View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView1.setVisibility(vmPageMatchFrameVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBtn, vmPageBtnBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtn, vmPageBtnText);
            this.tvBtn.setTextColor(vmPageBtnTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchCountDone, vmMatchCountDownGetValue);
        }
        // Title and time share one flag, so they always update together.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchTime, vmMatchingTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchTitle, vmMatchingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.matchCountDown
        flag 1 (0x2L): vm.page
        flag 2 (0x4L): vm.matching
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
