/*
 * Shows the member's question-bank catalog as a header (exam name, answer percentage mirrored on a
 * read-only SeekBar) over a RecyclerView list. Each resume fetches the catalog, and every network
 * reply (load, pin, batch delete) goes into getData, which switches on a type code. Types 2 and 3
 * reset the toolbar and fetch again, so every change ends in a fresh type-1 load. Toolbar buttons
 * switch between normal, pin and delete modes by swapping view visibility and telling the adapter
 * its mode, while isAdd flags, index and isChecked track the delete selection.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.QuestPlanAdapter;
import com.galtelor.onlinecourse.beans.QuestPlanBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.CacheUtils;
import com.galtelor.onlinecourse.util.NormalUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Relies on the inherited mContext and overrides BaseActivity's getData hook as the single place
 * every network reply is handled.
 */
public class QuestPlanActivity extends BaseActivity {


    /**
     * View references bound once in initView; the handlers set up in initListener read and toggle
     * them, so initView must run first.
     */
    private RelativeLayout mRlGuide;
    private RelativeLayout mRlTop;
    private LinearLayout mBackLl;
    private TextView mTvTitle;
    private ImageView mIvZhiding;
    private ImageView mIvShaixuan;
    private TextView mTvFinishSet;
    private TextView mTvChoose;
    private TextView mTvCourseContent;
    private TextView mTvPercentage;
    private SeekBar mSb;
    private RecyclerView recyclerView;
    private QuestPlanAdapter questPlanAdapter;
    private LinearLayout mLlSettop;
    private TextView mTvTop;
    private TextView mTvRecycle;
    private ImageView mIvAddNewQuest;
    private RelativeLayout mRlBianji;
    private TextView mTvDelete;
    private TextView mTvCancel;

