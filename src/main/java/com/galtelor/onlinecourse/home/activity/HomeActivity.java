/*
 * Builds the home screen of an online course app: a banner carousel, a tab strip of course labels,
 * a paged teacher grid, exam paper and lesson lists, a province picker, a QR scanner entry and a
 * version check. onCreate binds the views and adapters first, then fires asynchronous
 * NetRequestHelper calls whose callbacks parse JSON with Gson and push results into the adapters
 * on the UI thread. The selected label id (showLabelID) and province (ProviceName) are shared
 * state: tab selection and the province picker both change them through RefreshHome, which
 * re-queries the label-specific data. Scan results, unread-message broadcasts and a Handler for
 * chat sessions are further inputs handled by the same activity.
 */
package com.galtelor.onlinecourse.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.activity.CaptureActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.listener.OnBannerListener;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.CourseSearchActivity;
import com.galtelor.onlinecourse.course.CourseVideoDetailActivity;
import com.galtelor.onlinecourse.activity.TeacherActivity;
import com.galtelor.onlinecourse.activity.course.NewCourseListActivity;
import com.galtelor.onlinecourse.beans.CourseInfoBean;
import com.galtelor.onlinecourse.beans.CourseLabelBean;
import com.galtelor.onlinecourse.beans.SpecialCourseBean;
import com.galtelor.onlinecourse.beans.VersionCodeBean;
import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.course.MoreExamPaperActivity;
import com.galtelor.onlinecourse.course.MoreLessonActivity;
import com.galtelor.onlinecourse.home.adapter.HomeExamPaperAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeLessonAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeTeacherGridAdapter;
import com.galtelor.onlinecourse.home.model.LessonSetInfoBean;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.home.model.TestPaperInfoBean;
import com.galtelor.onlinecourse.home.model.homeCourseLabelBean;
import com.galtelor.onlinecourse.home.model.homeTeacherBean;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.activity.impl.QuestionInstructorActivity;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.PagerGridLayoutManager;
import com.galtelor.onlinecourse.question.widget.PagerGridSnapHelper;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.AppUtils;
import com.galtelor.onlinecourse.util.CommonDialog;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.DownLoadUtils;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.addresspicker.CommonPopWindow;
import com.galtelor.onlinecourse.util.addresspicker.GetConfigReq;
import com.galtelor.onlinecourse.util.addresspicker.PickerScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main home activity; it also serves as the banner click listener, the popup child-view callback
 * for the province picker, and the click listener for the shortcut buttons wired in initClick.
 */
public class HomeActivity extends Activity implements OnBannerListener, CommonPopWindow.ViewClickListener, View.OnClickListener {
    private LinearLayout mScanLl;
    private EditText mSearchEt;
    private TextView mRoleTv;
    private TabLayout mTabLayout;
    /**
     * Filled from the "courseLabeList" array by RefreshHome(String); each successful non-empty
     * response clears and refills it.
     */
    private ArrayList<CourseLabelBean> courseLabelBeanList = new ArrayList<>();
    private List<SpecialCourseBean> specialCourseBeanList = new ArrayList<>();
    private Banner mBannerView;
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private RelativeLayout mRemindLl;
    private TextView mUnreadNumTv;

    /**
     * The order matters: initView must run before initListener because the listeners are set on
     * mSearchEt and mScanLl; initData2 prepares the province list before the picker can open; and
     * initData runs after the grid and list adapters exist, because its callback writes straight
     * into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Registered on the local broadcast manager and unregistered in onDestroy; the two calls
        // must stay paired, or the receiver would keep a reference to a destroyed activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshImUnreadReceiver, new IntentFilter("broadcast_refresh_im_unread"));
        // Created before any request so that messages posted later always find a handler.
        myHandler = new MyHandler(HomeActivity.this);
        initView();
        initListener();
        initData2();
        checkVersion();
        initTabLayout();
        initTeacherGrid();
        initExamPaperRecView();
        initLessonRecView();
        // initClick, called at the end of onCreate, sets another listener on this same view; that
        // listener replaces this one and opens the same course list screen through onClick.
        findViewById(R.id.question_lab_add_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewCourseListActivity.startCourseList(HomeActivity.this);
            }
        });
        // Loads the whole home page in one request; teachers, labels, banners, papers and lessons
        // all come from this call.
        initData();
        initClick();
    }
    /**
     * Routes the shortcut buttons to the activity's own onClick switch; the method reference and
     * the plain this are equivalent here.
     */
    private void initClick(){
        findViewById(R.id.get_gift).setOnClickListener(this::onClick);
        findViewById(R.id.question_lab_add_img).setOnClickListener(this);
        findViewById(R.id.jinrizhibo).setOnClickListener(this);
        findViewById(R.id.qunzu).setOnClickListener(this);
        findViewById(R.id.shangchen).setOnClickListener(this);
    }

