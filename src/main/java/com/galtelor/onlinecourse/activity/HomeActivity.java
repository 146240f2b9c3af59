/*
 * Builds the home screen of the course app and fills it from one main-info server request.
 * onCreate registers a local broadcast receiver for the unread badge and binds the views. It loads
 * the cached user role, builds a fixed row of function shortcuts, then requests GET_MAIN_INFO and
 * turns the reply into the course-label strip, the special-course list and the banner. Both
 * response handlers write into the three shared bean lists and then rebuild the matching views on
 * the UI thread. A bottom popup picker writes the chosen region into categoryName; closing it
 * repeats the request with that region as provinceId. Several click handlers start screen
 * transitions through getParent(), so this activity runs as a child of a host activity.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.listener.OnBannerListener;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.HomeFunctionBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.course.NewCourseListActivity;
import com.galtelor.onlinecourse.adapter.CourseRecommendationLvAdapter;
import com.galtelor.onlinecourse.beans.CourseInfoBean;
import com.galtelor.onlinecourse.beans.CourseLabelBean;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.beans.SpecialCourseBean;
import com.galtelor.onlinecourse.module_im.wf.activity.IMMainNewActivity;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.MyStudyActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LoginUtil;
import com.galtelor.onlinecourse.util.addresspicker.CommonPopWindow;
import com.galtelor.onlinecourse.util.addresspicker.GetConfigReq;
import com.galtelor.onlinecourse.util.addresspicker.PickerScrollView;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeActivity extends Activity implements OnBannerListener, CommonPopWindow.ViewClickListener {

    /**
     * Horizontal strip of course labels; refreshCourseLabel empties it and adds one new row on
     * every successful response.
     */
    private HorizontalScrollView mCourseTypeSv;
    /**
     * Horizontal strip of function shortcuts; refreshFunctionList fills it once, from initData.
     */
    private HorizontalScrollView mFunctionSv;
    /**
     * Banner carousel. Images come from bannerBeanList; playback follows onStart and onStop.
     */
    private Banner mBannerView;
    private ListView mCourseRecommendationLv;
    private EditText mSearchEt;
    private LinearLayout mMoreCourseLl;
    private TextView mRoleTv;
    private LinearLayout mScanLl;
    private RelativeLayout mRemindLl;//提醒入口布局
    private TextView mUnreadNumTv;//未读消息数
    /**
     * Declared as ArrayList rather than List so that refreshCourseLabel can put the whole list
     * into an Intent extra.
     */
    private ArrayList<CourseLabelBean> courseLabelBeanList = new ArrayList<>();
    /**
     * Refilled from the specialCourseList array; refreshSpecialCourse gives this same list object
     * to a new adapter.
     */
    private List<SpecialCourseBean> specialCourseBeanList = new ArrayList<>();
    /**
     * Refilled from the bannnerList array and then handed to the banner.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Receives the result posted by LoginUtil.getCustomerService for the online consultation
     * shortcut. It is created in onCreate, before any shortcut can be clicked.
     */
    private MyHandler myHandler;
    /**
     * Shows or hides the unread badge. A missing "unread" extra defaults to -1 and hides it, as
     * does 0. The badge's text is never set here; only its visibility changes.
     */
    BroadcastReceiver refreshImUnreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent is accepted whatever the receiving thread, since the receiver is
            // registered only with the local broadcast manager for "broadcast_refresh_im_unread".
            int num = intent.getIntExtra("unread", -1);
            mUnreadNumTv.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    };

    /**
     * Region options for the popup picker, built by initData2. Index 0 is "全国", which matches the
     * default of categoryName.
     */
    private List<GetConfigReq.DatasBean> datasBeanList;

    /**
     * Label showing the chosen region. It is updated only when the popup's close control is
     * tapped.
     */
    private TextView local_name;

    /**
     * The call order matters: initView must bind every field before initData and initListener use
     * them, and initData2 must build the region list before the popup can be opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // This registration is paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshImUnreadReceiver,
                new IntentFilter("broadcast_refresh_im_unread"));
        // Created before initData, which builds the shortcut listeners that pass this handler to
        // LoginUtil.
        myHandler = new MyHandler(this);
        initView();
        initData();
        initListener();
        initData2();
    }

    /**
     * Attaches click handlers to the search box, the more-courses row, the scan button and the
     * reminder entry.
     */
    private void initListener() {

        mSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, CourseSearchActivity.class);
                startActivity(intent);
            }
        });
        //更多课程
        mMoreCourseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen transition for this launch is applied through the parent activity,
                // since this activity is hosted inside it.
                NewCourseListActivity.startCourseList(HomeActivity.this);
                getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mScanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission check runs against the parent activity. When it returns false,
                // the click starts nothing.
                boolean permmiss = HelpToolsUtil.getRequiredPermissions(ConstantUtil.REQUIRED_PERMISSIONS_CAMERA, HomeActivity.this.getParent());
                if (permmiss) {
                    Intent intent = new Intent(HomeActivity.this, CaptureActivity.class);
                    // The scan result comes back through onActivityResult under
                    // SCAN_CODE_REQUEST_CODE.
                    startActivityForResult(intent, ConstantUtil.SCAN_CODE_REQUEST_CODE);
                }
            }
        });
        mRemindLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, IMMainNewActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The selected region name, "全国" by default. It is sent as provinceId both to RefreshHome and
     * to CourseListActivity.
     */
    String categoryName = "全国";

    /**
     * 初始化首页数据
     */
    private void initData() {
        // The role label uses the cached member's type and falls back to "学生" when that type is
        // null or empty. With no cached member, the label keeps its layout text.
        MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if (memberBean != null) {
            String memberType = memberBean.getMemberType();
            mRoleTv.setText(memberType != null && memberType.length() > 0 ? memberType : "学生");
        }
        // refreshFunctionList adds a new row to mFunctionSv without clearing it, so it is called
        // only from here.
        refreshFunctionList();

        // This first load uses the helper's base request map and adds no provinceId. RefreshHome
        // builds its own map that does include one.
        Map<String, Object> params = NetRequestHelper.getRequestMap();
        // The response handling is wrapped in runOnUiThread because it changes the shared lists
        // and rebuilds views.
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_MAIN_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cast assumes the listener delivers a JSONObject. Any other type
                            // would throw ClassCastException inside the runnable.
                            JSONObject jsonObject = (JSONObject) object;
                            try {
                                // getJSONArray throws JSONException when the key is missing or is
                                // not an array. The catch below then skips every section that
                                // follows, so missing labels also leave the specials and the
                                // banner unchanged.
                                JSONArray courseLabeList = jsonObject.getJSONArray("courseLabeList");
                                // An empty array leaves the labels from the previous load on
                                // screen.
                                if (courseLabeList != null && courseLabeList.length() > 0) {
                                    courseLabelBeanList.clear();
                                    for (int i = 0; i < courseLabeList.length(); i++) {
                                        // Each element is re-serialised and parsed with a fresh
                                        // Gson. Elements that parse to null are dropped.
                                        CourseLabelBean courseLabelBean = new Gson().fromJson(courseLabeList.get(i).toString(), CourseLabelBean.class);
                                        if (courseLabelBean != null) {
                                            courseLabelBeanList.add(courseLabelBean);
                                        }
                                    }
                                    refreshCourseLabel();
                                }
                                // The raw label array is cached under "global_courseLabeList" even
                                // when it is empty.
                                ACacheDataUtil.getInstance().saveStringData("global_courseLabeList", courseLabeList.toString());
                                JSONArray specialCourseList = jsonObject.getJSONArray("specialCourseList");
                                if (specialCourseList != null && specialCourseList.length() > 0) {
                                    specialCourseBeanList.clear();
                                    // Collects the names of all courses inside every special, each
                                    // followed by ";". For example, specials holding [A, B] and
                                    // [C] give "A;B;C;".
                                    String specialCourse = "";
                                    for (int i = 0; i < specialCourseList.length(); i++) {
                                        SpecialCourseBean specialCourseBean = new Gson().fromJson(specialCourseList.get(i).toString(), SpecialCourseBean.class);
                                        if (specialCourseBean != null) {
                                            specialCourseBeanList.add(specialCourseBean);
                                            List<CourseInfoBean> courseInfoBeans = specialCourseBean.getSpecialList();
                                            if (courseInfoBeans != null && courseInfoBeans.size() > 0) {
                                                for (int j = 0; j < courseInfoBeans.size(); j++) {
                                                    specialCourse = specialCourse + courseInfoBeans.get(j).getCourseName() + ";";
                                                }
                                            }
                                        }
                                    }
                                    // Cached for search only when the special list is non-empty.
                                    // Otherwise the earlier cached string stays.
                                    ACacheDataUtil.getInstance().saveStringData("global_search_special_course", specialCourse);
                                    refreshSpecialCourse();
                                }
                                // The response key is spelled "bannnerList", so the lookup must
                                // use exactly that string.
                                JSONArray bannnerList = jsonObject.getJSONArray("bannnerList");
                                if (bannnerList != null && bannnerList.length() > 0) {
                                    bannerBeanList.clear();
                                    for (int i = 0; i < bannnerList.length(); i++) {
                                        BannerBean bannerBean = new Gson().fromJson(bannnerList.get(i).toString(), BannerBean.class);
                                        if (bannerBean != null) {
                                            bannerBeanList.add(bannerBean);
                                        }
                                    }
                                    // Passes the shared list itself, which OnBannerClick later
                                    // indexes through the banner's images.
                                    refreshBannerView(bannerBeanList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }

            // Failures are ignored, and the screen keeps whatever it showed before.
            @Override
            public void onFailed(Object error) {
            }
        });
    }


    /**
     * 刷新首页数据
     */
    private void RefreshHome(String provinceId) {
        // Repeats initData's request and parsing, with the region name as provinceId. Choosing
        // "北京" sends provinceId "北京", and the labels, specials and banner are all replaced from
        // the reply.
        Map<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_MAIN_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObject = (JSONObject) object;
                            try {
                                JSONArray courseLabeList = jsonObject.getJSONArray("courseLabeList");
                                if (courseLabeList != null && courseLabeList.length() > 0) {
                                    courseLabelBeanList.clear();
                                    for (int i = 0; i < courseLabeList.length(); i++) {
                                        CourseLabelBean courseLabelBean = new Gson().fromJson(courseLabeList.get(i).toString(), CourseLabelBean.class);
                                        if (courseLabelBean != null) {
                                            courseLabelBeanList.add(courseLabelBean);
                                        }
                                    }
                                    refreshCourseLabel();
                                }
                                ACacheDataUtil.getInstance().saveStringData("global_courseLabeList", courseLabeList.toString());
                                JSONArray specialCourseList = jsonObject.getJSONArray("specialCourseList");
                                if (specialCourseList != null && specialCourseList.length() > 0) {
                                    specialCourseBeanList.clear();
                                    String specialCourse = "";
                                    for (int i = 0; i < specialCourseList.length(); i++) {
                                        SpecialCourseBean specialCourseBean = new Gson().fromJson(specialCourseList.get(i).toString(), SpecialCourseBean.class);
                                        if (specialCourseBean != null) {
                                            specialCourseBeanList.add(specialCourseBean);
                                            List<CourseInfoBean> courseInfoBeans = specialCourseBean.getSpecialList();
                                            if (courseInfoBeans != null && courseInfoBeans.size() > 0) {
                                                for (int j = 0; j < courseInfoBeans.size(); j++) {
                                                    specialCourse = specialCourse + courseInfoBeans.get(j).getCourseName() + ";";
                                                }
                                            }
                                        }
                                    }
                                    ACacheDataUtil.getInstance().saveStringData("global_search_special_course", specialCourse);
                                    refreshSpecialCourse();
                                }
                                JSONArray bannnerList = jsonObject.getJSONArray("bannnerList");
                                if (bannnerList != null && bannnerList.length() > 0) {
                                    bannerBeanList.clear();
                                    for (int i = 0; i < bannnerList.length(); i++) {
                                        BannerBean bannerBean = new Gson().fromJson(bannnerList.get(i).toString(), BannerBean.class);
                                        if (bannerBean != null) {
                                            bannerBeanList.add(bannerBean);
                                        }
                                    }
                                    refreshBannerView(bannerBeanList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailed(Object error) {
                // On failure the screen stays as it was; only a line is printed.
                System.out.println(123);
            }
        });
    }

    /**
     * 刷新功能列表
     */
    private void refreshFunctionList() {
        // Six fixed shortcuts. The display name doubles as the view tag, and the click dispatch
        // below matches on that same string, so renaming an entry means changing both places.
        List<HomeFunctionBean> functionBeanList = new ArrayList<>();
        functionBeanList.add(new HomeFunctionBean(R.drawable.icon_home_function_order, "预约座位"));
        functionBeanList.add(new HomeFunctionBean(R.drawable.icon_home_function_code, "二维码"));
        functionBeanList.add(new HomeFunctionBean(R.drawable.icon_home_function_study, "我的学习"));
        functionBeanList.add(new HomeFunctionBean(R.drawable.icon_home_function_store, "门店信息"));
        functionBeanList.add(new HomeFunctionBean(R.drawable.icon_home_function_purchase_course, "购买座位"));
        functionBeanList.add(new HomeFunctionBean(R.drawable.icon_home_function_consultation, "在线咨询"));
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        for (int i = 0; i < functionBeanList.size(); i++) {
            // Inflating with a null root means the layout_ attributes of the item's root element
            // are not applied. The item is sized by the row instead.
            View item = LayoutInflater.from(this).inflate(R.layout.item_home_function, null);
            ImageView iconImg = item.findViewById(R.id.icon_img);
            TextView nameTv = item.findViewById(R.id.name_tv);
            iconImg.setBackgroundResource(R.drawable.icon_default_home_function);
            iconImg.setBackgroundResource(functionBeanList.get(i).getFunctionIcon());
            nameTv.setText(functionBeanList.get(i).getFunctionName());
            item.setTag(functionBeanList.get(i).getFunctionName());
            // The first item gets a wider left padding (dis_12) and a bottom padding of dis_15.
            // The others use dis_5 on the left and dis_12 at the bottom.
            if (i == 0) {
                item.setPadding(getResources().getDimensionPixelSize(R.dimen.dis_12), getResources().getDimensionPixelSize(R.dimen.dis_15),
                        getResources().getDimensionPixelOffset(R.dimen.dis_10), getResources().getDimensionPixelOffset(R.dimen.dis_15));
            } else if (i == 9) {
                item.setPadding(getResources().getDimensionPixelSize(R.dimen.dis_5), getResources().getDimensionPixelSize(R.dimen.dis_15),
                        getResources().getDimensionPixelOffset(R.dimen.dis_10), getResources().getDimensionPixelOffset(R.dimen.dis_15));
            } else {
                item.setPadding(getResources().getDimensionPixelSize(R.dimen.dis_5), getResources().getDimensionPixelSize(R.dimen.dis_15),
                        getResources().getDimensionPixelOffset(R.dimen.dis_10), getResources().getDimensionPixelOffset(R.dimen.dis_12));
            }
            linearLayout.addView(item);
            // The listener reads the tag at click time rather than capturing the loop index.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item whose tag matches none of the six names does nothing when clicked.
                    String functionName = (String) item.getTag();
                    if (functionName != null && functionName.equals("我的学习")) {
                        startActivity(new Intent(HomeActivity.this, MyStudyActivity.class));
                        getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    } else if (functionName != null && functionName.equals("二维码")) {
                        startActivity(new Intent(HomeActivity.this, QRCodeActivity.class));
                        getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    } else if (functionName != null && functionName.equals("预约座位")) {
                        startActivity(new Intent(HomeActivity.this, ClassRoomListActivity.class));
                        getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    } else if (functionName != null && functionName.equals("门店信息")) {
                        startActivity(new Intent(HomeActivity.this, StoreInfoActivity.class));
                        getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    } else if (functionName != null && functionName.equals("购买座位")) {
                        startActivity(new Intent(HomeActivity.this, SeatCardListActivity.class));
                        getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    } else if (functionName != null && functionName.equals("在线咨询")) {
                        // The progress dialog is attached to the parent activity. MyHandler
                        // dismisses it when the customer-service result arrives.
                        DialogMaker.showProgressDialog(getParent(), "加载中...");
                        // The lookup completes asynchronously by posting a message to myHandler,
                        // whose what field selects which chat account to open.
                        LoginUtil.getCustomerService("1", myHandler);
                    }
                }
            });
        }
        // Adds the single row as the scroll view's only child.
        mFunctionSv.addView(linearLayout);
    }


    /**
     * 刷新特别推荐
     */
    private void refreshSpecialCourse() {
        // A new adapter is built over the shared list on each refresh instead of notifying an
        // existing one.
        CourseRecommendationLvAdapter courseRecommendationLvAdapter = new CourseRecommendationLvAdapter(specialCourseBeanList, this);
        mCourseRecommendationLv.setAdapter(courseRecommendationLvAdapter);
    }

    /**
     * 刷新课程标签
     */
    private void refreshCourseLabel() {
        // The old row must be removed first, because a HorizontalScrollView accepts only one
        // direct child and a reload would otherwise fail to add the new row.
        mCourseTypeSv.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        // One LayoutParams object is shared by every label: each takes its own width and fills the
        // strip's height.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < courseLabelBeanList.size(); i++) {
            final TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(getResources().getDimensionPixelSize(R.dimen.dis_10), 0, getResources().getDimensionPixelOffset(R.dimen.dis_10), 0);
            textView.setLayoutParams(layoutParams2);
            textView.setText(courseLabelBeanList.get(i).getTitle());
            textView.setTextColor(getResources().getColor(R.color.tc_333333));
            textView.setTextSize(12);

            // The loop index is copied into a final local so that each listener opens the label it
            // was built for.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HomeActivity.this, CourseListActivity.class);
                    // The full label list goes along with the tapped label's id and title.
                    // provinceId is read when the label is clicked, so it reflects the latest
                    // region choice.
                    intent.putExtra("courseLabelBeanList", courseLabelBeanList);
                    intent.putExtra("selectId", courseLabelBeanList.get(index).getLabelId());
                    intent.putExtra("selectTitle", courseLabelBeanList.get(index).getTitle());
                    intent.putExtra("provinceId", categoryName);
                    startActivity(intent);
                    getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            });
            linearLayout.addView(textView);
        }
        mCourseTypeSv.addView(linearLayout);
    }


    /**
     * 控件初始化
     */
    private void initView() {
        mCourseTypeSv = (HorizontalScrollView) findViewById(R.id.course_type_sv);
        mBannerView = (Banner) findViewById(R.id.banner_view);
        mFunctionSv = (HorizontalScrollView) findViewById(R.id.function_sv);
        mCourseRecommendationLv = (ListView) findViewById(R.id.course_recommendation_lv);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mMoreCourseLl = (LinearLayout) findViewById(R.id.more_course_ll);
        mRoleTv = (TextView) findViewById(R.id.role_tv);
        mScanLl = (LinearLayout) findViewById(R.id.scan_ll);
        mRemindLl = (RelativeLayout) findViewById(R.id.remind_ll);
        mUnreadNumTv = (TextView) findViewById(R.id.unread_num_tv);
        // The badge starts hidden and becomes visible only when a broadcast reports more than zero
        // unread messages.
        mUnreadNumTv.setVisibility(View.INVISIBLE);


        local_name = findViewById(R.id.local_name);
        // Opens the region picker anchored to this label.
        local_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAddressSelectorPopup(v);
            }
        });
    }

    /**
     * banner刷新
     * 1、设置图片集合
     * 2、设置图片加载器
     * 3、banner设置方法全部调用完毕时最后调用
     * 5、内置轮播可用属性
     */
    private void refreshBannerView(List<BannerBean> bannerBeanList) {
        //简单使用
        mBannerView.setImages(bannerBeanList)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .setViewPagerIsScroll(true)
                .start();
    }


    /**
     * Starts the banner's autoplay whenever the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        mBannerView.startAutoPlay();
    }

    @Override
    protected void onStop() {
        // Stops autoplay while the activity is hidden; this pairs with onStart.
        super.onStop();
        //结束轮播
        mBannerView.stopAutoPlay();
    }

    /**
     * The position indexes the banner's current images, which are the BannerBean objects set in
     * refreshBannerView. The bean's link URL opens in the web view screen.
     */
    @Override
    public void OnBannerClick(int position) {
        BannerBean bannerBean = (BannerBean) mBannerView.getImages().get(position);
        BaseWebviewActivity.startLessonDetail(this, bannerBean.getLinkUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == ConstantUtil.SCAN_CODE_REQUEST_CODE) {
            // The data intent is read only for RESULT_OK. Cancelled scans are ignored.
            if (resultCode == RESULT_OK) {
                String scanResult = data.getStringExtra("qrcode_result");
                Bitmap scanResultBitmap = data.getParcelableExtra("qrcode_bitmap");
                // The scanned text is only shown in a toast. If the "qrcode_result" extra is
                // missing, the toast shows "null".
                Toast.makeText(HomeActivity.this, "扫码结果：" + scanResult, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the receiver from touching views after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshImUnreadReceiver);
    }

    // 底部弹窗
    private void setAddressSelectorPopup(View view) {
        // The popup is full width and 30% of the screen height. For example, a 2000-pixel-tall
        // screen gives Math.round(2000 * 0.3f) = 600 pixels.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height_ = dm.heightPixels;
        // Passing this as the view click listener routes the inflated popup layout to getChildView
        // below, which fills the picker and wires its controls.
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(height_ * 0.3f)) //设置弹窗的宽高
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(HomeActivity.this)
                .showAsBottom(view);

    }


    /**
     * Builds the fixed list of region names shown by the picker. Its first entry matches the
     * default categoryName.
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

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        // Only the region picker layout is handled; any other layout id is ignored.
        switch (layoutResId) {
            case R.layout.pop_picker_selector_bottom:
                TextView img_guanbi = view.findViewById(R.id.img_guanbi);
                PickerScrollView menuPicker = view.findViewById(R.id.address);
                // The options are loaded again and the picker is set to index 0 each time the
                // popup is built.
                menuPicker.setData(datasBeanList);
                menuPicker.setSelected(0);
                menuPicker.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(GetConfigReq.DatasBean pickers) {
                        // A selection only updates categoryName. Nothing is requested until the
                        // close control is tapped.
                        categoryName = pickers.getCategoryName();
                    }
                });

                img_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only this close handler updates the label and reloads the home data for
                        // categoryName.
                        mPopupWindow.dismiss();
                        local_name.setText(categoryName);
                        RefreshHome(categoryName);

                    }
                });
                break;
            default:
                break;
        }

    }


    /**
     * Turns the customer-service lookup result into a chat session. The activity is held through a
     * WeakReference.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is dismissed for every message, including what values that
            // neither case handles.
            DialogMaker.dismissProgressDialog();
            // The context is cast back to HomeActivity, because startP2PSession is given the
            // activity that made the request.
            HomeActivity homeActivity = (HomeActivity) weakReference.get();
            switch (msg.what) {
                // what 0 opens a chat with the fixed account "1998".
                case 0:
                    NimUIKit.startP2PSession(homeActivity, "1998");
                    break;
                case 1:
                    // what 1 carries the account id in msg.obj. A null or empty id falls back to
                    // "1998".
                    String userId = (String) msg.obj;
                    if (userId == null || userId.length() == 0) {
                        userId = "1998";
                    }
                    NimUIKit.startP2PSession(homeActivity, userId);
                    break;
            }
        }
    }
}
