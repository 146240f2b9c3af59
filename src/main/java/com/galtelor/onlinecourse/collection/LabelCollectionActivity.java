/*
 * Shows the videos tagged with one label in a two-column grid, with the label name as the screen
 * title. The label id and name come from intent extras. Each tab click calls initData with a type
 * code, which fetches the label's videos on a new thread and passes a non-empty result to the
 * adapter on the main thread. onCreate builds the grid before the first request, because the
 * response handler writes straight into the adapter.
 */
package com.galtelor.onlinecourse.collection;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.adapter.CollectionVideoAdapter;
import com.galtelor.onlinecourse.collection.beans.CollectionVideoBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetVideoByLabelIdBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LabelCollectionActivity extends BaseActivity {

    private Context mContext = this;
    private TextView title,mostViews,latestRelease;
    private RecyclerView recyclerView;
    private CollectionVideoAdapter adapter;
    private String labelId;
    private String labelName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_label_collection);
        //Android 6.0或者更高可以将状态栏图标改为暗黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Together with the light-status-bar flag, LAYOUT_FULLSCREEN lets the content draw
            // beneath the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        title=findViewById(com.baijiayun.live.ui.R.id.title_tv);

        // getStringExtra returns null for a missing extra. labelId is sent as-is in every request,
        // and labelName becomes the title.
        labelId = getIntent().getStringExtra("labelId");
        labelName = getIntent().getStringExtra("labelName");

        title.setText(labelName);

        // Must run before initData, because the response callback calls adapter.setData.
        initRecyclerView();
        // The screen starts on type "2", the same code the most-views tab sends.
        initData("2");
        initClick();
    }

    private void initClick() {

        mostViews = findViewById(R.id.most_views);
        latestRelease = findViewById(R.id.latest_release);

        mostViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refetches with type "2" and swaps the two tab backgrounds, so the clicked tab
                // shows tab_bg2.
                initData("2");
                mostViews.setBackgroundResource(R.drawable.my_study_record_tab_bg2);
                latestRelease.setBackgroundResource(R.drawable.my_study_record_tab_bg3);
            }
        });

        latestRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refetches with type "1" and gives latestRelease the tab_bg2 background.
                initData("1");
                mostViews.setBackgroundResource(R.drawable.my_study_record_tab_bg3);
                latestRelease.setBackgroundResource(R.drawable.my_study_record_tab_bg2);
            }
        });

    }

    private void initData(String type) {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetVideoByLabelId(labelId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetVideoByLabelIdBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams source delivers nothing until demand is requested;
                        // one item covers the single HTTP result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetVideoByLabelIdBean> result) {
                        // Unsuccessful results, and null or empty video lists, leave the grid
                        // showing its previous contents.
                        if (result.isSuccess()) {
                            List<CollectionVideoBean> videos = result.getData().getVideos();
                            if (videos != null && videos.size() > 0) {
                                adapter.setData(videos);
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

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rv_videos);
        adapter = new CollectionVideoAdapter(mContext);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
    }

}
