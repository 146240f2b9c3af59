/*
 * Shows the rooms of one store that can be booked between two times, split into two tabs by room
 * type, and opens ClassRoomDetailActivity for the chosen room. start puts the store id and times
 * into the intent, and onCreate reads them back before building the views, because initView and
 * getRoomData both use the times. The reply is sorted into roomlisttype1 and roomlisttype2, and
 * the tab buttons swap which list the adapter shows. selectBean holds the tapped room across tab
 * switches and is what the next button sends on.
 */
package com.galtelor.onlinecourse.studyroom;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ClassRoomBean;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.module_study.studyroom.adapter.RoomAdapter;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRoomActivity extends BaseActivity implements View.OnClickListener{



    /**
     * Times come as decimal strings of epoch milliseconds, which onCreate turns back into longs.
     */
    public static void start(Context mContext,String storeID,String startTime,String endTime){
        Intent intent = new Intent(mContext,OrderRoomActivity.class);
        intent.putExtra(ORDER_START_TIME,startTime);
        intent.putExtra(ORDER_END_TIME,endTime);
        intent.putExtra(ORDER_STORE_ID,storeID);
        mContext.startActivity(intent);
    }

    /**
     * Keys shared by start and onCreate; changing one side without the other leaves the extra
     * unread.
     */
    public static final String ORDER_START_TIME = "order_store_start_time";
    public static final String ORDER_END_TIME = "order_store_end_time";
    public static final String ORDER_STORE_ID = "order_store_id";

    private LinearLayout class_type1,class_type2;
    private RecyclerView room_review;
    private RoomAdapter rAdapter;
    private String storeID;
    private long startTime,endTime;
    private TextView order_time_1,order_time_2;

    /**
     * Rooms whose roomType is "1" go to the first list and every other type to the second; both
     * lists are only appended to, never cleared.
     */
    private List<ClassRoomBean> roomlisttype1 = new ArrayList<>();
    private List<ClassRoomBean> roomlisttype2 = new ArrayList<>();

    private ClassRoomBean selectBean;

    protected int getLayoutId() {
        return R.layout.activity_order_room;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        setContentView(getLayoutId());  //设置布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //设置全屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        storeID = getIntent().getStringExtra(ORDER_STORE_ID);
        // Both time extras must be present and numeric, since Long.parseLong throws
        // NumberFormatException on null or on non-numeric text.
        startTime = Long.parseLong(getIntent().getStringExtra(ORDER_START_TIME));
        endTime = Long.parseLong(getIntent().getStringExtra(ORDER_END_TIME));
        initView();
        initRecView();
        getRoomData();
    }


    private void initView(){
        class_type1 = $(R.id.class_type1);
        class_type2 = $(R.id.class_type2);

        order_time_1 = $(R.id.order_time_1);
        order_time_2 = $(R.id.order_time_2);


        class_type1.setOnClickListener(this);
        class_type2.setOnClickListener(this);

        // Both tabs show the same range, formatted by HelpToolsUtil.getDateToString from the
        // millisecond values.
        order_time_1.setText(HelpToolsUtil.getDateToString(startTime)+" - "+HelpToolsUtil.getDateToString(endTime));
        order_time_2.setText(HelpToolsUtil.getDateToString(startTime)+" - "+HelpToolsUtil.getDateToString(endTime));

        $(R.id.right_ll).setOnClickListener(this::onClick);


    }


    private void initRecView(){
        room_review = $(R.id.room_review);
        room_review.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rAdapter = new RoomAdapter(this);
        room_review.setAdapter(rAdapter);
        rAdapter.setListener(new RoomAdapter.IListener() {
            @Override
            public void onClick(ClassRoomBean bean) {
                selectBean = bean;
            }

            @Override
            public String getSelectedRoomID() {
                // Returns null until a room has been tapped.
                if(selectBean!=null)
                return selectBean.getRoomId();
                return null;
            }
        });
    }

    private void setData(List<ClassRoomBean> crList){
        // Runs at once when called from a tab click on the UI thread, and is posted when called
        // from the request callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rAdapter.setData(crList);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.class_type1:
                // The chosen tab gets the blue_line background and the other gets select_room_bg;
                // selectBean is not reset, so a room picked in the other tab stays chosen.
                class_type1.setBackgroundResource(R.drawable.blue_line);
                class_type2.setBackgroundResource(R.drawable.select_room_bg);
                setData(roomlisttype1);
                break;
            case R.id.class_type2:
                class_type1.setBackgroundResource(R.drawable.select_room_bg);
                class_type2.setBackgroundResource(R.drawable.blue_line);
                setData(roomlisttype2);
                break;
            case R.id.right_ll:
                // With no room tapped, the click does nothing and shows no message.
                if(selectBean==null) break;
                Intent intent = new Intent(mContext,ClassRoomDetailActivity.class);
                intent.putExtra("roomId",selectBean.getRoomId());
                intent.putExtra("storeId",selectBean.getStoreId());
                intent.putExtra("storeName",selectBean.getStoreName());
                // The room name shown on the next screen joins the type name and the room name
                // with one space.
                intent.putExtra("classRoomName",selectBean.getRoomTypeName()+" "+selectBean.getRoomName());
                // The times go on as long extras here, not as strings as this screen received
                // them.
                intent.putExtra("appointmentBeginTime",startTime);
                intent.putExtra("appointmentEndTime",endTime);
                mContext.startActivity(intent);
                break;
        }

    }


    public void getRoomData() {
        Map<String, Object> studentRequestMap = new HashMap<>();
        studentRequestMap.put("roomId", "");
        studentRequestMap.put("storeId", storeID);
        // The server gets the range as formatted date-time strings rather than milliseconds,
        // together with this store id and an empty roomId.
        studentRequestMap.put("beginTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(startTime)));
        studentRequestMap.put("endTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(endTime)));



        NetRequestHelper.request(studentRequestMap, NetFunctionIdUtil.GET_ROOM_INFO, new IRequestListener() {
            @Override
            public void onSuccess(final Object obj) {
                if (obj != null) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(obj.toString(), JsonObject.class);
                    Type type = new TypeToken<List<ClassRoomBean>>() {}.getType();
                    List<ClassRoomBean> couponList = gson.fromJson(jsonObject.get("dataList"), type);
                    // Each room goes into exactly one list by comparing roomType with "1"; for
                    // example types "1", "2", "3" put one room in the first tab and two in the
                    // second.
                    for (ClassRoomBean bean:couponList) {
                        if(bean.getRoomType().equals("1")){
                            roomlisttype1.add(bean);
                        }else {
                            roomlisttype2.add(bean);
                        }
                    }
                    // After loading, the first-type list is shown, whatever tab was last picked.
                    setData(roomlisttype1);

                }
            }

            @Override
            public void onFailed(final Object obj) {
                // On failure the response is only printed to standard output; the lists are left
                // as they were and the screen shows nothing.
                OrderRoomActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println( 12312);
                    }
                });
            }
        });
    }




}
