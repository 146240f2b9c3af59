package com.galtelor.onlinecourse.exam_match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.EnterExamBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.result.MegagamePrepareBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The waiting room of a contest paper the user has enrolled in: the paper's name, times, rules
 * and question counts, and a count-down (seconds, from the server's "countDown") after which the
 * start button opens the paper in contest mode. A non-empty "repeatMsg" means the paper can't be
 * taken again; the button then shows that message instead.
 */
public class EnterExamRoomActivity extends BaseActivity {

    private String examPaperId;
    private String catelog;
    private String catelogid1;
    private TextView tv_start;
    private String repeatMsg;
    private boolean canStart;
    private CountDownTimer timer;

    public static void start(Context context, String examPaperId, String catelog, String catelogid1) {
        Intent intent = new Intent(context, EnterExamRoomActivity.class);
        intent.putExtra("examPaperId", examPaperId);
        intent.putExtra("catelog", catelog);
        intent.putExtra("catelogid1", catelogid1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_exam_room);
        examPaperId = getIntent().getStringExtra("examPaperId");
        catelog = getIntent().getStringExtra("catelog");
        catelogid1 = getIntent().getStringExtra("catelogid1");
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        tv_start = findViewById(R.id.tv_start);
        tv_start.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(repeatMsg)) {
                ToastHelper.showToastCenterLong(this, repeatMsg);
            } else if (canStart) {
                ExamDetailActivity.startForMatch(this, examPaperId, catelogid1);
                finish();
            } else {
                ToastHelper.showToastCenterLong(this, "考试尚未开始");
            }
        });
        loadPrepare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void loadPrepare() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onMegagamePrepare(catelog, examPaperId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MegagamePrepareBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MegagamePrepareBean> result) {
                        if (result.isSuccess() && result.getData() != null && result.getData().getExamPrepareInfo() != null) {
                            show(result.getData().getExamPrepareInfo());
                        } else {
                            ToastHelper.showToastCenterLong(EnterExamRoomActivity.this, result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastHelper.showToastCenterLong(EnterExamRoomActivity.this, "网络请求错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void show(EnterExamBean bean) {
        repeatMsg = bean.getRepeatMsg();
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getExamPaperName());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getBeginTime() + " - " + bean.getEndTime());
        ((TextView) findViewById(R.id.tv_limit_time)).setText("考试时长：" + bean.getLimitTime() + "分钟");
        ((TextView) findViewById(R.id.tv_count)).setText("共" + bean.getAllCount() + "题（单选" + bean.getSchoiceCount()
                + "，多选" + bean.getMchoiceCount() + "，填空" + bean.getFillCount() + "）");
        ((TextView) findViewById(R.id.tv_notice)).setText(bean.getExamNotice());
        ((TextView) findViewById(R.id.tv_rule)).setText(bean.getExamRule());
        long seconds = 0;
        try {
            seconds = Long.parseLong(bean.getCountDown());
        } catch (NumberFormatException | NullPointerException e) {
            seconds = 0;
        }
        if (seconds <= 0) {
            setStartable();
            return;
        }
        tv_start.setText(format(seconds));
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_start.setText(format(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setStartable();
            }
        };
        timer.start();
    }

    private void setStartable() {
        canStart = true;
        tv_start.setText(TextUtils.isEmpty(repeatMsg) ? "开始考试" : repeatMsg);
    }

    /** "距开始 hh:mm:ss". */
    private static String format(long seconds) {
        return String.format("距开始 %02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
