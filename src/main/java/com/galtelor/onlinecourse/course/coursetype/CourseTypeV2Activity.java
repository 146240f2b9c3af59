/*
 * Shows a two-pane catalog: a side list of labels, a main list where each label's title row is
 * followed by its courses, a banner and an optional province picker. onCreate reads the launch
 * extras and builds the views. initData then fetches labels and banners and chains into initData2,
 * which fetches the courses for the chosen province and regroups them. The loaders, the click
 * handler and the scroll listener all share TypeMap (label id to its rows, in label order) and
 * TypeIndexBus (label id to side index). A side click turns a label index into a main-list row
 * offset, and a user drag maps the top visible row back to a side index.
 */
package com.galtelor.onlinecourse.course.coursetype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.ActivityManager2;
import com.galtelor.onlinecourse.course.adapter.RvListener;
import com.galtelor.onlinecourse.course.adapter.Sort2Adapter;
import com.galtelor.onlinecourse.course.bean.CourseTypeBean;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeProvinceAdapter;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.home.model.HomeProvinceBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 点击分类跳转详情页
 *
 */
public class CourseTypeV2Activity extends BaseActivity {

    private RecyclerView rvSort, mRv;
    private HomeMultipleAdapter mAdapter;
    private Sort2Adapter mSortAdapter;
    /**
     * mManager lays out the main list mRv and mLinearLayoutManager the side list rvSort; both are
     * read for visible positions when aligning or centering rows.
     */
    private LinearLayoutManager mManager;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Labels from the last label response; initData2 builds one group per entry, so this must be
     * filled before courses are grouped.
     */
    private List<CourseTypeBean> typeBeanList = new ArrayList<>();
    private Banner mBannerView;

    private RecyclerView sRecycleview;
    private HomeProvinceAdapter sAdapter;//地方分类 适配器
    private LinearLayout select_type_ll;
    private TextView local_name;
    private TextView title_tv;
    private LinearLayout local_ll;

    //*********左侧类别分类  开始*************
    private LinkedHashMap<String, ArrayList<HomeMultipleBean>> TypeMap = new LinkedHashMap<>();
    /**
     * TypeMap keeps label ids in insertion order, each with its title row followed by its courses,
     * so flattening it gives the main list's row order; TypeIndexBus maps each label id to its
     * side list index.
     */
    private HashMap<String, Integer> TypeIndexBus = new HashMap<>();
    //**********左侧类别分类 结束************

    private int mIndex = 0;
    /**
     * Set when the target row lay below the visible range; the next scroll callback then aligns
     * row mIndex to the top and clears the flag.
     */
    private boolean move = false;
    /**
     * True only after a user drag starts, so that scrolling updates the side selection; a side
     * click clears it.
     */
    boolean isScrolling = false;
    private String catelog;
    private String collid;
    private String productTypeNew; // "1" 课程，"2" 资料，未传为按标签进入
    private boolean isMoved;//移动
    private int targetPosition;//手动点击滑动位置
    /**
     * Each initData2 call takes the next value, and a response whose value is no longer current is
     * dropped.
     */
    private int courseRequestSeq = 0;//最近一次课程请求序号

    /**
     * Sets no productTypeNew extra, so courses are later requested with an empty province;
     * isGolbal is absent and defaults to false, which shows the province picker.
     */
    @SuppressLint("SetTextI18n")
    public static void startCourseTypeByLabelId(Context context, String titleName, String catelog, String collid) {
        Intent intent = new Intent();
        intent.putExtra("catelog", catelog);
        intent.putExtra("collid", collid);
        intent.putExtra("titleName", titleName);
        intent.setClass(context, CourseTypeV2Activity.class);
        context.startActivity(intent);
    }

