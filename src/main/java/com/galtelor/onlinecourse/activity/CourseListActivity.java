/*
 * Shows a list of courses fetched from the network that the user can filter by category and sort.
 * Intent extras give the starting category, title, province and the category list. onCreate binds
 * the views, sends the first request, then wires the listeners. Two drop-down popups, each sized
 * to its header bar once layout is done, change selectId or selectSortId and call refreshList.
 * refreshList updates the category label and sends the request again; the response is parsed on
 * the UI thread and handed to one reused list adapter. A translucent overlay shows while either
 * popup is open, and each popup's dismiss listener hides it again.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CourseClassificationLvAdapter;
import com.galtelor.onlinecourse.adapter.CourseLvAdapter;
import com.galtelor.onlinecourse.beans.CourseInfoBean;
import com.galtelor.onlinecourse.beans.CourseLabelBean;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseListActivity extends Activity {

    private TextView mTitleTv;
    private ListView mCourseLv;
    private LinearLayout mCourseClassificationLl;
    private TextView mCourseClassificationTv;
    private LinearLayout mCourseSortLl;
    private TextView mCourseSortTv;
    private View mAlphaView;
    private PopupWindow classificationPop;
    private PopupWindow courseSortPop;
    private CourseLvAdapter courseLvAdapter = null;
    /**
     * Both widths stay -1 until the posted runnables in initView read them after layout; they are
     * only used to size the popups.
     */
    private int courseSortMeasuredWidth = -1;
    private int courseClassificaMeasuredWidth = -1;
    private TextView mNoDataTv;
    /**
     * onCreate replaces this with the intent extra, which can be null, so initClassificationPop
     * checks for null before reading it.
     */
    private ArrayList<CourseLabelBean> courseLabelBeanList = new ArrayList<>();
    /**
     * Null or empty means no category filter; refreshList then shows "全部". The value is sent as
     * the "category" request parameter.
     */
    private String selectId = "";//课程分类编号
    /**
     * Stays empty until the user picks a sort option; after that it holds "1", "2" or "3" (see
     * initPopwindow).
     */
    public String selectSortId = "";
    public String selectTitle = "";
    private String provinceId = "全国";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_course_list);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        // getStringExtra returns null for a missing extra. A null selectId is handled in
        // refreshList, and a null selectTitle makes initView fall back to the default title.
        selectId = getIntent().getStringExtra("selectId");
        selectTitle = getIntent().getStringExtra("selectTitle");
        provinceId = getIntent().getStringExtra("provinceId");
        if (provinceId == null) {
            provinceId = "全国";
        }
        courseLabelBeanList = getIntent().getParcelableArrayListExtra("courseLabelBeanList");
        // initView must run before refreshList, because refreshList writes the category label and
        // the response path uses mNoDataTv and mCourseLv. The popups are not ready yet: they are
        // built later by the runnables initView posts.
        initView();
        refreshList();
        initListener();
    }

    /**
     * Builds the category drop-down at the measured width of its header bar. The titles are added
     * in the same order as courseLabelBeanList, so a clicked position indexes straight back into
     * that list.
     */
    private void initClassificationPop(int width) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_course_classification_view, null);
        classificationPop = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        classificationPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mAlphaView.setVisibility(View.GONE);
            }
        });
        ListView classificationLv = view.findViewById(R.id.course_classification_lv);
        List<String> titleList = new ArrayList<>();
        if (courseLabelBeanList != null) {
            for (CourseLabelBean bean : courseLabelBeanList) {
                titleList.add(bean.getTitle());
            }
        }
        CourseClassificationLvAdapter adapter = new CourseClassificationLvAdapter(titleList, this, 0);
        classificationLv.setAdapter(adapter);
        classificationLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps one-to-one to courseLabelBeanList because titleList was filled
                // from it in order.
                selectId = courseLabelBeanList.get(position).getLabelId();
                selectTitle = courseLabelBeanList.get(position).getTitle();
                refreshList();
                classificationPop.dismiss();
            }
        });
    }

    private void initListener() {
        //课程排序
        mCourseSortLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourseSortPop();
            }
        });

        //课程分类
        mCourseClassificationLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourseClassificationPop();
            }
        });

        //阴影遮罩
        mAlphaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay closes whichever popup is open; that popup's dismiss
                // listener then hides the overlay.
                if (courseSortPop != null && courseSortPop.isShowing()) {
                    courseSortPop.dismiss();
                }
                if (classificationPop != null && classificationPop.isShowing()) {
                    classificationPop.dismiss();
                }
            }
        });
    }

    /**
     * Toggles the sort popup. The category popup is closed first so that only one is open at a
     * time. Order matters here: its dismiss listener hides the overlay, and the overlay is shown
     * again only afterwards. The popup drops below the header bar, offset down by a small
     * dimension resource.
     */
    private void showCourseSortPop() {
        if (classificationPop != null && classificationPop.isShowing()) {
            classificationPop.dismiss();
        }
        if (!courseSortPop.isShowing()) {
            courseSortPop.showAsDropDown(mCourseSortLl, 0, getResources().getDimensionPixelOffset(R.dimen.dp_size_1_5));
            mAlphaView.setVisibility(View.VISIBLE);
        } else {
            courseSortPop.dismiss();
        }
    }

    /**
     * Mirror of showCourseSortPop for the category popup, closing the sort popup first.
     */
    private void showCourseClassificationPop() {
        if (courseSortPop != null && courseSortPop.isShowing()) {
            courseSortPop.dismiss();
        }
        if (!classificationPop.isShowing()) {
            classificationPop.showAsDropDown(mCourseClassificationLl, 0, getResources().getDimensionPixelOffset(R.dimen.dp_size_1_5));
            mAlphaView.setVisibility(View.VISIBLE);
        } else {
            classificationPop.dismiss();
        }
    }

    /**
     * Builds the sort drop-down at the sort header's measured width with three fixed options.
     * Their order decides the order codes sent to the server.
     */
    private void initPopwindow(int width) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_course_sort_view, null);
        courseSortPop = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseSortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mAlphaView.setVisibility(View.GONE);
            }
        });
        ListView sortLv = view.findViewById(R.id.course_sort_lv);
        List<String> titleList = new ArrayList<>();
        titleList.add("价格从低到高");
        titleList.add("价格从高到低");
        titleList.add("购买人数从高到低");
        CourseClassificationLvAdapter adapter = new CourseClassificationLvAdapter(titleList, this, 1);
        sortLv.setAdapter(adapter);
        sortLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adding 1 to the position gives the order code. Tapping "价格从高到低" (position 1)
                // sends orderType "2", which matches the codes noted in getCourseList.
                selectSortId = (position + 1) + "";
                refreshList();
                courseSortPop.dismiss();
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refreshList() {

        // When no category is selected, selectTitle itself is overwritten with "全部", not just the
        // label.
        if (selectId != null && selectId.length() > 0) {
            mCourseClassificationTv.setText(selectTitle);
        } else {
            selectTitle = "全部";
            mCourseClassificationTv.setText(selectTitle);
        }
        getCourseList();
    }

    /**
     * 获取课程列表数据
     */
    private void getCourseList() {
        // The progress dialog is dismissed in both the success and the failure callback. No page
        // index is sent, so each refresh asks for one batch of at most MAX_PAGE_SIZE items, and
        // courseName is always empty.
        DialogMaker.showProgressDialog(CourseListActivity.this, "获取中...");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("provinceId", provinceId);
        paramsMap.put("courseName", "");//搜索课程名称
        paramsMap.put("category", selectId);//课程类型
        paramsMap.put("orderType", selectSortId);//排序类型 1 按价格升序 2 按价格降序 3 按购买人数降序
        paramsMap.put("pageSize", ConstantUtil.MAX_PAGE_SIZE + "");//每页请求多少条数据

        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_COURSE_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // runOnUiThread moves the view updates onto the UI thread, whichever thread calls
                // back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        List<CourseInfoBean> courseInfoBeans = new ArrayList<>();
                        // If "dataList" is missing or is not an array, getJSONArray throws. The
                        // catch then leaves courseInfoBeans empty, or partly filled if the failure
                        // comes mid-loop, and the list is still refreshed, so the no-data label
                        // appears. Elements that Gson turns into null are skipped.
                        JSONObject jsonObject = (JSONObject) response;
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("dataList");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    CourseInfoBean bean = new Gson().fromJson(jsonArray.get(i).toString(), CourseInfoBean.class);
                                    if (bean != null) {
                                        courseInfoBeans.add(bean);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        refreshCourseList(courseInfoBeans);
                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        // The failure payload is cast to String and shown as a toast; the list on
                        // screen is left as it was.
                        Toast.makeText(CourseListActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Shows the no-data label for a null or empty list. The adapter is created on the first call,
     * which is the null call from initView, and later calls reuse it through setData.
     */
    private void refreshCourseList(List<CourseInfoBean> courseInfoBeans) {
        if (courseInfoBeans == null || courseInfoBeans.size() == 0) {
            mNoDataTv.setVisibility(View.VISIBLE);
        } else {
            mNoDataTv.setVisibility(View.GONE);
        }
        if (courseLvAdapter == null) {
            courseLvAdapter = new CourseLvAdapter(courseInfoBeans, this);
            mCourseLv.setAdapter(courseLvAdapter);
        } else {
            courseLvAdapter.setData(courseInfoBeans);

        }
    }

    /**
     * The overlay and the no-data label start hidden. The title falls back to "课程列表" when no
     * selectTitle extra was passed.
     */
    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        if (selectTitle != null) {
            mTitleTv.setText(selectTitle);
        } else {
            mTitleTv.setText("课程列表");
        }
        mCourseLv = (ListView) findViewById(R.id.course_lv);
        mCourseClassificationLl = (LinearLayout) findViewById(R.id.course_classification_ll);
        mCourseClassificationTv = (TextView) findViewById(R.id.course_classification_tv);
        mCourseSortLl = (LinearLayout) findViewById(R.id.course_sort_ll);
        mCourseSortTv = (TextView) findViewById(R.id.course_sort_tv);
        mAlphaView = findViewById(R.id.alpha_view);
        mAlphaView.setVisibility(View.GONE);
        mNoDataTv = findViewById(R.id.no_data_tv);
        mNoDataTv.setVisibility(View.GONE);

        // Measured widths are only valid after a layout pass, so each popup is built in a runnable
        // posted to its header bar. Until these run, courseSortPop and classificationPop are null.
        mCourseSortLl.post(new Runnable() {
            @Override
            public void run() {
                courseSortMeasuredWidth = mCourseSortLl.getMeasuredWidth();
                initPopwindow(courseSortMeasuredWidth);
            }
        });
        mCourseClassificationLl.post(new Runnable() {
            @Override
            public void run() {
                courseClassificaMeasuredWidth = mCourseClassificationLl.getMeasuredWidth();
                initClassificationPop(courseClassificaMeasuredWidth);
            }
        });
        // Creates the empty adapter up front. This also makes the no-data label visible until the
        // first response replaces the data.
        refreshCourseList(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the open popup first, the sort popup before the category popup, and consumes
        // the event. Only with both closed does it finish the activity with a slide-out animation.
        // Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (courseSortPop != null && courseSortPop.isShowing()) {
                courseSortPop.dismiss();
                return true;
            } else if (classificationPop != null && classificationPop.isShowing()) {
                classificationPop.dismiss();
                return true;
            } else {
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so the ActivityManager registry drops this instance.
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
