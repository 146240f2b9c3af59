/*
 * Shows the child categories under one parent chosen on the previous screen. start passes the
 * parent id and name as extras. onCreate gives the id to QuestionLabNextAddPresenter and shows the
 * name as the title, then onStart asks the presenter for the entries, which come back through
 * setAllLevelData. A tap on an entry goes back to the presenter's allClickAction.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.ActivityContrl;
import com.galtelor.onlinecourse.question.activity.IQuestionLabNextAddView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.NextLabAdapter;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;
import com.galtelor.onlinecourse.question.presenter.IQuestionLabNextAddPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.QuestionLabNextAddPresenter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.List;

public class QuestionLabNextAddActivity extends BaseActivity implements IQuestionLabNextAddView {

    private MaxRecyclerView allLabReview;
    private MaxRecyclerView selectedLabReview;
    private TextView        title_tv;

    private NextLabAdapter  allLabAdapter      = new NextLabAdapter(this);

    private IQuestionLabNextAddPresenter presenter;

    public static void start(Context context, String catelogid,String catalogname) {
        Intent intent = new Intent(context, QuestionLabNextAddActivity.class);
        intent.putExtra("catelogname",catalogname);
        intent.putExtra("catelogid",catelogid);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This instance is registered with ActivityContrl right after super.onCreate, before any
        // layout work.
        ActivityContrl.add(this);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        presenter = new QuestionLabNextAddPresenter(this, this);
        // The parent id is passed over before initRecView, initView and onStart, so it is already
        // set when the presenter starts.
        presenter.setFatherId(getIntent().getStringExtra("catelogid"));
        initRecView();
        initView();
        presenter.onStart();
    }



    protected int getLayoutId() {
        return R.layout.activity_question_add_next;
    }

    private void initRecView() {
        allLabReview = $(R.id.all_lab_review);
        // The list starts as a single column; setAllLevelData replaces the layout manager once the
        // size of the list is known.
        allLabReview.setLayoutManager(new GridLayoutManager(mContext, 1));
        allLabReview.setNestedScrollingEnabled(false);
        allLabReview.setAdapter(allLabAdapter);



        allLabAdapter.setListener(new ICategoryClickListener() {
            @Override
            public void onClick(CategoryBean bean) {
                presenter.allClickAction(bean);
            }
        });

    }

    private void initView(){
        title_tv = $(R.id.title_tv);
        // If the name extra is absent, getStringExtra returns null and TextView shows an empty
        // title.
        title_tv.setText(getIntent().getStringExtra("catelogname"));
    }

    @Override
    public void setAllLevelData(List<CategoryBean> dataList) {

        // The layout manager is replaced before the data is set, so the adapter lays the new list
        // out in the chosen column count. Example: 11 entries give two columns, exactly 10 give
        // one, and a null list also falls back to one column.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // long lists are shown in two columns
                if (dataList!=null && dataList.size()>10){
                    allLabReview.setLayoutManager(new GridLayoutManager(mContext, 2));
                }else {
                    allLabReview.setLayoutManager(new GridLayoutManager(mContext, 1));
                }
                allLabAdapter.setData(dataList);
            }
        });
    }


}
