/*
 * Runs a store screen whose tabs and sub-labels come from a network label list, with a dialog for
 * province and a dialog for product type and sort order. getTabFromNet builds one
 * JiFenDuiHuanFragment per top-level entry in a ViewPager tied to the TabLayout, and shows the
 * selected tab's sub-labels in a horizontal RecyclerView. The fields labelid, productType,
 * mSortDefault and province hold the current choices. Sub-label clicks and each dialog's Sure
 * button hand them to the fragment at the selected tab through setLabelId. initView must run
 * before initData and initListener, because both use the bound views, and the tabs only exist once
 * the network reply arrives.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.JiFenShoppingAdapter1;
import com.galtelor.onlinecourse.adapter.ProvinceAdapter;
import com.galtelor.onlinecourse.adapter.TabListAdapter;
import com.galtelor.onlinecourse.beans.TabListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.home.model.HomeProvinceBean;
import com.galtelor.onlinecourse.im.fragment.JiFenDuiHuanFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.NormalUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Inherits mContext from BaseActivity, which serves as the context for adapters, layout managers
 * and pixel conversion below.
 */
public class JiFenShoppingActivity extends BaseActivity {

    /**
     * View fields stay null until initView binds them from activity_ji_fen_shopping.
     */
    private LinearLayout mBackLl;
    /**
     * mTvShop shows the selected province name, opens the province dialog, and is hidden for tabs
     * whose hasprovince flag is not "1".
     */
    private TextView mTvTitle,mTvShop;
    private TabLayout mTab;
    private RecyclerView mRecyclerView;
    private TextView mTvShaixuan;
    private ViewPager mViewpager;
    /**
     * Created only inside the network callback, so it is null until the first successful reply.
     */
    private TabListAdapter tabAdapter;
    /**
     * Null until tabs load, which is why both Sure handlers check it before calling
     * notifyDataSetChanged.
     */
    private JiFenShoppingAdapter1 fragmentAdater;
    /**
     * Holds one fragment per tab, with list index equal to tab position, so
     * mTab.getSelectedTabPosition() picks the matching fragment.
     */
    private List<BaseFragment> fragmentList=new ArrayList<>();
    /**
     * Top-level entries from the label reply; its size fixes the number of tabs and fragments.
     */
    private List<TabListBean.DataBean> tabList;
    /**
     * Only keeps the last fragment created in the loop; fragments are looked up through
     * fragmentList instead.
     */
    private JiFenDuiHuanFragment jiFenDuiHuanFragment ;//课程 资料 全部都面板
    /**
     * Toggled between "1" and "-1" by the course button in the filter dialog.
     */
    private String mCourse = "1";//为1表示选中
    /**
     * Toggled between "2" and "-1" by the material button; the dialog never lets both flags be
     * "-1" at once.
     */
    private String mZiLiao = "2";//为2表示选中
    /**
     * Filled from cache in initData; stays "" when nothing is cached, and the label then reads 全国.
     */
    private String province="";
    /**
     * Starts as "" and is later set to "", "0", "1" or "2", depending on which handler derived it
     * from mCourse and mZiLiao.
     */
    private String productType = "";//表示类型  0 全部 1 课程  2 资料
    private String mSortDefault = "0"; //0 默认  1 最低到最高  2最高到最低

    /**
     * Sub-label id for the selected tab; null until the first reply, and null again for a tab with
     * no sub-labels.
     */
    private String labelid;
    /**
     * Parsed from cached JSON; Gson yields null when the cache has no entry, so the province
     * dialog may get a null list.
     */
    private List<HomeProvinceBean> provinceList;

    /**
     * Launches this screen with an explicit intent and no extras, so every choice starts from the
     * field defaults and the cache.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, JiFenShoppingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_shopping);
        // Makes the status bar transparent with dark icons and lets ImmersionBar adjust the layout
        // for the soft keyboard.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        initView();
        initData();
        initListener();
    }

    /**
     * Binds every view field; later steps assume these lookups succeeded.
     */
    private void initView() {
        mBackLl = findViewById(R.id.back_ll);
        mTvTitle = findViewById(R.id.tv_title);
        mTvShop = findViewById(R.id.tv_shop);
        mTab = findViewById(R.id.tab);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvShaixuan = findViewById(R.id.tv_shaixuan);
        mViewpager = findViewById(R.id.viewpager);
    }

