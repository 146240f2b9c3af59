/*
 * Shows offline store services with the user's seat-card point balance, plus entries for booking a
 * venue and buying seat cards. onCreate finds the views, wires the two clicks and starts two
 * independent requests, one for store info and one for the balance list. It then gives the
 * RecyclerView a vertical LinearLayoutManager and an OfflineStoreRvAdapter. Both success callbacks
 * parse the response text into a Gson JsonObject and pass their results to setData or setTextView,
 * which post the view updates to the UI thread.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.OfflineStoreRvAdapter;
import com.galtelor.onlinecourse.beans.StroreServiceBean;
import com.galtelor.onlinecourse.module_study.studyroom.OrderPlaceActivity;
import com.galtelor.onlinecourse.module_study.studyroom.PointBalance;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreServiceActivity extends Activity {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    private TextView SeatCardPoint;
    private LinearLayout orderVenue, buySeatCard;
    private OfflineStoreRvAdapter offlineStoreRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_store_service);
        // On API 23 and above, status bar icons are drawn dark for a light background, and content
        // is laid out behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //透明状态条
        HelpToolsUtil.showFullScreenTitleBar(this);

        initView();
        initListener();
        // Both requests start before the adapter below is created. setData's runnable reads
        // offlineStoreRvAdapter, so it relies on that runnable running after onCreate has assigned
        // the adapter.
        getStoreData();
        getHaveSeatCard();

        layoutManager = new LinearLayoutManager(StoreServiceActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        offlineStoreRvAdapter = new OfflineStoreRvAdapter(StoreServiceActivity.this);
        recyclerView.setAdapter(offlineStoreRvAdapter);

    }

    private void initListener() {
        orderVenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OrderPlaceActivity provides its own start helper for this launch.
                OrderPlaceActivity.start(StoreServiceActivity.this);
            }
        });

        buySeatCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StoreServiceActivity.this, SeatCardListActivity.class));
            }
        });
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.store_service_rv);
        SeatCardPoint = findViewById(R.id.Seat_card_point);
        orderVenue = findViewById(R.id.order_venue);
        buySeatCard = findViewById(R.id.buy_seatCard);
    }

    /**
     * Callable from any thread, because the adapter update is posted with runOnUiThread, which
     * runs it at once when already on the UI thread.
     */
    private void setData(List<StroreServiceBean> storeList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The parsed list is passed as it is, which is null when dataList was absent,
                // because Gson returns null for a null element.
                offlineStoreRvAdapter.setData(storeList);
            }
        });
    }

    private void setTextView(int point) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // String.valueOf selects the setText(CharSequence) overload; setText(int) would
                // treat the number as a string resource id.
                SeatCardPoint.setText(String.valueOf(point));
            }
        });
    }

    private void getHaveSeatCard() {
        // The balance request is sent with no parameters.
        Map<String, Object> param = new HashMap<>();
        NetRequestHelper.request(param, NetFunctionIdUtil.GET_BALANCE_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    Gson gson = new Gson();
                    // The response is re-parsed from its toString form, so any payload type works
                    // as long as its text is a JSON object.
                    JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                    JsonElement pointBalance = jsonObject.get("PointBalance");

                    // When the PointBalance key is absent or JSON null, Gson returns null and the
                    // label shows 0; otherwise getBalance supplies the number shown.
                    PointBalance pointBalance1 = gson.fromJson(pointBalance, PointBalance.class);

                    if (pointBalance1 == null) {
                        setTextView(0);
                    }else {
                        setTextView(pointBalance1.getBalance());
                    }

                }
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Expects the failure payload to be a String message.
                        Toast.makeText(StoreServiceActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void getStoreData() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("storeName", "");
        stringObjectMap.put("storeId", "");
        NetRequestHelper.request(stringObjectMap, NetFunctionIdUtil.GET_STORE_INFO, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                if (response != null) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                    JsonElement dataList = jsonObject.get("dataList");
                    // The TypeToken keeps the generic List<StroreServiceBean> type, so Gson builds
                    // bean objects rather than maps.
                    List<StroreServiceBean> storeList = gson.fromJson(dataList, new TypeToken<List<StroreServiceBean>>() {
                    }.getType());
                    setData(storeList);
                }
            }

            @Override
            public void onFailed(final Object response) {
                StoreServiceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }


}
