/*
 * Concrete binding for the fragment_material_menu layout. It maps each view id to a slot, lets
 * ViewDataBinding walk the inflated tree once to fill a 24-slot array, and hands the slots to the
 * parent constructor as typed fields. The layout declares no variables and no observed fields, so
 * the invalidate, rebind and execute cycle only sets and clears one bit and never writes to a
 * view. mDirtyFlags is the only mutable state, and after construction every read and write of it
 * happens under the binding's own monitor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class FragmentMaterialMenuBindingImpl extends FragmentMaterialMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its index in the array that mapBindings returns. Index 0 is kept for
        // the root ScrollView, so the ids use 1 to 23. For example, R.id.ll_try lands in
        // bindings[1], which the constructor passes on as llTry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_try, 1);
        sViewsWithIds.put(R.id.ll_arrow_try, 2);
        sViewsWithIds.put(R.id.img_arrow_try, 3);
        sViewsWithIds.put(R.id.recyclerView_try, 4);
        sViewsWithIds.put(R.id.ll_know, 5);
        sViewsWithIds.put(R.id.ll_arrow_know, 6);
        sViewsWithIds.put(R.id.img_arrow_know, 7);
        sViewsWithIds.put(R.id.recyclerView_know, 8);
        sViewsWithIds.put(R.id.ll_train, 9);
        sViewsWithIds.put(R.id.ll_arrow_train, 10);
        sViewsWithIds.put(R.id.img_arrow_train, 11);
        sViewsWithIds.put(R.id.recyclerView_train, 12);
        sViewsWithIds.put(R.id.ll_material, 13);
        sViewsWithIds.put(R.id.ll_arrow_material, 14);
        sViewsWithIds.put(R.id.img_arrow_material, 15);
        sViewsWithIds.put(R.id.recyclerView_material, 16);
        sViewsWithIds.put(R.id.web_LL, 17);
        sViewsWithIds.put(R.id.X5TbsView, 18);
        sViewsWithIds.put(R.id.pdfView, 19);
        sViewsWithIds.put(R.id.pdf_close_icon, 20);
        sViewsWithIds.put(R.id.pdf_extend_icon, 21);
        sViewsWithIds.put(R.id.pdf_download_icon, 22);
        sViewsWithIds.put(R.id.tv_empty, 23);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentMaterialMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: the root in slot 0 plus the 23 mapped ids. A new id added to
        // sViewsWithIds needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMaterialMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds and must agree with that view's type
        // in the layout, or construction throws ClassCastException. The 0 tells ViewDataBinding
        // that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[19]
            , (com.galtelor.onlinecourse.question.widget.MaxRecyclerView) bindings[8]
            , (com.galtelor.onlinecourse.question.widget.MaxRecyclerView) bindings[16]
            , (com.galtelor.onlinecourse.question.widget.MaxRecyclerView) bindings[12]
            , (com.galtelor.onlinecourse.question.widget.MaxRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the tag the root carried from the layout. setRootTag then records this binding
        // on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. With no variables, the later
        // executeBindings only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock. requestRebind is called after the block, so
        // the lock is not held while the rebind is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value are ignored and every call returns
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, because nothing in the layout is bound
            // to data.
            mDirtyFlags = 0;
        }
    }
}
