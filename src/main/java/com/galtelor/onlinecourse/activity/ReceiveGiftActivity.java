/*
 * Lets the user pick gift courses to claim with a code. start() packs the course list, code and
 * code type into the intent. onCreate reads them, shows how many courses must be picked and fills
 * a GiftLessonAdapter list. Confirming sends the joined selected keys with the code through the
 * RxJava API call. Success shows a dialog and, two seconds later, finishes every screen in
 * ActivityManager3 and broadcasts refreshes, while an error shows its text in a dialog. The
 * pending subscription is cancelled in onDestroy.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ToastHelper;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.GiftLessonAdapter;
import com.galtelor.onlinecourse.beans.GiftCourseBean;
import com.galtelor.onlinecourse.im.fragment.MyStudyFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetRecord;
import com.galtelor.onlinecourse.util.ActivityManager3;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReceiveGiftActivity extends Activity {

    private RecyclerView gift_recyclerView;
    private List<GiftCourseBean> courseBeanList;
    private GiftLessonAdapter giftLessonAdapter;
    private TextView max_checked;
    /**
     * Number of courses that must be selected, read from the first course in the list and also
     * passed to the adapter.
     */
    private int maxSelect;
    private TextView gift_receive_determine;
    private TextView wrong_tv;
    /**
     * Subscription of the claim request, kept so onDestroy can cancel it.
     */
    private Subscription receiveSubscription;
    /**
     * Pause in milliseconds between the success dialog and closing the screens: 2000 ms, or two
     * seconds.
     */
    private static final long DELAY = 2000;

    /**
     * The list's runtime class must be Serializable, such as ArrayList, or the cast throws. It
     * must also hold at least one course, because initData reads element 0.
     */
    public static void start(Context context, List<GiftCourseBean> courseList, String code, String codeType) {
        Intent intent = new Intent(context, ReceiveGiftActivity.class);
        intent.putExtra("courseList", (Serializable) courseList);
        intent.putExtra("code", code);
        intent.putExtra("codeType", codeType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_receive_gift);
        super.onCreate(savedInstanceState);
        // From API 23 the content extends under the status bar, and the status bar icons are drawn
        // dark for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN、SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            final int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(uiOption);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initData must follow initView, since it writes max_checked, and precede
        // initGiftRecyclerView, which hands courseBeanList and maxSelect to the adapter.
        initView();
        initData();
        initClick();
        initGiftRecyclerView();
        // Registered so that finishAllActivity on the success path closes this screen together
        // with the others in ActivityManager3.
        ActivityManager3.addActivity(this);
    }

    private void initClick() {
        gift_receive_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // code and codeType are read back from the launching intent each time the button
                // is clicked.
                params.put("code", ReceiveGiftActivity.this.getIntent().getStringExtra("code"));
                params.put("codeType", ReceiveGiftActivity.this.getIntent().getStringExtra("codeType"));
                StringBuilder builder = new StringBuilder();
                HashMap<String, Boolean> selectMap = giftLessonAdapter.getSelectMap();
                // The map's size is its number of keys. Fewer than maxSelect only shows a toast
                // (e.g. 1 picked of 2), while an equal or larger count goes ahead.
                if (selectMap.size() < maxSelect) {
                    ToastHelper.showToast(ReceiveGiftActivity.this, "请选择" + maxSelect + "门课程");
                } else {
                    // Every key is followed by a comma, so keys "3" and "7" give "3,7," in HashMap
                    // order rather than list order.
                    for (String key : selectMap.keySet()) {
                        builder.append(key + ",");
                    }
                    params.put("courseIds", builder.toString());
                    String courseIds = builder.toString();
                    // The call runs on a new thread, and its callbacks are delivered on the main
                    // thread.
                    APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                            .onGetRecord(params.get("code"), params.get("codeType"), courseIds)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseHttpResult<GetRecord>>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    receiveSubscription = s;
                                    // Requests one item, so onNext is called at most once.
                                    s.request(1);
                                }

                                @Override
                                public void onNext(BaseHttpResult<GetRecord> getRecordBaseHttpResult) {
                                    // observeOn already delivers this on the main thread, where
                                    // runOnUiThread runs the block at once.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showReceiveSuccess();
                                            // The TimerTask runs once on the Timer's own thread
                                            // after DELAY, and the screens are finished and
                                            // broadcasts sent from there.
                                            Timer timer = new Timer();
                                            timer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    ActivityManager3.finishAllActivity();
                                                    reFreshHome();
                                                }
                                            },DELAY);
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable t) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Shows the throwable's toString, which is its class
                                            // name followed by its message.
                                            showCodeWrong(t.toString());
                                        }
                                    });
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        });
    }

    /**
     * Sends two local broadcasts: first the study fragment's action with "type" 1, then the home
     * tab's action with "type2" 3.
     */
    private void reFreshHome(){
        Intent homeIntent = new Intent(HomeTabActivity.HOME_LESSON_INTENT);
        homeIntent.putExtra("type2", 3);
        Intent myStudyIntent = new Intent(MyStudyFragment.MYSTUDYFRAGMENT_BROAD_INTENT);
        myStudyIntent.putExtra("type", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(myStudyIntent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(homeIntent);
    }

    private void initView() {
        max_checked = findViewById(R.id.max_checked);
        gift_receive_determine = findViewById(R.id.gift_receive_determine);
    }


    private void initGiftRecyclerView() {
        gift_recyclerView = findViewById(R.id.gift_recyclerView);
        gift_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        giftLessonAdapter = new GiftLessonAdapter(this);
        // The adapter gets the full list and the pick limit. Its getSelectMap is what the confirm
        // click reads.
        giftLessonAdapter.setData(courseBeanList, maxSelect);
        gift_recyclerView.setAdapter(giftLessonAdapter);
    }

    private void showReceiveSuccess() {
        // Builds a new dialog with the receive_success layout on each call.
        Dialog dialog = new Dialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.receive_success, null);
        dialog.setContentView(inflate);
        dialog.show();
    }

    private void showCodeWrong(String t) {
        Dialog dialog = new Dialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.wrong_code, null);
        // wrong_tv is reassigned to the text view of each new error dialog.
        wrong_tv = inflate.findViewById(R.id.wrong_tv);
        wrong_tv.setText(t);
        dialog.setContentView(inflate);
        dialog.show();
    }

    private void initData() {
        courseBeanList = (List<GiftCourseBean>) getIntent().getSerializableExtra("courseList");
        // The pick count comes from the first course only, so an empty list throws here.
        maxSelect = courseBeanList.get(0).getSubjectChoiceCount();
        max_checked.setText("请选择" + maxSelect + "门课程");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further callbacks, so no success timer or error dialog starts after the
        // screen is destroyed.
        if (receiveSubscription != null) {
            receiveSubscription.cancel();
        }
        super.onDestroy();
        ActivityManager3.removeActivity(this);
    }
}
