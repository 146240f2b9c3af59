/*
 * Declares the view handles and the bindable StudyMateTeacherItem for the item_study_mate_matched
 * layout, along with static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id and returns the result typed as this
 * class. Subclasses must implement setItem, and getItem returns whatever mItem currently holds.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem;

public abstract class ItemStudyMateMatchedBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivLabel;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvStudyType;
    @NonNull
    public final TextView tvTalk;
    /**
     * Written by the subclass's setItem and read by getItem. It may be null.
     */
    @Bindable
    protected StudyMateTeacherItem mItem;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in its
     * final field in the given order, so the caller's argument order decides which view each name
     * refers to.
     */
    protected ItemStudyMateMatchedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivAvatar, ImageView ivLabel, TextView tvDesc
        , TextView tvHelp, TextView tvName, TextView tvScore, TextView tvStudyType, TextView tvTalk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivLabel = ivLabel;
        this.tvDesc = tvDesc;
        this.tvHelp = tvHelp;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvStudyType = tvStudyType;
        this.tvTalk = tvTalk;
    }

    /**
     * Implementations store the item in mItem so that getItem returns it.
     */
    public abstract void setItem(@Nullable StudyMateTeacherItem item);

    @Nullable
    public StudyMateTeacherItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemStudyMateMatchedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudyMateMatchedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params,
        // and attachToRoot also adds the new view to root.
        return ViewDataBinding.<ItemStudyMateMatchedBinding>inflateInternal(inflater, R.layout.item_study_mate_matched, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStudyMateMatchedBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStudyMateMatchedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the inflated view receives no layout params from a
        // container.
        return ViewDataBinding.<ItemStudyMateMatchedBinding>inflateInternal(inflater, R.layout.item_study_mate_matched, null, false, component);
    }

    public static ItemStudyMateMatchedBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudyMateMatchedBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts it to this type.
        return (ItemStudyMateMatchedBinding)bind(component, view, R.layout.item_study_mate_matched);
    }
}
