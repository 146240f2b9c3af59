/*
 * Shows a ranked list of courses for one material id. start puts the id into the intent, and
 * onCreate reads it back and sets up a full-screen window. initView then builds a vertical
 * RecyclerView backed by MaterialRankAdapter, where tapping an item opens MaterialGuideActivity
 * for that course. initData fetches the ranking on a new thread and passes the list to the adapter
 * on the main thread, or shows the ll_no_data view if the request fails.
 */
package com.galtelor.onlinecourse.material;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.material.adapter.MaterialRankAdapter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetMaterialRankBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MaterialRankActivity extends BaseActivity {

    /**
     * The extra key "materialId" must match the key that onCreate reads back.
     */
    public static void start(Context context,String materialId){
        Intent intent = new Intent(context,MaterialRankActivity.class);
        intent.putExtra("materialId",materialId);
        context.startActivity(intent);
    }

    /**
     * onCreate overwrites this default with the intent extra, so it becomes null if the activity
     * is launched without that extra.
     */
    private String materialId = "";
    private RecyclerView recyclerView;
    private MaterialRankAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of the next line.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check; the
        // second flag lets the layout extend under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 只有白色背景，黑色字体的时候才能选择打开
            //设置白底黑字
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        materialId = getIntent().getStringExtra("materialId");
        // initView must run first, because the network callback in initData writes into the
        // adapter that initView creates.
        initView();
        initData();
    }

    private void initView(){
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        adapter = new MaterialRankAdapter(mContext);
        adapter.setClickListener(new MaterialRankAdapter.OnClickListener() {
            @Override
            public void onClick(HomeSearchContentBean.CourseInfoSBean bean) {
                // The third argument to MaterialGuideActivity.start is always false from this
                // screen.
                MaterialGuideActivity.start(mContext,bean.getCourseId(),false);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initData(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMaterialRank(materialId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMaterialRankBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams subscriber receives nothing until it signals demand;
                        // asking for one element is enough for this single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMaterialRankBean> getMaterialRankBeanBaseHttpResult) {
                        // Dismisses any progress dialog as soon as a response arrives, whether or
                        // not it reports success.
                        DialogMaker.dismissProgressDialog();
                        if (getMaterialRankBeanBaseHttpResult.isSuccess()){
                            List<HomeSearchContentBean.CourseInfoSBean> materialInfos = getMaterialRankBeanBaseHttpResult.getData().getMaterialInfos();
                            // A null list leaves the adapter with whatever it held before, and the
                            // no-data view is not shown in this case.
                            if (materialInfos != null){
                                adapter.setData(materialInfos);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a failed request reveals the empty-state view; the RecyclerView's
                        // visibility is not changed.
                        findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected int getLayoutId() {
        return R.layout.activity_material_rank;
    }
}
