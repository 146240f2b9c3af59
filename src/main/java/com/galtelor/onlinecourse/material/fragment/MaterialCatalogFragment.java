/*
 * Displays a material's document catalog in a vertical list and then appends promotion rows
 * beneath it. loadData calls initData, which fetches the document list. Only a non-empty result
 * creates the adapter, attaches any catalog listener and triggers initPromotionInfo. That method
 * asks for the user's upgrade info and, when it is present, has CourseUtil produce discounts that
 * addPromotionData appends as flagged rows. addData and addPromotionData both write into the
 * adapter initData created, so they depend on that first load having produced a non-empty list.
 */
package com.galtelor.onlinecourse.material.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.UpgradeDescInfo;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.material.adapter.MaterialCatalogAdapter;
import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;
import com.galtelor.onlinecourse.module_study.studytab.CourseUtil;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.result.GetMaterialDocBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MaterialCatalogFragment extends BaseFragment {

    /**
     * Found in initView, which onCreateView calls right after inflation, so it is set before any
     * data arrives.
     */
    private RecyclerView item_recview;

    private String materialId;
    /**
     * Holds the last document list initData received; addData does not update it.
     */
    private List<MaterialCatalogBean> catalogList;
    private MaterialCatalogAdapter adapter;
    /**
     * Applied only when initData builds the adapter, so it must be set before the first successful
     * load to take effect.
     */
    private MaterialCatalogAdapter.CatalogListener catalogListener;
    public void setCatalogListener(MaterialCatalogAdapter.CatalogListener listener){
        catalogListener=listener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_item_detail, container, false);
        initView();
        return view;
    }

    public MaterialCatalogFragment() {
    }

    /**
     * materialId is only set here; the no-argument constructor leaves it null, and it is not saved
     * across recreation.
     */
    public MaterialCatalogFragment(String materialId) {
        this.materialId = materialId;
    }

    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }

    /**
     * Fetches the same document list again and appends a non-empty result to the existing adapter.
     * It does not replace the rows, so calling it repeats entries already shown.
     */
    public void addData() {

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMaterialDoc(materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMaterialDocBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMaterialDocBean> bean) {
                        // A null or unsuccessful result, or an empty list, leaves the adapter
                        // untouched.
                        if (bean != null && bean.isSuccess()) {
                            List<MaterialCatalogBean> catalogList = bean.getData().getDocList();
                            if (catalogList != null && catalogList.size() > 0) {
                                adapter.addData(catalogList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the user's upgrade info for this material and, when descInfo names a model, asks
     * CourseUtil for the discounts of the upgrade's catalog course. The result is appended to the
     * catalog.
     */
    private void initPromotionInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        //学习中心课程id
        params.put("courseId", materialId);
        //学习中心课程类型
        params.put("courseType", "16");
//        并获取到登陆用户的升级信息
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_HAVE_UPGRADE, new IRequestListener() {
            @Override
            public void onSuccess(final Object data) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // data's text is parsed as a JSON object and only its descInfo member is
                        // read into UpgradeDescInfo.
                        JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);
                        UpgradeDescInfo upgradeDescInfo = gson.fromJson(jsonObject.get("descInfo"), UpgradeDescInfo.class);
                        // No promotion rows are added when descInfo is missing or carries no model
                        // id.
                        if (upgradeDescInfo != null && upgradeDescInfo.getModelId() != null) {
                            CourseUtil.getInstance(mContext)
                                    .checkMethod(upgradeDescInfo.getCatelogCourseId(), upgradeDescInfo.getCatelogCourseType(), new CourseUtil.successListener() {
                                        @Override
                                        public void onSuccess(List<CourseUtil.DiscountsListBean> finalList) {
                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addPromotionData(finalList);
                                                }
                                            });

                                        }
                                    });
                        }
                    }
                });

            }

            @Override
            public void onFailed(Object errorMsg) {

            }
        });
    }


    /**
     * First load: builds a fresh adapter from the document list and chains initPromotionInfo. The
     * chain runs only when the list is non-empty, so promotions depend on documents existing.
     */
    private void initData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMaterialDoc(materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMaterialDocBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(final BaseHttpResult<GetMaterialDocBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    catalogList = bean.getData().getDocList();
                                    if (catalogList != null && catalogList.size() > 0) {
                                        adapter = new MaterialCatalogAdapter(mContext);
                                        adapter.setData(catalogList);
                                        if (catalogListener != null) {
                                            adapter.setCatalogListener(catalogListener);
                                        }
                                        // The adapter is attached before promotion data is
                                        // requested, so addPromotionData later appends to the
                                        // visible list.
                                        item_recview.setAdapter(adapter);
                                        initPromotionInfo();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Maps each discount to a catalog row: the list name becomes the doc name, getMassage becomes
     * the watch text, and the promotion flag is set. For example, two discounts append two flagged
     * rows after the documents.
     */
    public void addPromotionData( List<CourseUtil.DiscountsListBean> discountsListBeans){
        List<MaterialCatalogBean> list=new ArrayList<>();
        for (CourseUtil.DiscountsListBean bean:
             discountsListBeans) {
            MaterialCatalogBean materialCatalogBean=new MaterialCatalogBean();
            materialCatalogBean.setDocName(bean.getListName());
            materialCatalogBean.setDocWatch(bean.getMassage());
            materialCatalogBean.setPromotion(true);
            list.add(materialCatalogBean);
        }

        // An empty discount list appends nothing. This needs the adapter created by a non-empty
        // initData result.
        adapter.addData(list);
    }

    private void initView() {

        item_recview = view.findViewById(R.id.item_recview);

        item_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

    }
}
