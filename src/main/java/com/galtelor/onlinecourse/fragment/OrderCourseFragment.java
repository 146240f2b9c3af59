/*
 * Shows the user's course orders in a ListView. The view is inflated once, and every onResume
 * sends a request with productType 1 to the same manage-list endpoint that OrderSeatCardFragment
 * calls with type 2. On success it moves to the host activity's UI thread, converts each dataList
 * entry into an OrderInfoBeanV2 with Gson and sets a new OrderCourseLvAdapter. Failures are
 * ignored and leave the list unchanged.
 */
package com.galtelor.onlinecourse.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.OrderCourseLvAdapter;
import com.galtelor.onlinecourse.beans.OrderInfoBeanV2;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.util.ConstantUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCourseFragment extends Fragment {
    private View view;
    private ListView mCourseLv;
    private Context context;

    public OrderCourseFragment(Context context) {
        this.context = context;
    }

    public OrderCourseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Overrides any constructor context, so the callbacks use the attached host, which they
        // cast to Activity.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_course, container, false);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, not only when the view is created.
        initData();
    }

    private void initData() {
        Map<String,Object> params = new HashMap<>();
        params.put("productType","1");
        // No page number is sent, only pageSize from ConstantUtil.MAX_PAGE_SIZE as a string.
        params.put("pageSize",ConstantUtil.MAX_PAGE_SIZE+"");
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_SHOPPING_MANAGELIST, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                // A null response changes nothing on screen.
                if(response != null){
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<OrderInfoBeanV2> mList = new ArrayList<OrderInfoBeanV2>();
                            JSONObject result = (JSONObject)response;
                            try {
                                JSONArray jsonArray = result.getJSONArray("dataList");
                                // An empty array gives an empty list and so an adapter with no
                                // rows. A missing dataList key throws and is caught below.
                                if(jsonArray != null && jsonArray.length() > 0){
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        Gson gson = new Gson();
                                        OrderInfoBeanV2 orderInfoBean = gson.fromJson(jsonArray.get(j).toString(),OrderInfoBeanV2.class);
                                        mList.add(orderInfoBean);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mCourseLv.setAdapter(new OrderCourseLvAdapter(mList, context));
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object response) {
            }
        });
    }

    private void initView() {
        mCourseLv = (ListView) view.findViewById(R.id.course_lv);
    }
}
