/*
 * Fetches a menu list for a given specRouteId over the network and shows it in a vertical
 * RecyclerView. onCreateView inflates the layout and calls initView, which gives the list its
 * layout manager. initData must be called after that, because its success callback uses
 * item_recview and mContext. The response is parsed on the UI thread: its "dataList" array becomes
 * menuBeanList, and each successful response installs a fresh SpecsMenuAdapter. A failed request
 * changes nothing on screen.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.adapter.SpecsMenuAdapter;
import com.galtelor.onlinecourse.course.model.CourseMenuBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseMenuFragment extends BaseFragment {

    private SpecsMenuAdapter adapter;
    private RecyclerView item_recview;
    private List<CourseMenuBean> menuBeanList;
    private String specsId;//某件商品样式的标识

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited view field must be set before initView, which looks up item_recview
        // through it.
        view = inflater.inflate(R.layout.fragment_course_item_detail, container, false);

        initView();
        return view;
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    /**
     * Sends a one-entry parameter map to the GET_MENU_BYID function. The list is only filled when
     * the listener reports success.
     */
    public void initData(String specRouteId) {
        Map<String, Object> param = new HashMap<>(1);
        param.put("specRouteId", specRouteId);
        NetRequestHelper.request(param, NetFunctionIdUtil.GET_MENU_BYID, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject result = gson.fromJson(response.toString(), JsonObject.class);
                        // A TypeToken keeps the List<CourseMenuBean> element type, which a plain
                        // class literal would lose to erasure.
                        menuBeanList = gson.fromJson(result.get("dataList"), new TypeToken<List<CourseMenuBean>>(){}.getType());
                        // Each response replaces the previous adapter rather than updating it.
                        adapter = new SpecsMenuAdapter(mContext,"1");
                        item_recview.setAdapter(adapter);
                        adapter.setData(menuBeanList);
                    }
                });
            }

            @Override
            public void onFailed(Object errorCode) {

            }
        });


    }

    private void initView() {
        item_recview = view.findViewById(R.id.item_recview);
        // Without a layout manager the RecyclerView would lay out no rows.
        item_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }
}
