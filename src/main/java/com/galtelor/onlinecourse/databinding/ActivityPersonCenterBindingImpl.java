/*
 * Builds the concrete binding for activity_person_center. A static table maps each of the 44 view
 * ids to a slot in an array, mapBindings fills that array from the inflated tree, and the private
 * constructor casts each slot into the base class's fields. The layout binds no expressions, so
 * the rebind machinery only tracks one dirty-flag word: the constructor and invalidateAll set it
 * and schedule a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ActivityPersonCenterBindingImpl extends ActivityPersonCenterBinding {

    /**
     * Null because the layout has no included layouts whose bindings must be resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 44; for example, R.id.iv_avatar maps to 6, and the constructor
        // passes bindings[6] as ivAvatar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager_back_img, 1);
        sViewsWithIds.put(R.id.cv_image_num, 2);
        sViewsWithIds.put(R.id.tv_image_num, 3);
        sViewsWithIds.put(R.id.cl_main, 4);
        sViewsWithIds.put(R.id.fl_avatar, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.iv_online_status, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.iv_vip, 9);
        sViewsWithIds.put(R.id.tv_ID, 10);
        sViewsWithIds.put(R.id.cv_edit_info, 11);
        sViewsWithIds.put(R.id.ll_info, 12);
        sViewsWithIds.put(R.id.iv_sex, 13);
        sViewsWithIds.put(R.id.tv_sex, 14);
        sViewsWithIds.put(R.id.tv_age_num, 15);
        sViewsWithIds.put(R.id.tv_age, 16);
        sViewsWithIds.put(R.id.tv_ip, 17);
        sViewsWithIds.put(R.id.cv_desc, 18);
        sViewsWithIds.put(R.id.tv_desc, 19);
        sViewsWithIds.put(R.id.label_my, 20);
        sViewsWithIds.put(R.id.ll_more, 21);
        sViewsWithIds.put(R.id.tv_info_more, 22);
        sViewsWithIds.put(R.id.iv_info_more, 23);
        sViewsWithIds.put(R.id.cl_highlight, 24);
        sViewsWithIds.put(R.id.tv_highlight, 25);
        sViewsWithIds.put(R.id.cv_highlight, 26);
        sViewsWithIds.put(R.id.recycler_view_highlight, 27);
        sViewsWithIds.put(R.id.tv_no_highlight, 28);
        sViewsWithIds.put(R.id.tv_study_title, 29);
        sViewsWithIds.put(R.id.tv_study_day, 30);
        sViewsWithIds.put(R.id.tv_study_time, 31);
        sViewsWithIds.put(R.id.group_study, 32);
        sViewsWithIds.put(R.id.cv_medal, 33);
        sViewsWithIds.put(R.id.tv_medal, 34);
        sViewsWithIds.put(R.id.recycler_view_medal, 35);
        sViewsWithIds.put(R.id.cv_bottom_im, 36);
        sViewsWithIds.put(R.id.cv_send_message, 37);
        sViewsWithIds.put(R.id.ll_stranger, 38);
        sViewsWithIds.put(R.id.ll_chat, 39);
        sViewsWithIds.put(R.id.cv_add_friend, 40);
        sViewsWithIds.put(R.id.cl_title, 41);
        sViewsWithIds.put(R.id.status_padding, 42);
        sViewsWithIds.put(R.id.iv_back, 43);
        sViewsWithIds.put(R.id.iv_more, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array size: the root slot plus the 44 id slots, so the count must change
        // whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityPersonCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then each slot cast to its field's type in
        // constructor-parameter order, which differs from slot order: clHighlight comes from slot
        // 24 and viewPagerBackImg from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (com.galtelor.onlinecourse.module_im.view.LabelList) bindings[20]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Slot 0 holds the layout's top ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view; setRootTag then records
        // this binding on root, so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so executeBindings runs once on a
        // later frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it, so repeated calls before it runs
        // collapse into one.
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
        // No variables exist for this layout, so nothing is stored, and the method reports true
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects, no change notification can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
