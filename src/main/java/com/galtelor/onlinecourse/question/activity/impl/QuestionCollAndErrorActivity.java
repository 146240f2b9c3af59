/*
 * Lists question types from the user's favorites, wrong answers or notes, chosen by an int extra
 * that defaults to favorites. onCreate reads the type, sets up the recycler view and title,
 * registers the item listener, and then calls checkType. checkType sets the title and requests the
 * matching type list for the member id cached by ACacheDataUtil. Each request parses its own JSON
 * member (collectionSubjectTypeList, errorSubjectTypeList or noteTypeList) into CollPointBean
 * items and sets them on the adapter on the main thread. Tapping an item opens
 * QuestionDetailActivity with the list's title, a number for each type and the item's point id.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.adapter.CollListAdapter;
import com.galtelor.onlinecourse.question.model.bean.CollPointBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;

import java.util.LinkedHashMap;
import java.util.List;

/***
 * 收藏、错题、笔记的题型列表界面
 */
public class QuestionCollAndErrorActivity extends BaseActivity implements View.OnClickListener {

    private MaxRecyclerView typelist_rev, point_rev;
    private TextView title_tv;
    /**
     * Intent extra key shared by start(Context, int) and onCreate.
     */
    private static String TYPE_SHOWTYPE = "showtype";
    /**
     * Values passed to start(Context, int) and matched in checkType and getDetail. Any other value
     * matches no case, so no title is set and no request is sent.
     */
    public static final int TYPE_SHOWcoll = 1;
    public static final int TYPE_SHOWerror = 2;
    public static final int TYPE_SHOWnote = 3;
    private CollListAdapter mAdapter;
    /**
     * Defaults to favorites until onCreate reads the extra.
     */
    private int showType = TYPE_SHOWcoll;

    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionCollAndErrorActivity.class);
        context.startActivity(intent);
    }
    /**
     * type should be one of the TYPE_SHOW constants below.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, QuestionCollAndErrorActivity.class);
        intent.putExtra(TYPE_SHOWTYPE,type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices skip the whole
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 全屏布局，状态栏浅色模式
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // A missing extra falls back to favorites, the same as start(Context).
        showType = getIntent().getIntExtra(TYPE_SHOWTYPE, TYPE_SHOWcoll);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Order matters here. initRecView creates mAdapter before initClick attaches its listener,
        // and initView finds title_tv before checkType writes to it. Moving any of these later
        // would dereference null.
        initRecView();
        initView();
        initClick();
        checkType();
    }

    /**
     * 根据展示类型判断操作
     */
    private void checkType() {
        // For example, type 2 sets the wrong-answer title and calls getErrorList.
        switch (showType) {
            case TYPE_SHOWcoll:
                title_tv.setText("我的收藏");
                getCollList();
                break;
            case TYPE_SHOWerror:
                title_tv.setText("错题集");
                getErrorList();
                break;
            case TYPE_SHOWnote:
                title_tv.setText("我的笔记");
                getNoteList();
                break;
        }
    }

    private void initRecView() {
        typelist_rev = $(R.id.typelist_rev);
        point_rev = $(R.id.point_rev);
        typelist_rev.setLayoutManager(new LinearLayoutManager(mContext));
        // The list does not take part in nested scrolling with a scrolling parent.
        typelist_rev.setNestedScrollingEnabled(false);
        mAdapter = new CollListAdapter(this);
        typelist_rev.setAdapter(mAdapter);
    }

    private void initView() {
        title_tv = $(R.id.title_tv);
    }

    private void initClick() {
        mAdapter.setListener(new CollListAdapter.onClickListener() {
            @Override
            public void onClick(CollPointBean bean) {
                // The item's pointId is what getDetail passes on as the type id.
                getDetail(bean.getPointId());
            }
        });
    }


    /**
     * 展示题型列表，无数据时显示空提示
     *
     * @param buttonDataList
     */
    private void setData(final List<CollPointBean> buttonDataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the list when it is non-empty and the empty hint otherwise. In each branch
                // point_name_tv's visibility is set twice and the second call takes effect:
                // VISIBLE with data, GONE without.
                if ( buttonDataList != null && buttonDataList.size() > 0 ){
                    mAdapter.setData(buttonDataList);
                    $(R.id.no_data_tv).setVisibility(View.GONE);
                    $(R.id.point_name_tv).setVisibility(View.GONE);
                    $(R.id.point_name_tv).setVisibility(View.VISIBLE);
                }else{
                    $(R.id.no_data_tv).setVisibility(View.VISIBLE);
                    $(R.id.point_name_tv).setVisibility(View.VISIBLE);
                    $(R.id.point_name_tv).setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * 获取收藏列表
     */
    private void getCollList() {
        LinkedHashMap map = new LinkedHashMap();
        // The member id cached by ACacheDataUtil identifies whose favorites are requested.
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_COLL_TYPE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                // Unlike setData, this path shows no empty hint; whatever Gson returns for
                // collectionSubjectTypeList goes straight to the adapter.
                final List<CollPointBean> buttonDataList = gson.fromJson(
                        gson.fromJson(object.toString(), JsonObject.class).get("collectionSubjectTypeList"),
                        new TypeToken<List<CollPointBean>>() {
                        }.getType()
                );
                // The adapter update is posted to the main thread rather than assuming the
                // callback thread.
                QuestionCollAndErrorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(buttonDataList);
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
     * 获取错题列表
     */
    private void getErrorList() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        // Same flow as getCollList, but with the wrong-answer function id and the
        // errorSubjectTypeList member.
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_ERROR_TYPE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                final List<CollPointBean> buttonDataList = gson.fromJson(
                        gson.fromJson(object.toString(), JsonObject.class).get("errorSubjectTypeList"),
                        new TypeToken<List<CollPointBean>>() {
                        }.getType()
                );
                QuestionCollAndErrorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(buttonDataList);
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
     * 获取笔记列表
     */
    private void getNoteList() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("memberid", ACacheDataUtil.getInstance().getMemberId());
        // Same flow as getCollList, but with the note function id and the noteTypeList member.
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_NOTE_TYPE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                final List<CollPointBean> buttonDataList = gson.fromJson(
                        gson.fromJson(object.toString(), JsonObject.class).get("noteTypeList"),
                        new TypeToken<List<CollPointBean>>() {
                        }.getType()
                );
                QuestionCollAndErrorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(buttonDataList);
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
     * 根据题型id，打开对应的题目详情
     *
     * @param typeId
     */
    private void getDetail(String typeId) {
        // Each type opens details with its own title and number: favorites 2, wrong answers 3,
        // notes 4. In the wrong-answer list, tapping an item with point id X calls start(mContext,
        // "错题集", 3, X).
        switch (showType) {
            case TYPE_SHOWcoll:
                title_tv.setText("我的收藏");
                QuestionDetailActivity.start(mContext, "我的收藏", 2, typeId);
                break;
            case TYPE_SHOWerror:
                title_tv.setText("错题集");
                QuestionDetailActivity.start(mContext, "错题集", 3, typeId);
                break;
            case TYPE_SHOWnote:
                QuestionDetailActivity.start(mContext, "我的笔记", 4, typeId);
                break;
        }
    }

    /**
     * Layout holding title_tv, both recycler views, no_data_tv and point_name_tv.
     */
    protected int getLayoutId() {
        return R.layout.activity_question_coll_list;
    }

    @Override
    public void onClick(View v) {

    }

}
