/*
 * Shows the user's seat-card orders, those with productType 2, in a ListView. The view is inflated
 * in onCreateView, and data is fetched on every onResume. initData shows a progress dialog and
 * calls the shopping manage-list endpoint; the dialog is dismissed on the host activity's UI
 * thread in both the success and failure paths. On success each dataList entry becomes an
 * OrderInfoBean through Gson, and a new OrderSeatCardLvAdapter replaces the list's adapter.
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
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.OrderSeatCardLvAdapter;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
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

public class OrderSeatCardFragment extends Fragment {
    private View view;
    private ListView mSeatLv;
    private Context context;

    /**
     * The no-arg constructor leaves context null, and initData then uses the host activity.
     */
    public OrderSeatCardFragment() {
    }

    public OrderSeatCardFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_seat_card, container, false);
        initView();
        return view;
    }

    private void initData() {
        if (context == null) {
            // By onResume the fragment is attached, so getActivity returns the host, and the value
            // is kept for later calls.
            context = getActivity();
        }
        // Shown before the request so the dialog covers the whole wait; each resume shows it
        // again.
        DialogMaker.showProgressDialog(context,"加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("productType", "2");
        params.put("pageSize", ConstantUtil.MAX_PAGE_SIZE + "");
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_SHOPPING_MANAGELIST, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed first, so the dialog closes before any parsing below runs.
                        DialogMaker.dismissProgressDialog();
                        // Created before the null check, so a null response still sets an adapter
                        // with no rows and clears the previous ones.
                        List<OrderInfoBean> mList = new ArrayList<OrderInfoBean>();
                        if (response != null) {
                            JSONObject result = (JSONObject) response;
                            try {
                                JSONArray jsonArray = result.getJSONArray("dataList");
                                // A missing dataList throws and is caught; rows parsed before that
                                // are kept and shown.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        Gson gson = new Gson();
                                        OrderInfoBean orderInfoBean = gson.fromJson(jsonArray.get(j).toString(), OrderInfoBean.class);
                                        mList.add(orderInfoBean);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        mSeatLv.setAdapter(new OrderSeatCardLvAdapter(mList, context));
                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only closes the dialog, and the rows already shown stay.
                        DialogMaker.dismissProgressDialog();
                    }
                });
            }
        });
    }

    private void initView() {
        mSeatLv = (ListView) view.findViewById(R.id.seat_lv);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
