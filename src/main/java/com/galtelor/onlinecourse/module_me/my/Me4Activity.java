/*
 * Builds the user's "me" page from two sources. The header comes from the cached member bean, and
 * the counts, sign-in state and study grid come from `UserCenterPresenter.getPersonalData`. A
 * successful response stores `isSigned`, which the sign-in click handler reads later, and forwards
 * the bean to `HomeTabActivity` as a type 11 `HOME_BROAD_INTENT` broadcast. A local
 * "broadcast_refresh_user_info" receiver redraws only the cached header; it is registered in
 * `initData` and unregistered in `onDestroy`. `initView` wires the click targets, the five-column
 * study grid and a two-tab pager.
 */
package com.galtelor.onlinecourse.module_me.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.activity.JiFenShoppingActivity;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.follow.FollowUserActivity;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.databinding.ActivityMe4Binding;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.module_me.adapter.MeGridAdapter;
import com.galtelor.onlinecourse.module_me.adapter.MyStudyPagerAdapter;
import com.galtelor.onlinecourse.module_me.collection.CollectionV2Activity;
import com.galtelor.onlinecourse.module_me.join.JoinIndexActivity;
import com.galtelor.onlinecourse.module_me.model.MyPersonInfoBean;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.module_pointcenter.IntegralCenterActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.services.TimerService;
import com.galtelor.onlinecourse.study_data.TimeManageActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.AppUtils;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

public class Me4Activity extends RxBaseActivity<ActivityMe4Binding> {

    private MeGridAdapter studyAdapter;
    private MyStudyPagerAdapter pagerAdapter;
    private ETab[] tabs;

    /**
     * Created with the activity, so `getPersonInfo` can use it as soon as `initData` runs.
     */
    private UserCenterPresenter userCenterPresenter = new UserCenterPresenter();

    @Override
    protected void initData() {
        // Registered before the first load so a "broadcast_refresh_user_info" sent later redraws
        // the header from the cache. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshInfoReceiver, new IntentFilter("broadcast_refresh_user_info"));
        initUserInfo();
        getPersonInfo();
    }