    private MaxRecyclerView lessonRecview;
    private HomeLessonAdapter mLessonAdapter;
    /**
     * Sets up a vertical list of lesson sets; its content arrives later through setLessonData.
     */
    private void initLessonRecView(){
        lessonRecview = (MaxRecyclerView) findViewById(R.id.goodlesson_recview);
        lessonRecview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mLessonAdapter = new HomeLessonAdapter(this);
        lessonRecview.setAdapter(mLessonAdapter);
        mLessonAdapter.setListener(new HomeLessonAdapter.IGridClickListener() {
            @Override
            public void onClick(LessonSetListBean bean) {
                // A hierarchy id of exactly "0" opens the single-course video screen with the
                // lesson id as courseId; any other value, including null, opens the lesson set
                // list with the name, id and product type.
                if(bean.getHierarchyId() != null && bean.getHierarchyId().equals("0")){
                    startActivity(new Intent(HomeActivity.this, CourseVideoDetailActivity.class).putExtra("courseId",bean.getLessonId()));
                } else {
                    LessonSetListActivity.start(HomeActivity.this, bean.getLessonName(), bean.getLessonId(), bean.getProductType());
                }
            }
        });
    }
    private MaxRecyclerView  examPaperRecview;
    private HomeExamPaperAdapter mExamPaperAdapter;
    /**
     * Sets up a vertical list of exam papers; clicking a paper first fetches its question ids
     * before the detail screen opens.
     */
    private  void initExamPaperRecView(){
        examPaperRecview = (MaxRecyclerView) findViewById(R.id.exampaper_recview);
        examPaperRecview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mExamPaperAdapter = new HomeExamPaperAdapter(this);
        examPaperRecview.setAdapter(mExamPaperAdapter);
        mExamPaperAdapter.setListener(new HomeExamPaperAdapter.IlickListener() {
            @Override
            public void onClick(TestPaperInfoBean.TestPaperBean bean) {
            // The response arrives asynchronously, so navigation happens in enterPaperDeatil
            // rather than here.
            getExamDetailById(bean.getExampaperId(),bean.getExampaperName());
            }
        });
    }
    /**
     * Expects a non-null bean; the adapter receives its getTestPaper() list on the UI thread.
     */
    private void setExampaperData(TestPaperInfoBean bean){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExamPaperAdapter.setData(bean.getTestPaper());
            }
        });
    }
    /**
     * Expects a non-null bean; the adapter receives its getLessonSet() list on the UI thread.
     */
    private void setLessonData(LessonSetInfoBean lessonSetListBean){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLessonAdapter.setData(lessonSetListBean.getLessonSet());
            }
        });
    }
    /**
     * Binds the teacher grid to a paged layout manager and a snap helper, so it scrolls one page
     * at a time, and keeps the grid and the indicator container in fields for later updates.
     */
    private void initTeacherGrid() {
        RecyclerView gridView = (RecyclerView) findViewById(R.id.function_grid_view);
        midFunctionRecview = gridView;
        midIndicator = (LinearLayout) findViewById(R.id.ll_indicator);
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(
                1, 3, 1);
        gridView.setLayoutManager(layoutManager);

        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // midPageSize is computed in setTeacherData, so the dots are redrawn with the
                // current page count and the new page highlighted.
                setIndicator(midPageSize, pageIndex);
            }
        });

        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(gridView);

        mTeacherAdapter = new HomeTeacherGridAdapter(this);
        gridView.setAdapter(mTeacherAdapter);
        mTeacherAdapter.setListener(new HomeTeacherGridAdapter.IGridClickListener() {
            @Override
            public void onClick(homeTeacherBean bean) {
                // Passes the currently selected label id together with the teacher's member id.
                TeacherActivity.start(HomeActivity.this, showLabelID,bean.getMemberId());
            }
        });
    }
    /**
     * Replaces the grid data and recomputes the page count, counting three teachers per page.
     */
    private void setTeacherData(List<homeTeacherBean> list){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTeacherAdapter.setData(list);
                // This is a ceiling division: 7 teachers give 7%3=1, so 7/3+1 = 3 pages; 6
                // teachers give 2 pages; an empty list gives 0 pages and no dots.
                if(list.size()%3 != 0){
                     midPageSize = list.size()/3 + 1;
                } else {
                     midPageSize = list.size()/3;
                }
                // New data always restarts the indicator on the first page.
                setIndicator(midPageSize, 0);
            }
        });
    }
    /**
     * Rebuilds the page dots: the selected dot is 8dp wide and 4dp high, and every other dot is
     * 4dp square, with the dp values converted to pixels for the current screen density.
     */
    private void setIndicator(int pageCount, int pageIndex) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());

        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, height);
        // setMargins takes raw pixels, so each dot gets 16 px on both sides whatever the density.
        layoutParams.setMargins(4 * 4, 0, 4 * 4, 0);

        int size1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());

        int height1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(size1, height1);
        layoutParams1.setMargins(4 * 4, 0, 4 * 4, 0);
        // All dots are removed and recreated on every call, so pageCount can grow or shrink freely
        // between calls; each dot's id is its index.
        midIndicator.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            View view = new View(this);
            view.setId(i);
            if (i == pageIndex) {
                view.setBackgroundResource(R.drawable.home_teacher_dot_press_shap);
                view.setLayoutParams(layoutParams);
            } else {
                view.setBackgroundResource(R.drawable.home_teacher_dot_normal_shap);
                view.setLayoutParams(layoutParams1);
            }
            midIndicator.addView(view, i);
        }
    }
    /**
     * Only looks the view up; the tabs themselves are built in refreshCourseLabel, which also
     * repeats this lookup if the field is still null.
     */
    private void initTabLayout() {
        mTabLayout = (TabLayout) findViewById(R.id.tl_channel);
    }

    /**
     * Wires search, scan and the two "more" links; it relies on initView having already assigned
     * mSearchEt and mScanLl.
     */
    private void initListener() {
        mSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, CourseSearchActivity.class);
                startActivity(intent);
            }
        });
        mScanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only if the permission helper returns true for the camera
                // permission set; otherwise the tap does nothing.
                if (HelpToolsUtil.getRequiredPermissions(ConstantUtil.REQUIRED_PERMISSIONS_CAMERA, getParent())) {
                    Intent intent = new Intent(HomeActivity.this, CaptureActivity.class);
                    // The result comes back in onActivityResult under the same request code.
                    startActivityForResult(intent, ConstantUtil.SCAN_CODE_REQUEST_CODE);
                }
            }
        });
        findViewById(R.id.more_paper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Both "more" screens receive the current label id and province, so they show the same
            // filter as the home page.
            MoreExamPaperActivity.start(HomeActivity.this, showLabelID, ProviceName);
            }
        });
        findViewById(R.id.more_lesson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreLessonActivity.start(HomeActivity.this, showLabelID, ProviceName);
            }
        });
    }
    /**
     * Starts empty and is set to the first label's id in refreshCourseLabel, then to each selected
     * tab's tag.
     */
    private String showLabelID = "";
    /**
     * Fetches the label list and the special courses for a province, refills the two bean lists
     * and caches them through ACacheDataUtil; this method does not update any view itself.
     */
    private void RefreshHome(String ProviceName) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The province name, not a numeric id, is sent under the "provinceId" key.
        paramsMap.put("provinceId", ProviceName);
        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_MAIN_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if(response != null){
                 runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         JSONObject repObj = (JSONObject) response;
                         try {
                             // org.json's getJSONArray throws JSONException when the key is
                             // missing, which skips the rest of the parsing and lands in the catch
                             // below.
                             JSONArray classifyListArr = repObj.getJSONArray("courseLabeList");
                             if (classifyListArr != null && classifyListArr.length() > 0) {
                                 courseLabelBeanList.clear();
                                 for (int index = 0; index < classifyListArr.length(); index++) {
                                     CourseLabelBean bean = new Gson().fromJson(classifyListArr.get(index).toString(), CourseLabelBean.class);
                                     if (bean != null) {
                                         courseLabelBeanList.add(bean);
                                     }
                                 }
                             }
                             // The raw label array is cached even when it is empty; in that case
                             // courseLabelBeanList keeps its previous contents.
                             ACacheDataUtil.getInstance().saveStringData("global_courseLabeList", classifyListArr.toString());
                             JSONArray specialListArr = repObj.getJSONArray("specialCourseList");
                             if (specialListArr != null && specialListArr.length() > 0) {
                                 specialCourseBeanList.clear();
                                 // Course names from every special group are joined with a
                                 // trailing ';', so names "A" and "B" produce "A;B;".
                                 String searchStr = "";
                                 for (int index = 0; index < specialListArr.length(); index++) {
                                     SpecialCourseBean bean = new Gson().fromJson(specialListArr.get(index).toString(), SpecialCourseBean.class);
                                     if (bean != null) {
                                         specialCourseBeanList.add(bean);
                                         List<CourseInfoBean> courseInfoList = bean.getSpecialList();
                                         if (courseInfoList != null && courseInfoList.size() > 0) {
                                             for (int index1 = 0; index1 < courseInfoList.size(); index1++) {
                                                 CourseInfoBean courseBean = courseInfoList.get(index1);
                                                 searchStr += courseBean.getCourseName() + ";";
                                             }
                                         }
                                     }
                                 }
                                 // Saved only when the special-course array is non-empty;
                                 // otherwise the earlier cached string stays as it was.
                                 ACacheDataUtil.getInstance().saveStringData("global_search_special_course", searchStr);
                             }
                         } catch (JSONException e) {
                             e.printStackTrace();
                         }

                     }
                 });

                }
            }

            @Override
            public void onFailed(Object response) {
                System.out.println(123);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Asks for the combined home payload; the base parameter map comes from
     * NetRequestHelper.getRequestMap rather than a fresh HashMap.
     */
    private void initData() {

        Map<String, Object> paramsMap = NetRequestHelper.getRequestMap();
        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_MAIN_INFO_V2, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if(response != null){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Gson gson = new Gson();
                                // The response is parsed as a Gson tree so that each section can
                                // be deserialized separately into its own bean type.
                                JsonObject rootJson = gson.fromJson(response.toString(), JsonObject.class);
                                List<homeTeacherBean> pageBeans = gson.fromJson(rootJson.get("teacherList"), new TypeToken<List<homeTeacherBean>>() {
                                }.getType());
                                List<BannerBean> bannerBeans = gson.fromJson(rootJson.get("bannnerList"), new TypeToken<List<BannerBean>>() {
                                }.getType());
                                List<homeCourseLabelBean> courseLabelBeans = gson.fromJson(rootJson.get("courseLabelList"), new TypeToken<List<homeCourseLabelBean>>() {
                                }.getType());
                                TestPaperInfoBean testPaperInfoBean = gson.fromJson(rootJson.get("testPaperList"), TestPaperInfoBean.class);
                                LessonSetInfoBean lessonSetInfoBean = gson.fromJson(rootJson.get("lessonSetList"), LessonSetInfoBean.class);
                                // Each setter posts to the UI thread again; because this runnable
                                // already runs there, runOnUiThread executes them immediately and
                                // in this order.
                                setTeacherData(pageBeans);
                                refreshCourseLabel(courseLabelBeans);
                                refreshBannerView(bannerBeans);
                                setExampaperData(testPaperInfoBean);
                                setLessonData(lessonSetInfoBean);
                            }
                        });

                }
            }

            @Override
            public void onFailed(Object response) {
                System.out.println(123123);
            }
        });
    }
    /**
     * A null argument keeps the current label or province, so a tab change passes (tag, null) and
     * the province picker passes (null, province).
     */
    private void RefreshHome(String labId,String ProviceName) {
        if(labId != null){
            showLabelID = labId;
        }
        if(ProviceName != null){
            this.ProviceName = ProviceName;
        }
        // A new filter restarts "next set" paging, so the next press of exchange_next asks for
        // page 1.
        showExamPpaerIndex = 0;
        // Two independent requests follow; their callbacks can complete in either order.
        refreshDataByLabelID();
        RefreshHome(this.ProviceName);
    }
    /**
     * Re-queries teachers, papers and lessons for the current label and province and refreshes the
     * three views; labels and banners are left unchanged.
     */
    private void refreshDataByLabelID(){
        Map<String, Object> map = new HashMap<>();
        map.put("labelId", showLabelID);
        map.put("province", ProviceName);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_MAIN_INFO_BYLABELID, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if(response != null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            JsonObject rootJson = gson.fromJson(response.toString(), JsonObject.class);
                            List<homeTeacherBean> pageBeans = gson.fromJson(rootJson.get("teacherList"), new TypeToken<List<homeTeacherBean>>() {
                            }.getType());
                            TestPaperInfoBean testPaperInfoBean = gson.fromJson(rootJson.get("testPaperList"), TestPaperInfoBean.class);
                            LessonSetInfoBean lessonSetInfoBean = gson.fromJson(rootJson.get("lessonSetList"), LessonSetInfoBean.class);
                            setTeacherData(pageBeans);
                            setExampaperData(testPaperInfoBean);
                            setLessonData(lessonSetInfoBean);
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object response) {
                System.out.println(123123);
            }
        });
    }
    /**
     * Sends the door-control request triggered by a scanned door code and shows a toast with the
     * outcome.
     */
    private void openDoor(){
        Map<String, Object> map = new HashMap<>();
        map.put("door", "");
        NetRequestHelper.request(map, NetFunctionIdUtil.CONTROL_DOOR, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(HomeActivity.this, "开门成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure payload is cast to String for the toast text, so this path
                        // expects the request layer to report failures as a String.
                        Toast.makeText(HomeActivity.this, (String)response, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Sends a seat light request for the seat id taken from a scanned code; success and failure
     * are reported the same way as in openDoor.
     */
    private void openLight(String seatId){
        Map<String, Object> map = new HashMap<>();
        map.put("seatId", seatId);
        NetRequestHelper.request(map, NetFunctionIdUtil.CONTROL_SEATLIGHT, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(HomeActivity.this, "开灯成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HomeActivity.this, (String)response, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    /**
     * Rebuilds the label tabs from the response and makes the first label current; the list must
     * hold at least one entry because get(0) is read without a size check.
     */
    private void refreshCourseLabel(List<homeCourseLabelBean> courseLabelBeans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mTabLayout == null){
                    mTabLayout = (TabLayout) findViewById(R.id.tl_channel);
                }
                mTabLayout.removeAllTabs();
                // The listener is detached while tabs are added: TabLayout selects the first tab
                // it is given, and with the listener attached that would call RefreshHome during
                // the rebuild.
                mTabLayout.removeOnTabSelectedListener(tabSelectedListener);
                // The first label becomes the working filter without a new request, since initData
                // has already delivered that label's data.
                showLabelID = courseLabelBeans.get(0).getLabelId();
                for (homeCourseLabelBean bean : courseLabelBeans) {
                    TabLayout.Tab tabAt = mTabLayout.newTab();
                    tabAt.setText(bean.getTitle());
                    tabAt.setTag(bean.getLabelId());
                    mTabLayout.addTab(tabAt);
                }
                // Reattached only after every tab exists, so from here on only user selections
                // trigger RefreshHome.
                mTabLayout.addOnTabSelectedListener(tabSelectedListener);
                TextView tabTextView = new TextView(HomeActivity.this);
                // Converting 20 with COMPLEX_UNIT_PX returns 20 unchanged, so the text ends up at
                // 20sp.
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f,
                                getResources().getDisplayMetrics()));
                tabTextView.setTextColor(getResources().getColor(R.color.blue2));
                tabTextView.setText(mTabLayout.getTabAt(0).getText());
                TextPaint pt = tabTextView.getPaint();
                pt.setFakeBoldText(true);
                // The listener was detached when tab 0 was selected, so its bold custom view is
                // applied here by hand, using the same styling as onTabSelected.
                mTabLayout.getTabAt(0).setCustomView(tabTextView);
            }
        });

    }
    /**
     * Number of teacher pages, set in setTeacherData and read by the page listener to redraw the
     * dots.
     */
    int midPageSize = 0;
    private RecyclerView midFunctionRecview;
    private LinearLayout midIndicator;
    private HomeTeacherGridAdapter mTeacherAdapter;

    /**
     * Looks up the header views and wires the province label and the "next set" button.
     */
    private void initView() {
        mBannerView = (Banner) findViewById(R.id.banner_view);
        mSearchEt = findViewById(R.id.search_et);
        mRoleTv = findViewById(R.id.role_tv);
        mScanLl = findViewById(R.id.scan_ll);
        mRemindLl = findViewById(R.id.remind_ll);
        mUnreadNumTv = findViewById(R.id.unread_num_tv);
        // Stays hidden until the unread broadcast reports a positive count.
        mUnreadNumTv.setVisibility(View.INVISIBLE);
        local_name = (TextView) findViewById(R.id.local_name);
        local_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAddressSelectorPopup(v);
            }
        });
        //换一套

        exchange_next = (LinearLayout)findViewById(R.id.exchange_next);
        exchange_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextExamPaper();
            }
        });
    }

    /**
     * Hands the banner list to the carousel, using a Glide loader created with the value 30, and
     * starts rotation; clicks come back to OnBannerClick.
     */
    private void refreshBannerView(List<BannerBean> bannerList) {
        mBannerView
                .setImages(bannerList)
                .setImageLoader(new GlideImageLoader(30))
                .setOnBannerListener(this)
                .setViewPagerIsScroll(true)
                .start();//开始轮播
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay runs only while the activity is visible; onStop pauses it.
        mBannerView.startAutoPlay();//开始自动轮播
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBannerView.stopAutoPlay();//停止自动轮播
    }

    @Override
    public void OnBannerClick(int position) {
        BannerBean bean = (BannerBean) mBannerView.getImages().get(position);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with the scanner's request code is handled; other results fall
        // through to the superclass.
        if (requestCode == ConstantUtil.SCAN_CODE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("qrcode_result");
            Bitmap bitmap = data.getParcelableExtra("qrcode_bitmap");
            Toast.makeText(this, "扫码结果：" + result, Toast.LENGTH_SHORT).show();
            // All spaces are removed before matching, so the prefix check is not broken by padding
            // in the scanned text.
            result = result.replace(" ","");
            if(result.startsWith("1998://")){
                if(result.equals("1998://door")){
                    openDoor();
                }
                else{
                    openLight(result.replace("1998://",""));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshImUnreadReceiver);
    }
    /**
     * Toggles the unread marker; it shows or hides the view and does not display the count.
     */
    BroadcastReceiver refreshImUnreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the "unread" extra yields -1 and therefore hides the marker.
            int unread = intent.getIntExtra("unread", -1);
            mUnreadNumTv.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    };
    /**
     * Highlights the selected tab with a bold custom text view and reloads data for that tab's
     * label id.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView tabTextView = new TextView(HomeActivity.this);
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20f,
                            getResources().getDisplayMetrics()));
            tabTextView.setTextColor(getResources().getColor(R.color.blue2));
            tabTextView.setText(tab.getText());
            TextPaint pt = tabTextView.getPaint();
            pt.setFakeBoldText(true);
            tab.setCustomView(tabTextView);
            // The tag holds the label id set in refreshCourseLabel; null keeps the current
            // province.
            RefreshHome(String.valueOf(tab.getTag()),null);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Removing the custom view brings back the tab's default text style.
            tab.setCustomView(null);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Handles the shortcut buttons; question_lab_add_img and shangchen both open the course list,
     * and the two event entries pass their own title and image to HomeEventActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_gift:
                QuestionInstructorActivity.start(this);
                break;
            case R.id.jinrizhibo:
                HomeEventActivity.start(this,"今日直播",R.drawable.home_event_1);
                break;
            case R.id.question_lab_add_img:

                NewCourseListActivity.startCourseList(this);
                break;
            case R.id.qunzu:
                HomeEventActivity.start(this,"互动群组",R.drawable.home_event_2);
                break;
            case R.id.shangchen:
                NewCourseListActivity.startCourseList(this);
                break;
        }
    }
    private List<GetConfigReq.DatasBean> datasBeanList;
    private TextView local_name;
    String ProviceName = "全国";
    private CommonDialog dialog;
    private MyHandler myHandler;
    /**
     * Opens the province picker as a bottom popup; the popup's content is bound in getChildView
     * through the view click listener passed to the builder.
     */
    private void setAddressSelectorPopup(View v) {
        int mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        // The popup takes 30% of the screen height, for example 600 px on a 2000 px tall screen.
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(mScreenHeight * 0.3f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(v);
    }
    private LinearLayout exchange_next;
    /**
     * Page of the exam paper list last requested by "next set"; 0 means the initial data is
     * showing.
     */
    private int showExamPpaerIndex = 0;
    /**
     * Fills the picker entries in display order; the first entry equals the initial ProviceName
     * value, so the default matches the top of the list.
     */
    private void initData2() {
        datasBeanList = new ArrayList<>();
        datasBeanList.add(new GetConfigReq.DatasBean("全国"));
        datasBeanList.add(new GetConfigReq.DatasBean("安徽"));
        datasBeanList.add(new GetConfigReq.DatasBean("北京"));
        datasBeanList.add(new GetConfigReq.DatasBean("重庆"));
        datasBeanList.add(new GetConfigReq.DatasBean("福建"));
        datasBeanList.add(new GetConfigReq.DatasBean("甘肃"));
        datasBeanList.add(new GetConfigReq.DatasBean("广东"));
        datasBeanList.add(new GetConfigReq.DatasBean("广西"));
        datasBeanList.add(new GetConfigReq.DatasBean("贵州"));
        datasBeanList.add(new GetConfigReq.DatasBean("海南"));
        datasBeanList.add(new GetConfigReq.DatasBean("河北"));
        datasBeanList.add(new GetConfigReq.DatasBean("河南"));
        datasBeanList.add(new GetConfigReq.DatasBean("黑龙江"));
        datasBeanList.add(new GetConfigReq.DatasBean("湖南"));
        datasBeanList.add(new GetConfigReq.DatasBean("湖北"));
        datasBeanList.add(new GetConfigReq.DatasBean("吉林"));
        datasBeanList.add(new GetConfigReq.DatasBean("江苏"));
        datasBeanList.add(new GetConfigReq.DatasBean("江西"));
        datasBeanList.add(new GetConfigReq.DatasBean("辽宁"));
        datasBeanList.add(new GetConfigReq.DatasBean("内蒙古"));
        datasBeanList.add(new GetConfigReq.DatasBean("宁夏"));
        datasBeanList.add(new GetConfigReq.DatasBean("青海"));
        datasBeanList.add(new GetConfigReq.DatasBean("山西"));
        datasBeanList.add(new GetConfigReq.DatasBean("山东"));
        datasBeanList.add(new GetConfigReq.DatasBean("陕西"));
        datasBeanList.add(new GetConfigReq.DatasBean("上海"));
        datasBeanList.add(new GetConfigReq.DatasBean("上海"));
        datasBeanList.add(new GetConfigReq.DatasBean("四川"));
        datasBeanList.add(new GetConfigReq.DatasBean("天津"));
        datasBeanList.add(new GetConfigReq.DatasBean("新疆"));
        datasBeanList.add(new GetConfigReq.DatasBean("西藏"));
        datasBeanList.add(new GetConfigReq.DatasBean("云南"));
        datasBeanList.add(new GetConfigReq.DatasBean("浙江"));

    }

    /**
     * Binds the picker popup: scrolling selects a province and the close control applies it.
     */
    @Override
    public void getChildView(final PopupWindow mPopupWindow, View view, int layoutResId) {
        if (layoutResId == R.layout.pop_picker_selector_bottom) {
            TextView tv_cancel = view.findViewById(R.id.img_guanbi);
            PickerScrollView pickerView = view.findViewById(R.id.address);
            pickerView.setData(datasBeanList);
            // The picker always opens on the first entry, whatever province is currently applied.
            pickerView.setSelected(0);
            pickerView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(GetConfigReq.DatasBean pickers) {

                    // ProviceName changes as soon as the picker settles on an entry, before the
                    // close control is pressed, so later requests use the new value either way.
                    ProviceName = pickers.getCategoryName();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    local_name.setText(ProviceName);
                    // Passing null for the label keeps the current tab and refetches its data for
                    // the new province.
                    RefreshHome(null,ProviceName);

                }
            });
        }
    }

    /**
     * Asks the server for its latest version and shows the update dialog when the server's version
     * code is higher than the installed one.
     */
    private void checkVersion(){
        Map<String, Object> map = new HashMap<>();
        map.put("version", "");
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_VERSION, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject rootJson = gson.fromJson(response.toString(), JsonObject.class);
                        // The "versionCode" object is mapped onto VersionCodeBean; if the key is
                        // absent, model is null.
                        VersionCodeBean model = gson.fromJson(rootJson.get("versionCode"),new TypeToken<VersionCodeBean>(){}.getType());
                        try {
                            // Inside the try, so a null model or a failing getter is caught and
                            // logged instead of stopping the callback.
                            int lastVerionCode = model.getAppVersionCod();
                            String lastVersionName = model.getAppVersion();
                            int  currnetVersionCode = AppUtils.getVersionCode(HomeActivity.this);
                            // Only a strictly greater code triggers the dialog; equal codes mean
                            // the app is current.
                            if (lastVerionCode > currnetVersionCode){
                                String  AppVersionTexts = model.getAppVersionText();
                                updateVersion(lastVersionName,AppVersionTexts);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }
    /**
     * Loads the next page of exam papers (three per page) for the current label and province and
     * replaces the list with it.
     */
    private void getNextExamPaper(){
        // The index is incremented before the request, so the first press after a reset asks for
        // page 1.
        showExamPpaerIndex ++;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mark", 0);
        paramsMap.put("labelId", showLabelID);
        paramsMap.put("paperPageSize", "3");
        paramsMap.put("paperPage", showExamPpaerIndex);
        paramsMap.put("province", ProviceName);
        NetRequestHelper.request(paramsMap,
                NetFunctionIdUtil.HOME_GEIPAPERORLESSON, new IRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Gson gson = new Gson();
                                JsonObject rootJson = gson.fromJson(response.toString(), JsonObject.class);
                                TestPaperInfoBean testPaperInfoBean = gson.fromJson(rootJson.get("testPaperList"), TestPaperInfoBean.class);
                                setExampaperData(testPaperInfoBean);
                                // When the page just shown equals the total page count, the index
                                // wraps to 0; with 3 pages, presses request pages 1, 2, 3 and then
                                // 1 again.
                                if(testPaperInfoBean.getPaperAllPage() == showExamPpaerIndex){
                                    showExamPpaerIndex = 0;
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                });
    }
    /**
     * Shows the update dialog with the new version name and the release notes, one list row per
     * note line.
     */
    private void updateVersion(String name, String AppVersionText){

        Dialog dialog = new Dialog(HomeActivity.this);
         View content = LayoutInflater.from(HomeActivity.this).inflate(R.layout.upadet_version, null);
        dialog.setContentView(content);
        Button button_refuse = content.findViewById(R.id.button_refuse);
        Button get_button = content.findViewById(R.id.button_receive);
        ImageView update_close = content.findViewById(R.id.update_close);
        TextView version_name = content.findViewById(R.id.version_name);
        final ListView listView= (ListView) content.findViewById(R.id.versionText_listView);
        // Splits on the literal text "/r/n", so the server's notes must use that exact sequence to
        // produce separate rows.
        String[] AppVersionTexts = AppVersionText.split("/r/n");
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        update_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        button_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        get_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Builds a DownLoadUtils for the package address and a "courseapp" name, then
                 // closes the dialog.
                 DownLoadUtils downLoadUtils = new DownLoadUtils(HomeActivity.this, "https://www.courses.example/files/app.apk", "courseapp");
                dialog.dismiss();
            }
        });
        version_name.setText(String.valueOf(name));

        dialog.show();

        // Local adapter over the split note lines; each row inflates item_version_text and shows
        // one line.
        class MyBaseAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                return AppVersionTexts.length;

            }

            @Override
            public Object getItem(int position) {
                return AppVersionTexts[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(HomeActivity.this, R.layout.item_version_text, null);
                TextView tv_content = view.findViewById(R.id.versionText_item);
                tv_content.setText(AppVersionTexts[position]);
                return view;
            }
        }
        // The adapter is attached after show(), so the notes list fills in once the dialog is
        // already visible.
        listView.setAdapter(new MyBaseAdapter());
    }

    /**
     * Fetches a paper's question list and opens the paper screen with the paper id, its name and
     * the joined question ids.
     */
    private void getExamDetailById(String exampaperid, String exampaperName) {
        LinkedHashMap<String, Object> reqMap = new LinkedHashMap<>();
        reqMap.put("exampaperid", exampaperid);
        NetRequestHelper.questionGet(reqMap, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject rootJson = gson.fromJson(object.toString(), JsonObject.class);
                List<ExamListBean> mMainInfoBean = gson.fromJson(rootJson.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {
                }.getType());
                // Ids are joined with a trailing comma: subjects 11 and 12 give "11,12,".
                String examIDs = "";
                for (ExamListBean bean:mMainInfoBean
                ) {
                    examIDs += bean.getSubjectId()+",";
                }
                // The callback may run off the UI thread, so navigation goes through
                // enterPaperDeatil, which posts to it.
                enterPaperDeatil(exampaperid,exampaperName,examIDs);
            }

            @Override
            public void onFailed(Object o) {

            }
        });
    }
    /**
     * The first argument receives the paper id from getExamDetailById and is passed on as the
     * subject id of QuestionDetailActivity.
     */
    public void enterPaperDeatil(String subjectId, String title, String subjectIds) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QuestionDetailActivity.start(HomeActivity.this, title, subjectId,subjectIds);
            }
        });
    }
    /**
     * Handler that holds the activity through a WeakReference, so pending messages do not keep the
     * activity alive.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;

        public MyHandler(Context weakReference) {
            this.weakReference = new WeakReference<>(weakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message first closes the progress dialog.
            DialogMaker.dismissProgressDialog();
            HomeActivity currentActivity = (HomeActivity) weakReference.get();
            switch (msg.what) {
                case 0:
                    NimUIKit.startP2PSession(currentActivity, "1998");
                    break;
                case 1:
                    String imUniqueId = (String) msg.obj;
                    // A null or empty id from msg.obj falls back to the same fixed account used by
                    // message 0.
                    if(imUniqueId == null||imUniqueId.length() == 0){
                        imUniqueId = "1998";
                    }
                    NimUIKit.startP2PSession(currentActivity, imUniqueId);
                    break;
                default:
                    break;
            }
        }
    }
}
