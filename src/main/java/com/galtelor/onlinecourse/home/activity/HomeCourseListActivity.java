/*
 * Hosts the course category screen in one of two modes, plain courses or special training, chosen
 * by the isSpecialType extra. On start it fires four independent requests. They fetch search
 * suggestions with the new-member badge, the home label list that becomes one pager tab per label,
 * the full catalog used by the edit dialog, and province data that is saved to the cache. The
 * selected label id is read from ACacheDataUtil at start and written back whenever a tab is
 * selected. The edit dialog lets the user drag catalog items, then sends the resulting id order to
 * the server; on success it reloads the labels and rebuilds the tabs.
 */
package com.galtelor.onlinecourse.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.databinding.ActivityHomeCourseListBinding;
import com.galtelor.onlinecourse.home.adapter.HomeCourseLevel1PagerAdapter;
import com.galtelor.onlinecourse.home.adapter.NewCatalogAdapter;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.home.model.HomeProvinceBean;
import com.galtelor.onlinecourse.home.util.DragGridSpaceItemDecoration;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.personal_center.VIPGiftActivity;
import com.galtelor.onlinecourse.result.GetHomePageLabelInfoBean;
import com.galtelor.onlinecourse.result.GetMainInfoCopyBean;
import com.galtelor.onlinecourse.result.GetParentCourseLabelInfoBean;
import com.galtelor.onlinecourse.result.GetRecommendSearBean;
import com.galtelor.onlinecourse.search.SearchDetailActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.DeviceUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.ItemTouchHelperCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 包含了标签切换，等标签分类
 * 普通课程－ 专项训练
 */
public class HomeCourseListActivity extends RxBaseActivity<ActivityHomeCourseListBinding> {

    /**
     * A single presenter instance serves every request this screen makes.
     */
    private CoursePresenter coursePresenter = new CoursePresenter();
    /**
     * Recreated on each initViewPager call; the tab listener reads label ids from it by pager
     * position.
     */
    private HomeCourseLevel1PagerAdapter pagerAdapter;
    /**
     * Set once in initData; it is false when the screen is started through the one-argument start.
     */
    private boolean isSpecialType; // 当前用于区分是否是专项训练，否则是普通课程
    /**
     * Loaded from the cache in initData and may be null there. It is replaced by the first label's
     * id when no tab matches, and by the dialog's choice on confirm.
     */
    private String currentSelectedLabelId; // 当前选中的分类id
    /**
     * Array copy of the current labels, each already flagged with isSpecialType, handed to the
     * pager adapter.
     */
    private HomeLabelBean[] cacheList;
    /**
     * Starts empty and is replaced only when getAllCatalog succeeds, so a dialog opened before
     * then shows an empty grid.
     */
    List<HomeLabelBean> allCatalogList = new ArrayList<>();
    /**
     * Index of the tab matching currentSelectedLabelId; it is reset to 0 on every rebuild.
     */
    int curIndex = 0;

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Taken once when the activity object is created, so a screen left open past midnight keeps
     * comparing against the earlier day.
     */
    Date today = new Date(System.currentTimeMillis());

