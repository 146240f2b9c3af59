/*
 * Shows the course collection in a vertical list and lets each row be removed. onCreate builds the
 * list and adapter, then initData fetches the collection and hands it to MyCollectionAdapter. The
 * adapter's button callback calls cancelCollect, which sends a request for that course and, on
 * success, calls initData again so the list is fetched anew. Both requests run on a new thread and
 * deliver their result on the main thread, where the adapter is touched.
 */
package com.galtelor.onlinecourse.album;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.adapter.MyCollectionAdapter;
import com.galtelor.onlinecourse.album.bean.CollectionListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetMemberCourseCollectionInfoBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MyCollectionActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private MyCollectionAdapter collectionAdapter;

    /**
     * Opens this screen with an explicit intent and no extras, so the list shown always comes from
     * the server request in initData.
     */
    public static void start(Context context){
        Intent intent  = new Intent();
        intent.setClass(context,MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar and layout-fullscreen flags exist only from API 23 (M) on, so older
        // devices skip them and keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_my_collection);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView must run before initData, because the request's callback writes into
        // collectionAdapter, which initView creates.
        initView();
        initData();
    }

    private void initView() {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        collectionAdapter = new MyCollectionAdapter(mContext);
        // The remove button in each row comes back here with the bean that row was last bound to.
        collectionAdapter.setButtonListener(new MyCollectionAdapter.buttonListener() {
            @Override
            public void onClick(CollectionListBean bean) {
                cancelCollect(bean);
            }
        });
        recyclerView.setAdapter(collectionAdapter);
    }

    private void initData(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMemberCourseCollectionInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMemberCourseCollectionInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams nothing is delivered until items are requested;
                        // asking for one lets the first response through.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMemberCourseCollectionInfoBean> baseHttpResult) {
                        // A failed result is passed over, and onError does nothing, so on any
                        // failure the list keeps what it showed before.
                        if(baseHttpResult.isSuccess()){
                            List<CollectionListBean> list = baseHttpResult.getData().getCollectionList();
                            // A null list is shown as empty, so after the last item is cancelled
                            // the reload clears the old row from the screen.
                            if(list == null){
                                list = new ArrayList<>();
                            }
                            collectionAdapter.setData(list);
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

    private void cancelCollect(CollectionListBean bean){
        // Sends the course id with two fixed arguments through onGetGood; the callback below takes
        // a success result to mean the course has left the collection.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetGood(bean.getCourseId(),"13","2")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Only a success result shows the message and triggers the reload;
                        // otherwise the row stays as it was.
                        if(baseHttpResult.isSuccess()){
                            showToast("取消收藏");
                            // Reloads the whole list so the cancelled course drops out.
                            initData();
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

}
