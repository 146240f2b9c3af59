/*
 * Shows a course product and lets the user pick one value per spec attribute until the picks match
 * a purchasable route, then creates an order and opens payment. After onCreate binds the views,
 * initData fetches the course by id. The response drives the fragments, the attribute list and a
 * cache (dataMap) of every id combination that some route allows. Each tap goes through checkData2
 * and then checkData, which use selectIdArr and dataMap to mark every option as selectable,
 * selected or disabled. Once each attribute has a value, checkRoute finds the matching route and
 * setView shows it. The buy button calls insertShopping, which only sends a request when
 * checkRoute returns a route.
 */
package com.galtelor.onlinecourse.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.course.adapter.CourseAttributeAdapter;
import com.galtelor.onlinecourse.course.fragment.CourseGuideDetailFragment;
import com.galtelor.onlinecourse.course.fragment.CourseMenuFragment;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.MspecMainInfoList;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 课程指南
 */
public class CourseGuideActivity extends BaseActivity {

    private final int WRITE_PERMISSION_REQ_CODE = 100;

    private CourseGuideDetailFragment courseGuideDetailFragment;
    private CourseMenuFragment courseMenuFragment;
    private ViewPager mVideoDetailVp;
    private TextView mDetailTv, mCatalogTv, title_tv, old_price_tv, productPrice, productName, buyNow,staff_tel;
    private View mDetailTv_line, mCatalogTv_line;
    private ImageView first_image;

    private RecyclerView guideRv;
    private CourseAttributeAdapter attributeAdapter;

    private CourseAttributeAdapter.ItemSelectListener selectListener;

    /**
     * Stays null until the course request succeeds and its "data" field parses; checkRoute tests
     * it so that early taps only show a toast.
     */
    private CourseGuideBean courseGuideBean;

    private String courseId;

    private TextView mPurchaseBtn;
    private RelativeLayout describe_ll ,share_preview_ll;//弹窗
    private LinearLayout mCustomerServiceLl, mServiceClose;

    //已选择属性数组
    private String[] selectIdArr;
    //缓存所有可能性数组
    private HashMap<String, Boolean> dataMap = new HashMap<>();

