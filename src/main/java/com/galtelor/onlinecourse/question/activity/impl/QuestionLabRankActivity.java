/*
 * Shows a ranking list whose query is set by two pairs of radio buttons: one pair picks the board,
 * the other picks daily or all-time. Checking a button updates the isxueba or istoday flag and
 * calls requestMainData. That method turns the two flags into a rankType through getRequestType
 * and asks for the first page of 15 entries. The reply is parsed by hand: myRankingId is kept in
 * myRankID, and rakingList becomes RankBean items for setRankData, which switches between the list
 * and an empty-state view.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.IQuestionRankView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.RankListAdapter;
import com.galtelor.onlinecourse.question.model.bean.RankBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuestionLabRankActivity extends BaseActivity implements IQuestionRankView, CompoundButton.OnCheckedChangeListener {


    private RecyclerView    rankRecview;
    private RankListAdapter mAdapter;
    private RadioButton     tibaRadioButton;
    private RadioButton     xuebaRadioButton;
    private RadioButton     dailyRankButton;
    private RadioButton     allRankButton;

    /**
     * Both flags start true, so the request sent from onCreate uses rankType 1.
     */
    boolean isxueba = true;
    boolean istoday = true;

    String myRankID = "";


    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionLabRankActivity.class);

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
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView and initRecView run before requestMainData because the response handler uses
        // mAdapter and rankRecview, which must already be assigned.
        initView();
        initRecView();
        requestMainData();
    }


    protected int getLayoutId() {
        return R.layout.activity_question_rank;
    }

    private void initView() {
        tibaRadioButton = $(R.id.tiba_txt);
        xuebaRadioButton = $(R.id.xueba_txt);
        dailyRankButton = $(R.id.rank_txt1);
        allRankButton = $(R.id.rank_txt2);
        // One listener serves all four buttons, and onCheckedChanged tells them apart by view id.
        tibaRadioButton.setOnCheckedChangeListener(this);
        xuebaRadioButton.setOnCheckedChangeListener(this);
        dailyRankButton.setOnCheckedChangeListener(this);
        allRankButton.setOnCheckedChangeListener(this);
    }

    private void initRecView() {

        rankRecview = $(R.id.rankRecview);
        rankRecview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RankListAdapter(this);
        rankRecview.setAdapter(mAdapter);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // A button losing its check also calls this listener with isChecked false. Those calls are
        // ignored, so only the newly checked button triggers a request.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rank_txt1:
                    istoday = true;
                    requestMainData();
                    break;
                case R.id.rank_txt2:
                    istoday = false;
                    requestMainData();
                    break;
                case R.id.tiba_txt:
                    isxueba = true;
                    // The tiba_txt case sets isxueba to true and gives the period buttons
                    // answer-count labels, while xueba_txt sets it to false and uses accuracy
                    // labels.
                    dailyRankButton.setText("日答题量排行");
                    allRankButton.setText("总答题量排行");
                    requestMainData();
                    break;
                case R.id.xueba_txt:
                    isxueba = false;
                    dailyRankButton.setText("日正确率排行");
                    allRankButton.setText("总正确率排行");
                    requestMainData();
                    break;
                default:
                    break;
            }
        }

    }

    // rank type sent to the server: 1..4 from board (answer count / accuracy) and period (daily / total)
    private int getRequestType() {
        // Example: after xueba_txt and rank_txt1 are checked, isxueba is false and istoday is
        // true, which gives 3; tiba_txt with rank_txt2 gives 2.
        if (isxueba) {
            if (istoday) {
                return 1;

            } else {
                return 2;
            }
        } else {
            if (istoday) {
                return 3;
            } else {
                return 4;
            }
        }
    }

    private void requestMainData() {
        LinkedHashMap<String, Object> tokenMap = new LinkedHashMap<String, Object>();
        Map<String, Object> urlMap = new HashMap<>();

        // Only page 1 is requested, at 15 entries per page, and nothing here asks for later pages.
        urlMap.put("rankType", getRequestType());
        urlMap.put("page", 1);
        urlMap.put("pageSize", 15);
        NetRequestHelper.questionGet(tokenMap, urlMap, NetFunctionIdUtil.QUESTION_RANKING_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // The response text is reparsed into a JsonObject, and get returns null for
                // missing members, which is what each branch below checks.
                JsonObject object = gson.fromJson(response.toString(), JsonObject.class);

                // Without myRankingId in the reply, myRankID keeps its previous value.
                if (object.get("myRankingId") != null) {
                    myRankID = String.valueOf(object.get("myRankingId"));
                }
                if (object.get("rakingList") != null) {

                    // The TypeToken keeps the generic element type, so Gson builds RankBean
                    // objects rather than maps.
                    List<RankBean> list = gson.fromJson(object.get("rakingList"), new TypeToken<List<RankBean>>() {
                    }.getType());
                    setRankData(list);
                } else {

                    // A missing rakingList is treated as an empty list, so the empty-state view
                    // appears instead of the rows from the previous request.
                    List<RankBean> list = new ArrayList<>();
                    setRankData(list);
                }

            }

            @Override
            public void onFailed(Object response) {
                System.out.println(12313);

            }
        });
    }


    @Override
    public void setRankData(List<RankBean> bannerList) {
        // The update is posted with runOnUiThread, so the network callback can call this whatever
        // thread it runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(bannerList);
                // The adapter gets the list first, then the views switch: a null or empty list
                // shows R.id.none and hides the list, and anything else does the reverse.
                if (bannerList == null || bannerList.size() == 0) {
                    $(R.id.none).setVisibility(View.VISIBLE);
                    rankRecview.setVisibility(View.GONE);
                } else {
                    $(R.id.none).setVisibility(View.GONE);
                    rankRecview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
