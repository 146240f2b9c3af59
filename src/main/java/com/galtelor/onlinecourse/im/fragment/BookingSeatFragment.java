/*
 * Lists the member's seat bookings in a ListView. The layout is inflated once in onCreateView, but
 * initData runs in every onResume, so the list is requested again each time the fragment returns
 * to the foreground. The reply from NetRequestHelper is parsed on the UI thread of the activity
 * held in context, and a new BookingSeatLvAdapter replaces the old one on each load.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.BookingSeatLvAdapter;
import com.galtelor.onlinecourse.beans.BookingInfoBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//预约座位
public class BookingSeatFragment extends Fragment {
    private View view;
    /**
     * Set by the one-argument constructor and again in onAttach; it is cast to Activity to post
     * results, so it must be an Activity when a reply arrives.
     */
    private Context context;
    private ListView mSeatLv;

    /**
     * The context is kept from construction and cast to Activity for UI posting; when the system
     * recreates this fragment through the no-argument constructor, onAttach sets it.
     */
    public BookingSeatFragment(Context context) {
        this.context = context;
    }

    public BookingSeatFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_booking_seat,
                container, false);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView means that coming back to this screen fetches
        // the list again.
        initData();
    }

    public void initData() {
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("memberId", ACacheDataUtil.getInstance().getMemberId());
        // beginTime and endTime are sent as empty strings, along with the member id taken from the
        // cache.
        reqMap.put("beginTime", "");
        reqMap.put("endTime", "");
        NetRequestHelper.request(reqMap, NetFunctionIdUtil.GET_SEAT_BOOKING_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //获取数据
                            List<BookingInfoBean> dataList = new ArrayList<>();
                            // The result must be a JSONObject holding a dataList array; any other
                            // type throws ClassCastException here.
                            JSONObject data = (JSONObject) result;
                            try {
                                JSONArray jsonArray = data.getJSONArray("dataList");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Gson gson = new Gson();
                                        // Each array element is turned back into JSON text and
                                        // mapped by Gson into one BookingInfoBean, keeping the
                                        // order of the reply.
                                        BookingInfoBean bean = gson.fromJson(jsonArray.get(i).toString(), BookingInfoBean.class);
                                        dataList.add(bean);
                                    }
                                }
                            } catch (JSONException e) {
                                // On a JSONException, such as a missing dataList key, the beans
                                // parsed so far are kept and the adapter is still set, so the list
                                // may show only some rows or none.
                                e.printStackTrace();
                            }
                            // A new adapter is created on each load instead of updating the old
                            // one, so the ListView shows only the latest reply.
                            mSeatLv.setAdapter(new BookingSeatLvAdapter(dataList, context));
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object msg) {
            }
        });
    }

    private void initView() {
        mSeatLv = (ListView) view.findViewById(R.id.seat_lv);
    }
}