    @Override
    protected void initView() {
        // Sends type 10 on the home broadcast with no payload; what it triggers is up to the
        // receiver of `HOME_BROAD_INTENT`.
        binding.ivNavigation.setOnClickListener(v -> {
            Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
            intent.putExtra("type", 10);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        });

        binding.ivCopyId.setOnClickListener(v -> {
            //图标id复制
            ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever `tvIdValue` holds. `initUserInfo` fills it as `IM_HEAD` plus the
            // member id, but only when a cached member exists.
            mClipboardManager.setText(binding.tvIdValue.getText());
            ToastHelper.showToastCenterLong(mContext, "复制ID成功");
        });
        binding.llFollow.setOnClickListener(v -> {
            FollowUserActivity.start(mContext);
        });
        binding.llStudy.setOnClickListener(v -> {
            //学习时长
            TimerService.init();
            TimeManageActivity.start(mContext);
        });
        binding.llCollect.setOnClickListener(v -> {
            // 我的收藏
            CollectionV2Activity.start(mContext);
        });
        binding.llSign.setOnClickListener(v -> {
            // `isSigned` stays false until `getPersonalData` succeeds, so a tap before that, or
            // after a failed request, opens the points center.
            if(isSigned){
                //已签到 进入积分商城
                JiFenShoppingActivity.start(mContext);
            }else{
                //未签到，进入积分中心
                IntegralCenterActivity.start(mContext);
            }

        });
        binding.clJoin.setOnClickListener(v -> {
            JoinIndexActivity.start(mContext);
        });

        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bar nickname appears once the page has scrolled past half the app bar height.
            // With a 400 px bar, it shows at `scrollY` 201 and hides again at 200.
            if (scrollY > binding.appBar.getHeight() / 2) {
                binding.tvBarNickName.setVisibility(View.VISIBLE);
            } else {
                binding.tvBarNickName.setVisibility(View.INVISIBLE);
            }
        });

        binding.ivHead.setOnClickListener(v -> {
            // The avatar and the bar nickname both open the same person center for the cached
            // member id.
            PersonCenterActivity.start(mContext, ACacheDataUtil.getInstance().getMemberId());
        });

        binding.tvBarNickName.setOnClickListener(v -> {
            PersonCenterActivity.start(mContext, ACacheDataUtil.getInstance().getMemberId());
        });

        initStudyView();
        initViewPager();
    }

    private void refreshNavigationView(MyPersonInfoBean myPersonInfoBean) {
        Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
        intent.putExtra("type", 11);
        intent.putExtra("data", myPersonInfoBean);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_me_4;
    }

    private void initStudyView() {
        studyAdapter = new MeGridAdapter(mContext);
        studyAdapter.setClickListener(bean -> {
            // The cast requires `mContext` to be an `Activity`; each grid item routes by its web
            // URL.
            MainRouteUtil.getInstance().enterRoute((Activity) mContext, bean.getWeburl());
        });
        binding.recyclerViewStudy.setLayoutManager(new GridLayoutManager(mContext, 5));
        binding.recyclerViewStudy.setAdapter(studyAdapter);
    }

    private void initViewPager() {
        // The order of this array sets the tab order: time table first, then my courses.
        tabs = new ETab[]{ETab.ME_MY_TABLE_TIME, ETab.ME_MY_COURSE};
        binding.idTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a new bold black `TextView` with the tab's own text.
                // `onTabUnselected` clears it, so the tab goes back to its default look.
                TextView view = new TextView(mContext);
                view.setTextColor(Color.parseColor("#000000"));
                view.setTypeface(Typeface.DEFAULT_BOLD);
                view.setText(tab.getText());
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pagerAdapter = new MyStudyPagerAdapter(getSupportFragmentManager(), tabs);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count (2), so both pages stay alive when switching instead of
        // being rebuilt.
        binding.viewPager.setOffscreenPageLimit(tabs.length);
        binding.idTabLayout.setupWithViewPager(binding.viewPager);
        // Tab 0 and page 0 are set explicitly so the tab strip and the pager both start on the
        // first entry.
        binding.idTabLayout.getTabAt(0).select();
        binding.viewPager.setCurrentItem(0);
    }

    private void getPersonInfo() {
        userCenterPresenter.getPersonalData(new DataRequestCallBack<MyPersonInfoBean>() {
            @Override
            public void onSuccessful(MyPersonInfoBean myPersonInfoBean) {
                refreshPersonInfo(myPersonInfoBean);
            }

            @Override
            public void onFailed(String code) {

            }
        });
    }

    /**
     * Defaults to false and is written only by `refreshPersonInfo`, so it reflects the latest
     * successful response.
     */
    private boolean isSigned = false;

    private void refreshPersonInfo(MyPersonInfoBean myPersonInfoBean) {
        // `Boolean.TRUE.equals` treats a null flag as not signed.
        isSigned = Boolean.TRUE.equals(myPersonInfoBean.getIsSigned());
        if (isSigned) {
            // When signed, points below 100000 show as the number, so 99999 shows "99999", while
            // 150000 shows "10W". A null total leaves the text unchanged but still turns it
            // orange.
            if (myPersonInfoBean.getTotalPoint() != null && myPersonInfoBean.getTotalPoint() < 100000) {
                binding.tvSinglePoint.setText(String.format("%d", myPersonInfoBean.getTotalPoint()));
            } else if (myPersonInfoBean.getTotalPoint() != null && myPersonInfoBean.getTotalPoint() >= 100000) {
                binding.tvSinglePoint.setText("10W");
            }
            binding.tvSinglePoint.setTextColor(Color.parseColor("#FF8F00"));
        } else {
            // When not signed, the label becomes the sign-in prompt in dark grey, which matches
            // the click handler sending the user to the points center.
            binding.tvSinglePoint.setText("签到");
            binding.tvSinglePoint.setTextColor(Color.parseColor("#333333"));
        }
        binding.tvFollowNum.setText(String.valueOf(myPersonInfoBean.getAttionNumber()));
        binding.tvCollectNum.setText(String.valueOf(myPersonInfoBean.getTotalCollect()));
        // Hours and minutes are formatted separately, so 2 and 5 give "2时5分".
        binding.tvStudyTime.setText(String.format("%d时%d分", myPersonInfoBean.getStudyHour(), myPersonInfoBean.getStudyMinute()));
        studyAdapter.setData(myPersonInfoBean.getMyStudy());
        // The whole bean travels in the broadcast, so `putExtra` needs `MyPersonInfoBean` to be
        // `Serializable` or `Parcelable`.
        refreshNavigationView(myPersonInfoBean);
    }

    private void initUserInfo() {
        // Without a cached member, the avatar, names and id keep their layout defaults, but the
        // version label below is still set.
        MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if (memberBean != null) {
            // Loads through the application context, circle-cropped, showing `icon_no_user` while
            // loading and on error.
            Glide.with(OnlineCourseApplication.getApplication())
                    .asBitmap()
                    .load(memberBean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .placeholder(R.drawable.icon_no_user)
                    .into(binding.ivHead);
            binding.tvName.setText(memberBean.getMemberName());
            binding.tvBarNickName.setText(memberBean.getMemberName());
            binding.tvIdValue.setText(String.format("%s%s", NetFunctionIdUtil.IM_HEAD, ACacheDataUtil.getInstance().getMemberId()));
        }
        binding.tvVersionCode.setText(String.format("版本号%s", AppUtils.getVersionName(mContext)));
    }

    /**
     * The refresh only rereads the cache through `initUserInfo`; it does not call `getPersonInfo`
     * again, so counts and sign-in state are not reloaded.
     */
    BroadcastReceiver refreshInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initUserInfo();
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistered here because the registration in `initData` holds this activity's receiver
        // in the app-wide `LocalBroadcastManager`.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshInfoReceiver);
        super.onDestroy();
    }
}
