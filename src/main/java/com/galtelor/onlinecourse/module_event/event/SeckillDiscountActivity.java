/*
 * Shows a flash-sale screen with one tab per sale time slot, the course list of the selected slot,
 * and a countdown to the end of the running slot. On creation loadData() fetches every slot and
 * the first slot's courses, fills buyOpenMap, builds the tabs through refreshCourseLabel and, when
 * the first slot is running, starts the countdown by sending message 0 to MyHandler. Selecting a
 * tab sets showActivityID and calls loadData(id), which replaces the list. MyHandler then calls
 * setTime once a second to redraw hours, minutes and seconds until onDestroy clears its queue.
 */
package com.galtelor.onlinecourse.module_event.event;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 限时秒杀
 **/
public class SeckillDiscountActivity extends BaseActivity {

    private ImageView top_image;
    private TextView endtime_txt_day, endtime_txt_hour, endtime_txt_min, endtime_txt_second;
    /**
     * Drives the once-a-second countdown; it is created with the activity, so its messages run on
     * the main thread that sets up the activity.
     */
    private MyHandler myHandler = new MyHandler(this);
    private TabLayout mTabLayout;
    private LinearLayout sec_ll;
    /**
     * Shared by both loadData variants: each reply replaces its data and its limit flag.
     */
    private ShareDiscountAdapter adapter;
    private RecyclerView rv;
    private RelativeLayout rl_tip;

    //key活动id，value活动标题
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<String, String>();

