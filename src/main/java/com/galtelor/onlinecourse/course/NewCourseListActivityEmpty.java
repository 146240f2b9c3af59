/*
 * Shows a strip of course-label tabs built from cached JSON, a region picker and a lesson list.
 * Picking a tab asks the server for that label's child labels and opens a label popup; choosing an
 * entry there opens NewCourseListActivity and closes this screen. Tab, label and region choices
 * are kept in shared fields (localLabelBean, localProvence, selectTab, Tabmap), which the tab
 * listener, both adapters' callbacks and the paged lesson request all read or write. onCreate must
 * build the views and adapters before loading data, because the loaders fill those adapters
 * directly.
 */
package com.galtelor.onlinecourse.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.CourseSearchActivity;
import com.galtelor.onlinecourse.activity.course.NewCourseListActivity;
import com.galtelor.onlinecourse.course.adapter.CourseLabAdapter;
import com.galtelor.onlinecourse.course.adapter.CourseProvinceAdapter;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.home.adapter.HomeLessonAdapter;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.home.model.homeCourseLabelBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.addresspicker.GetConfigReq;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//新的课程展示
public class NewCourseListActivityEmpty extends BaseActivity {

    private TabLayout mTabLayout;
    /**
     * Tab last selected or reselected by the user; stays null until a tab is touched, so the label
     * callback then skips restyling a tab.
     */
    private TabLayout.Tab selectTab;
    private RecyclerView provinceRecview;
    private CourseProvinceAdapter pAdapter;
    private List<GetConfigReq.DatasBean> datasBeanList;
    private TextView provinceNameTxt;
    /**
     * Region sent as "province" in lesson page requests; the province adapter's selectedName puts
     * the default back if it becomes empty.
     */
    private String localProvence = "\u5168\u56fd"; //要显示的地区
    private RecyclerView labRecview;
    /**
     * Holds the parent label first, then its child labels, as rebuilt by insertShopping.
     */
    private List<LabelListBean> showLabelList = new ArrayList<>(); //当前显示的标签列表
    /**
     * Maps label id to title; tabs carry only the id as their tag, so the tab listener looks up
     * titles here.
     */
    private HashMap<String, String> Tabmap = new HashMap<>();
    private String showLabelID = "";
    private CourseLabAdapter lAdapter;
    /**
     * Label that lesson requests use; replaced on each tab selection or label pick.
     */
    private LabelListBean localLabelBean; //当前选中的labelBean


