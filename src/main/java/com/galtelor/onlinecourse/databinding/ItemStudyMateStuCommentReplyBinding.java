/*
 * Exposes the single content TextView and the bindable StudyMateCommentItem of the
 * item_study_mate_stu_comment_reply layout. Static factories inflate or bind that layout through
 * ViewDataBinding, using the default or a given component. Subclasses implement setItem, and
 * getItem returns the stored mItem.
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
import com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem;

public abstract class ItemStudyMateStuCommentReplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    /**
     * Set by the subclass's setItem and may be null.
     */
    @Bindable
    protected StudyMateCommentItem mItem;

    /**
     * Stores the one content view; _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemStudyMateStuCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * Implementations keep the item in mItem so getItem can return it.
     */
    public abstract void setItem(@Nullable StudyMateCommentItem item);

    @Nullable
    public StudyMateCommentItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemStudyMateStuCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudyMateStuCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout params; attachToRoot decides whether the view is also added to
        // root.
        return ViewDataBinding.<ItemStudyMateStuCommentReplyBinding>inflateInternal(inflater, R.layout.item_study_mate_stu_comment_reply, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStudyMateStuCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudyMateStuCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach.
        return ViewDataBinding.<ItemStudyMateStuCommentReplyBinding>inflateInternal(inflater, R.layout.item_study_mate_stu_comment_reply, null, false, component);
    }

    public static ItemStudyMateStuCommentReplyBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudyMateStuCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for this layout id on the view and casts it to this type.
        return (ItemStudyMateStuCommentReplyBinding)bind(component, view, R.layout.item_study_mate_stu_comment_reply);
    }
}
