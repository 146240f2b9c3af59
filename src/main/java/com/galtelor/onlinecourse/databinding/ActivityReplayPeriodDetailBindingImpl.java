/*
 * Connects the replay-period detail layout to a ReplayPeriodDetailViewModel. It observes five
 * LiveData values from the view model and pushes them into image drawables, texts and the
 * visibility of rvList2. Each source owns one bit of mDirtyFlags, and two more bits stand for the
 * view model and a full refresh. setVm, invalidateAll and onFieldChange only set bits and ask for
 * a rebind. executeBindings then takes and clears the mask under the lock, reads and re-registers
 * only the dirty sources, and writes their values to the views.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtelor.onlinecourse.R;

public class ActivityReplayPeriodDetailBindingImpl extends ActivityReplayPeriodDetailBinding {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 11 to 18 hold views that are only
        // looked up by id. Slots 0 to 10 are tagged views, found through their tags and bound
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.status_padding, 12);
        sViewsWithIds.put(R.id.iv_back, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_tag, 15);
        sViewsWithIds.put(R.id.v_line, 16);
        sViewsWithIds.put(R.id.rv_list_1, 17);
        sViewsWithIds.put(R.id.rv_list_3, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivRating;
    @NonNull
    private final android.widget.TextView tvDesc;
    @NonNull
    private final android.widget.TextView tvDeadLine;
    @NonNull
    private final android.widget.TextView tvTopCell1Content;
    @NonNull
    private final android.widget.TextView tvTopCell2Content;

    /**
     * Starts with every bit set and is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * 19 is the size of the bindings array: slots 0 to 18, covering both tagged views and the
     * id-only views listed above.
     */
    public ActivityReplayPeriodDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 tells the base class how many observed fields it tracks. These are the LiveData
     * sources registered at local ids 0 to 4 in executeBindings.
     */
    private ActivityReplayPeriodDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[16]
            );
        // Each bound view's tag is cleared once the view has been placed in its slot.
        this.ivHeaderBg.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivRating = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivRating.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[4];
        this.tvDesc.setTag(null);
        this.tvDeadLine = (android.widget.TextView) bindings[5];
        this.tvDeadLine.setTag(null);
        this.tvTopCell1Content = (android.widget.TextView) bindings[7];
        this.tvTopCell1Content.setTag(null);
        this.tvTopCell2Content = (android.widget.TextView) bindings[9];
        this.tvTopCell2Content.setTag(null);
        this.rvList2.setTag(null);
        this.tvText.setTag(null);
        this.tvTopCell1Title.setTag(null);
        this.tvTopCell2Title.setTag(null);
        // The root gets this binding as its tag, then the first bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 6. Every group mask in executeBindings includes 0x40 (for example
                // 0x61 = 0x40 | 0x20 | 0x1), so one full invalidate refreshes all five groups.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the startup value of -1, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and it is passed to setVm. Any other id leaves the
        // binding unchanged and returns false.
        if (11 == variableId) {
            setVm((com.galtelor.onlinecourse.module_im.replayperiod.viewmodel.ReplayPeriodDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galtelor.onlinecourse.module_im.replayperiod.viewmodel.ReplayPeriodDetailViewModel Vm) {
        // Bit 0x20 is part of every group mask. Replacing the view model therefore re-reads all
        // five LiveData values and moves each observer to the new instance.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and each case sets bit 1
        // << localFieldId. For example, id 3 (topCell2) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeadLine((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmHeader((androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodInfo>) object, fieldId);
            case 2 :
                return onChangeVmTopCell1((androidx.lifecycle.LiveData<com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem>) object, fieldId);
            case 3 :
                return onChangeVmTopCell2((androidx.lifecycle.LiveData<com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem>) object, fieldId);
            case 4 :
                return onChangeVmList2Visible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeadLine(androidx.lifecycle.LiveData<java.lang.String> VmDeadLine, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeader(androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodInfo> VmHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopCell1(androidx.lifecycle.LiveData<com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem> VmTopCell1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopCell2(androidx.lifecycle.LiveData<com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem> VmTopCell2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList2Visible(androidx.lifecycle.LiveData<java.lang.Integer> VmList2Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDeadLineGet = null;
        java.lang.Integer vmList2VisibleGetValue = null;
        java.lang.String vmTopCell1Content = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmList2Visible = null;
        android.graphics.drawable.Drawable vmHeaderBgDrawableGet = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDeadLine = null;
        androidx.lifecycle.LiveData<com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem> vmTopCell2 = null;
        java.lang.String vmTopCell1Title = null;
        android.graphics.drawable.Drawable vmHeaderRatingDrawableGet = null;
        androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodInfo> vmHeader = null;
        com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodInfo vmHeaderGet = null;
        java.lang.String vmTopCell2Content1 = null;
        android.graphics.drawable.Drawable vmHeaderTextDrawableGet = null;
        java.lang.String vmDeadLineGet1 = null;
        com.galtelor.onlinecourse.module_im.replayperiod.viewmodel.ReplayPeriodDetailViewModel vm = mVm;
        java.lang.String vmTopCell2Title = null;
        java.lang.String vmHeaderDescGet = null;
        com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem vmTopCell2Get = null;
        androidx.lifecycle.LiveData<com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem> vmTopCell1 = null;
        com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem vmTopCell1Get1 = null;
        int vmList2VisibleSafeUnbox = 0;

        // 0x7f covers all seven flags. With a zero mask no source is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The deadline group runs when its own LiveData changed (0x1), when the view model was
            // replaced (0x20) or on a full invalidate (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.deadLine
                        vmDeadLine = vm.getDeadLine();
                    }
                    // The registration is refreshed even when vmDeadLine is null, so the observer
                    // tracks whatever source the current view model supplies at local id 0.
                    updateLiveDataRegistration(0, vmDeadLine);


                    if (vmDeadLine != null) {
                        // read vm.deadLine.getValue()
                        vmDeadLineGet = vmDeadLine.getValue();
                    }


                    // read vm.deadLine.getValue()
                    vmDeadLineGet1 = vmDeadLineGet;
            }
            // The header group is read when the header changed (0x2), the view model changed, or
            // on a full invalidate. All four view values come from the one header object.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.header
                        vmHeader = vm.getHeader();
                    }
                    updateLiveDataRegistration(1, vmHeader);


                    if (vmHeader != null) {
                        // read vm.header.getValue()
                        vmHeaderGet = vmHeader.getValue();
                    }


                    // With no header value, all four locals stay null, so the three drawables are
                    // set to null and the description text is set to null.
                    if (vmHeaderGet != null) {
                        // read vm.header.getValue().textDrawable
                        vmHeaderTextDrawableGet = vmHeaderGet.getTextDrawable();
                        // read vm.header.getValue().desc
                        vmHeaderDescGet = vmHeaderGet.getDesc();
                        // read vm.header.getValue().ratingDrawable
                        vmHeaderRatingDrawableGet = vmHeaderGet.getRatingDrawable();
                        // read vm.header.getValue().bgDrawable
                        vmHeaderBgDrawableGet = vmHeaderGet.getBgDrawable();
                    }
            }
            // The topCell1 group fills tvTopCell1Content and tvTopCell1Title from the same cell
            // item. Both stay null when the item is absent.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.topCell1
                        vmTopCell1 = vm.getTopCell1();
                    }
                    updateLiveDataRegistration(2, vmTopCell1);


                    if (vmTopCell1 != null) {
                        // read vm.topCell1.getValue()
                        vmTopCell1Get1 = vmTopCell1.getValue();
                    }


                    if (vmTopCell1Get1 != null) {
                        // read vm.topCell1.getValue().content
                        vmTopCell1Content = vmTopCell1Get1.getContent();
                        // read vm.topCell1.getValue().title
                        vmTopCell1Title = vmTopCell1Get1.getTitle();
                    }
            }
            // The topCell2 group works like topCell1, but uses bit 0x8 and the tvTopCell2 views.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.topCell2
                        vmTopCell2 = vm.getTopCell2();
                    }
                    updateLiveDataRegistration(3, vmTopCell2);


                    if (vmTopCell2 != null) {
                        // read vm.topCell2.getValue()
                        vmTopCell2Get = vmTopCell2.getValue();
                    }


                    if (vmTopCell2Get != null) {
                        // read vm.topCell2.getValue().content
                        vmTopCell2Content1 = vmTopCell2Get.getContent();
                        // read vm.topCell2.getValue().title
                        vmTopCell2Title = vmTopCell2Get.getTitle();
                    }
            }
            // The list2Visible group. Its Integer is unboxed before it is handed to setVisibility.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.list2Visible
                        vmList2Visible = vm.getList2Visible();
                    }
                    updateLiveDataRegistration(4, vmList2Visible);


                    if (vmList2Visible != null) {
                        // read vm.list2Visible.getValue()
                        vmList2VisibleGetValue = vmList2Visible.getValue();
                    }


                    // vm.list2Visible.getValue() unboxed, used directly as the visibility
                    vmList2VisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmList2VisibleGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Uses the same 0x62 mask as the read step, so these views are only touched when their
            // values were actually recomputed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHeaderBg, vmHeaderBgDrawableGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRating, vmHeaderRatingDrawableGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, vmHeaderDescGet);
            // tvText is handed a drawable through the ImageView adapter, not a string.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvText, vmHeaderTextDrawableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null deadline, from a missing view model or an unset LiveData, is written to
            // tvDeadLine as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeadLine, vmDeadLineGet1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopCell1Content, vmTopCell1Content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopCell1Title, vmTopCell1Title);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopCell2Content, vmTopCell2Content1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopCell2Title, vmTopCell2Title);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The integer is passed straight to setVisibility. The LiveData must therefore hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.rvList2.setVisibility(vmList2VisibleSafeUnbox);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.deadLine
        flag 1 (0x2L): vm.header
        flag 2 (0x4L): vm.topCell1
        flag 3 (0x8L): vm.topCell2
        flag 4 (0x10L): vm.list2Visible
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
