/*
 * Shows one purchased item for the shoppingId passed to start. initData calls
 * onGetShoppingManageList with that id on a new thread and receives the result on the main thread
 * through a Reactive Streams Subscriber. On a successful reply the first list entry fills the
 * image, name, price, purchase time and validity range; other outcomes leave the views as
 * inflated.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetShoppingManageListBean;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class OrderMessageActivity extends BaseActivity {
    private ImageView img_order;
    private TextView tv_courseName;
    private TextView tv_coursePrice;
    private TextView tv_coursePurchaseTime;
    private TextView tv_course_termOfValidity;
    private String shoppingId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_message);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initData();
    }

    /**
     * Stores shoppingId as an extra; initData reads it back under the same key.
     */
    public static void start(Context context,String shoppingId){
        Intent intent = new Intent(context,OrderMessageActivity.class);
        intent.putExtra("shoppingId",shoppingId);
        context.startActivity(intent);
    }


    private void initView() {
        tv_courseName = findViewById(R.id.tv_courseName);
        tv_coursePrice = findViewById(R.id.tv_coursePrice);
        tv_coursePurchaseTime = findViewById(R.id.tv_coursePurchaseTime);
        tv_course_termOfValidity = findViewById(R.id.tv_course_termOfValidity);
        img_order = findViewById(R.id.img_order);
    }

    private void initData() {
        // Null when the screen is started without the extra; it is passed on unchanged.
        shoppingId = getIntent().getStringExtra("shoppingId");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetShoppingManageList("1", ConstantUtil.MAX_PAGE_SIZE+"","3",shoppingId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetShoppingManageListBean>>(){

                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams subscriber receives nothing until it requests; asking
                        // for one item matches the single reply, and without this call onNext
                        // would never run.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetShoppingManageListBean> bean) {
                        if (bean.isSuccess()){
                            // A fresh bean is the fallback when the list is null or empty, so the
                            // views then show whatever a new bean holds.
                            OrderInfoBean orderInfoBean = new OrderInfoBean();
                            List<OrderInfoBean> beanList = bean.getData().getDataList();
                            if (beanList!=null&&beanList.size()>0){
                                // Only the first entry is shown.
                                orderInfoBean = beanList.get(0);
                            }
                            // skipMemoryCache(true) keeps this image out of Glide's memory cache;
                            // the disk cache is still used.
                            Glide.with(OrderMessageActivity.this).asBitmap().load(orderInfoBean.getFirstImage() ).skipMemoryCache(true).into(img_order);
                            tv_courseName.setText(orderInfoBean.getProductName());
                            tv_coursePrice.setText("¥"+orderInfoBean.getPrice());
                            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            SimpleDateFormat date1 = new SimpleDateFormat("yyyy-MM-dd");
                            // Each date starts as the current time and keeps that value if its
                            // parse does not run or fails.
                            Date payDate = new Date();
                            Date productBeginDate = new Date();
                            Date productEndDate = new Date();
                            try {
                                // Parsing stops once the pattern is filled: pay "2020-01-05
                                // 13:45:00" gives "2020-01-05 13:45" with date and "2020-01-05"
                                // with date1; with valid time "2021-01-05 00:00:00" the range
                                // reads "2020-01-05-2021-01-05".
                                payDate = date.parse(orderInfoBean.getPayTime());
                                productBeginDate = date1.parse(orderInfoBean.getPayTime());
                                productEndDate = date1.parse(orderInfoBean.getValidTime());
                            } catch (ParseException | NullPointerException e) {

                            }
                            tv_coursePurchaseTime.setText(date.format(payDate)+"");
                            tv_course_termOfValidity.setText(date1.format(productBeginDate)+"-"+date1.format(productEndDate));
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
