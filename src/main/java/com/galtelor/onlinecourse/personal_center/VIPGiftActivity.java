/*
 * Shows a screen where the user picks a membership tier and a gift, then exchanges them through a
 * server call. onCreate reads the ClickType extra and binds the banner, the horizontal tier list
 * and the vertical gift list. It then starts three independent requests, for banner images, tiers
 * and gifts, whose results reach the main thread in any order. Tier and gift taps store the chosen
 * vipId and gift id in fields, and the claim button posts both to the exchange endpoint. A
 * successful exchange reloads the gift list, and banner auto-play follows onStart and onStop.
 */
package com.galtelor.onlinecourse.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.adapter.CatalogueAdapter;
import com.galtelor.onlinecourse.personal_center.adapter.GiftAdapter;
import com.galtelor.onlinecourse.personal_center.bean.CatalogueBean;
import com.galtelor.onlinecourse.personal_center.bean.GiftBean;
import com.galtelor.onlinecourse.personal_center.bean.ImageBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class VIPGiftActivity extends BaseActivity {

    private Banner mBannerView;
    private RecyclerView catalogueRv;
    private ImageView getGift;
    private RecyclerView GiftRv;
    private ImageView imageView;
    private CatalogueAdapter catalogueAdapter;
    private GiftAdapter giftAdapter;
    /**
     * Id of the selected gift. The empty string means no gift is chosen, and the claim button
     * checks for it before calling getGift.
     */
    private String id="";
    /**
     * vipId of the selected tier. It is set to the first tier when the catalogue loads and stays
     * empty until that response arrives, so a claim made earlier sends an empty vipId.
     */
    private String vipId="";
    private LinearLayout ll_no_data;
    /**
     * Value of the ClickType extra, passed unchanged as the argument of the banner image request.
     */
    private String ClickType;

    /**
     * Launch helper that puts ClickType under the same key that onCreate reads back.
     */
    public static void start(Context context, String ClickType){
        Intent intent = new Intent();
        intent.putExtra("ClickType",ClickType);
        intent.setClass(context,VIPGiftActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_gift);

        // Makes the status bar transparent so the layout shows beneath it.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .barEnable(true)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the check.
        // LAYOUT_FULLSCREEN lets content draw behind the status bar, and the light flag switches
        // status icons to a dark tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must be read before initData, because getVipImage sends it with the request.
        ClickType=getIntent().getStringExtra("ClickType");
        // initView must run first, because the response handlers and initClick use the views and
        // adapters it assigns.
        initView();
        initData();
        initClick();
    }


    /**
     * Null data leaves the banner as it was; otherwise the banner's images are replaced and the
     * banner is started again.
     */
    private void refreshBannerView(List<BannerBean> data) {
        if (data == null)
            return;

        mBannerView.setImages(data)
                .setImageLoader(new GlideImageLoader(1))
                .setViewPagerIsScroll(true)
                .start();
    }

    private void initView(){
        mBannerView = (Banner) findViewById(R.id.banner_view);
        getGift=findViewById(R.id.get_gift);
        ll_no_data=findViewById(R.id.ll_no_data);
        imageView=findViewById(R.id.image);
        catalogueRv=findViewById(R.id.recyclerView_tag);
        // Tiers scroll sideways as tabs, and gifts are listed vertically below.
        catalogueRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        catalogueAdapter=new CatalogueAdapter(mContext);
        catalogueRv.setAdapter(catalogueAdapter);

        GiftRv=findViewById(R.id.recyclerView_gift);
        GiftRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        giftAdapter=new GiftAdapter(mContext);
        GiftRv.setAdapter(giftAdapter);


    }


    /**
     * Loads the banner images for ClickType. A failed result is only logged and a transport error
     * only printed, so in those cases the banner gets no images.
     */
    private void getVipImage(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.BASE_URL)
                .onGetVipImage(ClickType).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, since each call yields one response.
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        if(result!=null){
                            if (result.isSuccess()){

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Gson gson = new Gson();
                                        // The result holds its data typed as Object. It is
                                        // therefore written to JSON with fastjson, read back by
                                        // Gson as a tree, and its data element is converted to the
                                        // typed list. A missing data element or an empty list
                                        // leaves the banner untouched.
                                        JsonObject jsonObject = gson.fromJson(JSON.toJSONString(result), JsonObject.class);
                                        List<ImageBean> beanList= gson.fromJson( jsonObject.get("data"), new TypeToken<List<ImageBean >>(){}.getType());
                                        if (beanList!=null&&beanList.size()>0){
                                            List<BannerBean> bannerBeans=new ArrayList<>();
                                            for (ImageBean bean:beanList){
                                                // Only each image's URL is passed on to the banner.
                                                bannerBeans.add(new BannerBean(bean.getImageurl()));
                                            }
                                            refreshBannerView(bannerBeans);
                                        }
                                    }
                                });

                            }else {
                                Log.i("Testwxx",result.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the tier list from BASE_URL, preselects the first tier and installs the tier click
     * handler. Failures are only logged or printed.
     */
    private void getVipCatalogue(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.BASE_URL)
                .onGetVipCatalogue().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        if(result!=null){
                            if (result.isSuccess()){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Gson gson = new Gson();
                                        JsonObject jsonObject = gson.fromJson(JSON.toJSONString(result), JsonObject.class);
                                        List<CatalogueBean> beanList= gson.fromJson( jsonObject.get("data"), new TypeToken<List<CatalogueBean >>(){}.getType());
                                        if (beanList!=null&&beanList.size()>0){

                                            // Checking the first tier and copying its vipId gives
                                            // a claim a tier even if the user never taps one. For
                                            // example, tiers [A, B] leave A checked and vipId set
                                            // to A's vipid.
                                            beanList.get(0).setCheck(true);
                                            vipId= beanList.get(0).getVipid();
                                            // setData copies the elements into the adapter's own
                                            // list, so both lists hold the same bean objects. That
                                            // is why the handler can toggle check flags on
                                            // beanList and see the change after
                                            // notifyDataSetChanged.
                                            catalogueAdapter.setData(beanList);
                                            catalogueAdapter.setClickListener(new CatalogueAdapter.ClickListener() {
                                                @Override
                                                public void click(CatalogueBean bean) {
                                                    // Single selection: every flag is cleared before the
                                                    // tapped bean is set, so exactly one tier is
                                                    // checked. notifyDataSetChanged rebinds all rows so
                                                    // both the old and the new selection redraw.
                                                    for (CatalogueBean bean1:beanList){
                                                        bean1.setCheck(false);
                                                    }
                                                    bean.setCheck(true);
                                                    vipId=bean.getVipid();
                                                    catalogueAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }

                                    }
                                });

                            }else {
                                Log.i("Testwxx",result.toString());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Loads the exchangeable gifts from the ACTIVITY_HTTP base, unlike the other requests. It also
     * runs again after each successful exchange.
     */
    private void getVipExchange(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP)
                .onGetVipExchange().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        if(result!=null){
                            if (result.isSuccess()){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Gson gson = new Gson();
                                        JsonObject jsonObject = gson.fromJson(JSON.toJSONString(result), JsonObject.class);
                                        List<GiftBean> beanList= gson.fromJson( jsonObject.get("data"), new TypeToken<List<GiftBean >>(){}.getType());
                                        if (beanList!=null&&beanList.size()>0){
                                            // A non-empty list shows the claim button and the list
                                            // and hides the empty view. The else branch does the
                                            // reverse, so the claim button is hidden while there
                                            // is nothing to pick.
                                            getGift.setVisibility(View.VISIBLE);
                                            ll_no_data.setVisibility(View.GONE);
                                            GiftRv.setVisibility(View.VISIBLE);
                                            giftAdapter.setData(beanList);
                                            giftAdapter.setClickListener(new GiftAdapter.ClickListener() {
                                                @Override
                                                public void Click(GiftBean bean) {
                                                    // Same single-selection rule as the tiers. The
                                                    // tapped gift's id becomes the one getGift sends.
                                                    for (GiftBean bean1:beanList){
                                                        bean1.setCheck(false);
                                                    }
                                                    bean.setCheck(true);
                                                    id=bean.getId();
                                                    giftAdapter.notifyDataSetChanged();

                                                }
                                            });


                                        }else {
                                            getGift.setVisibility(View.GONE);
                                            GiftRv.setVisibility(View.GONE);
                                            ll_no_data.setVisibility(View.VISIBLE);
                                        }

                                    }
                                });

                            }else {
                                Log.i("Testwxx",result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The three requests each run on their own new thread and update separate views, so their
     * completion order does not matter.
     */
    private void initData(){
        getVipImage();
        getVipCatalogue();
        getVipExchange();
    }

    private void initClick(){
        getGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id means no gift has been tapped, so a toast is shown and no request is
                // made.
                if (id.equals("")){
                    ToastHelper.showToast(mContext,"请选择礼包");
                }else {
                    getGift();
                }
            }
        });

        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }


    /**
     * Posts the selected gift id and tier vipId as a JSON body to the exchange endpoint. On
     * success it shows a toast and reloads the gifts.
     */
    private void getGift(){
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("vipId",vipId);

        JsonObject object = new JsonObject();
        for(Map.Entry<String,Object> entry:map.entrySet()){
            // Every value is turned into a string with ""+value, so the body looks like
            // {"id":"12","vipId":"3"}. Key order follows HashMap iteration.
            object.addProperty(entry.getKey(),""+entry.getValue());
        }
        Gson gson = new Gson();
        String json = gson.toJson(object);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.BASE_URL)
                .onExchangeVip(body).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        if(result!=null&&result.isSuccess()){
                           ToastHelper.showToast(mContext,"兑换成功");
                           // Reloads the gifts so the list and empty view match the server after
                           // the exchange.
                           getVipExchange();
                        }else {
                            // On a failed result, the server's message is shown as the toast.
                            ToastHelper.showToast(mContext,result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is visible; onStop pauses it again.
        mBannerView.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerView.stopAutoPlay();
    }

}
