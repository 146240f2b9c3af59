/*
 * Concrete binding for activity_learn_guidance. It keeps eight views in step with the LiveData
 * that the view model returns from getData(). Both setVm and a change to that LiveData set a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes the bits, re-registers the
 * observer on the current LiveData, and copies the item's title, type, actor, time, watch and like
 * values into the views. All three flags fall inside the 0x7 mask, so any pending change refreshes
 * every bound view. As with any LiveData in data binding, updates reach onFieldChange only after a
 * lifecycle owner has been set on the binding.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ActivityLearnGuidanceBindingImpl extends ActivityLearnGuidanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views that have an id but no expression, in slots 9 to 21. Slots 0 to 8
        // hold the root and the expression-bound views, which are found through their layout tags,
        // so the array below needs 22 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 9);
        sViewsWithIds.put(R.id.status_padding, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_complain, 13);
        sViewsWithIds.put(R.id.cl_header, 14);
        sViewsWithIds.put(R.id.ll_paper_count, 15);
        sViewsWithIds.put(R.id.iv_watch, 16);
        sViewsWithIds.put(R.id.web_wrapper, 17);
        sViewsWithIds.put(R.id.cl_footer, 18);
        sViewsWithIds.put(R.id.tv_footer_title, 19);
        sViewsWithIds.put(R.id.tv_footer_unresolved, 20);
        sViewsWithIds.put(R.id.tv_footer_resolved, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityLearnGuidanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLearnGuidanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable field, the LiveData at local id 0. Slots map by position to the
        // parent's alphabetical parameters: for example 7 becomes ivLike, 5 tvGuidanceType, 1
        // tvPaperTitle and 4 tvStudyType.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.galtelor.onlinecourse.view.widget.webview.WebWrapper) bindings[17]
            );
        // Clears the layout tags on the root and on each expression-bound view once they have been
        // used to fill the array. Slots 6 and 8 have no id and no parent field, so they are kept
        // here as private fields.
        this.ivLike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvGuidanceType.setTag(null);
        this.tvPaperActor.setTag(null);
        this.tvPaperCreateTime.setTag(null);
        this.tvPaperTitle.setTag(null);
        this.tvStudyType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, the invalidate-all flag. Because it lies inside the
                // 0x7 mask, it still forces a full refresh.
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
        // 11 is the property id this binding uses for vm. Any other id returns false, which
        // signals that the variable does not belong to this layout.
        if (11 == variableId) {
            setVm((com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceViewModel Vm) {
        // Stores the model before raising bit 0x2, so the next executeBindings reads the new
        // value. The lock guards mDirtyFlags against the read-and-clear in executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces that property 11 changed to any callbacks on this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData that executeBindings registers through
            // updateLiveDataRegistration(0, ...).
            case 0 :
                return onChangeVmData((androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmData(androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem> VmData, int fieldId) {
        // A fieldId of 0 means the whole value changed. The method sets bit 0x1 and returns true
        // so the base class schedules a rebind. Any other fieldId is ignored.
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
        // Takes and clears the pending bits under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDataTitle = null;
        androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem> vmData = null;
        java.lang.String vmDataStudyTypeShow = null;
        android.graphics.drawable.Drawable vmDataLikeDrawable = null;
        java.lang.String vmDataLike = null;
        com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceViewModel vm = mVm;
        com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem vmDataValue = null;
        java.lang.String vmDataActorShow = null;
        java.lang.String vmDataCreateTimeShow = null;
        java.lang.String vmDataWatch = null;
        java.lang.String vmDataGuidanceTypeShow = null;

        // Example: after a new LiveData value, dirtyFlags is 0x1, and 0x1 & 0x7 is non-zero, so
        // every value below is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // If vm is null, vmData and all later values stay null, and the views below are
                // given null.
                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }
                // Points local field 0 at the current LiveData. This drops the observer on the
                // previous LiveData when setVm swapped the model, and drops it altogether when
                // vmData is null.
                updateLiveDataRegistration(0, vmData);


                if (vmData != null) {
                    // read vm.data.getValue()
                    vmDataValue = vmData.getValue();
                }


                // A LiveData that has no value yet gives null here, so all seven strings and the
                // drawable stay null.
                if (vmDataValue != null) {
                    // read vm.data.getValue().title
                    vmDataTitle = vmDataValue.getTitle();
                    // read vm.data.getValue().likeDrawable
                    vmDataLikeDrawable = vmDataValue.getLikeDrawable();
                    // read vm.data.getValue().studyTypeShow
                    vmDataStudyTypeShow = vmDataValue.getStudyTypeShow();
                    // read vm.data.getValue().like
                    vmDataLike = vmDataValue.getLike();
                    // read vm.data.getValue().actorShow
                    vmDataActorShow = vmDataValue.getActorShow();
                    // read vm.data.getValue().createTimeShow
                    vmDataCreateTimeShow = vmDataValue.getCreateTimeShow();
                    // read vm.data.getValue().watch
                    vmDataWatch = vmDataValue.getWatch();
                    // read vm.data.getValue().guidanceTypeShow
                    vmDataGuidanceTypeShow = vmDataValue.getGuidanceTypeShow();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes all eight views together. The watch and like values go to the two id-less
            // TextViews in slots 6 and 8.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, vmDataLikeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDataWatch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmDataLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuidanceType, vmDataGuidanceTypeShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaperActor, vmDataActorShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaperCreateTime, vmDataCreateTimeShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaperTitle, vmDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudyType, vmDataStudyTypeShow);
        }
    }
    /**
     * Every bit starts set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x4 and the first executeBindings clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.data
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
