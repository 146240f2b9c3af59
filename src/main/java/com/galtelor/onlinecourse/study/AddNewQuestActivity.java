/*
 * Shows a three-column grid of categories read from the local database, namely the children of the
 * category with id "0". onCreate sets up the status bar and then calls initView, initData and
 * initListener, in that order. initView must run first because it creates the adapter that
 * initData fills. The back row closes the screen.
 */
package com.galtelor.onlinecourse.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.AddNewQuestAdapter;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.version_1.activity.ActivityContrl;

import java.util.ArrayList;
import java.util.List;

public class AddNewQuestActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    /**
     * Starts empty so the adapter can be built in initView before any data exists. initData later
     * replaces this reference with the list returned by the database.
     */
    private List<CategoryBean> list = new ArrayList<>();
    private AddNewQuestAdapter adapter;
    private LinearLayout mBackLl;
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context,AddNewQuestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this activity to ActivityContrl.add before the layout is set.
        ActivityContrl.add(this);
        setContentView(R.layout.activity_add_new_quest);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        initView();
        initData();
        initListener();
    }

    private void initView(){
        mBackLl = findViewById(R.id.back_ll);
        mRecyclerView = findViewById(R.id.recyclerView);

        // Lays items out three per row, so seven categories fill rows of 3, 3 and 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        adapter = new AddNewQuestAdapter(mContext,list);
        mRecyclerView.setAdapter(adapter);



    }

    private void initData(){
        // This is a synchronous database read on the calling thread. It relies on adapter already
        // being assigned by initView, and setNewData hands the fresh list to the adapter.
        list = DataBaseService.getInstance().getChildCatelogInfoById("0");
        adapter.setNewData(list);
    }


    private void initListener(){
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
