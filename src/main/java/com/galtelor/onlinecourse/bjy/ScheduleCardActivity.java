/*
 * Shows every course card of one learning route as a list and opens the screen that matches a
 * tapped card. start puts the route id into the specRouteId extra; onCreate reads it, wires the
 * list to a ScheduleCardAdapter, then initData asks the store service once for the route's
 * products. The reply fills the title, the optional valid-until line and the adapter, or shows the
 * no-data view on failure or an empty list. Taps reach openCourse through the adapter's listener,
 * and openCourse picks the target screen by product type and passes the route id on to course
 * details.
 */
package com.galtelor.onlinecourse.bjy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.adapter.ScheduleCardAdapter;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetAllProductInfoBySpecRouteIdBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 课程表（学习路线）：一个多课程规格（specRouteId）下的全部课程卡片，点卡片进入对应的学习页。
 */
public class ScheduleCardActivity extends BaseActivity {

    /**
     * Route id from the start intent; it is sent with the request and handed on to course details
     * opened from this screen.
     */
    private String specRouteId;
    private TextView titleTv;
    private TextView validDayTv;
    private View ivNoData;
    private ScheduleCardAdapter scheduleCardAdapter;

    /**
     * Writes the same extra key that onCreate reads, so callers should start this screen through
     * here.
     */
    public static void start(Context context, String specRouteId) {
        Intent intent = new Intent(context, ScheduleCardActivity.class);
        intent.putExtra("specRouteId", specRouteId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_schedule_card);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Null when the extra is missing; the request is still sent with that null.
        specRouteId = getIntent().getStringExtra("specRouteId");
        titleTv = findViewById(R.id.title_tv);
        validDayTv = findViewById(R.id.tv_valid_day);
        ivNoData = findViewById(R.id.iv_no_data);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        scheduleCardAdapter = new ScheduleCardAdapter(this, true);
        scheduleCardAdapter.setClickListener(new ScheduleCardAdapter.onClickListener() {
            @Override
            public void itemClick(ScheduleCardBean.dataList bean) {
                openCourse(bean);
            }

            // Taps on a card's more control do nothing on this screen.
            @Override
            public void moreClick(ScheduleCardBean.dataList bean) {
            }
        });
        recyclerView.setAdapter(scheduleCardAdapter);
        initData();
    }

    private void initData() {
        // The dialog is dismissed in onNext or onError; onComplete leaves it alone.
        DialogMaker.showProgressDialog(this, "加载中");
        // The request runs on a new thread and the reply is delivered on the main thread, where
        // the views may be touched.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetAllProductInfoBySpecRouteId(specRouteId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllProductInfoBySpecRouteIdBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for exactly one item, the single reply; a Reactive Streams
                        // publisher emits nothing until something is requested.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllProductInfoBySpecRouteIdBean> result) {
                        DialogMaker.dismissProgressDialog();
                        // A failed result and a successful one with null data are handled alike:
                        // the server message is shown as a toast and the no-data view appears.
                        GetAllProductInfoBySpecRouteIdBean data = result.isSuccess() ? result.getData() : null;
                        if (data == null) {
                            showToast(result.getMessage());
                            ivNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        titleTv.setText(data.getCourseName());
                        // The valid-until line becomes visible only when a date string is present;
                        // otherwise it keeps the visibility set by the layout.
                        if (!TextUtils.isEmpty(data.getValidDay())) {
                            validDayTv.setVisibility(View.VISIBLE);
                            validDayTv.setText("有效期至" + data.getValidDay());
                        }
                        List<ScheduleCardBean.dataList> cards = data.getDataList();
                        scheduleCardAdapter.setData(cards);
                        // A null or empty card list shows the no-data view. The adapter gets the
                        // list either way, including null.
                        ivNoData.setVisibility(cards == null || cards.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network and parse errors only show the no-data view, with no message to
                        // the user.
                        DialogMaker.dismissProgressDialog();
                        ivNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 与学习中心的课程卡片一致："1""2" 主从产品、"12" 专栏、"13" 合集、"16" 资料、"20" 多课程
     */
    private void openCourse(ScheduleCardBean.dataList bean) {
        // 已下架或已失效的卡片不能进入
        if ("0".equals(bean.getIsValid()) && ("0".equals(bean.getStatus()) || "1".equals(bean.getStatus()))) {
            // A card with isValid "0" and status "0" or "1" is ignored. For example, isValid "0"
            // with status "2" still opens, and so does isValid "1" with status "0".
            return;
        }
        String productType = bean.getProductType();
        // Cards without a product type and section-title rows open nothing.
        if (productType == null || bean.isTitle()) {
            return;
        }
        // The switch has no default, so any other type, for example "30", opens nothing.
        switch (productType) {
            case "1":
            case "2":
                // Types "1" and "2" both open the course detail as type "1" and keep the route id.
                CourseDetailV3Activity.start(this, bean.getProductId(), "1", specRouteId);
                break;
            case "12":
            case "13":
                // Types "12" and "13" pass their own type on to the course detail.
                CourseDetailV3Activity.start(this, bean.getProductId(), productType, specRouteId);
                break;
            case "16":
                // Material opens with the product id only and does not receive the route id.
                NewMaterialActivity.start(this, bean.getProductId());
                break;
            case "20":
                // A nested multiple course opens another instance of this screen, using its
                // product id as the new route id, so routes can stack on the back stack.
                ScheduleCardActivity.start(this, bean.getProductId());
                break;
        }
    }
}
