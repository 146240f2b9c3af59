/*
 * Exposes the avatar, content, count, name, service-duration and time views and a divider of the
 * item_study_mate_total_comment layout, together with a bindable StudyMateTotalCommentItem. Static
 * factories inflate or bind that layout through ViewDataBinding, using the default or a given
 * component. Subclasses implement setItem, and getItem returns the stored mItem.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.studymate.entity.StudyMateTotalCommentItem;

public abstract class ItemStudyMateTotalCommentBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvServiceDuration;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vLine;
    /**
     * Written by the subclass's setItem and read by getItem. It may be null.
     */
    @Bindable
    protected StudyMateTotalCommentItem mItem;

    /**
     * Each view argument is kept in a final field in the given order, so the caller's argument
     * order fixes which view each name holds.
     */
    protected ItemStudyMateTotalCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivAvatar, TextView tvContent, TextView tvCount
        , TextView tvName, TextView tvServiceDuration, TextView tvTime, View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvServiceDuration = tvServiceDuration;
        this.tvTime = tvTime;
        this.vLine = vLine;
    }

    /**
     * Implementations must store the item in mItem so getItem returns it.
     */
    public abstract void setItem(@Nullable StudyMateTotalCommentItem item);

    @Nullable
    public StudyMateTotalCommentItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemStudyMateTotalCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudyMateTotalCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params; attachToRoot also adds the new view to root.
        return ViewDataBinding.<ItemStudyMateTotalCommentBinding>inflateInternal(inflater, R.layout.item_study_mate_total_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStudyMateTotalCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudyMateTotalCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ItemStudyMateTotalCommentBinding>inflateInternal(inflater, R.layout.item_study_mate_total_comment, null, false, component);
    }

    public static ItemStudyMateTotalCommentBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudyMateTotalCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for this layout id on the view and casts it to this type.
        return (ItemStudyMateTotalCommentBinding)bind(component, view, R.layout.item_study_mate_total_comment);
    }
}
