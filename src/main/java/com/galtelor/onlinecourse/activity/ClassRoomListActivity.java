/*
 * Asks the server for the rooms of a store that are free between now and one hour from now, then
 * shows them grouped by room type. The window is fixed once in onCreate and sent with the request.
 * The same window stays readable through the getters for the detail screen. The network callback
 * groups the rooms and then hands the adapter over on the UI thread.
 */
package com.galtelor.onlinecourse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.ClassRoomTypeLvAdapter;
import com.galtelor.onlinecourse.beans.ClassRoomBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rooms of one store ("storeId"/"storeName" extras; none means every store) free in the
 * appointment window, grouped by room type; a room row opens ClassRoomDetailActivity with this
 * screen's window (ClassRoomLvAdapter reads it through the getters). The window is the coming hour
 * from when the screen opens.
 */
public class ClassRoomListActivity extends BaseActivity {

    /**
     * 60 * 60 * 1000 = 3 600 000 ms; the L suffix makes the product a long.
     */
    private static final long ONE_HOUR = 60 * 60 * 1000L;

    private ListView mClassRoomTypeLv;
    private String storeId;
    private long appointmentBeginTime;
    private long appointmentEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_list);
        storeId = getIntent().getStringExtra("storeId");
        String storeName = getIntent().getStringExtra("storeName");
        // The window is taken once, so a screen left open keeps the hour from when it was created.
        // Example: opened at 10:15:00, the window is 10:15:00 to 11:15:00.
        appointmentBeginTime = System.currentTimeMillis();
        appointmentEndTime = appointmentBeginTime + ONE_HOUR;

        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(storeName == null ? "预约座位" : storeName);
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mClassRoomTypeLv = findViewById(R.id.class_room_type_lv);
        getRoomData();
    }

    public long getAppointmentBeginTime() {
        return appointmentBeginTime;
    }

    public long getAppointmentEndTime() {
        return appointmentEndTime;
    }

    private void getRoomData() {
        Map<String, Object> params = new HashMap<>();
        // An empty roomId asks for rooms regardless of room, and a missing storeId is sent as an
        // empty string.
        params.put("roomId", "");
        params.put("storeId", storeId == null ? "" : storeId);
        // Both ends of the window are sent formatted by getTimeyyyyMMddHHmmss.
        params.put("beginTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentBeginTime)));
        params.put("endTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentEndTime)));
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_ROOM_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (object == null) {
                    return;
                }
                Gson gson = new Gson();
                // The response is re-read from its text form; the room array is taken from the
                // "dataList" field.
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                List<ClassRoomBean> rooms = gson.fromJson(jsonObject.get("dataList"), new TypeToken<List<ClassRoomBean>>() {
                }.getType());
                // Rooms keep the server's order inside each type; types keep the order met.
                final Map<String, List<ClassRoomBean>> byType = new LinkedHashMap<>();
                if (rooms != null) {
                    for (ClassRoomBean room : rooms) {
                        // Rooms without a type name share one group under the empty-string key.
                        String type = room.getRoomTypeName() == null ? "" : room.getRoomTypeName();
                        List<ClassRoomBean> list = byType.get(type);
                        if (list == null) {
                            list = new ArrayList<>();
                            byType.put(type, list);
                        }
                        list.add(room);
                    }
                }
                // The adapter is set on the UI thread, so this callback may run on any thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mClassRoomTypeLv.setAdapter(new ClassRoomTypeLvAdapter(byType, ClassRoomListActivity.this));
                    }
                });
            }

            @Override
            public void onFailed(Object object) {
                // Any failure only shows a toast and leaves the list as it was.
                showToast("获取教室失败");
            }
        });
    }
}
