/*
 * Shows one course's evaluations with a tag filter, four sort tabs, an average score with stars,
 * and a paged list. The evaluation id, course type and optional label name come in through the
 * intent. `initData` asks the user-center API for page `pageIndex` with the current `labelName`
 * and `groupBy`, then replaces the list. Only the first load (`isFirst`) also stores the tag list
 * and average score. Tag clicks and sort tabs update the shared `labelName`, `groupBy` and
 * `pageIndex` fields and reload from page 1. Scrolling to the last item raises `pageIndex` and
 * calls `loadMore`, which appends the page instead.
 */
package com.galtelor.onlinecourse.evaluation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.evaluation.adapter.EvaluationListAdapter;
import com.galtelor.onlinecourse.evaluation.adapter.EvaluationTagAdapter;
import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;
import com.galtelor.onlinecourse.evaluation.model.EvaluationTagBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.EvaluateCourseBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Every request reads the fields `labelName`, `groupBy` and `pageIndex` rather than taking them
 * all as arguments, so click handlers must update these fields before they call `initData` or
 * `loadMore`.
 */
public class EvaluationListActivity extends BaseActivity {

    /**
     * Keys for the intent extras, written by both `start` overloads and read back in `onCreate`.
     */
    private static final String EVALUATION = "evaluationId";
    private static final String COURSE_TYPE = "courseType";
    private static final String LABEL_NAME = "labelName";
    private ImageView imgTagShow;
    private RecyclerView evaluationRv;
    private LinearLayoutManager mLayoutManager;//获取线性布局管理器对象
    private EvaluationListAdapter evaluationListAdapter;
    private RelativeLayout tagShowRl;
    /**
     * Tag list from the first successful response, or null before it; tag clicks change the
     * checked flags of these same objects in place, so the adapter shows the change after
     * `notifyDataSetChanged`.
     */
    private List<EvaluationTagBean> tagBeans;
    /**
     * Tags from the start of `tagBeans` that fit on the first row, shown while the tag area is
     * collapsed; the measure listener only ever appends to it.
     */
    private List<EvaluationTagBean> limitTagBeans = new ArrayList<>();
    private MyFlowTagLayout tagLayout;
    private EvaluationTagAdapter tagAdapter;
    private String evaluationId;
    /**
     * Average score string from the first response; `setStar` parses it, and falls back to hollow
     * stars if it cannot.
     */
    private String scoreAverage = "";
    private String courseType = "";
    /**
     * Current tag filter sent as `labelName`; "" means no tag is selected, and a null from the
     * intent is turned into "" before each request.
     */
    private String labelName = "";
    //排序方式 0 默认（综合）1最新2含图3购买
    private String groupBy = "0";

    private TextView allEvaluation;
    private TextView newEvaluation;
    private TextView imgEvaluation;
    private TextView purchaseEvaluation;
    /**
     * True while the full tag list is shown; the measure listener trims tags to one row only when
     * this is false.
     */
    private boolean tagExpand = false;
    private int lineSize = 0;
    private TextView score;
    private ImageView starOne;
    private ImageView starTwo;
    private ImageView starThree;
    private ImageView starFour;
    private ImageView starFive;

    /**
     * 跳转评论
     */
    public static void start(Context context, String evaluationId, String courseType) {
        // No label extra is written here, so `getStringExtra` in `onCreate` returns null and the
        // first request goes out without a tag filter.
        Intent intent = new Intent(context, EvaluationListActivity.class);
        intent.putExtra(EVALUATION, evaluationId);
        intent.putExtra(COURSE_TYPE, courseType);
        context.startActivity(intent);
    }

    /**
     * 跳转评论
     */
    public static void start(Context context, String evaluationId, String courseType, String labelName) {
        Intent intent = new Intent(context, EvaluationListActivity.class);
        intent.putExtra(EVALUATION, evaluationId);
        intent.putExtra(COURSE_TYPE, courseType);
        // With a label, the first request is filtered by it, and after it loads the tag whose
        // keywords equal it is shown checked.
        intent.putExtra(LABEL_NAME, labelName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);

        setContentView(R.layout.activity_evaluation_list);

        // The light status bar flag needs API 23 (M); the layout-fullscreen flag lets the content
        // draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);

        Intent intent = getIntent();

        // Each extra can be null; `labelName` is null whenever the three-argument `start` was
        // used.
        evaluationId = intent.getStringExtra(EVALUATION);
        courseType = intent.getStringExtra(COURSE_TYPE);
        labelName = intent.getStringExtra(LABEL_NAME);

        // Must run before `initData` and `initClick`, which use the views, adapters and layout
        // manager assigned there.
        initView();

        // `isFirst` true is the only path that takes tags and the average score from the response.
        initData(groupBy, true);

        initClick();
    }

