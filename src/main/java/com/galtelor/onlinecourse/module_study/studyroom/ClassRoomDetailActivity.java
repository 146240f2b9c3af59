/*
 * Lets the user pick a seat in one classroom for a time slot and hands that choice to
 * ConfirmBookingActivity. onCreate reads the room, store and slot from the launching Intent and
 * builds the views. Each onResume asks the server for bookable seats, parses the reply on the UI
 * thread and gives the first entry's seat list to the grid adapter. The chosen seat is held in
 * seatId, usePoint and seatNo, which are written only through refreshOrderBtn, and that method
 * also sets whether the order button is enabled.
 */
package com.galtelor.onlinecourse.module_study.studyroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.SeatGvAdapter;
import com.galtelor.onlinecourse.beans.SeatBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomDetailActivity extends Activity {
    private TextView mTitleTv, mClassRoomNameTv, mOrderTimeTv, mOrderTv;
    private GridView mSeatGv;
    private String roomId, classRoomName;
    private SeatGvAdapter mAdapter;
    /**
     * Selected seat state; empty strings mean no seat is chosen, which is also what every
     * refreshOrderBtn(false, "", "", "") call restores.
     */
    private String seatId = "", seatNo = "", usePoint = "", storeId = "", storeName = "";
    //预约时间 开始结束时间
    private long appointmentBeginTime;
    private long appointmentEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_class_room_detail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体为暗色
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        classRoomName = getIntent().getStringExtra("classRoomName");
        storeName = getIntent().getStringExtra("storeName");
        // Slot bounds are epoch milliseconds; a missing extra yields 0, which initData then
        // formats as new Date(0).
        appointmentBeginTime = getIntent().getLongExtra("appointmentBeginTime", 0);
        appointmentEndTime = getIntent().getLongExtra("appointmentEndTime", 0);
        // Registered here and removed in onDestroy, so the shared ActivityManager list holds this
        // screen only while it exists.
        ActivityManager.addActivity(this);
        // initView must run before initListener because the listener is attached to mOrderTv,
        // which initView looks up; initView also starts the order button disabled.
        initView();
        initListener();
        // Created empty here; seats arrive later from initData through setData.
        mAdapter = new SeatGvAdapter(this);
        mSeatGv.setAdapter(mAdapter);
    }

    private void initListener() {
        mOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the current selection as it stands; any refreshOrderBtn call with false
                // both disables this button and clears these fields.
                Intent intent = new Intent(ClassRoomDetailActivity.this, ConfirmBookingActivity.class);
                intent.putExtra("seatId", seatId);
                intent.putExtra("usePoint", usePoint);
                intent.putExtra("storeName", storeName);
                intent.putExtra("classRoomName", classRoomName);
                intent.putExtra("seatNo", seatNo);
                intent.putExtra("appointmentBeginTime", appointmentBeginTime);
                intent.putExtra("appointmentEndTime", appointmentEndTime);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seats are refetched on every resume, so coming back from ConfirmBookingActivity after a
        // booking shows fresh availability.
        initData();
    }

    private void initData() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("seatId", "");
        paramMap.put("roomId", roomId);
        paramMap.put("storeId", storeId);
        paramMap.put("beginTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentBeginTime)));
        paramMap.put("endTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentEndTime)));

        // Both callbacks move their view work onto the UI thread with runOnUiThread before
        // touching the grid or showing a Toast.
        NetRequestHelper.request(paramMap, NetFunctionIdUtil.GET_CAN_BOOKING_LIST, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                // A null response is ignored, leaving the grid with whatever seats it showed
                // before.
                if (response != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<SeatBean> classField = new ArrayList<>();
                            JSONObject jsonObject = (JSONObject) response;
                            try {
                                // getJSONArray throws JSONException when dataList is missing or
                                // not an array; the catch below then leaves classField empty, and
                                // setData with an empty list changes nothing on screen.
                                JSONArray dataList = jsonObject.getJSONArray("dataList");
                                if (dataList != null && dataList.length() > 0) {
                                    for (int i = 0; i < dataList.length(); i++) {
                                        // Each element is turned back into JSON text so Gson can
                                        // map it onto SeatBean; elements Gson maps to null are
                                        // skipped.
                                        String detail = dataList.get(i).toString();
                                        SeatBean bean = new Gson().fromJson(detail, SeatBean.class);
                                        if (bean != null) {
                                            classField.add(bean);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            setData(classField);
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ClassRoomDetailActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Only the first SeatBean is displayed: its getSeatList() becomes the grid content and any
     * further beans are ignored. A null or empty list returns without touching the selection or
     * the grid. Otherwise the selection is cleared first, so a seat picked before the refresh
     * cannot be sent with the new data.
     */
    private void setData(List<SeatBean> classField) {
        if (classField != null && classField.size() > 0) {
            refreshOrderBtn(false, "", "", "");
            if (mAdapter == null) {
                mAdapter = new SeatGvAdapter(classField.get(0).getSeatList(), this);
                mSeatGv.setAdapter(mAdapter);
            } else {
                mAdapter.setData(classField.get(0).getSeatList());
            }
        }
    }

    private void initView() {
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText("选择座位");
        mSeatGv = findViewById(R.id.seat_gv);
        mClassRoomNameTv = findViewById(R.id.class_room_name_tv);
        mOrderTimeTv = findViewById(R.id.order_time_tv);
        mOrderTv = findViewById(R.id.order_tv);
        mClassRoomNameTv.setText(classRoomName);
        mOrderTimeTv.setText(HelpToolsUtil.getDateToString(appointmentBeginTime) + "-" + HelpToolsUtil.getDateToString(appointmentEndTime));
        refreshOrderBtn(false, "", "", "");
    }

    /**
     * Being public, it can be called from outside the activity; it overwrites all three selection
     * fields together and sets the order button's enabled state, so clearing means passing false
     * with empty strings.
     */
    public void refreshOrderBtn(boolean enable, String seatIdTemp, String usePointTemp,String seatNoTemp) {
        this.seatId = seatIdTemp;
        this.usePoint = usePointTemp;
        this.seatNo=seatNoTemp;
        mOrderTv.setEnabled(enable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling back here lets the screen leave with the left-to-right slide; returning true
        // keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
