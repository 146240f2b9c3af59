/*
 * Confirmation screen for a seat booking. Intent extras from the seat screen fill in the store,
 * room, seat and time text. On every resume it fetches the member's point balance, keeps it in
 * balance and shows the cost and the remaining points, with the cost highlighted. Confirming
 * compares the cost with that kept balance on the device and, if it is affordable, posts the
 * booking with the seat, points, slot and shoppingId. On success it shows a toast and closes the
 * screen. The network callbacks switch to the UI thread before they touch any view.
 */
package com.galtelor.onlinecourse.studyroom;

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
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.module_study.studyroom.PointBalance;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package : com.galtelor.onlinecourse.studyroom
 * Option : 确认预约信息
 */

public class ConfirmBookingActivity extends Activity {
    private TextView mTitleTv;

    private TextView class_room_storeinfo_tv;
    private TextView class_room_roominfo_tv;
    private TextView class_room_timeinfo_tv;
    private TextView class_room_shopinfo_tv;
    private TextView mUsePointNumTv;

    private TextView mConfirmPurchaseTv;

    private String seatId;
    private String usePoint;
    private String storeName = "";
    private String classRoomName;
    private String seatNo = "";
    private long appointmentBeginTime;
    private long appointmentEndTime;

    List<LinearLayout> seatCardContainerList = new ArrayList<>();
    List<TextView> seatCardNameList = new ArrayList<>();
    List<TextView> seatCardValiddaysList = new ArrayList<>();

    private String shoppingId = "";

    /**
     * This holds the last fetched balance and stays 0 until the balance response arrives. Example:
     * usePoint "5" against 0 gives 5 > 0, so the not-enough message is shown.
     */
    private int balance = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_confirm_booking);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        HelpToolsUtil.showFullScreenTitleBar(this);

        seatId = getIntent().getStringExtra("seatId");
        usePoint = getIntent().getStringExtra("usePoint");
        storeName = getIntent().getStringExtra("storeName");
        seatNo = getIntent().getStringExtra("seatNo");
        classRoomName = getIntent().getStringExtra("classRoomName");

        appointmentBeginTime = getIntent().getLongExtra("appointmentBeginTime",0);
        appointmentEndTime = getIntent().getLongExtra("appointmentEndTime",0);

        ActivityManager.addActivity(this);

        initView();

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again on every resume, so the check in bookingSeat uses the
        // latest value.
        getHaveSeatCard();
    }

    private void initListener() {
        mConfirmPurchaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookingSeat();
            }
        });
    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mTitleTv.setText("确认预约信息");

        class_room_storeinfo_tv = (TextView) findViewById(R.id.class_room_storeinfo_tv);
        class_room_roominfo_tv = (TextView) findViewById(R.id.class_room_roominfo_tv);
        class_room_timeinfo_tv = (TextView) findViewById(R.id.class_room_timeinfo_tv);
        class_room_shopinfo_tv = (TextView) findViewById(R.id.class_room_shopinfo_tv);

        mUsePointNumTv = (TextView) findViewById(R.id.use_point_num_tv);

        mConfirmPurchaseTv = (TextView) findViewById(R.id.confirm_purchase_tv);
        class_room_storeinfo_tv.setText(storeName);
        class_room_roominfo_tv.setText("教室：" + classRoomName + "    座位：" + seatNo);
        class_room_timeinfo_tv.setText("预约时间：" + HelpToolsUtil.getDateToString(appointmentBeginTime) + " - " + HelpToolsUtil.getDateToString(appointmentEndTime));

        // The cost string is shown exactly as received from the seat screen.
        mUsePointNumTv.setText(usePoint);
    }

    private void setPointText(final int balanceNum){
        // balance is stored right away on the calling thread, while the text update is posted to
        // the UI thread.
        balance = balanceNum;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: usePoint "5" and balanceNum 20 build "本次消费共5点，剩余20点". The span runs
                // from 5 (length of the prefix) to 6, so only "5" is coloured.
                String key1 = usePoint;
                String key2 = "点，剩余" + balanceNum + "点";
                String message_str = "本次消费共" + key1 + key2;
                SpannableString ss = new SpannableString(message_str);

                int startf1 = "本次消费共".length();
                int endf1 = ("本次消费共" + key1).length();
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tc_CA2D2D)), startf1, endf1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                class_room_shopinfo_tv.setText(ss);
            }
        });
    }

    private void bookingSeat(){
        // The cost string is parsed with Integer.valueOf and compared with the last fetched
        // balance. A cost equal to the balance passes.
        if(Integer.valueOf(usePoint) > balance){
            Toast.makeText(this,"很抱歉，您的点数不够",Toast.LENGTH_SHORT).show();
            return;
        }
        //预约座位
        Map<String,Object> fieldsMap = new HashMap<>();
        fieldsMap.put("seatId",seatId);
        fieldsMap.put("usePoint",usePoint);
        fieldsMap.put("shoppingId",shoppingId);
        // The slot bounds are formatted the same way as in the seat-availability query.
        fieldsMap.put("beginTime",HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentBeginTime)));
        fieldsMap.put("endTime",HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentEndTime)));
        NetRequestHelper.request(fieldsMap, NetFunctionIdUtil.TO_BOOKING_SEAT, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // finish returns to the seat screen, whose onResume reloads the seats.
                        Toast.makeText(ConfirmBookingActivity.this,"选座成功",Toast.LENGTH_SHORT).show();
                        //关闭当前界面
                        finish();
                    }
                });

            }

            @Override
            public void onFailed(final Object errjson) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ConfirmBookingActivity.this,(String)errjson,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    private void getHaveSeatCard(){
        // The balance request is sent with an empty field map.
        Map<String,Object> fieldsMap = new HashMap<>();
        NetRequestHelper.request(fieldsMap, NetFunctionIdUtil.GET_BALANCE_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // With a null response nothing happens and balance stays as it was.
                if(response != null){
                    Gson gson = new Gson();
                    JsonObject object = gson.fromJson(response.toString(),JsonObject.class);
                    // The balance is read from the "PointBalance" key. If that key is missing,
                    // Gson gives null and the screen shows 0.
                    PointBalance pointBalance = gson.fromJson(object.get("PointBalance"),PointBalance.class);
                    if(pointBalance == null){
                        setPointText(0);
                    }else{
                        setPointText(pointBalance.getBalance());
                    }
                }

            }

            @Override
            public void onFailed(final Object errjson) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ConfirmBookingActivity.this,(String)errjson,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
