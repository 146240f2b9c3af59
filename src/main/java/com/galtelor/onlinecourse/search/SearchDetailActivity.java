/*
 * Runs the search screen as two panes that replace each other: a recommendation pane filled once
 * from the server, and a results pane with a label bar over a container of result fragments. Every
 * entry point (typed text, the search key, a history or hot-word chip, a teacher card) goes into
 * search. search stores the keyword in the history cache, switches panes and calls showResult.
 * showResult creates one SearchResultFragment per label on first use and keeps it, hiding the
 * others, so each label keeps its list.
 */
package com.galtelor.onlinecourse.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.beans.JiangYiDataBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetRecommendBean;
import com.galtelor.onlinecourse.search.Adapter.AllSearchCatalogAdapter;
import com.galtelor.onlinecourse.search.Adapter.RecTeacherAdapter;
import com.galtelor.onlinecourse.search.bean.SearchLabelBean;
import com.galtelor.onlinecourse.search.fragment.SearchRecFragment;
import com.galtelor.onlinecourse.search.fragment.SearchResultFragment;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.keyboard.KeyBoardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 搜索: before a search it shows the search history, the hot keywords, recommended teachers and the
 * recommended courses / activity courses / free handouts ({@link SearchRecFragment}); a search shows
 * one result list per search label ({@link SearchResultFragment}, label type = result type).
 */
public class SearchDetailActivity extends BaseActivity {
    /** History as "newest;older;...;", the same store as the older search screen. */
    private static final String SEARCH_RECORD = "global_search_record";

    private EditText mSearchEt;
    private View mIvClearSearch;
    private View mLlSearchRec;
    private View mRlHistorySearch;
    private ChipGroup mSearchRecordView;
    private View mRlHotSearch;
    private ChipGroup mFlowView;
    private View mLlRecTeacher;
    private RecTeacherAdapter teacherAdapter;
    private TabLayout mTlSearchRec;
    private ViewPager mVpSearchRec;
    private LinearLayout mLlSearchResult;
    private AllSearchCatalogAdapter labelAdapter;

    /**
     * labelList and resultFragments are index-aligned: resultFragments.get(i) is the fragment for
     * labelList.get(i), or null until that label is first shown.
     */
    private final List<SearchLabelBean> labelList = new ArrayList<>();
    private final List<SearchResultFragment> resultFragments = new ArrayList<>();
    /**
     * Stays -1 until the first result is shown; only while it is -1 may server labels replace
     * labelList.
     */
    private int currentLabel = -1;
    /** The keyword searched for; the hint (the home ticker's word) until the user types. */
    public String content;

