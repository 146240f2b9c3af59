/*
 * Shows one classroom's seat grid for a booking window and hands a chosen seat on to
 * ConfirmBookingActivity. onCreate reads the room, store, name and time extras, finds the views
 * and attaches an empty SeatGvAdapter. Every onResume requests the bookable seats for that window
 * and gives the first result's seat list to the adapter. The order button's enabled state and the
 * seatId/usePoint fields are always changed together through refreshOrderBtn. A tap on the button
 * sends those fields, the room name and the times to ConfirmBookingActivity. The activity adds
 * itself to ActivityManager on create and removes itself on destroy.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
 * @desc: 教室详情页
 */
public class ClassRoomDetailActivity extends Activity {

    /**
     * Room to query; read once from the intent in onCreate and sent with each seat request.
     */
    private String roomId;

    private GridView mSeatGv;

    private SeatGvAdapter mAdapter;

    private TextView mTitleTv;

    private String classRoomName;
    /**
     * Booking window bounds in epoch milliseconds; they are 0 when the extra is missing, which
     * becomes the epoch instant once wrapped in Date.
     */
    private long appointmentBeginTime;
    private long appointmentEndTime;
    /**
     * Seat and point cost forwarded on order; they change only through refreshOrderBtn, which this
     * class itself calls only with empty strings.
     */
    private String seatId = "";
    private String usePoint = "";
    /**
     * The "" initial value is replaced in onCreate by the extra, which is null if the caller did
     * not set it.
     */
    private String storeId = "";

    private TextView mClassRoomNameTv;
    private TextView mOrderTimeTv;
    private TextView mOrderTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_class_room_detail);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Extras are read before initView because initView displays the room name and the time
        // range.
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
        classRoomName = getIntent().getStringExtra("classRoomName");
        appointmentBeginTime = getIntent().getLongExtra("appointmentBeginTime", 0);
        appointmentEndTime = getIntent().getLongExtra("appointmentEndTime", 0);
        ActivityManager.addActivity(this);
        initView();
        initListener();
        // The adapter starts empty; setData fills it once the first response arrives.
        mAdapter = new SeatGvAdapter(this);
        mSeatGv.setAdapter(mAdapter);
    }

    private void initListener() {
        mOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards whatever seat refreshOrderBtn last stored; each reload disables the
                // button, so a click first needs a call that enables it.
                Intent intent = new Intent(ClassRoomDetailActivity.this, ConfirmBookingActivity.class);
                intent.putExtra("seatId", seatId);
                intent.putExtra("usePoint", usePoint);
                intent.putExtra("classRoomName", classRoomName);
                intent.putExtra("appointmentBeginTime", appointmentBeginTime);
                intent.putExtra("appointmentEndTime", appointmentEndTime);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes availability each time the screen becomes visible again, not
        // only on first launch.
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("seatId", "");
        params.put("roomId", roomId);
        params.put("storeId", storeId);
        // The millisecond extras are wrapped in Date and formatted by HelpToolsUtil before they
        // are sent.
        params.put("beginTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentBeginTime)));
        params.put("endTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentEndTime)));
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_CAN_BOOKING_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // A null payload skips setData, so the grid and the button keep their current
                // state.
                if(object != null) {
                    // Parsing and view updates run through runOnUiThread because the views must be
                    // touched on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<SeatBean> seatBeanList = new ArrayList<>();
                            JSONObject jsonObject = (JSONObject) object;
                            // Each dataList element is parsed on its own; a JSONException or
                            // JsonParseException ends the loop but keeps the beans parsed before
                            // it (a failure at index 2 keeps beans 0 and 1). A missing dataList
                            // throws at once and yields an empty list.
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("dataList");
                                if(jsonArray != null && jsonArray.length() > 0) {
                                    for(int i = 0; i < jsonArray.length(); i++) {
                                        SeatBean bean = new Gson().fromJson(jsonArray.get(i).toString(), SeatBean.class);
                                        if(bean != null) {
                                            seatBeanList.add(bean);
                                        }
                                    }
                                }
                            } catch (JSONException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            setData(seatBeanList);
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object objectMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure object is cast to String and shown as a toast; the grid
                        // keeps its previous seats.
                        Toast.makeText(ClassRoomDetailActivity.this, (String) objectMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void setData(List<SeatBean> seatBeanList) {
        // Clears the stored seat and disables ordering before new data is shown, so an earlier
        // choice is not sent against a refreshed list. A null or empty list returns here and
        // leaves the old seats in the grid.
        refreshOrderBtn(false, "", "");
        if(seatBeanList == null || seatBeanList.isEmpty()) {
            return;
        }
        // Only the first SeatBean's seat list is displayed. onCreate always creates the adapter,
        // so the else branch normally runs and updates it in place.
        if(mAdapter == null) {
            mAdapter = new SeatGvAdapter(seatBeanList.get(0).getSeatList(), this);
            mSeatGv.setAdapter(mAdapter);
        } else {
            mAdapter.setData(seatBeanList.get(0).getSeatList());
        }
    }

    private void initView() {
        mTitleTv = findViewById(R.id.title_tv);
        mTitleTv.setText("教室详情");

        mSeatGv = findViewById(R.id.seat_gv);
        mClassRoomNameTv = findViewById(R.id.class_room_name_tv);
        mOrderTimeTv = findViewById(R.id.order_time_tv);
        mOrderTv = findViewById(R.id.order_tv);

        mClassRoomNameTv.setText(classRoomName);
        mOrderTimeTv.setText(HelpToolsUtil.getTimeyyyyMMddHHmm(new Date(appointmentBeginTime)) + " 至 " +HelpToolsUtil.getTimeyyyyMMddHHmm(new Date(appointmentEndTime)));
        // This must follow the findViewById of mOrderTv, because refreshOrderBtn dereferences that
        // view.
        refreshOrderBtn(false, "", "");
    }

    /**
     * Stores the seat and its point cost in the same call that sets the button state, so the click
     * handler always reads a matching pair. It is public so code holding this activity can set a
     * selection.
     */
    public void refreshOrderBtn(boolean isEnabled, String seatId, String usePoint) {
        this.seatId = seatId;
        this.usePoint = usePoint;
        mOrderTv.setEnabled(isEnabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the in_from_left/out_to_right animations; returning true consumes the
        // key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so that ActivityManager drops the destroyed activity.
        ActivityManager.removeActivity(this);
    }
}
