/*
 * Supplies the concrete binding for the activity_apply_join screen by locating its views once at
 * construction. A static table gives each of 34 view ids a slot, mapBindings fills a 35-slot array
 * with the root at slot 0, and the private constructor casts each slot into the parent's
 * alphabetically ordered parameters. The layout declares no variables or observed fields, so the
 * rebind cycle of invalidateAll setting a flag, requestRebind, then executeBindings clearing it
 * changes no view and only reports whether a rebind is pending.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtelor.onlinecourse.R;

public class ActivityApplyJoinBindingImpl extends ActivityApplyJoinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 34 in the order listed and are the indices read in the private
        // constructor, so renumbering one here needs the same change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.status_padding, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rtv_teach_project, 5);
        sViewsWithIds.put(R.id.tv_teach_project, 6);
        sViewsWithIds.put(R.id.rtv_name, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.rtv_nick_name, 9);
        sViewsWithIds.put(R.id.et_nick_name, 10);
        sViewsWithIds.put(R.id.rtv_card_type, 11);
        sViewsWithIds.put(R.id.tv_card_type, 12);
        sViewsWithIds.put(R.id.rtv_card_number, 13);
        sViewsWithIds.put(R.id.et_card_number, 14);
        sViewsWithIds.put(R.id.rtv_card_img, 15);
        sViewsWithIds.put(R.id.iv_card_front, 16);
        sViewsWithIds.put(R.id.tv_card_front_camera, 17);
        sViewsWithIds.put(R.id.iv_card_back, 18);
        sViewsWithIds.put(R.id.tv_card_back_camera, 19);
        sViewsWithIds.put(R.id.rtv_phone_number, 20);
        sViewsWithIds.put(R.id.tv_phone_number, 21);
        sViewsWithIds.put(R.id.rtv_verify_code, 22);
        sViewsWithIds.put(R.id.tv_get_verify_code, 23);
        sViewsWithIds.put(R.id.tv_verify_code_value, 24);
        sViewsWithIds.put(R.id.et_verify_code, 25);
        sViewsWithIds.put(R.id.rtv_email, 26);
        sViewsWithIds.put(R.id.et_email, 27);
        sViewsWithIds.put(R.id.rtv_wechat, 28);
        sViewsWithIds.put(R.id.et_wechat, 29);
        sViewsWithIds.put(R.id.cb_select, 30);
        sViewsWithIds.put(R.id.tv_agreement, 31);
        sViewsWithIds.put(R.id.cv_submit, 32);
        sViewsWithIds.put(R.id.rl_slide, 33);
        sViewsWithIds.put(R.id.wv_slide, 34);
    }

    public ActivityApplyJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: slot 0 for the root plus the 34 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityApplyJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: cbSelect is the second view
        // argument but reads bindings[30] because R.id.cb_select was mapped to 30, while the root
        // from slot 0 goes first as activityContainerRl.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[15]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[13]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[11]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[26]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[7]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[9]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[20]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[28]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.webkit.WebView) bindings[34]
            );
        // The root is reachable through the inherited activityContainerRl field, so its tag is
        // cleared there before setRootTag attaches this binding to the root view.
        this.activityContainerRl.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use for their writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and its value discarded, with true
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so nothing is observed; false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flags is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll runs; from then on only bit 0 is
     * used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
