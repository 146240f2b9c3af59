/*
 * Concrete binding for the companion teacher service detail layout. It maps the tree's view ids to
 * 32 array slots and passes the cast views to the parent's fields. It keeps no variables and
 * observes no fields, so its only state is a dirty flag that the constructor sets through
 * invalidateAll and that executeBindings clears without touching any view.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ActivityCompanionTeacherServiceDetailBindingImpl extends ActivityCompanionTeacherServiceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings keeps the root LinearLayout in slot 0; iv_back gets
        // slot 1, later cast to AppCompatImageView for ivBack.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_teacher_detail, 3);
        sViewsWithIds.put(R.id.civ_teacher_header, 4);
        sViewsWithIds.put(R.id.tv_teacher_name, 5);
        sViewsWithIds.put(R.id.tv_teacher_attention, 6);
        sViewsWithIds.put(R.id.tv_teacher_specialty, 7);
        sViewsWithIds.put(R.id.tv_teacher_intro, 8);
        sViewsWithIds.put(R.id.ll_teacher_info, 9);
        sViewsWithIds.put(R.id.ll_teacher_comment, 10);
        sViewsWithIds.put(R.id.tv_teacher_score, 11);
        sViewsWithIds.put(R.id.tv_teacher_response_time, 12);
        sViewsWithIds.put(R.id.tv_teacher_help_number, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.rcv_tag1, 15);
        sViewsWithIds.put(R.id.rcv_tag2, 16);
        sViewsWithIds.put(R.id.ll_top_comment, 17);
        sViewsWithIds.put(R.id.civ_evaluate_header, 18);
        sViewsWithIds.put(R.id.tv_evaluate_name, 19);
        sViewsWithIds.put(R.id.tv_evaluate_desc, 20);
        sViewsWithIds.put(R.id.ll_tearch_service, 21);
        sViewsWithIds.put(R.id.tv_service_title, 22);
        sViewsWithIds.put(R.id.tv_teacher_service_desc, 23);
        sViewsWithIds.put(R.id.tv_teacher_price, 24);
        sViewsWithIds.put(R.id.ll_teacher_service_safeguard, 25);
        sViewsWithIds.put(R.id.recyclerView, 26);
        sViewsWithIds.put(R.id.iv_empty, 27);
        sViewsWithIds.put(R.id.ll_teacher_consult, 28);
        sViewsWithIds.put(R.id.ll_buy, 29);
        sViewsWithIds.put(R.id.tv_buy, 30);
        sViewsWithIds.put(R.id.tv_buy_limit, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompanionTeacherServiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 covers slots 0 through 31, the last being tv_buy_limit, and has to track the highest
        // slot in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityCompanionTeacherServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter list, so slot numbers jump around, e.g.
        // the first two are slots 18 and 4 for civEvaluateHeader and civTeacherHeader; each cast
        // must match both the view's class in the layout and its parameter position.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view, held as a LinearLayout, so the layout's outermost element must
        // be one for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind() on the same view returns it.
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 1 and requests the first pass.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled; the value is ignored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to report.
        return false;
    }



    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is changed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
