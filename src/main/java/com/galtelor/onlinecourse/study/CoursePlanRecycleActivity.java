/*
 * Shows the user's recycle bin of courses in a list and lets them tick entries and send the ticked
 * ones off in one request. getDataFromNet fetches the bin, re-serialises the payload to JSON and
 * feeds it to getData with code 1, which rebuilds the list and installs the per-row tick handler.
 * The restore label switches an edit mode that shows the bottom bar holding the select-all and
 * delete buttons. Confirming the dialog sends the ticked ids, and a success goes to getData with
 * code 2, which leaves edit mode and loads the list again. The fields index, isChecked and
 * recycleCourseList are shared by all these handlers and must agree.
 */
package com.galtelor.onlinecourse.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.RecycleBinAdapter;
import com.galtelor.onlinecourse.beans.RecycleBinBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.NormalUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CoursePlanRecycleActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private LinearLayout mBackLl;
    private RecycleBinAdapter adapter;
    private TextView mTvTitle;
    private TextView mTvHuifu;
    private RelativeLayout mRlBianji;
    private TextView mTvChoose;
    private TextView mTvDelete;
    private RelativeLayout RL_noCacheCourse;

    /**
     * Count of rows whose add flag is set; it is compared with the list size to decide the
     * select-all label, so every code path that flips flags also adjusts it.
     */
    private int index = 0;
    /**
     * True only while every row is ticked; it decides whether the select-all button ticks or
     * unticks everything on its next tap.
     */
    private boolean isChecked = false;
    /**
     * List shown by the adapter and read by every click handler at click time; getData replaces
     * the reference on each load, so handlers must read the field rather than keep a copy.
     */
    private List<RecycleBinBean.RecycleCourseListBean> recycleCourseList = new ArrayList<>();

    /**
     * Launches the screen with no extras, so it needs only a context able to start activities.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, CoursePlanRecycleActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_plan_recycle);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = findViewById(R.id.back_ll);
        mTvTitle = findViewById(R.id.tv_title);
        mTvHuifu = findViewById(R.id.tv_huifu);
        mRecyclerView = findViewById(R.id.recyclerView);
        RL_noCacheCourse = findViewById(R.id.RL_noCacheCourse);
        mRlBianji = findViewById(R.id.rl_bianji);
        mTvChoose = findViewById(R.id.tv_choose);
        mTvDelete = findViewById(R.id.tv_delete);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new RecycleBinAdapter(mContext, recycleCourseList);
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        getDataFromNet();
    }

    /**
     * The Rx call runs on a new thread and delivers on the main thread, so onNext may touch views
     * directly.
     */
    private void getDataFromNet() {
        Map<String, Object> map = new HashMap<>();
        request(map, NetFunctionIdUtil.POST_COURSE_RECYCLE, 1);

//        请求回收站中得所有数据
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetAllMyRecycleInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<RecycleBinBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested from the stream, since the call yields a
                        // single response; without this request no onNext would ever arrive.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<RecycleBinBean> baseHttpResult) {
                        // On success the typed data is turned back into a JSON string so it can
                        // share the string-based getData path; with no data the string stays
                        // empty.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            String json = "";
                            if (baseHttpResult.getData() != null) {
                                json = new Gson().toJson(baseHttpResult.getData());
                            }
                            getData(json, 1);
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

    @Override
    public void getData(String result, int requestCode) {
        super.getData(result, requestCode);
        switch (requestCode) {
            case 1:
                Log.e("TAG", "回收站--->" + result);
                // An empty string from onNext parses to null with Gson, which leads to the else
                // branch that hides the list and shows the empty placeholder.
                RecycleBinBean recycleBinBean = new Gson().fromJson(result, RecycleBinBean.class);
                if (recycleBinBean != null) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    RL_noCacheCourse.setVisibility(View.GONE);
                    // A missing course list becomes an empty list, so the later size checks and
                    // loops never see null.
                    recycleCourseList = recycleBinBean.getRecycleCourseList() != null
                            ? recycleBinBean.getRecycleCourseList() : new ArrayList<RecycleBinBean.RecycleCourseListBean>();
                    if (recycleCourseList != null && !recycleCourseList.isEmpty()) {
                        for (int i = 0; i < recycleCourseList.size(); i++) {
                            // Every row starts unticked after a load, which matches index and
                            // isChecked only when these are zero and false.
                            recycleCourseList.get(i).setAdd(false);
                        }
                        // The adapter receives the new list only when it has entries; with an
                        // empty list it keeps whatever list it held before.
                        adapter.setNewData(recycleCourseList);
                        adapter.setOnWorkManagerListener(new RecycleBinAdapter.OnWorkManagerListener() {
                            @Override
                            public void onWorkManagerListener(final int position) {
                                // Tapping a row flips its flag and moves index by one; the
                                // select-all label is then recomputed from index.
                                if (recycleCourseList.get(position).isAdd()) {
                                    index--;
                                    recycleCourseList.get(position).setAdd(false);
                                    adapter.notifyDataSetChanged();
                                    isChecked = false;
                                    mTvChoose.setText("全选");
                                    NormalUtils.setLeftDrawPic(R.drawable.weixuanzhong, mTvChoose, getResources().getColor(R.color.color_333333));
                                } else {
                                    index++;
                                    recycleCourseList.get(position).setAdd(true);
                                    adapter.notifyDataSetChanged();
                                    // With 3 rows and 2 already ticked, ticking the third makes
                                    // index 3, equal to the size, so the label switches to 取消全选
                                    // and isChecked becomes true.
                                    if (index == recycleCourseList.size()) {
                                        isChecked = true;
                                        mTvChoose.setText("取消全选");
                                        NormalUtils.setLeftDrawPic(R.drawable.xuanzhong, mTvChoose, getResources().getColor(R.color.color_333333));
                                    } else {
                                        isChecked = false;
                                        mTvChoose.setText("全选");
                                        NormalUtils.setLeftDrawPic(R.drawable.weixuanzhong, mTvChoose, getResources().getColor(R.color.color_333333));
                                    }
                                }
                            }
                        });
                    }
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                Log.e("TAG", "恢复成功--->" + result);
                showToast("恢复成功");
                mTvHuifu.setText("恢复");
                // Resets edit mode in full: label back to 恢复, selection count cleared and bottom
                // bar hidden, so the reloaded list starts unticked.
                index = 0;
                mRlBianji.setVisibility(View.GONE);
                if (recycleCourseList != null && !recycleCourseList.isEmpty()) {
                    // The list is emptied and the adapter told before the new request, so the old
                    // rows vanish until the reload arrives.
                    recycleCourseList.clear();
                }
                adapter.notifyDataSetChanged();
                getDataFromNet();
                break;
        }
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is told by the label text itself; a tap while it reads 恢复 enters edit
                // mode and any other text leaves it.
                if ("恢复".equals(mTvHuifu.getText().toString())) {
                    mRlBianji.setVisibility(View.VISIBLE);
                    mTvHuifu.setText("取消");
                    // Tells the adapter whether edit mode is on; the tick flags and index are not
                    // changed here.
                    adapter.isHuiFu(true);
                } else {
                    mRlBianji.setVisibility(View.GONE);
                    mTvHuifu.setText("恢复");
                    adapter.isHuiFu(false);
                }
            }
        });

        mTvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while all rows are ticked unticks every row and sets index to 0; otherwise
                // it ticks all and sets index to the list size, keeping the count equal to the
                // flags.
                if (isChecked) {
                    isChecked = false;
                    for (int i = 0; i < recycleCourseList.size(); i++) {
                        recycleCourseList.get(i).setAdd(false);
                    }
                    index = 0;
                    mTvChoose.setText("全选");
                    NormalUtils.setLeftDrawPic(R.drawable.weixuanzhong, mTvChoose, getResources().getColor(R.color.color_333333));
                    adapter.notifyDataSetChanged();
                } else {
                    isChecked = true;
                    for (int i = 0; i < recycleCourseList.size(); i++) {
                        recycleCourseList.get(i).setAdd(true);
                    }
                    index = recycleCourseList.size();
                    mTvChoose.setText("取消全选");
                    NormalUtils.setLeftDrawPic(R.drawable.xuanzhong, mTvChoose, getResources().getColor(R.color.color_333333));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the recycleId of each ticked row with commas, with no comma before the
                // first. For example, ticked ids 7 and 9 give "7,9". If nothing is ticked the
                // dialog still opens with an empty string.
                String ids = "";
                for (int i = 0; i < recycleCourseList.size(); i++) {
                    if (recycleCourseList.get(i).isAdd()) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = recycleCourseList.get(i).getRecycleId();
                        } else {
                            ids = ids + "," + recycleCourseList.get(i).getRecycleId();
                        }
                    }
                }
                showRecoverCourseDialog(ids);
            }
        });
    }

    /**
     * Builds a centred confirm dialog; tapping outside it or pressing back closes it without
     * sending anything.
     */
    private void showRecoverCourseDialog(final String ids) {
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 90% of the screen width, so a 1080 px screen gives a 972 px dialog.
        lp.width = (int) (NormalUtils.getScreenWidth(this) * 0.9);
        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_recover_course);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView delete = dialog.findViewById(R.id.tv_delete);
        final TextView cancel = dialog.findViewById(R.id.tv_cancel);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so repeat taps cannot reach it
                // again.
                dialog.dismiss();

                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                        .onDeleteCourseFromRecycleBin(ids)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult baseHttpResult) {
                                DialogMaker.dismissProgressDialog();
                                if (baseHttpResult.isSuccess()) {
                                    String json = "";
                                    if (baseHttpResult.getData() != null) {
                                        // This payload goes through toString rather than Gson,
                                        // since getData with code 2 only logs it.
                                        json = baseHttpResult.getData().toString();
                                    }
                                    getData(json, 2);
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
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