    /**
     * @param content the suggested keyword: shown as the hint and searched when the field is empty
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, SearchDetailActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        initView();
        // The extra can be missing; content is then null, and an empty field searches nothing
        // until the user types a word.
        content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            mSearchEt.setHint(content);
        }
        showHistory();
        getRecommend();
    }

    private void initView() {
        mSearchEt = findViewById(R.id.search_et);
        mIvClearSearch = findViewById(R.id.iv_clear_search);
        mLlSearchRec = findViewById(R.id.ll_search_rec);
        mRlHistorySearch = findViewById(R.id.rl_history_search);
        mSearchRecordView = findViewById(R.id.search_record_view);
        mRlHotSearch = findViewById(R.id.rl_hot_search);
        mFlowView = findViewById(R.id.flow_view);
        mLlRecTeacher = findViewById(R.id.ll_rec_teacher);
        mTlSearchRec = findViewById(R.id.tl_search_rec);
        mVpSearchRec = findViewById(R.id.vp_search_rec);
        mLlSearchResult = findViewById(R.id.ll_search_result);

        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            String typed = mSearchEt.getText().toString().trim();
            // An empty field falls back to the hint keyword: with hint "java" and nothing typed,
            // "java" is searched.
            search(TextUtils.isEmpty(typed) ? content : typed);
        });
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false leaves other editor actions to
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String typed = mSearchEt.getText().toString().trim();
                search(TextUtils.isEmpty(typed) ? content : typed);
                return true;
            }
            return false;
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field holds text, and it hides again when
                // setText("") empties the field.
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mIvClearSearch.setOnClickListener(v -> {
            // Back to the recommendations, with an empty field.
            mSearchEt.setText("");
            mSearchEt.setHint("请输入关键词");
            // Clearing content stops an empty field from searching the old hint again.
            content = "";
            mLlSearchResult.setVisibility(View.GONE);
            mLlSearchRec.setVisibility(View.VISIBLE);
            // History is redrawn because searches made since onCreate have added words to it.
            showHistory();
        });
        findViewById(R.id.iv_delete_history_search).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("确定清空历史搜索记录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Stores an empty string instead of removing the key; showHistory treats empty
                    // and null alike and hides the section.
                    ACacheDataUtil.getInstance().saveStringData(SEARCH_RECORD, "");
                    showHistory();
                })
                .show());

        RecyclerView rvTeacher = findViewById(R.id.rv_rec_teacher);
        rvTeacher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        teacherAdapter = new RecTeacherAdapter(this);
        // Tapping a recommended teacher searches that teacher's member name.
        teacherAdapter.setClickListener(bean -> search(bean.getMemberName()));
        rvTeacher.setAdapter(teacherAdapter);

        RecyclerView rvLabel = findViewById(R.id.rv_search_label);
        rvLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new AllSearchCatalogAdapter(this);
        // Label taps go straight to showResult with the current keyword and don't touch the
        // history.
        labelAdapter.setClickListener((bean, position) -> showResult(position));
        rvLabel.setAdapter(labelAdapter);
    }

    /**
     * Runs a search: records the keyword at the front of the history and shows the results of the
     * selected label (the first one on the first search). An empty keyword does nothing.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        KeyBoardUtils.hideInputForce(this);
        content = keyword;
        // The field is rewritten only when the keyword came from elsewhere (a chip, a teacher or
        // the hint), and the cursor then moves to the end.
        if (!keyword.equals(mSearchEt.getText().toString().trim())) {
            mSearchEt.setText(keyword);
            mSearchEt.setSelection(keyword.length());
        }
        String history = ACacheDataUtil.getInstance().getStringData(SEARCH_RECORD);
        // Moves the keyword to the front. The leading ";" lets the first word match ";word;" too.
        // With "a;b;c;" and "b", ";a;b;c;" becomes ";a;c;", substring drops the added ";", and
        // "b;a;c;" is saved. A null history becomes "", so the first search saves "b;".
        history = history == null ? "" : (";" + history).replace(";" + keyword + ";", ";").substring(1);
        ACacheDataUtil.getInstance().saveStringData(SEARCH_RECORD, keyword + ";" + history);

        mLlSearchRec.setVisibility(View.GONE);
        mLlSearchResult.setVisibility(View.VISIBLE);
        // After this fallback runs, currentLabel becomes 0, so server labels that arrive later are
        // ignored and this single label stays for the activity's life.
        if (labelList.isEmpty()) {
            // No labels from the server: search the courses.
            SearchLabelBean course = new SearchLabelBean();
            course.setLabelType("1");
            course.setLabelName("课程");
            labelList.add(course);
            labelAdapter.setData(labelList);
        }
        // Repeat searches keep the label the user picked; the first search uses label 0.
        showResult(currentLabel < 0 ? 0 : currentLabel);
    }

    /**
     * Shows the result list of label {@code position}, making it the first time, and hands it the
     * keyword (it searches again only when the keyword changed since it last searched).
     */
    private void showResult(int position) {
        // Exactly one label is marked checked, so the bar highlights the list being shown.
        for (int i = 0; i < labelList.size(); i++) {
            labelList.get(i).setCheck(i == position);
        }
        labelAdapter.setData(labelList);
        // Pads with nulls so any label position can be indexed; 3 labels and no fragments give
        // [null, null, null].
        while (resultFragments.size() < labelList.size()) {
            resultFragments.add(null);
        }
        SearchResultFragment fragment = resultFragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other existing fragment is hidden in the same transaction, so only the chosen list
        // is visible.
        for (SearchResultFragment other : resultFragments) {
            if (other != null && other != fragment) {
                transaction.hide(other);
            }
        }
        if (fragment == null) {
            // The label type is fixed when the fragment is created, so each slot must keep serving
            // the same label.
            fragment = new SearchResultFragment(this, labelList.get(position).getLabelType());
            resultFragments.set(position, fragment);
            transaction.add(R.id.fl_search_result, fragment);
        } else {
            transaction.show(fragment);
        }
        // commitNow runs the transaction before returning, so the fragment is added before it
        // receives the keyword below.
        transaction.commitNow();
        currentLabel = position;
        fragment.setSearchContent(content);
    }

