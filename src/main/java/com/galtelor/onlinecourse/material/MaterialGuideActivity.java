/*
 * Shows the detail page for one study-material item, whose id arrives as an intent extra, and
 * steers the user toward viewing, collecting, sharing or buying it. Each onResume fetches the
 * details through CoursePresenter, and setView renders the header, tags, prices, promotion
 * countdown and purchase bars, then rebuilds the introduction, catalogue and comment tabs on a
 * ViewPager. An item the server reports as bought is handed straight to NewMaterialActivity and
 * this screen finishes. The buy paths may first open a correction-teacher picker, then a bottom
 * sheet that leads to the payment order, VIP center, invite page or exchange screen, while point
 * mode redeems points directly. A Handler on the main thread redraws the countdown once a second
 * until onDestroy clears its queue.
 */
package com.galtelor.onlinecourse.material;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.HighLightTagEntity;
import com.galtelor.onlinecourse.collection.CourseCommentFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.databinding.ActivityMaterialNewGuideBinding;
import com.galtelor.onlinecourse.material.adapter.HighLightTagAdapter;
import com.galtelor.onlinecourse.material.bean.CorrectionTeacherBean;
import com.galtelor.onlinecourse.material.bean.MaterialGuideBean;
import com.galtelor.onlinecourse.material.fragment.MaterialIntroduceFragment;
import com.galtelor.onlinecourse.material.fragment.MaterialMenuFragment;
import com.galtelor.onlinecourse.material.view.CorrectionTeacherDialog;
import com.galtelor.onlinecourse.module_course.InviteCardActivity;
import com.galtelor.onlinecourse.module_course.exchange.ExchangeConfirmActivity;
import com.galtelor.onlinecourse.module_course.view.CourseShareDialog;
import com.galtelor.onlinecourse.module_event.team_invite.TeamInviteDetailActivity;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;
import com.galtelor.onlinecourse.module_me.presenter.PersonPresenter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.thirdPartyUtils.QQShareManager;
import com.galtelor.onlinecourse.thirdPartyUtils.WeChatShareManager;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.AutofitHeightViewPager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;
import com.galtelor.onlinecourse.vip.VipCenterActivity;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Implements ViewPager.OnPageChangeListener so that a swipe between pages can select the matching
 * tab; tab taps drive the pager the other way through the listener added in initFragment.
 */
