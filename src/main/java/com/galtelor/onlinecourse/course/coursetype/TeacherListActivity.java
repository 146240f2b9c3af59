/*
 * Shows a list of teachers for one catelog and collid, with an image banner above it. The static
 * starter puts the title, catelog and collid into the intent, and onCreate reads them back.
 * onCreate then wires up the banner and the RecyclerView and issues the GET_TEACHER_LIST request.
 * Its success callback parses the JSON body on the main thread into a banner list and a
 * HomeMultipleBean list, and passes them to refreshBannerView and the adapter. The views are
 * looked up before the request starts because the callback writes to mBannerView and mAdapter.
 */
package com.galtelor.onlinecourse.course.coursetype;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.ActivityManager2;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleAdapter;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherListActivity extends BaseActivity {
    private RecyclerView mRv;
    private LinearLayoutManager mManager;
    private HomeMultipleAdapter mAdapter;
    private Banner mBannerView;
    private TextView title_tv;


    /**
     * Filters read from the intent extras in onCreate and sent as the catelog and collId request
     * parameters. Either is null when the extra was not put, for example if the screen was started
     * without startTeacherList.
     */
    private String catelog;
    private String collid;

    /**
     * Launches this screen from any Context. The extra keys written here are the ones onCreate
     * reads back, so both sides must change together.
     */
    public static void startTeacherList(Context context, String title, String catelog, String collid) {
        Intent intent = new Intent();
        intent.putExtra("catelog", catelog);
        intent.putExtra("titleName", title);
        intent.putExtra("collid", collid);
        intent.setClass(context, TeacherListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_label_teacherlist);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The light status bar flag exists from API 23 (M) on, so older devices keep the default
        // status bar. LAYOUT_FULLSCREEN lets the content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ActivityManager.addActivity(this);
        ActivityManager2.addActivity(this);
        catelog = getIntent().getStringExtra("catelog");
        collid = getIntent().getStringExtra("collid");
        initView();
        initRecview();
        initData2();
        // The title view id comes from the com.baijiayun.live.ui resources, so the inflated layout
        // must contain a view with that id. Its text is the titleName extra.
        title_tv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText(getIntent().getStringExtra("titleName"));
    }

    private void initView() {
        mBannerView = (Banner) findViewById(R.id.banner_view);
    }

    /**
     * Builds a vertical, non-reversed list backed by HomeMultipleAdapter, which stays empty until
     * initData2 fills it with setData.
     */
    protected void initRecview() {
        mRv = (RecyclerView) findViewById(R.id.rv);
        mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mAdapter = new HomeMultipleAdapter(mContext,"1");
        mRv.setLayoutManager(mManager);
        mRv.setAdapter(mAdapter);
    }

    private void initData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("catelog", catelog);
        paramsMap.put("collId", collid);
        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_LABELLIST_V2, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    runOnUiThread(() -> {
                        Gson mGson = new Gson();
                        JsonObject json = mGson.fromJson(object.toString(), JsonObject.class);
                        Type type = new TypeToken<List<BannerBean>>() {
                        }.getType();
                        List<BannerBean> bannerList = mGson.fromJson(json.get("bannerList"), type);
                        //banner
                        refreshBannerView(bannerList);
                    });
                }

            }

            @Override
            public void onFailed(Object object) {

            }
        });
    }


    private void initData2() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("catelog", catelog);
        paramsMap.put("page", 1);
        // Asks for page 1 with a page size of Integer.MAX_VALUE, so one request can return the
        // whole list and this screen does no paging.
        paramsMap.put("pageSize", Integer.MAX_VALUE);
        paramsMap.put("collId", collid);
        NetRequestHelper.request(paramsMap, NetFunctionIdUtil.GET_TEACHER_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    // runOnUiThread keeps the parsing and every view update on the main thread,
                    // whichever thread delivers onSuccess.
                    runOnUiThread(() -> {
                        Gson mGson = new Gson();
                        // The body is read as JSON text from object.toString() and is expected to
                        // hold a dataList array and a bannerList array. A missing key gives a null
                        // list, because Gson returns null for a null element.
                        JsonObject json = mGson.fromJson(object.toString(), JsonObject.class);
                        Type type = new TypeToken<List<HomeMultipleBean>>() {
                        }.getType();
                        List<HomeMultipleBean> dataList = mGson.fromJson(json.get("dataList"), type);
                        Type type1 = new TypeToken<List<BannerBean>>() {
                        }.getType();
                        List<BannerBean> bannerList = mGson.fromJson(json.get("bannerList"), type1);
                        //banner
                        refreshBannerView(bannerList);
                        mAdapter.setData(dataList);
                    });
                }

            }

            @Override
            public void onFailed(Object object) {

            }
        });
    }

    /**
     * 刷新轮播图
     */
    private void refreshBannerView(List<BannerBean> bannerList) {
        // A response without bannerList leaves the banner untouched rather than starting it with
        // no images.
        if (bannerList == null) return;
        // The builder calls set the images, the Glide-based loader and swipe paging, and start()
        // comes last so it runs with all of them in place.
        mBannerView
                .setImages(bannerList)
                .setImageLoader(new GlideImageLoader(30))
                .setViewPagerIsScroll(true)
                .start();
    }


}
