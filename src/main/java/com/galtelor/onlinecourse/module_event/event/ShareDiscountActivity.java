/*
 * Lists the courses of the share-discount activity and sends a tap on either a row or its button
 * to the course guide page. onCreate sets up the list with an adapter for activity type 3 and then
 * calls loadData. loadData fetches the activity list for the same type off the main thread and
 * handles the reply on the main thread. The reply fills a header image from the first sale window
 * and fills the course list. An empty course list opens a dialog whose button closes the page.
 */
package com.galtelor.onlinecourse.module_event.event;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_event.event.adapter.ShareDiscountAdapter;
import com.galtelor.onlinecourse.module_event.event.model.ActivityBean;
import com.galtelor.onlinecourse.module_event.event.model.ActivityTimeBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetActivityListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 分享立减 (route "fxlj"): the courses of the share-discount activity (activity type 3). A course,
 * or its share button, opens the course page, where it is shared.
 */
public class ShareDiscountActivity extends BaseActivity {
    private ImageView topImage;
    private ShareDiscountAdapter adapter;

    /**
     * Needs no extras: everything shown comes from the activity list request.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ShareDiscountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_discount);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        topImage = findViewById(R.id.top_image);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // "3" is the same activity type that loadData requests.
        adapter = new ShareDiscountAdapter(this, "3");
        adapter.setClickListener(new ShareDiscountAdapter.ClickListener() {
            @Override
            public void itemClick(ActivityBean bean) {
                NewCourseGuideActivity.start(ShareDiscountActivity.this, bean.getCourseId(), bean.getCourseType());
            }

            @Override
            public void buttonClick(ActivityBean bean) {
                NewCourseGuideActivity.start(ShareDiscountActivity.this, bean.getCourseId(), bean.getCourseType());
            }
        });
        rv.setAdapter(adapter);
        // Called after the adapter is set, because onNext hands the courses straight to it.
        loadData();
    }

    private void loadData() {
        // The request runs on a new thread and the callbacks run on the main thread, because
        // onNext touches views and the adapter.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP)
                .onGetActivityList(3, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetActivityListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A reactive-streams Subscriber receives no onNext until it requests; only
                        // one item is asked for here.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetActivityListBean> result) {
                        // A failed reply, or one with no data, returns quietly and leaves the list
                        // blank; no dialog is shown in that case.
                        if (!result.isSuccess() || result.getData() == null) {
                            return;
                        }
                        List<ActivityTimeBean> times = result.getData().getActivityTimeList();
                        if (times != null && !times.isEmpty()) {
                            // Only the first sale window's image is used. The bundled picture
                            // shows while loading and when the load fails, and
                            // Glide.with(activity) ties the load to this page's lifecycle.
                            Glide.with(ShareDiscountActivity.this).asBitmap().load(times.get(0).getImageUrl())
                                    .error(R.drawable.discount_image_33).placeholder(R.drawable.discount_image_33)
                                    .into(topImage);
                        }
                        List<ActivityBean> courses = result.getData().getActivityList();
                        if (courses != null && !courses.isEmpty()) {
                            adapter.setData(courses);
                        } else {
                            // Only an empty or missing course list leads to the dialog, whatever
                            // the time windows contain.
                            showNoEvent();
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

    /** No activity running: say so and leave. */
    private void showNoEvent() {
        Dialog dialog = new Dialog(this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_no_event);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Dismissed before finish so the dialog's window is not still attached when the
            // activity goes away.
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}
