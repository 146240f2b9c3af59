/*
 * Shows one of three lists (collected questions, wrong questions or notes), chosen by an int extra
 * that is read once in onCreate. checkType sets the title and calls the matching get*List method.
 * Each method sends the cached member id to its own endpoint, parses one named JSON array into
 * CollPointBean items, and hands them to CollListAdapter through setData. Tapping an item calls
 * getDetail, which opens QuestionDetailActivity with a mode code. In wrong-question mode only, a
 * "more" area toggles a panel that can open the note or collection list as a new instance of this
 * activity, or send a daily question count picked from datasBeanList.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CollPointBean;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.CollListAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 我的收藏、错题集、我的笔记列表
 */
public class QuestionCollAndErrorActivity extends BaseActivity implements View.OnClickListener {
    // 收藏
    public static final int TYPE_SHOWcoll = 1;
    // 错题集
    public static final int TYPE_SHOWerror = 2;
    // 我的笔记
    public static final int TYPE_SHOWnote = 3;
    /**
     * Key of the intent extra that carries the list mode; start(Context, int) writes it and
     * onCreate reads it.
     */
    private static String TYPE_SHOWTYPE = "showtype";
    /**
     * Fixed for the life of the activity once onCreate reads the extra; it selects the title, the
     * endpoint and the detail mode code.
     */
    private int showType = TYPE_SHOWcoll;

    /**
     * typelist_rev shows the fetched items through mAdapter; point_rev is only looked up in
     * initRecView.
     */
    private MaxRecyclerView typelist_rev, point_rev;
    private CollListAdapter mAdapter;

    /**
     * dialog_setnum opens the count picker, dialog_note and dialog_coll open the other list modes,
     * close_dialog hides the panel, and title_tv shows the mode name.
     */
    private TextView dialog_setnum, dialog_note, dialog_coll, close_dialog, title_tv;
    /**
     * Panel shown or hidden by moreLL; tapping the panel itself also hides it.
     */
    private RelativeLayout switchDialog;

    /**
     * Hidden by initView and made visible only by the wrong-question branch of checkType.
     */
    private LinearLayout moreLL;

    /**
     * Starts without the extra, so onCreate falls back to the collection list.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, QuestionCollAndErrorActivity.class));
    }

    /**
     * showtype should be one of the TYPE_SHOW* constants; any other value leaves the title unset
     * and loads no list, because checkType and getDetail have no default branch.
     */
    public static void start(Context context, int showtype) {
        Intent intent = new Intent(context, QuestionCollAndErrorActivity.class);
        intent.putExtra(TYPE_SHOWTYPE, showtype);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        showType = getIntent().getIntExtra(TYPE_SHOWTYPE, TYPE_SHOWcoll);
        //显示全屏幕标题栏
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView must run before checkType, because checkType writes to title_tv and moreLL.
        // initRecView must run before initClick, because initClick sets a listener on mAdapter.
        initRecView();
        initView();
        initClick();
        checkType();
        // Picker options run from 5 to 40 in steps of 5; the list is read only when dialog_setnum
        // is tapped, so filling it after the views are set up is enough.
        datasBeanList.add("5题");
        datasBeanList.add("10题");
        datasBeanList.add("15题");
        datasBeanList.add("20题");
        datasBeanList.add("25题");
        datasBeanList.add("30题");
        datasBeanList.add("35题");
        datasBeanList.add("40题");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs right after onCreate and again on every return to the foreground, so the list is
        // fetched again after the detail screen closes.
        checkType();
    }

    private void checkType() {
        switch (showType) {
            case TYPE_SHOWcoll:
                title_tv.setText("我的收藏");
                getCollList();
                break;
            case TYPE_SHOWerror:
                title_tv.setText("错题集");
                // moreLL becomes visible in wrong-question mode only; the other modes keep the
                // GONE state set in initView.
                moreLL.setVisibility(View.VISIBLE);
                getErrorList();
                break;
            case TYPE_SHOWnote:
                title_tv.setText("我的笔记");
                getNoteList();
                break;
        }
    }

    private void initRecView() {
        typelist_rev = (MaxRecyclerView) $(R.id.typelist_rev);
        point_rev = (MaxRecyclerView) $(R.id.point_rev);

        // Vertical list with nested scrolling turned off, so the RecyclerView does not dispatch
        // nested scroll events to a parent.
        typelist_rev.setLayoutManager(new LinearLayoutManager(mContext));
        typelist_rev.setNestedScrollingEnabled(false);
        mAdapter = new CollListAdapter(this);
        typelist_rev.setAdapter(mAdapter);
    }


    private void initView() {
        dialog_setnum = (TextView) $(R.id.dialog_setnum);
        dialog_note = (TextView) $(R.id.dialog_note);
        dialog_coll = (TextView) $(R.id.dialog_coll);
        close_dialog = (TextView) $(R.id.close_dialog);
        switchDialog = (RelativeLayout) $(R.id.dialog_switch);
        // The title view id comes from the live UI library's resources, not from this app's R
        // class.
        title_tv = (TextView) $(com.baijiayun.live.ui.R.id.title_tv);
        moreLL = (LinearLayout) $(R.id.more_ll);
        moreLL.setVisibility(View.GONE);
    }

