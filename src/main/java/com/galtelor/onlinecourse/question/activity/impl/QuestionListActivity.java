/*
 * Shows one category's exam papers in a RecyclerView under a title and a top banner. start() packs
 * the catalog id, exam type and display name into the Intent, and onCreate reads them back, builds
 * the presenter, wires the views, then hands the ids to the presenter and starts it. The presenter
 * answers through setTopBanner, setExamListData and enterPaperDeatil, and each of them posts its
 * work to the UI thread. Card and buy taps travel from the adapter listener to the presenter. A
 * header button toggles the list between grid and linear layouts, and the field type tracks which
 * one is showing.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.IQuestionListView;
import com.galtelor.onlinecourse.question.activity.adapter.LabListAdapter;
import com.galtelor.onlinecourse.question.activity.adapter.LabListType2Adapter;
import com.galtelor.onlinecourse.question.model.bean.ExamBannerBean;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionListPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.QuestionListPresenter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;

import java.util.List;

//分类列表界面
public class QuestionListActivity extends BaseActivity implements IQuestionListView {

    /**
     * These keys are shared by start() when writing extras and onCreate when reading them, so both
     * sides must use the same constants.
     */
    public static String CATELOGID = "catelogid";
    public static String EXAMTYPE = "examtype";//类型
    public static String EXAMTYPENAME = "examtypename";//类型名称

    private TextView title_tv;

    private LabListAdapter labListAdapter = new LabListAdapter(this);//卡片
    private LabListType2Adapter labList2Adapter = new LabListType2Adapter(this);

    private ImageView bannerImg;
    private MaxRecyclerView allLabReview;//所有实验

    private IQuestionListPresenter presenter;

    /**
     * The empty defaults are replaced in onCreate by getStringExtra, which yields null when an
     * extra is absent.
     */
    private String catelogid = "";
    private String examtype = "";
    private String examtypename = "";

    public static void start(Context context, String catelogid, String examtype, String examtypename) {
        Intent intent = new Intent(context, QuestionListActivity.class);//创建意图对象
        intent.putExtra(CATELOGID, catelogid);
        intent.putExtra(EXAMTYPE, examtype);
        intent.putExtra(EXAMTYPENAME, examtypename);
        context.startActivity(intent);//开启Activity
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Android requires window features to be requested before setContentView, or the request
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());

        // The light-status-bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        HelpToolsUtil.showFullScreenTitleBar(this);
        catelogid = getIntent().getStringExtra(CATELOGID);
        examtype = getIntent().getStringExtra(EXAMTYPE);
        examtypename = getIntent().getStringExtra(EXAMTYPENAME);
        presenter = new QuestionListPresenter(this, this);
        initView();
        initRecView();

        findViewById(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exChange();
            }
        });
        // setData must run before onStart so the presenter already holds the ids when it begins
        // loading.
        presenter.setData(catelogid, examtype);
        presenter.onStart();
        // initRecView installed a grid with type 1, so this call flips to the linear layout and
        // type 2, and the screen opens in list mode.
        exChange();
    }

    private void initView() {
        title_tv = (TextView) $(R.id.title_tv);
        title_tv.setText(examtypename);
        bannerImg = (ImageView) $(R.id.top_banner);

    }

    private void initRecView() {
        allLabReview = (MaxRecyclerView) $(R.id.all_lab_review);
        // This three-column grid is replaced at once by the exChange call at the end of onCreate.
        allLabReview.setLayoutManager(new GridLayoutManager(mContext, 3));
        allLabReview.setNestedScrollingEnabled(false);

        labListAdapter.setListener(new LabListAdapter.IExamClickListener() {
            @Override
            public void onClick(ExamPaperBean bean) {
                presenter.onExamClickAction(bean);
            }

            @Override
            public void onBuyAction(ExamPaperBean bean) {
                presenter.onExamBuyAction(bean);
            }
        });
        allLabReview.setAdapter(labListAdapter);
    }

    /**
     * 1 means grid and 2 means linear list; each exChange call flips it.
     */
    int type = 1;

    // Toggles between list layout (type 2) and 3-column grid layout (type 1)
    private void exChange() {
        // Each switch builds a new layout manager and tells the adapter which item style to use,
        // so the layout and the item views stay matched.
        if (type == 1) {
            allLabReview.setLayoutManager(new LinearLayoutManager(mContext));
            allLabReview.setNestedScrollingEnabled(false);
            labListAdapter.showType2();
            allLabReview.requestLayout();
            type = 2;
        } else {
            allLabReview.setLayoutManager(new GridLayoutManager(mContext, 3));
            allLabReview.setNestedScrollingEnabled(false);
            labListAdapter.showType1();
            allLabReview.requestLayout();
            type = 1;
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    public void setTopBanner(ExamBannerBean bean) {
        // Presenter callbacks may arrive off the main thread, and views may only be touched on it;
        // runOnUiThread runs the work at once when already on the UI thread.
        QuestionListActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null bean hides the banner; otherwise the image loads with corners rounded by
                // 10 pixels and no_banner shows until it arrives.
                if (bean == null) {
                    bannerImg.setVisibility(View.GONE);
                } else {
                    Glide.with(mContext).asBitmap().load(bean.getImageUrl())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).placeholder(R.drawable.no_banner).into(bannerImg);
                }
            }
        });
    }

    @Override
    public void setExamListData(List<ExamPaperBean> dataList) {
        QuestionListActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The whole list handed over by the presenter is passed to the adapter in one
                // call.
                labListAdapter.setData(dataList);
            }
        });
    }

    @Override
    public void enterPaperDeatil(String paperid, String examPaperName, String examPaperBeanids) {
        QuestionListActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // QuestionDetailActivity.start takes the paper name before the paper id, the
                // reverse of this method's parameter order.
                QuestionDetailActivity.start(mContext, examPaperName, paperid, examPaperBeanids);
            }
        });
    }
}
