/*
 * Pages a VIP member's study materials into a VipMaterialAdapter using the same scheme as the exam
 * list: setVipId builds the adapter once and fetches a page, and loadMore fetches the next.
 * Requests go through NetRequestHelper with vipId, a page size of 10 and pageIndex. The reply JSON
 * supplies materialList and allPage. Tapping a material starts NewCourseGuideActivity with the
 * material id and the fixed value "16".
 */
package com.galtelor.onlinecourse.vip.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.vip.adapter.VipMaterialAdapter;
import com.galtelor.onlinecourse.vip.view.ICenterMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreMaterialPresenter extends BaseMorePresenter {
    private VipMaterialAdapter mAdapter;
    public MoreMaterialPresenter(Context context, ICenterMoreView iCenterMoreView) {
        super(context, iCenterMoreView);
    }
    private int allPage = -1;
    @Override
    public void setVipId(String vipId) {
        super.setVipId(vipId);
        // The adapter is created on the first call only, so repeated calls keep appending to the
        // same list.
        if (mAdapter == null) {
            mAdapter = new VipMaterialAdapter(reference.get(),2);
            mAdapter.setClickListener(new VipMaterialAdapter.ClickListener() {
                @Override
                public void Click(MaterialListBean bean) {
                    NewCourseGuideActivity.start(reference.get(), bean.getMaterialId(), "16");
                }
            });
            view.setAdapter(mAdapter);
        }
        getMoreColumns();
    }
    @Override
    public void loadMore(){
        super.loadMore();
        getMoreColumns();
    }
    private void getMoreColumns(){
        // Stops once pageIndex passes a known allPage. For example, allPage 2 and pageIndex 3
        // sends nothing, while -1 never blocks.
        if(allPage > 0 && pageIndex > allPage){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("vipId", vipId);
        map.put("pageSize", 10);
        map.put("page", pageIndex);
        NetRequestHelper.request(map, NetFunctionIdUtil.VIP_GET_VIP_GETMOREMaterilINFOS, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // A null reply is ignored, and pageIndex stays, so the same page is requested
                // again on the next loadMore.
                if (object != null) {
                    Gson gson = new Gson();
                    JsonObject jo = gson.fromJson(object.toString(), JsonObject.class);
                    JsonElement datas = jo.get("materialList");
                    List<MaterialListBean> list = gson.fromJson(datas, new TypeToken<List<MaterialListBean>>(){}.getType());
                    // allPage is taken from the same reply before the rows are appended and the
                    // page index advances.
                    allPage = jo.get("allPage").getAsInt();
                    setData(list);
                    pageIndex++;
                }
            }

            @Override
            public void onFailed(Object o) {
                // A failure is only printed, and pageIndex is unchanged, so the page will be
                // requested again.
                System.out.println(121212);
            }
        });
    }
    private void setData(List<MaterialListBean> list) {
        // An empty or missing list adds nothing, but the page index still advances in onSuccess.
        if (list != null && list.size() > 0) {
            ((Activity) reference.get()).runOnUiThread(() -> mAdapter.addData(list));
        }
    }
}
