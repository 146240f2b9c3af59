/*
 * Holds typed, final references to the views of the activity_me_4 layout. Its static factories
 * either inflate that layout or attach to a view tree already inflated from it. Each factory
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which calls into ViewDataBinding to build the concrete binding. The subclass
 * then passes the views it located into the protected constructor. The fields are set once there
 * and never change, so a caller can read them as soon as inflate or bind returns.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.view.CustomNavigationView;
import com.galtelor.onlinecourse.view.JifenViewpager;

/**
 * Abstract so that a concrete subclass decides how views are located; callers only see the fields
 * and the static factories.
 */
public abstract class ActivityMe4Binding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clHead;

    @NonNull
    public final ConstraintLayout clJoin;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final TabLayout idTabLayout;

    @NonNull
    public final AppCompatImageView ivCopyId;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final AppCompatImageView ivNavigation;

    @NonNull
    public final LinearLayout llBar;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final LinearLayout llSign;

    @NonNull
    public final LinearLayout llStudy;

    @NonNull
    public final CustomNavigationView navView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerViewStudy;

    @NonNull
    public final RelativeLayout rlMyCourse;

    @NonNull
    public final TextView tvBarNickName;

    @NonNull
    public final TextView tvCollectNum;

    @NonNull
    public final TextView tvFollowNum;

    @NonNull
    public final TextView tvID;

    @NonNull
    public final TextView tvIdValue;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSinglePoint;

    @NonNull
    public final TextView tvStudyTime;

    @NonNull
    public final TextView tvVersionCode;

    @NonNull
    public final JifenViewpager viewPager;

    /**
     * Parameters follow field-name order, not layout order, so a subclass must pass each view in
     * the matching position. Swapping two views of the same type, such as two TextViews, would
     * still compile but would wire the wrong widget.
     */
    protected ActivityMe4Binding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ConstraintLayout clHead, ConstraintLayout clJoin,
        CollapsingToolbarLayout collapsingToolbar, DrawerLayout drawerLayout,
        TabLayout idTabLayout, AppCompatImageView ivCopyId, ImageView ivHead,
        AppCompatImageView ivNavigation, LinearLayout llBar, LinearLayout llCollect,
        LinearLayout llFollow, LinearLayout llSign, LinearLayout llStudy,
        CustomNavigationView navView, NestedScrollView nestedScrollView,
        RecyclerView recyclerViewStudy, RelativeLayout rlMyCourse, TextView tvBarNickName,
        TextView tvCollectNum, TextView tvFollowNum, TextView tvID, TextView tvIdValue,
        TextView tvName, TextView tvSinglePoint, TextView tvStudyTime, TextView tvVersionCode,
        JifenViewpager viewPager) {
        // The local field count goes to ViewDataBinding, which sizes its tracking of observable
        // fields from it; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clHead = clHead;
        this.clJoin = clJoin;
        this.collapsingToolbar = collapsingToolbar;
        this.drawerLayout = drawerLayout;
        this.idTabLayout = idTabLayout;
        this.ivCopyId = ivCopyId;
        this.ivHead = ivHead;
        this.ivNavigation = ivNavigation;
        this.llBar = llBar;
        this.llCollect = llCollect;
        this.llFollow = llFollow;
        this.llSign = llSign;
        this.llStudy = llStudy;
        this.navView = navView;
        this.nestedScrollView = nestedScrollView;
        this.recyclerViewStudy = recyclerViewStudy;
        this.rlMyCourse = rlMyCourse;
        this.tvBarNickName = tvBarNickName;
        this.tvCollectNum = tvCollectNum;
        this.tvFollowNum = tvFollowNum;
        this.tvID = tvID;
        this.tvIdValue = tvIdValue;
        this.tvName = tvName;
        this.tvSinglePoint = tvSinglePoint;
        this.tvStudyTime = tvStudyTime;
        this.tvVersionCode = tvVersionCode;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMe4Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned tree is unattached and
        // takes no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMe4Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_me_4 through DataBindingUtil and returns the
        // binding created for that layout, typed by the explicit type argument.
        return ViewDataBinding.<ActivityMe4Binding>inflateInternal(inflater, R.layout.activity_me_4, null, false, component);
    }

    @NonNull
    public static ActivityMe4Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root lets the inflater take layout params from it; with attachToRoot true the
        // inflated tree is also added to that root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMe4Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMe4Binding>inflateInternal(inflater, R.layout.activity_me_4, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMe4Binding bind(@NonNull View view) {
        // Binds to a view tree already inflated from activity_me_4 instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMe4Binding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding looked up by layout id; the cast holds only when
        // the view was inflated from activity_me_4.
        return (ActivityMe4Binding)bind(component, view, R.layout.activity_me_4);
    }
}
