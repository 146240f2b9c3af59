/*
 * Lets the user choose question banks: a vertical list of selected categories above a three-column
 * grid of all level-one categories. QuestionLabAddPresenter holds the logic. This activity
 * forwards taps (delete a selected item, tap a category, save) to it, and the presenter pushes
 * results back through setSelectData, setAllLevelOneData, showToast and saveSuccess, each of which
 * switches to the UI thread. presenter.onStart runs in onCreate and again in every onResume, so
 * both lists are reloaded each time the screen returns to the foreground.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;
import com.galtelor.onlinecourse.question.presenter.IQuestionLabAddPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionLabAddView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.AllLabAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.SelectedLabAdapter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.QuestionLabAddPresenter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

public class QuestionLabAddActivity extends BaseActivity implements IQuestionLabAddView, View.OnClickListener {
    private Context mContext = this;
    private IntentFilter intentFilter;
    private IQuestionLabAddPresenter presenter;

    private TextView save_button, title_tv;
    private MaxRecyclerView selectedLabReview, allLabReview;
    /**
     * Both adapters are built during field initialisation with this activity as context; the
     * RecyclerViews they feed are bound in initRecView.
     */
    private SelectedLabAdapter selectedLabAdapter = new SelectedLabAdapter(this);
    private AllLabAdapter allLabAdapter = new AllLabAdapter(this);

    public static String LAB_ADD_ACTION = "android.question.lab.ADDACTION";


    public static void start(Context context) {
        context.startActivity(new Intent(context, QuestionLabAddActivity.class));
    }
    /**
     * Launching through an ActivityResultLauncher lets the caller receive the RESULT_OK that
     * saveSuccess sets before finishing.
     */
    public static void start(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        Intent data = new Intent();
        data.setClass(context, QuestionLabAddActivity.class);
        resultLauncher.launch(data);
    }
    /**
     * The firstAdd flag is read in onCreate with a default of true, so the two other start
     * variants are also treated as first-time adds.
     */
    public static void start(Context context,boolean isFirst) {
        Intent data = new Intent(context, QuestionLabAddActivity.class);
        data.putExtra("firstAdd", isFirst);
        context.startActivity(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());

        //显示全屏幕标题栏
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The presenter must exist before initClick, because the adapter listeners call it.
        // setIsFirst is called only after the first onStart has run.
        presenter = new QuestionLabAddPresenter(this, this);
        initRecView();
        initView();
        initClick();
        presenter.onStart();
        presenter.setIsFirst(getIntent().getBooleanExtra("firstAdd",true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    protected void initRecView() {
        selectedLabReview = (MaxRecyclerView) $(R.id.selected_lab_review);
        allLabReview = (MaxRecyclerView) $(R.id.all_lab_review);

        // Selected banks appear in a vertical list and all banks in a three-column grid; nested
        // scrolling is turned off for both.
        selectedLabReview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selectedLabReview.setNestedScrollingEnabled(false);
        selectedLabReview.setAdapter(selectedLabAdapter);
        allLabReview.setLayoutManager(new GridLayoutManager(mContext, 3));
        allLabReview.setNestedScrollingEnabled(false);
        allLabReview.setAdapter(allLabAdapter);
    }

    protected void initView() {
        // The title id comes from the live UI library's resources; setSelectData changes its text.
        title_tv = (TextView) $(com.baijiayun.live.ui.R.id.title_tv);
        save_button = (TextView) $(R.id.save_button);
        save_button.setOnClickListener(this);
    }

    protected void initClick() {
        selectedLabAdapter.setDeleteListener(new ICategoryClickListener() {
            @Override
            public void onClick(CategoryBean categoryBean) {
                presenter.deleteSelectedBean(categoryBean);
            }
        });
        allLabAdapter.setListener(new ICategoryClickListener() {
            @Override
            public void onClick(CategoryBean categoryBean) {
                presenter.allClickAction(categoryBean);
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.activity_question_add;
    }


    /**
     * The adapter receives the list even when it is null or empty. A non-empty list shows top_view
     * and text1 and sets the title to "已添加题库". Otherwise top_view is GONE, text1 is INVISIBLE so
     * it keeps its space, and the title becomes "添加新题库".
     */
    @Override
    public void setSelectData(List<CategoryBean> categoryBeans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectedLabAdapter.setData(categoryBeans);
                if (categoryBeans != null && categoryBeans.size() > 0) {
                    findViewById(R.id.top_view).setVisibility(View.VISIBLE);
                    findViewById(R.id.text1).setVisibility(View.VISIBLE);
                    title_tv.setText("已添加题库");
                } else {
                    findViewById(R.id.top_view).setVisibility(View.GONE);
                    findViewById(R.id.text1).setVisibility(View.INVISIBLE);
                    title_tv.setText("添加新题库");
                }
            }
        });
    }

    /**
     * Called by the presenter with the level-one categories for the grid, which may come from a
     * background thread.
     */
    @Override
    public void setAllLevelOneData(List<CategoryBean> categoryBeans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allLabAdapter.setData(categoryBeans);
            }
        });
    }

    /**
     * Same pattern as the other screens: the toast is posted to the UI thread and any error it
     * throws is printed.
     */
    @Override
    public void showToast(String toastMsg) {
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
    public void saveSuccess() {
        // RESULT_OK reaches a caller only when the screen was opened through the launcher variant;
        // plain startActivity callers receive no result. finish then closes the screen.
        runOnUiThread(() -> {
            ToastHelper.showToast(QuestionLabAddActivity.this, "保存成功！");
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        // save_button is the only view registered with this listener; the presenter decides what
        // is saved and calls saveSuccess when it succeeds.
        if (v.getId() == R.id.save_button) {
            presenter.saveAction();
        }
    }
}
