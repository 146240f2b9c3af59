/*
 * Loads a two-level tree of note labels from the server and turns it into a tabbed pager with a
 * strip of child labels. getTabFromNet fetches the tree off the main thread, re-serialises the
 * payload to JSON and hands it to getData with type 1, which parses it back and builds everything.
 * It builds one DownLoadJiangYiFragment per top-level label, and index i of fragmentList,
 * labelInfo and the tab bar all refer to the same label. Choosing a tab swaps the horizontal strip
 * to that label's children. Tapping a child marks it as the only chosen one and passes the parent
 * and child label ids to the fragment of the current tab.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.DownLoadJYVpAdapter;
import com.galtelor.onlinecourse.adapter.JiangYiTabListAdapter;
import com.galtelor.onlinecourse.beans.JiangYiCatelogeBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.DownLoadJiangYiFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class DownLoadJiangYiActivity extends BaseActivity {

    private LinearLayout mBackLl;
    private TextView mTvTitle;
    private TabLayout mTab;
    private RecyclerView mRecyclerView;
    private ViewPager mViewpager;

    /**
     * Top-level labels from the last parsed response; their order fixes the order of tabs, pages
     * and fragments.
     */
    private List<JiangYiCatelogeBean.LabelInfoBean> labelInfo;
    private DownLoadJYVpAdapter downLoadJYVpAdapter;
    private JiangYiTabListAdapter tabAdapter;//二级标签适配器
    /**
     * Holds only the last fragment made in the loop in getData; fragments are reached through
     * fragmentList by tab position.
     */
    private DownLoadJiangYiFragment downLoadJiangYiFragment;

    /**
     * Each type-1 getData call appends to this list and never clears it, so position i matches
     * labelInfo index i after the first load.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * The ids most recently sent to a fragment; labelid is first seeded with the first child of
     * the first top label.
     */
    private String parentId, labelid;


    /**
     * Starts the screen with no extras, because the label tree comes from the network.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DownLoadJiangYiActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_jiang_yi);

        // Transparent status bar with dark icons, with keyboard handling switched on.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();


        // The views must be bound before the network callback reaches getData, which uses
        // mViewpager, mTab and mRecyclerView.
        initView();

        initData();

        initListener();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTab = (TabLayout) findViewById(R.id.tab);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initData() {

        getTabFromNet();
    }

    /**
     * Subscribes on a new thread and delivers on the main thread, so getData can touch views
     * directly.
     */
    private void getTabFromNet() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetNoteLabelInfo()
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<JiangYiCatelogeBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Asks for a single item, which is the one response this request yields.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<JiangYiCatelogeBean> jiangYiCatelogeBeanBaseHttpResult) {
                // Closes any progress dialog whether or not the response succeeded.
                DialogMaker.dismissProgressDialog();
                if (jiangYiCatelogeBeanBaseHttpResult.isSuccess()) {
                    // Null data is sent as an empty string, which Gson parses to null, so the null
                    // check in getData leaves the screen unchanged.
                    getData(jiangYiCatelogeBeanBaseHttpResult.getData() != null ? new Gson().toJson(jiangYiCatelogeBeanBaseHttpResult.getData()) : "", 1);
                }
            }

            // On a failure nothing is built and the screen stays without tabs.
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Override
    public void getData(String outJson, int type) {
        super.getData(outJson, type);
        // Only type 1, the label tree, is handled here.
        if (type == 1) {
            Log.e("TAG", "资料目录成功--->" + outJson);
            JiangYiCatelogeBean jiangYiCatelogeBean = new Gson().fromJson(outJson, JiangYiCatelogeBean.class);
            if (jiangYiCatelogeBean != null) {
                labelInfo = jiangYiCatelogeBean.getLabelInfo();
                if (labelInfo != null && !labelInfo.isEmpty()) {
                    // One fragment per top label, so the pager adapter can map each page position
                    // to its fragment.
                    for (int i = 0; i < labelInfo.size(); i++) {
                        downLoadJiangYiFragment = new DownLoadJiangYiFragment();
                        fragmentList.add(downLoadJiangYiFragment);
                    }
                    downLoadJYVpAdapter = new DownLoadJYVpAdapter(getSupportFragmentManager(), mContext, labelInfo, fragmentList);
                    mViewpager.setAdapter(downLoadJYVpAdapter);
                    // Creates one tab per pager page and keeps tab and page selection in step.
                    mTab.setupWithViewPager(mViewpager);


                    // This is the same list as labelInfo. The first child of every top label is
                    // pre-chosen, so switching tabs always shows a highlighted child. For example,
                    // A with children a1 and a2 and B with none: a1 is marked and B is skipped.
                    List<JiangYiCatelogeBean.LabelInfoBean> listTab = jiangYiCatelogeBean.getLabelInfo();
                    if (listTab != null && !listTab.isEmpty()) {
                        for (int i = 0; i < listTab.size(); i++) {
                            List<JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean> sonLabelInfo = listTab.get(i).getSonLabelInfo();
                            if (sonLabelInfo != null && !sonLabelInfo.isEmpty()) {
                                sonLabelInfo.get(0).setChoose(true);
                            }
                        }
                    }

                    //刚开始的二级数据，选中第一个
                    List<JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean> sonLabelInfoFirst = jiangYiCatelogeBean.getLabelInfo().get(0).getSonLabelInfo();
                    // labelid records the first child of tab 0, but nothing is sent to a fragment
                    // until a child is tapped.
                    if (sonLabelInfoFirst != null && !sonLabelInfoFirst.isEmpty()) {
                        labelid = sonLabelInfoFirst.get(0).getLabelId();
                        sonLabelInfoFirst.get(0).setChoose(true);
                    }

                    //显示二级标签栏
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    // Child labels scroll sideways under the tab bar.
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    // The strip starts with tab 0's children, matching the pager's first page.
                    tabAdapter = new JiangYiTabListAdapter(mContext, sonLabelInfoFirst);
                    mRecyclerView.setAdapter(tabAdapter);
                    tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Reads the children of the currently selected tab, which are the same
                            // list the strip shows, because tab selection swaps the adapter data.
                            List<JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean> sonLabelInfo = jiangYiCatelogeBean.getLabelInfo().get(mTab.getSelectedTabPosition()).getSonLabelInfo();
                            // Clamps an out-of-range position to the last child, e.g. three
                            // children and position 5 gives 2.
                            if (sonLabelInfo.size() > 0) {
                                if (position >= sonLabelInfo.size()) {
                                    position = sonLabelInfo.size() - 1;
                                }
                            }
                            // Keeps single selection: only the tapped child stays chosen and all
                            // its siblings are cleared.
                            for (int i = 0; i < sonLabelInfo.size(); i++) {
                                if (i == position) {
                                    sonLabelInfo.get(position).setChoose(true);
                                } else {
                                    sonLabelInfo.get(i).setChoose(false);
                                }
                            }
                            tabAdapter.notifyDataSetChanged();


                            // The parent id comes from the selected tab, and both ids go to the
                            // fragment at that same index.
                            parentId = jiangYiCatelogeBean.getLabelInfo().get(mTab.getSelectedTabPosition()).getLabelId();
                            labelid = sonLabelInfo.get(position).getLabelId();
                            ((DownLoadJiangYiFragment) fragmentList.get(mTab.getSelectedTabPosition())).setLabelId(parentId, labelid);
                        }
                    });

                    // Only selection matters; the chosen flags live on the child beans, so a tab
                    // shows its earlier choice when selected again.
                    mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            int position = tab.getPosition();
                            List<JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean> sonLabelInfo = jiangYiCatelogeBean.getLabelInfo().get(position).getSonLabelInfo();
                            // Replaces the strip's data with the new tab's children so taps index
                            // into the right list.
                            tabAdapter.setNewData(sonLabelInfo);
                            tabAdapter.notifyDataSetChanged();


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


    /**
     * The back area just finishes the activity.
     */
    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownLoadJiangYiActivity.this.finish();
            }
        });

    }
}
