/*
 * Seat-selection screen for one study room and one time slot. The room, store and slot times
 * arrive as intent extras. On every resume it asks the server for bookable seats in that slot,
 * parses dataList with Gson and shows the first entry's seat list in the grid. The public
 * refreshOrderBtn records a chosen seat and enables the order button; initView and every reload
 * call it to clear the choice and disable the button. The order button forwards the chosen seat,
 * its point cost and the slot to ConfirmBookingActivity.
 */
package com.galtelor.onlinecourse.studyroom;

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
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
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

/**
 * Package : com.galtelor.onlinecourse.studyroom
 * Option : 教室详情（选座界面）
 */

public class ClassRoomDetailActivity extends Activity {
    private TextView mTitleTv;

    private GridView mSeatGv;

    private SeatGvAdapter mAdapter;

    private TextView mClassRoomNameTv;
    private TextView mOrderTimeTv;
    private TextView mOrderTv;


    private String roomId;

    /**
     * The selection fields start empty and change only through refreshOrderBtn.
     */
    private String seatId = "";
    private String seatNo = "";
    private String usePoint = "";
    private String storeId = "";
    private String classRoomName;
    private String storeName = "";
    /**
     * The slot bounds are epoch milliseconds; a missing extra gives 0.
     */
    private long appointmentBeginTime;
    private long appointmentEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_class_room_detail);
        // The light status bar flag needs API 23 (M), so the flags are applied only from that
        // level.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        HelpToolsUtil.showFullScreenTitleBar(this);

        // The extras must be read before initView, which writes classRoomName and the slot times
        // into text views.
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        classRoomName = getIntent().getStringExtra("classRoomName");
        storeName = getIntent().getStringExtra("storeName");
        appointmentBeginTime = getIntent().getLongExtra("appointmentBeginTime",0);
        appointmentEndTime = getIntent().getLongExtra("appointmentEndTime",0);

        // Registered with ActivityManager here and removed again in onDestroy.
        ActivityManager.addActivity(this);

        initView();

        initListener();

        // The adapter is built from the context alone. Later setData calls therefore find it
        // non-null and refresh it, instead of taking the branch that builds an adapter from data.
        mAdapter = new SeatGvAdapter(this);
        mSeatGv.setAdapter(mAdapter);
    }

    private void initListener() {
        mOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击预约
                Intent intent = new Intent(ClassRoomDetailActivity.this, ConfirmBookingActivity.class);
                // These extra keys match the ones ConfirmBookingActivity reads in its onCreate.
                intent.putExtra("seatId",seatId);
                intent.putExtra("usePoint",usePoint);
                intent.putExtra("storeName",storeName);
                intent.putExtra("classRoomName",classRoomName);
                intent.putExtra("seatNo",seatNo);
                intent.putExtra("appointmentBeginTime",appointmentBeginTime);
                intent.putExtra("appointmentEndTime",appointmentEndTime);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes availability each time the screen comes back, for example
        // after the confirm screen finishes.
        initData();
    }

    private void initData(){
        Map<String,Object> fieldsMap = new HashMap<>();

        // No seat is specified; the room, the store and the slot bounds formatted by
        // getTimeyyyyMMddHHmmss make up the query.
        fieldsMap.put("seatId","");
        fieldsMap.put("roomId",roomId);
        fieldsMap.put("storeId",storeId);
        fieldsMap.put("beginTime",HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentBeginTime)));
        fieldsMap.put("endTime",HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentEndTime)));

        NetRequestHelper.request(fieldsMap, NetFunctionIdUtil.GET_CAN_BOOKING_LIST, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                // With a null response nothing happens and the grid keeps its previous seats.
                if(response != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                List<SeatBean> data = new ArrayList<>();
                                // The response is cast to an org.json JSONObject and each array
                                // element is parsed by Gson. If a JSONException occurs, the
                                // entries parsed before it are kept.
                                JSONObject object = (JSONObject) response;
                                try {
                                    JSONArray jsonArray = object.getJSONArray("dataList");
                                    if(jsonArray != null && jsonArray.length() > 0) {
                                        for(int i = 0; i<jsonArray.length(); i++){
                                            SeatBean seatBean = new Gson().fromJson(jsonArray.get(i).toString(), SeatBean.class);
                                            if(seatBean != null){
                                                data.add(seatBean);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            // setData runs even after an exception, with whatever was collected.
                            setData(data);
                        }
                    });
                }
            }

            @Override
            public void onFailed(final Object errjson) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error payload is cast to String for the toast.
                        Toast.makeText(ClassRoomDetailActivity.this,(String)errjson,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    private void setData(List<SeatBean> data){
        // The choice is cleared and the button disabled before the empty check, so even an empty
        // result resets the selection.
        refreshOrderBtn(false,"","","");
        if(data == null || data.isEmpty()) {
            return;
        }
        // Only the first SeatBean's seat list is shown. If dataList has two entries, the second is
        // ignored.
        if(mAdapter == null) {
            //初始化
            mAdapter = new SeatGvAdapter(data.get(0).getSeatList(), this);
            mSeatGv.setAdapter(mAdapter);
        }else {
            //刷新
            mAdapter.setData(data.get(0).getSeatList());
        }
    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mTitleTv.setText("选择座位");
        mSeatGv = (GridView) findViewById(R.id.seat_gv);

        mClassRoomNameTv = (TextView) findViewById(R.id.class_room_name_tv);
        mOrderTimeTv = (TextView) findViewById(R.id.order_time_tv);
        mOrderTv = (TextView) findViewById(R.id.order_tv);
        mClassRoomNameTv.setText(classRoomName);
        mOrderTimeTv.setText(HelpToolsUtil.getDateToString(appointmentBeginTime) + "-" + HelpToolsUtil.getDateToString(appointmentEndTime));

        // The order button starts disabled until a seat is chosen.
        refreshOrderBtn(false,"","","");
    }

    /**
     * All three selection fields are overwritten together, so the forwarded extras always describe
     * one seat.
     */
    public void refreshOrderBtn(boolean enable,String seatId,String usePoint,String seatNo){
        this.seatId = seatId;
        this.usePoint = usePoint;
        this.seatNo = seatNo;
        mOrderTv.setEnabled(enable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with a left-to-right slide and consumes the event; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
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
