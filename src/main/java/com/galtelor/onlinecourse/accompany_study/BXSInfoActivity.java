/*
 * Shows one study room's details and its comments. The details are an avatar, name, introduction,
 * average star and a displayed count. onCreate reads the room id, builds a list-mode comment
 * adapter, and requests the room info with the fixed arguments "1" and "9999". A successful reply
 * stores the info bean and comment list, then setView fills the views from them. Tapping a
 * comment's count link opens BXSCommentActivity for that comment's room and member. The request's
 * subscription is kept so onDestroy can cancel it.
 */
package com.galtelor.onlinecourse.accompany_study;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetBxsInfoBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 伴学室详情
 */
public class BXSInfoActivity extends BaseActivity {


    private ImageView img;
    private TextView name;
    private TextView introduce;
    private TextView point;
    private TextView count;
    private BXSCommentAdapter adapter;
    private RecyclerView recyclerView;

    private String bxsId = "";
    /**
     * Set only on a successful response; setView reads it, so it must be filled before setView
     * runs.
     */
    private BxsInfoBean bxsInfoBean;
    private List<BxsCommentBean> commentBeanList = new ArrayList<>();
    /**
     * Saved in onSubscribe so onDestroy can cancel a request still in flight.
     */
    private Subscription subscription;

    public static void start(Context context, String bxsId) {
        Intent intent = new Intent(context, BXSInfoActivity.class);
        intent.putExtra("bxsId", bxsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bxs_info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            HelpToolsUtil.showFullScreenTitleBar(this);
        }
        // Yields null if the activity was started without the extra.
        bxsId = getIntent().getStringExtra("bxsId");
        initView();
        initData();
    }


    private void initView() {

        img = (ImageView) findViewById(R.id.img);
        name = (TextView) findViewById(R.id.name);
        introduce = (TextView) findViewById(R.id.introduce);
        point = (TextView) findViewById(R.id.point);
        count = (TextView) findViewById(R.id.count);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The single-argument constructor leaves the adapter in list mode, which shows the average
        // star and the clickable count link.
        adapter = new BXSCommentAdapter(mContext);
        adapter.setClickListener(new BXSCommentAdapter.ClickListener() {
            @Override
            public void onClick(BxsCommentBean bean) {
                // Passes the comment's own room and member ids, which BXSCommentActivity reads
                // back as its extras.
                BXSCommentActivity.start(mContext, bean.getBxsId(), bean.getMemberId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initData() {

        // Runs immediately when called from onCreate on the main thread, so the dialog is shown
        // before the request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "");

            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetBxsInfo(bxsId, "1", "9999")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetBxsInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Stored before request(1) so that a destroy during the call can still
                        // cancel it.
                        subscription = s;
                        s.request(1);

                    }

                    @Override
                    public void onNext(BaseHttpResult<GetBxsInfoBean> getBxsInfoBeanBaseHttpResult) {
                        // Closed before checking success, so the dialog never stays up after a
                        // reply.
                        DialogMaker.dismissProgressDialog();
                        if (getBxsInfoBeanBaseHttpResult.isSuccess()) {
                            Gson gson = new Gson();
                            bxsInfoBean = getBxsInfoBeanBaseHttpResult.getData().getBxsInfo();
                            // May be null; setView guards the list but not bxsInfoBean.
                            commentBeanList = getBxsInfoBeanBaseHttpResult.getData().getBxsCommentList();
                            //填充数据
                            setView();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors only dismiss the dialog; the views keep their layout defaults.
                        DialogMaker.dismissProgressDialog();

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the result from reaching views of a destroyed activity; the field is
        // cleared so a second call does nothing.
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
        super.onDestroy();
    }

    private void setView() {
        // Shows icon_no_user when the avatar fails to load.
        Glide.with(mContext)
                .asBitmap()
                .load(bxsInfoBean.getImageUrl())
                .skipMemoryCache(true)
                .circleCrop()
                .error(R.drawable.icon_no_user)
                .into(img);
        name.setText(bxsInfoBean.getMemberName());
        // String concatenation turns a null introduction into the text "null" after the prefix.
        introduce.setText("擅长： " + bxsInfoBean.getIntroduce());
        point.setText(bxsInfoBean.getAvgStar());
        // Displays fakeHelpCount; helpCount is not used on this screen.
        count.setText(bxsInfoBean.getFakeHelpCount());

        // An empty or null comment list leaves the adapter with no rows.
        if (commentBeanList != null && commentBeanList.size() > 0)
            adapter.setData(commentBeanList);

    }
}
