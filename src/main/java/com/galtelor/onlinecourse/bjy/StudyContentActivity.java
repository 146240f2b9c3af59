/*
 * Shows the signed-in user's courses, materials and multi-course bundles as a filterable list of
 * cards, and handles pinning, hiding, opening and re-buying them. initData requests the list using
 * five shared filter fields (productTypeNew, status, ifBuy, catelog, payType). It merges the
 * multi-course and single-course results into one list for ScheduleCardAdapter. A "buy again" tap
 * branches on product type; for type "20" it loads a spec picker, where selectIdArr holds the
 * current choice, dataMap holds every valid spec subset, and checkRoute maps a complete choice to
 * a purchasable route. Every purchase path posts to onInsertShopping. The zero-price paths then
 * finish through OrderPresenter or updateShoppingStatus2, broadcast a refresh and reload the list.
 */
package com.galtelor.onlinecourse.bjy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseDescribeBean;
import com.galtelor.onlinecourse.bjy.adapter.ScheduleCardAdapter;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.bjy.bean.StudyCourseBean;
import com.galtelor.onlinecourse.bjy.bean.StudyMspecBean;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.course.adapter.CourseAttributeAdapter;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.MspecMainInfoList;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_study.studytab.CustomDrawerLayout;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.result.GetAllMyCourseInfoListNewBean;
import com.galtelor.onlinecourse.result.GetBjyCourseDescWithVipCommentBean;
import com.galtelor.onlinecourse.result.GetMaterialDetailCommentBean;
import com.galtelor.onlinecourse.result.GetWyCourseInfoCommentBean;
import com.galtelor.onlinecourse.result.InsertStoreShoppingBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.VipCenterActivity;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The views and the adapter are created in initView, and initData, initClick and the dialog
 * methods all rely on them, so onCreate must keep that call order. Callbacks from the network
 * arrive on the main thread through observeOn, so the runOnUiThread wrappers inside them run
 * straight away.
 */
