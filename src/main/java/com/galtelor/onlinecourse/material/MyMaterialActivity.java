/*
 * Shows the current user's own materials in a list, or an empty-state message when there are none.
 * onCreate sets the layout and a full-screen window with dark status-bar icons, then runs initView
 * and initData in that order. initView finds the views and attaches a MaterialListAdapter.
 * initData requests the list on a new thread and, on the main thread, toggles the list and the
 * empty message based on the result.
 */
package com.galtelor.onlinecourse.material;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.adapter.MaterialListAdapter;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetMyMaterialBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MyMaterialActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private TextView noMaterial;
    private MaterialListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the rank screen, the content view is set before the full-screen helpers run, and
        // no window feature is requested.
        setContentView(R.layout.activity_my_logistics);
        HelpToolsUtil.showFullScreen(this);

        // The light-status-bar flag was added in API 23, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 只有白色背景，黑色字体的时候才能选择打开
            //设置白底黑字
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        // initData depends on recyclerView, noMaterial and adapter, which are assigned in
        // initView, so the two calls must keep this order.
        initData();
    }

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context,MyMaterialActivity.class);
        context.startActivity(intent);

        new LinkedList<>();
    }
    private void initView(){
        // This TextView serves as the empty-state message and is toggled opposite to the
        // RecyclerView.
        noMaterial = (TextView)findViewById(R.id.noSubscribe);
        recyclerView = (RecyclerView)findViewById(R.id.rv_myMaterial);
        // A LinearLayoutManager is required here, because a RecyclerView with no layout manager
        // lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new MaterialListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMyMaterial()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMyMaterialBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // One element is requested because the subscriber does nothing until it
                        // signals demand.
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult<GetMyMaterialBean> getMyMaterialBean) {
                        // When isSuccess is false, neither view's visibility changes and the
                        // adapter keeps its earlier data.
                        if (getMyMaterialBean.isSuccess()){
                            List<MaterialListBean> materialList = getMyMaterialBean.getData().getInfoList();
                            // A null list and an empty list are treated the same way: for example,
                            // size 0 hides the list and shows the message.
                            if (materialList == null || materialList.size() <= 0){
                                recyclerView.setVisibility(View.GONE);
                                noMaterial.setVisibility(View.VISIBLE);
                            }else {
                                recyclerView.setVisibility(View.VISIBLE);
                                noMaterial.setVisibility(View.GONE);
                                // The list is handed to the adapter only in the non-empty branch,
                                // after the list has been made visible.
                                adapter.setData(materialList);
                            }
                        }
                    }

                    // Errors are swallowed here, so after a failed request both views stay in the
                    // state the layout gave them.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
