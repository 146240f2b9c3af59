/*
 * Shows two swipeable pages, a special-column list and a collection list, under two tab labels
 * that switch pages and mirror the selected page through their backgrounds. onCreate makes the
 * window draw under a light status bar, then runs initView, initFragment and initClick in that
 * order, since each later step uses views found by initView. initData fetches the user's course
 * list over the network and fills a RecyclerView, but it needs initRecyclerView to have created
 * adapter, recyclerView and noSubscribe first.
 */
package com.galtelor.onlinecourse.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.adapter.MySubscribeAdapter;
import com.galtelor.onlinecourse.beans.MySubscribeBean;
import com.galtelor.onlinecourse.collection.fragment.MyCollectionFragment;
import com.galtelor.onlinecourse.collection.fragment.MySpecialColumnFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetMyBjyCourseInfoBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MySubscribeActivity extends BaseActivity {
    /**
     * Adapter, list view and empty-state label are assigned only in initRecyclerView, and initData
     * reads all three.
     */
    private MySubscribeAdapter adapter;
    private MaxRecyclerView recyclerView;
    private TextView noSubscribe;
    private TextView specialColumn;
    private TextView collection;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, hence the version check; it draws
        // dark status-bar icons while the layout extends under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_my_subscribe);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView must come first, because initFragment sets the adapter on viewPager and
        // initClick attaches listeners to the tab labels, all of which initView finds.
        initView();
        initFragment();
        initClick();
    }


    private void initView(){
        specialColumn = findViewById(R.id.specialColumn);
        collection = findViewById(R.id.collection);
        viewPager = findViewById(R.id.subscribeVP);
    }

    private void initClick(){
        specialColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is MySpecialColumnFragment and page 1 is MyCollectionFragment, the order
                // in which initFragment builds fragmentList.
                viewPager.setCurrentItem(0);
            }
        });
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both end here, so the tab backgrounds follow whichever
                // page became current.
                showPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showPosition(int position){
        // Page 0 gives specialColumn the tab_bg2 background and collection tab_bg3, and page 1
        // swaps them; any other position leaves both unchanged.
        if(position == 0){
            collection.setBackgroundResource(R.drawable.my_study_record_tab_bg3);
            specialColumn.setBackgroundResource(R.drawable.my_study_record_tab_bg2);
        }else if(position == 1){
            collection.setBackgroundResource(R.drawable.my_study_record_tab_bg2);
            specialColumn.setBackgroundResource(R.drawable.my_study_record_tab_bg3);
        }
    }

    private void initFragment(){
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MySpecialColumnFragment());
        fragmentList.add(new MyCollectionFragment());
        CustomVpAdapter adapter = new CustomVpAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed and recreated when the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // Called directly because the page-change listener is only attached later in initClick,
        // and selecting the already-current page 0 would not fire onPageSelected anyway.
        showPosition(0);
    }


    /**
     * Requests the course info on a new thread and handles the result on the main thread.
     */
    private void initData(){
        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMyBjyCourseInfo().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMyBjyCourseInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single emission and never requests more, so only the first
                        // result is handled.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMyBjyCourseInfoBean> result) {
                        // Unsuccessful results and errors are ignored, leaving the list as it was.
                        if (result.isSuccess()){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    List<MySubscribeBean> list =result.getData().getCourseList();
                                    // A non-empty course list goes to the adapter; a null or empty
                                    // one hides the list and shows the noSubscribe label instead.
                                    if (list != null && list.size() > 0) {
                                        adapter.setData(list);
                                    }else{
                                        recyclerView.setVisibility(View.GONE);
                                        noSubscribe.setVisibility(View.VISIBLE);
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

    private void initRecyclerView(){
        noSubscribe = findViewById(R.id.noSubscribe);
        recyclerView = findViewById(R.id.rv_subscribe);
        // Vertical and not reversed, so items stack from top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MySubscribeAdapter(MySubscribeActivity.this);
        recyclerView.setAdapter(adapter);
    }
}