    /**
     * Collapses the tag area to its first row once the flow layout reports it has been measured,
     * and makes `tagShowRl` switch between the first row and all tags.
     */
    private void initListener() {
        tagLayout.setOnMeasureFinishListener(new MyFlowTagLayout.OnMeasureFinishListener() {
            @Override
            public void measureFinish() {
                Log.i("TestFLOWLAYOUT", tagLayout.getTagLayoutLine() + "measureFinish");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!tagExpand) {
                            if (tagBeans != null) {
                                // With more than one row, shows the expand control and copies
                                // `tagBeans` from index 0 up to, but not including,
                                // `getLinePosition(1)`; with one row there is nothing to collapse,
                                // so the control is hidden.
                                if (tagLayout.getTagLayoutLine() > 1) {
                                    tagShowRl.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < tagLayout.getLinePosition(1); i++) {
                                        limitTagBeans.add(tagBeans.get(i));
                                    }
                                    tagAdapter.clearAndAddAll(limitTagBeans);
                                    Log.i("TestFLOWLAYOUT", "line1===" + tagLayout.getLinePosition(1));
                                } else {
                                    tagShowRl.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        });

        tagShowRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Collapsed shows `limitTagBeans` with a down arrow, expanded shows all of
                        // `tagBeans` with an up arrow; the flag flips after the swap.
                        if (tagExpand) {
                            //如果展开就收起
                            tagAdapter.clearAndAddAll(limitTagBeans);
                            imgTagShow.setBackgroundResource(R.drawable.arrow_down_1);
                        } else {
                            tagAdapter.clearAndAddAll(tagBeans);
                            imgTagShow.setBackgroundResource(R.drawable.arrow_up_1);
                        }
                        tagExpand = !tagExpand;
                    }
                });
            }
        });

    }

    private void initClick() {
        // `position` indexes straight into `tagBeans`; this matches because the adapter holds
        // either `tagBeans` or tags copied from its start in order.
        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(MyFlowTagLayout parent, View view, int position) {
                Log.i("TestFLOWLAYOUT", "line1===" + tagLayout.getLinePosition(1));
                Log.i("TestFLOWLAYOUT", "line2===" + tagLayout.getLinePosition(2));
                Log.i("TestClick", position + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EvaluationTagBean tagBean = tagBeans.get(position);
                        // Single selection: clicking the checked tag clears the filter, while
                        // clicking another tag unchecks all, checks this one and filters by its
                        // keywords; both reload page 1 with `isFirst` false, so the stored tags
                        // and score are kept.
                        if (tagBean.isChecked()) {
                            //标签处于选中状态表示再次点击取消
                            tagBean.setChecked(false);
                            tagAdapter.notifyDataSetChanged();
                            labelName = "";
                            initData(1, groupBy, false);
                        } else {
                            for (EvaluationTagBean bean : tagBeans) {
                                bean.setChecked(false);
                            }
                            tagBean.setChecked(true);
                            tagAdapter.notifyDataSetChanged();
                            labelName = tagBean.getKeyWords();

                            initData(1, groupBy, false);
                        }
                    }
                });
            }
        });

        // Each sort tab highlights itself, stores its code 0 to 3 in `groupBy`, and reloads from
        // page 1; `loadMore` later reuses the same `groupBy`.
        allEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGroupView(0);
                groupBy = "0";
                pageIndex = 1;
                initData(1, groupBy, false);
            }
        });
        newEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGroupView(1);
                groupBy = "1";
                initData(1, groupBy, false);
            }
        });
        imgEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGroupView(2);
                groupBy = "2";
                initData(1, groupBy, false);
            }
        });
        purchaseEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGroupView(3);
                groupBy = "3";
                initData(1, groupBy, false);
            }
        });
    }

    /**
     * The parameter hides the `groupBy` field. All four tabs are reset to the common color and
     * background, then only the tab matching 0 to 3 gets the checked style; any other value leaves
     * none highlighted.
     */
    private void setGroupView(int groupBy) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allEvaluation.setTextColor(Color.parseColor("#ff444F57"));
                allEvaluation.setBackgroundResource(R.drawable.bg_evaluation_common);
                newEvaluation.setTextColor(Color.parseColor("#ff444F57"));
                newEvaluation.setBackgroundResource(R.drawable.bg_evaluation_common);
                imgEvaluation.setTextColor(Color.parseColor("#ff444F57"));
                imgEvaluation.setBackgroundResource(R.drawable.bg_evaluation_common);
                purchaseEvaluation.setTextColor(Color.parseColor("#ff444F57"));
                purchaseEvaluation.setBackgroundResource(R.drawable.bg_evaluation_common);
                switch (groupBy) {
                    case 0:
                        allEvaluation.setTextColor(Color.parseColor("#ff497fff"));
                        allEvaluation.setBackgroundResource(R.drawable.bg_evaluation_checked);
                        break;
                    case 1:
                        newEvaluation.setTextColor(Color.parseColor("#ff497fff"));
                        newEvaluation.setBackgroundResource(R.drawable.bg_evaluation_checked);
                        break;
                    case 2:
                        imgEvaluation.setTextColor(Color.parseColor("#ff497fff"));
                        imgEvaluation.setBackgroundResource(R.drawable.bg_evaluation_checked);
                        break;
                    case 3:
                        purchaseEvaluation.setTextColor(Color.parseColor("#ff497fff"));
                        purchaseEvaluation.setBackgroundResource(R.drawable.bg_evaluation_checked);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The other overload reads `pageIndex` from the field, so it is stored here first; filter and
     * sort changes pass 1 to restart paging.
     */
    private void initData(int pageIndex, String groupBy, boolean isFirst) {
        this.pageIndex = pageIndex;
        initData(groupBy, isFirst);
    }

    /**
     * Requests one page with the current filter and sort, and replaces the shown list with it;
     * when `isFirst` is true it also takes the tags and the average score.
     */
    private void initData(String groupBy, boolean isFirst) {

        // Turned into "" so the query map never holds null for `labelName`.
        if (labelName == null){
            labelName = "";
        }

        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("evaluationId", evaluationId);

        Map<String, Object> paramsMap1 = new HashMap<>();
        paramsMap1.put("courseType", courseType);
        paramsMap1.put("labelName", labelName);
        paramsMap1.put("groupBy", groupBy);
        // Pages are 10 items long; `page` is the 1-based `pageIndex`.
        paramsMap1.put("pageSize", 10);
        paramsMap1.put("page", pageIndex);

        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onEvaluateCourse1(evaluationId, paramsMap1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<EvaluateCourseBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for only one item, so `onNext` runs at most once for each request.
                        s.request(1);
                    }

                    // Errors and completion are dropped; after a failed request the list, tags and
                    // score stay as they were.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseHttpResult<EvaluateCourseBean> result) {
                        // The progress dialog is closed before the success check, so it also
                        // closes when the result is not a success.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            List<EvaluationListBean> tempEvaluationListBean = result.getData().getEvaluateInfoList();
                            // Only the first load stores tags and score; tag lists in later
                            // responses are ignored.
                            if (isFirst) {
                                tagBeans = result.getData().getKeyWordsLableList();
                                // Pre-checks every tag whose keywords equal the label passed
                                // through the intent.
                                if (labelName != null && labelName.length() > 0 && tagBeans != null){
                                    for (EvaluationTagBean tagBean : tagBeans){
                                        if (labelName.equals(tagBean.getKeyWords())){
                                            tagBean.setChecked(true);
                                        }
                                    }
                                }
                                scoreAverage = result.getData().getScoreAver();
                            }
                            // `setData` runs after every successful load, so the tag adapter is
                            // rebuilt from the full `tagBeans` each time.
                            setData();
                            setEvaluationData(tempEvaluationListBean);
                        }
                    }
                });
    }

    /**
     * Updated by `onScrolled` with the layout manager's last visible position;
     * `onScrollStateChanged` compares it with the item count.
     */
    private int lastVisibleItem = 0;
    /**
     * 1-based page of the latest request: the scroll listener raises it by one, and the `initData`
     * overload resets it.
     */
    private int pageIndex = 1;

    /**
     * Sends the same query as `initData` for the `pageIndex` the caller has already raised, but
     * appends the result and leaves tags and score untouched.
     */
    private void loadMore(String groupBy) {

        if (labelName == null){
            labelName = "";
        }

        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("evaluationId", evaluationId);

        Map<String, Object> paramsMap1 = new HashMap<>();
        paramsMap1.put("courseType", courseType);
        paramsMap1.put("labelName", labelName);
        paramsMap1.put("groupBy", groupBy);
        paramsMap1.put("pageSize", 10);
        paramsMap1.put("page", pageIndex);

        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onEvaluateCourse1(evaluationId, paramsMap1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<EvaluateCourseBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseHttpResult<EvaluateCourseBean> result) {
                        // As in `initData`, the dialog is closed whether or not the result is a
                        // success.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            List<EvaluationListBean> tempEvaluationListBean = result.getData().getEvaluateInfoList();
                            addEvaluationData(tempEvaluationListBean);
                        }
                    }
                });
    }

    /**
     * Builds a new `EvaluationTagAdapter` on every call and fills it with all of `tagBeans`; a
     * null or empty list hides the tag layout.
     */
    public void setData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tagAdapter = new EvaluationTagAdapter<>(mContext, "1");
                tagLayout.setAdapter(tagAdapter);
                if (tagBeans != null && tagBeans.size() > 0) {
                    tagLayout.setVisibility(View.VISIBLE);
                    tagAdapter.clearAndAddAll(tagBeans);
                } else {
                    tagLayout.setVisibility(View.GONE);
                }
                score.setText(scoreAverage);
                // Only fills stars and does not clear them first; `initStar` runs in `initView`
                // and when parsing fails.
                setStar(scoreAverage);
            }
        });

    }

    /**
     * Used for page-1 loads; the adapter's data is replaced, not appended to.
     */
    public void setEvaluationData(List<EvaluationListBean> evaluationListBeans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null page shows the "no more" view, and the list is emptied.
                if (evaluationListBeans != null && evaluationListBeans.size() > 0) {
                    evaluationListAdapter.setData(evaluationListBeans);
                    findViewById(R.id.noMoreEvaluation).setVisibility(View.GONE);
                } else {
                    evaluationListAdapter.setData(new ArrayList<>());
                    findViewById(R.id.noMoreEvaluation).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Used for later pages: a non-empty page is appended, while an empty or null page shows the
     * "no more" view and keeps the items already shown.
     */
    public void addEvaluationData(List<EvaluationListBean> evaluationListBeans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (evaluationListBeans != null && evaluationListBeans.size() > 0) {
                    evaluationListAdapter.addData(evaluationListBeans);
                    findViewById(R.id.noMoreEvaluation).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.noMoreEvaluation).setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void initView() {
        imgTagShow = findViewById(R.id.img_tag_show);
        tagShowRl = findViewById(R.id.RL_tag_show);
        tagShowRl.setVisibility(View.GONE);
        allEvaluation = findViewById(R.id.all_evaluation);
        newEvaluation = findViewById(R.id.new_evaluation);
        imgEvaluation = findViewById(R.id.img_evaluation);
        purchaseEvaluation = findViewById(R.id.purchase_evaluation);
        evaluationRv = findViewById(R.id.recyclerView_evaluation);
        // Kept as a field because the scroll listener reads the last visible position from it.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        evaluationRv.setLayoutManager(mLayoutManager);
        evaluationListAdapter = new EvaluationListAdapter(mContext);
        evaluationRv.setAdapter(evaluationListAdapter);
        evaluationRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // State 0 is `SCROLL_STATE_IDLE`. For example, with 10 items and the last visible
                // position 9 (10 − 1), `pageIndex` goes from 1 to 2 and the next page is requested
                // once scrolling stops.
                if (newState == 0 && lastVisibleItem == evaluationListAdapter.getItemCount() - 1) {
                    pageIndex = pageIndex + 1;
                    loadMore(groupBy);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        tagLayout = findViewById(R.id.tagLayout_evaluation);
        score = findViewById(R.id.score);
        starOne = findViewById(R.id.star_one);
        starTwo = findViewById(R.id.star_two);
        starThree = findViewById(R.id.star_three);
        starFour = findViewById(R.id.star_four);
        starFive = findViewById(R.id.star_five);

        // Starts with all five stars hollow until a score arrives.
        initStar();
    }

    //重置评分星星为空心
    public void initStar() {
        starOne.setImageResource(R.drawable.star_hollow);
        starTwo.setImageResource(R.drawable.star_hollow);
        starThree.setImageResource(R.drawable.star_hollow);
        starFour.setImageResource(R.drawable.star_hollow);
        starFive.setImageResource(R.drawable.star_hollow);
    }

    /**
     * Rounds the score up to a whole number of solid stars, filled from the left. For example,
     * "3.2" becomes 4 and fills four stars; a value of 0 or above 5 matches no case and leaves the
     * stars unchanged.
     */
    public void setStar(String integer) {
        try {
            switch ((int) Math.ceil(Double.parseDouble(integer))) {
                case 1:
                    starOne.setImageResource(R.drawable.star_solid);
                    break;
                case 2:
                    starOne.setImageResource(R.drawable.star_solid);
                    starTwo.setImageResource(R.drawable.star_solid);
                    break;
                case 3:
                    starOne.setImageResource(R.drawable.star_solid);
                    starTwo.setImageResource(R.drawable.star_solid);
                    starThree.setImageResource(R.drawable.star_solid);
                    break;
                case 4:
                    starOne.setImageResource(R.drawable.star_solid);
                    starTwo.setImageResource(R.drawable.star_solid);
                    starThree.setImageResource(R.drawable.star_solid);
                    starFour.setImageResource(R.drawable.star_solid);
                    break;
                case 5:
                    starOne.setImageResource(R.drawable.star_solid);
                    starTwo.setImageResource(R.drawable.star_solid);
                    starThree.setImageResource(R.drawable.star_solid);
                    starFour.setImageResource(R.drawable.star_solid);
                    starFive.setImageResource(R.drawable.star_solid);
                    break;
            }
        } catch (Exception ignore) {
            initStar();
        }
    }
}
