/*
 * Connects the views of the apply-join-shop form layout to a binding object by index. The static
 * block gives each view id a slot number. The public constructor has mapBindings walk the inflated
 * tree and fill a 55-slot array. The private constructor then casts every slot to its widget type
 * and passes it to the base class, clears the root tag and requests a first rebind. No variables
 * or observed fields are handled, so each rebind cycle only sets mDirtyFlags and then clears it.
 */
package com.galtelor.onlinecourse.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ActivityApplyJoinShopBindingImpl extends ActivityApplyJoinShopBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings
     * for include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots 1 to 54. Slot 0 belongs to the root view
        // and has no entry. Every value must stay below the array size of 55 passed to
        // mapBindings. A newly tagged view needs the next free slot, and that size must then be
        // raised to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.status_padding, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rtv_teach_project, 5);
        sViewsWithIds.put(R.id.tv_teach_project, 6);
        sViewsWithIds.put(R.id.rtv_name, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.rtv_uniCredit, 9);
        sViewsWithIds.put(R.id.et_uniCredit, 10);
        sViewsWithIds.put(R.id.rtv_license_img, 11);
        sViewsWithIds.put(R.id.iv_license, 12);
        sViewsWithIds.put(R.id.rtv_apply_name, 13);
        sViewsWithIds.put(R.id.et_apply_name, 14);
        sViewsWithIds.put(R.id.rtv_card_type, 15);
        sViewsWithIds.put(R.id.tv_card_type, 16);
        sViewsWithIds.put(R.id.rtv_card_number, 17);
        sViewsWithIds.put(R.id.et_card_number, 18);
        sViewsWithIds.put(R.id.rtv_card_img, 19);
        sViewsWithIds.put(R.id.iv_card_front, 20);
        sViewsWithIds.put(R.id.tv_card_front_camera, 21);
        sViewsWithIds.put(R.id.iv_card_back, 22);
        sViewsWithIds.put(R.id.tv_card_back_camera, 23);
        sViewsWithIds.put(R.id.rtv_organization_name, 24);
        sViewsWithIds.put(R.id.et_organization_name, 25);
        sViewsWithIds.put(R.id.rtv_phone_number, 26);
        sViewsWithIds.put(R.id.tv_phone_number, 27);
        sViewsWithIds.put(R.id.rtv_verify_code, 28);
        sViewsWithIds.put(R.id.tv_get_verify_code, 29);
        sViewsWithIds.put(R.id.tv_verify_code_value, 30);
        sViewsWithIds.put(R.id.et_verify_code, 31);
        sViewsWithIds.put(R.id.rtv_email, 32);
        sViewsWithIds.put(R.id.et_email, 33);
        sViewsWithIds.put(R.id.rtv_wechat, 34);
        sViewsWithIds.put(R.id.et_wechat, 35);
        sViewsWithIds.put(R.id.rl_bank_name, 36);
        sViewsWithIds.put(R.id.rtv_bank_name, 37);
        sViewsWithIds.put(R.id.tv_bank_name, 38);
        sViewsWithIds.put(R.id.rl_sub_bank, 39);
        sViewsWithIds.put(R.id.rtv_sub_bank, 40);
        sViewsWithIds.put(R.id.et_sub_bank, 41);
        sViewsWithIds.put(R.id.rl_pay_bank, 42);
        sViewsWithIds.put(R.id.rtv_pay_bank, 43);
        sViewsWithIds.put(R.id.et_pay_bank, 44);
        sViewsWithIds.put(R.id.rl_bank_phone, 45);
        sViewsWithIds.put(R.id.rtv_bank_number, 46);
        sViewsWithIds.put(R.id.et_bank_number, 47);
        sViewsWithIds.put(R.id.rtv_receiver_account, 48);
        sViewsWithIds.put(R.id.et_receiver_account, 49);
        sViewsWithIds.put(R.id.cb_select, 50);
        sViewsWithIds.put(R.id.tv_agreement, 51);
        sViewsWithIds.put(R.id.cv_submit, 52);
        sViewsWithIds.put(R.id.rl_slide, 53);
        sViewsWithIds.put(R.id.wv_slide, 54);
    }

    /**
     * mapBindings returns an Object array of 55 slots, where slot i holds the view whose id maps
     * to i. For example, et_name lands in slot 8 and wv_slide in slot 54. A slot whose id is not
     * found in the tree stays null.
     */
    public ActivityApplyJoinShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    @SuppressLint("restriction")
    private ActivityApplyJoinShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views follow the order of the base constructor's parameters, not the slot order.
        // That is why slot 50 comes second and slot 14 fifth. The leading 0 is the number of
        // observed local fields, which fits onFieldChange reacting to none. Swapping two casts of
        // the same type still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[49]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[13]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[37]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[46]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[19]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[17]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[15]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[32]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[11]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[7]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[24]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[43]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[26]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[48]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[40]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[5]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (com.galtelor.onlinecourse.view.widget.RequiredTextView) bindings[34]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[2]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.webkit.WebView) bindings[54]
            );
        // Clears the plain tag that the generated layout carries for data binding. Once mapping is
        // done, the tag is no longer needed and is not left behind.
        this.activityContainerRl.setTag(null);
        // Stores this binding on the root, so a later bind of the same view returns this object
        // instead of mapping again.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which sets mDirtyFlags from its
        // initial all-ones value to 0x1 and then to 0.
        invalidateAll();
    }

    /**
     * Assigns a single bit instead of OR-ing, because only one flag is ever used. The lock keeps
     * this write from racing with executeBindings clearing the flags on another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the binding framework to run executeBindings later, on the next frame, instead of
        // binding at once.
        requestRebind();
    }

    /**
     * Returns true while any bit of mDirtyFlags is set. On a new object the flags start as all
     * ones and then become 0x1 through invalidateAll, so the result is true until executeBindings
     * resets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both the id and the value, so nothing is stored. It returns true for any input,
     * including a null variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable object is registered, so a property change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags under the lock. No view is written, so a pending rebind does not
     * change the screen.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