    /**
     * Course variant: productTypeNew "1" and the course suffix on the title; without isGolbal the
     * province picker is shown.
     */
    @SuppressLint("SetTextI18n")
    public static void startForCourse(Context context, String name, String catelog, String collid) {
        Intent intent = new Intent();
        intent.putExtra("catelog", catelog);
        intent.putExtra("collid", collid);
        intent.putExtra("titleName", name + "课程");
        intent.putExtra("productTypeNew", "1");
        intent.setClass(context, CourseTypeV2Activity.class);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument form, except that isGolbal true hides the province picker.
     */
    @SuppressLint("SetTextI18n")
    public static void startForCourse(Context context, String name, String catelog, String collid, boolean isGolbal) {
        Intent intent = new Intent();
        intent.putExtra("catelog", catelog);
        intent.putExtra("collid", collid);
        intent.putExtra("titleName", name + "课程");
        intent.putExtra("productTypeNew", "1");
        intent.putExtra("isGolbal", isGolbal);
        intent.setClass(context, CourseTypeV2Activity.class);
        context.startActivity(intent);
    }

    /**
     * Data variant: productTypeNew "2" and the data suffix on the title; the cached province is
     * still sent with the course request.
     */
    @SuppressLint("SetTextI18n")
    public static void startForData(Context context, String name, String catelog, String collid, boolean isGolbal) {
        Intent intent = new Intent();
        intent.putExtra("catelog", catelog);
        intent.putExtra("collid", collid);
        intent.putExtra("titleName", name + "资料");
        intent.putExtra("productTypeNew", "2");
        intent.putExtra("isGolbal", isGolbal);
        intent.setClass(context, CourseTypeV2Activity.class);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_label_type_2);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // From Android M on, these flags let content draw under the status bar and ask for dark
        // status bar icons.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ActivityManager.addActivity(this);
        ActivityManager2.addActivity(this);

        // The extras must be read before initData, which sends catelog and collid and, through
        // initData2, picks the province from productTypeNew.
        catelog = getIntent().getStringExtra("catelog");
        collid = getIntent().getStringExtra("collid");
        productTypeNew = getIntent().getStringExtra("productTypeNew");
        initView();
        initRecview();
        // isGolbal defaults to false, so launchers that omit it get the province picker.
        initSelectProvinceView(getIntent().getBooleanExtra("isGolbal", false));
        initData();

        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText(getIntent().getStringExtra("titleName"));
    }

    private void initView() {

        mBannerView = findViewById(R.id.banner_view);
        rvSort = findViewById(R.id.rv_sort);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSort.setLayoutManager(mLinearLayoutManager);
    }

    protected void initRecview() {
        mRv = findViewById(R.id.rv);
        mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mAdapter = new HomeMultipleAdapter(mContext, "1");
        mRv.setLayoutManager(mManager);
        mRv.setAdapter(mAdapter);

        // This listener both finishes pending jumps from side clicks and syncs the side selection
        // during user drags.
        mRv.addOnScrollListener(new RecyclerViewListener());
    }

