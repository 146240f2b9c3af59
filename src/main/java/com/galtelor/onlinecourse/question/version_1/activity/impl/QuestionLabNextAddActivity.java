/*
 * Shows the child categories under one parent category, whose id and name arrive as intent extras.
 * onCreate builds the presenter with that id and wires the list before calling
 * presenter.onStart(). A tap on any item hands its CategoryBean back to the presenter.
 * setAllLevelData is the view callback that receives the category list and fills the grid on the
 * UI thread.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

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
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;
import com.galtelor.onlinecourse.question.presenter.IQuestionLabNextAddPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.ActivityContrl;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionLabNextAddView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.NextLabAdapter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.QuestionLabNextAddPresenter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.List;

public class QuestionLabNextAddActivity extends BaseActivity implements IQuestionLabNextAddView {

    private TextView title_tv;

    private MaxRecyclerView selectedLabReview, allLabReview;

    private NextLabAdapter allLabAdapter = new NextLabAdapter(this);

    private IQuestionLabNextAddPresenter presenter;

    /**
     * Puts the parent id under "catelogid" and the display name under "catelogname"; onCreate and
     * initView read these same keys, so the spellings must stay identical on both sides.
     */
    public static void start(Context context, String parentId, String name) {

        Intent intent = new Intent(context, QuestionLabNextAddActivity.class);

        intent.putExtra("catelogname", name);
        intent.putExtra("catelogid", parentId);

        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityContrl.add(this);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 布局延伸到状态栏下，并使用浅色状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);

        // setFatherId must run before onStart so the presenter already knows which parent's
        // children it is working with.
        presenter = new QuestionLabNextAddPresenter(this, this);

        presenter.setFatherId(getIntent().getStringExtra("catelogid"));

        initRecView();

        initView();

        // Called last, after the adapter and click listener exist, so nothing the presenter does
        // on start can reach a list that is not set up yet.
        presenter.onStart();

    }


    private void initRecView() {

        allLabReview = (MaxRecyclerView) $(R.id.all_lab_review);
        // Starts with one column; setAllLevelData may replace this layout manager once the data
        // size is known.
        allLabReview.setLayoutManager(new GridLayoutManager(mContext, 1));
        allLabReview.setNestedScrollingEnabled(false);
        allLabReview.setAdapter(allLabAdapter);
        // Clicks are not handled here; each tapped bean is forwarded unchanged to the presenter's
        // allClickAction.
        allLabAdapter.setListener(new ICategoryClickListener() {
            @Override
            public void onClick(CategoryBean bean) {
                presenter.allClickAction(bean);
            }
        });
    }

    private void initView(){
        // The id comes from com.baijiayun.live.ui.R, not the app's own R class, so the layout must
        // contain a view with that library id.
        title_tv = (TextView) $(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText(getIntent().getStringExtra("catelogname"));
    }

    @Override
    public void setAllLevelData(final List<CategoryBean> dataList) {
        // Wrapped in runOnUiThread because this callback may be invoked off the main thread, and
        // views may only be touched on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // More than ten items switches to two columns: 11 items gives two columns, while
                // 10 items or a null list gives one. The layout manager is swapped before setData
                // so the new items are laid out with the right column count.
                if (dataList != null && dataList.size() > 10) {
                    allLabReview.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    allLabReview.setLayoutManager(new GridLayoutManager(mContext, 1));
                }
                allLabAdapter.setData(dataList);
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.activity_question_add_next;
    }
}
