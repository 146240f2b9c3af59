/*
 * Lets the user pick a store and a booking time window, then opens the room list for that choice.
 * onCreate builds the views, wires up the horizontal store list and requests store data. The
 * network callback feeds setData, which preselects the first store. The time pickers call
 * setStartTime and setEndTime, which store millisecond values and refresh the next button. The
 * next button checks those fields and selectBean before handing them to OrderRoomActivity as
 * strings.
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
import com.galtelor.onlinecourse.beans.StoreBean;
import com.galtelor.onlinecourse.module_study.studyroom.adapter.StoreAdapter;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPlaceActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout start_time_LL,end_time_LL;
    private TextView start_time_txt,end_time_txt;
    private StoreAdapter sAdapter;
    private RecyclerView store_recview;
    /**
     * Store currently chosen. It is set by a tap in the adapter or by setData to the first loaded
     * store, and read when the next button forwards its store ID.
     */
    private StoreBean selectBean;
    /**
     * Selected times in epoch milliseconds; 0 means not chosen yet, and onClick treats 0 as
     * missing.
     */
    long startTime,endTime ;
    private TextView next_txt;

    /**
     * Starts the screen with no extras, because everything it needs is loaded or picked here.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OrderPlaceActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // The light status bar flag exists only from API 23, hence the check; it gives dark status
        // bar icons over the full-screen layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        initView();
        initRecView();
        // Runs after initRecView because the request callback writes into sAdapter, which must
        // exist by then.
        getStoreData();
    }

    private void initView() {
        start_time_LL = (LinearLayout) $(R.id.start_time_LL);
        end_time_LL = (LinearLayout) $(R.id.end_time_LL);
        start_time_txt = (TextView)$(R.id.start_time_txt);
        end_time_txt = (TextView)$(R.id.end_time_txt);
        // All three clickable areas route to the single onClick switch below.
        start_time_LL.setOnClickListener(this::onClick);
        end_time_LL.setOnClickListener(this::onClick);
        $(R.id.right_ll).setOnClickListener(this::onClick);
        next_txt = (TextView)$(R.id.next_txt);
    }

    private void initRecView() {
        store_recview = (RecyclerView)$(R.id.store_recview);
        store_recview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        sAdapter = new StoreAdapter(mContext);
        store_recview.setAdapter(sAdapter);
        // The adapter reports taps through onClick and reads the current choice back through
        // getSelectedStoreID.
        sAdapter.setListener(new StoreAdapter.IListener() {
            @Override
            public void onClick(StoreBean bean) {
                selectBean = bean;
            }

            @Override
            public String getSelectedStoreID() {
                return selectBean.getStoreId();
            }
        });
    }

    private void setData(List<StoreBean> storeList){
        // Posted to the UI thread so the adapter is updated there, whatever thread the request
        // callback runs on.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sAdapter.setData(storeList);
                // An empty list leaves selectBean unchanged. A non-empty one preselects the first
                // store, so the user can go on without tapping one.
                if (storeList.size()>0){
                    selectBean = storeList.get(0);
                }
            }
        });
    }

    /**
     * The start time is not compared with endTime here; a start after the end is only caught by
     * the next button's endTime <= startTime check.
     */
    private void setStartTime(long time){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startTime = time;
                String s = HelpToolsUtil.getTimeyyyyMMddHHmm(new Date(time));
                start_time_txt.setText("开始时间："+s);
                setNextClickAble();
            }
        });
    }

    private void setEndTime(long time){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               // Rejects an end time not after the current start. Example: with startTime 5000,
               // picking 5000 shows the toast and keeps the old endTime and label. While no start
               // is chosen (0), any positive time passes.
               if (time <= startTime){
                   Toast.makeText(OrderPlaceActivity.this,"结束时间要大于开始时间",Toast.LENGTH_SHORT).show();
                   return;
               }
                endTime = time;

                String s = HelpToolsUtil.getTimeyyyyMMddHHmm(new Date(time));
                end_time_txt.setText("结束时间："+s);
                setNextClickAble();
            }
        });
    }

    /**
     * The button turns blue and clickable once either time is set, and is greyed only while both
     * are still 0; the full checks run in onClick.
     */
    private void setNextClickAble(){
        if (startTime == 0 && endTime == 0){
            next_txt.setTextColor(getResources().getColor(R.color.gery3));
            $(R.id.right_ll).setClickable(false);
        }else {
            next_txt.setTextColor(getResources().getColor(R.color.blue2));
            $(R.id.right_ll).setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.end_time_LL:{
                PickerTool.initTimePicker(this, "请选择结束时间：", true, new PickerTool.onTimeSelectListener() {
                    @Override
                    public void selectTime(long time) {
                        setEndTime(time);
                    }
                });
            }break;
            case R.id.start_time_LL:{
                PickerTool.initTimePicker(this, "请选择开始时间：", true, new PickerTool.onTimeSelectListener() {
                    @Override
                    public void selectTime(long time) {
                        setStartTime(time);
                    }
                });
            }break;
            // Checks run in order (start set, end set, end after start, store set), so only the
            // first missing item is reported.
            case R.id.right_ll:{
                if (startTime == 0){
                    Toast.makeText(this,"请选择开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (endTime == 0){
                    Toast.makeText(this,"请选择结束时间",Toast.LENGTH_SHORT).show();
                    return;
                }

                if (endTime <= startTime){
                    Toast.makeText(this,"结束时间要大于开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectBean == null){
                    Toast.makeText(this,"请选择门店",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Times travel as decimal strings of milliseconds; OrderRoomActivity parses them
                // back with Long.parseLong.
                OrderRoomActivity.start(this,selectBean.getStoreId(),String.valueOf(startTime),String.valueOf(endTime));
            }break;
            default:break;
        }
    }

    /**
     * Both filter parameters are sent as empty strings.
     */
    private void getStoreData(){
        Map<String, Object> paramsMap= new HashMap<String, Object>();
        paramsMap.put("storeName","");
        paramsMap.put("storeId","");
        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_STORE_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object jsonObj) {
                // A null response is skipped. Otherwise the body is reparsed from its toString as
                // a JSON object, and its "dataList" array is read as StoreBean items.
                if (jsonObj != null) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(jsonObj.toString(), JsonObject.class);
                    List<StoreBean> list = gson.fromJson(jsonObject.get("dataList"),new TypeToken<List<StoreBean>>(){}.getType());
                    setData(list);
                }
            }

            @Override
            public void onFailed(Object jsonObj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
        });
    }

    /**
     * Layout inflated by onCreate.
     */
    protected int getLayoutId() {
        return R.layout.activity_order_place;
    }
}
