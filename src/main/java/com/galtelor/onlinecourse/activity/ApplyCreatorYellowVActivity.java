/*
 * Shows the user's current state for two applications and leads to the matching application form.
 * initData fetches both statuses from the user-center service once, stores them in checkUserStatus
 * and checkVStatus, and sets an image on each button. The click listeners read those same fields
 * later. A button opens ApplyCreatorActivity or ApplyVActivity only when its stored status is "2";
 * any other value, including null before the response arrives, makes the tap do nothing.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CreatorApplyInfoBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.ApplyVActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 申请成为创作者，和申请黄V
 */
public class ApplyCreatorYellowVActivity extends BaseActivity {

    private LinearLayout mBackLl;
    /**
     * Button for the creator application; its image and its click behaviour follow
     * checkUserStatus.
     */
    private ImageView mIvApplyCreatorStatus;
    /**
     * Although its prefix differs, this is an ImageView; its image and its click behaviour follow
     * checkVStatus.
     */
    private ImageView mTvApplyYellowV;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyCreatorYellowVActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_creator_yellow_v);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mIvApplyCreatorStatus = (ImageView) findViewById(R.id.iv_apply_creator_status);
        mTvApplyYellowV = (ImageView) findViewById(R.id.tv_apply_yellow_v);
    }

    private void initData() {
        // Fetches both statuses in one call on a new thread and observes the result on the main
        // thread, so images can be set directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onGetCheckStatus().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<CreatorApplyInfoBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Only one item is requested, so only the first emission reaches onNext.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<CreatorApplyInfoBean> creatorApplyInfoBeanBaseHttpResult) {
                // Dismisses any progress dialog as soon as a result arrives, whether or not the
                // result succeeded.
                DialogMaker.dismissProgressDialog();
                if (creatorApplyInfoBeanBaseHttpResult.isSuccess()) {
                    CreatorApplyInfoBean data = creatorApplyInfoBeanBaseHttpResult.getData();
                    if (data != null) {
                        // The statuses are kept in fields because the click listeners, attached
                        // later in onCreate, decide on them.
                        checkUserStatus = data.getCheckUserStatus();
                        checkVStatus = data.getCheckVStatus();
                        // Both statuses map the same way: "0" and "1" each get their own image,
                        // and any other value, such as "2" or null, gets the qushenqing image in
                        // the button's own colour.
                        if ("0".equals(checkUserStatus)) {
                            mIvApplyCreatorStatus.setImageResource(R.drawable.shenhezhong);
                        } else if ("1".equals(checkUserStatus)) {
                            mIvApplyCreatorStatus.setImageResource(R.drawable.yirenzheng);
                        } else {
                            mIvApplyCreatorStatus.setImageResource(R.drawable.qushenqing_blue);
                        }
                        if ("0".equals(checkVStatus)) {
                            mTvApplyYellowV.setImageResource(R.drawable.shenhezhong);
                        } else if ("1".equals(checkVStatus)) {
                            mTvApplyYellowV.setImageResource(R.drawable.yirenzheng);
                        } else {
                            mTvApplyYellowV.setImageResource(R.drawable.qushenqing_yellow);
                        }
                    }
                }


            }

            @Override
            public void onError(Throwable t) {//失败
            }

            @Override
            public void onComplete() { //结束

            }
        });
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvApplyCreatorStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "2" opens the form; with "0", "1" or null the tap is ignored.
                if ("2".equals(checkUserStatus)) {
                    ApplyCreatorActivity.start(mContext);
                }
            }
        });
        mTvApplyYellowV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(checkVStatus)) {
                    ApplyVActivity.start(mContext);
                }
            }
        });
    }


    /**
     * Both fields stay null until a successful response with non-null data arrives, and then they
     * are set together in onNext.
     */
    private String checkVStatus;
    private String checkUserStatus;
}
