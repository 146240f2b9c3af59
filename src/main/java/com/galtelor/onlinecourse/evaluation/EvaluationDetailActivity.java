/*
 * Shows one evaluation in detail and lets the user approve it, approve its replies and post
 * replies. The start helper passes an evaluationId, which onCreate reads before initData fetches
 * the record; the "evaluateInfo" part becomes detailBean, and setData draws the header, stars, up
 * to three images and the reply list from it. Tapping a reply row stores that reply's id in
 * fatherReplyId, which sendReply uses to choose a top-level comment or a nested reply; a
 * successful send clears the target and reloads the whole detail. The approve toggles send the
 * opposite of the current flag and write the server's returned flag and count back into the bean.
 */
package com.galtelor.onlinecourse.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.evaluation.adapter.EvaluationCommentAdapter;
import com.galtelor.onlinecourse.evaluation.model.EvaluationDetailBean;
import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.EvaluateApproveBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 评论详情页
 */
public class EvaluationDetailActivity extends BaseActivity implements View.OnClickListener {
    private MaxRecyclerView recyclerView;
    private EvaluationCommentAdapter commentAdapter;
    /**
     * Stays null until the first fetch succeeds; onClick checks it before the approve toggle, and
     * approveAction and setApprove read it.
     */
    private EvaluationDetailBean detailBean;

    private ImageView starOne, starTwo, starThree, starFour, starFive;
    /**
     * Star views keyed 1 to 5 so setStar can compare each key directly against the rounded score.
     */
    private HashMap<Integer, ImageView> StarBus = new HashMap<>();
    /**
     * Image views keyed 0 to 2 so the key matches the index into the evaluation's file list in
     * setData.
     */
    private HashMap<Integer, ImageView> ImageBus = new HashMap<>();
    private TextView commentNumber, readNumber, supportNumber, evaluationContent, productName, purchaseStatus, userName;
    //活动描述 商品信息 是否购买 用户信息 用户名 阅读人数 点赞人数 评论总数
    private ImageView headImage, imgOne, imgTwo, imgThree,comment_approve_icon;
    private LinearLayout LL_approve;
    /**
     * Replaced in onCreate by the intent extra, which can be null if the activity was started
     * without one.
     */
    private String evaluationId = "";
    private TextView tv_approve;

    private LinearLayout ll_send;
    private EditText edit_text;

