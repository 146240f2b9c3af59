/*
 * Loads the limited-time discount list, shows the first entry's banner and a countdown to its end
 * time, and lists the activities, each opening the course guide screen when tapped. loadData
 * fetches off the main thread; on success it sends message 0 with the first end-time string to
 * MyHandler, which stores it and starts a chain of message 1 once a second, each calling setTime
 * to recompute the remaining time and redraw day, hour, minute and second. A null or empty
 * activity list brings up a dialog whose cancel button closes the screen. onDestroy clears the
 * handler queue.
 */
package com.galtelor.onlinecourse.module_event.event;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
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
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LimitDiscountActivity extends BaseActivity {

    /**
     * Built with no looper argument while the activity is constructed, so it uses the main looper
     * and its messages run where setTime can touch views.
     */
    private MyHandler myHandler = new MyHandler(this);
    private ImageView top_image;
    private TextView endtime_txt_day,endtime_txt_hour,endtime_txt_min,endtime_txt_second;
    private RecyclerView rv;
    private RelativeLayout rl_tip;
    private ShareDiscountAdapter adapter;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, LimitDiscountActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(LimitDiscountActivity.this);
        setContentView(R.layout.activity_limit_discount);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so the flags are set only
        // there; content is drawn under the status bar with dark icons.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initClick();
        loadData();
    }

    private void initView() {
        top_image = (ImageView)findViewById(R.id.top_image);
        endtime_txt_day = (TextView)findViewById(R.id.endtime_txt_day);
        endtime_txt_hour = (TextView)findViewById(R.id.endtime_txt_hour);
        endtime_txt_min = (TextView)findViewById(R.id.endtime_txt_min);
        endtime_txt_second = (TextView)findViewById(R.id.endtime_txt_second);
        rv = (RecyclerView)findViewById(R.id.rv);

        adapter = new ShareDiscountAdapter(mContext,"2");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setClickListener(new ShareDiscountAdapter.ClickListener() {
            @Override
            public void itemClick(ActivityBean activityBean) {
                // Opens the course guide for the tapped activity's course id and type; the button
                // callback below does nothing.
                NewCourseGuideActivity.start(mContext,activityBean.getCourseId(),activityBean.getCourseType());
            }

            @Override
            public void buttonClick(ActivityBean activityBean) {

            }
        });
    }

    /**
     * A string that does not match yyyy-MM-dd HH:mm:ss is rethrown as an unchecked
     * RuntimeException, which escapes handleMessage.
     */
    private void setTime(String endTime) {
        long endStamp = 0;
        try {
            endStamp = dateToStamp(endTime);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        long timeStamp = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        // Current time in whole seconds, matching the unit of dateToStamp.
        long nowStamp = date.getTime()/1000;

        long calculateStamp = endStamp - nowStamp;
        // Once the end time has passed, any queued tick is removed and the labels keep their last
        // values; exactly zero still shows all zeros.
        if (calculateStamp<0){
            myHandler.removeMessages(1);

            return;
        }
        // Converted back to milliseconds for timeStampToDhms. For 93784 seconds left this passes
        // 93784000 and shows 1 day, 02 hours, 03 minutes, 04 seconds.
        timeStamp = calculateStamp * 1000;
        timeStampToDhms(timeStamp);
    }

    /**
     * Each unit is the total in that unit minus the total of the next larger unit converted down,
     * which leaves the remainder. Days are not padded and the other units are padded to two
     * digits. Writes the four labels and returns an empty string.
     */
    public String timeStampToDhms(long millSec) {
        long days = TimeUnit.MILLISECONDS.toDays(millSec);
        long hours = TimeUnit.MILLISECONDS.toHours(millSec) -
                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millSec));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millSec) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millSec));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millSec) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millSec));

        endtime_txt_day.setText(days+"");
        endtime_txt_hour.setText(hours < 10 ? "0" + hours : "" + hours);
        endtime_txt_min.setText(minutes < 10 ? "0" + minutes : "" + minutes);
        endtime_txt_second.setText(seconds < 10 ? "0" + seconds : "" + seconds);


        return "";
    }


    /**
     * Parses in the device's default time zone and returns whole seconds since the epoch; integer
     * division drops the milliseconds.
     */
    public static long dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime()/1000;
        res = String.valueOf(ts);
        return ts;
    }


    private void loadData(){
        // The request runs on a new thread and results are delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP)
                .onGetActivityList(2,"")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetActivityListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, so at most one result reaches onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(final BaseHttpResult<GetActivityListBean> getActivityListBeanBaseHttpResult) {
                        // A non-success result, like onError, leaves the screen unchanged.
                        if (getActivityListBeanBaseHttpResult.isSuccess()){
                            List<ActivityTimeBean> activityTimeList = getActivityListBeanBaseHttpResult.getData().getActivityTimeList();
                            List<ActivityBean> activityList = getActivityListBeanBaseHttpResult.getData().getActivityList();

                            // Only the first time entry drives the countdown; the handler gets its
                            // end time as a String in message.obj.
                            if (activityTimeList != null && activityTimeList.size() > 0){
                                Message message = new Message();
                                message.obj = activityTimeList.get(0).getEndtTme();
                                message.what = 0;
                                myHandler.sendMessage(message);
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (activityTimeList != null && activityTimeList.size() > 0){
                                        // The first entry's image is loaded into the banner, with
                                        // the same drawable as placeholder and error image and the
                                        // memory cache bypassed.
                                        Glide
                                                .with(mContext)
                                                .asBitmap()
                                                .load(activityTimeList.get(0).getImageUrl())
                                                .skipMemoryCache(true)
                                                .error(R.drawable.discount_image_33)
                                                .placeholder(R.drawable.discount_image_33)
                                                .into(top_image);
                                    }

                                    if (activityList != null && activityList.size() > 0){
                                        adapter.setData(activityList);
                                    } else {
                                        // A null or empty list shows the no-event dialog instead
                                        // of an empty list.
                                        showTipDialog();
                                    }
                                }
                            });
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

    /**
     * Only the cancel button also finishes the screen; back or an outside touch just dismisses the
     * dialog and leaves the screen open.
     */
    private void showTipDialog(){
        final Dialog dialog;
        dialog = new Dialog(LimitDiscountActivity.this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_no_event);

        final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void initClick() {
    }

    @Override
    protected void onDestroy() {
        // Drops every pending message so no queued tick calls setTime after the views are gone.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    // what 0: stores the end time; what 1: refreshes the countdown every second
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;
        private String endTime;
        public MyHandler(Context context) {
            weakReference = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message, including each one-second tick, first dismisses any progress dialog
            // shown through DialogMaker.
            DialogMaker.dismissProgressDialog();
            switch (msg.what) {
                case 0:
                    endTime = (String) msg.obj;
                    // The first tick is delayed one second, so the countdown appears about a
                    // second after the data arrives.
                    myHandler.sendEmptyMessageDelayed(1,1000);
                    break;
                case 1:
                    setTime(endTime);
                    // Each tick schedules the next one. The chain stops when setTime removes
                    // message 1 or when the screen is destroyed.
                    myHandler.sendEmptyMessageDelayed(1,1000);
                    break;
            }
        }
    }
}
