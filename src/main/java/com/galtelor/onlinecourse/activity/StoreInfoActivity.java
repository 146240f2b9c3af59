/*
 * Shows a list of stores. onCreate sets up a full-screen layout, registers the activity with
 * ActivityManager, looks up the views and requests store info with empty storeName and storeId
 * filters. The success callback moves to the UI thread, turns each element of the response's
 * dataList array into a StoreBean with Gson and hands the list to a StoreInfoLvAdapter on the
 * ListView. Failure messages appear as a toast. Back finishes with a slide animation, and
 * onDestroy removes the activity from ActivityManager, pairing the add in onCreate.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.StoreInfoLvAdapter;
import com.galtelor.onlinecourse.beans.StoreBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreInfoActivity extends Activity {


    private TextView mTitleTv;
    private ListView mStoreLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_store_info);
        //透明状态条
        HelpToolsUtil.showFullScreenTitleBar(this);

        // Registered here and removed in onDestroy, so each instance is tracked from creation
        // until destruction.
        ActivityManager.addActivity(this);
        // initView must run before initData because setStoreData uses mStoreLv, which initView
        // looks up.
        initView();
        initData();
    }

    private void initData() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Both filters are sent as empty strings rather than left out of the map.
        stringObjectMap.put("storeName", "");
        stringObjectMap.put("storeId", "");
        NetRequestHelper.request(stringObjectMap, NetFunctionIdUtil.GET_STORE_INFO, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                if (response != null) {
                    // Parsing and adapter setup are posted to the UI thread because setStoreData
                    // touches the ListView.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cast expects this request's success payload to be an org.json
                            // JSONObject; getJSONArray throws JSONException when dataList is
                            // missing, which is caught below and leaves the list as it was.
                            JSONObject jsonObject = (JSONObject) response;
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("dataList");
                                // An empty dataList sets no new adapter, so whatever the ListView
                                // showed before stays.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    List<StoreBean> storeBeanList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each element is turned back into text with toString and
                                        // parsed by a new Gson instance; null results are skipped.
                                        StoreBean dataBean = new Gson().fromJson(jsonArray.get(i).toString(), StoreBean.class);
                                        if (dataBean != null) {
                                            storeBeanList.add(dataBean);
                                        }
                                    }
                                    setStoreData(storeBeanList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailed(final Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Expects the failure payload to be a String message.
                        Toast.makeText(StoreInfoActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    private void setStoreData(List<StoreBean> storeBeanList) {
        // Each successful load replaces the previous adapter with a new one.
        mStoreLv.setAdapter(new StoreInfoLvAdapter(storeBeanList, this));
    }

    private void initView() {
        mTitleTv = findViewById(R.id.title_tv);
        mTitleTv.setText(getResources().getString(R.string.store_info));
        mStoreLv = findViewById(R.id.store_lv);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the slide-out animation runs after finish; other keys get the
        // default handling.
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
        ActivityManager.removeActivity(this);
    }

}
