/*
 * Concrete binding that fills a learn-guidance row from a LearnGuidanceItem. Title, actor,
 * creation time, study type, guidance type, like count and watch count go to text views, the like
 * drawable goes to ivLike, and two integer getters set the visibility of tvActor and
 * flContentTouch. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, reads all ten getters once and writes
 * every view in one batch.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Binding of the item_learn_guidance_layout layout: shows the fields of item.
 */
public class ItemLearnGuidanceLayoutBindingImpl extends ItemLearnGuidanceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Eleven views are mapped by id into slots 1 to 11; slot 0 is the root, hence 12 in the
        // mapBindings call.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_actor, 2);
        sViewsWithIds.put(R.id.tv_create_time, 3);
        sViewsWithIds.put(R.id.tv_study_type, 4);
        sViewsWithIds.put(R.id.tv_guidance_type, 5);
        sViewsWithIds.put(R.id.fl_content_touch, 6);
        sViewsWithIds.put(R.id.web_wrapper, 7);
        sViewsWithIds.put(R.id.ll_like, 8);
        sViewsWithIds.put(R.id.iv_like, 9);
        sViewsWithIds.put(R.id.tv_like, 10);
        sViewsWithIds.put(R.id.tv_watch, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLearnGuidanceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemLearnGuidanceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, so slots are out of sequence:
        // flContentTouch is 6, tvTitle 1 and webWrapper 7.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.galtelor.onlinecourse.view.widget.webview.WebWrapper) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the root's tag, so it is cleared before setRootTag attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 asks for a full refresh and setItem's 0x1 for a new item; both fall under
                // the mask 0x3 in executeBindings, so either rewrites all ten values.
                mDirtyFlags = 0x2L;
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
        // Id 6 matches the id setItem reports through notifyPropertyChanged; other ids return
        // false and change nothing.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch and false result follow from the local field count of 0: this binding
        // registers no observable fields, so there is no field change to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemActorShow = null;
        // Visibility values default to 0, which is View.VISIBLE, so a null item leaves tvActor and
        // flContentTouch shown while every text and the like drawable are cleared.
        int itemItemActorShow = 0;
        java.lang.String itemCreateTimeShow = null;
        java.lang.String itemStudyTypeShow = null;
        java.lang.String itemGuidanceTypeShow = null;
        int itemItemWebVisible = 0;
        android.graphics.drawable.Drawable itemLikeDrawable = null;
        java.lang.String itemLike = null;
        java.lang.String itemWatch = null;
        com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem item = mItem;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setItem that arrives while views are
            // written sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getTitle()
                itemTitle = item.getTitle();
                // read item.getActorShow()
                itemActorShow = item.getActorShow();
                // read item.getItemActorShow()
                itemItemActorShow = item.getItemActorShow();
                // read item.getCreateTimeShow()
                itemCreateTimeShow = item.getCreateTimeShow();
                // read item.getStudyTypeShow()
                itemStudyTypeShow = item.getStudyTypeShow();
                // read item.getGuidanceTypeShow()
                itemGuidanceTypeShow = item.getGuidanceTypeShow();
                // read item.getItemWebVisible()
                itemItemWebVisible = item.getItemWebVisible();
                // read item.getLikeDrawable()
                itemLikeDrawable = item.getLikeDrawable();
                // read item.getLike()
                itemLike = item.getLike();
                // read item.getWatch()
                itemWatch = item.getWatch();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActor, itemActorShow);
            // The int from getItemActorShow goes straight to setVisibility, so it must be one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.tvActor.setVisibility(itemItemActorShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, itemCreateTimeShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudyType, itemStudyTypeShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuidanceType, itemGuidanceTypeShow);
            // getItemWebVisible controls flContentTouch only; webWrapper itself gets no value
            // here.
            this.flContentTouch.setVisibility(itemItemWebVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, itemLikeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, itemLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWatch, itemWatch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