    /**
     * Starts the screen with no extras; everything shown comes from the cache and server.
     */
    public static void startCourseList(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, NewCourseListActivityEmpty.class);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_new_course_list_empty);
        HelpToolsUtil.showFullScreenTitleBar(this);

        // The light status bar flag exists only from API 23 (M), hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ActivityManager.addActivity(this);
        ActivityManager2.addActivity(this);

        // initView must run first: initData and initData2 call into lAdapter and pAdapter, which
        // initView creates.
        initView();

        initLessonRecView();

        initData();

        initData2();

        initListener();
    }

    private void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tablayout);


        provinceRecview = (RecyclerView) findViewById(R.id.local_names);
        provinceNameTxt = (TextView) findViewById(R.id.local_name);

        // Province grid shows four names per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        provinceRecview.setLayoutManager(layoutManager);

        // On a pick, the region is stored, the popup hidden and the header text updated;
        // selectedName lets the adapter mark the current entry.
        pAdapter = new CourseProvinceAdapter(this, new CourseProvinceAdapter.provienceListener() {
            @Override
            public void onSelected(String title) {
                //选中
                localProvence = title;
                findViewById(R.id.province_dialog).setVisibility(View.GONE);
                provinceNameTxt.setText(localProvence);
            }

            @Override
            public String selectedName() {
                if (StringUtil.isEmpty(localProvence)) {
                    localProvence = "\u5168\u56fd";
                }
                return localProvence;
            }
        });

        provinceRecview.setAdapter(pAdapter);


        labRecview = (RecyclerView) findViewById(R.id.lab_recview);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        labRecview.setLayoutManager(layoutManager2);

        // A label pick hands id, title and parentId to NewCourseListActivity, then finishes, so
        // the tab restyle here is shown only until the screen closes.
        lAdapter = new CourseLabAdapter(this, new CourseLabAdapter.labListener() {
            @Override
            public void onSelected(LabelListBean bean) {
                findViewById(R.id.lab_dialog).setVisibility(View.GONE);
                localLabelBean = bean;
                //修改自定义View
                if (selectTab != null) {
                    selectTab.setCustomView(null);
                    selectTab.setCustomView(getSelectTabView(bean.getTitle()));
                }
                NewCourseListActivity.startCourseList(NewCourseListActivityEmpty.this, bean.getLabelId(),bean.getTitle(),bean.getParentId());
                finish();
            }

            @Override
            public String selectedName() {
                // Before any label is known there is no title, so the adapter gets an empty name
                // and marks nothing.
                if (localLabelBean == null) {
                    return "";
                } else {
                    return localLabelBean.getTitle();
                }
            }
        });

        labRecview.setAdapter(lAdapter);


    }


    private void initData() {
        // Gson returns null for a null cache string; refreshCourseLabel and the checks below both
        // tolerate a null list.
        String localLabelS = ACacheDataUtil.getInstance().getStringData("global_courseLabeList");
        Gson gson = new Gson();
        Type type = new TypeToken<List<homeCourseLabelBean>>() {
        }.getType();
        List<homeCourseLabelBean> tempList = gson.fromJson(localLabelS, type);
        refreshCourseLabel(tempList);

        if (tempList != null && tempList.size() > 0) {
            // Defaults the current label to the first cached one; parentId is left unset here.
            localLabelBean = new LabelListBean();
            localLabelBean.setTitle(tempList.get(0).getTitle());
            localLabelBean.setLabelId(tempList.get(0).getLabelId());
            localProvence = "\u5168\u56fd";
        }


        if (tempList != null && tempList.size() > 0) {
            // Fetches the first label's children so the label popup opens as soon as the server
            // answers.
            insertShopping(tempList.get(0).getLabelId(), tempList.get(0).getTitle());
        }
    }


    private HomeLessonAdapter mLessonAdapter;
    private RecyclerView lesson_review;

    private void initLessonRecView() {
        lesson_review = (RecyclerView) $(R.id.lesson_review);
        lesson_review.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lesson_review.addOnScrollListener(new onLoadMoreListener() {

            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        });
        mLessonAdapter = new HomeLessonAdapter(this);
        lesson_review.setAdapter(mLessonAdapter);

        // A hierarchyId of "0" opens the course detail page directly; any other value, including
        // null, opens the lesson set list with name, id and product type.
        mLessonAdapter.setListener(LessonDataBean -> {
            //单课时不需要跳转到列表页了
            if (LessonDataBean.getHierarchyId() != null && LessonDataBean.getHierarchyId().equals("0")) {
                CourseDetailV3Activity.start(mContext, String.valueOf(LessonDataBean.getLessonId()));
            } else {
                LessonSetListActivity.start(mContext, LessonDataBean.getLessonName(), String.valueOf(LessonDataBean.getLessonId()), LessonDataBean.getProductType());
            }
        });
    }

    private void initListener() {
        // Opening the region popup hides the label popup, so only one popup is visible at a time.
        findViewById(R.id.local_ll).setOnClickListener(v -> {
            findViewById(R.id.lab_dialog).setVisibility(View.GONE);
            findViewById(R.id.province_dialog).setVisibility(View.VISIBLE);
        });

        // Tapping a popup's background closes it.
        findViewById(R.id.province_dialog).setOnClickListener(v -> {
            findViewById(R.id.province_dialog).setVisibility(View.GONE);
        });

        findViewById(R.id.lab_dialog).setOnClickListener(v -> {
            findViewById(R.id.lab_dialog).setVisibility(View.GONE);
        });

        findViewById(R.id.dialog_ll).setOnClickListener(v -> {
            Intent i = new Intent(this, CourseSearchActivity.class);
            startActivity(i);
        });

    }


    private void refreshCourseLabel(List<homeCourseLabelBean> LabelBeans) {
        // Runs on the UI thread because it changes TabLayout views; an empty or null list leaves
        // the existing tabs untouched.
        runOnUiThread(() -> {
            if (LabelBeans == null || LabelBeans.isEmpty()) return;
            Tabmap.clear();
            if (mTabLayout == null) mTabLayout = findViewById(R.id.tablayout);
            mTabLayout.removeAllTabs();


            // In TabLayout, adding the first tab selects it. Removing the listener first stops
            // that from firing onTabSelected and a second insertShopping; it is added back after
            // the loop.
            mTabLayout.removeOnTabSelectedListener(tabSelectedListener); //先去掉监听
            // Set to the first label's id, matching the tab that starts out selected.
            showLabelID = LabelBeans.get(0).getLabelId();
            for (int i = 0; i < LabelBeans.size(); i++) {
                homeCourseLabelBean bean = LabelBeans.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setTag(bean.getLabelId());
                mTabLayout.addTab(tab);
                Tabmap.put(bean.getLabelId(), bean.getTitle());

                // The first tab is the selected one after adding, so it alone gets the highlighted
                // view.
                if (i == 0) {
                    mTabLayout.getTabAt(0).setCustomView(getSelectTabView(LabelBeans.get(0).getTitle()));
                } else {
                    mTabLayout.getTabAt(i).setCustomView(getTabView(LabelBeans.get(i).getTitle()));
                }
            }

            mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        });
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectTab = tab;
            localLabelBean = new LabelListBean();
            // The tag holds the label id, so the title comes from Tabmap; a tag missing from the
            // map gives a null title.
            localLabelBean.setTitle(Tabmap.get(String.valueOf(tab.getTag())));
            localLabelBean.setLabelId(String.valueOf(tab.getTag()));

            // Clears the old custom view before setting the new one, so the highlighted layout
            // replaces the plain one.
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            insertShopping(String.valueOf(tab.getTag()), Tabmap.get(String.valueOf(tab.getTag())));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));
        }

        // Reselecting requests the children again, which reopens the label popup after it was
        // dismissed.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            selectTab = tab;
            insertShopping(String.valueOf(tab.getTag()), Tabmap.get(String.valueOf(tab.getTag())));
        }
    };

    /**
     * Plain tab style: img_title is INVISIBLE rather than GONE, so it still takes space and the
     * tab width matches the selected style.
     */
    public View getTabView(String title) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView txt_title = (TextView) tabView.findViewById(R.id.txt_title);
        txt_title.setText(title);
        tabView.findViewById(R.id.img_title).setVisibility(View.INVISIBLE);
        tabView.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return tabView;
    }

    /**
     * Selected style: blue2 colour, 18sp text, with both images shown.
     */
    public View getSelectTabView(String title) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView txt_title = (TextView) tabView.findViewById(R.id.txt_title);
        txt_title.setText(title);
        txt_title.setTextColor(getResources().getColor(R.color.blue2));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tabView.findViewById(R.id.img_title).setVisibility(View.VISIBLE);
        tabView.findViewById(R.id.img_tra).setVisibility(View.VISIBLE);
        return tabView;
    }

    /**
     * 获取子标签列表并显示标签弹窗
     *
     * @param labelId
     */
    public void insertShopping(String labelId, String title) {
        // The server is asked for labels whose parent is labelId.
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", labelId);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_LABEL_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object success) {
                // Parsing and adapter updates run on the UI thread because the adapter and popups
                // are changed directly.
                runOnUiThread(() -> {
                    String json = success.toString();
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(json).getAsJsonObject();
                    JsonArray set = jsonObject.getAsJsonArray("labelList");

                    Gson gson = new Gson();
                    List<LabelListBean> labelBeans = gson.fromJson(set.toString(), new TypeToken<List<LabelListBean>>() {
                    }.getType());
                    showLabelList.clear();
                    // The parent label is put first so it can be chosen too: a parent with 3
                    // children gives a popup of 4 entries.
                    LabelListBean first = new LabelListBean();
                    first.setLabelId(labelId);
                    first.setTitle(title);
                    showLabelList.add(first);
                    showLabelList.addAll(labelBeans);

                    lAdapter.setData(showLabelList);
                    // Showing the label popup hides the region popup, keeping only one open.
                    findViewById(R.id.province_dialog).setVisibility(View.GONE);
                    findViewById(R.id.lab_dialog).setVisibility(View.VISIBLE);

                });
            }

            @Override
            public void onFailed(Object failed) {
                runOnUiThread(() -> {
                });
            }
        });
    }

    private void initData2() {
        // The list is rebuilt on every call, so calling again does not duplicate entries.
        datasBeanList = new ArrayList<>();

        //首栏全国
        datasBeanList.add(new GetConfigReq.DatasBean("\u5168\u56fd"));

        //各省，按拼音排序
        datasBeanList.add(new GetConfigReq.DatasBean("\u5b89\u5fbd"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u5317\u4eac"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u91cd\u5e86"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u798f\u5efa"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u7518\u8083"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u5e7f\u4e1c"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u5e7f\u897f"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u8d35\u5dde"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u6d77\u5357"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u6cb3\u5317"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u6cb3\u5357"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u9ed1\u9f99\u6c5f"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u6e56\u5357"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u6e56\u5317"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u5409\u6797"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u6c5f\u82cf"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u6c5f\u897f"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u8fbd\u5b81"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u5185\u8499\u53e4"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u5b81\u590f"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u9752\u6d77"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u5c71\u897f"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u5c71\u4e1c"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u9655\u897f"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u4e0a\u6d77"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u56db\u5ddd"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u5929\u6d25"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u65b0\u7586"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u897f\u85cf"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u4e91\u5357"));
        datasBeanList.add(new GetConfigReq.DatasBean("\u6d59\u6c5f"));

        // Gives the adapter its data after initView has created it.
        pAdapter.setData(datasBeanList);
    }



    /**
     * showExamPpaerIndex is the last page requested (pages start at 1); allPageSize is the
     * server's page count, with 0 meaning no page has loaded yet.
     */
    int showExamPpaerIndex = 0;
    int allPageSize = 0;

    /**
     * 获取下一页数据
     *
     */
    private void getNextExamPaper(boolean isReset) {
        // A reset starts again from page 1 and empties the list before the request.
        if (isReset) {
            showExamPpaerIndex = 0;
            allPageSize = 0;
            //全部重置
            mLessonAdapter.clearData();
        }
        // Stops once the last page is loaded: with allPage 3, the fourth call returns here because
        // the index is already 3. While allPageSize is 0, a request is always made.
        if (allPageSize != 0 && allPageSize == showExamPpaerIndex) {
            return; //不需要再取数据了
        }
        // The page number goes up before the request, so the first request asks for page 1; a
        // failed request still counts as the page being used.
        showExamPpaerIndex++;
        Map<String, Object> map = new HashMap<>();
        map.put("province", localProvence);
        // localLabelBean must be set first; initData sets it only when the cache holds at least
        // one label.
        map.put("labelId", localLabelBean.getLabelId());
        map.put("page", showExamPpaerIndex);
        // Fixed page size of 10 lessons.
        map.put("pageSize", 10);

        DialogMaker.showProgressDialog(this, "获取中...");
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_COURSE_SHOW, new IRequestListener() {
            @Override
            public void onSuccess(Object success) {
                runOnUiThread(() -> {
                    DialogMaker.dismissProgressDialog();

                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(success.toString(), JsonObject.class);
                    JsonElement element = jsonObject.get("lessonSetList");
                    List<LessonSetListBean> bean = gson.fromJson(element, new TypeToken<List<LessonSetListBean>>() {
                    }.getType());

                    // Updates the page count from each reply; lastFlag is true when this page is
                    // the last one, e.g. page 3 of allPage 3.
                    allPageSize = jsonObject.get("allPage").getAsInt();
                    addLessonData(bean, showExamPpaerIndex == allPageSize);

                });
            }

            @Override
            public void onFailed(Object failed) {
                runOnUiThread(() -> {
                    DialogMaker.dismissProgressDialog();
                    // The failure object is cast to String for the toast message.
                    Toast.makeText(NewCourseListActivityEmpty.this, (String) failed, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * 从网络上获取显示
     * lastFlag 是否为最后一页
     *
     * @param mLessonBeans
     */
    private void addLessonData(List<LessonSetListBean> mLessonBeans, boolean lastFlag) {
        // Already on the UI thread when called from the success callback; runOnUiThread then runs
        // the block immediately.
        runOnUiThread(() -> {
            mLessonAdapter.addData(mLessonBeans, lastFlag);
        });

    }

}
