/*
 * Loads the current member's booked seats and shows them in a ListView. The view is inflated once,
 * and every onResume sends a new request. The success callback moves to the host activity's UI
 * thread, turns each entry of the response's dataList array into a BookingInfoBean with Gson and
 * sets a new BookingSeatLvAdapter. A failure leaves the list as it was.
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
import com.galtelor.onlinecourse.adapter.BookingSeatLvAdapter;
import com.galtelor.onlinecourse.beans.BookingInfoBean;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Function:座位已预定
 */
public class BookingSeatFragment extends Fragment {
    private ListView mSeatLv;
    private View view;
    /**
     * Replaced in onAttach by the host's context, so a context passed to the constructor is used
     * only until the fragment is attached.
     */
    private Context context;

    public BookingSeatFragment(Context context){
        this.context = context;
    }

    public BookingSeatFragment(){
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This must be an Activity, because the request callback casts it to run code on the UI
        // thread.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_booking_seat,container,false);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the list is fetched again every time.
        initData();
    }

    /**
     * 获取已经预定的座位信息
     *
     */
    public void initData(){
        Map<String,Object> params = new HashMap<>();
        // beginTime and endTime are sent as empty strings; no time range is chosen here.
        params.put("memberId", ACacheDataUtil.getInstance().getMemberId());
        params.put("beginTime","");
        params.put("endTime","");
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_SEAT_BOOKING_LIST, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                // A null response does nothing, and the adapter already on the list stays.
                if(response != null){
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<BookingInfoBean> mList = new ArrayList<BookingInfoBean>();
                            // The cast requires that NetRequestHelper passes an org.json
                            // JSONObject as the response.
                            JSONObject result = (JSONObject)response;
                            try {
                                JSONArray jsonArray = result.getJSONArray("dataList");
                                // If dataList is missing, getJSONArray throws and control jumps to
                                // the catch. An empty array yields an empty list.
                                if(jsonArray != null && jsonArray.length() > 0){
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        Gson gson = new Gson();
                                        BookingInfoBean bookingInfoBean = gson.fromJson(jsonArray.get(j).toString(),BookingInfoBean.class);
                                        mList.add(bookingInfoBean);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mSeatLv.setAdapter(new BookingSeatLvAdapter(mList,context));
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
        mSeatLv = (ListView)view.findViewById(R.id.seat_lv);
    }
}
