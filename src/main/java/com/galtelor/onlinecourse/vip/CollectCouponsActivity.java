/*
 * Shows the VIP coupons a user can claim for a course label and lets them claim one. onCreate
 * builds the views and the coupon list, then reads the cached course labels and the cached
 * home-tab id, turns them into tabs and loads the coupons for the chosen label. Choosing a tab, or
 * a label in the label grid, replaces localLabelBean and fetches that label's coupons again. Only
 * one coupon can be ticked at a time; it is kept in checkedBean, and the receive button sends it
 * either with the invitation code or through the user-center API.
 */
package com.galtelor.onlinecourse.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.LabelListBean;
import com.galtelor.onlinecourse.course.adapter.CourseLabAdapter;
import com.galtelor.onlinecourse.home.model.homeCourseLabelBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.adapter.CouponsAdapter;
import com.galtelor.onlinecourse.vip.model.VipCouponsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CollectCouponsActivity extends BaseActivity {


    /**
     * Coupon list adapter; getCouponsByLabel fills it and the item click listener toggles the
     * ticked state of its beans.
     */
    private CouponsAdapter adapter;
    private RelativeLayout noCoupons;
    private TextView tv_days;
    /**
     * Invitation code passed by start(Context, String); when it is non-empty, receiveVip claims
     * through the code-based request instead of the user-center API.
     */
    private String vipCode;

    /**
     * Opens the screen without an invitation code, so vipCode stays null and claims go through the
     * user-center API.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, CollectCouponsActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context,String code){
        Intent intent = new Intent(context, CollectCouponsActivity.class);
        intent.putExtra("vipCode",code);
        context.startActivity(intent);
    }

    /**
     * Reads the tab id cached under the key memberId + "homeTabId", so memberId "42" gives the key
     * "42homeTabId"; initData assigns memberId before calling this.
     */
    public String getMainSelectId(){
        String homeTabId = memberId + "homeTabId";
        return ACacheDataUtil.getInstance().getStringData(homeTabId);
    }
    private String cacheTabId;//缓存的选中值
    private String memberId;
    private RecyclerView labRecview,couponsRecyclerView;
    private CourseLabAdapter lAdapter;
    private TabLayout mTabLayout;
    private LabelListBean localLabelBean;
    private TabLayout.Tab selectTab;//当前选中的TAB
    private TextView button_receive;
    /**
     * Reused list for the label grid: the parent label first, then its children, rebuilt by
     * showChildLabel.
     */
    private List<LabelListBean > showLabelList=new ArrayList<>();
    /**
     * The single coupon currently ticked, or null; it is cleared whenever a new label's coupons
     * are loaded.
     */
    private VipCouponsBean checkedBean = null;

    /**
     * Views are bound first and the coupon adapter is built before initData, because the coupon
     * request's callback writes to noCoupons, tv_days and adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_collect_coupons);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
       HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initCouponsRecView();
        initData();

        // vipCode is read here, after initData; it is only used by receiveVip, which runs when the
        // receive button is tapped.
        vipCode = getIntent().getStringExtra("vipCode");
        initListener();
    }




    /**
     * Tapping the label overlay anywhere hides it, the same way picking a label does.
     */
    private void initListener() {
        findViewById(R.id.lab_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.lab_dialog).setVisibility(View.GONE);
            }
        });
    }

    private void initCouponsRecView() {
        couponsRecyclerView = findViewById(R.id.coupons_review);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        couponsRecyclerView.setLayoutManager(layoutManager);
        adapter = new CouponsAdapter(this);
        adapter.setListener(new CouponsAdapter.CouponClickListener() {
            @Override
            public void ItemClick(VipCouponsBean bean) {
                // Three cases by vipId: nothing ticked ticks the tapped coupon; tapping the ticked
                // coupon again unticks it and clears checkedBean; tapping a different coupon while
                // one is ticked only shows a toast. For example, tick A, then tap B: a toast; tap
                // A: A is unticked.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(checkedBean!=null&&!checkedBean.getVipId().equals(bean.getVipId())){
                            ToastHelper.showToast(CollectCouponsActivity.this,"只能选择一个会员券");
                        }else if(checkedBean!=null&& checkedBean.getVipId().equals(bean.getVipId())){
                            bean.setChecked(false);
                            checkedBean = null;
                            adapter.notifyDataSetChanged();
                        }else{
                            bean.setChecked(true);
                            checkedBean = bean;
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        couponsRecyclerView.setAdapter(adapter);
    }

    //领取VIP
    private  void receiveVip(){
        if(checkedBean==null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(CollectCouponsActivity.this,"请选择一个会员券");
                }
            });
            return;
        }

        // Non-empty invitation code path: sends the code and the coupon's vipId, and shows the
        // server's error text on failure.
        if(vipCode!=null&&vipCode.length()>0){

            Map<String,Object> params = new HashMap<>();
            params.put("invitationCode",vipCode);
            params.put("vipId",checkedBean.getVipId());

            NetRequestHelper.request(params, NetFunctionIdUtil.GET_VIP_BYCODE, new IRequestListener() {
                @Override
                public void onSuccess(Object responseInfo) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.showToast(CollectCouponsActivity.this,"领取VIP成功！");
                        }
                    });
                }

                @Override
                public void onFailed(Object errorInfo) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.showToast(CollectCouponsActivity.this,errorInfo.toString());
                        }
                    });
                }
            });
            return;
        }
        // Without a code, claims through the user-center API on a new thread and observes the
        // result on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                    .onGetVip(checkedBean.getVipId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // Asks for exactly one item, so onNext runs at most once per claim.
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult<Object> baseHttpResult) {
                            // A null or unsuccessful result shows nothing; only isSuccess() gives
                            // the success toast.
                            if(baseHttpResult!=null&&baseHttpResult.isSuccess()){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastHelper.showToast(CollectCouponsActivity.this,"领取VIP成功！");

                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastHelper.showToast(CollectCouponsActivity.this,t.toString());

                                }
                            });
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }


    private void initView() {
        noCoupons = findViewById(R.id.noCoupons);
        tv_days = findViewById(R.id.tv_days);
        button_receive = findViewById(R.id.button_receive);
        button_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveVip();
            }
        });
        mTabLayout = findViewById(R.id.tablayout);
        labRecview = findViewById(R.id.lab_recview);

        // The label grid shows three labels per row.
        GridLayoutManager gManagew = new GridLayoutManager(this,3);
        labRecview.setLayoutManager(gManagew);
        lAdapter = new CourseLabAdapter(this, new CourseLabAdapter.labListener() {
            @Override
            public void onSelected(LabelListBean bean) {
                // Picking a label hides the overlay, makes it the current label and writes its
                // title into the selected tab before reloading the coupons.
                findViewById(R.id.lab_dialog).setVisibility(View.GONE);
                localLabelBean = bean;
                if(selectTab!=null) {
                    selectTab.setCustomView(null);
                    selectTab.setCustomView(getSelectTabView(bean.getTitle()));
                }
                getCouponsByLabel();
            }

            @Override
            public String selectedName() {
                // Returns an empty string while no label has been chosen.
                if(localLabelBean==null) {
                    return "";
                }
                return localLabelBean.getTitle();

            }
        });
        labRecview.setAdapter(lAdapter);

    }

    /**
     * Loads the coupons for localLabelBean, which must be non-null; the previous tick is dropped
     * first, so a coupon from another label can never stay selected.
     */
    private void getCouponsByLabel(){
        checkedBean = null;
        Map<String,Object> params = new HashMap<>();
        params.put("labelId",localLabelBean.getLabelId());
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_VIPLIST_BYID, new IRequestListener() {
            @Override
            public void onSuccess(Object responseInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(responseInfo.toString(), JsonObject.class);
                        // The coupon array is read from the response's "dataList" field.
                        JsonElement dataLIst = jsonObject.get("dataList");
                        Type labelVipBeanList = new TypeToken<List<VipCouponsBean>>() {
                        }.getType();
                        List<VipCouponsBean> couponsBeans = gson.fromJson(dataLIst, labelVipBeanList);
                        // The day count shown comes from the first coupon only; an empty or
                        // missing list hides the list and shows the no-coupons view instead.
                        if(couponsBeans!=null&&couponsBeans.size()>0){
                            noCoupons.setVisibility(View.GONE);
                            String dayss = couponsBeans.get(0).getDays();
                            tv_days.setText("每个新用户可免费领取"+dayss+"天VIP");
                            couponsRecyclerView.setVisibility(View.VISIBLE);
                            adapter.setData(couponsBeans);
                        }else{
                            couponsRecyclerView.setVisibility(View.GONE);
                            noCoupons.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            // A failed request leaves the current list and text unchanged.
            @Override
            public void onFailed(Object errorInfo) {

            }
        });

    }

    private void initData() {
        memberId = ACacheDataUtil.getInstance().getMemberId();
        cacheTabId = getMainSelectId();
        // The label list is read from the cache as JSON; with no cached list, homeList is null and
        // no tabs or request are made.
        String courseLabelList = ACacheDataUtil.getInstance().getStringData("global_courseLabeList");
        Type type = new TypeToken<List<homeCourseLabelBean>>() {
        }.getType();
        Gson gson = new Gson();
        List<homeCourseLabelBean> homeList = gson.fromJson(courseLabelList, type);
        refreshLabel(homeList);

        // The first label is the default; a cached tab id, when present, replaces only its labelId
        // and keeps the first label's title.
        if(homeList!=null&&homeList.size()>0){
            localLabelBean = new LabelListBean();
            localLabelBean.setTitle(homeList.get(0).getTitle());
            localLabelBean.setLabelId(homeList.get(0).getLabelId());
            if(cacheTabId!=null&&cacheTabId.length()>0) {
                localLabelBean.setLabelId(cacheTabId);//查询list的id为缓存的id
            }
        }
        if(localLabelBean!=null) {
            getCouponsByLabel();
        }
    }

    /**
     * Rebuilds the tabs from mainList and selects one. Called from onCreate, which already runs on
     * the UI thread, so runOnUiThread runs the body at once.
     */
    private void refreshLabel(List<homeCourseLabelBean> mainList){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mainList==null||mainList.isEmpty()){
                    return;
                }
                Tabmap.clear();
                if(mTabLayout==null){
                    mTabLayout = findViewById(R.id.tablayout);
                }
                mTabLayout.removeAllTabs();
                // The listener is detached while tabs are added and one is selected, so that
                // selection does not trigger onTabSelected and a second coupon request.
                mTabLayout.removeOnTabSelectedListener(tabSelectedListener);//防止主动选中时触发
                String tabSelectedTitle="";
                int selectIndex = 0;
                // The selected index comes from the cached tab id, and is then overridden by a tab
                // whose id matches localLabelBean's parentId, or its labelId when parentId is
                // null; later matches win. For example, ids "1", "2", "3" with cacheTabId "2"
                // select index 1.
                for (int i = 0; i < mainList.size(); i++) {
                    homeCourseLabelBean homeCourseLabelBean = mainList.get(i);
                    TabLayout.Tab newTab = mTabLayout.newTab();
                    if(homeCourseLabelBean.getLabelId().equals(cacheTabId)) {
                        selectIndex = i;
                    }
                    // The tag holds the labelId, which the listener uses to look up the title in
                    // Tabmap.
                    newTab.setTag(homeCourseLabelBean.getLabelId());
                    mTabLayout.addTab(newTab);
                    Tabmap.put(homeCourseLabelBean.getLabelId(), homeCourseLabelBean.getTitle());
                    if(localLabelBean!=null) {
                        if (homeCourseLabelBean.getLabelId().equals(localLabelBean.getParentId())) {
                            tabSelectedTitle = localLabelBean.getTitle();
                            selectIndex = i;
                        }else if(localLabelBean.getParentId()==null&&homeCourseLabelBean.getLabelId().equals(localLabelBean.getLabelId())){
                            tabSelectedTitle = localLabelBean.getTitle();
                            selectIndex = i;
                        }
                    }
                }
                mTabLayout.getTabAt(selectIndex).select();
                // Only the selected tab gets the highlighted view; it uses localLabelBean's title
                // when one matched, else the tab's own title.
                for(int i=0;i<mainList.size();i++){
                    if(i==selectIndex){
                        if(!StringUtil.isEmpty(tabSelectedTitle)) {
                            mTabLayout.getTabAt(selectIndex).setCustomView(getSelectTabView(tabSelectedTitle));
                        }else{
                            mTabLayout.getTabAt(selectIndex).setCustomView(getSelectTabView(mainList.get(selectIndex).getTitle()));
                        }
                    }else {
                        mTabLayout.getTabAt(i).setCustomView(getTabView(mainList.get(i).getTitle()));
                    }
                }
                mTabLayout.addOnTabSelectedListener(tabSelectedListener);//监听TAB选中
            }
        });
    }


    /**
     * Maps each labelId to its tab title; it is filled by refreshLabel and read by the tab
     * listener.
     */
    private HashMap<String,String> Tabmap = new HashMap<>();
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {//出现齿轮
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectTab = tab;
            localLabelBean = new LabelListBean();
            localLabelBean.setTitle(Tabmap.get(String.valueOf(tab.getTag()))); //最后的tab名字
            localLabelBean.setLabelId(String.valueOf(tab.getTag())); //最后选中的tab
            // The old custom view is removed before the newly inflated one is set.
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            getCouponsByLabel();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));//未选中的TAB
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            selectTab = tab;
        }
    };
    /**
     * Fetches the child labels of labelId and shows the parent label first, followed by its
     * children, in the label grid; the overlay opens only when show is true.
     */
    public void showChildLabel(final String labelId, final String title, final boolean show) {
        Map<String,Object> param = new HashMap<>();
        param.put("parentId",labelId);
        NetRequestHelper.request(param, NetFunctionIdUtil.GET_LABEL_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object responseInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String t = responseInfo.toString();
                        JsonElement parse = new JsonParser().parse(t);
                        JsonObject asJsonObject = parse.getAsJsonObject();
                        JsonArray asJsonArray = asJsonObject.getAsJsonArray("labelList");
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<LabelListBean>>() {
                        }.getType();
                        List<LabelListBean> datas = gson.fromJson(asJsonArray.toString(), type);
                        showLabelList.clear();
                        LabelListBean lb = new LabelListBean();
                        lb.setLabelId(labelId);
                        lb.setTitle(title);
                        showLabelList.add(lb);
                        showLabelList.addAll(datas);
                        lAdapter.setData(showLabelList);
                        if(show)
                            findViewById(R.id.lab_dialog).setVisibility(View.VISIBLE);

                    }
                });
            }

            @Override
            public void onFailed(Object errorInfo) {

            }
        });
    }


    /**
     * Unselected tab view: the gear icon is INVISIBLE, so it keeps its space and the width does
     * not jump when a tab is selected, and img_tra is removed with GONE.
     */
    public View getTabView(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);//初始化TAB的样式
        TextView textView = view.findViewById(R.id.txt_title);
        textView.setText(title);
        View titleImg = view.findViewById(R.id.img_title);// 齿轮
        titleImg.setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return view;
    }

    /**
     * Selected tab view: blue title at 18sp with the gear icon visible; img_tra keeps the
     * visibility it has in the layout.
     */
    public View getSelectTabView(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);//初始化TAB的样式
        TextView textView = view.findViewById(R.id.txt_title);
        textView.setText(title);
        textView.setTextColor(getResources().getColor(R.color.blue2));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        View titleImg = view.findViewById(R.id.img_title);// 齿轮
        titleImg.setVisibility(View.VISIBLE);
        return view;
    }



}