public class MaterialGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Holds the latest detail response and is replaced by each setView call. Tab views, prices,
     * share, purchase and service handlers all read it when they run, so they always see the most
     * recent load.
     */
    private MaterialGuideBean materialGuideBean;
    /**
     * Read from the "materialId" extra and sent as the item id in every request, always paired
     * with the type code "16".
     */
    private String materialId;

    /**
     * Starts from the server's isCollect flag ("1" means collected) and is flipped locally after
     * each successful collect request. The same request is sent for both directions; this flag
     * only picks the toast text and the icon.
     */
    private boolean isCollect = false;
    /**
     * Read from the "isIntegral" extra. When true, the buy button is restyled and runs the point
     * exchange instead of opening the buy sheet.
     */
    private boolean isIntegral = false;
    /**
     * Assigned only on the promotion branch of setView, which is reached when couponOrDiscount is
     * neither 1 nor 2 and the response carries activity info. The buy sheet reads it to choose
     * which price to show and charge.
     */
    private MaterialGuideBean.ActivityInfo activityInfoBean;


    /**
     * Created on the first share tap and reused afterwards, so its click listener is registered
     * only once.
     */
    private CourseShareDialog shareDialog;
    private ActivityMaterialNewGuideBinding binding;

    private HighLightTagAdapter tagAdapter;
    /**
     * Copied from the response in setView before initFragment runs, and checked by the buy button;
     * "1" means the item is owned. It starts empty, so a tap before any load takes the purchase
     * path.
     */
    private String isBuy = "";

    /**
     * Static launcher; the two extras it writes are read back in onCreate.
     */
    public static void start(Context context, String materialId, Boolean isIntegral) {
        Intent intent = new Intent(context, MaterialGuideActivity.class);
        intent.putExtra("isIntegral", isIntegral);
        intent.putExtra("materialId", materialId);
        context.startActivity(intent);
    }


    /**
     * Sets up the window and wires the views and click listeners, then reports one view of the
     * item. The details are not loaded here: onResume runs after onCreate and calls initData, so
     * the first load and every later reload happen there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the guard.
        // LAYOUT_FULLSCREEN lets the page draw under the now transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_material_new_guide);
        HelpToolsUtil.showFullScreenTitleBar(this);
        materialId = getIntent().getStringExtra("materialId");
        isIntegral = getIntent().getBooleanExtra("isIntegral",false);
        // initView must run before initClick, because initClick attaches every listener through
        // the binding that initView creates.
        initView();
        initClick();
        countViews();
    }

    private void initView() {
        // Creates the data binding that every other method uses to reach the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_material_new_guide);
    }

    /**
     * Shared entry for loading or reloading the page. It is called from onResume, after a
     * successful point exchange and after a successful order status update.
     */
    private void initData() {
        DialogMaker.showProgressDialog(mContext, "加载中");
        getMaterialDetail();
    }

    /**
     * Rebuilt by each initFragment call. setFragments does nothing while it is still null.
     */
    private DynamicFragmentAdapter mFragmentPager;

    /**
     * Copied from the response at the start of initFragment, before any tab view is built, because
     * getTabView and getSelectTabView compare it with "1" to decide whether the catalogue tab
     * shows its image.
     */
    private String isOver = "";
    /**
     * Each key is also its value, the tab label. The insertion order of the LinkedHashMap equals
     * the tab order and the page order, and onTabSelected recovers the page index by walking the
     * keys in that order.
     */
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap();

    /**
     * Runs on every setView, which happens on each resume, so the tab strip, the map, the fragment
     * list and the tab listeners are cleared first. Without that clearing, repeated loads would
     * append duplicate tabs and stack extra selection listeners.
     */
    private void initFragment() {
        isOver = materialGuideBean.getMaterialInfo().getIsOver();
        Tabmap.clear();
        showFragmentList.clear();

        binding.tabs.removeAllTabs();
        binding.tabs.clearOnTabSelectedListeners();

        // 添加简介Tab
        String introduce = "简介";
        // Each tab carries its label as its tag. The selection listener uses that tag to look up
        // the label and the page index.
        TabLayout.Tab targetTabView = binding.tabs.newTab();
        targetTabView.setTag(introduce);
        Tabmap.put(introduce, introduce);
        binding.tabs.addTab(targetTabView);
        // TabLayout selects the first tab added to an empty strip, but the listeners were cleared
        // above and are only added again further down. No callback fires for it, so the selected
        // style is applied here by hand.
        binding.tabs.getTabAt(0).setCustomView(getSelectTabView(introduce));
        // The introduction fragment gets the whole response through its constructor. The
        // "position" argument matches the tab and page index 0.
        MaterialIntroduceFragment materialIntroduceFragment = new MaterialIntroduceFragment(materialGuideBean);
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        materialIntroduceFragment.setArguments(bundle);
        showFragmentList.add(materialIntroduceFragment);


        // 添加目录Tab
        String menu = "目录";
        TabLayout.Tab menuTabView = binding.tabs.newTab();
        menuTabView.setTag(menu);
        Tabmap.put(menu, menu);
        binding.tabs.addTab(menuTabView);
        binding.tabs.getTabAt(1).setCustomView(getTabView(menu));
        MaterialMenuFragment materialMenuFragment;
        // isBuy was set from this same response just before setView called initFragment. The owned
        // flag is passed as the fourth constructor argument and the "1".equals(isMark) result as
        // the fifth.
        if (isBuy != null && isBuy.equals("1")) {
            materialMenuFragment = new MaterialMenuFragment(materialGuideBean.getMaterialInfo().getMaterialName(), materialId, false,
                    true, "1".equals(materialGuideBean.getMaterialInfo().getIsMark()));
        } else {
            materialMenuFragment = new MaterialMenuFragment(materialGuideBean.getMaterialInfo().getMaterialName(), materialId, false,
                    false, "1".equals(materialGuideBean.getMaterialInfo().getIsMark()));
        }
        // Callback handed to the catalogue fragment; when it fires, a long centred toast tells the
        // user the item must be bought before studying.
        materialMenuFragment.setClickListener(() -> ToastHelper.showToastCenterLong(mContext,"需购买后学习"));
        Bundle menuBundle = new Bundle();
        menuBundle.putInt("position", 1);
        materialMenuFragment.setArguments(menuBundle);
        showFragmentList.add(materialMenuFragment);


        // 添加评论Tab
        String comment = "评论";
        TabLayout.Tab commentTabView = binding.tabs.newTab();
        commentTabView.setTag(comment);
        Tabmap.put(comment, comment);
        binding.tabs.addTab(commentTabView);
        binding.tabs.getTabAt(2).setCustomView(getTabView(comment));
        CourseCommentFragment commentFragment = new CourseCommentFragment();
        // The comment fragment is keyed by the item id and the same type code "16" used in the
        // share, collect, view-count and payment calls.
        commentFragment.setParams(materialId, "16");
        Bundle params = new Bundle();
        params.putInt("position", 2);
        commentFragment.setArguments(params);
        showFragmentList.add(commentFragment);


        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        // 通过反射替换 ViewPager 的滚动器，控制页面切换速度
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(binding.viewPager.getContext());
            mScroller.set(binding.viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        binding.viewPager.setAdapter(mFragmentPager);
        // Swipes reach onPageSelected, which selects the tab and so calls onTabSelected, which
        // then calls setCurrentItem with the index already shown. ViewPager returns early when
        // asked for its current item, and TabLayout treats the selection of an already selected
        // tab as a reselect, so the two listeners do not loop.
        binding.viewPager.addOnPageChangeListener(this);
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is dropped and replaced with a newly inflated one rather than
                // restyled in place. A tab without a tag is left with no custom view.
                tab.setCustomView(null);
                if (tab.getTag() == null) return;

                tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
                // Finds the page index from the tab's position among the map keys. Tapping the
                // comment tab walks past the introduction and catalogue keys and stops at the
                // third key, giving index 2; the jump has no animation.
                int index = 0;
                for (String key : Tabmap.keySet()) {
                    if (key.equals(String.valueOf(tab.getTag()))) {
                        break;
                    }
                    index += 1;
                }
                binding.viewPager.setCurrentItem(index, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                tab.setCustomView(null);
                if (tab.getTag() == null) return;

                // Every tag is one of the keys put into Tabmap in initFragment, so the lookup
                // returns the label and the unselected form is rebuilt.
                tab.setCustomView(getTabView(Objects.requireNonNull(Tabmap.get(String.valueOf(tab.getTag())))));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Fragment order here must match the Tabmap order, because the index found in
        // onTabSelected is used directly as the pager page.
        setFragments(showFragmentList);
    }


    /**
     * Filled in initFragment in the same order as the tabs: introduction, catalogue, comments.
     */
    ArrayList<Fragment> showFragmentList = new ArrayList<>();

    /**
     * Runs on the UI thread. It gives the adapter the fragment list, shows page 0 without
     * animation and sizes the auto-height pager to that page. It has no effect until initFragment
     * has created the adapter.
     */
    public void setFragments(final ArrayList<Fragment> fragments) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragments);
                    binding.viewPager.setCurrentItem(0, false);
                    binding.viewPager.updateHeight(0);
                }
            }
        });
    }


    /**
     * Builds the unselected look of a tab: grey, 16sp, not bold, highlight card hidden. The
     * comment count is written into every tab, but only the comment tab forces it visible; the
     * other tabs keep the layout's own visibility. The code must stay in step with
     * getSelectTabView.
     */
    public View getTabView(String str) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.material_tab_layout_item, null);
        ImageView img = v.findViewById(R.id.img);
        if (str.equals("目录")) {
            // Only the catalogue tab touches the image: it is shown when isOver is "1" and hidden
            // otherwise. The other tabs keep the layout's own setting.
            if (isOver.equals("1")) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        }
        TextView count = v.findViewById(R.id.count);
        if (str.equals("评论")) {
            count.setVisibility(View.VISIBLE);
        }
        count.setText(materialGuideBean.getCommentCount() + "");
        TextView txt_title = v.findViewById(R.id.txt_title);
        CardView cardView = v.findViewById(R.id.cardView);
        // INVISIBLE rather than GONE keeps the card's space, so the tab has the same size in both
        // states.
        cardView.setVisibility(View.INVISIBLE);
        txt_title.setTextColor(Color.parseColor("#FF666666"));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txt_title.getPaint().setFakeBoldText(false);
        txt_title.setText(str);
        return v;
    }

    /**
     * Selected twin of getTabView: black bold title and visible highlight card, with the same
     * image and count rules.
     */
    public View getSelectTabView(String str) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.material_tab_layout_item, null);
        ImageView img = v.findViewById(R.id.img);
        if (str.equals("目录")) {
            if (isOver.equals("1")) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        }
        TextView count = v.findViewById(R.id.count);
        if (str.equals("评论")) {
            count.setVisibility(View.VISIBLE);
        }
        count.setText(materialGuideBean.getCommentCount() + "");
        CardView cardView = v.findViewById(R.id.cardView);
        cardView.setVisibility(View.VISIBLE);
        TextView txt_title = v.findViewById(R.id.txt_title);
        txt_title.setText(str);
        txt_title.setTextColor(Color.parseColor("#FF000000"));
        txt_title.getPaint().setFakeBoldText(true);
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return v;
    }

    /**
     * Renders one response. It stores the bean first, so later handlers see this response even if
     * the material info turns out to be null and nothing is drawn. Tags, header, price, rank,
     * collect state, tabs and purchase bars are drawn in that order, then one of three promotion
     * displays: coupon, direct discount or activity.
     */
    private void setView(MaterialGuideBean bean) {
        materialGuideBean = bean;
        MaterialGuideBean.MaterialInfoDTO materialInfo = bean.getMaterialInfo();

        if (materialInfo == null) {
            return;
        }

        // An item that is already bought never shows this page: the activity finishes and the
        // owned-item screen opens instead. Because onResume reloads, this also fires when the user
        // comes back after paying.
        if (materialInfo.getIsBuy() != null && materialInfo.getIsBuy().equals("1")) {
            finish();
            NewMaterialActivity.start(mContext, materialId);
            return;
        }

        List<HighLightTagEntity> tagList = new ArrayList<>();

        if (materialInfo.getHighLightTagsList() != null && !materialInfo.getHighLightTagsList().isEmpty()) {
            tagList.addAll(materialInfo.getHighLightTagsList());
        }

        // Adds a synthetic validity tag with id "-1" after the server's tags. longTime 0 prefixes
        // "valid until", 1 shows validDay as is, and 2 prefixes "valid for", so validDay "30天"
        // with longTime 2 becomes "有效期30天". Any other longTime leaves the name empty, and the tag
        // is skipped.
        if (!StringUtils.isEmpty(materialInfo.getValidDay()) && materialInfo.getLongTime() != null) {
            HighLightTagEntity entity = new HighLightTagEntity();
            entity.setHighLightId("-1");
            if (materialInfo.getLongTime() == 0) {
                entity.setHighLightName("有效期至" + materialInfo.getValidDay());
            } else if (materialInfo.getLongTime() == 1) {
                entity.setHighLightName(materialInfo.getValidDay());
            } else if (materialInfo.getLongTime() == 2) {
                entity.setHighLightName("有效期" + materialInfo.getValidDay());
            }

            if (!TextUtils.isEmpty(entity.getHighLightName())) {
                tagList.add(entity);
            }
        }

        // A new adapter is made on each render, so tags from an earlier load never linger.
        tagAdapter = new HighLightTagAdapter(mContext);
        binding.flowTagLayout.setVisibility(View.VISIBLE);
        binding.flowTagLayout.setAdapter(tagAdapter);
        tagAdapter.clearAndAddAll(tagList);

        binding.titleTv.setText(materialInfo.getMaterialName());
        // A non-empty VIP id switches the name view to its text-plus-layout form with the VIP
        // badge layout; otherwise plain text is shown.
        if (materialInfo.getVipId() != null && !materialInfo.getVipId().isEmpty()) {
            binding.ttvName.setContentAndImage(materialInfo.getMaterialName(), R.layout.course_big_vip, 40);
        } else {
            binding.ttvName.setText(materialInfo.getMaterialName());
        }


        // Loads through the application context, so the request is tied to the application's
        // lifecycle rather than to this activity. skipMemoryCache makes each reload fetch the
        // cover again instead of reusing Glide's in-memory bitmap.
        Glide.with(OnlineCourseApplication.getApplication())
                .asBitmap()
                .load(materialInfo.getMaterialImage())
                .skipMemoryCache(true)
                .into(binding.imageView);

        if (materialInfo.getTeacherName() != null && !materialInfo.getTeacherName().isEmpty()) {

            binding.tvIntroduce.setVisibility(View.VISIBLE);
            binding.tvIntroduce.setText(materialInfo.getTeacherName());
        } else {
            binding.tvIntroduce.setVisibility(View.GONE);
        }

        // initCoursePrice runs before the promotion code below, which can then overwrite the
        // displayed price. It reads materialGuideBean, which was assigned at the top of this
        // method.
        initCoursePrice(materialInfo);

        // Rank entry is hidden when sort is null or "0"; otherwise it shows the sort value, and
        // tapping it opens the rank screen.
        if (materialInfo.getSort() == null || materialInfo.getSort().equals("0")) {
            binding.rlRank.setVisibility(View.GONE);
        } else {
            binding.rlRank.setVisibility(View.VISIBLE);
            binding.tvRank.setText(materialInfo.getSort());
        }

        if (materialInfo.getIsCollect() != null && materialInfo.getIsCollect().equals("1")) {
            binding.imgCollect.setBackgroundResource(R.drawable.pic_material_collectioned);
            isCollect = true;
        } else {
            isCollect = false;
            binding.imgCollect.setBackgroundResource(R.drawable.icon_common_collect);
        }

        // Must be assigned before initFragment, which reads it to build the catalogue fragment.
        isBuy = materialInfo.getIsBuy();

        initFragment();

        if (materialInfo.getIsBuy() != null && materialInfo.getIsBuy().equals("1")) {
            binding.rlVip.setVisibility(View.GONE);
            setPurchaseView();
            binding.llPurchaseVip.setVisibility(View.GONE);
            binding.buyCourseNow.setBackgroundResource(R.drawable.button_to_study);
            binding.buyCourseNow.setText("");
        } else {
            // "1" and "4" show the VIP row and the VIP purchase bar and hide the normal bar; "4"
            // also restyles buyVip and hides buyCourse. "0", "2" and "3" show the normal bar
            // through setPurchaseView. Any other value, or null, leaves the bars as the layout or
            // an earlier render left them.
            if (materialInfo.getMaterialStatus() != null) {
                switch (materialInfo.getMaterialStatus()) {
                    case "0":
                        binding.rlVip.setVisibility(View.GONE);
                        setPurchaseView();
                        binding.llPurchaseVip.setVisibility(View.GONE);
                        break;
                    case "1":
                        binding.rlVip.setVisibility(View.VISIBLE);
                        binding.llPurchase.setVisibility(View.GONE);
                        binding.llPurchaseVip.setVisibility(View.VISIBLE);
                        //vip课程
                        break;
                    case "2":
                        //免费课程
                        binding.rlVip.setVisibility(View.GONE);
                        setPurchaseView();
                        binding.llPurchaseVip.setVisibility(View.GONE);
                        break;
                    case "3":
                        //收费课程
                        binding.rlVip.setVisibility(View.GONE);
                        setPurchaseView();
                        binding.llPurchaseVip.setVisibility(View.GONE);
                        break;
                    case "4":
                        //vip课程免费
                        binding.rlVip.setVisibility(View.VISIBLE);
                        binding.llPurchase.setVisibility(View.GONE);
                        binding.llPurchaseVip.setVisibility(View.VISIBLE);
                        binding.buyVip.setBackgroundResource(R.drawable.bg_button_vip);
                        binding.buyCourse.setVisibility(View.GONE);
                        break;
                }
            }

            // Point mode is applied after the status switch and overrides whatever it chose: the
            // normal bar is shown with the point-purchase styling.
            if (isIntegral) {
                binding.rlVip.setVisibility(View.GONE);
                setPurchaseView();
                binding.llPurchaseVip.setVisibility(View.GONE);
                binding.buyCourseNow.setBackgroundResource(R.drawable.button_purchase_integral);
                binding.buyCourseNow.setText("立即购买");
            }
        }

        //默认都没有活动
        binding.coursePriceType3.setVisibility(View.GONE);
        // Promotion views are reset to hidden before one branch turns its own views on, so a
        // reload without a promotion does not keep an earlier one on screen.
        binding.llDaojishi.setVisibility(View.GONE);
        binding.topView.setBackgroundResource(R.drawable.bg_top_view);

        // couponOrDiscount picks the promotion: 1 is a coupon, 2 is a direct discount, and
        // anything else falls through to the activity info.
        if (materialGuideBean.getCouponOrDiscount() == 1) {
            binding.coursePriceType3.setVisibility(View.VISIBLE);
            binding.topView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.courseStuCountTv3.setText(materialInfo.getView());
            CouponEntity couponEntity = materialInfo.getCourseCoupon();
            // A receive status of 0 shows the unclaimed artwork, the "get coupon" text and the
            // arrow. Any other value shows the claimed artwork and text and hides the arrow.
            if (couponEntity.getCouponReceiveStatus() == 0) {
                binding.idIvCouponBg.setImageResource(R.mipmap.course_coupon_price_bg);
                binding.tvReceiveCoupon.setText("立即领券");
                binding.idIvArrow.setVisibility(View.VISIBLE);
            } else {
                binding.idIvCouponBg.setImageResource(R.mipmap.course_coupon_received_price_bg);
                binding.tvReceiveCoupon.setText("已领取");
                binding.idIvArrow.setVisibility(View.GONE);
            }
            binding.coursePriceTv3.setText(couponEntity.getAfterDiscountDynamicPrice());
            binding.courseCouponTv3.setText(String.format("%s 优惠券", couponEntity.getDiscountDesc()));
            // The listener is attached in both states. receiverCoupon marks the coupon as claimed
            // and renders the page again when the server accepts.
            binding.tvReceiveCoupon.setOnClickListener((v) -> {
                receiverCoupon(materialInfo, couponEntity.getCouponId());
            });

        } else if (materialGuideBean.getCouponOrDiscount() == 2) {
            binding.llDaojishi.setVisibility(View.VISIBLE);
            DiscountDetailEntity discountDetail = materialInfo.getDiscountDetail();
            // The reduction amount fills the tag. The after-discount price is also written into
            // the material info object held in materialGuideBean.
            binding.tagText1.setText(String.format("直降%s元", discountDetail.getReductionAmount()));
            materialInfo.setDiscountPrice(discountDetail.getCourse().getAfterDiscountPrice());
            binding.llDaojishi.setVisibility(View.VISIBLE);
            //时间
            if (discountDetail.getDiscountEndTime() != null && !discountDetail.getDiscountEndTime().isEmpty()) {
                // A message with what 0 hands the end-time string to myHandler, which stores it
                // and starts the one-second redraw ticks.
                Message msg = new Message();
                msg.obj = discountDetail.getDiscountEndTime();
                msg.what = 0;
                myHandler.sendMessage(msg);
            }
        } else {
            // The activity display is used only when the response has activity info with a
            // non-null status; in every other case the activity block is hidden.
            if (materialGuideBean.getActivityInfo() != null) {
                activityInfoBean = materialGuideBean.getActivityInfo();
                if (activityInfoBean.getActivityStatus() != null) {
                    // 活动状态，0：活动结束[无活动]，1：秒杀，2：限时，3：回馈，4：分享
                    setEventView();
                } else {
                    binding.llActivity.setVisibility(View.GONE);
                }
            } else {
                binding.llActivity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the normal purchase bar. The group-buy share button appears only when enableGroupBuy
     * is 1. Callers reach it after setView stored the bean, so info is read from the current
     * response.
     */
    private void setPurchaseView() {
        binding.llPurchase.setVisibility(View.VISIBLE);
        MaterialGuideBean.MaterialInfoDTO info = materialGuideBean.getMaterialInfo();
        if (info == null) {
            return;
        }
        if (info.getEnableGroupBuy() == 1) {
            binding.shareBtn.setVisibility(View.VISIBLE);
        } else {
            binding.shareBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Draws the activity promotion from activityInfoBean. The old price is hidden first and only
     * status "0" shows it again. Statuses "1" and "2" show a label, the activity price and a
     * countdown when an end time exists; "3" shows the price and an amount-off tag with no
     * countdown; "4" shows only a share-reduction tag and keeps the price set by initCoursePrice.
     * Any other status leaves only the old price hidden.
     */
    private void setEventView() {
        binding.tvOldPrice.setVisibility(View.GONE);
        MaterialGuideBean.ActivityInfo activityInfo = activityInfoBean;
        switch (activityInfo.getActivityStatus()) {
            case "0":
                binding.activityType.setVisibility(View.GONE);
                binding.tagText1.setVisibility(View.GONE);
                binding.cardViewTag2.setVisibility(View.GONE);
                binding.llDaojishi.setVisibility(View.GONE);
                binding.tvOldPrice.setVisibility(View.VISIBLE);
                break;
            case "1":
                // For status "1" the second tag reports the remaining stock from canBuyCount.
                binding.tagText2.setText("仅剩最后" + activityInfo.getCanBuyCount() + "个");
                binding.tagText1.setVisibility(View.GONE);
                binding.cardViewTag2.setVisibility(View.VISIBLE);
                binding.activityType.setVisibility(View.VISIBLE);
                binding.activityType.setText("秒杀价");
                //设置价格
                binding.idTvPrice.setText(activityInfo.getDiscountPrice());
                //时间
                binding.llDaojishi.setVisibility(View.VISIBLE);
                if (activityInfo.getEndTime() != null && activityInfo.getEndTime().length() > 0) {
                    Message msg = new Message();
                    msg.obj = activityInfo.getEndTime();
                    msg.what = 0;
                    myHandler.sendMessage(msg);
                }
                break;
            case "2":
                binding.tagText1.setText("直降" + activityInfo.getSubPrice() + "元");
                binding.tagText1.setVisibility(View.VISIBLE);
                binding.cardViewTag2.setVisibility(View.GONE);
                binding.activityType.setVisibility(View.VISIBLE);
                binding.activityType.setText("限时价");
                //设置价格
                binding.idTvPrice.setText(activityInfo.getDiscountPrice());
                //时间
                binding.llDaojishi.setVisibility(View.VISIBLE);
                if (activityInfo.getEndTime() != null && activityInfo.getEndTime().length() > 0) {
                    Message msg = new Message();
                    msg.obj = activityInfo.getEndTime();
                    msg.what = 0;
                    myHandler.sendMessage(msg);
                }
                break;
            case "3":
                //设置价格
                binding.idTvPrice.setText(activityInfo.getDiscountPrice());
                binding.tagText2.setText("已减" + activityInfo.getSubPrice() + "元");
                binding.tagText1.setVisibility(View.GONE);
                binding.cardViewTag2.setVisibility(View.VISIBLE);
                binding.llDaojishi.setVisibility(View.GONE);
                break;
            case "4":
                //分享立减
                binding.tagText1.setVisibility(View.GONE);
                binding.tagText2.setText("分享立减" + activityInfo.getSubPrice() + "元");
                binding.cardViewTag2.setVisibility(View.VISIBLE);
                binding.llDaojishi.setVisibility(View.GONE);
                binding.activityType.setVisibility(View.GONE);
                break;

        }


    }

    /**
     * Converts dp to pixels and rounds half up by adding 0.5 before truncating: 3dp at density 1.5
     * is 4.5, plus 0.5 is 5.0, which gives 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //获取物料 详情
    private void getMaterialDetail() {
        DialogMaker.showProgressDialog(mContext, "正在加载...");
        new CoursePresenter().getMaterialDetail(materialId, new DataRequestCallBack<MaterialGuideBean>() {
            @Override
            public void onSuccessful(MaterialGuideBean result) {
                DialogMaker.dismissProgressDialog();
                setView(result);
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });

    }

    /**
     * Drives the countdown on the thread that created it. what 0 stores the end time and schedules
     * the first tick one second later. what 1 redraws the countdown and schedules the next tick,
     * so ticks repeat until onDestroy clears the queue. Every message also dismisses the progress
     * dialog.
     */
    class MyHandler extends Handler {
        private String endTime;
        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            this.weakReference = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            DialogMaker.dismissProgressDialog();
            switch (msg.what) {
                case 0:
                    endTime = (String) msg.obj;
                    // Reschedules through the outer myHandler field, which refers to this same
                    // instance.
                    myHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 1:
                    setTime(endTime);
                    myHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                default:
                    break;
            }


        }
    }

    //处理时间格式转换 然后display
    private MyHandler myHandler = new MyHandler(mContext);

    /**
     * Turns the end time into epoch seconds and subtracts the current epoch seconds, then scales
     * back to milliseconds. The remainder is therefore whole seconds: an end time 90.7 seconds
     * away yields 90 seconds, 90000 ms.
     */
    private void setTime(String endTime) {
        long l = 0;
        try {
            l = dateToStamp(endTime);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long nowTime = new Date().getTime() / 1000;
        timeStampToDhms((l - nowTime) * 1000);
    }

    /**
     * Splits a millisecond span into days, hours within the day, minutes within the hour and
     * seconds within the minute. 90061000 ms gives 1 day, 1 h, 1 min and 1 s, shown as "1天", "01",
     * "01", "01". The day text is empty when there are no whole days, the other fields are padded
     * to two digits, and the returned string is always empty.
     */
    public String timeStampToDhms(long timestamp) {
        long day = TimeUnit.MILLISECONDS.toDays(timestamp);
        long hour = TimeUnit.MILLISECONDS.toHours(timestamp) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(timestamp));
        long min = TimeUnit.MILLISECONDS.toMinutes(timestamp) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timestamp));
        long sec = TimeUnit.MILLISECONDS.toSeconds(timestamp) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timestamp));
        binding.endtimeTxtDay.setText(day > 0 ? (day + "天") : "");
        binding.endtimeTxtHour.setText(hour < 10 ? "0" + hour : hour + "");
        binding.endtimeTxtMin.setText(min < 10 ? "0" + min : min + "");
        binding.endtimeTxtSecond.setText(sec < 10 ? "0" + sec : sec + "");

        return "";
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch seconds.
     * Text that does not match the pattern throws ParseException.
     */
    public static long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime() / 1000;
        String res = String.valueOf(ts);
        return ts;
    }

    /**
     * Share choices: types 1 and 2 send the share page URL to WeChat with scene 0 and 1, 3 shares
     * it to QQ, 4 copies it to the clipboard and 5 opens the invite card. Any choice then closes
     * the dialog and reports the share. The listener reads materialGuideBean when tapped, so the
     * latest load is shared.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new CourseShareDialog(mContext);
            shareDialog.setClickListener(entity -> {
                if (entity.getType() == 1) {
                    WeChatShareManager.getInstance(mContext).shareWebPageToWechat(
                            0,
                            NetFunctionIdUtil.getShareH5Url(materialId, "16"),
                            materialGuideBean.getMaterialInfo().getMaterialName(),
                            materialGuideBean.getMaterialInfo().getMaterialSub(),
                            materialGuideBean.getMaterialInfo().getMaterialImage()
                    );
                } else if (entity.getType() == 2) {
                    WeChatShareManager.getInstance(mContext).shareWebPageToWechat(
                            1,
                            NetFunctionIdUtil.getShareH5Url(materialId, "16"),
                            materialGuideBean.getMaterialInfo().getMaterialName(),
                            materialGuideBean.getMaterialInfo().getMaterialSub(),
                            materialGuideBean.getMaterialInfo().getMaterialImage()
                    );
                } else if (entity.getType() == 3) {
                    QQShareManager.getInstance(mContext).shareWebPage(materialGuideBean.getMaterialInfo().getMaterialName(),
                            materialGuideBean.getMaterialInfo().getMaterialSub(), NetFunctionIdUtil.getShareH5Url(materialId, "16"),
                            materialGuideBean.getMaterialInfo().getMaterialImage());
                } else if (entity.getType() == 4) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(NetFunctionIdUtil.getShareH5Url(materialId, "16"));
                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                } else if (entity.getType() == 5) {
                    InviteCardActivity.start(mContext, materialId, "16");
                }
                dissmissShareDialog();
                sharePoint();
            });
        }
        shareDialog.show();
    }


    private void dissmissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Reports a share through the same onGetGood call the collect button uses, with action "3"
     * instead of "2". It requests one result and ignores the result and any error.
     */
    private void sharePoint() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGood(materialId, "16", "3").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<BaseHttpResult>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {


                    }
                });
    }


    /**
     * Wired once from onCreate. The handlers read materialGuideBean, isBuy and isIntegral when
     * tapped, so they follow the most recent load.
     */
    private void initClick() {
        binding.buyVip.setOnClickListener((view) -> {
            NewVipCenterActivity.start(mContext);
        });
        // buyCourse and rlVip behave the same way: the correction-teacher picker goes first, and
        // only when it is not needed does the buy sheet open with the base price and the exchange
        // flag.
        binding.buyCourse.setOnClickListener((view) -> {
            if (!showCorrectionTeacherDialog(materialGuideBean.getMaterialInfo())) {
                showBuyMaterialDialog(materialGuideBean.getMaterialInfo().getPrice(),
                        materialGuideBean.getMaterialInfo().getIsExchange());
            }
        });
        binding.rlVip.setOnClickListener((view -> {
            if (!showCorrectionTeacherDialog(materialGuideBean.getMaterialInfo())) {
                showBuyMaterialDialog(materialGuideBean.getMaterialInfo().getPrice(),
                        materialGuideBean.getMaterialInfo().getIsExchange());
            }
        }));
        binding.shareLl.setOnClickListener((view) -> {
            showShareDialog();
        });
        binding.collectionLl.setOnClickListener((v) -> {
            // Runs the request on a new thread and handles the result on the main thread. Only a
            // successful result changes the icon and isCollect; a failure result or an error
            // changes nothing and shows nothing.
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGood(materialId, "16", "2").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Subscriber<BaseHttpResult>() {

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(1);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onNext(BaseHttpResult baseHttpResult) {
                            if (baseHttpResult.isSuccess()) {
                                if (isCollect) {
                                    ToastHelper.showToast(mContext, "取消收藏成功");
                                    binding.imgCollect.setBackgroundResource(R.drawable.pic_star_uncollect);
                                } else {
                                    ToastHelper.showToast(mContext, "收藏成功");
                                    binding.imgCollect.setBackgroundResource(R.drawable.pic_star_collect);
                                }
                                isCollect = !isCollect;
                            }
                        }
                    });
        });
        // Group buy: the cover, price, name and id are packed into an EnterBean, serialised with
        // Gson and passed as JSON to the team invite screen.
        binding.shareBtn.setOnClickListener((v) -> {
            Gson gson = new Gson();
            TeamInviteDetailActivity.EnterBean enterBean = new TeamInviteDetailActivity.EnterBean();
            enterBean.setCourseImageUrl(materialGuideBean.getMaterialInfo().getMaterialImage());
            enterBean.setCoursePrice(materialGuideBean.getMaterialInfo().getPrice());
            enterBean.setCourseName(materialGuideBean.getMaterialInfo().getMaterialName());
            enterBean.setCourseID(materialGuideBean.getMaterialInfo().getMaterialId());
            TeamInviteDetailActivity.start(mContext, gson.toJson(enterBean), "16");
        });
        // Owned item: open it. Otherwise, after the optional teacher picker, point mode redeems
        // points and normal mode opens the buy sheet.
        binding.buyCourseNow.setOnClickListener((view -> {
            if (isBuy != null && isBuy.equals("1")) {
                NewMaterialActivity.start(mContext,materialId);
            } else {
                if (!showCorrectionTeacherDialog(materialGuideBean.getMaterialInfo())) {
                    if (isIntegral) {
                        exChangeIntegral();
                    } else {
                        showBuyMaterialDialog(materialGuideBean.getMaterialInfo().getPrice(),
                                materialGuideBean.getMaterialInfo().getIsExchange());
                    }
                }
            }
        }));

        // The toolbar title is shown only when the app bar reports the COLLAPSED state, when the
        // header carrying the name has scrolled away.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                Log.i("TestWxx", state.toString());
                if (state.equals(State.COLLAPSED)) {
                    binding.titleTv.setVisibility(View.VISIBLE);
                } else {
                    binding.titleTv.setVisibility(View.GONE);
                }
            }
        });

        binding.rlRank.setOnClickListener(v -> MaterialRankActivity.start(mContext, materialId));
        // Opens the customer chat only when the response has an institution detail with a
        // non-empty sender id; otherwise the tap does nothing.
        binding.LLService.setOnClickListener(v -> {
            if (materialGuideBean.getInsDetail() != null &&
                    !TextUtils.isEmpty(materialGuideBean.getInsDetail().getSenderId())) {
                IMHelper.getInstance().goCustomerChat(mContext, materialGuideBean.getInsDetail().getSenderId());
            }
        });
        binding.staffTelLl.setOnClickListener(v -> binding.staffTelLl.setVisibility(View.GONE));
        binding.staffTelCancelBtn.setOnClickListener(v -> binding.staffTelLl.setVisibility(View.GONE));
        // Asks for the call permission and then dials the shown number with spaces removed, so "12
        // 34" dials "1234".
        binding.staffTel.setOnClickListener(v -> {
            PermissionsUtils.requestCallPhonePermission(this, () -> {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + binding.staffTel.getText().toString().replace(" ", ""));
                intent.setData(data);
                startActivity(intent);
            });
        });
        binding.backLl.setOnClickListener(v -> finish());

    }

    /**
     * Builds the bottom purchase sheet on the UI thread, since it is also opened from the teacher
     * picker's callback. The exchange row appears only when isExchange is "1", while the video
     * row, the subscribe row and underItem are always hidden.
     */
    private void showBuyMaterialDialog(String price, String isExchange) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog buyDialog = new Dialog(mContext);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View dialogView = inflater.inflate(R.layout.collection_buy_dialog, null);

                TextView dismiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
                TextView completion = (TextView) dialogView.findViewById(R.id.buy_completion);
                TextView video = (TextView) dialogView.findViewById(R.id.buy_video);
                TextView subscribe = dialogView.findViewById(R.id.tv_underSubscribe);
                subscribe.setText("精品资料、快速查看、限时免费");
                TextView underCompletion = dialogView.findViewById(R.id.tv_underCompletion);
                underCompletion.setText("资料下载、在线刷题、分享打印、长期有效、持续更新");
                TextView underVip = dialogView.findViewById(R.id.tv_underVip);
                underVip.setText("资料下载、在线刷题、分享打印、VIP期间免费看、反复观看、VIP特权");
                RelativeLayout rlSubscribe = dialogView.findViewById(R.id.rl_subscribe);
                RelativeLayout rlBuyCompletion = dialogView.findViewById(R.id.rl_buyCompletion);
                RelativeLayout rlBuyVideo = dialogView.findViewById(R.id.rl_buyVideo);
                RelativeLayout rlBuyVip = dialogView.findViewById(R.id.Rl_buyVip);
                RelativeLayout rlInvite = dialogView.findViewById(R.id.Rl_invite);
                RelativeLayout rlBuyExchange = dialogView.findViewById(R.id.rl_buyExchange);
                if ("1".equals(isExchange)) {
                    rlBuyExchange.setVisibility(View.VISIBLE);
                } else {
                    rlBuyExchange.setVisibility(View.GONE);
                }
                rlBuyVideo.setVisibility(View.GONE);
                rlSubscribe.setVisibility(View.GONE);
                dialogView.findViewById(R.id.underItem).setVisibility(View.GONE);


                // Activity statuses "1" to "3" show the activity's discount price. Statuses "0"
                // and "4", or no activity, show the passed price, which is the teacher's total
                // when the sheet comes from the picker.
                if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
                    switch (activityInfoBean.getActivityStatus()) {
                        case "0":
                        case "4":
                            completion.setText("花费￥" + price + "购买当前资料");
                            break;
                        case "1":
                        case "2":
                        case "3":
                            completion.setText("花费￥" + activityInfoBean.getDiscountPrice() + "购买当前资料");
                            break;
                    }
                } else {
                    completion.setText("花费￥" + price + "购买当前资料");
                }

                // Status "3" hides the VIP and invite rows and both explanations; status "4" hides
                // the direct-purchase row and its explanation.
                if ("3".equals(materialGuideBean.getMaterialInfo().getMaterialStatus())) {
                    rlBuyVip.setVisibility(View.GONE);
                    rlInvite.setVisibility(View.GONE);
                    dialogView.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.underVip).setVisibility(View.GONE);
                } else if ("4".equals(materialGuideBean.getMaterialInfo().getMaterialStatus())) {
                    rlBuyCompletion.setVisibility(View.GONE);
                    dialogView.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                }

                rlBuyCompletion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Mirrors the price label: statuses "1" to "3" order at the activity price
                        // and forward the activity id, while "0", "4" and no activity use the
                        // passed price with an empty activity id. An unknown status creates no
                        // order, but the sheet still closes.
                        if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
                            switch (activityInfoBean.getActivityStatus()) {
                                case "0":
                                case "4":
                                    insertShopping(materialGuideBean.getMaterialInfo().getMaterialId(),
                                            materialGuideBean.getMaterialInfo().getMaterialName(), price, "");
                                    break;
                                case "1":
                                case "2":
                                case "3":
                                    insertShopping(materialId,
                                            materialGuideBean.getMaterialInfo().getMaterialName(), activityInfoBean.getDiscountPrice(), activityInfoBean.getActivityId());
                                    break;
                            }
                        } else {
                            insertShopping(materialId,
                                    materialGuideBean.getMaterialInfo().getMaterialName(), price, "");
                        }
                        buyDialog.dismiss();
                    }
                });
                rlBuyVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VipCenterActivity.start(mContext, "6", materialId);
                        buyDialog.dismiss();
                    }
                });
                rlInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the invite web page with the cached member id and phone number
                        // appended as query parameters.
                        String oid = ACacheDataUtil.getInstance().getMemberId();
                        String phone = ACacheDataUtil.getInstance().getPhoneNum();

                        BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + oid
                                + "&oldPhoneNum=" + phone);
                        buyDialog.dismiss();

                    }
                });

                rlBuyExchange.setOnClickListener((v)->{
                    ExchangeConfirmActivity.start(mContext,materialId, "16");
                });


                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buyDialog.dismiss();
                    }
                });

                // The content view is set before the window is adjusted: bottom gravity, no decor
                // padding and full width. The transparent window background lets the layout's own
                // shape show.
                buyDialog.setContentView(dialogView);
                Window window = buyDialog.getWindow();

                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                buyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                buyDialog.show();
            }
        });
    }

    /**
     * Creates no order itself; it opens PaymentOrderActivity with type "16" and markTeacher, which
     * stays null until a teacher is picked on this screen.
     */
    public void insertShopping(String materialId, String materialName,
                               String price, String activityId) {
        PaymentOrderActivity.startFromTeacher(mContext,
                "16", materialId, price, materialName, activityId, markTeacher);
    }


    /**
     * Posts a JSON body with the order id, payType "4", an empty periodNo and payMoney "0". On
     * success it sends the local "broadcast_refresh_purchase_status" broadcast and reloads; a
     * failure result shows the server message.
     */
    private void updateShoppingStatus2(String orderId) {
        DialogMaker.showProgressDialog(mContext, "更新中...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("payType", "4");
        jsonObject.addProperty("periodNo", "");
        jsonObject.addProperty("payMoney", "0");
        Gson gson = new Gson();
        String json = gson.toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateShoppingStatus(body).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<BaseHttpResult>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult1) {
                        if (baseHttpResult1.isSuccess()) {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                            initData();
                        } else {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(mContext, baseHttpResult1.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * A swipe selects the matching tab, which restyles it through the tab listener, and resizes
     * the auto-height pager to the new page.
     */
    @Override
    public void onPageSelected(int position) {

        binding.tabs.getTabAt(position).select();
        binding.viewPager.updateHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Reloads on every resume, so coming back from payment, exchange or VIP screens shows the new
     * state, or redirects when the item is now owned.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Redeems points for the item with courseType "16". Both callbacks hop to the UI thread before
     * touching views; success reloads the page and failure toasts the response's text.
     */
    private void exChangeIntegral() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("courseId", materialId);
        params.put("courseType", "16");
        NetRequestHelper.BrokerPagePost(params, NetFunctionIdUtil.BUY_COURSE_BY_POINT, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(mContext, "兑换成功");
                        initData();
                    }
                });

            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(mContext, response.toString());
                    }
                });

            }
        });
    }


    /**
     * Created once with the bean loaded at that time and reused for later taps.
     */
    private CorrectionTeacherDialog correctionTeacherDialog;

    /**
     * Teacher id taken from the picker by refreshPrice and forwarded to the payment screen by
     * insertShopping.
     */
    private String markTeacher;

    /**
     * Returns true only when the item is marked ("1"), no teacher is assigned yet and the teacher
     * list is non-empty; it then shows the picker, and callers skip their own next step. The pick
     * listener is set again on each call: picking a teacher updates the price and opens the buy
     * sheet at that teacher's total.
     */
    private boolean showCorrectionTeacherDialog(MaterialGuideBean.MaterialInfoDTO info) {
        if (!"1".equals(info.getIsMark())) {
            return false;
        }
        if (!TextUtils.isEmpty(info.getMarkTeacherId())) {
            return false;
        }
        if (info.getCorrectionTeacherList() == null || info.getCorrectionTeacherList().size() <= 0) {
            return false;
        }
        if (correctionTeacherDialog == null) {
            correctionTeacherDialog = new CorrectionTeacherDialog(this, materialGuideBean);
        }
        correctionTeacherDialog.setItemClickListener(bean -> {
            refreshPrice(bean);
            showBuyMaterialDialog(bean.getTotalPrice(), materialGuideBean.getMaterialInfo().getIsExchange());
        });
        correctionTeacherDialog.show();

        return true;
    }

    /**
     * Remembers the picked teacher and shows that teacher's total as the current price.
     */
    private void refreshPrice(CorrectionTeacherBean bean) {
        markTeacher = bean.getTeacherId();
        binding.idTvPrice.setText(String.format("%s", bean.getTotalPrice()));
    }

    /**
     * Two parallel rules. When the teacher picker applies, the struck-through old price is the
     * price range and the current price uses the range or the dynamic discounted prices. Otherwise
     * oldPrice and price are used with the plain discounted prices. For a coupon, an unclaimed one
     * (status 0) shows the undiscounted figure and a claimed one shows the after-coupon price.
     */
    private void initCoursePrice(MaterialGuideBean.MaterialInfoDTO materialInfo) {
        if ("1".equals(materialInfo.getIsMark()) && TextUtils.isEmpty(materialInfo.getMarkTeacherId()) &&
                (materialInfo.getCorrectionTeacherList() != null && materialInfo.getCorrectionTeacherList().size() > 0)) {
            if (!TextUtils.isEmpty(materialInfo.getPriceRange())) {
                binding.tvOldPrice.setVisibility(View.VISIBLE);
                binding.tvOldPrice.setText(String.format("¥%s", materialInfo.getPriceRange()));
                binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.tvOldPrice.setVisibility(View.GONE);
            }

            //优惠券等显示
            if (materialGuideBean.getCouponOrDiscount() == 1) {
                if (materialInfo.getCourseCoupon().getCouponReceiveStatus() == 0) {
                    binding.idTvPrice.setText(String.format("%s", materialInfo.getPriceRange()));
                } else {
                    binding.idTvPrice.setText(String.format("%s", materialInfo.getCourseCoupon().getAfterDiscountDynamicPrice()));
                }
            } else if (materialGuideBean.getCouponOrDiscount() == 2) {
                binding.idTvPrice.setText(String.format("%s", materialInfo.getDiscountDetail().getCourse().getAfterDiscountDynamicPrice()));
            } else {
                binding.idTvPrice.setText(String.format("%s", materialInfo.getPriceRange()));
            }
        } else {
            if (!TextUtils.isEmpty(materialInfo.getOldPrice())) {
                binding.tvOldPrice.setVisibility(View.VISIBLE);
                binding.tvOldPrice.setText(String.format("¥%s", materialInfo.getOldPrice()));
                binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.tvOldPrice.setVisibility(View.GONE);
            }

            //优惠券等显示
            if (materialGuideBean.getCouponOrDiscount() == 1) {
                if (materialInfo.getCourseCoupon().getCouponReceiveStatus() == 0) {
                    binding.idTvPrice.setText(String.format("%s",  materialInfo.getPrice()));
                } else {
                    binding.idTvPrice.setText(String.format("%s", materialInfo.getCourseCoupon().getAfterDiscountPrice()));
                }
            } else if (materialGuideBean.getCouponOrDiscount() == 2) {
                binding.idTvPrice.setText(String.format("%s", materialInfo.getDiscountDetail().getCourse().getAfterDiscountPrice()));
            } else {
                binding.idTvPrice.setText(String.format("%s", materialInfo.getPrice()));
            }
        }
    }

    /**
     * Formats any Number with two fixed decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private String getFormatPrice(Object price) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(price);
    }

    /**
     * Releases the QQ share helper and removes all pending myHandler messages, which ends the
     * countdown ticks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QQShareManager.getInstance(mContext).release();
        myHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Reports one view per activity creation, not per resume, and ignores both the result and any
     * failure.
     */
    private void countViews() {
        new CoursePresenter().countViews(materialId, "16", new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {

            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Exposes the auto-height pager to callers outside this activity.
     */
    public AutofitHeightViewPager getViewPager() {
        return binding.viewPager;
    }

    /**
     * On success the coupon is marked claimed (status 1) on the local data and the page is
     * rendered again through setView without a new fetch, which also rebuilds the tabs. A failure
     * shows the server message.
     */
    private void receiverCoupon(MaterialGuideBean.MaterialInfoDTO materialInfoDTO, String couponId) {
        new PersonPresenter().receiveCoupon(couponId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                ToastHelper.showToastCenterLong(MaterialGuideActivity.this, "领取成功");
                materialInfoDTO.getCourseCoupon().setCouponReceiveStatus(1);
                materialInfoDTO.setCourseCoupon(materialInfoDTO.getCourseCoupon());
                materialGuideBean.setMaterialInfo(materialInfoDTO);
                setView(materialGuideBean);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(MaterialGuideActivity.this, message);
            }
        });

    }


}
