/*
 * Shows the comments that one member left for one study room, in a vertical list. onCreate reads
 * the room id and member id from the launching intent. It then builds the list with the adapter in
 * mode "1" and requests the comment detail on a new thread with the fixed arguments "1" and
 * "9999". The result is delivered on the main thread. A progress dialog covers the request and
 * closes on the first result or on an error. Only a successful, non-empty list reaches the
 * adapter, so a failure or empty reply leaves the screen blank.
 */
package com.galtelor.onlinecourse.accompany_study;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetBxsCommentDetailInfoBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 评论列表和评论详情.
 */
public class BXSCommentActivity extends BaseActivity {


    private RecyclerView recyclerView;
    private BXSCommentAdapter adapter;
    /**
     * Overwritten in onCreate by getStringExtra, which yields null rather than "" when the extra
     * is missing.
     */
    private String bxsId="";
    private String commentMemberId="";

    private List<BxsCommentBean> commentBeanList = new ArrayList<>();
    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context, String bxsId, String commentMemberId) {
        Intent intent = new Intent(context, BXSCommentActivity.class);
        intent.putExtra("commentMemberId",commentMemberId);
        intent.putExtra("bxsId", bxsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bxs_comment);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so the light status bar is
        // applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            HelpToolsUtil.showFullScreenTitleBar(this);
        }
        bxsId = getIntent().getStringExtra("bxsId");
        commentMemberId = getIntent().getStringExtra("commentMemberId");
        // initView must run first: the response callback in initData writes into the adapter that
        // initView creates.
        initView();
        initData();
    }



    private void initView(){

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Mode "1" makes each row show that comment's own star and its reply, and hides the count
        // link.
        adapter = new BXSCommentAdapter(mContext,"1");
        // The handler is empty; in mode "1" the adapter hides the count view that would fire it.
        adapter.setClickListener(new BXSCommentAdapter.ClickListener() {
            @Override
            public void onClick(BxsCommentBean bean) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initData(){

        // Called from onCreate on the main thread, so runOnUiThread runs this at once and the
        // dialog is up before the request is sent.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "");

            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetBxsCommentDetailInfo(bxsId,commentMemberId,"1","9999")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetBxsCommentDetailInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single emission, so only the first response is delivered to
                        // onNext.
                        s.request(1);

                    }

                    @Override
                    public void onNext(BaseHttpResult<GetBxsCommentDetailInfoBean> getBxsCommentDetailInfoBeanBaseHttpResult) {
                        // Dismissed before the success check so the dialog closes whether or not
                        // the call succeeded.
                        DialogMaker.dismissProgressDialog();
                        if (getBxsCommentDetailInfoBeanBaseHttpResult.isSuccess()){
                            commentBeanList = getBxsCommentDetailInfoBeanBaseHttpResult.getData().getBxsCommentList();
                            // A null or empty list is not passed on, and the adapter keeps its
                            // initial empty list.
                            if (commentBeanList!=null&&commentBeanList.size()>0){
                                adapter.setData(commentBeanList);
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors only close the dialog; nothing is shown to the user.
                        DialogMaker.dismissProgressDialog();

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
