/*
 * Shows the booking chosen on the seat screen, loads the user's point balance and submits the
 * booking. onCreate copies the seat, room, store and slot extras into fields, and initView writes
 * them to the labels. Each onResume requests the balance, and setPointText stores it in balance
 * and shows the cost with the remainder. A click on the confirm button runs bookingSeat, which
 * refuses when usePoint exceeds balance and otherwise sends the seat, points and slot, closing the
 * screen on success.
 */
package com.galtelor.onlinecourse.module_study.studyroom;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmBookingActivity extends Activity {
    private TextView mTitleTv, class_room_storeinfo_tv, class_room_roominfo_tv, class_room_timeinfo_tv, class_room_shopinfo_tv;
    private TextView mConfirmPurchaseTv, mUsePointNumTv;
    private String seatId, classRoomName;
    private String usePoint, storeName = "", seatNo = "";
    //预约时间 开始结束时间
    private long appointmentBeginTime;
    private long appointmentEndTime;
    List<LinearLayout> seatCardContainerList = new ArrayList<>();
    List<TextView> seatCardNameList = new ArrayList<>();
    List<TextView> seatCardValiddaysList = new ArrayList<>();
    private String shoppingId = "";
    /**
     * Stays 0 until the balance request succeeds, so until then bookingSeat rejects any usePoint
     * above 0.
     */
    private int balance = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_confirm_booking);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体为暗色
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // These keys match the extras ClassRoomDetailActivity puts in its Intent; the times are
        // epoch milliseconds and default to 0 when absent.
        seatId = getIntent().getStringExtra("seatId");
        usePoint = getIntent().getStringExtra("usePoint");
        storeName = getIntent().getStringExtra("storeName");
        seatNo = getIntent().getStringExtra("seatNo");
        classRoomName = getIntent().getStringExtra("classRoomName");
        appointmentBeginTime = getIntent().getLongExtra("appointmentBeginTime", 0);
        appointmentEndTime = getIntent().getLongExtra("appointmentEndTime", 0);
        ActivityManager.addActivity(this);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume so the check in bookingSeat compares against a current balance.
        getHaveSeatCard();
    }

    private void initListener() {
        mConfirmPurchaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookingSeat();
            }
        });
    }

    private void initView() {
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText("确认预约信息");
        class_room_storeinfo_tv = findViewById(R.id.class_room_storeinfo_tv);
        class_room_roominfo_tv = findViewById(R.id.class_room_roominfo_tv);
        class_room_timeinfo_tv = findViewById(R.id.class_room_timeinfo_tv);
        class_room_shopinfo_tv = findViewById(R.id.class_room_shopinfo_tv);
        mConfirmPurchaseTv = findViewById(R.id.confirm_purchase_tv);
        mUsePointNumTv = findViewById(R.id.use_point_num_tv);
        class_room_storeinfo_tv.setText(storeName);
        class_room_roominfo_tv.setText("教室：" + classRoomName + "    座位：" + seatNo);
        class_room_timeinfo_tv.setText("预约时间：" + HelpToolsUtil.getDateToString(appointmentBeginTime) + " - " + HelpToolsUtil.getDateToString(appointmentEndTime));
        mUsePointNumTv.setText(usePoint);
    }

    /**
     * Called from getHaveSeatCard's network callback; it saves balance right away on the calling
     * thread and posts only the text update to the UI thread. The red span runs from index 5, the
     * length of the five-character prefix, to the end of msg1, so it covers just the cost: with
     * usePoint "3" and balance 10 the text is 本次消费共3点，剩余10点 and only the 3 is coloured.
     */
    private void setPointText(int balance) {
        this.balance = balance;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String msg1 = "本次消费共" + usePoint;
                String msg2 = "点，剩余" + balance + "点";
                SpannableString spannableString = new SpannableString(msg1 + msg2);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.tc_CA2D2D));
                spannableString.setSpan(span, 5, msg1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                class_room_shopinfo_tv.setText(spannableString);
            }
        });
    }

    private void bookingSeat() {
        // usePoint must be a decimal integer string, as Integer.valueOf throws
        // NumberFormatException otherwise; for example usePoint "12" with balance 10 shows the
        // shortage Toast and sends nothing, while balance 12 lets the request go ahead.
        if (Integer.valueOf(usePoint) > balance) {
            Toast.makeText(ConfirmBookingActivity.this, "很抱歉，您的点数不够", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("seatId", seatId);
        paramMap.put("usePoint", usePoint);//使用积分
        paramMap.put("shoppingId", shoppingId);
        paramMap.put("beginTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentBeginTime)));
        paramMap.put("endTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentEndTime)));

        NetRequestHelper.request(paramMap, NetFunctionIdUtil.TO_BOOKING_SEAT, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ConfirmBookingActivity.this, "选座成功", Toast.LENGTH_SHORT).show();
                        // Finishing returns to the screen that started this one;
                        // ClassRoomDetailActivity reloads its seats in onResume.
                        finish();
                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ConfirmBookingActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void getHaveSeatCard() {
        // Sends an empty parameter map; the reply is turned into text and reparsed with Gson so
        // its PointBalance member can be mapped onto PointBalance.
        NetRequestHelper.request(new HashMap<>(), NetFunctionIdUtil.GET_BALANCE_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    Gson gson = new Gson();
                    JsonObject asJsonObject = gson.fromJson(response.toString(), JsonObject.class);
                    PointBalance pointBalance = gson.fromJson(asJsonObject.get("PointBalance"), PointBalance.class);
                    // Gson returns null when the reply has no PointBalance member, and the balance
                    // is then stored and shown as 0.
                    if (pointBalance == null) {
                        setPointText(0);
                    } else {
                        setPointText(pointBalance.getBalance());
                    }
                }
            }

            @Override
            public void onFailed(Object response) {
                // On failure balance keeps its earlier value, so the check in bookingSeat still
                // uses it, and only the server's message is shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ConfirmBookingActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        ActivityManager.removeActivity(this);
    }
}