    /**
     * 地方分类
     */
    @SuppressLint("SetTextI18n")
    private void initSelectProvinceView(boolean isGolbal) {
        select_type_ll = findViewById(R.id.select_type_ll);
        local_ll = findViewById(R.id.local_ll);
        local_name = findViewById(R.id.local_name);
        sRecycleview = findViewById(R.id.select_type_recyclerview);

        // Global mode hides all the province UI and never creates sAdapter, so the province
        // handlers below exist only in the else branch.
        if (isGolbal) {
            select_type_ll.setVisibility(View.GONE);
            local_ll.setVisibility(View.GONE);
            local_name.setVisibility(View.GONE);
            sRecycleview.setVisibility(View.GONE);
        } else {
            // An empty cached province is shown as the nationwide default.
            String provinceName = ACacheDataUtil.getInstance().getStringData(ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE);
            if (StringUtil.isEmpty(provinceName)) {
                provinceName = "全国";
            }
            if (local_name != null) {
                local_name.setText(provinceName);
            }

            sAdapter = new HomeProvinceAdapter(this);
            // Choosing a province caches it for later loads, updates the label, closes the panel
            // and reloads courses with that province directly, whatever productTypeNew is.
            sAdapter.setListener(newSelectedProvinceBean -> {
                ACacheDataUtil.getInstance().saveStringData(ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE, newSelectedProvinceBean.getProvincName());
                if (local_name != null) {
                    local_name.setText(newSelectedProvinceBean.getProvincName());
                }
                select_type_ll.setVisibility(View.GONE);
                initData2(newSelectedProvinceBean.getProvincName());
            });

            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            sRecycleview.setLayoutManager(manager);
            // Four-column spacing: 13dp on each side between columns, 7dp at the outer edge of the
            // first and last columns, 15dp below each row. Example: position 4 is column 0, so
            // left 7dp and right 13dp.
            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = dp2Pix(mContext, 13);
                    outRect.right = dp2Pix(mContext, 13);
                    outRect.bottom = dp2Pix(mContext, 15);
                    if (parent.getChildLayoutPosition(view) % 4 == 0) {
                        outRect.left = dp2Pix(mContext, 7);
                    } else if (parent.getChildLayoutPosition(view) % 4 == 3) {
                        outRect.right = dp2Pix(mContext, 7);
                    }
                }
            };

            sRecycleview.addItemDecoration(itemDecoration);
            sRecycleview.setAdapter(sAdapter);