    /**
     * Empty means the next send is a top-level comment; holds a reply id while the user is
     * answering a specific reply.
     */
    private String fatherReplyId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window so the focused reply box stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_evaluation_detail);
        // The light status bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        evaluationId = getIntent().getStringExtra("evaluationId");
        // Views, the adapter and both view maps must exist before initData, because its success
        // path writes into all of them.
        initView();
        initData();
        initClick();
    }

    public void initStar() {
        starOne.setImageResource(R.drawable.star_hollow);
        starTwo.setImageResource(R.drawable.star_hollow);
        starThree.setImageResource(R.drawable.star_hollow);
        starFour.setImageResource(R.drawable.star_hollow);
        starFive.setImageResource(R.drawable.star_hollow);
        // Putting the same keys again replaces the entries, so repeated calls from setStar's
        // failure path keep exactly five entries.
        StarBus.put(1, starOne);
        StarBus.put(2, starTwo);
        StarBus.put(3, starThree);
        StarBus.put(4, starFour);
        StarBus.put(5, starFive);
    }

    public void setStar(String star) {
        try {
            // Scores round up, so "3.2" gives 4 solid stars and "0" gives none. A score above 5
            // fills all five. A null or non-numeric score throws, and the catch resets every star
            // to hollow.
            int in = (int) Math.ceil(Double.parseDouble(star));
            for (int i = 1; i <= 5; i++) {
                if (in >= i) {
                    StarBus.get(i).setImageResource(R.drawable.star_solid);
                } else {
                    StarBus.get(i).setImageResource(R.drawable.star_hollow);
                }
            }
        } catch (Exception e) {
            initStar();
        }
    }

    public static void start(Context context, String evaluationId) {
        Intent intent = new Intent(context, EvaluationDetailActivity.class);
        intent.putExtra("evaluationId", evaluationId);
        context.startActivity(intent);
    }

    private void initData() {
        LinkedHashMap<String, Object> objectMap = new LinkedHashMap<>();
        objectMap.put("evaluationId", evaluationId);
        NetRequestHelper.CommentGet(objectMap, NetFunctionIdUtil.COMMENT_EVALUATE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                // The raw result is turned back into text and parsed as a JSON object, so only its
                // "evaluateInfo" member is mapped to the bean.
                JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                detailBean = gson.fromJson(jsonObject.get("evaluateInfo"), EvaluationDetailBean.class);

                // A null parse result leaves the screen as it was rather than drawing empty
                // fields.
                if (detailBean != null) {
                    setData();
                }
            }

            @Override
            public void onFailed(Object object) {

            }
        });
    }


    private void setData() {
        // 活动描述 商品信息 是否购买 用户信息 用户名 ，昵称
        // 阅读人数 浏览数量 评论总数 点赞数
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Glide refuses a destroyed activity as its context, so the avatar load is skipped
                // once the screen is gone.
                if (!isDestroyed()) {
                    Glide.with(mContext).asBitmap().circleCrop().load(detailBean.getImageUrl())
                            .skipMemoryCache(true).into(headImage);
                }
                setStar(detailBean.getScore());
                userName.setText(detailBean.getMemberName());
                if ("1".equals(detailBean.getIsBuy())) {
                    purchaseStatus.setVisibility(View.VISIBLE);
                } else {
                    purchaseStatus.setVisibility(View.GONE);
                }
                if (detailBean.getCourseName() != null) {
                    // Course name and creation time are shown together, separated by a bar, for
                    // example "Course A|" followed by the time text; without a course name only
                    // the time is shown.
                    productName.setText(detailBean.getCourseName() + "|" + detailBean.getCreateTime());
                } else {
                    productName.setText(detailBean.getCreateTime());
                }
                evaluationContent.setText(detailBean.getEvaluateDesc());
                readNumber.setText(detailBean.getBrowseCount() + "人浏览过");
                commentNumber.setText("(" + detailBean.getReplyCount() + ")");

                if (detailBean.getEvaluateFile() != null) {
                    // The loop is bounded by the three image views, so files beyond the third are
                    // ignored and slots with no matching file, or with a null entry, are hidden.
                    for (int i = 0; i < ImageBus.size(); i++) {
                        if (i < detailBean.getEvaluateFile().size() && detailBean.getEvaluateFile().get(i) != null) {
                            Glide.with(mContext).load(detailBean.getEvaluateFile().get(i).getFileUrl()).into(ImageBus.get(i));
                            ImageBus.get(i).setVisibility(View.VISIBLE);
                        } else {
                            ImageBus.get(i).setVisibility(View.GONE);
                        }
                    }
                } else {
                    imgOne.setVisibility(View.GONE);
                    imgTwo.setVisibility(View.GONE);
                    imgThree.setVisibility(View.GONE);
                }
                // Replies come in the same response, so each reload after a successful send
                // refreshes the list too.
                setAdapterDate(detailBean.getReplyInfoList());
                setApprove();
            }
        });
    }

    private void setApprove() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                supportNumber.setText(detailBean.getApproveCount() + "人赞同");
                // A flag of "1" means the current user has already approved, which selects the
                // filled icon.
                comment_approve_icon.setBackgroundResource("1".equals(detailBean.getApproveFlag()) ? R.drawable.evaluation_approveed : R.drawable.evaluation_approve);
            }
        });
    }


    private void setAdapterDate(List<EvaluationListBean.ReplyInfoList> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentAdapter.setData(list);
            }
        });
    }


    private void initView() {
        recyclerView = findViewById(R.id.all_evaluation_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        commentAdapter = new EvaluationCommentAdapter(mContext);
        // Row taps and row approve taps are routed back here so the activity owns the input box
        // and the network calls.
        commentAdapter.setListener(new EvaluationCommentAdapter.EvaluateListener() {
            @Override
            public void onClick(EvaluationListBean.ReplyInfoList detailBean) {
                // Makes the tapped reply the reply target and opens the keyboard with a reply hint
                // naming its author.
                requestFocus(detailBean);
            }

            @Override
            public void zanClick(EvaluationListBean.ReplyInfoList detailBean, EvaluationCommentAdapter.zanCallBack callBack) {
                approveActionChild(detailBean, callBack);
            }
        });
        recyclerView.setAdapter(commentAdapter);
        starOne = findViewById(R.id.star_one);
        starTwo = findViewById(R.id.star_two);
        starThree = findViewById(R.id.star_three);
        starFour = findViewById(R.id.star_four);
        starFive = findViewById(R.id.star_five);
        initStar();
        commentNumber = findViewById(R.id.comment_number);
        LL_approve = findViewById(R.id.LL_approve);
        readNumber = findViewById(R.id.tv_readNumber);
        supportNumber = findViewById(R.id.tv_supportNumber);
        evaluationContent = findViewById(R.id.evaluation_content);
        productName = findViewById(R.id.productName);
        purchaseStatus = findViewById(R.id.status);
        userName = findViewById(R.id.tv_name);
        headImage = findViewById(R.id.evaluation_head);
        imgOne = findViewById(R.id.evaluation_img1);
        imgTwo = findViewById(R.id.evaluation_img2);
        imgThree = findViewById(R.id.evaluation_img3);
        ImageBus.put(0, imgOne);
        ImageBus.put(1, imgTwo);
        ImageBus.put(2, imgThree);
        comment_approve_icon = findViewById(R.id.comment_approve_icon);
        tv_approve = findViewById(R.id.tv_approve);


        ll_send = findViewById(R.id.ll_send);
        edit_text = findViewById(R.id.edit_text);
    }

    private void initClick() {
        LL_approve.setOnClickListener(this);

        ll_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点赞
            case R.id.LL_approve:
                if (detailBean != null) {
                    // Passes the current flag so the request toggles it: already approved sends
                    // "-1", otherwise "1".
                    approveAction(evaluationId, "1", "1".equals(detailBean.getApproveFlag()));
                }
                break;

            case R.id.ll_send:
                sendReply(edit_text.getText().toString());
                break;
        }
    }

    /**
     * 对评价点赞
     */
    private void approveAction(String objectId, String type, boolean isApprove) {
        // Type "1" addresses the evaluation itself; approveActionChild sends "2" for a reply, with
        // the same flag rule.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onEvaluateApprove(objectId, type, isApprove ? "-1" : "1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<EvaluateApproveBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, which is all this one-shot request delivers.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<EvaluateApproveBean> response) {
                        if (response.isSuccess()) {
                            String isflag = response.getData().getIsApprove();
                            String count = response.getData().getApproveCountNow();
                            // Server values overwrite the local ones so count and icon match the
                            // server even if another user changed them.
                            detailBean.setApproveCount(count);
                            detailBean.setApproveFlag(isflag);
                            setApprove();
                            // The toast is chosen from the returned flag, not from what was
                            // requested.
                            showToast("1".equals(detailBean.getApproveFlag()) ? "点赞成功" : "取消点赞");
                        } else {
                            showToast("操作失败");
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

    /**
     * 对评论点赞
     */
    private void approveActionChild(EvaluationListBean.ReplyInfoList ChildBean, EvaluationCommentAdapter.zanCallBack callBack) {
        // Works like approveAction but targets the reply's id and its own approve flag.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onEvaluateApprove(ChildBean.getReplyId(), "2", "1".equals(ChildBean.getApproveFlag()) ? "-1" : "1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<EvaluateApproveBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<EvaluateApproveBean> response) {
                        if (response.isSuccess()) {
                            String isflag = response.getData().getIsApprove();
                            String count = response.getData().getApproveCountNow();
                            // The reply bean handed over by the adapter is updated in place, and
                            // the callback then tells the adapter the change has landed.
                            ChildBean.setApproveCount(count);
                            ChildBean.setApproveFlag(isflag);
                            showToast("1".equals(ChildBean.getApproveFlag()) ? "点赞成功" : "取消点赞");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.zanBack();
                                }
                            });
                        } else {
                            showToast("操作失败");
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

    /**
     * 对评论回复
     */
    private void sendReply(String replyContent) {
        Gson gson = new Gson();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("replyContent", replyContent);
        // Example: after tapping a reply, fatherReplyId holds its id, so replyType is "2" and the
        // id is sent as the parent; with it empty, replyType is "1" and the parent field is empty.
        params.put("replyType", StringUtils.isEmpty(fatherReplyId) ? "1" : "2");
        params.put("fatherReplyId", fatherReplyId);

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("evaluateid", evaluationId);
        linkedHashMap.put("data", gson.toJson(params));
        // The reply fields travel as one JSON string next to the evaluation id.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onEvaluateReply(evaluationId, gson.toJson(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult response) {
                        // Closes any progress dialog still shown before the result is handled.
                        DialogMaker.dismissProgressDialog();
                        if (response.isSuccess()) {
                            // Also clears fatherReplyId, so the next send becomes a top-level
                            // comment unless another reply is tapped.
                            hideSoftKeyboard();
                            cleanEdittext();
                            // Refetches the whole detail so the new reply and updated counts come
                            // from the server.
                            initData();
                            showToast("评价成功");
                        } else {
                            showToast("评价失败");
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

    /**
     * 添加评论
     */
    private void requestFocus() {
        edit_text.setFocusable(true);
        edit_text.setFocusableInTouchMode(true);
        edit_text.requestFocus();
        // Clearing the target makes the next sendReply a top-level comment.
        fatherReplyId = "";
        showInput(edit_text);
        edit_text.setHint("发表评论");
    }

    /**
     * 回复评论
     */
    private void requestFocus(EvaluationListBean.ReplyInfoList detailBean) {
        edit_text.setFocusable(true);
        edit_text.setFocusableInTouchMode(true);
        edit_text.requestFocus();
        // Stored for sendReply, which then marks the message as a reply to this one.
        fatherReplyId = detailBean.getReplyId();
        showInput(edit_text);
        edit_text.setHint("回复" + detailBean.getMemberName());
    }

    public void showInput(EditText inputContent) {
        // Focus must be on the box before the keyboard is asked for, or the request has nothing to
        // attach to.
        inputContent.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(inputContent, 1);
    }

    // 隐藏键盘
    public void hideSoftKeyboard() {
        View w = getCurrentFocus();
        // The reply target and hint are reset even when no view has focus and the keyboard is not
        // touched.
        fatherReplyId = "";
        edit_text.setHint("发表评论");
        // The window token comes from the focused view, so hiding is skipped when nothing has
        // focus.
        if (w != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(w.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //清空评论文本
    private void cleanEdittext() {
        // Posted to the main thread like the other view updates; the send path already runs there,
        // so this applies at once.
        runOnUiThread(() -> edit_text.setText(""));
    }
}