    /**
     * Entry point for other screens: builds an explicit intent for this activity with no extras,
     * so the screen loads everything it shows from the network itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, QuestPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quest_plan);
        // Order matters: initView binds the views and creates the adapter that the handlers from
        // initListener call into.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRlGuide = (RelativeLayout) findViewById(R.id.rl_guide);
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvZhiding = (ImageView) findViewById(R.id.iv_zhiding);
        mIvShaixuan = (ImageView) findViewById(R.id.iv_shaixuan);
        mTvFinishSet = (TextView) findViewById(R.id.tv_finish_set);
        mTvChoose = (TextView) findViewById(R.id.tv_choose);
        mTvCourseContent = (TextView) findViewById(R.id.tv_course_content);
        mTvPercentage = (TextView) findViewById(R.id.tv_percentage);
        mSb = (SeekBar) findViewById(R.id.sb);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLlSettop = (LinearLayout) findViewById(R.id.ll_settop);
        mTvTop = (TextView) findViewById(R.id.tv_top);
        mTvRecycle = (TextView) findViewById(R.id.tv_recycle);
        mIvAddNewQuest = (ImageView) findViewById(R.id.iv_add_new_quest);
        mRlBianji = (RelativeLayout) findViewById(R.id.rl_bianji);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        // The SeekBar only displays the answer percentage; turning off clicks, focus and the
        // enabled state keeps the user from dragging it.
        mSb.setClickable(false);
        mSb.setEnabled(false);
        mSb.setSelected(false);
        mSb.setFocusable(false);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the field's empty list; real rows arrive later through
        // setNewData in getData case 1.
        questPlanAdapter = new QuestPlanAdapter(mContext, examInfo);
        recyclerView.setAdapter(questPlanAdapter);
        // Counts creations of this screen to decide whether the guide overlay shows: below 1 shows
        // it and stores 1, exactly 1 shows it and stores 2, anything higher hides it and stores 3.
        // Starting below 1, the sequence is shown, shown, hidden, and the counter then stays at 3.
        int startQuestCount = CacheUtils.getInt(mContext, "startQuestCount");
        if (startQuestCount < 1) {
            mRlGuide.setVisibility(View.VISIBLE);
            CacheUtils.putInt(mContext, "startQuestCount", 1);
        } else if (startQuestCount == 1) {
            mRlGuide.setVisibility(View.VISIBLE);
            CacheUtils.putInt(mContext, "startQuestCount", 2);
        } else {
            mRlGuide.setVisibility(View.GONE);
            CacheUtils.putInt(mContext, "startQuestCount", 3);
        }
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate reloads the catalog every time the screen returns
        // to the front, for example after AddNewQuestActivity closes.
        super.onResume();
        getDataFromNet();
    }

    /**
     * Requests the catalog on a new thread and observes on the main thread, because getData
     * updates views. request(1) signals demand for one item, so at most one onNext is delivered
     * per subscription. A successful reply's data is re-serialized to JSON, or an empty string
     * when null, and passed to getData as type 1; an unsuccessful reply changes nothing on screen.
     */
    private void getDataFromNet() {
        //获取题库目录
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMemberAllExamInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<QuestPlanBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<QuestPlanBean> results) {
                        // Dismisses any DialogMaker progress dialog before looking at the result,
                        // whether or not isSuccess is true.
                        DialogMaker.dismissProgressDialog();
                        if (results.isSuccess()) {
                            getData(results.getData() != null ? new Gson().toJson(results.getData()) : "", 1);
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
     * Dispatches by type: 1 parses and displays the catalog, 2 follows a successful pin, 3 follows
     * a successful batch delete. Types 2 and 3 restore the normal toolbar and call getDataFromNet,
     * whose reply comes back here as type 1.
     */
    @Override
    public void getData(String results, int type) {
        super.getData(results, type);
        switch (type) {
            case 1:
                //获取题库目录
                QuestPlanBean planBean = null;
                Log.e("TAG", "获取题库目录--->" + results);
                planBean = new Gson().fromJson(results, QuestPlanBean.class);
                // The null check guards a reply that parses to nothing, leaving the header and
                // list as they were.
                if (planBean != null) {
                    QuestPlanBean.ExamTopBean examTop = planBean.getExamTop();
                    if (examTop != null) {
                        String answerPercent = examTop.getAnswerPercent();
                        mTvCourseContent.setText(examTop.getExamName());
                        mTvPercentage.setText(answerPercent);
                        // answerPercent must be a whole number with a percent sign: "45%" becomes
                        // "45", parses to 45 and sets the SeekBar to 45; any other text left after
                        // removing the sign makes parseInt throw NumberFormatException.
                        int count = Integer.parseInt(answerPercent.replace("%", ""));
                        mSb.setProgress(count);
                    }
                    // A missing list becomes an empty one, so examInfo is non-null after every
                    // parsed load; with an empty list the adapter gets no new data and no item
                    // listeners are set.
                    examInfo = planBean.getExamInfo() != null ? planBean.getExamInfo() : new ArrayList<QuestPlanBean.ExamInfoBean>();
                    if (examInfo != null && !examInfo.isEmpty()) {
                        // Each load starts with nothing selected by clearing every item's isAdd
                        // flag.
                        for (int i = 0; i < examInfo.size(); i++) {
                            examInfo.get(i).setAdd(false);
                        }
                        questPlanAdapter.setNewData(examInfo);
                        // Tapping an item in delete mode toggles its isAdd flag and moves index,
                        // the count of selected items, by one. The select-all label switches to
                        // its cancel form only when index equals the list size: with 3 items and 2
                        // selected, selecting the third makes index 3, so isChecked becomes true;
                        // deselecting any item sets isChecked false.
                        questPlanAdapter.setOnDeleteListener(new QuestPlanAdapter.OnDeleteListener() {
                            @Override
                            public void onDeleteListener(int position) {
                                //单选
                                if (examInfo.get(position).isAdd()) {
                                    index--;
                                    examInfo.get(position).setAdd(false);
                                    questPlanAdapter.notifyDataSetChanged();
                                    isChecked = false;
                                    mTvChoose.setText("全选");
                                    NormalUtils.setLeftDrawPic(R.drawable.weixuanzhong, mTvChoose, getResources().getColor(R.color.color_333333));
                                } else {
                                    index++;
                                    examInfo.get(position).setAdd(true);
                                    questPlanAdapter.notifyDataSetChanged();
                                    if (index == examInfo.size()) {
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
                        // In pin mode the adapter reports an exam id and pin type; the update uses
                        // the same one-item subscription and, on success, goes to getData type 2,
                        // which reloads the list.
                        questPlanAdapter.setOnTopListener(new QuestPlanAdapter.OnTopListener() {
                            @Override
                            public void onTopListener(String examId, String topType) {
                                //置顶
                                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                                        .onUpdateExamTop(examId, topType)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<BaseHttpResult>() {
                                            @Override
                                            public void onSubscribe(Subscription s) {
                                                s.request(1);
                                            }

                                            @Override
                                            public void onNext(BaseHttpResult s) {
                                                DialogMaker.dismissProgressDialog();
                                                if (s.isSuccess()) {
                                                    getData(s.getData() != null ? s.getData().toString() : "", 2);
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
                    }
                }

                break;
            case 2:
                //置顶
                Log.e("TAG", "置顶题库--->" + results);
                // Restores the normal toolbar that the mTvTop handler hid and takes the adapter
                // out of pin mode; index is zeroed to match the cleared selections the reload
                // brings.
                mIvAddNewQuest.setVisibility(View.VISIBLE);
                mTvFinishSet.setVisibility(View.VISIBLE);
                mIvZhiding.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.GONE);
                questPlanAdapter.isTop(false);
                index = 0;
                getDataFromNet();
                break;
            case 3:
                //删除
                Log.e("TAG", "批量删除--->" + results);
                // Clears the current entries and refreshes the adapter before the reload replaces
                // examInfo through case 1.
                if (examInfo != null && !examInfo.isEmpty()) {
                    examInfo.clear();
                }
                questPlanAdapter.notifyDataSetChanged();
                // Same reset as the mTvCancel handler: normal toolbar back, pin and delete both
                // off in the adapter.
                mLlSettop.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mIvZhiding.setVisibility(View.VISIBLE);
                mRlBianji.setVisibility(View.GONE);
                mIvAddNewQuest.setVisibility(View.VISIBLE);
                mTvFinishSet.setVisibility(View.VISIBLE);
                questPlanAdapter.isTop(false);
                questPlanAdapter.isDel(false);
                getDataFromNet();
                break;
        }
    }

    private void initListener() {
        mRlGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlGuide.setVisibility(View.GONE);
            }
        });
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both mIvZhiding and the mLlSettop panel itself toggle the panel, so tapping the open
        // panel outside its own buttons closes it.
        mIvZhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLlSettop.getVisibility() == View.GONE) {
                    mLlSettop.setVisibility(View.VISIBLE);
                } else {
                    mLlSettop.setVisibility(View.GONE);
                }
            }
        });
        mLlSettop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLlSettop.getVisibility() == View.GONE) {
                    mLlSettop.setVisibility(View.VISIBLE);
                } else {
                    mLlSettop.setVisibility(View.GONE);
                }
            }
        });
        // Enters pin mode: hides the normal toolbar and the panel, shows the cancel text, and
        // tells the adapter it is in pin mode.
        mTvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvFinishSet.setVisibility(View.GONE);
                mIvAddNewQuest.setVisibility(View.GONE);
                mLlSettop.setVisibility(View.GONE);
                mIvZhiding.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                questPlanAdapter.isTop(true);
            }
        });
        // Leaves pin or delete mode and restores the normal toolbar; item isAdd flags and index
        // are not touched here.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlSettop.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mIvZhiding.setVisibility(View.VISIBLE);
                mRlBianji.setVisibility(View.GONE);
                mIvAddNewQuest.setVisibility(View.VISIBLE);
                mTvFinishSet.setVisibility(View.VISIBLE);
                questPlanAdapter.isTop(false);
                questPlanAdapter.isDel(false);
            }
        });
        // Enters delete mode: sets both isDelete and isDel on the adapter, shows the mRlBianji bar
        // and the cancel text, and hides the normal toolbar and the panel.
        mTvRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questPlanAdapter.isDelete(true);
                mLlSettop.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                mIvZhiding.setVisibility(View.GONE);
                mRlBianji.setVisibility(View.VISIBLE);
                mIvAddNewQuest.setVisibility(View.GONE);
                mTvFinishSet.setVisibility(View.GONE);
                questPlanAdapter.isDel(true);
            }
        });
        // Select-all toggle driven by isChecked. Clearing sets every isAdd false and index to 0;
        // selecting sets every isAdd true and index to the list size, which keeps index consistent
        // with the one-by-one counting in onDeleteListener.
        mTvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    //如果是true，点击取消全选
                    isChecked = false;
                    for (int i = 0; i < examInfo.size(); i++) {
                        examInfo.get(i).setAdd(false);
                    }
                    index = 0;
                    mTvChoose.setText("全选");
                    NormalUtils.setLeftDrawPic(R.drawable.weixuanzhong, mTvChoose, getResources().getColor(R.color.color_333333));
                    questPlanAdapter.notifyDataSetChanged();
                } else {
                    //如果是false，点击全选
                    isChecked = true;
                    for (int i = 0; i < examInfo.size(); i++) {
                        examInfo.get(i).setAdd(true);
                    }
                    index = examInfo.size();
                    mTvChoose.setText("取消全选");
                    NormalUtils.setLeftDrawPic(R.drawable.xuanzhong, mTvChoose, getResources().getColor(R.color.color_333333));
                    questPlanAdapter.notifyDataSetChanged();
                }
            }
        });
        //删除
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ids of selected items with commas in list order: with ids a, b, c and
                // only a and c selected the result is "a,c". With nothing selected the string
                // stays empty and is still passed to the dialog.
                String cateLogIds = "";
                for (int i = 0; i < examInfo.size(); i++) {
                    if (examInfo.get(i).isAdd()) {
                        if (TextUtils.isEmpty(cateLogIds)) {
                            cateLogIds = examInfo.get(i).getCateLogId();
                        } else {
                            cateLogIds += "," + examInfo.get(i).getCateLogId();
                        }
                    }
                }

                showRecoverCourseDialog(cateLogIds);
            }
        });
        //新增题库
        mIvAddNewQuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewQuestActivity.start(mContext);
            }
        });
        // Tapping the mRlBianji bar itself hides it.
        mRlBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlBianji.setVisibility(View.GONE);
            }
        });
        // Closes the screen, same as the back button.
        mTvFinishSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * True only while every item is selected; set by the select-all toggle and by onDeleteListener
     * when index reaches the list size.
     */
    private boolean isChecked = false;
    /**
     * Number of items whose isAdd flag is true, kept up to date step by step by the item and
     * select-all handlers rather than recounted.
     */
    private int index = 0;

    /**
     * Catalog entries shared by the adapter callbacks and the select and delete handlers; getData
     * case 1 replaces the list on each load.
     */
    private List<QuestPlanBean.ExamInfoBean> examInfo = new ArrayList<>();

    /**
     * Asks for confirmation before deleting. The window is centered and sized to 90% of the screen
     * width, for example 1080 px gives 972 after the int cast; the back key or a touch outside
     * dismisses it without deleting.
     */
    private void showRecoverCourseDialog(String cateLogIds) {
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (NormalUtils.getScreenWidth(this) * 0.9);
        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_delete_quest);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before the request goes out; cateLogIds is passed to
                // onDeleteExam, and a successful reply goes to getData type 3, which reloads the
                // catalog.
                dialog.dismiss();
                Map<String, String> params = new HashMap<>();
                params.put("cateLogIds", cateLogIds);
                //删除题库目录
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onDeleteExam(cateLogIds)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult results) {
                                DialogMaker.dismissProgressDialog();

                                if (results.isSuccess()) {
                                    getData(results.getData() != null ? results.getData().toString() : "", 3);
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
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Left empty; all loading happens in onResume through getDataFromNet.
     */
    private void initData() {
    }
}