            local_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sAdapter.notifyDataSetChanged();
                    select_type_ll.setVisibility(select_type_ll.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }
            });

            // Tapping the panel itself closes it without changing the province.
            select_type_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select_type_ll.setVisibility(View.GONE);
                }
            });

            // The province list comes only from the cache; Gson returns null for a null string,
            // and that result is passed straight to the adapter.
            String cacheData = ACacheDataUtil.getInstance().getStringData("global_provinceList");
            Type typeClass = new TypeToken<List<HomeProvinceBean>>() {}.getType();
            List<HomeProvinceBean> newProvinceBeanList = new Gson().fromJson(cacheData, typeClass);
            setProvinceData(newProvinceBeanList);
        }
    }

    private void initData() {
        // The label request sends catelog and collId; the course request later reuses collid.
        Map<String, Object> map = new HashMap<>();
        map.put("catelog", catelog);
        map.put("collId", collid);

        NetRequestHelper.request(map, NetFunctionIdUtil.GET_LABELLIST_V2, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // A null response is ignored without touching either list.
                if (object == null) return;
                runOnUiThread(() -> {
                    Gson gson = new Gson();
                    // The response is read as a JSON object holding dataList (labels) and
                    // bannerList (banner items).
                    JsonObject data = gson.fromJson(object.toString(), JsonObject.class);
                    typeBeanList = gson.fromJson(data.get("dataList"), new TypeToken<List<CourseTypeBean>>() {}.getType());
                    List<BannerBean> bannerList = gson.fromJson(data.get("bannerList"), new TypeToken<List<BannerBean>>() {}.getType());
                    // Labels are applied before the course request because initData2 creates one
                    // group per label in typeBeanList.
                    setData(typeBeanList);
                    refreshBannerView(bannerList);

                    initData2();
                });
            }

            @Override
            public void onFailed(Object object) {
                // On failure only the progress dialog is closed; the lists stay as they were.
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    private void initData2() {
        // Courses use the cached province (default nationwide) only for the course or data
        // variants; a label-only launch sends an empty province. Example: productTypeNew null
        // passes "" to initData2.
        String argument = ACacheDataUtil.getInstance().getStringData(ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE);
        if (StringUtil.isEmpty(argument)) {
            argument = "全国";
        }
        initData2(("1".equals(productTypeNew) || "2".equals(productTypeNew)) ? argument : "");
    }

    private void initData2(String province) {
        Map<String, Object> map = new HashMap<>();
        map.put("collId", collid);
        map.put("province", province);
        // Page 1 with Integer.MAX_VALUE as the page size asks for all courses in one response.
        map.put("page", 1);
        map.put("pageSize", Integer.MAX_VALUE);
        // The sequence number is taken before sending, so a later province change makes this
        // response stale.
        final int requestSeq = ++courseRequestSeq;

        int count = 0;
        // Resets each label's group to just its title row. A put on an existing key keeps that
        // key's original place in the LinkedHashMap. TypeIndexBus records the side index, e.g.
        // labels A, B give A=0, B=1.
        for (CourseTypeBean next : typeBeanList) {
            ArrayList<HomeMultipleBean> subTypeList = new ArrayList<>();
            HomeMultipleBean parentTypeCourse = new HomeMultipleBean();
            parentTypeCourse.setTitle(true);
            // Turns literal backslash-n sequences from the server into line breaks, matching the
            // side list text.
            parentTypeCourse.setTitleName(next.getLabelName().replace("\\n", "\n"));
            parentTypeCourse.setCatelog(next.getLabelId());
            subTypeList.add(parentTypeCourse);
            TypeMap.put(next.getLabelId(), subTypeList);
            TypeIndexBus.put(next.getLabelId(), count++);
        }

        NetRequestHelper.request(map, NetFunctionIdUtil.GET_COURSEINFOLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (object == null) return;

                runOnUiThread(() -> {
                    // Only the latest course request may fill the groups.
                    if (requestSeq != courseRequestSeq) return;
                    Gson gson = new Gson();
                    JsonObject data = gson.fromJson(object.toString(), JsonObject.class);
                    List<HomeMultipleBean> courseList = gson.fromJson(data.get("dataList"), new TypeToken<List<HomeMultipleBean>>() {}.getType());

                    // Each course joins the group whose label id equals its catelog, and courses
                    // with an unknown catelog are dropped. So every row in the list has a key in
                    // TypeIndexBus, which the scroll listener relies on.
                    for (HomeMultipleBean homeMultipleBean : courseList) {
                        if (TypeMap.get(homeMultipleBean.getCatelog()) != null) {
                            Objects.requireNonNull(TypeMap.get(homeMultipleBean.getCatelog())).add(homeMultipleBean);
                        }
                    }

                    // Flattening in key order gives a title, its courses, the next title and so
                    // on; setChecked computes row offsets from the same group sizes.
                    List<HomeMultipleBean> beanList = new ArrayList<>();
                    for (String key : TypeMap.keySet()) {
                        beanList.addAll(Objects.requireNonNull(TypeMap.get(key)));
                    }
                    mAdapter.setData(beanList);
                    System.out.println(123123);
                });
            }

            @Override
            public void onFailed(Object object) {
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    private void setData(List<CourseTypeBean> fakeList) {
        // An empty label list or a closing activity leaves mSortAdapter unset and the side list
        // without an adapter.
        if (fakeList == null || fakeList.size() == 0) return;
        if (isFinishing() || isDestroyed()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < fakeList.size(); i++) {
                    list.add(fakeList.get(i).getLabelName().replace("\\n", "\n"));
                }

                //*********侧边滚动监听、按钮点击事件 开始***********
                mSortAdapter = new Sort2Adapter(mContext, list, new RvListener() {
                    @Override
                    public void onItemClick(int v, int pos) {
                        // A side click sets isMoved and scrolls the main list to that label's
                        // title row through setChecked.
                        isMoved = true;
                        targetPosition = pos;
                        setChecked(pos, true);
                    }
                });
                rvSort.setAdapter(mSortAdapter);
                //*********侧边滚动监听、按钮点击事件 结束***********
            }
        });
    }

    /**
     * Called only from the non-global branch, where sAdapter has been created.
     */
    private void setProvinceData(List<HomeProvinceBean> list) {
        runOnUiThread(() -> sAdapter.setData(list));
    }

    private void refreshBannerView(List<BannerBean> bannerList) {
        // A missing bannerList leaves the banner untouched.
        if (bannerList == null) return;
        //设置图片加载器
        mBannerView.setImages(bannerList)
                .setImageLoader(new GlideImageLoader(30))
                .setViewPagerIsScroll(true)
                .start();
    }

    //侧边逻辑部分
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When a pending jump ends with the list idle, the target row's offset from the top is
            // smoothed away. n is the target's index among attached children, and targets outside
            // them are skipped.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.smoothScrollBy(0, top);
                }
                isScrolling = false;
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // A user drag turns on side-selection syncing in onScrolled.
                isScrolling = true;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // First callback after scrollToPosition: the target row is now laid out, so scrolling
            // by its top puts it at the top edge. Example: mIndex 12, first visible 9, so n is 3;
            // a child top of 240 scrolls 240 px.
            if (move) {
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.scrollBy(0, top);
                }
            } else if (isScrolling) {
                // During a drag, the top visible row's catelog is looked up in TypeIndexBus to
                // highlight its label; this works for title rows and course rows alike.
                int i = mManager.findFirstVisibleItemPosition();
                HomeMultipleBean course = mAdapter.getBeanList().get(i);
                String catelog = course.getCatelog();
                int checkedPosition = TypeIndexBus.get(catelog);
                mSortAdapter.setCheckedPosition(checkedPosition);
            }
        }
    }

    private void setChecked(int pos, boolean isClick) {

        Log.d("p-------->", String.valueOf(pos));

        if (isClick) {
            // Clearing isScrolling stops the scroll listener from overwriting the clicked
            // selection while the list moves.
            isScrolling = false;
            mSortAdapter.setCheckedPosition(pos);
            // start sums the sizes of the groups before pos, giving the flattened row of that
            // label's title. Example: sizes 3, 4, 2 and pos 2 give start 7.
            int start = 0;
            int count = 0;
            for (String key : TypeMap.keySet()) {
                if (count >= pos) {
                    break;
                }
                start = start + Objects.requireNonNull(TypeMap.get(key)).size();
                count++;
            }
            setScrollTo(start);
        } else {
            // With isClick false, a pending isMoved flag is cleared instead of changing the
            // selection; otherwise the adapter selects pos.
            if (isMoved) {
                //如果手动点击侧边滚动，下边内容不会滚，重新覆盖else里面的赋值
                isMoved = false;
            } else {
                //不是手动点击，让适配器选中该条目
                mSortAdapter.setCheckedPosition(pos);
            }
        }
        // Both branches recenter the side list on pos.
        moveToCenter(pos);
    }

    private void moveToCenter(int position) {
        // Only a side row that is currently attached can be centered; otherwise childAt is null
        // and nothing scrolls.
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            // Scrolls so the row's top reaches the vertical middle. Example: top 600 and height
            // 800 give y 200.
            int y = childAt.getTop() - rvSort.getHeight() / 2;
            rvSort.smoothScrollBy(0, y);
        }
    }

    public void setScrollTo(int index) {
        // mIndex is kept for the scroll listener's follow-up alignment; stopScroll cancels any
        // running fling first so it cannot carry the list past the target.
        mIndex = index;
        mRv.stopScroll();
        smoothMoveToPosition(index);
    }

    private void smoothMoveToPosition(int n) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        // At or above the first visible row, a direct jump is used.
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            // A row below the view is first brought on screen; move then lets onScrolled align it
            // to the top once it is laid out.
            mRv.scrollToPosition(n);
            move = true;
        }
    }

    /**
     * Converts dp to pixels by density, rounding to the nearest pixel. Example: 13 dp at density
     * 2.75 is 35.75 + 0.5 = 36.25, cast to 36. If the resources lookup throws, the dp value is
     * used unchanged.
     */
    private int dp2Pix(Context ctx, float dpValue) {
        float scale;
        try {
            scale = ctx.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5f);
    }

}
