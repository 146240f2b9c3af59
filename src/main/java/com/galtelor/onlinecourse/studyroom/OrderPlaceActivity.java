/*
 * Lets the user pick a store and a start and end time, then opens OrderRoomActivity with those
 * three values. onCreate builds the views and the horizontal store list, then requests the stores;
 * the reply fills the adapter and preselects the first store. Picker callbacks write the shared
 * fields startTime and endTime, where 0 means not yet chosen, and each view change is posted with
 * runOnUiThread. The next button re-checks every choice before leaving, since the setters alone do
 * not keep the times consistent.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.StoreBean;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.module_study.studyroom.adapter.StoreAdapter;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPlaceActivity extends BaseActivity implements View.OnClickListener{



    /**
     * Opens the screen with no extras; everything it needs is chosen here.
     */
    public static void start(Context mContext){
        Intent intent = new Intent(mContext,OrderPlaceActivity.class);
        mContext.startActivity(intent);
    }


    private TextView start_time_txt,end_time_txt,next_txt;
    private LinearLayout start_time_LL,end_time_LL;

    private RecyclerView store_recview;
    private StoreAdapter sAdapter;
    /**
     * Store that will be sent on: the first store once the list arrives, then whichever store is
     * tapped.
     */
    private StoreBean selectBean;

    /**
     * Chosen times in epoch milliseconds, as taken by new Date(time); 0 means that time has not
     * been picked.
     */
    long startTime,endTime;

    protected int getLayoutId() {
        return R.layout.activity_order_place;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        setContentView(getLayoutId());  //设置布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //设置全屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        // Order matters: initRecView creates sAdapter before getStoreData, whose reply calls
        // setData and writes into that adapter.
        initView();
        initRecView();
        getStoreData();
    }

    private void initView(){
        start_time_LL = $(R.id.start_time_LL);
        end_time_LL = $(R.id.end_time_LL);
        start_time_txt = $(R.id.start_time_txt);
        end_time_txt = $(R.id.end_time_txt);

        start_time_LL.setOnClickListener(this);
        end_time_LL.setOnClickListener(this);
        $(R.id.right_ll).setOnClickListener(this);

        next_txt = $(R.id.next_txt);


    }

    private void initRecView(){
        store_recview = $(R.id.store_recview);
        store_recview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        sAdapter = new StoreAdapter(mContext);
        store_recview.setAdapter(sAdapter);
        sAdapter.setListener(new StoreAdapter.IListener() {
            @Override
            public void onClick(StoreBean bean) {
                selectBean = bean;
            }

            @Override
            public String getSelectedStoreID() {
                // Reads the id straight from selectBean, which holds the first store after setData
                // or the last tapped one.
                return selectBean.getStoreId();
            }
        });
    }

    private void setData(List<StoreBean> storeBeanList){
        // The store list arrives through a request listener, so the adapter update is posted to
        // the UI thread; called on the UI thread, runOnUiThread runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sAdapter.setData(storeBeanList);
                // Preselecting index 0 lets the store check on the next button pass without a tap;
                // with an empty list selectBean keeps its old value.
                if(storeBeanList.size()>0)
                selectBean = storeBeanList.get(0);
            }
        });


    }

    /**
     * Takes any time without comparing it to endTime, so a start moved past the end is caught only
     * when the next button is pressed.
     */
    private void setStartTime(long time){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startTime = time;
                String timeStr = HelpToolsUtil.getTimeyyyyMMddHHmm(new Date(time));
                start_time_txt.setText("开始时间："+timeStr);
                setNextClickAble();

            }
        });

    }

    private void setEndTime(long time){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The end must be strictly later than startTime: with startTime 1000, a pick of
                // 900 or 1000 shows a toast and endTime keeps its old value; while startTime is 0
                // any positive pick passes.
                if(time >startTime){
                    endTime = time;
                }else {
                    Toast.makeText(OrderPlaceActivity.this,"结束时间要大于开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }

            String timeStr = HelpToolsUtil.getTimeyyyyMMddHHmm(new Date(time));
            end_time_txt.setText("结束时间："+timeStr);
            setNextClickAble();
            }
        });

    }

    /**
     * The button is grey and not clickable only while both times are 0; once either is set it
     * turns blue and clickable, and onClick then reports whichever is still missing.
     */
    private void setNextClickAble() {
        if(startTime==0&&endTime==0){
            next_txt.setTextColor(getResources().getColor(R.color.gery3));
            $(R.id.right_ll).setClickable(false);
        }else {
            next_txt.setTextColor(getResources().getColor(R.color.blue2));
            $(R.id.right_ll).setClickable(true);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.start_time_LL:
                PickerTool.initTimePicker(this, "请选择开始时间：", true, new PickerTool.onTimeSelectListener() {
                    @Override
                    public void selectTime(long millisecond) {
                        setStartTime(millisecond);
                    }
                });
                break;
            case R.id.end_time_LL:
                PickerTool.initTimePicker(this, "请选择结束时间：", true, new PickerTool.onTimeSelectListener() {
                    @Override
                    public void selectTime(long millisecond) {
                        setEndTime(millisecond);
                    }
                });
                break;
            case R.id.right_ll:
                // Checks stop at the first failure, in this order: start missing, end missing, end
                // not after start, no store; for example start 5000 with end 3000 shows the
                // end-after-start toast.
                if(startTime==0){
                    Toast.makeText(OrderPlaceActivity.this,"请选择开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }else  if(endTime==0){
                    Toast.makeText(OrderPlaceActivity.this,"请选择结束时间",Toast.LENGTH_SHORT).show();
                    return;
                }else  if(endTime<=startTime){
                    Toast.makeText(OrderPlaceActivity.this,"结束时间要大于开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(selectBean==null){
                    Toast.makeText(OrderPlaceActivity.this,"请选择门店",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Times travel as decimal strings; OrderRoomActivity turns them back into longs
                // with Long.parseLong.
                OrderRoomActivity.start(OrderPlaceActivity.this,selectBean.getStoreId(),String.valueOf(startTime),String.valueOf(endTime));
                break;
        }

    }


    /**
     * Sends storeName and storeId as empty strings under GET_STORE_INFO and reads the stores from
     * the reply's dataList field; a null reply changes nothing.
     */
    private void getStoreData() {
        Map<String,Object> issueMap = new HashMap<>();
        issueMap.put("storeName","");
        issueMap.put("storeId","");
        NetRequestHelper.request( issueMap, NetFunctionIdUtil.GET_STORE_INFO, new IRequestListener() {
            @Override
            public void onSuccess(final Object obj) {
                if (obj != null) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(obj.toString(), JsonObject.class);
                    // The TypeToken gives Gson the full List<StoreBean> type, which it cannot get
                    // from a class literal because generic types are erased at runtime.
                    Type type = new TypeToken<List<StoreBean>>() {}.getType();
                    List<StoreBean> storeBeanList = gson.fromJson(jsonObject.get("dataList"), type);
                    setData(storeBeanList);


                }
            }

            @Override
            public void onFailed(final Object obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }


}
