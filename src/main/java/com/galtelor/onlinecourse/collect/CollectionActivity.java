/*
 * Hosts a three-tab collection screen (goods, video, exam fragments in a ViewPager) with a shared
 * edit toggle and a search bar whose history is cached. Tab headers and page swipes both go
 * through changeContent, which restyles the headers and takes the page being left out of edit
 * mode. Searching hides the history panel, stores non-empty text in a newest-first list capped at
 * 8, and passes the text to all three fragments. The history list lives in historyBeans and is
 * written to the cache under "collection_search_history" after each change, then re-read by
 * initHistoryData to rebuild the tag view.
 */
package com.galtelor.onlinecourse.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.collect.adapter.SearchTagAdapter;
import com.galtelor.onlinecourse.collect.bean.SearchHistoryBean;
import com.galtelor.onlinecourse.collect.fragment.CollectExamFragment;
import com.galtelor.onlinecourse.collect.fragment.CollectGoodsFragment;
import com.galtelor.onlinecourse.collect.fragment.CollectVideoFragment;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements View.OnClickListener {
    private TextView edit_tv;
    private ViewPager viewpager;
    private TextView tv_goods, tv_video, tv_exam;
    private ImageView view_line_1, view_line_2, view_line_3;
    private RelativeLayout delete_dialog;
    private LinearLayout delete_history,search;
    private FlowTagLayout flowTagLayout;
    private RelativeLayout titleBar,searchBar;
    private LinearLayout ll_select,ll_search_history;
    private LinearLayout search_ll,edit_ll,back_collect;
    private EditText search_edit;

    /**
     * Launches this screen from any Context; it passes no extras, so the screen always opens on
     * the goods tab.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * These page indices must match the order in which initFragment adds the fragments to the
     * pager. Because they are constant-valued finals, they can be used as switch case labels.
     */
    private final int CONTENT_GOODS = 0;
    private final int CONTENT_VIDEO = 1;
    private final int CONTENT_EXAM = 2;
    /**
     * Index of the shown page. It is a boxed Integer, so the switch statements unbox it.
     */
    private Integer CONTENT = CONTENT_GOODS;
    private SearchTagAdapter tagAdapter;
    /**
     * Newest-first search history. The capacity of 8 matches the cap enforced in addSearchHistory.
     * initHistoryData may replace this list with the one read from the cache.
     */
    private List<SearchHistoryBean> historyBeans = new ArrayList<>(8);
    /**
     * Holds the negated value that changeListStatus will apply next, not the current mode. Callers
     * set it to true first to force the fragments out of edit mode.
     */
    private boolean isEdit;
    private CollectGoodsFragment goodsFragment = new CollectGoodsFragment();
    private CollectVideoFragment videoFragment = new CollectVideoFragment();
    private CollectExamFragment examFragment = new CollectExamFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Light status-bar icons need API 23, hence the version check. LAYOUT_FULLSCREEN lets
        // content draw under the status bar, which showSearchHistory offsets with a top margin.
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_collection);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView must run first, because the following steps and changeContent use the view
        // fields it fills.
        initView();
        initFragment();
        initData();
        initHistoryData();
        initClick();
    }

    private void initFragment() {
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(goodsFragment);
        list.add(videoFragment);
        list.add(examFragment);
        viewpager.setAdapter(new CustomVpAdapter(getSupportFragmentManager(), list));
        // A limit of 3 keeps all three fragments alive, so edit state and search text pushed to a
        // page not on screen are not lost.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(CONTENT_GOODS);
        // Styles the headers for the first page. The page listener is added afterwards, so this
        // initial selection does not reach it.
        changeContent(CONTENT_GOODS);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both end here. A tab click calls setCurrentItem inside
                // changeContent and may come back through this callback. The repeat sets the same
                // state again, because changeContent forces isEdit before toggling.
                changeContent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        edit_tv = findViewById(R.id.edit_tv);
        viewpager = findViewById(R.id.viewpager);
        tv_exam = findViewById(R.id.tv_exam);
        tv_goods = findViewById(R.id.tv_goods);
        // The goods header starts in bold to match the default page, before changeContent restyles
        // it.
        tv_goods.getPaint().setFakeBoldText(true);
        tv_video = findViewById(R.id.tv_video);
        view_line_1 = findViewById(R.id.view_line_1);
        view_line_2 = findViewById(R.id.view_line_2);
        view_line_3 = findViewById(R.id.view_line_3);
        delete_dialog = findViewById(R.id.delete_dialog);
        delete_history = findViewById(R.id.delete_history);
        flowTagLayout = findViewById(R.id.FlowTagLayout);
        titleBar = findViewById(R.id.title_bar);
        searchBar = findViewById(R.id.search_bar);
        ll_select = findViewById(R.id.ll_select);
        ll_search_history = findViewById(R.id.ll_search_history);
        search_ll = findViewById(R.id.search_ll);
        edit_ll = findViewById(R.id.edit_ll);
        back_collect = findViewById(R.id.back_collect);
        search = findViewById(R.id.search);
        search_edit = findViewById(R.id.search_edit);
    }
    private void initClick(){
        // Registering a listener makes the history panel clickable. Taps on it are consumed, and
        // onClick ignores them.
        findViewById(R.id.ll_search_history).setOnClickListener(this);
        findViewById(R.id.ll_goods).setOnClickListener(this);
        findViewById(R.id.ll_video).setOnClickListener(this);
        findViewById(R.id.ll_exam).setOnClickListener(this);
        delete_dialog.setOnClickListener(this);
        findViewById(R.id.button_dismiss).setOnClickListener(this);
        findViewById(R.id.button_yes).setOnClickListener(this);
        delete_history.setOnClickListener(this);
        search_ll.setOnClickListener(this);
        back_collect.setOnClickListener(this);
        edit_ll.setOnClickListener(this);
        search.setOnClickListener(this);
    }
    private void initData(){

    }
    private void initHistoryData(){
        // The cache is read twice. When it returns null, the list already in memory is kept.
        if (ACacheDataUtil.getInstance().getSerializableData("collection_search_history") != null) {
            historyBeans = (ArrayList<SearchHistoryBean>) ACacheDataUtil.getInstance().
                    getSerializableData("collection_search_history");
        }
        if (historyBeans != null && historyBeans.size() > 0) {
            flowTagLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.no_search).setVisibility(View.GONE);
            // Each call builds a new adapter and new listeners, so rebuilding after a change
            // replaces the earlier ones.
            tagAdapter = new SearchTagAdapter(mContext);
            flowTagLayout.setAdapter(tagAdapter);
            tagAdapter.clearAndAddAll(historyBeans);
            tagAdapter.setDeleteListener(new SearchTagAdapter.DeleteListener() {
                @Override
                public void onClick(final int position) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Removes the tapped tag, clears every delete mark so the rebuilt view
                            // shows plain tags, saves the list, and then rebuilds the view.
                            historyBeans.remove(position);
                            for (SearchHistoryBean bean : historyBeans) {
                                bean.setShowDelete(false);
                            }
                            ACacheDataUtil.getInstance().saveSerializableData("collection_search_history",
                                    (Serializable) historyBeans);
                            initHistoryData();
                        }
                    });
                }
            });
            tagAdapter.setItemClickListener(new SearchTagAdapter.ItemClickListener() {

                @Override
                public void onClick(final SearchHistoryBean bean) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Filling the box and calling search() makes a tapped tag behave like
                            // a typed query, so it is added to the front of the history again.
                            search_edit.setText(bean.getContent());
                            search();
                        }
                    });
                }

                @Override
                public void LongClick() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A long press on any tag puts the delete mark on every tag, and the
                            // adapter is refilled to show them.
                            for (SearchHistoryBean bean : historyBeans) {
                                bean.setShowDelete(true);
                            }
                            tagAdapter.clearAndAddAll(historyBeans);
                        }
                    });
                }
            });
        } else {
            flowTagLayout.setVisibility(View.GONE);
            findViewById(R.id.no_search).setVisibility(View.VISIBLE);
        }
    }
    private void search(){
        hideSearchHistory();
        String searchContent = search_edit.getText().toString();
        // Empty text is not stored in history but is still sent to the fragments below.
        if(!search_edit.getText().toString().equals("")){
            addSearchHistory(searchContent);
        }
        // Forcing isEdit to true makes changeListStatus take the current page out of edit mode
        // before new results arrive.
        isEdit = true;
        changeListStatus();
        goodsFragment.setSearchContent(searchContent);
        videoFragment.setSearchContent(searchContent);
        examFragment.setSearchContent(searchContent);
    }
    private void addSearchHistory(String searchContent) {
        try {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setContent(searchContent);
            // Duplicates are not merged. For example, searching "a" twice gives two "a" tags. With
            // 8 entries, a new search makes 9, and the oldest (last) entry is dropped.
            historyBeans.add(0, bean);
            if (historyBeans.size() > 8) {
                historyBeans.remove(historyBeans.size() - 1);
            }
            ACacheDataUtil.getInstance().saveSerializableData("collection_search_history",
                    (Serializable) historyBeans);
            // Rebuilds the tag view from the saved list. Any exception from these steps is
            // swallowed, so a failed save leaves the in-memory list as changed.
            initHistoryData();
        } catch (Exception e) {
        }
    }
    private void changeListStatus(){
        // The label is chosen from the value before the flip. When isEdit is true, the first label
        // is shown and the fragment receives false.
        edit_tv.setText(isEdit ? "编辑" : "取消");
        isEdit =!isEdit;
        // Only the fragment of the current page is told, so the other pages keep whatever edit
        // state they last received.
        switch (CONTENT){
            case CONTENT_GOODS:
                if(goodsFragment != null){
                    goodsFragment.changeEditStatus(isEdit);
                }
                break;
            case CONTENT_VIDEO:
                if(videoFragment != null){
                    videoFragment.changeEditStatus(isEdit);
                }
                break;
            case CONTENT_EXAM:
                if(examFragment != null){
                    examFragment.changeEditStatus(isEdit);
                }
                break;
                default:
                    break;
        }
    }
    private void showSearchHistory(){
        // runOnUiThread runs the block at once when called on the UI thread; otherwise it posts
        // the block to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.setVisibility(View.INVISIBLE);
                searchBar.setVisibility(View.VISIBLE);
                ll_search_history.setVisibility(View.VISIBLE);
                ll_select.setVisibility(View.GONE);
                // New params replace the bar's layout params. The top margin equal to the
                // status-bar height keeps the bar below the status bar, because the window draws
                // under it.
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                linearParams.topMargin = HelpToolsUtil.getStatusBarHeight(CollectionActivity.this);
                searchBar.setLayoutParams(linearParams);
            }
        });


    }
    private void hideSearchHistory(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Restores the title bar and tab row but keeps the margin set on the search bar;
                // showSearchHistory sets the margin again each time.
                titleBar.setVisibility(View.VISIBLE);
                searchBar.setVisibility(View.GONE);
                ll_search_history.setVisibility(View.GONE);
                ll_select.setVisibility(View.VISIBLE);
            }
        });
    }
    private void showDeleteDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                delete_dialog.setVisibility(View.VISIBLE);

            }
        });
    }
    private void clearSearchHistory(){
        // After an empty list is saved, the cache returns a non-null empty list, so
        // initHistoryData shows the no_search view.
        historyBeans.clear();
        ACacheDataUtil.getInstance().saveSerializableData("collection_search_history", (Serializable) historyBeans);
        initHistoryData();
    }
    private void hideDeleteDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                delete_dialog.setVisibility(View.GONE);

            }
        });
    }
    private void changeContent(int position) {
        // Runs before CONTENT is updated, so the page being left is taken out of edit mode and the
        // label is reset.
        isEdit = true;
        changeListStatus();
        CONTENT = position;
        viewpager.setCurrentItem(CONTENT);
        // All headers are reset to 13 sp, plain text, with no underline, and then only the chosen
        // one gets 15 sp, bold and its line. An index outside 0 to 2 leaves every header plain.
        tv_video.setTextSize(13);
        tv_video.getPaint().setFakeBoldText(false);
        tv_goods.setTextSize(13);
        tv_goods.getPaint().setFakeBoldText(false);
        tv_exam.setTextSize(13);
        tv_exam.getPaint().setFakeBoldText(false);
        view_line_1.setVisibility(View.INVISIBLE);
        view_line_2.setVisibility(View.INVISIBLE);
        view_line_3.setVisibility(View.INVISIBLE);
        switch (CONTENT) {
            case CONTENT_GOODS:
                tv_goods.setTextSize(15);
                tv_goods.getPaint().setFakeBoldText(true);
                view_line_1.setVisibility(View.VISIBLE);
                break;
            case CONTENT_VIDEO:
                tv_video.setTextSize(15);
                tv_video.getPaint().setFakeBoldText(true);
                view_line_2.setVisibility(View.VISIBLE);
                break;
            case CONTENT_EXAM:
                tv_exam.setTextSize(15);
                tv_exam.getPaint().setFakeBoldText(true);
                view_line_3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_search_history:
                break;
            case R.id.ll_goods:
                changeContent(CONTENT_GOODS);
                break;
            case R.id.ll_video:
                changeContent(CONTENT_VIDEO);
                break;
            case R.id.ll_exam:
                changeContent(CONTENT_EXAM);
                break;
            // Tapping the dialog's own background dismisses it, the same as the dismiss button.
            case R.id.delete_dialog:
                hideDeleteDialog();
                break;
            case R.id.button_dismiss:
                hideDeleteDialog();
                break;
            case R.id.button_yes:
                // The history is cleared only on confirmation, and the dialog is then closed.
                clearSearchHistory();
                hideDeleteDialog();
                break;
            case R.id.delete_history:
                showDeleteDialog();
                break;
            case R.id.search_ll:
                showSearchHistory();
                break;
            case R.id.search:
                search();
                break;
            case R.id.edit_ll:
                changeListStatus();
                break;
            case R.id.back_collect:
                // Leaves search mode without running a search, so the fragments keep their last
                // search text.
                hideSearchHistory();
                break;
            default:
                break;
        }

    }
}
