/*
 * Renders each daily sign-in task as a row showing its name, its description plus point reward, an
 * icon, and one action button whose look and click behaviour depend on the task status. Status -1
 * routes the click by task id to one of four actions: the poster screen, the share callback, a
 * home-tab broadcast that closes the tracked activities, or the study screen. Status 0 posts a
 * claim request and, on a 200 response, restyles the button on the UI thread to the status 1 look.
 * The enterType given at construction and the optional share listener together decide what task
 * "15" does.
 */
package com.galtelor.onlinecourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DailySignPosterActivity;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.beans.DailySignTaskBean;
import com.galtelor.onlinecourse.beans.LingQuJiFenBean;
import com.galtelor.onlinecourse.bjy.StudyContentActivity;
import com.galtelor.onlinecourse.course.ActivityManager2;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.LinkedHashMap;
import java.util.List;

public class DailySignTaskAdapter extends BaseQuickAdapter<DailySignTaskBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Only 1 and 2 are acted on: for task "15", 1 opens the poster activity directly and 2 hands
     * off to the share listener. Any other value makes that task's button do nothing.
     */
    private int enterType;

    public DailySignTaskAdapter(Context context, List<DailySignTaskBean.DataBean> data, int enterType) {
        super(R.layout.item_daily_sign_task, data);
        this.context = context;
        this.enterType = enterType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailySignTaskBean.DataBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView mTvLingqu = helper.getView(R.id.tv_lingqu);
        tvTitle.setText(item.getTaskName());
        // Description and point count are joined with no separator. For example, description
        // "Share" and point 5 display as "Share5积分".
        tvContent.setText(item.getTaskDesc() + item.getPoint() + "积分");
        // skipMemoryCache(true) makes Glide bypass its in-memory cache, so every bind reloads the
        // icon from the disk cache or the network.
        Glide.with(mContext)
                .load(item.getTaskImageUrl())
                .skipMemoryCache(true)
                .into(ivLogo);
        // Captured as final so the click listener acts on the status seen at bind time. Only -1, 0
        // and 1 set the button. Any other status keeps whatever style the recycled view last had.
        final int status = item.getStatus();
        if (status == -1) {
            mTvLingqu.setBackground(context.getResources().getDrawable(R.drawable.quwancheng));
            mTvLingqu.setText("去完成");
            mTvLingqu.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else if (status == 0) {
            mTvLingqu.setBackground(context.getResources().getDrawable(R.drawable.lingqu_haibao_jifen));
            mTvLingqu.setText("领取");
            mTvLingqu.setTextColor(context.getResources().getColor(R.color.white));
        } else if (status == 1) {
            mTvLingqu.setBackground(context.getResources().getDrawable(R.drawable.mingtianzailai));
            mTvLingqu.setText("明日再来");
            mTvLingqu.setTextColor(context.getResources().getColor(R.color.white));
        }
        // A new listener replaces the previous one on each bind, so a recycled row acts on its
        // current item. With status 1 the click falls through both branches and does nothing.
        mTvLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == -1) {
                    String taskId = item.getTaskId();
                    // Task ids are compared as strings, which is null-safe. An id other than "15"
                    // to "19" makes the click do nothing.
                    if ("15".equals(taskId)) {
                        if (enterType == 1) {
                            DailySignPosterActivity.start(mContext);
                        } else if (enterType == 2 && listener != null) {
                            listener.onShareDailySignListener();
                        }
                    } else if ("16".equals(taskId)) {
                        // Sends a local broadcast with the HomeTabActivity action, type 4 and
                        // index 0, then finishes every activity held by both activity managers.
                        // Tasks "17" and "18" take the same steps.
                        Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                        intent.putExtra("type", 4);
                        intent.putExtra("index", 0);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        ActivityManager.finishAllActivity();
                        ActivityManager2.finishAllActivity();
                    } else if ("17".equals(taskId)) {
                        Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                        intent.putExtra("type", 4);
                        intent.putExtra("index", 0);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        ActivityManager.finishAllActivity();
                        ActivityManager2.finishAllActivity();
                    } else if ("18".equals(taskId)) {
                        Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                        intent.putExtra("type", 4);
                        intent.putExtra("index", 0);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        ActivityManager.finishAllActivity();
                        ActivityManager2.finishAllActivity();
                    } else if ("19".equals(taskId)) {
                        // Opens the study screen with three empty string arguments.
                        StudyContentActivity.start(mContext, "", "", "");
                    }
                } else if (status == 0) {
                    // The claim request carries only the task id; LinkedHashMap keeps the
                    // parameters in insertion order.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("taskId", item.getTaskId());
                    NetRequestHelper.BrokerJsonPost(params, NetFunctionIdUtil.GET_DAILY_SIGN_JIFEN, new IRequestListener() {
                        @Override
                        public void onSuccess(Object data) {
                            // The parsing and button update are posted to the UI thread through
                            // the adapter's context. That context must be an Activity for the cast
                            // to succeed.
                            Log.e("TAG", "领取积分成功--->" + data.toString());
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (data != null) {
                                        LingQuJiFenBean lingQuJiFenBean = new Gson().fromJson(data.toString(), LingQuJiFenBean.class);
                                        // Only a parsed response with code 200 changes the row.
                                        // The server message is toasted and the button takes the
                                        // same "明日再来" style that status 1 gets at bind time.
                                        if (lingQuJiFenBean != null && lingQuJiFenBean.getCode() == 200) {
                                            ToastHelper.showToast(context, lingQuJiFenBean.getMsg());
                                            mTvLingqu.setBackground(context.getResources().getDrawable(R.drawable.mingtianzailai));
                                            mTvLingqu.setText("明日再来");
                                            mTvLingqu.setTextColor(context.getResources().getColor(R.color.white));
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(Object error) {
                            // A failure is only logged, and the button keeps its claim style, so
                            // the user can tap again.
                            Log.e("TAG", "领取积分失败--->" + error.toString());
                        }
                    });
                }
            }
        });
    }

    /**
     * Callback supplied by the host to perform the share action for task "15" when the adapter was
     * built with enterType 2.
     */
    public interface OnShareDailySignListener {
        void onShareDailySignListener();
    }

    private OnShareDailySignListener listener;

    public void setOnShareDailySignListener(OnShareDailySignListener listener) {
        this.listener = listener;
    }
}
