/*
 * Shows the rooms of one store for a given time window, split by room type, and passes the chosen
 * room on to ClassRoomDetailActivity. start packs the store ID and both times into the intent, and
 * onCreate reads them back before building the views and requesting rooms. The success callback
 * sorts rooms into two lists and shows the first. The two type tabs swap which list the adapter
 * shows. selectBean holds the tapped room and must be set before the next button proceeds.
 */
package com.galtelor.onlinecourse.module_study.studyroom;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ClassRoomBean;
import com.galtelor.onlinecourse.module_study.studyroom.adapter.RoomAdapter;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRoomActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout class_type1,class_type2;
    private TextView order_time_1,order_time_2;
    private RecyclerView room_review;
    private RoomAdapter rAdapter;
    /**
     * Extra keys shared by start and onCreate, so the two must stay in step.
     */
    public static final String ORDER_STORE_ID = "order_store_id";
    public static final String ORDER_START_TIME = "order_store_start_time";
    public static final String ORDER_END_TIME = "order_store_end_time";
    private String storeID;
    private long startTime,endTime;
    /**
     * Filled by getRoomData's success callback; the tabs only switch the adapter between these two
     * lists.
     */
    private List<ClassRoomBean> roomlisttype1 =new ArrayList<>();
    private List<ClassRoomBean> roomlisttype2 =new ArrayList<>();
    private ClassRoomBean selectBean;
    /**
     * Times are expected as decimal millisecond strings, as OrderPlaceActivity sends them.
     */
    public static void start(Context context,String storeID,String startTime,String endTime) {
        Intent starter = new Intent(context, OrderRoomActivity.class);
        starter.putExtra(ORDER_START_TIME,startTime);
        starter.putExtra(ORDER_END_TIME,endTime);
        starter.putExtra(ORDER_STORE_ID,storeID);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);

        storeID = getIntent().getStringExtra(ORDER_STORE_ID);
        // Long.parseLong throws NumberFormatException if an extra is missing or not numeric, so
        // every caller must supply both times.
        startTime = Long.parseLong(getIntent().getStringExtra(ORDER_START_TIME));
        endTime = Long.parseLong(getIntent().getStringExtra(ORDER_END_TIME));
        initView();
        initRecView();
        getRoomData();
    }

    private void initView() {
        class_type1 = (LinearLayout)$(R.id.class_type1);
        class_type2 = (LinearLayout)$(R.id.class_type2);
        order_time_1 = (TextView) $(R.id.order_time_1);
        order_time_2 = (TextView) $(R.id.order_time_2);
        class_type1.setOnClickListener(this);
        class_type2.setOnClickListener(this);
        // Both tabs show the same time range, formatted by getDateToString.
        order_time_1.setText(HelpToolsUtil.getDateToString(startTime)+" - "+HelpToolsUtil.getDateToString(endTime));
        order_time_2.setText(HelpToolsUtil.getDateToString(startTime)+" - "+HelpToolsUtil.getDateToString(endTime));
        $(R.id.right_ll).setOnClickListener(this::onClick);
    }

    private void initRecView() {
        room_review = (RecyclerView)$(R.id.room_review);
        room_review.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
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
                if (selectBean != null){
                    return selectBean.getRoomId();
                }else {
                    return null;
                }
            }
        });
    }

    /**
     * Posted to the UI thread because it is called from the network callback as well as from click
     * handlers.
     */
    private void setData(List<ClassRoomBean> data){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rAdapter.setData(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Highlights the tapped tab, resets the other and swaps the list. selectBean is not
            // cleared, so a room picked under one tab stays selected after switching.
            case R.id.class_type1:{
                class_type1.setBackgroundResource(R.drawable.blue_line);
                class_type2.setBackgroundResource(R.drawable.select_room_bg);
                setData(roomlisttype1);
            }break;
            case R.id.class_type2:{
                class_type1.setBackgroundResource(R.drawable.select_room_bg);
                class_type2.setBackgroundResource(R.drawable.blue_line);
                setData(roomlisttype2);
            }break;
            case R.id.right_ll:{
                if (selectBean == null){
                    Toast.makeText(this,"请选择教室",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Times go on as long extras here, while this screen received them as strings.
                Intent intent = new Intent(mContext,ClassRoomDetailActivity.class);
                intent.putExtra("roomId",selectBean.getRoomId());
                intent.putExtra("storeId",selectBean.getStoreId());
                intent.putExtra("storeName",selectBean.getStoreName());
                // Display name is the room type name and the room name joined by a space.
                intent.putExtra("classRoomName",selectBean.getRoomTypeName()+" "+selectBean.getRoomName());
                intent.putExtra("appointmentBeginTime",startTime);
                intent.putExtra("appointmentEndTime",endTime);
                mContext.startActivity(intent);
            }break;
            default:break;
        }
    }

    public void getRoomData(){
        Map<String, Object> paramsMap= new HashMap<String, Object>();
        paramsMap.put("roomId","");
        paramsMap.put("storeId",storeID);
        // The request uses second-precision strings built from the millisecond times.
        paramsMap.put("beginTime",HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(startTime)));
        paramsMap.put("endTime",HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(endTime)));

        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_ROOM_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object jsonObj) {
                if (jsonObj != null) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(jsonObj.toString(), JsonObject.class);
                    List<ClassRoomBean> roomlist = gson.fromJson(jsonObject.get("dataList"),new TypeToken<List<ClassRoomBean>>(){}.getType());
                    // Rooms whose type is "1" go to the first list and every other type to the
                    // second. Example: types "1", "2", "1" give two rooms in the first list and
                    // one in the second.
                    if (roomlist!=null&&roomlist.size()>0){
                        for (ClassRoomBean bean: roomlist){
                            if (bean.getRoomType().equals("1")){
                                roomlisttype1.add(bean);
                            }else {
                                roomlisttype2.add(bean);
                            }
                        }
                        // The first type is shown by default; an empty or missing result leaves
                        // the adapter untouched.
                        setData(roomlisttype1);
                    }
                }
            }

            @Override
            public void onFailed(Object jsonObj) {
                // The failure toast is posted to the UI thread, since the callback may arrive
                // elsewhere.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OrderRoomActivity.this,"获取教室信息失败，请稍后重试",Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }



    /**
     * Layout inflated by onCreate.
     */
    protected int getLayoutId() {
        return R.layout.activity_order_room;
    }
}