public class StudyContentActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ScheduleCardAdapter scheduleCardAdapter;
    /**
     * The seven filter tabs plus the link that opens the guide page; setSelectView colours the
     * tabs by index 1 to 7 in the order they are listed here.
     */
    private TextView selectOne, selectTwo, selectThree, selectFour, selectFive, selectSix, select_code, tv_list_details;
    private ImageView iv_no_data;
    private CustomDrawerLayout drawer_layout;
    private boolean canBuy = false;
    /**
     * Filled by getCollectionInfo, and read by showBuyCollectionDialog for its VIP status, name
     * and price, so that dialog needs a successful fetch first.
     */
    private CollectionCourseBean collectionCourseBean;
    /**
     * Filled by getColumnInfo, and read by showBuyColumnDialog for its VIP status, id, name and
     * price.
     */
    private CourseDescribeBean courseDescribeBean;
    /**
     * Filled by getMaterialInfo, and read by showBuyMaterialDialog for its material status, id,
     * name and price.
     */
    private MaterialListBean materialBean;
    private RelativeLayout guide_describe_ll;
    private LinearLayout mServiceClose;
    private TextView productName;
    private TextView old_price_tv;
    private TextView price_tv1;
    private RecyclerView guideRv;
    /**
     * The spec guide loaded by getMultiCourseInfo. initDataArr, checkData, checkRoute,
     * showBuyDialog and the single-price purchase path all read it, so it must be loaded before
     * any of them runs.
     */
    private CourseGuideBean courseGuideBean;
    private TextView buyNow;
    private CourseAttributeAdapter attributeAdapter;

    private String courseName = "";

    private CourseAttributeAdapter.ItemSelectListener selectListener;

    /**
     * The filter values sent by initData on every list request. onCreate sets productTypeNew,
     * status and catelog from the intent, and the tab handlers overwrite status, ifBuy and
     * payType.
     */
    public String productTypeNew = "", status = "", ifBuy = "", catelog = "", payType = "";

    /**
     * The id from the most recent "buy again" tap. The guide link opens NewCourseGuideActivity
     * with it, and it stays "" until a card's buy button has been tapped.
     */
    private String MoreId = "";

    private RelativeLayout cancel_btn;
    private RelativeLayout settop_ll;
    private RelativeLayout settop_btn;
    private RelativeLayout dismiss_btn;
    private TextView settop_txt;
    private TextView dismiss_txt;
    /**
     * The card whose "more" menu was opened last. The pin and hide buttons read it, so they rely
     * on moreClick having set it first.
     */
    private ScheduleCardBean.dataList selectBean;

    /**
     * Opens the screen with no filter extras. getStringExtra then returns null, so the first list
     * request sends null for productTypeNew, status and catelog.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StudyContentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with the three filter values that onCreate reads back under the same extra
     * keys.
     */
    public static void start(Context context, String productTypeNew, String status, String catelog) {
        Intent intent = new Intent();
        intent.setClass(context, StudyContentActivity.class);
        intent.putExtra("productTypeNew", productTypeNew);
        intent.putExtra("status", status);
        intent.putExtra("catelog", catelog);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the window setup before setContentView, because a window feature must be requested
        // before content is added. It then reads the intent filters before initData sends its
        // first request.
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep only the
        // full-screen setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_study_content);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Keeps the screen awake for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        productTypeNew = getIntent().getStringExtra("productTypeNew");
        status = getIntent().getStringExtra("status");
        catelog = getIntent().getStringExtra("catelog");
        // initView creates scheduleCardAdapter, which the asynchronous callback from initData and
        // the listeners set in initClick both use, so it has to run first.
        initView();
        initDrawerLayout();
        initData();
        initClick();
        initSetTopLL();
    }

    /**
     * Wires the bottom action sheet that moreClick opens for a single card. The cancel button, a
     * tap on the backdrop and either action button all close the sheet.
     */
    private void initSetTopLL() {
        settop_ll = findViewById(R.id.settop_ll);
        settop_btn = findViewById(R.id.settop_btn);
        dismiss_btn = findViewById(R.id.dismiss_btn);

        settop_txt = findViewById(R.id.settop_txt);
        dismiss_txt = findViewById(R.id.dismiss_txt);
        cancel_btn = findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settop_ll.setVisibility(View.GONE);
            }
        });

        settop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settop_ll.setVisibility(View.GONE);
            }
        });
        // Toggles pinning. If the card is pinned now (isTop "1") it sends code "2" to unpin; any
        // other value sends "1" to pin.
        settop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settop_ll.setVisibility(View.GONE);
                String type;
                if ("1".equals(selectBean.getIsTop())) {
                    type = "2";
                } else {
                    type = "1";
                }
                changeStatus(type);
            }
        });
        // Toggles hiding in the same way. If isHidden is "1" it sends code "4" to unhide;
        // otherwise it sends "3" to hide.
        dismiss_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settop_ll.setVisibility(View.GONE);
                String type;
                if ("1".equals(selectBean.getIsHidden())) {
                    type = "4";
                } else {
                    type = "3";
                }
                changeStatus(type);
            }
        });
    }

    /**
     * Sends the action code for selectBean's product id and type to the server. On success it
     * shows the toast that matches the code and then reloads the whole list, so the card's isTop
     * and isHidden flags and its labels come from fresh data.
     */
    private void changeStatus(String type) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateMyStudyCourse(selectBean.getProductId(), selectBean.getProductType(), type, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for exactly one item, which is all this single request delivers.
                        // The same pattern is used by every subscriber in this class.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            if ("1".equals(type)) {
                                showToast("置顶成功");
                            } else if ("2".equals(type)) {
                                showToast("取消置顶成功");
                            } else if ("3".equals(type)) {
                                showToast("隐藏成功");
                            } else if ("4".equals(type)) {
                                showToast("取消隐藏成功");
                            }
                            // The list is fetched again instead of being patched locally, so the
                            // order of pinned cards and the hidden cards reflect what the server
                            // now holds.
                            initData();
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

    private void initDrawerLayout() {
        drawer_layout = findViewById(R.id.drawer_layout);
    }

    /**
     * Loads the card list for the current filter fields and replaces the adapter's contents. It is
     * called on start, after any tab change, after pin or hide, and after every zero-price
     * purchase succeeds.
     */
    private void initData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress dialog is closed only in onNext, whether the result succeeded or
                // not.
                DialogMaker.showProgressDialog(mContext, "加载中...");
            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetAllMyCourseInfoListNew(productTypeNew, status, ifBuy, catelog, "", payType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllMyCourseInfoListNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllMyCourseInfoListNewBean> getAllMyCourseInfoListNewBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (getAllMyCourseInfoListNewBeanBaseHttpResult.isSuccess()) {
                            List<StudyCourseBean> dataList = getAllMyCourseInfoListNewBeanBaseHttpResult.getData().getDataList();
                            List<StudyMspecBean> dataListMspec = getAllMyCourseInfoListNewBeanBaseHttpResult.getData().getDataListMspec();
                            // Multi-course entries are added before single courses, so they appear
                            // first in the list.
                            List<ScheduleCardBean.dataList> di = new ArrayList<>();
                            if (dataListMspec != null && dataListMspec.size() > 0) {
                                for (StudyMspecBean studyMspecBean : dataListMspec) {
                                    ScheduleCardBean.dataList dataList1 = new ScheduleCardBean.dataList();
                                    dataList1.setCourseName(studyMspecBean.getMspecProName());
                                    dataList1.setCourseAttr(studyMspecBean.getCourseAttr());
                                    dataList1.setProductId(studyMspecBean.getMspecProId());
                                    dataList1.setHomePageDesc(studyMspecBean.getHomePageDesc());
                                    dataList1.setStatus(studyMspecBean.getStatus());
                                    dataList1.setIsValid(studyMspecBean.getIsValid());
                                    dataList1.setProId(studyMspecBean.getProId());
                                    dataList1.setSpecIds(studyMspecBean.getSpecIds());
                                    // Multi-course entries have their product type set to "20",
                                    // which makes itemClick open ScheduleCardActivity with the
                                    // bundle id set as productId.
                                    dataList1.setProductType("20");
                                    dataList1.setIsTop(studyMspecBean.getIsTop());
                                    dataList1.setIsHidden(studyMspecBean.getIsHidden());
                                    dataList1.setAppImage(studyMspecBean.getAppImage());
                                    di.add(dataList1);
                                }
                            }

                            // Single courses keep the server's own productType, and they also
                            // carry payType, payTypeDesc and videoName, which multi-course entries
                            // do not set.
                            if (dataList != null && dataList.size() > 0) {
                                for (StudyCourseBean studyCourseBean : dataList) {
                                    ScheduleCardBean.dataList dataList1 = new ScheduleCardBean.dataList();
                                    dataList1.setCourseName(studyCourseBean.getCourseName());
                                    dataList1.setCourseAttr(studyCourseBean.getCourseAttr());
                                    dataList1.setVideoName(studyCourseBean.getVideoName());
                                    dataList1.setProductId(studyCourseBean.getCourseId());
                                    dataList1.setProductType(studyCourseBean.getProductType());
                                    dataList1.setIsHidden(studyCourseBean.getIsHidden());
                                    dataList1.setIsTop(studyCourseBean.getIsTop());
                                    dataList1.setStatus(studyCourseBean.getStatus());
                                    dataList1.setIsValid(studyCourseBean.getIsValid());
                                    dataList1.setAppImage(studyCourseBean.getAppImage());
                                    dataList1.setPayType(studyCourseBean.getPayType());
                                    dataList1.setPayTypeDesc(studyCourseBean.getPayTypeDesc());
                                    di.add(dataList1);
                                }
                            }
                            // The adapter receives the filter status before the new data, so the
                            // rows it binds see the current tab's status.
                            scheduleCardAdapter.setStatus(status);
                            scheduleCardAdapter.setData(di);
                            // The empty-state image shows when both lists are empty or missing,
                            // and also when the request reports failure.
                            if (!di.isEmpty()) {
                                iv_no_data.setVisibility(View.GONE);
                            } else {
                                iv_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            iv_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the card tap and menu handlers and the handlers for the seven filter tabs. Each tab
     * sets ifBuy, status and payType together, while productTypeNew and catelog keep the values
     * from the intent.
     */
    private void initClick() {
        scheduleCardAdapter.setClickListener(new ScheduleCardAdapter.onClickListener() {
            @Override
            public void itemClick(ScheduleCardBean.dataList pro) {
                // A card whose isValid is "0" does nothing when tapped if its status is "0" or
                // "1"; with any other status it still opens.
                if ("0".equals(pro.getStatus())
                        && "0".equals(pro.getIsValid())) {
                    return;
                }
                if ("1".equals(pro.getStatus())
                        && "0".equals(pro.getIsValid())) {
                    return;
                }
                // Chooses the target page from the product type. Types "1" and "2" both open the
                // course detail page with type "1", "12" and "13" pass their own type, "16" opens
                // the material page, and any other type does nothing.
                String productType = pro.getProductType();
                //"1"传业务系统主产品  "2"传业务系统从产品   "12"专栏  "13"合集  "16"资料  "20"多课程
                switch (productType) {
                    case "1":
                    case "2":
                        CourseDetailV3Activity.start(mContext, pro.getProductId(), "1", "");
                        break;
                    case "12":
                    case "13":
                        CourseDetailV3Activity.start(mContext, pro.getProductId(), productType, "");
                        break;
                    case "16":
                        NewMaterialActivity.start(mContext, pro.getProductId());
                        break;
                    case "20":
                        ScheduleCardActivity.start(mContext, pro.getProductId());
                        break;
                }
            }

            @Override
            public void moreClick(ScheduleCardBean.dataList pro) {
                settop_ll.setVisibility(View.VISIBLE);
                selectBean = pro;
                checkSetTop(selectBean);
            }
        });
        // The "all" tab clears every filter, including the status that came in through the intent,
        // so later requests no longer use that status.
        selectOne.setOnClickListener(view -> {
            setSelectView(1);
            ifBuy = "";
            status = "";
            payType = "";
            initData();
        });
        // Sends ifBuy "1" and status "0" with no payType. It is the only tab that filters on
        // ifBuy.
        selectTwo.setOnClickListener(view -> {
            setSelectView(2);
            ifBuy = "1";
            status = "0";
            payType = "";
            initData();
        });
        // The tabs from three to five filter only on payType, using "9", "10" and "5"; the sixth
        // tab combines status "3" with payType "0".
        selectThree.setOnClickListener(view -> {
            setSelectView(3);
            ifBuy = "";
            status = "";
            payType = "9";
            initData();
        });
        selectFour.setOnClickListener(view -> {
            setSelectView(4);
            ifBuy = "";
            status = "";
            payType = "10";
            initData();
        });
        selectFive.setOnClickListener(view -> {
            setSelectView(5);
            ifBuy = "";
            status = "";
            payType = "5";
            initData();
        });
        selectSix.setOnClickListener(view -> {
            setSelectView(6);
            ifBuy = "";
            status = "3";
            payType = "0";
            initData();
        });

        // This tab has highlight index 7 and filters on payType "8".
        select_code.setOnClickListener(view -> {
            setSelectView(7);
            ifBuy = "";
            status = "";
            payType = "8";
            initData();
        });
        // Uses MoreId, which is set only by a "buy again" tap, so before any such tap the guide
        // page opens with an empty id.
        tv_list_details.setOnClickListener(view -> NewCourseGuideActivity.start(mContext, MoreId, "20"));
    }

    /**
     * Each label shows the reverse of the card's current state: "1" means the card is pinned or
     * hidden now, so the label offers to undo it.
     */
    private void checkSetTop(ScheduleCardBean.dataList selectBean) {
        settop_txt.setText("1".equals(selectBean.getIsTop()) ? "取消置顶" : "置顶课程");
        dismiss_txt.setText("1".equals(selectBean.getIsHidden()) ? "取消隐藏" : "隐藏课程");
    }

    /**
     * Greys all seven tabs first and then highlights the one at the given index. Any index outside
     * 1 to 7 leaves every tab grey.
     */
    private void setSelectView(int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectOne.setTextColor(Color.parseColor("#999999"));
                selectTwo.setTextColor(Color.parseColor("#999999"));
                selectThree.setTextColor(Color.parseColor("#999999"));
                selectFour.setTextColor(Color.parseColor("#999999"));
                selectFive.setTextColor(Color.parseColor("#999999"));
                selectSix.setTextColor(Color.parseColor("#999999"));
                select_code.setTextColor(Color.parseColor("#999999"));
                switch (type) {
                    case 1:
                        selectOne.setTextColor(Color.parseColor("#226CFF"));
                        break;
                    case 2:
                        selectTwo.setTextColor(Color.parseColor("#226CFF"));
                        break;
                    case 3:
                        selectThree.setTextColor(Color.parseColor("#226CFF"));
                        break;
                    case 4:
                        selectFour.setTextColor(Color.parseColor("#226CFF"));
                        break;
                    case 5:
                        selectFive.setTextColor(Color.parseColor("#226CFF"));
                        break;
                    case 6:
                        selectSix.setTextColor(Color.parseColor("#226CFF"));
                        break;
                    case 7:
                        select_code.setTextColor(Color.parseColor("#226CFF"));
                        break;
                }
            }
        });
    }

    /**
     * Binds the list, the filter tabs and the spec-picker panel. It also creates the adapter
     * before anything else uses it.
     */
    private void initView() {
        iv_no_data = findViewById(R.id.iv_no_data);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        scheduleCardAdapter = new ScheduleCardAdapter(mContext);
        recyclerView.setAdapter(scheduleCardAdapter);
        scheduleCardAdapter.setOnBuyAgainListener(new ScheduleCardAdapter.OnBuyAgainListener() {
            @Override
            public void onListener(String id, String collectCourseId, String productType) {
                // MoreId is stored before the switch, so it is updated even for product types the
                // switch does not handle.
                MoreId = id;
                //"1"传业务系统主产品  "2"传业务系统从产品   "12"专栏  "13"合集  "16"资料 "20"多课程
                switch (productType) {
                    // Columns, collections and materials are looked up by id. Multi-course bundles
                    // are looked up by collectCourseId instead and open the in-page spec picker
                    // rather than another screen.
                    case "12":
                        getColumnInfo(id, productType);
                        break;
                    case "13":
                        getCollectionInfo(id, productType);
                        break;
                    case "16":
                        getMaterialInfo(id, productType);
                        break;
                    case "20":
                        getMultiCourseInfo(collectCourseId);
                        break;
                }

            }
        });
        selectOne = findViewById(R.id.select_one);
        selectTwo = findViewById(R.id.select_two);
        selectThree = findViewById(R.id.select_three);
        selectFour = findViewById(R.id.select_four);
        selectFive = findViewById(R.id.select_five);
        selectSix = findViewById(R.id.select_six);
        select_code = findViewById(R.id.select_code);
        tv_list_details = findViewById(R.id.tv_list_details);
        tv_list_details.setVisibility(View.VISIBLE);

        guide_describe_ll = findViewById(R.id.guide_describe_ll);
        mServiceClose = findViewById(R.id.LL_close);
        productName = findViewById(R.id.productName);
        old_price_tv = findViewById(R.id.old_price_tv);
        price_tv1 = findViewById(R.id.price_tv1);
        guideRv = findViewById(R.id.guide_describe_recview);
        buyNow = findViewById(R.id.guide_complet);
        mServiceClose.setOnClickListener(v -> guide_describe_ll.setVisibility(View.GONE));
        // Returning true consumes every touch on the panel, so taps inside it never reach the list
        // underneath.
        guide_describe_ll.setOnTouchListener((v, event) -> true);
        // The buy button works only once the chosen specs match a route; otherwise insertShopping
        // returns silently.
        buyNow.setOnClickListener(view -> insertShopping());
    }

    /**
     * Places an order for the route that matches the current spec choice. It does nothing if
     * checkRoute finds no match, for example while a spec group has nothing chosen.
     */
    private void insertShopping() {
        RouteInfoList selectBean = checkRoute();
        if (selectBean == null) {
            return;
        }
        try {
            // A vipPrice of 0 skips payment and goes to zeroYuanBuy. If the price is null or not a
            // number, the exception is swallowed and the normal paid order is placed.
            if (Float.parseFloat(selectBean.getVipPrice()) == 0) {
                zeroYuanBuy();
                return;
            }
        } catch (Exception e) {

        }


        // The request body is the JSON object {"productId": specRouteId, "productType": "20"},
        // sent as UTF-8 application/json.
        Map<String, String> params = new HashMap<>();
        params.put("productId", selectBean.getSpecRouteId());
        params.put("productType", "20");
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            jsonObject.addProperty(entry.getKey(), "" + entry.getValue());
        }
        String strJson = new Gson().toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> baseHttpResult) {
                        if (baseHttpResult != null && baseHttpResult.isSuccess()) {
                            runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                String orderId = null;
                                try {
                                    // The data object is converted to a string with fastjson and
                                    // then parsed with org.json to read orderId. If orderId is
                                    // missing, getString throws, the catch logs it, and the panel
                                    // stays open without going to payment.
                                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(baseHttpResult.getData()));
                                    orderId = jsonObject.getString("orderId");
                                    guide_describe_ll.setVisibility(View.GONE);
                                    PaymentOrderActivity.start(StudyContentActivity.this, "20", selectBean.getSpecRouteId(), selectBean.getVipPrice(),
                                            selectBean.getProductName(), orderId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            // When the server reports failure, its own message is shown as the
                            // toast.
                            runOnUiThread(() -> Toast.makeText(StudyContentActivity.this, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        runOnUiThread(() -> Toast.makeText(StudyContentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Completes a free purchase of the selected route through OrderPresenter with fixed arguments.
     * On success it broadcasts "broadcast_refresh_purchase_status" so other listeners can refresh,
     * then reloads this list.
     */
    private void zeroYuanBuy() {
        DialogMaker.showProgressDialog(this, "更新中...");
        // Finds the route again from the same selectIdArr that insertShopping matched, so it gets
        // the same route as the caller.
        RouteInfoList selectBean = checkRoute();
        new OrderPresenter().onInsertStoreShopping(selectBean.getSpecRouteId(), "3", "0", "0", "0",
                "0", "5", "20", "", "0", null, new DataRequestCallBack<InsertStoreShoppingBean>() {
                    @Override
                    public void onSuccessful(InsertStoreShoppingBean data) {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(StudyContentActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                        LocalBroadcastManager.getInstance(StudyContentActivity.this).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                        initData();
                    }

                    @Override
                    public void onFailed(String error) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToastCenterLong(StudyContentActivity.this.mContext, error);
                    }
                });
    }

    /**
     * Builds a bottom-sheet dialog offering the whole bundle at the first route's vipPrice, with a
     * link to the guide page. It reads courseGuideBean, so getMultiCourseInfo must have loaded it.
     */
    private void showBuyDialog(String collectCourseId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog buyDialog = new Dialog(StudyContentActivity.this);
                View contentView = LayoutInflater.from(StudyContentActivity.this).inflate(R.layout.dialog_buy_singe, null);
                RelativeLayout ll_buyCourse = contentView.findViewById(R.id.rl_buyCourse);
                TextView buyCourse = contentView.findViewById(R.id.buy_course);
                TextView courseDetails = contentView.findViewById(R.id.tv_course_details);
                TextView dismiss = contentView.findViewById(R.id.tv_dismiss);
                // The shown price comes from the first route in the list, and that same value is
                // what insertShopping(vipPrice) is given.
                String vipPrice = courseGuideBean.getRouteInfoList().get(0).getVipPrice();
                buyCourse.setText("花费￥" + vipPrice + "购买当前课程");
                courseDetails.setVisibility(View.VISIBLE);
                courseDetails.setOnClickListener(v -> {
                    NewCourseGuideActivity.start(mContext, collectCourseId, "20");
                });
                ll_buyCourse.setOnClickListener(v -> {
                    insertShopping(vipPrice);
                    buyDialog.dismiss();
                });
                dismiss.setOnClickListener(v -> {
                    buyDialog.dismiss();
                });

                buyDialog.setContentView(contentView);
                //得到对话框的Window，显示在底部并铺满宽度
                Window dialogWindow = buyDialog.getWindow();
                // Bottom gravity, zero decor padding, full width and a transparent background
                // together make the dialog look like a sheet attached to the bottom edge.
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                //获得Window的属性
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                buyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                buyDialog.show();
            }
        });

    }

    /**
     * Loads the bundle's spec guide and opens the picker panel. A single-spec bundle the user
     * already owns goes straight to its schedule page instead.
     */
    private void getMultiCourseInfo(String collectCourseId) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMspecInfoByLessonIdCommentSimple(collectCourseId, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> baseHttpResult) {
                        if (baseHttpResult == null || !baseHttpResult.isSuccess()) {
                            return;
                        }
                        runOnUiThread(() -> {
                            Log.e("TAG", "请求成功--->" + baseHttpResult.toString());
                            Gson gson = new Gson();
                            // The data is first converted to JSON text with fastjson and read by
                            // Gson, and then the inner "data" member becomes the CourseGuideBean.
                            // If that member is absent, courseGuideBean is null and nothing is
                            // shown.
                            JsonObject object = gson.fromJson(JSON.toJSONString(baseHttpResult.getData()), JsonObject.class);
                            courseGuideBean = gson.fromJson(object.get("data"), CourseGuideBean.class);
                            if (courseGuideBean != null) {
                                productName.setText(courseGuideBean.getMspecProName());
                                // Shows the range from min to max price until checkData finds a
                                // complete choice and replaces it with that route's price.
                                price_tv1.setText("¥ " + courseGuideBean.getMinPrice() + "-¥ " + courseGuideBean.getMaxPrice());
                                // For single-spec bundles: if isBuy is "1", the schedule page
                                // opens and the method returns with the panel hidden; if not, the
                                // guide page opens and the panel below is still set up and shown.
                                if (courseGuideBean.getIsSingle() != null && courseGuideBean.getIsSingle().equals("1")) {
                                    if(courseGuideBean.getIsBuy() != null && courseGuideBean.getIsBuy().equals("1")){
                                        //已购买
                                        ScheduleCardActivity.start(StudyContentActivity.this,courseGuideBean.getSpecRouteId());
                                        return;
                                    }else {
                                       //没有购买
                                        NewCourseGuideActivity.start(mContext,collectCourseId,"20");
                                    }
                                }
                                guide_describe_ll.setVisibility(View.VISIBLE);
                                courseName = courseGuideBean.getMspecProName();
                                // A new adapter and listener are made on every load, so choices
                                // from an earlier bundle do not carry over in the adapter.
                                attributeAdapter = new CourseAttributeAdapter(StudyContentActivity.this);
                                selectListener = new CourseAttributeAdapter.ItemSelectListener() {
                                    @Override
                                    public void itemSelect(int parentPosition, int itemPosition) {

                                    }

                                    @Override
                                    public void selectedId(int parentPosition, int itemposition, MspecMainInfoList.MainListList item, List<MspecMainInfoList.MainListList> data) {
                                        Log.i("TestClick", "position===" + parentPosition + "itemPosition========" + itemposition);
                                        // Every option tap goes through checkData2, which updates
                                        // the selection and then recomputes which options are
                                        // available.
                                        checkData2(parentPosition, itemposition, item, data);
                                    }
                                };
                                attributeAdapter.setItemSelectListener(selectListener);
                                guideRv.setLayoutManager(new LinearLayoutManager(StudyContentActivity.this, LinearLayoutManager.VERTICAL, false));
                                guideRv.setAdapter(attributeAdapter);
                                // The adapter is given the same MspecMainInfoList objects whose
                                // status fields checkData later changes, so notifyDataSetChanged
                                // shows those changes.
                                attributeAdapter.setData(courseGuideBean.getMspecMainInfoList());
                                initDataArr();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("TAG", "请求失败--->" + t.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void singleZeroYuanBuy() {
        DialogMaker.showProgressDialog(this, "更新中...");
        new OrderPresenter().onInsertStoreShopping(courseGuideBean.getSpecRouteId(), "3", "0", "0", "0",
                "0", "5", "20", "", "0", null, new DataRequestCallBack<InsertStoreShoppingBean>() {
                    @Override
                    public void onSuccessful(InsertStoreShoppingBean data) {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(StudyContentActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                        LocalBroadcastManager.getInstance(StudyContentActivity.this).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                        initData();
                    }

                    @Override
                    public void onFailed(String error) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToastCenterLong(StudyContentActivity.this.mContext, error);
                    }
                });

    }

    //标记当前选中的多课程ID，一维数组
    private String[] selectIdArr;
    //记录所有可选的规格组合
    private HashMap<String, Boolean> dataMap = new HashMap<String, Boolean>();

    /**
     * Makes one selection slot per spec group, records every non-empty subset of each route's spec
     * ids in dataMap, and then runs checkData with nothing selected so that options which fit no
     * route are disabled.
     */
    private void initDataArr() {
        //初始化选中的多课程ID长度
        selectIdArr = new String[courseGuideBean.getMspecMainInfoList().size()];
        for (RouteInfoList routeInfoList : courseGuideBean.getRouteInfoList()) {
            checkMiji(routeInfoList.getRouteList());
        }
        checkData();
    }

    /**
     * Handles a tap on one option in group parentPosition. Status null or "0" selects it and
     * replaces any earlier choice in that slot, "1" clears the slot to "0", and "2" (unavailable)
     * is ignored with no recompute.
     */
    private void checkData2(int parentPosition, int itemposition, MspecMainInfoList.MainListList item, List<MspecMainInfoList.MainListList> data) {
        if (item.getStatus() == null || "0".equals(item.getStatus())) {
            selectIdArr[parentPosition] = item.getSpecId();
            item.setStatus("1");
        } else if ("1".equals(item.getStatus())) {
            selectIdArr[parentPosition] = "0";
            item.setStatus("0");
        } else if ("2".equals(item.getStatus())) {
            return;
        }
        checkData();
    }

    /**
     * For every option in every group, it builds the selection that would result from picking that
     * option (the current choices with slot i replaced) and looks up its sorted key in dataMap. A
     * missing key marks the option "2", unavailable; a match marks it "1" if it is the current
     * choice in its group, otherwise "0".
     */
    private void checkData() {
        List<MspecMainInfoList> mspecMainInfoList = courseGuideBean.getMspecMainInfoList();
        //i为第i大类，依次尝试该大类下的每一小类，k用于复制当前选择
        for (int i = 0; i < mspecMainInfoList.size(); i++) {
            //先判断那些可以点
            //父类的大列表
            for (MspecMainInfoList.MainListList mainListList : mspecMainInfoList.get(i).getMainListList()) {
                // Each option needs a fresh copy so the hypothetical choice never writes into
                // selectIdArr itself.
                String[] cacheArr = new String[selectIdArr.length];
                for (int k = 0; k < selectIdArr.length; k++) {
                    cacheArr[k] = selectIdArr[k];
                }
                // Example: groups A{a1,a2} and B{b1} with one route [a1,b1] give the keys [a1],
                // [a1, b1] and [b1]. With nothing chosen, a2 gives "[a2]", which is not a key, so
                // a2 becomes "2"; a1 and b1 stay available.
                cacheArr[i] = mainListList.getSpecId();
                Log.e("cacheArr", toStr1(cacheArr));
                Log.e("cacheArrBoolean", String.valueOf(dataMap.get(toStr1(cacheArr))));
                if (dataMap.get(toStr1(cacheArr)) == null || dataMap.get(toStr1(cacheArr)) == false) {
                    //不可点
                    mainListList.setStatus("2");
                } else {
                    //能点
                    //当前选择的ID与所循环到的id一样，则展示为已选择
                    if (mainListList.getSpecId() == selectIdArr[i]) {
                        mainListList.setStatus("1");
                    } else {
                        mainListList.setStatus("0");
                    }

                }
            }

        }
        Log.e("miji", toStr1(selectIdArr));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                attributeAdapter.notifyDataSetChanged();
            }
        });

        // The choice is complete when every slot holds a real spec id. The panel then shows the
        // matched route's name, VIP price and old price.
        if (toArrSize1(selectIdArr) == mspecMainInfoList.size()) {
            RouteInfoList selectBean = checkRoute();
            //选择完整了
            productName.setText(selectBean.getProductName());
            price_tv1.setText("¥ " + selectBean.getVipPrice());
            old_price_tv.setText("￥" + selectBean.getOldPrice());
            // Adds the strike-through flag to the existing paint flags, so the old price is
            // crossed out and its other text styling is kept.
            old_price_tv.setPaintFlags(old_price_tv.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            Log.e("miji", "选择完成");
        } else {
            Log.e("miji", "未选择完成");
        }

    }

    /**
     * Returns the first route whose spec ids, sorted and with blanks dropped, equal the current
     * non-"0" choices. Because both keys are sorted, the order of the groups does not matter. It
     * returns null when no route matches, including when the choice is incomplete.
     */
    private RouteInfoList checkRoute() {
        for (RouteInfoList routeInfoList : courseGuideBean.getRouteInfoList()) {
            if (toStr1(selectIdArr).equals(toStr2(routeInfoList.getRouteList()))) {
                return routeInfoList;
            }
        }
        return null;
    }

    /**
     * Adds every non-empty subset of one route's spec ids to dataMap, using a scratch array the
     * same length as the route.
     */
    private void checkMiji(List<RouteInfoList.RouteList> list) {
        String[] arr = getArray(list);
        String[] strings = new String[arr.length];
        miji(arr, strings, 0);
    }

    private String[] getArray(List<RouteInfoList.RouteList> list) {
        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i).getSpecId();
        }
        return strings;
    }

    /**
     * Recurses over each position twice: once with the spec id included and once with "0". Each
     * call records the positions decided so far. Later positions are still null or "0" at that
     * moment, so toStr1 ignores them. For n ids this makes 2^n − 1 puts, for example [a1],[a1,
     * b1],[b1] when n is 2, one for each non-empty subset.
     */
    private void miji(String[] arr, String[] datas, int point) {
        if (point >= arr.length) return;
        datas[point] = arr[point];
        Log.e("miji", toStr1(datas));
        dataMap.put(toStr1(datas), true);
        miji(arr, datas, point + 1);
        // Setting the slot to "0" after the include branch is what makes the exclude branch leave
        // that id out. When the call returns, positions from point onward are all "0".
        datas[point] = "0";
        miji(arr, datas, point + 1);
    }

    /**
     * Builds an order-independent key from an int array: the non-zero values are sorted and
     * formatted by List.toString, for example {3,0,1} gives "[1, 3]".
     */
    private static String toStr(int[] arr) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != 0) {
                list.add(arr[i]);
            }
        }
        Collections.sort(list);
        return list.toString();
    }

    /**
     * Builds the string key used by dataMap and checkRoute. It drops null and "0", sorts the rest
     * lexicographically, and formats them as List.toString does, for example {"b","0",null,"a"}
     * gives "[a, b]".
     */
    private static String toStr1(String[] arr) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != null && !arr[i].equals("0")) {
                list.add(arr[i]);
            }
        }
        Collections.sort(list);
        return list.toString();
    }

    /**
     * Builds the same kind of key from a route's spec list. It also drops empty ids, so a route
     * key can equal a selection key made by toStr1.
     */
    private static String toStr2(List<RouteInfoList.RouteList> list) {
        List<String> strings1 = new ArrayList<>();
        for (RouteInfoList.RouteList aList : list) {
            if (aList.getSpecId() != null && !TextUtils.isEmpty(aList.getSpecId()) && !aList.getSpecId().equals("0")) {
                strings1.add(aList.getSpecId());
            }
        }
        Collections.sort(strings1);
        return strings1.toString();
    }

    /**
     * Counts the non-zero entries of an int array.
     */
    private int toArrSize(int[] arr) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != 0) {
                list.add(arr[i]);
            }
        }
        Collections.sort(list);
        return list.size();
    }

    /**
     * Counts the filled selection slots, meaning those that are neither null nor "0". checkData
     * compares this count with the number of groups to tell whether the choice is complete.
     */
    private int toArrSize1(String[] arr) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != null && !arr[i].equals("0")) {
                list.add(arr[i]);
            }
        }
        Collections.sort(list);
        return list.size();
    }

    /**
     * Fetches a column's description, stores it with its highlight tags in courseDescribeBean for
     * showBuyColumnDialog, and then opens the guide page. Nothing happens if the request fails.
     */
    private void getColumnInfo(String collectionId, String productType) {
        canBuy = false;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetBjyCourseDescWithVipComment(collectionId, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetBjyCourseDescWithVipCommentBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetBjyCourseDescWithVipCommentBean> getBjyCourseDescWithVipCommentBeanBaseHttpResult) {
                        if (getBjyCourseDescWithVipCommentBeanBaseHttpResult.isSuccess()) {
                            courseDescribeBean = getBjyCourseDescWithVipCommentBeanBaseHttpResult.getData().getCourseDesc();
                            courseDescribeBean.setHighLightTagsList(getBjyCourseDescWithVipCommentBeanBaseHttpResult.getData().getHighLightTagsList());
                            NewCourseGuideActivity.start(mContext, collectionId, productType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a collection's details into collectionCourseBean, with its highlight tags attached,
     * and then opens the guide page for that collection.
     */
    private void getCollectionInfo(String collectionId, String productType) {
        canBuy = false;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetWyCourseInfoComment(collectionId, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetWyCourseInfoCommentBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetWyCourseInfoCommentBean> getWyCourseInfoCommentBeanBaseHttpResult) {
                        if (getWyCourseInfoCommentBeanBaseHttpResult.isSuccess()) {
                            collectionCourseBean = getWyCourseInfoCommentBeanBaseHttpResult.getData().getWyCourseNew();
                            collectionCourseBean.setHighLightTagsList(getWyCourseInfoCommentBeanBaseHttpResult.getData().getHighLightTagsList());
                            NewCourseGuideActivity.start(mContext, collectionId, productType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches a material's details into materialBean and opens its guide page with false as the
     * last argument. Unlike the column and collection lookups, this one also closes the progress
     * dialog.
     */
    private void getMaterialInfo(String materialId, String productType) {
        canBuy = false;
        Map<String, Object> params = new HashMap<>(1);
        params.put("materialId", materialId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMaterialDetailComment("1", materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMaterialDetailCommentBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMaterialDetailCommentBean> getMaterialDetailCommentBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (getMaterialDetailCommentBeanBaseHttpResult.isSuccess()) {
                            materialBean = getMaterialDetailCommentBeanBaseHttpResult.getData().getMaterialInfo();
                            MaterialGuideActivity.start(mContext, materialId, false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the collection purchase sheet. The video and subscribe rows are hidden. isVip "3"
     * leaves only the full-purchase row, and "4" hides the full purchase so only VIP and invite
     * remain; any other value shows both.
     */
    private void showBuyCollectionDialog(String price, final String courseId, String produceType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog buyDialog = new Dialog(mContext);
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.collection_buy_dialog, null);

                TextView dismiss = contentView.findViewById(R.id.tv_dismiss);
                TextView buyCompletion = contentView.findViewById(R.id.buy_completion);
                TextView underSubscribe = contentView.findViewById(R.id.tv_underSubscribe);
                TextView courseDetails = contentView.findViewById(R.id.tv_course_details);
                underSubscribe.setText("课程、快速查看、限时免费");
                TextView underCompletion = contentView.findViewById(R.id.tv_underCompletion);
                underCompletion.setText("课程、更新提醒、在线资料、在线作业、长期有效、持续更新");
                TextView underVip = contentView.findViewById(R.id.tv_underVip);
                underVip.setText("课程、在线资料、更新提醒、VIP期间免费看、反复观看、VIP特权");
                RelativeLayout rl_subscribe = contentView.findViewById(R.id.rl_subscribe);
                RelativeLayout rl_buyCompletion = contentView.findViewById(R.id.rl_buyCompletion);
                RelativeLayout rl_buyVideo = contentView.findViewById(R.id.rl_buyVideo);
                RelativeLayout buyVip = contentView.findViewById(R.id.Rl_buyVip);
                RelativeLayout invite = contentView.findViewById(R.id.Rl_invite);
                rl_buyVideo.setVisibility(View.GONE);
                rl_subscribe.setVisibility(View.GONE);
                View underItem = contentView.findViewById(R.id.underItem);
                underItem.setVisibility(View.GONE);
                buyCompletion.setText("花费￥" + price + "购买当前课程");
                courseDetails.setVisibility(View.VISIBLE);
                courseDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewCourseGuideActivity.start(mContext, courseId, produceType);
                    }
                });

                if ("3".equals(collectionCourseBean.getIsVip())) {
                    rl_buyVideo.setVisibility(View.GONE);
                    buyVip.setVisibility(View.GONE);
                    invite.setVisibility(View.GONE);
                    View underCompletionItem = contentView.findViewById(R.id.underCompletion);
                    View underVipItem = contentView.findViewById(R.id.underVip);
                    underCompletionItem.setVisibility(View.GONE);
                    underItem.setVisibility(View.GONE);
                    underVipItem.setVisibility(View.GONE);
                } else if ("4".equals(collectionCourseBean.getIsVip())) {
                    rl_buyVideo.setVisibility(View.GONE);
                    rl_buyCompletion.setVisibility(View.GONE);
                    View underCompletionItem = contentView.findViewById(R.id.underCompletion);
                    underItem.setVisibility(View.GONE);
                    underCompletionItem.setVisibility(View.GONE);
                }

                rl_buyCompletion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order uses the collection's own name and price as stored in
                        // collectionCourseBean, not the price argument shown on the button.
                        insertShopping(produceType, courseId, collectionCourseBean.getCourseName(), collectionCourseBean.getPrice());
                        buyDialog.dismiss();
                    }
                });
                buyVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipCenterActivity.start(mContext, "3", courseId);
                        buyDialog.dismiss();
                    }
                });
                invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String memberId = ACacheDataUtil.getInstance().getMemberId();
                        String phoneNum = ACacheDataUtil.getInstance().getPhoneNum();
                        // The invite page is opened with the cached member id and phone number
                        // appended as query parameters to INVITE_BASE_URL.
                        BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + memberId + "&oldPhoneNum=" + phoneNum);
                        buyDialog.dismiss();
                    }
                });

                dismiss.setOnClickListener(v -> buyDialog.dismiss());
                buyDialog.setContentView(contentView);
                //得到对话框的Window，显示在底部并铺满宽度
                Window dialogWindow = buyDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                //获得Window的属性
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                buyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                buyDialog.show();
            }
        });
    }

    /**
     * Shows the column purchase sheet, using the same layout and the same isVip "3" and "4" rules
     * as the collection sheet, with courseDescribeBean as its data.
     */
    private void showBuyColumnDialog(String price, final String courseId, String produceType) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog buyDialog = new Dialog(mContext);
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.collection_buy_dialog, null);
                TextView courseDetails = contentView.findViewById(R.id.tv_course_details);
                TextView dismiss = contentView.findViewById(R.id.tv_dismiss);
                TextView buyCompletion = contentView.findViewById(R.id.buy_completion);
                TextView underSubscribe = contentView.findViewById(R.id.tv_underSubscribe);
                underSubscribe.setText("直播课程、预约提醒、限时免费");
                TextView underCompletion = contentView.findViewById(R.id.tv_underCompletion);
                underCompletion.setText("直播课程、直播回放、预约提醒、长期有效、反复观看");
                TextView underVip = contentView.findViewById(R.id.tv_underVip);
                underVip.setText("直播课程、预约提醒、直播回放、VIP期间免费看、反复观看、VIP特权");
                RelativeLayout rl_subscribe = contentView.findViewById(R.id.rl_subscribe);
                RelativeLayout rl_buyCompletion = contentView.findViewById(R.id.rl_buyCompletion);
                RelativeLayout rl_buyVideo = contentView.findViewById(R.id.rl_buyVideo);
                RelativeLayout buyVip = contentView.findViewById(R.id.Rl_buyVip);
                RelativeLayout Rl_invite = contentView.findViewById(R.id.Rl_invite);
                rl_buyVideo.setVisibility(View.GONE);
                rl_subscribe.setVisibility(View.GONE);
                View underItem = contentView.findViewById(R.id.underItem);
                underItem.setVisibility(View.GONE);
                buyCompletion.setText("花费￥" + price + "购买当前课程");
                courseDetails.setVisibility(View.VISIBLE);
                courseDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewCourseGuideActivity.start(mContext, courseId, produceType);
                    }
                });


                if ("3".equals(courseDescribeBean.getIsVip())) {
                    rl_buyVideo.setVisibility(View.GONE);
                    buyVip.setVisibility(View.GONE);
                    Rl_invite.setVisibility(View.GONE);
                    View underCompletionItem = contentView.findViewById(R.id.underCompletion);
                    View underVipItem = contentView.findViewById(R.id.underVip);
                    underCompletionItem.setVisibility(View.GONE);
                    underItem.setVisibility(View.GONE);
                    underVipItem.setVisibility(View.GONE);
                } else if ("4".equals(courseDescribeBean.getIsVip())) {
                    rl_buyVideo.setVisibility(View.GONE);
                    rl_buyCompletion.setVisibility(View.GONE);
                    View underCompletionItem = contentView.findViewById(R.id.underCompletion);
                    underItem.setVisibility(View.GONE);
                    underCompletionItem.setVisibility(View.GONE);
                }


                rl_buyCompletion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The product id comes from courseDescribeBean's bjyCourseId, not from the
                        // courseId argument that the details link uses.
                        insertShopping(produceType, courseDescribeBean.getBjyCourseId(), courseDescribeBean.getCourseName(), courseDescribeBean.getPrice());
                        buyDialog.dismiss();
                    }
                });
                buyVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The VIP center is opened with source code "2" here, compared with "3"
                        // for collections and "6" for materials.
                        VipCenterActivity.start(mContext, "2", courseId);
                        buyDialog.dismiss();
                    }
                });
                Rl_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String memberId = ACacheDataUtil.getInstance().getMemberId();
                        String phoneNum = ACacheDataUtil.getInstance().getPhoneNum();
                        BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + memberId + "&oldPhoneNum=" + phoneNum);
                        buyDialog.dismiss();
                    }
                });

                dismiss.setOnClickListener(v -> buyDialog.dismiss());
                buyDialog.setContentView(contentView);
                //得到对话框的Window，显示在底部并铺满宽度
                Window dialogWindow = buyDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                //获得Window的属性
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                buyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                buyDialog.show();
            }
        });

    }

    /**
     * Shows the material purchase sheet. Material status "3" hides the VIP and invite rows, "4"
     * hides the full-purchase row, and the details link opens the material guide page.
     */
    private void showBuyMaterialDialog(String price, final String courseId, String produceType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog buyDialog = new Dialog(mContext);
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.collection_buy_dialog, null);

                TextView dismiss = contentView.findViewById(R.id.tv_dismiss);
                TextView buyCompletion = contentView.findViewById(R.id.buy_completion);
                TextView buyVideo = contentView.findViewById(R.id.buy_video);
                TextView courseDetails = contentView.findViewById(R.id.tv_course_details);
                TextView underSubscribe = contentView.findViewById(R.id.tv_underSubscribe);
                underSubscribe.setText("精品资料、快速查看、限时免费");
                TextView underCompletion = contentView.findViewById(R.id.tv_underCompletion);
                underCompletion.setText("资料下载、在线刷题、分享打印、长期有效、持续更新");
                TextView underVip = contentView.findViewById(R.id.tv_underVip);
                underVip.setText("资料下载、在线刷题、分享打印、VIP期间免费看、反复观看、VIP特权");
                RelativeLayout rl_subscribe = contentView.findViewById(R.id.rl_subscribe);
                RelativeLayout rl_buyCompletion = contentView.findViewById(R.id.rl_buyCompletion);
                RelativeLayout rl_buyVideo = contentView.findViewById(R.id.rl_buyVideo);
                RelativeLayout buyVip = contentView.findViewById(R.id.Rl_buyVip);
                RelativeLayout Rl_invite = contentView.findViewById(R.id.Rl_invite);
                rl_buyVideo.setVisibility(View.GONE);
                rl_subscribe.setVisibility(View.GONE);
                View underItem = contentView.findViewById(R.id.underItem);
                underItem.setVisibility(View.GONE);
                buyCompletion.setText("花费￥" + price + "购买当前资料");
                courseDetails.setVisibility(View.VISIBLE);
                courseDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialGuideActivity.start(mContext, courseId, false);
                    }
                });
                if ("3".equals(materialBean.getMaterialStatus())) {
                    buyVip.setVisibility(View.GONE);
                    Rl_invite.setVisibility(View.GONE);
                    View underCompletionItem = contentView.findViewById(R.id.underCompletion);
                    View underVipItem = contentView.findViewById(R.id.underVip);
                    underCompletionItem.setVisibility(View.GONE);
                    underVipItem.setVisibility(View.GONE);
                } else if ("4".equals(materialBean.getMaterialStatus())) {
                    rl_buyCompletion.setVisibility(View.GONE);
                    View underCompletionItem = contentView.findViewById(R.id.underCompletion);
                    underCompletionItem.setVisibility(View.GONE);
                }
                rl_buyCompletion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        insertShopping(produceType, materialBean.getMaterialId(), materialBean.getMaterialName(), materialBean.getPrice());
                        buyDialog.dismiss();
                    }
                });
                buyVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipCenterActivity.start(mContext, "6", courseId);
                        buyDialog.dismiss();
                    }
                });
                Rl_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String memberId = ACacheDataUtil.getInstance().getMemberId();
                        String phoneNum = ACacheDataUtil.getInstance().getPhoneNum();
                        BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + memberId + "&oldPhoneNum=" + phoneNum);
                        buyDialog.dismiss();
                    }
                });
                dismiss.setOnClickListener(v -> buyDialog.dismiss());
                buyDialog.setContentView(contentView);
                //得到对话框的Window，显示在底部并铺满宽度
                Window dialogWindow = buyDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                //获得Window的属性
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                buyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                buyDialog.show();
            }
        });
    }

    /**
     * Orders the whole bundle by its specRouteId, using the price passed in from showBuyDialog. A
     * zero price goes through singleZeroYuanBuy, and a price that cannot be parsed falls through
     * to the paid order.
     */
    private void insertShopping(String singlePrice) {
        try {
            if (Float.parseFloat(singlePrice) == 0) {
                singleZeroYuanBuy();
                return;
            }
        } catch (Exception e) {

        }
        Map<String, String> params = new HashMap<>();
        params.put("productId", courseGuideBean.getSpecRouteId());
        params.put("productType", "20");
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            jsonObject.addProperty(entry.getKey(), "" + entry.getValue());
        }
        String strJson = new Gson().toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> baseHttpResult) {
                        if (baseHttpResult != null && baseHttpResult.isSuccess()) {
                            runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                String orderId = null;
                                try {
                                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(baseHttpResult.getData()));
                                    orderId = jsonObject.getString("orderId");
                                    // The payment page receives the price that was shown in the
                                    // dialog and the bundle name, together with the order id from
                                    // the response.
                                    PaymentOrderActivity.start(StudyContentActivity.this, "20", courseGuideBean.getSpecRouteId(), singlePrice,
                                            courseGuideBean.getMspecProName(), orderId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            runOnUiThread(() -> Toast.makeText(StudyContentActivity.this, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        runOnUiThread(() -> Toast.makeText(StudyContentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 下单方法（多类型）
     */
    @SuppressLint("CheckResult")
    public void insertShopping(String productType, String productId, String productName, final String totalPrice) {
        // totalPrice must be a parseable number, because nothing in this method catches a parse
        // failure. Zero creates an order and then marks it paid at once, while any other amount
        // opens the payment page without creating an order here.
        if(Float.parseFloat(totalPrice) == 0) {
            Map<String, String> params = new HashMap<>();
            params.put("productId", productId);
            params.put("productType", productType);
            JsonObject jsonObject = new JsonObject();
            for(Map.Entry<String, String> entry : params.entrySet()) {
                jsonObject.addProperty(entry.getKey(), "" + entry.getValue());
            }
            String strJson = new Gson().toJson(jsonObject);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(body)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult<Object> baseHttpResult) {
                            if(baseHttpResult != null && baseHttpResult.isSuccess()) {
                                runOnUiThread(() -> {
                                    DialogMaker.dismissProgressDialog();
                                    String shoppingId = null;
                                    String orderId = null;
                                    try {
                                        JSONObject jsonObject = new JSONObject(JSON.toJSONString(baseHttpResult.getData()));
                                        // Both shoppingId and orderId must be present. If either
                                        // is missing, getString throws, the error is printed, and
                                        // updateShoppingStatus2 is not called.
                                        shoppingId = jsonObject.getString("shoppingId");
                                        orderId = jsonObject.getString("orderId");
                                        if(Float.parseFloat(totalPrice) == 0) {
                                            //如果是0元直接调用订单支付
                                            updateShoppingStatus2(orderId);
                                        }
                                    } catch(JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                            } else {
                                runOnUiThread(() -> {
                                    DialogMaker.dismissProgressDialog();
                                    Toast.makeText(mContext, "下单失败，请重试", Toast.LENGTH_SHORT).show();
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                Toast.makeText(mContext, "下单失败，请重试", Toast.LENGTH_SHORT).show();
                            });
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Paid products go to the five-argument payment page, which has no order id, because
            // the order was not created here.
            PaymentOrderActivity.start(mContext, productType, productId, totalPrice, productName);
        }
    }

    /**
     * 更改订单状态（主要是支付状态）
     *
     * @param orderId 订单ID
     */
    @SuppressLint("CheckResult")
    private void updateShoppingStatus2(String orderId) {
        // Marks a zero-price order as paid by sending payType "4", payMoney "0" and an empty
        // periodNo. On success it shows the purchase toast, broadcasts the refresh action and
        // reloads the list; on failure it shows the server's message.
        DialogMaker.showProgressDialog(mContext, "更新中...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("payType", "4");
        jsonObject.addProperty("periodNo", "");
        jsonObject.addProperty("payMoney", "0");
        String strJson = new Gson().toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateShoppingStatus(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                            initData();
                        } else {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(mContext, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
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
}