    private void showHistory() {
        String history = ACacheDataUtil.getInstance().getStringData(SEARCH_RECORD);
        mSearchRecordView.removeAllViews();
        // TextUtils.isEmpty covers both a null that was never saved and the "" stored by clearing.
        if (TextUtils.isEmpty(history)) {
            mRlHistorySearch.setVisibility(View.GONE);
            return;
        }
        mRlHistorySearch.setVisibility(View.VISIBLE);
        // split drops the trailing empty piece of "a;b;", and the isEmpty check skips any empty
        // piece left by ";;".
        for (String word : history.split(";")) {
            if (!word.isEmpty()) {
                mSearchRecordView.addView(makeChip(word));
            }
        }
    }

    private TextView makeChip(String word) {
        // The chip is inflated with mFlowView as parent only for layout params and is not
        // attached. The same chip serves history and hot words, and both search on tap.
        TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_search_word, mFlowView, false);
        item.setText(word);
        item.setOnClickListener(v -> search(word));
        return item;
    }

    /**
     * 搜索推荐: hot keywords, teachers, search labels and the recommended lists.
     */
    private void getRecommend() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetRecommend()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetRecommendBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, the one response this call delivers.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetRecommendBean> result) {
                        // Skips a failed response, missing data, or an activity that is already
                        // finishing, so the views of a closing screen are not touched.
                        if (result.isSuccess() && result.getData() != null && !isFinishing()) {
                            showRecommend(result.getData());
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

    private void showRecommend(GetRecommendBean bean) {
        List<String> hot = bean.getRecommendSearch();
        // Clearing first keeps repeat calls from duplicating chips; blank words are skipped, and
        // the section hides when none remain.
        mFlowView.removeAllViews();
        if (hot != null) {
            for (String word : hot) {
                if (!TextUtils.isEmpty(word)) {
                    mFlowView.addView(makeChip(word));
                }
            }
        }
        mRlHotSearch.setVisibility(mFlowView.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        boolean hasTeacher = bean.getTeacherRecommend() != null && !bean.getTeacherRecommend().isEmpty();
        mLlRecTeacher.setVisibility(hasTeacher ? View.VISIBLE : View.GONE);
        teacherAdapter.setData(bean.getTeacherRecommend());

        // Replaced only before any result is shown; after that, positions in resultFragments must
        // keep matching their labels.
        if (bean.getSearchLabel() != null && !bean.getSearchLabel().isEmpty() && currentLabel < 0) {
            labelList.clear();
            labelList.addAll(bean.getSearchLabel());
            labelAdapter.setData(labelList);
        }

        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // Tabs appear in a fixed order (recommended, activity, then handouts), and a list that is
        // null or empty gets no tab.
        addCourses(titles, pages, "推荐课程", bean.getRecommendCourse());
        addCourses(titles, pages, "活动课程", bean.getActivityCourse());
        List<JiangYiDataBean.NoteInfoBean> notes = bean.getFreePDF();
        if (notes != null && !notes.isEmpty()) {
            titles.add("免费讲义");
            pages.add(new SearchRecFragment(notes));
        }
        // With no pages the tab strip hides, and the pager still gets an adapter whose count is 0.
        mTlSearchRec.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other pages are
        // held at STARTED.
        mVpSearchRec.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Keeps every page alive, with at least 1 because ViewPager treats lower limits as 1;
        // three tabs give a limit of 3.
        mVpSearchRec.setOffscreenPageLimit(Math.max(1, pages.size()));
        // Titles come from getPageTitle, so titles and pages must keep the same length and order.
        mTlSearchRec.setupWithViewPager(mVpSearchRec);
    }

    private static void addCourses(List<String> titles, List<Fragment> pages, String title,
                                   List<HomeSearchContentBean.CourseInfoSBean> courses) {
        if (courses != null && !courses.isEmpty()) {
            titles.add(title);
            pages.add(new SearchRecFragment("", courses));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard again so it doesn't outlive this screen.
        KeyBoardUtils.hideInputForce(this);
    }
}
