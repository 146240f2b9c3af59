/*
 * Lists the user's classes, which it fetches as orders of product type "1" from the shopping
 * manage list. The adapter starts empty and is bound at once. Its data is replaced on the UI
 * thread once the single request parses. Only one page is asked for, sized MAX_PAGE_SIZE, so only
 * that many classes can appear.
 */
package com.galtelor.onlinecourse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CommunityLvAdapter;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "我的班级": the classes (bought courses, product type 1 of the order list) the user belongs to,
 * one row each with the course picture and name.
 */
public class CommunityActivity extends BaseActivity {

    private ListView mCommunityLv;
    private CommunityLvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCommunityLv = findViewById(R.id.community_lv);
        // The list view gets an empty adapter right away; setData later swaps in the parsed rows.
        adapter = new CommunityLvAdapter(new ArrayList<>(), this);
        mCommunityLv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        // Product type "1" restricts the order list to courses, and one page of MAX_PAGE_SIZE rows
        // is requested.
        params.put("productType", "1");
        params.put("pageSize", ConstantUtil.MAX_PAGE_SIZE + "");
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_SHOPPING_MANAGELIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response == null) {
                    return;
                }
                final List<OrderInfoBean> list = new ArrayList<>();
                try {
                    // The response is cast directly, so it must arrive as an org.json JSONObject
                    // with a "dataList" array.
                    JSONArray jsonArray = ((JSONObject) response).getJSONArray("dataList");
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(gson.fromJson(jsonArray.get(i).toString(), OrderInfoBean.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter update goes through runOnUiThread because the callback's thread is
                // not assumed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setData(list);
                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                // The server's failure object is shown as text when present, otherwise a fixed
                // message.
                showToast(response == null ? "获取班级失败" : response.toString());
            }
        });
    }
}