    /**
     * Sends the picked count as a digit string to onExamSinglecount on a new thread and handles
     * the reply on the main thread. A success flag in the reply gives the "设置成功" toast; any other
     * reply gives "设置失败". onError and onComplete are empty, so a failed request shows nothing.
     */
    private void dailyPlanClock(String clocks) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onExamSinglecount(clocks)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams nothing is delivered until demand is signalled;
                        // asking for one item matches the single reply expected.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult object) {
                        DialogMaker.dismissProgressDialog();
                        if (object.isSuccess()) {
                            Toast.makeText(mContext, "设置成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "设置失败", Toast.LENGTH_LONG).show();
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
     * Option labels for the count picker, filled in onCreate.
     */
    List<String> datasBeanList = new ArrayList<String>();

    private void initClick() {
        dialog_setnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //条件选择器
                PickerTool.showStringsPickerView(mContext, datasBeanList, new PickerTool.onPlaceSelectListener() {
                    @Override
                    public void onProvinceSelect(String province) {
                        // Strips the "题" suffix so only the number is sent; for example, "20题"
                        // becomes "20".
                        dailyPlanClock(province.replace("题", ""));
                    }
                });
            }
        });
        switchDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the panel background closes it.
                switchDialog.setVisibility(View.GONE);
            }
        });
        dialog_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDialog.setVisibility(View.GONE);
                // Opens a new note-mode instance on top of this one; this activity is not finished
                // and stays in the back stack.
                QuestionCollAndErrorActivity.start(QuestionCollAndErrorActivity.this, TYPE_SHOWnote);
            }
        });
        dialog_coll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDialog.setVisibility(View.GONE);
                QuestionCollAndErrorActivity.start(QuestionCollAndErrorActivity.this, TYPE_SHOWcoll);
            }
        });
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDialog.setVisibility(View.GONE);
            }
        });
        moreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the panel: GONE becomes VISIBLE, and VISIBLE or INVISIBLE becomes GONE.
                if (switchDialog.getVisibility() == View.GONE) {
                    switchDialog.setVisibility(View.VISIBLE);
                } else {
                    switchDialog.setVisibility(View.GONE);
                }

            }
        });

        // An item tap opens the detail screen for that item's point id, using the current
        // showType.
        mAdapter.setListener(new CollListAdapter.onClickListener() {
            @Override
            public void onClick(CollPointBean bean) {
                getDetail(bean.getPointId());
            }
        });
    }

    /**
     * 数据展示
     */
    private void setData(List<CollPointBean> buttonDataList) {
        // runOnUiThread runs at once when already on the UI thread, which is the case for the
        // callers here. Both branches pass the list to the adapter, including a null or empty one;
        // only no_data_tv's visibility differs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (buttonDataList != null && buttonDataList.size() > 0) {
                    mAdapter.setData(buttonDataList);
                    $(R.id.no_data_tv).setVisibility(View.GONE);
                } else {
                    mAdapter.setData(buttonDataList);
                    $(R.id.no_data_tv).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取收藏数据
     */
    private void getCollList() {
        // Every list request carries only memberid. The collection reply holds its items under
        // "collectionSubjectTypeList".
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_COLL_TYPE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject dictionaryDatas = gson.fromJson(object.toString(), JsonObject.class);
                // If the key is absent, Gson returns null for the null element, and setData then
                // shows the empty view.
                List<CollPointBean> buttonDataList = gson.fromJson(dictionaryDatas.get("collectionSubjectTypeList"),
                        new TypeToken<List<CollPointBean>>() {
                        }.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setData(buttonDataList);
                    }
                });
            }

            @Override
            public void onFailed(Object object) {
                // A failure is only printed to stdout, and whatever list is already shown stays on
                // screen.
                System.out.println(123123);
            }
        });
    }

    /**
     * 获取错题集数据
     */
    private void getErrorList() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_ERROR_TYPE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject dictionaryDatas = gson.fromJson(object.toString(), JsonObject.class);
                // The wrong-question reply holds its items under "errorSubjectTypeList"; apart
                // from the key and endpoint, the flow matches getCollList.
                List<CollPointBean> buttonDataList = gson.fromJson(dictionaryDatas.get("errorSubjectTypeList"),
                        new TypeToken<List<CollPointBean>>() {
                        }.getType());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setData(buttonDataList);
                    }
                });
            }

            @Override
            public void onFailed(Object object) {
                System.out.println(123123);
            }
        });
    }

    /**
     * 获取笔记数据
     */
    private void getNoteList() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_NOTE_TYPE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject dictionaryDatas = gson.fromJson(object.toString(), JsonObject.class);
                // The note reply holds its items under "noteTypeList".
                List<CollPointBean> buttonDataList = gson.fromJson(dictionaryDatas.get("noteTypeList"),
                        new TypeToken<List<CollPointBean>>() {
                        }.getType());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setData(buttonDataList);
                    }
                });
            }

            @Override
            public void onFailed(Object object) {
                System.out.println(123123);
            }
        });
    }


    /**
     * 跳转到详情
     */
    private void getDetail(String pointId) {
        // Mode codes 2, 3 and 4 go to QuestionDetailActivity with the title text; their meaning is
        // defined there. The note branch does not reset title_tv, unlike the other two branches.
        switch (showType) {
            case TYPE_SHOWcoll:
                title_tv.setText("我的收藏");
                QuestionDetailActivity.start(mContext, "我的收藏", 2, pointId);
                break;
            case TYPE_SHOWerror:
                title_tv.setText("错题集");
                QuestionDetailActivity.start(mContext, "错题集", 3, pointId);
                break;
            case TYPE_SHOWnote:
                QuestionDetailActivity.start(mContext, "我的笔记", 4, pointId);
                break;
        }
    }


    /**
     * Required by View.OnClickListener; every view here has its own listener, set in initClick.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Layout inflated in onCreate; it must contain every id looked up in initRecView, initView and
     * setData.
     */
    protected int getLayoutId() {
        return R.layout.activity_question_coll_list;
    }


}