    /**
     * initView must run before initData and initClick, because both use the view fields it
     * assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // The light status bar flag exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_course_guide);
        HelpToolsUtil.showFullScreenTitleBar(this);

        initView();
        initData();
        initClick();
    }

    /**
     * The id travels as the "courseId" extra, which initData reads back and sends to the server as
     * "mspecProId".
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseGuideActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }


    //添加购物车
    private void insertShopping() {
        // checkRoute returns null when data has not loaded or the current picks match no route,
        // for example when an attribute is still unselected; then no request is made.
        RouteInfoList selectBean = checkRoute();
        if (selectBean == null){return;}

        // The same "20" product type is passed to PaymentOrderActivity below, so the two calls
        // stay consistent.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", selectBean.getSpecRouteId());
        map.put("productType", "20");
        Gson gson = new Gson();
        JsonObject jsonObject = new JsonObject();
        //遍历
        Set<Map.Entry<String, Object>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, Object>> it = entrySet.iterator();
        // Each value is turned into a string with + "", so every JSON property is sent as a
        // string.
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            jsonObject.addProperty(entry.getKey(), entry.getValue() + "");
        }
        String jsonRequest = gson.toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonRequest);
        // The request runs on a new thread and its result is delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, which is all this call needs.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        // A failed result shows the server's message in a toast and goes no
                        // further.
                        if (result == null || !result.isSuccess()) {
                            runOnUiThread(() -> Toast.makeText(CourseGuideActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show());
                        } else {
                            runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                try {
                                    // The data object is written out with fastjson and read back
                                    // with org.json to get "orderId"; if the key is missing,
                                    // JSONException is caught and printed, and payment does not
                                    // open.
                                    JSONObject json = new JSONObject(JSON.toJSONString(result.getData()));
                                    String orderId = json.getString("orderId");
                                    // The spec popup is hidden before payment starts. Payment
                                    // receives the route id, its VIP price, its product name and
                                    // the new order id.
                                    describe_ll.setVisibility(View.GONE);
                                    PaymentOrderActivity.start(CourseGuideActivity.this
                                            , "20", selectBean.getSpecRouteId(),
                                            selectBean.getVipPrice(),
                                            selectBean.getProductName(), orderId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network or parsing error is shown as the throwable's text.
                        runOnUiThread(() -> {
                            Toast.makeText(CourseGuideActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initClick() {
        // The button with id complet tries to buy the currently resolved route directly.
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertShopping();
            }
        });
        findViewById(R.id.detail_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the detail page and index 1 the catalog, in the order initFragment
                // adds the fragments.
                mVideoDetailVp.setCurrentItem(0);
            }
        });
        findViewById(R.id.catalog_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoDetailVp.setCurrentItem(1);
            }
        });
        // Swiping also moves the tab highlight, so taps and swipes stay in step.
        mVideoDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /*服务弹窗关闭*/
        mServiceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                describe_ll.setVisibility(View.GONE);
            }
        });

        //购买按钮
        mPurchaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchase button only opens the spec popup; buying happens from inside it.
                showDescribeLL(true);
            }
        });
        //客服按钮
        mCustomerServiceLl.setOnClickListener(v -> {
            // The customer-service button toggles the phone sheet open or closed.
            if (findViewById(R.id.staff_tel_ll).getVisibility() == View.VISIBLE){
                findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
            }else {
                findViewById(R.id.staff_tel_ll).setVisibility(View.VISIBLE);
            }
        });
        // Tapping the sheet's backdrop closes it.
        findViewById(R.id.staff_tel_ll).setOnClickListener(v -> {
            findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
        });
        findViewById(R.id.staff_tel_cancel_btn).setOnClickListener(v -> findViewById(R.id.staff_tel_ll).setVisibility(View.GONE));
        //拨打电话
        findViewById(R.id.staff_tel).setOnClickListener(v -> {
            // The call intent is built only inside the callback that PermissionsUtils runs when it
            // grants the call permission.
            PermissionsUtils.requestCallPhonePermission(this, () -> {
                Intent intent1 = new Intent(Intent.ACTION_CALL);
                // The text shown is "TEL：" plus the number, and the label and spaces are removed
                // before it is used here.
                intent1.setData(Uri.parse("tel:"+staff_tel.getText().toString().replace("TEL：","").replace(" ","")));
                startActivity(intent1);
            });
            // The popups close as soon as the request is made, without waiting for the permission
            // result.
            disMissAll();
        });
    }

    /**
     * The change is posted with runOnUiThread, so callers on any thread can use it; the pager is
     * made non-clickable while the popup is up.
     */
    public void showDescribeLL(boolean show) {//是否显示服务详情弹窗
        runOnUiThread(() -> {
            if (show) {//显示描述弹窗
                describe_ll.setVisibility(View.VISIBLE);
                mVideoDetailVp.setClickable(false);

            } else {
                describe_ll.setVisibility(View.GONE);
                mVideoDetailVp.setClickable(true);
            }
        });
    }

    /**
     * Closes the share popup, the spec popup and the phone sheet together.
     */
    private void disMissAll(){
        showShareLL(false);
        showDescribeLL(false);
        findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
    }

    /**
     * Both branches set the same half-transparent black background; only visibility and pager
     * clickability differ.
     */
    public void showShareLL(boolean show){//是否显示分享详情弹窗
        runOnUiThread(() -> {
            if (show) {//显示弹窗
                share_preview_ll.setVisibility(View.VISIBLE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
                mVideoDetailVp.setClickable(false);
            } else {
                share_preview_ll.setVisibility(View.GONE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
                mVideoDetailVp.setClickable(true);
            }
        });
    }

    /**
     * Only binds views and close handlers; the tab and pager content stays hidden until
     * initFragment runs after the data arrives.
     */
    private void initView() {
        staff_tel = findViewById(R.id.staff_tel);
        buyNow = findViewById(R.id.complet);//立即购买
        old_price_tv = findViewById(R.id.old_price_tv);//路线原价
        mDetailTv = findViewById(R.id.detail_tv);
        mDetailTv_line = findViewById(R.id.detail_tv_line);
        mCatalogTv = findViewById(R.id.catalog_tv);
        mCatalogTv_line = findViewById(R.id.catalog_t_line);
        guideRv = findViewById(R.id.describe_recview);
        productPrice = findViewById(R.id.price_tv1);//最终价格
        productName = findViewById(R.id.productName);//课程名称
        mServiceClose = findViewById(R.id.LL_close);//服务弹窗关闭
        describe_ll = findViewById(R.id.describe_ll);//规格选择弹窗
        // Tapping the popup's backdrop closes it.
        describe_ll.setOnClickListener(v -> {showDescribeLL(false);});
        share_preview_ll = findViewById(R.id.share_preview_ll);
        mPurchaseBtn = findViewById(R.id.purchase_btn);//课程购买
        mCustomerServiceLl = findViewById(R.id.customer_service_ll);//客服
        // The title view comes from the live UI library's R class, not this app's.
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);//头部标题
        first_image = findViewById(R.id.first_image);//顶部图片
        mVideoDetailVp = findViewById(R.id.video_detail_vp);
        share_preview_ll.setOnClickListener(view -> showShareLL(false));
        findViewById(R.id.share_close).setOnClickListener(v -> showShareLL(false));

    }

    private void initData() {
        // The "TEL：" prefix set here is the one the dial handler strips before building the tel:
        // URI.
        staff_tel.setText("TEL："+"000 0000 0000");
        title_tv.setText("课程详情");
        courseId = getIntent().getStringExtra("courseId");
        Map<String, Object> map = new HashMap<>(1);
        map.put("mspecProId", courseId);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_MSPECINFO_BYID, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // If the response has no "data" field, the bean is null and the screen
                        // stays without content.
                        JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                        courseGuideBean = gson.fromJson(jsonObject.get("data"), CourseGuideBean.class);
                        if (courseGuideBean != null) {
                            // Glide refuses a destroyed activity, so loading is skipped when the
                            // response arrives after the screen has closed.
                            if (!CourseGuideActivity.this.isDestroyed()) {
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(courseGuideBean.getAppImage())
                                        .error(R.drawable.icon_no_user)
                                        .skipMemoryCache(true)
                                        .into(first_image);
                            }

                            //fragment初始化赋值
                            initFragment();
                            // initFragment must come first, because it creates
                            // courseGuideDetailFragment.
                            courseGuideDetailFragment.setData(courseGuideBean);

                            productName.setText(courseGuideBean.getMspecProName());
                            // Until a route is chosen the price shows the course's min~max range;
                            // setView later replaces it with the route's VIP price.
                            productPrice.setText("￥" + courseGuideBean.getMinPrice() + "~￥" + courseGuideBean.getMaxPrice());

                            //课程规格属性参数
                            attributeAdapter = new CourseAttributeAdapter(CourseGuideActivity.this);
                            selectListener = new CourseAttributeAdapter.ItemSelectListener() {
                                @Override
                                public void selectedId(int position, int itemPosition, MspecMainInfoList.MainListList mainListList,  List<MspecMainInfoList.MainListList> mainListLists) {
                                    Log.i("TestClick","position==="+position+"itemPosition========"+itemPosition);
                                    // position is the attribute row and indexes selectIdArr;
                                    // itemPosition is only logged.
                                    checkData2(position, itemPosition, mainListList, mainListLists);
                                }

                                @Override
                                public void itemSelect(int position, int itemPosition) {

                                }
                            };
                            attributeAdapter.setItemSelectListener(selectListener);
                            guideRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            guideRv.setAdapter(attributeAdapter);
                            // initDataArr must follow setAdapter, because checkData ends by
                            // calling notifyDataSetChanged on attributeAdapter.
                            attributeAdapter.setData(courseGuideBean.getMspecMainInfoList());

                            //初始化已选择数组
                            initDataArr();
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object msg) {

            }
        });
    }

    /**
     * 初始化已选择数组
     */
    private void initDataArr() {
        // One slot per attribute, all null at first, which toStr1 and toArrSize1 treat the same as
        // "0", meaning nothing picked.
        selectIdArr = new String[courseGuideBean.getMspecMainInfoList().size()];
        //初始化缓存
        List<RouteInfoList> routeInfoList = courseGuideBean.getRouteInfoList();
        // Every route adds each non-empty subset of its spec ids to dataMap, so a partial
        // selection counts as valid if any route contains it.
        for (RouteInfoList infoList:routeInfoList){
            checkMiji(infoList.getRouteList());
        }
        checkData();
    }

    /**
     * Status null or "0" selects the option into its row's slot and "1" clears the slot to "0";
     * "2" is disabled and ignored. Picking another option in the same row overwrites the slot, and
     * checkData then resets the old option's status.
     */
    private void checkData2(int position, int itemPosition, MspecMainInfoList.MainListList mainListList, List<MspecMainInfoList.MainListList> mainListLists) {
        if (mainListList.getStatus() == null || "0".equals(mainListList.getStatus())) {
            selectIdArr[position] = mainListList.getSpecId();
            mainListList.setStatus("1");
        } else if ("1".equals(mainListList.getStatus())) {
            selectIdArr[position] = "0";
            mainListList.setStatus("0");
        } else if ("2".equals(mainListList.getStatus())) {
            return;
        }
        checkData();
    }

    /**
     * For each row i and each option, the current picks are copied with slot i replaced by that
     * option, and the sorted key is looked up in dataMap. Example: routes {a,x} and {b,y} with a
     * picked in row 0: option y gives key [a, y], which is not cached, so y becomes "2"; x gives
     * [a, x], so x stays selectable.
     */
    private void checkData(){
        List<MspecMainInfoList> list = courseGuideBean.getMspecMainInfoList();
        for (int i = 0; i < list.size(); i++) {
            for (MspecMainInfoList.MainListList mainListList : list.get(i).getMainListList()) {
                String[] cacheArr = new String[selectIdArr.length];
                for (int j = 0; j < selectIdArr.length; j++) {
                    cacheArr[j] = selectIdArr[j];
                }
                cacheArr[i] = (mainListList.getSpecId());
                Log.e("cacheArr", toStr1(cacheArr));
                Log.e("cacheArrBoolean", String.valueOf(dataMap.get(toStr1(cacheArr))));
                if (dataMap.get(toStr1(cacheArr)) == null || dataMap.get(toStr1(cacheArr)) == false) {
                    mainListList.setStatus("2");
                } else {
                    if (mainListList.getSpecId() == (selectIdArr[i])){
                        mainListList.setStatus("1");
                    }else {
                        mainListList.setStatus("0");
                    }
                }
            }
        }
        Log.e("miji", toStr1(selectIdArr));

        // The adapter is redrawn on the UI thread so it shows the new statuses.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                attributeAdapter.notifyDataSetChanged();
            }
        });
        //拼接的数量等于属性的数量
        if (toArrSize1(selectIdArr) == list.size()) {
            // A route is looked up only when the number of filled slots equals the number of
            // attributes.
            RouteInfoList selectBean = checkRoute();
            setView(selectBean);
            Log.e("miji", "选择完成");
        } else {
            Log.e("miji", "未选择完成");
        }

    }

    /**
     * 根据选择集合以及场景，获取属性套餐
     */
    private RouteInfoList checkRoute() {
        // Because keys are sorted, the order of picks does not affect matching.
        if (courseGuideBean == null) {
            Toast.makeText(CourseGuideActivity.this, "数据加载中，请稍后", Toast.LENGTH_SHORT).show();
            return null;
        }
        List<RouteInfoList> routeInfoList = courseGuideBean.getRouteInfoList();
        for (RouteInfoList infoList : routeInfoList) {
            // Both sides are built the same way: ids are filtered, sorted and formatted as a list
            // string, e.g. "[a, b]".
            if (toStr1(selectIdArr).equals(toStr2(infoList.getRouteList()))) {
                return infoList;
            }
        }
        return null;
    }

    /**
     * 穷举该路线规格的所有组合并缓存
     */
    private void checkMiji(List<RouteInfoList.RouteList> routeList) {
        // Adds every non-empty combination of this route's spec ids to dataMap.
        String[] ints = getArray(routeList);
        miji(ints, new String[ints.length], 0);
    }

    /**
     * 拿到routeList里面的specId集合
     */
    private String[] getArray(List<RouteInfoList.RouteList> routeList) {
        // Keeps route order and copies each entry's specId, which may be null or empty; toStr1
        // later drops nulls.
        String[] strings = new String[routeList.size()];
        for (int i = 0; i < routeList.size(); i++) {
            strings[i] = routeList.get(i).getSpecId();
        }
        return strings;
    }

    /**
     * 穷举所有可能，并且缓存在dataMap这个HashMap中
     */
    private void miji(String[] arr, String[] strArr, int index) {
        //递归需要一个终止条件，否则陷入无限中
        if (index >= arr.length) {
            return;
        }
        /**
         * 经过对图分析，数据成树枝状往下分
         *
         */
        //先选中当前位置再往下递归，因为图是从上往下一层层递分的
        strArr[index] = arr[index];
        // Example for ids [a,b]: the recursion stores "[a]", "[a, b]" and "[b]"; a route with n
        // ids adds 2^n−1 keys, and the empty key "[]" is never stored.
        Log.e("miji", toStr1(strArr));
        dataMap.put(toStr1(strArr), true);
        // First branch: this id is kept for all deeper levels.
        miji(arr, strArr, index + 1);
        //回溯：当前位置置为"0"，再穷举不选该项的情况
        strArr[index] = "0";
        // Second branch: the same slot is cleared to "0", so deeper levels build the combinations
        // that leave this id out.
        miji(arr, strArr, index + 1);
    }

    /**
     * 把数组转成string类型
     */
    private static String toStr(int[] str) {
        // The int counterpart of toStr1: zeros are dropped and the rest sorted before formatting.
        List<Integer> list = new ArrayList<>();
        for (int s : str) {
            if (s != 0) {
                list.add(s);
            }
        }
        Collections.sort(list);
        return list.toString();
    }

    /**
     * Null and "0" both mean an empty slot and are dropped. The rest are sorted as strings, so the
     * key matches what miji stored and what toStr2 builds for a route.
     */
    private static String toStr1(String[] str) {
        List<String> list = new ArrayList<>();
        for (String s : str) {
            if (s != null && !s.equals("0")) {
                list.add(s);
            }
        }
        Collections.sort(list);
        return list.toString();
    }

    private static String toStr2(List<RouteInfoList.RouteList> str) {
        List<String> list = new ArrayList<>();
        for (RouteInfoList.RouteList s : str) {
            // Null, empty and "0" ids are all left out, matching how toStr1 treats empty slots.
            if (s.getSpecId() != null && !TextUtils.isEmpty(s.getSpecId()) && !s.getSpecId().equals("0")) {
                list.add(s.getSpecId());
            }
        }
        Collections.sort(list);
        return list.toString();
    }

    //获取数组大小,不为0的
    private int toArrSize(int[] toArrSize) {
        List<Integer> list = new ArrayList<>();
        for (int s : toArrSize) {
            if (s != 0) {
                list.add(s);
            }
        }
        Collections.sort(list);
        return list.size();
    }
    /**
     * Counts the filled slots, meaning those that are neither null nor "0".
     */
    private int toArrSize1(String[] toArrSize) {
        List<String> list = new ArrayList<>();
        for (String s : toArrSize) {
            if (s != null && !s.equals("0")) {
                list.add(s);
            }
        }
        Collections.sort(list);
        return list.size();
    }

    //赋值页面
    private void setView(RouteInfoList infoList) {
        // Runs on the UI thread and needs the fragments from initFragment, which exist once the
        // data has loaded.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(mContext)
                        .asBitmap()
                        .load(infoList.getAppImage())
                        .error(R.drawable.icon_no_user)
                        .skipMemoryCache(true)
                        .into(first_image);
                courseGuideDetailFragment.setData(infoList);
                // The catalog reloads for the chosen route's id, replacing the course-level id set
                // in initFragment.
                courseMenuFragment.initData(infoList.getSpecRouteId());
                productName.setText(infoList.getProductName());//课程名称
                old_price_tv.setText("￥"+infoList.getOldPrice());//路线原价
                // OR keeps the existing paint flags and adds strike-through for the original
                // price.
                old_price_tv.setPaintFlags(old_price_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                productPrice.setText("￥"+infoList.getVipPrice());//最终价格
            }
        });
    }

    /**
     * Creates both fragments in the fixed order detail then catalog; an offscreen limit of 2 keeps
     * both pages alive while swiping.
     */
    private void initFragment() {
        findViewById(R.id.detail_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.catalog_ll).setVisibility(View.VISIBLE);
        List<Fragment> fragments = new ArrayList<>();

        courseGuideDetailFragment = new CourseGuideDetailFragment();

        courseMenuFragment = new CourseMenuFragment();
        // The catalog first loads the course-level route id until a specific route is chosen.
        courseMenuFragment.initData(courseGuideBean.getSpecRouteId());

        fragments.add(courseGuideDetailFragment);
        fragments.add(courseMenuFragment);
        mVideoDetailVp.setVisibility(View.VISIBLE);
        mVideoDetailVp.setAdapter(new CustomVpAdapter(getSupportFragmentManager(), fragments));
        mVideoDetailVp.setOffscreenPageLimit(2);
        mVideoDetailVp.setCurrentItem(0);
        showPosition(0);
    }

    /**
     * Both tabs are reset to grey first, then the one for position is highlighted; any other
     * position leaves both grey.
     */
    private void showPosition(int position) {
        mDetailTv.setTextColor(getResources().getColor(R.color.tc_9B9B9B));
        mDetailTv_line.setVisibility(View.INVISIBLE);
        mCatalogTv.setTextColor(getResources().getColor(R.color.tc_9B9B9B));
        mCatalogTv_line.setVisibility(View.INVISIBLE);
        if (position == 0) {
            mDetailTv.setTextColor(getResources().getColor(R.color.tc_5599FE));
            mDetailTv_line.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mCatalogTv.setTextColor(getResources().getColor(R.color.tc_5599FE));
            mCatalogTv_line.setVisibility(View.VISIBLE);
        }
    }

}