    private void initData() {
        // Starts the request and returns at once, so the province code below runs before any tab
        // exists.
        getTabFromNet();
        // Reads the province list JSON stored under global_provinceList for use by
        // showProvinceDialog.
        String provinceListJson = ACacheDataUtil.getInstance().getStringData("global_provinceList");
        Gson gson = new Gson();
        provinceList = gson.fromJson(provinceListJson, new TypeToken<List<HomeProvinceBean>>() {
        }.getType());
        // Restores the province chosen earlier, which the province dialog saves under the same
        // cache key.
        province = ACacheDataUtil.getInstance().getStringData(ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE);

        if (!TextUtils.isEmpty(province)) {
            mTvShop.setText(province);
        }else {
            mTvShop.setText("全国");
        }

    }


    /**
     * Requests the label list on a new thread and delivers it on the main thread, where it builds
     * tabs, fragments and the sub-label strip. Every piece of tab state is built inside onNext, so
     * nothing tab-related works before a successful reply.
     */
    private void getTabFromNet() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInterfaceGetLabelList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<TabListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single element, so only one reply is processed even if the
                        // source would emit more.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<TabListBean> result) {
                        // Dismisses any progress dialog DialogMaker is showing, whether or not the
                        // result is a success.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            TabListBean tabListBean = result.getData();
                            if (tabListBean != null) {
                                tabList=tabListBean.getData();
                                if (tabList!=null && !tabList.isEmpty()) {
                                    // Creates one fragment per tab; for example, three entries
                                    // give fragments at indices 0, 1 and 2.
                                    for (int i = 0; i <tabList.size() ; i++) {
                                        jiFenDuiHuanFragment = new JiFenDuiHuanFragment();
                                        fragmentList.add(jiFenDuiHuanFragment);

                                    }
                                    // The adapter gets the initial filters: productType "", sort
                                    // "0" and the cached province.
                                    fragmentAdater=new JiFenShoppingAdapter1(getSupportFragmentManager(),mContext,tabList,fragmentList,productType,mSortDefault,province);
                                    mViewpager.setAdapter(fragmentAdater);
                                    // Links tabs and pages, so swiping the pager changes the tab
                                    // and tapping a tab turns the page.
                                    mTab.setupWithViewPager(mViewpager);


                                    List<TabListBean.DataBean> data = tabListBean.getData();

                                    // Remembers each tab's chosen sub-label id. Each slot starts
                                    // at that tab's first sub-label, or null when it has none. For
                                    // example, a tab whose labels are A, B and C starts with A's
                                    // id, and clicking C later stores C's id in that slot.
                                    final String[] tabLabelIds = new String[tabList.size()];
                                    if (data != null && !data.isEmpty()) {
                                        for (int i = 0; i < data.size(); i++) {
                                            List<TabListBean.DataBean.MainlabelListBean> mainlabelList = data.get(i).getMainlabelList();
                                            if (mainlabelList != null && !mainlabelList.isEmpty()) {
                                                // Marks the first sub-label of every tab as chosen,
                                                // so each tab opens with one highlighted item.
                                                mainlabelList.get(0).setChoose(true);
                                                tabLabelIds[i] = mainlabelList.get(0).getLabelid();
                                            }
                                        }
                                    }
                                    // Shows the first tab's sub-labels at first; getData() is the
                                    // same non-empty list checked above, so index 0 exists.
                                    List<TabListBean.DataBean.MainlabelListBean> mainlabelList = tabListBean.getData().get(0).getMainlabelList();
                                    if (mainlabelList != null && !mainlabelList.isEmpty()) {
                                        labelid = mainlabelList.get(0).getLabelid();
                                        mainlabelList.get(0).setChoose(true);
                                    }
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    mRecyclerView.setLayoutManager(linearLayoutManager);

                                    // The adapter draws the same list objects the click handler
                                    // flags, so setChoose changes show after notifyDataSetChanged.
                                    tabAdapter = new TabListAdapter(mContext, mainlabelList);
                                    mRecyclerView.setAdapter(tabAdapter);
                                    // Runs when a sub-label is tapped: it moves the highlight,
                                    // records the label for the current tab and reloads that tab's
                                    // fragment.
                                    tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Reads the selected tab's list again, because the
                                            // strip's data is swapped on each tab change.
                                            List<TabListBean.DataBean.MainlabelListBean> mainlabelList = tabListBean.getData()
                                                    .get(mTab.getSelectedTabPosition()).getMainlabelList();
                                            // Leaves only the clicked item chosen; for example,
                                            // clicking position 2 of four marks index 2 true and
                                            // indices 0, 1 and 3 false.
                                            for (int i = 0; i < mainlabelList.size(); i++) {
                                                if (i == position) {
                                                    mainlabelList.get(position).setChoose(true);
                                                } else {
                                                    mainlabelList.get(i).setChoose(false);
                                                }
                                            }
                                            tabAdapter.notifyDataSetChanged();

                                            // Maps the two dialog flags to a type; with both
                                            // selected this handler writes "", unlike the Sure
                                            // button, which writes "0".
                                            if ("1".equals(mCourse) && "2".equals(mZiLiao)) {
                                                productType = "";
                                            } else if ("1".equals(mCourse) && "-1".equals(mZiLiao)) {
                                                productType = "1";
                                            } else if ("-1".equals(mCourse) && "2".equals(mZiLiao)) {
                                                productType = "2";
                                            }

                                            labelid = mainlabelList.get(position).getLabelid();
                                            // Stores the pick for this tab, so returning to the
                                            // tab later restores it.
                                            tabLabelIds[mTab.getSelectedTabPosition()] = labelid;
                                            ((JiFenDuiHuanFragment) fragmentList.get(mTab.getSelectedTabPosition())).setLabelId(labelid,productType,mSortDefault,province);

                                        }
                                    });
                                    // On a tab change, swaps the strip to that tab's sub-labels
                                    // and restores the label id remembered for it; the fragment is
                                    // not called here.
                                    mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                        @Override
                                        public void onTabSelected(TabLayout.Tab tab) {
                                            int position = tab.getPosition();
                                            List<TabListBean.DataBean.MainlabelListBean> mainlabelList = tabListBean.getData()
                                                    .get(position).getMainlabelList();
                                            tabAdapter.setNewData(mainlabelList);
                                            // For example, if tab 1's slot holds label X's id,
                                            // switching back to tab 1 makes X the active labelid
                                            // again.
                                            labelid = tabLabelIds[position];
                                            tabAdapter.notifyDataSetChanged();
                                            // The province label is shown only when the tab's
                                            // hasprovince value is exactly "1"; null or any other
                                            // value hides it.
                                            if ("1".equals(tabListBean.getData().get(position).getHasprovince())){//显示
                                                mTvShop.setVisibility(View.VISIBLE);
                                            }else {
                                                mTvShop.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onTabUnselected(TabLayout.Tab tab) {

                                        }

                                        @Override
                                        public void onTabReselected(TabLayout.Tab tab) {

                                        }
                                    });
                                }

                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wires back, province and filter buttons; it runs right after initData, so these views may be
     * clicked before the tabs exist.
     */
    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //筛选地方
        mTvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProvinceDialog();
            }
        });

        //筛选按钮
        mTvShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShaiXuanDialog();
            }
        });
    }

    /**
     * Builds a new filter dialog on each call, sized to 90% of screen width; for example, 1080 px
     * gives 972 px. The buttons change the fields at once, but only Sure derives productType and
     * reloads the current tab's fragment. Closing the dialog any other way keeps the changed flags
     * without applying them.
     */
    private void showShaiXuanDialog() {
        Dialog mBasePopupView = new Dialog(JiFenShoppingActivity.this, R.style.theme_dialog);
        Window window = mBasePopupView.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = NormalUtils.getScreenWidth(JiFenShoppingActivity.this);
        int w = (int) (screenWidth * 0.9);
        lp.width = w;
        window.setAttributes(lp);
        mBasePopupView.setContentView(R.layout.dialog_shaixuan); //一开始的布局
        mBasePopupView.setCancelable(true);
        mBasePopupView.setCanceledOnTouchOutside(true);
        TextView mTvCourse = mBasePopupView.findViewById(R.id.tv_course);
        TextView mTvZiliao = mBasePopupView.findViewById(R.id.tv_ziliao);
        TextView mTvSortDefault = mBasePopupView.findViewById(R.id.tv_sort_default);
        TextView mTvSortLowHigh = mBasePopupView.findViewById(R.id.tv_sort_low_high);
        TextView mTvSortHigtLow = mBasePopupView.findViewById(R.id.tv_sort_higt_low);
        TextView tvReset = mBasePopupView.findViewById(R.id.tv_reset);
        TextView tvSure = mBasePopupView.findViewById(R.id.tv_sure);

        // Both type buttons get the selected style when productType is "0"; the mCourse and
        // mZiLiao checks below then set the final style of each.
        if ("0".equals(productType)) {
            mTvCourse.setBackgroundResource(R.drawable.select_province_bg);
            mTvCourse.setTextColor(Color.parseColor("#FB6800"));

            mTvZiliao.setBackgroundResource(R.drawable.select_province_bg);
            mTvZiliao.setTextColor(Color.parseColor("#FB6800"));
        }


        if ("1".equals(mCourse)) {
            mTvCourse.setBackgroundResource(R.drawable.select_province_bg);
            mTvCourse.setTextColor(Color.parseColor("#FB6800"));

        } else {
            mTvCourse.setBackgroundResource(R.drawable.unselect_province_bg);
            mTvCourse.setTextColor(Color.parseColor("#999999"));
        }

        if ("2".equals(mZiLiao)) {
            mTvZiliao.setBackgroundResource(R.drawable.select_province_bg);
            mTvZiliao.setTextColor(Color.parseColor("#FB6800"));
        } else {
            mTvZiliao.setBackgroundResource(R.drawable.unselect_province_bg);
            mTvZiliao.setTextColor(Color.parseColor("#999999"));
        }

        // Highlights exactly one of the three sort buttons to match mSortDefault; any other value
        // leaves their layout styles unchanged.
        if ("0".equals(mSortDefault)) {
            mTvSortDefault.setTextColor(Color.parseColor("#FB6800"));
            mTvSortDefault.setBackgroundResource(R.drawable.select_province_bg);
            mTvSortLowHigh.setBackgroundResource(R.drawable.unselect_province_bg);
            mTvSortLowHigh.setTextColor(Color.parseColor("#999999"));
            mTvSortHigtLow.setBackgroundResource(R.drawable.unselect_province_bg);
            mTvSortHigtLow.setTextColor(Color.parseColor("#999999"));
        } else if ("1".equals(mSortDefault)) {
            mTvSortLowHigh.setTextColor(Color.parseColor("#FB6800"));
            mTvSortLowHigh.setBackgroundResource(R.drawable.select_province_bg);
            mTvSortDefault.setBackgroundResource(R.drawable.unselect_province_bg);
            mTvSortDefault.setTextColor(Color.parseColor("#999999"));
            mTvSortHigtLow.setBackgroundResource(R.drawable.unselect_province_bg);
            mTvSortHigtLow.setTextColor(Color.parseColor("#999999"));
        } else if ("2".equals(mSortDefault)) {
            mTvSortHigtLow.setTextColor(Color.parseColor("#FB6800"));
            mTvSortHigtLow.setBackgroundResource(R.drawable.select_province_bg);
            mTvSortDefault.setBackgroundResource(R.drawable.unselect_province_bg);
            mTvSortDefault.setTextColor(Color.parseColor("#999999"));
            mTvSortLowHigh.setBackgroundResource(R.drawable.unselect_province_bg);
            mTvSortLowHigh.setTextColor(Color.parseColor("#999999"));
        }


        // Toggles the course flag; deselecting is refused while material is already off, so at
        // least one type stays selected.
        mTvCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(mCourse)) {
                    if ("-1".equals(mZiLiao)){
                        return;
                    }
                    mCourse = "-1";
                    mTvCourse.setBackgroundResource(R.drawable.unselect_province_bg);
                    mTvCourse.setTextColor(Color.parseColor("#999999"));
                } else {
                    mCourse = "1";
                    mTvCourse.setBackgroundResource(R.drawable.select_province_bg);
                    mTvCourse.setTextColor(Color.parseColor("#FB6800"));
                }
            }
        });

        // Mirrors the course toggle: material cannot be deselected while course is off.
        mTvZiliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(mZiLiao)) {
                    if ("-1".equals(mCourse)){
                        return;
                    }
                    mZiLiao = "-1";
                    mTvZiliao.setBackgroundResource(R.drawable.unselect_province_bg);
                    mTvZiliao.setTextColor(Color.parseColor("#999999"));
                } else {
                    mZiLiao = "2";
                    mTvZiliao.setBackgroundResource(R.drawable.select_province_bg);
                    mTvZiliao.setTextColor(Color.parseColor("#FB6800"));
                }
            }
        });

        // Each sort button sets its own code and restyles all three, so exactly one is
        // highlighted.
        mTvSortDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortDefault = "0";
                mTvSortDefault.setTextColor(Color.parseColor("#FB6800"));
                mTvSortDefault.setBackgroundResource(R.drawable.select_province_bg);
                mTvSortLowHigh.setBackgroundResource(R.drawable.unselect_province_bg);
                mTvSortLowHigh.setTextColor(Color.parseColor("#999999"));
                mTvSortHigtLow.setBackgroundResource(R.drawable.unselect_province_bg);
                mTvSortHigtLow.setTextColor(Color.parseColor("#999999"));
            }
        });

        mTvSortLowHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortDefault = "1";
                mTvSortLowHigh.setTextColor(Color.parseColor("#FB6800"));
                mTvSortLowHigh.setBackgroundResource(R.drawable.select_province_bg);
                mTvSortDefault.setBackgroundResource(R.drawable.unselect_province_bg);
                mTvSortDefault.setTextColor(Color.parseColor("#999999"));
                mTvSortHigtLow.setBackgroundResource(R.drawable.unselect_province_bg);
                mTvSortHigtLow.setTextColor(Color.parseColor("#999999"));
            }
        });

        mTvSortHigtLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortDefault = "2";
                mTvSortHigtLow.setTextColor(Color.parseColor("#FB6800"));
                mTvSortHigtLow.setBackgroundResource(R.drawable.select_province_bg);
                mTvSortDefault.setBackgroundResource(R.drawable.unselect_province_bg);
                mTvSortDefault.setTextColor(Color.parseColor("#999999"));
                mTvSortLowHigh.setBackgroundResource(R.drawable.unselect_province_bg);
                mTvSortLowHigh.setTextColor(Color.parseColor("#999999"));
            }
        });

        // Restores the default flags and styles but neither applies them nor closes the dialog;
        // Sure is still needed to reload the fragment.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCourse = "1";
                mZiLiao = "2";
                productType = "";
                mSortDefault = "0";

                mTvCourse.setBackgroundResource(R.drawable.select_province_bg);
                mTvCourse.setTextColor(Color.parseColor("#FB6800"));

                mTvZiliao.setBackgroundResource(R.drawable.select_province_bg);
                mTvZiliao.setTextColor(Color.parseColor("#FB6800"));

                mTvSortDefault.setBackgroundResource(R.drawable.select_province_bg);
                mTvSortDefault.setTextColor(Color.parseColor("#FB6800"));
                mTvSortLowHigh.setBackgroundResource(R.drawable.unselect_province_bg);
                mTvSortLowHigh.setTextColor(Color.parseColor("#999999"));
                mTvSortHigtLow.setBackgroundResource(R.drawable.unselect_province_bg);
                mTvSortHigtLow.setTextColor(Color.parseColor("#999999"));
            }
        });

        // Applies the filter: it derives productType from the flags, for example course on and
        // material off gives "1", and passes all choices to the fragment at the selected tab.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentAdater!=null){
                    fragmentAdater.notifyDataSetChanged();
                }
                if ("1".equals(mCourse) && "2".equals(mZiLiao)) {
                    productType = "0";
                } else if ("1".equals(mCourse) && "-1".equals(mZiLiao)) {
                    productType = "1";
                } else if ("-1".equals(mCourse) && "2".equals(mZiLiao)) {
                    productType = "2";
                }

                // Guards against Sure being pressed before tabs loaded, when fragmentList is still
                // empty.
                if (!fragmentList.isEmpty()) {
                    ((JiFenDuiHuanFragment) fragmentList.get(mTab.getSelectedTabPosition())).setLabelId(labelid,productType,mSortDefault,province);
                }
                // Dismisses only after the fragment has been updated, so the filter is applied
                // even if the dialog closes at once.
                mBasePopupView.dismiss();

            }
        });
        mBasePopupView.show();
    }

    /**
     * Shows the cached province list in a four-column grid dialog at 90% of screen width. Tapping
     * a province saves it and updates the label at once; Sure then reloads the current tab's
     * fragment with the new province.
     */
    public void showProvinceDialog() {
        Dialog mBasePopupView = new Dialog(JiFenShoppingActivity.this, R.style.theme_dialog);
        Window window = mBasePopupView.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = NormalUtils.getScreenWidth(JiFenShoppingActivity.this);
        int w = (int) (screenWidth * 0.9);
        lp.width = w;
        window.setAttributes(lp);
        mBasePopupView.setContentView(R.layout.dialog_jifenshop); //一开始的布局
        mBasePopupView.setCancelable(true);
        mBasePopupView.setCanceledOnTouchOutside(true);
        // This local RecyclerView hides the activity's sub-label RecyclerView field inside this
        // method.
        RecyclerView mRecyclerView = mBasePopupView.findViewById(R.id.recyclerView);
        TextView tvSure = mBasePopupView.findViewById(R.id.tv_sure);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Spaces grid cells 7dp left and right and 14dp below; for example, at density 3.0 that is
        // 21 px, 21 px and 42 px.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = dp2Pix(mContext, 7);
                outRect.right = dp2Pix(mContext, 7);
                outRect.bottom = dp2Pix(mContext, 14);

                if (parent.getChildLayoutPosition(view) % 4 == 0) {
                    outRect.left = dp2Pix(mContext, 7);
                } else if (parent.getChildLayoutPosition(view) % 4 == 0) {
                    outRect.right = dp2Pix(mContext, 7);
                }
            }
        };
        // provinceList may be null when nothing was cached under global_provinceList.
        ProvinceAdapter adapter = new ProvinceAdapter(this, provinceList);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);

        //选择城市时，将这个变量值传过去
        adapter.setListener((bean) -> {
            // Saves under the same cache key initData reads, so the choice survives restarts even
            // if Sure is never pressed.
            ACacheDataUtil.getInstance().saveStringData(ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE, bean.getProvincName());
            province = bean.getProvincName();

            if (mTvShop != null) {
                mTvShop.setText(bean.getProvincName());
            }

        });

        // Reloads the current tab's fragment with the stored filters and the province just picked,
        // then closes the dialog.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentAdater!=null){
                    fragmentAdater.notifyDataSetChanged();
                }
                // Only the fragment at the selected tab receives the new province.
                if (!fragmentList.isEmpty()) {
                    ((JiFenDuiHuanFragment) fragmentList.get(mTab.getSelectedTabPosition())).setLabelId(labelid,productType,mSortDefault,province);
                }
                mBasePopupView.dismiss();
            }
        });

        mBasePopupView.show();

    }

    /**
     * Converts dp to pixels by multiplying by display density and adding 0.5 before truncation;
     * for example, 7dp at density 2.75 gives 19.25 + 0.5 = 19.75, so 19 px. If reading the density
     * throws, the dp value itself is returned, truncated.
     */
    private int dp2Pix(Context context, float f) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (f * scale + 0.5f);
        } catch (Exception e) {

        }
        return (int) f;
    }
}
