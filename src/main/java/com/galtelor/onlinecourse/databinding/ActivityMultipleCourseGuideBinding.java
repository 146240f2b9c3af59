/*
 * Holds typed, final references to the 41 identified views of the activity_multiple_course_guide
 * layout. Its static factories either inflate that layout or attach to a view tree already
 * inflated from it. The component-less factories fetch DataBindingUtil.getDefaultComponent() and
 * forward to deprecated twins that call into ViewDataBinding. The concrete subclass then hands the
 * located views to the protected constructor. The layout root has no field here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

/**
 * Abstract; a subclass locates the views and passes them in, while callers use only these fields
 * and the static factories.
 */
public abstract class ActivityMultipleCourseGuideBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final TextView courseCouponTv3;

    @NonNull
    public final TextView coursePriceTv3;

    @NonNull
    public final ConstraintLayout coursePriceType3;

    @NonNull
    public final TextView courseStuCountTv3;

    @NonNull
    public final LinearLayout customerServiceLl;

    @NonNull
    public final TextView guideComplet;

    @NonNull
    public final RelativeLayout guideDescribeLl;

    @NonNull
    public final RecyclerView guideDescribeRecview;

    @NonNull
    public final LinearLayout iconLl1;

    @NonNull
    public final ImageView idIvArrow;

    @NonNull
    public final ImageView idIvCouponBg;

    @NonNull
    public final TabLayout idTabLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCollection;

    @NonNull
    public final ImageView ivCourseBg;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final LinearLayout llBuy;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llCouponPrice;

    @NonNull
    public final RelativeLayout llCourseMain;

    /**
     * Typed as the project's CustomGSYVideoPlayer, so callers reach its own methods without a
     * cast.
     */
    @NonNull
    public final CustomGSYVideoPlayer nativePlayer;

    @NonNull
    public final TextView oldPriceTv;

    @NonNull
    public final LinearLayout priceLl;

    /**
     * priceTv and priceTv1 come from different ids (price_tv and price_tv1) and are separate
     * TextViews. Likewise, coursePriceTv3 and coursePriceType3 are distinct views of different
     * types.
     */
    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView priceTv1;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView purchaseBtn;

    @NonNull
    public final LinearLayout shareClose;

    @NonNull
    public final LinearLayout shareLink;

    @NonNull
    public final RelativeLayout sharePreviewLl;

    @NonNull
    public final LinearLayout shareQq;

    @NonNull
    public final LinearLayout shareWeixin;

    @NonNull
    public final LinearLayout shareWeixinquan;

    @NonNull
    public final TextView staffTel;

    @NonNull
    public final TextView staffTelCancelBtn;

    @NonNull
    public final RelativeLayout staffTelLl;

    @NonNull
    public final StatusBarPaddingView statusPadding;

    @NonNull
    public final TextView tvReceiveCoupon;

    @NonNull
    public final TextView tvTitle;

    /**
     * A plain androidx ViewPager declared next to idTabLayout; nothing here links the two.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order follows the field names, not the layout slots, so the subclass must line
     * each view up by position. Many neighbours share a type (TextView, LinearLayout), so a swap
     * would compile yet wire the wrong view.
     */
    protected ActivityMultipleCourseGuideBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clTitle, TextView courseCouponTv3,
        TextView coursePriceTv3, ConstraintLayout coursePriceType3, TextView courseStuCountTv3,
        LinearLayout customerServiceLl, TextView guideComplet, RelativeLayout guideDescribeLl,
        RecyclerView guideDescribeRecview, LinearLayout iconLl1, ImageView idIvArrow,
        ImageView idIvCouponBg, TabLayout idTabLayout, AppCompatImageView ivBack,
        AppCompatImageView ivCollection, ImageView ivCourseBg, AppCompatImageView ivShare,
        LinearLayout llBuy, LinearLayout llClose, LinearLayout llCouponPrice,
        RelativeLayout llCourseMain, CustomGSYVideoPlayer nativePlayer, TextView oldPriceTv,
        LinearLayout priceLl, TextView priceTv, TextView priceTv1, TextView productName,
        TextView purchaseBtn, LinearLayout shareClose, LinearLayout shareLink,
        RelativeLayout sharePreviewLl, LinearLayout shareQq, LinearLayout shareWeixin,
        LinearLayout shareWeixinquan, TextView staffTel, TextView staffTelCancelBtn,
        RelativeLayout staffTelLl, StatusBarPaddingView statusPadding, TextView tvReceiveCoupon,
        TextView tvTitle, ViewPager viewPager) {
        // _localFieldCount sizes the base class's tracking of observable fields; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.courseCouponTv3 = courseCouponTv3;
        this.coursePriceTv3 = coursePriceTv3;
        this.coursePriceType3 = coursePriceType3;
        this.courseStuCountTv3 = courseStuCountTv3;
        this.customerServiceLl = customerServiceLl;
        this.guideComplet = guideComplet;
        this.guideDescribeLl = guideDescribeLl;
        this.guideDescribeRecview = guideDescribeRecview;
        this.iconLl1 = iconLl1;
        this.idIvArrow = idIvArrow;
        this.idIvCouponBg = idIvCouponBg;
        this.idTabLayout = idTabLayout;
        this.ivBack = ivBack;
        this.ivCollection = ivCollection;
        this.ivCourseBg = ivCourseBg;
        this.ivShare = ivShare;
        this.llBuy = llBuy;
        this.llClose = llClose;
        this.llCouponPrice = llCouponPrice;
        this.llCourseMain = llCourseMain;
        this.nativePlayer = nativePlayer;
        this.oldPriceTv = oldPriceTv;
        this.priceLl = priceLl;
        this.priceTv = priceTv;
        this.priceTv1 = priceTv1;
        this.productName = productName;
        this.purchaseBtn = purchaseBtn;
        this.shareClose = shareClose;
        this.shareLink = shareLink;
        this.sharePreviewLl = sharePreviewLl;
        this.shareQq = shareQq;
        this.shareWeixin = shareWeixin;
        this.shareWeixinquan = shareWeixinquan;
        this.staffTel = staffTel;
        this.staffTelCancelBtn = staffTelCancelBtn;
        this.staffTelLl = staffTelLl;
        this.statusPadding = statusPadding;
        this.tvReceiveCoupon = tvReceiveCoupon;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMultipleCourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the tree is returned unattached and
        // without parent-derived layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMultipleCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_multiple_course_guide through DataBindingUtil
        // and returns the binding made for it, typed by the explicit argument.
        return ViewDataBinding.<ActivityMultipleCourseGuideBinding>inflateInternal(inflater, R.layout.activity_multiple_course_guide, null, false, component);
    }

    @NonNull
    public static ActivityMultipleCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a root, the inflater can read layout params from it; attachToRoot true also adds
        // the inflated tree to that root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMultipleCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is null, LayoutInflater ignores attachToRoot, so this behaves like the
        // two-argument form.
        return ViewDataBinding.<ActivityMultipleCourseGuideBinding>inflateInternal(inflater, R.layout.activity_multiple_course_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMultipleCourseGuideBinding bind(@NonNull View view) {
        // Binds to a view tree already inflated from activity_multiple_course_guide instead of
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMultipleCourseGuideBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind looks up the binding for this layout id; the cast holds only when the view
        // came from activity_multiple_course_guide.
        return (ActivityMultipleCourseGuideBinding)bind(component, view, R.layout.activity_multiple_course_guide);
    }
}
