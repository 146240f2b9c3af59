/*
 * Keeps the teacher card in step with the view model. setVm, a change in the teacherItem LiveData,
 * and invalidateAll each raise a dirty bit and schedule a pass. executeBindings then reads
 * vm.getTeacherItem() and re-registers that LiveData as local field 0. It copies the item's label
 * icon, name, score text, help text and description into five views. Views bound by expressions
 * take slots 1 to 5, and views found only by id take slots 6 to 11.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Pushes vm.teacherItem (LiveData) into the teacher card: label icon, name, score, help count and
 * description. Dirty bits are 0x1 teacherItem, 0x2 vm and 0x4 for a full refresh.
 */
public class ActivityStudyMateTeacherHomeBindingImpl extends ActivityStudyMateTeacherHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views start at slot 6 because slots 1 to 5 belong to the views the layout binds
        // expressions to, which mapBindings finds by their tags instead.
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.status_padding, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.rv_comment, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStudyMateTeacherHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStudyMateTeacherHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observed field, id 0, which is used for
        // vm.teacherItem.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Views bound by expressions carry mapping tags, which are cleared once the views are
        // found.
        this.ivLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvHelp.setTag(null);
        this.tvName.setTag(null);
        this.tvScore.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x4 set, which still passes the 0x7 test. With no vm yet,
        // it writes null into the five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id this binding accepts, the same one setVm reports through
        // notifyPropertyChanged. Any other id is refused and returns false.
        if (11 == variableId) {
            setVm((com.galtelor.onlinecourse.studymate.viewmodel.StudyMateTeacherHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galtelor.onlinecourse.studymate.viewmodel.StudyMateTeacherHomeViewModel Vm) {
        // The field is written before the flag is raised, so the pass scheduled below reads the
        // new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, by updateLiveDataRegistration in
                // executeBindings.
                return onChangeVmTeacherItem((androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTeacherItem(androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem> VmTeacherItem, int fieldId) {
        // LiveData changes arrive with field id 0. Returning true tells the base class to schedule
        // a rebind, which then sees bit 0x1.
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
        // Flags are copied and zeroed under the lock. A change that lands during the pass sets new
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem> vmTeacherItem = null;
        com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem vmTeacherItemValue = null;
        com.galtelor.onlinecourse.studymate.viewmodel.StudyMateTeacherHomeViewModel vm = mVm;
        android.graphics.drawable.Drawable vmTeacherItemLabelIcon = null;
        java.lang.String vmTeacherItemName = null;
        java.lang.String vmTeacherItemScoreShow = null;
        java.lang.String vmTeacherItemHelpShow = null;
        java.lang.String vmTeacherItemDesc = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null vm leaves every value null, so the card's views are cleared.
                if (vm != null) {
                    // read vm.teacherItem
                    vmTeacherItem = vm.getTeacherItem();
                }
                // Called even when vmTeacherItem is null, so any LiveData observed for an earlier
                // vm is dropped. A later change in the new LiveData calls onFieldChange with local
                // id 0. The binding needs a lifecycle owner set on it before the LiveData is
                // actually observed.
                updateLiveDataRegistration(0, vmTeacherItem);


                if (vmTeacherItem != null) {
                    // read vm.teacherItem.getValue()
                    vmTeacherItemValue = vmTeacherItem.getValue();
                }


                // Until the LiveData holds an item, getValue() returns null and all five targets
                // stay null.
                if (vmTeacherItemValue != null) {
                    // read vm.teacherItem.getValue().labelIcon
                    vmTeacherItemLabelIcon = vmTeacherItemValue.getLabelIcon();
                    // read vm.teacherItem.getValue().name
                    vmTeacherItemName = vmTeacherItemValue.getName();
                    // read vm.teacherItem.getValue().scoreShow
                    vmTeacherItemScoreShow = vmTeacherItemValue.getScoreShow();
                    // read vm.teacherItem.getValue().helpShow
                    vmTeacherItemHelpShow = vmTeacherItemValue.getHelpShow();
                    // read vm.teacherItem.getValue().desc
                    vmTeacherItemDesc = vmTeacherItemValue.getDesc();
                }
        }
        // Any bit in 0x7 re-applies all five views. For example, a setVm call alone (0x2) also
        // rewrites the icon and texts even if the item is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item, the drawable and all four texts are set to null, which empties the
            // card.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLabel, vmTeacherItemLabelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, vmTeacherItemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHelp, vmTeacherItemHelpShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmTeacherItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, vmTeacherItemScoreShow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.teacherItem
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
