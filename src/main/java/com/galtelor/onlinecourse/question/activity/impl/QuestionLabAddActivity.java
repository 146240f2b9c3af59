/*
 * Lets the user manage a set of selected categories: a vertical list shows those already chosen
 * and a three-column grid shows the full top-level set. The activity only displays data. Taps on
 * either list and on the save button go to QuestionLabAddPresenter, which sends data back through
 * setSelectData and setAllLevelOneData. The presenter has to exist before initClick, because the
 * click listeners call it. A firstAdd extra, which defaults to true, is passed to the presenter
 * and hides the back control when true.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.IQuestionLabAddView;
import com.galtelor.onlinecourse.question.activity.adapter.AllLabAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.SelectedLabAdapter;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;
import com.galtelor.onlinecourse.question.presenter.IQuestionLabAddPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.QuestionLabAddPresenter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.List;

public class QuestionLabAddActivity extends BaseActivity implements IQuestionLabAddView, View.OnClickListener {

    private Context mContext = this;

    private MaxRecyclerView selectedLabReview;
    private MaxRecyclerView allLabReview;
    private TextView        title_tv;
    private TextView        save_button;

    /**
     * Both adapters are built during field initialisation, before onCreate, so they already exist
     * when initRecView and initClick attach them.
     */
    private SelectedLabAdapter  selectedLabAdapter = new SelectedLabAdapter(this);
    private AllLabAdapter       allLabAdapter      = new AllLabAdapter(this);

    private IQuestionLabAddPresenter presenter;


    public static String LAB_ADD_ACTION = "android.question.lab.ADDACTION";

    private IntentFilter intentFilter;


    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionLabAddActivity.class);

        context.startActivity(intent);
    }

    public static void start(Context context,boolean firstadd) {
        Intent intent = new Intent(context, QuestionLabAddActivity.class);
        intent.putExtra("firstAdd",firstadd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The presenter is created before initClick because the listeners installed there forward
        // every tap to it.
        presenter = new QuestionLabAddPresenter(this, this);
        initRecView();
        initView();
        initClick();
        presenter.onStart();

        // The one-argument start puts no extra, so the default true applies: the presenter is told
        // this is a first add and the back control below is hidden.
        presenter.setIsFirst(getIntent().getBooleanExtra("firstAdd",true));

        if(getIntent().getBooleanExtra("firstAdd",true)){
            findViewById(R.id.back_ll).setVisibility(View.INVISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so at launch onStart is reached twice; after
        // that it runs again each time the screen returns to the foreground.
        presenter.onStart();
    }


    protected int getLayoutId() {
        return R.layout.activity_question_add;
    }

    protected void initRecView() {
        selectedLabReview = $(R.id.selected_lab_review);
        allLabReview = $(R.id.all_lab_review);
        // Selected items stack in one vertical column while the full set is laid out three per
        // row; nested scrolling is turned off for both lists.
        selectedLabReview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selectedLabReview.setNestedScrollingEnabled(false);
        selectedLabReview.setAdapter(selectedLabAdapter);
        allLabReview.setLayoutManager(new GridLayoutManager(mContext, 3));
        allLabReview.setNestedScrollingEnabled(false);
        allLabReview.setAdapter(allLabAdapter);
    }

    protected void initView() {
        title_tv = $(R.id.title_tv);

        save_button = $(R.id.save_button);
        save_button.setOnClickListener(this);
    }

    protected void initClick(){
        // A delete tap on a selected item and a tap on a grid item both pass the tapped
        // CategoryBean to the presenter, which decides how the lists change.
        selectedLabAdapter.setDeleteListener(new ICategoryClickListener() {
            @Override
            public void onClick(CategoryBean bean) {
                presenter.deleteSelectedBean(bean);
            }
        });

        allLabAdapter.setListener(new ICategoryClickListener() {
            @Override
            public void onClick(CategoryBean bean) {
                presenter.allClickAction(bean);
            }
        });
    }

    @Override
    public void setSelectData(final List<CategoryBean> dataList) {
        // The update is posted with runOnUiThread, so the presenter can call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectedLabAdapter.setData(dataList);

                // When at least one item is selected, the header views are shown and the title
                // switches to its first text. When the list is empty, top_view is removed from the
                // layout, while text1 only turns invisible and keeps its space.
                if (dataList.size()>0){
                    findViewById(R.id.top_view).setVisibility(View.VISIBLE);
                    findViewById(R.id.text1).setVisibility(View.VISIBLE);
                    title_tv.setText("已添加题库");
                }else{
                    findViewById(R.id.top_view).setVisibility(View.GONE);
                    findViewById(R.id.text1).setVisibility(View.INVISIBLE);
                    title_tv.setText("添加新题库");
                }
            }
        });
    }

    @Override
    public void setAllLevelOneData(final List<CategoryBean> dataList) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allLabAdapter.setData(dataList);
            }
        });
    }

    @Override
    public void showToast(final String toastMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showToast" + toastMsg);
                try {
                    Toast.makeText(QuestionLabAddActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the save button is registered with this listener, and the id check makes sure that
        // only that button triggers a save.
        if (v.getId()==R.id.save_button){
            presenter.saveAction();
        }
    }
}
