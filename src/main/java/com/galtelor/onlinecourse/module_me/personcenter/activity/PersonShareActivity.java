/*
 * Posts a share to the user's own feed. The two static starters fill different extras, and
 * onCreate picks the mode by whether a pointBean extra is present: course mode shows the course
 * image and name, picture mode shows the given picture and prefilled text. publish then builds the
 * request map from the edited text and that mode and sends it off the main thread, closing the
 * page only when the server reports success.
 */
package com.galtelor.onlinecourse.module_me.personcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberPointBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Shares to the user's own page: either a course (start, with the course as a MemberPointBean)
 * or a picture (startForShare, with its uploaded address). The user adds a line of text and
 * publishes it as a new activity of theirs.
 */
public class PersonShareActivity extends BaseActivity {

    /**
     * Non-null only in course mode; publish checks it to choose between the course fields and the
     * picture fields.
     */
    private MemberPointBean pointBean;
    /**
     * Taken from the course in course mode, otherwise from the startForShare extra; it may be
     * null.
     */
    private String imageUrl;
    private EditText et_content;

    /** Shares a course; isCourse tells the page to show it as a course card. */
    public static void start(Context context, MemberPointBean info, boolean isCourse) {
        Intent intent = new Intent(context, PersonShareActivity.class);
        intent.putExtra("pointBean", info);
        intent.putExtra("isCourse", isCourse);
        context.startActivity(intent);
    }

    /** Shares a picture already uploaded to imageUrl, with content as the starting text. */
    public static void startForShare(Context context, String imageUrl, String content) {
        Intent intent = new Intent(context, PersonShareActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_share);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("分享");
        et_content = findViewById(R.id.et_content);
        ImageView iv_image = findViewById(R.id.iv_image);
        TextView tv_name = findViewById(R.id.tv_name);
        // hasExtra guards the cast; without a pointBean extra the field stays null and the picture
        // branch below runs.
        if (getIntent().hasExtra("pointBean")) {
            pointBean = (MemberPointBean) getIntent().getSerializableExtra("pointBean");
        }
        if (pointBean != null) {
            imageUrl = pointBean.getImageUrl();
            tv_name.setText(pointBean.getCourseName());
        } else {
            // In picture mode a missing extra leaves imageUrl null, and publish then sends an
            // empty string for it.
            imageUrl = getIntent().getStringExtra("imageUrl");
            et_content.setText(getIntent().getStringExtra("content"));
        }
        Glide.with(this).load(imageUrl).into(iv_image);
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
    }

    private void publish() {
        // LinkedHashMap keeps the keys in the order they are put.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("content", et_content.getText().toString());
        // Null becomes an empty string so the request always carries an imageUrl key.
        map.put("imageUrl", imageUrl == null ? "" : imageUrl);
        if (pointBean != null) {
            // Course shares take activeType from the bean; picture shares always send "1".
            map.put("activeType", String.valueOf(pointBean.getActiveType()));
            map.put("courseId", pointBean.getCourseId());
            map.put("courseType", pointBean.getCourseType());
        } else {
            map.put("activeType", "1");
        }
        // The dialog is dismissed in both onNext and onError, so every outcome closes it.
        DialogMaker.showProgressDialog(this, "发布中...");
        // The request runs on a new thread and its result comes back on the main thread, where
        // toasts and finish() may be called.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onInsertPointAct(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item because a single response is expected; onComplete
                        // needs no work.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        DialogMaker.dismissProgressDialog();
                        // Only a successful result closes the page; on failure the page stays with
                        // the typed text so the user can publish again.
                        if (result.isSuccess()) {
                            ToastHelper.showToast(mContext, "分享成功");
                            finish();
                        } else {
                            ToastHelper.showToast(mContext, "分享失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext, "分享失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
