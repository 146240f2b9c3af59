/*
 * Shows a vertical list of further items for one VIP type, where the launch extra showType picks
 * which presenter fills the list and which title is shown. The presenter is given the vipId and
 * hands back its adapter through setAdapter, which is applied on the main thread. Scrolling near
 * the end asks the presenter for the next page after a half-second delay, and presenter messages
 * are shown as toasts.
 */
package com.galtelor.onlinecourse.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.vip.presenter.ICenterMorePresenter;
import com.galtelor.onlinecourse.vip.presenter.impl.MoreCollectionPresenter;
import com.galtelor.onlinecourse.vip.presenter.impl.MoreColumnsPresenter;
import com.galtelor.onlinecourse.vip.presenter.impl.MoreCoursePresenter;
import com.galtelor.onlinecourse.vip.presenter.impl.MoreExamPresenter;
import com.galtelor.onlinecourse.vip.presenter.impl.MoreMaterialPresenter;
import com.galtelor.onlinecourse.vip.view.ICenterMoreView;

public class VipCenterMoreListActivity extends BaseActivity implements ICenterMoreView {
    private RecyclerView mRecyclerview;
    private String vipId;
    private String showType;

    private TextView title_tv;

    /**
     * Chosen once in onCreate from showType; every later call, setVipId and loadMore, goes to it.
     */
    private ICenterMorePresenter mPresenter;

    /**
     * showType must be one of "1" to "5" for onCreate to pick a presenter.
     */
    public static void start(Context context, String vipId, String showType) {
        Intent intent = new Intent();
        intent.setClass(context, VipCenterMoreListActivity.class);
        intent.putExtra("vipId", vipId);
        intent.putExtra("showType", showType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Extras are read and views bound before the presenter is built, since each switch branch
        // writes title_tv.
        checkIntent();
        initView();
       // Any other showType leaves mPresenter null, and a null showType fails in the string switch
       // itself.
       switch (showType){
           case "1":
               mPresenter=new MoreColumnsPresenter(this,this);
               title_tv.setText("直播课程");
               break;
           case "2":
               mPresenter=new MoreCollectionPresenter(this,this);
               title_tv.setText("经典课程");
               break;
           case "3":
               mPresenter=new MoreCoursePresenter(this,this);
               title_tv.setText("更多商品");
               break;
           case "4":
               mPresenter=new MoreMaterialPresenter(this,this);
               title_tv.setText("精选资料");
               break;
           case "5":
               mPresenter=new MoreExamPresenter(this,this);
               title_tv.setText("题库试卷");
               break;
       }
        // vipId is passed only after the presenter exists.
        mPresenter.setVipId(vipId);
    }

    protected int getLayoutId() {
        return R.layout.activity_vip_center_morelist;
    }

    private void checkIntent() {
        vipId = getIntent().getStringExtra("vipId");
        showType = getIntent().getStringExtra("showType");
    }

    private void initView() {
        mRecyclerview = (RecyclerView) $(R.id.list_recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The title id comes from another package's R class, so this layout must contain a view
        // with that id.
        title_tv=(TextView) $(com.baijiayun.live.ui.R.id.title_tv);
        mRecyclerview.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // The next page is requested 500 ms later through the base activity's handler.
                getHandler().postDelayed(new Runnable() { // 延迟加载下一页
                    @Override
                    public void run() {
                       mPresenter.loadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Presenters may call this from a worker thread, so the adapter is set through
        // runOnUiThread.
        runOnUiThread(()->{
            mRecyclerview.setAdapter(adapter);
        });

    }

    @Override
    public void ShowToast(String message) {
        showToast(message);
    }
}