    /**
     * Set to the first slot's activity id each time refreshCourseLabel rebuilds the tabs.
     */
    private String clickAbleID = "";
    /**
     * Read when a list reply arrives, so a reply is paired with whichever tab is selected at that
     * moment rather than the tab that asked for it.
     */
    private String showActivityID = ""; //显示的活动ID
    /**
     * Maps activity id to true when that slot's isBetween is "1"; filled only by loadData(), so a
     * slot absent from that reply maps to nothing.
     */
    private LinkedHashMap<String, Boolean> buyOpenMap = new LinkedHashMap<String, Boolean>();

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SeckillDiscountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_seckill_discount);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SeckillDiscountActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // loadData() runs before initTabLayout, but its reply is delivered later on the main
        // thread, after onCreate has found the TabLayout.
        initView();
        initClick();
        loadData();
        initTabLayout();
    }

    private void initView() {
        top_image = findViewById(R.id.top_image);
        endtime_txt_hour = findViewById(R.id.endtime_txt_hour);
        endtime_txt_min = findViewById(R.id.endtime_txt_min);
        endtime_txt_second = findViewById(R.id.endtime_txt_second);
        sec_ll = findViewById(R.id.sec_ll);
        rv = findViewById(R.id.rv);
        // Items open the course guide for their course id and type; the button callback is empty.
        adapter = new ShareDiscountAdapter(mContext, "1");
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setClickListener(new ShareDiscountAdapter.ClickListener() {
            @Override
            public void itemClick(ActivityBean bean) {
                NewCourseGuideActivity.start(mContext, bean.getCourseId(), bean.getCourseType());
            }

            @Override
            public void buttonClick(ActivityBean bean) {

            }
        });
    }

    /**
     * Gets the remaining time as end minus now in epoch seconds. Example: end 1000 and now 900
     * give 100 seconds, passed on as 100000 ms and shown as 00:01:40. An end time not in the
     * yyyy-MM-dd HH:mm:ss pattern turns into an unchecked exception on the main thread.
     */
    private void setTime(String endtime) {
        long expiredTime = 0;
        try {
            expiredTime = dateToStamp(endtime);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();//获取当前日期
        long currentTime = date.getTime() / 1000;//获取日期转换为时间戳(秒级)
        long seconds = expiredTime - currentTime;
        // Past the end time, the pending tick is removed and the text views keep their last
        // values.
        if (seconds < 0) {
            if (myHandler != null) {
                myHandler.removeMessages(1);
                return;
            }
        }
        String time = timeStampToDhms(seconds * 1000);
    }

    private void initTabLayout() {
        mTabLayout = findViewById(R.id.tablayout);
    }

    /**
     * 刷新课程标签分类
     */
    private void refreshCourseLabel(List<ActivityTimeBean> mCourseLabels) {
        runOnUiThread(() -> {
            Tabmap.clear();//先把之前添加的清空
            if (mTabLayout == null) {
                mTabLayout = findViewById(R.id.tablayout);
            }
            mTabLayout.removeAllTabs();
            // Removing the listener before tabs are added keeps the automatic selection made by
            // the first addTab from triggering a list load.
            mTabLayout.clearOnTabSelectedListeners();
            for (int i = 0; i < mCourseLabels.size(); i++) {
                ActivityTimeBean mCourseLabel = mCourseLabels.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                // The tag holds the activity id that the listener turns back into a Tabmap key and
                // a load request.
                tab.setTag(mCourseLabel.getActivityId());
                mTabLayout.addTab(tab);
                if (i == 0) {
                    clickAbleID = mCourseLabel.getActivityId();
                    // Only the first slot can show the sale-in-progress label and the countdown
                    // row; any later slot is labelled with its start time plus the not-yet-open
                    // suffix.
                    if ("0".equals(mCourseLabel.getIsBetween())) {
                        mTabLayout.getTabAt(i).setCustomView(getSelectTabView(mCourseLabel.getBeginTimeStr() + "开售"));
                        Tabmap.put(mCourseLabel.getActivityId(), mCourseLabel.getBeginTimeStr() + "开售");
                        sec_ll.setVisibility(View.INVISIBLE);
                    } else {
                        mTabLayout.getTabAt(0).setCustomView(getSelectTabView(mCourseLabel.getBeginTimeStr() + "抢购中"));
                        Tabmap.put(mCourseLabel.getActivityId(), mCourseLabel.getBeginTimeStr() + "抢购中");
                        sec_ll.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTabLayout.getTabAt(i).setCustomView(getTabView(mCourseLabel.getBeginTimeStr() + "开售"));
                    Tabmap.put(mCourseLabel.getActivityId(), mCourseLabel.getBeginTimeStr() + "开售");
                }
            }
            mTabLayout.addOnTabSelectedListener(tabSelectedListener);
            // Tab 0 is already selected by the first addTab, so this call reaches onTabReselected,
            // which does nothing, and the first slot's list stays the one loadData() delivered.
            mTabLayout.selectTab(mTabLayout.getTabAt(0));
        });
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The old custom view is cleared before the selected-style view, with its red title
            // and visible marker, is built from the same Tabmap label.
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            showActivityID = String.valueOf(tab.getTag());
            // Starts a request for this slot only; the reply replaces the adapter data
            // asynchronously.
            loadData(String.valueOf(tab.getTag()));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    //TabLayout样式
    public View getTabView(String title) {
        // Unselected style: grey title and the marker image hidden, with INVISIBLE keeping its
        // space so both styles stay the same size.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_event_layout_item, null);
        TextView textView = tabView.findViewById(R.id.txt_title);
        textView.setText(title);
        textView.setTextColor(getResources().getColor(R.color.tc_666666));
        View v = tabView.findViewById(R.id.img_title);
        v.setVisibility(View.INVISIBLE);
        return tabView;
    }

    //TabLayout样式
    public View getSelectTabView(String title) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_event_layout_item, null);
        TextView textView = tabView.findViewById(R.id.txt_title);
        textView.setText(title);
        textView.setTextColor(getResources().getColor(R.color.red2));
        View v = tabView.findViewById(R.id.img_title);
        v.setVisibility(View.VISIBLE);
        return tabView;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, then folds the days into the hour
     * field. Example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as 25, 01 and
     * 01. Values below 10 get a leading zero.
     */
    public String timeStampToDhms(long timeStamp) {
        long days = TimeUnit.MILLISECONDS.toDays(timeStamp);
        long hours = TimeUnit.MILLISECONDS.toHours(timeStamp) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(timeStamp));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeStamp) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeStamp));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeStamp) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeStamp));

        long finalHours = days * 24 + hours;
        endtime_txt_hour.setText(finalHours < 10 ? "0" + finalHours : "" + finalHours);
        endtime_txt_min.setText(minutes < 10 ? "0" + minutes : "" + minutes);
        endtime_txt_second.setText(seconds < 10 ? "0" + seconds : "" + seconds);

        return "";
    }

    /**
     * Parses the time in the device's default time zone and returns epoch seconds, the same unit
     * setTime uses for the current time.
     */
    public static long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long time = date.getTime() / 1000;
        String res = String.valueOf(time);
        return time;
    }

    private void loadData() {
        // Fetches every slot together with the first slot's courses; the reply is observed on the
        // main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP).onGetActivityList(2, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetActivityListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single item, enough for the one reply the handler expects.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetActivityListBean> getActivityListBeanBaseHttpResult) {
                        if (getActivityListBeanBaseHttpResult.isSuccess()) {
                            List<ActivityTimeBean> activityTimeList = getActivityListBeanBaseHttpResult.getData().getActivityTimeList();
                            List<ActivityBean> ActivityBeanList = getActivityListBeanBaseHttpResult.getData().getActivityList();
                            if (activityTimeList != null && activityTimeList.size() > 0) {
                                // A countdown starts only when the first slot is currently in its
                                // sale window; its end time travels to MyHandler as message 0.
                                if ("1".equals(activityTimeList.get(0).getIsBetween())) {
                                    Message msg = new Message();
                                    msg.obj = activityTimeList.get(0).getEndtTme();
                                    msg.what = 0;
                                    myHandler.sendMessage(msg);
                                }
                            }
                            for (ActivityTimeBean bean : activityTimeList) {
                                // The open flag is stored for each slot so that later tab switches
                                // can apply it without asking the server again.
                                buyOpenMap.put(bean.getActivityId(), "1".equals(bean.getIsBetween()));
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty or missing course list shows the dialog that closes
                                    // the screen instead of an empty list.
                                    if (ActivityBeanList != null && ActivityBeanList.size() > 0) {
                                        adapter.setData(ActivityBeanList);
                                    } else {
                                        //弹出提示框
                                        showTipDialog();
                                    }
                                    refreshCourseLabel(activityTimeList);
                                    if (activityTimeList != null && activityTimeList.size() > 0) {
                                        showActivityID = activityTimeList.get(0).getActivityId();
                                        // The flag for the first slot is applied after the tabs
                                        // are rebuilt, to match the tab shown as selected.
                                        adapter.setLimitOpen(buyOpenMap.get(showActivityID));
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

    private void loadData(String id) {
        // Fetches the courses of one slot by activity id; the tab list and buyOpenMap are left as
        // they are.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP).onGetActivityList(1, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetActivityListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetActivityListBean> getActivityListBeanBaseHttpResult) {
                        if (getActivityListBeanBaseHttpResult.isSuccess()) {
                            List<ActivityTimeBean> activityTimeList = getActivityListBeanBaseHttpResult.getData().getActivityTimeList();
                            List<ActivityBean> ActivityBeanList = getActivityListBeanBaseHttpResult.getData().getActivityList();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Replaces the list even when the reply has no courses, and no
                                    // dialog is shown here.
                                    adapter.setData(ActivityBeanList);
                                    //显示的活动ID
                                    adapter.setLimitOpen(buyOpenMap.get(showActivityID));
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

    private void initClick() {

    }

    /**
     * Shown when the first load finds no courses. The cancel button also finishes the activity,
     * while back or a tap outside only closes the dialog.
     */
    private void showTipDialog() {
        Dialog dialog = new Dialog(SeckillDiscountActivity.this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_no_event);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SeckillDiscountActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every queued countdown tick so setTime does not run after the activity is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Message 0 stores the end time and schedules the first tick one second later; each message 1
     * redraws the countdown and schedules the next, so ticks repeat until onDestroy clears the
     * queue.
     */
    class MyHandler extends Handler {

        private WeakReference<Context> weakReference;
        private String endTime;

        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message, each tick included, also closes any progress dialog DialogMaker is
            // showing.
            DialogMaker.dismissProgressDialog();
            switch (msg.what) {
                case 0:
                    endTime = (String) msg.obj;
                    myHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 1:
                    setTime(endTime);
                    myHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                default:
                    break;
            }
        }
    }

}