    /** 普通课程 */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeCourseListActivity.class);
        context.startActivity(intent);
    }

    /** 专项训练 */
    public static void start(Context context, boolean isSpecialType) {
        Intent intent = new Intent(context, HomeCourseListActivity.class);
        intent.putExtra("isSpecialType", isSpecialType);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home_course_list;
    }

    @Override
    protected void initData() {
        // Without the extra, getBooleanExtra falls back to false and the screen shows plain
        // courses.
        isSpecialType = getIntent().getBooleanExtra("isSpecialType", false);
        // May be null when nothing was saved; initViewPager then finds no match and falls back to
        // the first label.
        currentSelectedLabelId = ACacheDataUtil.getInstance().getStringData(ConstantUtil.LAST_SELECTED_CATALOG_ID);
        // The four requests run independently and may finish in any order; only
        // getHomePageLabelInfo touches the tabs.
        getRecommendSearch();
        getHomePageLabelInfo();
        getAllCatalog();
        getProvinceList();
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivNewMember.setOnClickListener(v -> {
            // Stores today's date under date_day with a lifetime argument of 24*60*60 = 86400.
            // getRecommendSearch compares that date with today, so after a tap the badge stays
            // hidden on later loads that day. The tap itself does not hide it.
            ACacheDataUtil.getInstance().saveStringData("date_day", formatter.format(today), 24 * 60 *
                    60);
            VIPGiftActivity.start(HomeCourseListActivity.this, "1");
        });
        binding.todoBanner.setOnClickListener(v -> {
            SearchDetailActivity.start(HomeCourseListActivity.this, binding.todoBanner.getNowText());
        });
        // The dialog reads allCatalogList when it opens, so its content depends on whether
        // getAllCatalog has already returned.
        binding.rlAddLevel1.setOnClickListener(v -> showAllCatalogDialog());
    }

    private void initViewPager(List<HomeLabelBean> list) {
        // Old tabs and listeners must be cleared first because this method runs again after
        // saveChange. Otherwise listeners would pile up and each one would fire on every
        // selection.
        binding.tlLevel1.removeAllTabs();
        binding.tlLevel1.clearOnTabSelectedListeners();
        cacheList = new HomeLabelBean[list.size()];
        curIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSpecialType(isSpecialType);
            cacheList[i] = list.get(i);
            // Example: ids [a, b, c] with saved id b give curIndex 1. A saved id of z or null
            // leaves curIndex at 0.
            if (list.get(i).getLabelId().equals(currentSelectedLabelId)) {
                curIndex = i;
            }
        }
        // curIndex 0 covers both a match on the first tab and no match at all; either way the
        // first label becomes current. list.get(0) relies on the caller passing a non-empty list,
        // which getHomePageLabelInfo checks.
        if (curIndex == 0) {
            currentSelectedLabelId = list.get(0).getLabelId();
        }
        if (cacheList.length != 0) {
            pagerAdapter = new HomeCourseLevel1PagerAdapter(getSupportFragmentManager(), cacheList);
            binding.viewpagerLevel1.setAdapter(pagerAdapter);
            binding.tlLevel1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView textView = new TextView(HomeCourseListActivity.this);
                    // Converting with COMPLEX_UNIT_PX returns the value unchanged, so the selected
                    // tab's text is 16sp.
                    textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                    16, getResources().getDisplayMetrics())
                    );
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setText(tab.getText());
                    tab.setCustomView(textView);
                    // The label id is looked up by the pager's current item and saved to the cache
                    // at once. That saved id is what initData restores on the next launch.
                    int position = binding.viewpagerLevel1.getCurrentItem();
                    currentSelectedLabelId = pagerAdapter.getSelectedLabelId(position);
                    ACacheDataUtil.getInstance().saveStringData(ConstantUtil.LAST_SELECTED_CATALOG_ID, currentSelectedLabelId);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Dropping the custom view brings back the tab's default text, so only the
                    // selected tab is shown bold.
                    tab.setCustomView(null);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The listener is registered before setupWithViewPager links the tabs to the pager,
            // which fills the tabs from the pager adapter's page titles.
            binding.tlLevel1.setupWithViewPager(binding.viewpagerLevel1);
            Objects.requireNonNull(binding.tlLevel1.getTabAt(0)).select();
            // Moving the pager to curIndex also moves the linked tab, which is how the saved label
            // is shown again.
            binding.viewpagerLevel1.setCurrentItem(curIndex);
        }
    }

    private void getRecommendSearch() {
        coursePresenter.getRecommendSear(new DataRequestCallBack<GetRecommendSearBean>() {
            @Override
            public void onSuccessful(GetRecommendSearBean data) {
                List<String> list = data.getRecommendSear();
                // An empty or null suggestion list leaves the banner as it was.
                if (list != null && !list.isEmpty()) {
                    binding.todoBanner.setList(list);
                    binding.todoBanner.startScroll();
                }
                String isNewMember = data.getIsNewMember();// 0: 非新会员 1:新会员
                String cacheDate = ACacheDataUtil.getInstance().getStringData("date_day");
                // A cached date equal to today overrides the server's value with "0", hiding the
                // badge for the rest of that day.
                if (cacheDate != null && cacheDate.equals(formatter.format(today))) {
                    isNewMember = "0";
                }
                // The badge is VISIBLE only for exactly "1"; any other value hides it.
                binding.ivNewMember.setVisibility(isNewMember.equals("1") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(HomeCourseListActivity.this, message);
            }
        });
    }

    private void getProvinceList() {
        coursePresenter.getProvinceList(new DataRequestCallBack<GetMainInfoCopyBean>() {
            @Override
            public void onSuccessful(GetMainInfoCopyBean data) {
                List<HomeProvinceBean> list = data.getProvincesList();
                Gson gson = new Gson();
                HomeProvinceBean allProvinceBean = new HomeProvinceBean();
                // A "0000" entry named 全国 (nationwide) is inserted at index 0 of the server's own
                // list before the whole list is stored.
                allProvinceBean.setProvinceId("0000");
                allProvinceBean.setProvincName("全国");
                list.add(0, allProvinceBean);
                // Both lists are stored as JSON strings under global_provinceList and
                // global_courseLabeList; this screen never reads them back.
                ACacheDataUtil.getInstance().saveStringData("global_provinceList", gson.toJson(list));
                ACacheDataUtil.getInstance().saveStringData("global_courseLabeList", gson.toJson(data.getCourseLabelList()));
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(HomeCourseListActivity.this, message);
            }
        });
    }

    private void getAllCatalog() {
        coursePresenter.getAllCatalogList(new DataRequestCallBack<GetParentCourseLabelInfoBean>() {
            @Override
            public void onSuccessful(GetParentCourseLabelInfoBean data) {
                // On failure the previous list stays in place, which is empty on first load.
                allCatalogList = data.getParentCourseLabelInfo();
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    private void getHomePageLabelInfo() {
        coursePresenter.getHomePageLabelInfo(new DataRequestCallBack<GetHomePageLabelInfoBean>() {
            @Override
            public void onSuccessful(GetHomePageLabelInfoBean data) {
                List<HomeLabelBean> labelList = data.getLabelInfo();
                // Null or empty label data leaves the current tabs untouched, and failures are
                // ignored silently.
                if (labelList != null && !labelList.isEmpty()) {
                    initViewPager(labelList);
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    private void showAllCatalogDialog() {
        Dialog dialog = new Dialog(this);
        @SuppressLint("InflateParams") View dialogLay = LayoutInflater.from(this).inflate(R.layout.dialog_all_catalog, null);
        dialog.setContentView(dialogLay);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width together make the dialog span
        // the full screen width at the bottom.
        window.setGravity(Gravity.BOTTOM);
        //去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        window.setAttributes(lp);
        //透明背景
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLay.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());

        RecyclerView recyclerView = dialogLay.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The decoration is given the same column count, 3, as the GridLayoutManager, with
        // spacings of 12dp and 10dp converted to pixels.
        DragGridSpaceItemDecoration itemDecoration = new DragGridSpaceItemDecoration(3,
            DeviceUtils.dp2Pix(this, 12.0f),
            DeviceUtils.dp2Pix(this, 10.0f));
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter receives the allCatalogList object itself, not a copy.
        NewCatalogAdapter adapter = new NewCatalogAdapter(allCatalogList);
        adapter.setSelectedLabelId(currentSelectedLabelId);
        recyclerView.setAdapter(adapter);
        // The drag callback gets both the adapter and the same decoration used by the grid.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(adapter, itemDecoration);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);

        dialogLay.findViewById(R.id.button).setOnClickListener(v -> {
            StringBuilder stringBuilder = new StringBuilder();
            // Ids are joined in the adapter's current order with a trailing comma; for example,
            // ids 4, 9 and 2 give "4,9,2,".
            for (HomeLabelBean bean : adapter.getBeanList()) {
                stringBuilder.append(bean.getLabelId()).append(",");
            }
            // This is set before the request is sent, so it holds the dialog's choice even if
            // saveCategory fails.
            currentSelectedLabelId = adapter.getSelectedLabelId();
            saveChange(stringBuilder.toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    private void saveChange(String catalogIds) {
        coursePresenter.saveCategory(catalogIds, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String classifySuccessful) {
                // Reloading the labels rebuilds the tabs through initViewPager, which then selects
                // the currentSelectedLabelId chosen in the dialog.
                getHomePageLabelInfo();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(HomeCourseListActivity.this, message);
            }
        });
    }
}
