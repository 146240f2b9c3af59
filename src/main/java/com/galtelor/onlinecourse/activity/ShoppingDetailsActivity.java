/*
 * Detail page for one point-exchange item, passed in as a serializable HomeMultipleBean. It shows
 * the item's name, exchange count and point value. A tap on the exchange text opens the
 * rl_exchange confirm overlay, and tapping that overlay or cancel hides it again. Confirm posts
 * courseId and courseType to BUY_COURSE_BY_POINT. On success the confirm overlay is hidden and a
 * success overlay shows the returned validTimeStr. On failure the message is shown as a toast.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.LinkedHashMap;

public class ShoppingDetailsActivity extends BaseActivity {
    private LinearLayout mBackLl;
    private ImageView mIvTopPic;
    private TextView mTvVipName;
    private TextView mTvVipCount;
    private TextView mTvVipJifenCount;
    private TextView mTvDuihuan;
    private RelativeLayout rl_exchange;
    private TextView tv_result_time;
    private HomeMultipleBean bean;
    /**
     * initData reads the bean back with getSerializableExtra under the same "bean" key.
     */
    public static void start(Context context, HomeMultipleBean bean) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        intent.setClass(context, ShoppingDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_details);
        // Transparent status bar with dark icons; keyboardEnable lets ImmersionBar adjust the
        // layout when the soft keyboard opens.
        ImmersionBar.with(this).statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        // initView must run first, because initData writes into the bound views and initListener
        // attaches to them.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mIvTopPic = (ImageView) findViewById(R.id.iv_top_pic);
        mTvVipName = (TextView) findViewById(R.id.tv_vip_name);
        mTvVipCount = (TextView) findViewById(R.id.tv_vip_count);
        mTvVipJifenCount = (TextView) findViewById(R.id.tv_vip_jifen_count);
        mTvDuihuan = (TextView) findViewById(R.id.tv_duihuan);
        rl_exchange = (RelativeLayout) findViewById(R.id.rl_exchange);
        tv_result_time = findViewById(R.id.tv_result_time);
    }

    private void initData() {
        bean = (HomeMultipleBean) getIntent().getSerializableExtra("bean");
        mTvVipName.setText(bean.getCourseName());
        // For example, watchCount 12 shows "已兑换12次".
        mTvVipCount.setText("已兑换" + bean.getWatchCount() + "次");
        mTvVipJifenCount.setText(bean.getPoint());
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvDuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_exchange.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the overlay's background dismisses it, the same as cancel.
        rl_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_exchange.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_exchange.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.button_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exChangeIntegral();
            }
        });
        // The success overlay also closes on any tap.
        findViewById(R.id.Rl_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.Rl_success).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the item's courseId and courseType, in that insertion order, to exchange it for
     * points.
     */
    private void exChangeIntegral() {
        LinkedHashMap<String, Object> postParams = new LinkedHashMap<>();
        postParams.put("courseId", bean.getCourseId());
        postParams.put("courseType", bean.getCourseType());
        NetRequestHelper.BrokerPagePost(postParams, NetFunctionIdUtil.BUY_COURSE_BY_POINT, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                ShoppingDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        //转成json对象
                        JsonObject root = gson.fromJson(response.toString(), JsonObject.class);
                        String validTime = gson.fromJson(root.get("validTimeStr"), String.class);
                        String jsonObject = response.toString();
                        rl_exchange.setVisibility(View.GONE);
                        tv_result_time.setText(validTime);
                        findViewById(R.id.Rl_success).setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailed(final Object msg) {
                ShoppingDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(mContext, msg.toString());
                    }
                });
            }
        });

    }
}
