/*
 * Screen that starts an automatically assembled exam paper for one category. onCreate reads the
 * category id passed by start(context, catelogId) into CatelogId. Tapping the start button
 * requests a paper for that id on a new thread and handles the reply on the main thread. On
 * success it opens ExamDetailActivity with the returned paper id and category id. isLoading turns
 * away repeat taps while a request is pending.
 */
package com.galtelor.onlinecourse.question.version_2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_1.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.result.EvaluateAutoBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 智能组卷界面放在此
 */
public class SmartQuestionActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {
    private TextView start_button;
    /**
     * The activity itself, used as the context for toasts and for launching the exam screen.
     */
    private Context mContext=this;
    /**
     * Guards against starting a second paper request while one is in flight. It is reset on error,
     * on a non-success reply and after a successful launch.
     */
    boolean isLoading=false;
    /**
     * Null when the screen was opened through start(context), which puts no extra.
     */
    private String CatelogId;
    public static void start(Context context) {
        Intent intent = new Intent(context, SmartQuestionActivity.class);
        context.startActivity(intent);
    }
    /**
     * The extra key "CatelogId" must match the key read in onCreate.
     */
    public static void start(Context context,String catelogId) {
        Intent intent = new Intent(context, SmartQuestionActivity.class);
        intent.putExtra("CatelogId",catelogId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // The light status bar flag exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Read once at creation; every paper request on this screen uses this value.
        CatelogId=getIntent().getStringExtra("CatelogId");
        initRecView();
        initView();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initRecView() {

    }

    protected int getLayoutId() {
        return R.layout.activity_question_smart;
    }

    protected void initView() {
        start_button=(TextView) $(R.id.start_button);
        // Clicks are handled by onClick, which checks the view id.
        start_button.setOnClickListener(this::onClick);
    }

    protected void initClick() {

    }

    @Override
    public void showToast(String toastMsg) {
        // Posting to the UI thread lets showToast be called from any thread. Exceptions from Toast
        // are caught and printed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showToast" + toastMsg);
                try {
                    Toast.makeText(SmartQuestionActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_button) {
           getExamListByType();
        }
    }
    private void getExamListByType(){
        // A second tap while a request is pending only shows a wait message.
        if(isLoading){
            ToastHelper.showToast(mContext,"正在加载试卷，请稍后");
            return;
        }
        isLoading=true;
        // Network work is subscribed on a fresh thread, and results are observed on the main
        // thread so the callbacks can touch the UI.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).
                onEvaluateAuto(CatelogId).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseHttpResult<EvaluateAutoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is demanded, so at most one onNext follows.
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult<EvaluateAutoBean> httpResult) {
                        // Any progress dialog is dismissed before the result is handled.
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            // The paper id and catelogId1 come from the reply data, not from this
                            // screen's CatelogId.
                            String examPaperId = httpResult.getData().getExamPaperId();
                            String catelogId = httpResult.getData().getCatelogId1();
                            isLoading=false;
                            ExamDetailActivity.startNormal(mContext, examPaperId, catelogId);
                        } else {
                            isLoading=false;
                            ToastHelper.showToast(mContext,httpResult.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // An error only clears the flag, so the next tap can retry.
                        isLoading=false;
                    }
                    @Override
                    public void onComplete() {

                    }
                });



    }
}
