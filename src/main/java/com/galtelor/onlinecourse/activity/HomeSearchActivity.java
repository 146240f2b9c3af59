/*
 * Runs a search screen that fills two chip groups, saved history from a cache and recommended
 * terms from a network call, and shows results in a two-page pager. A term comes from the edit box
 * or a chip and goes into the shared field content. Most paths also push it to the front of a
 * semicolon-separated history string stored under "global_search_record", then hand it to both
 * result fragments through setKeyWordPos. onCreate must run initView before initData and
 * initListener, because both use the views and fragmentList it sets up. The hot-term request sent
 * in initData comes back through getData with function id 1.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.HomeSearchContentAdapter;
import com.galtelor.onlinecourse.beans.HomeSearchWordBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.HomeSearchCourseFragment;
import com.galtelor.onlinecourse.im.fragment.HomeSearchZiLiaoFragment;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.keyboard.KeyBoardUtils;
import com.galtelor.onlinecourse.view.CustomFlowLayoutView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {

    private LinearLayout mBackLl;
    private EditText mSearchEt;
    private TextView mTvSearch;
    private RelativeLayout mRlHistorySearch;
    private ImageView mIvDeleteHistorySearch;
    private CustomFlowLayoutView mSearchRecordView;
    private RelativeLayout mRlHotSearch;
    private TextView mTvTuijian;
    private CustomFlowLayoutView mFlowView;
    private LinearLayout mLlSearchResult;
    private TextView mTvCourse;
    private TextView mTvZiliao;
    private ViewPager mViewpagerBottom;
    /**
     * Holds the course fragment at index 0 and the ZiLiao fragment at index 1; the chip and search
     * handlers cast by these fixed indexes, so the order must match the pager pages.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private HomeSearchContentAdapter adapter;
    private HomeSearchCourseFragment homeSearchCourseFragment;
    private HomeSearchZiLiaoFragment homeSearchZiLiaoFragment;
    /**
     * The current keyword, shared by every search handler. It starts as the intent's "content"
     * extra, so a search with an empty box still has a term until the clear icon resets it to "".
     */
    public String content;
    private ImageView mIvClearSearch;

    /**
     * Puts the given text into the "content" extra, which initData reads back as both the box hint
     * and the first value of content.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent();
        intent.setClass(context, HomeSearchActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        // Sets up a transparent status bar with dark icons before any views are looked up.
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

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mRlHistorySearch = (RelativeLayout) findViewById(R.id.rl_history_search);
        mIvDeleteHistorySearch = (ImageView) findViewById(R.id.iv_delete_history_search);
        mSearchRecordView = (CustomFlowLayoutView) findViewById(R.id.search_record_view);
        mRlHotSearch = (RelativeLayout) findViewById(R.id.rl_hot_search);
        mTvTuijian = (TextView) findViewById(R.id.tv_tuijian);
        mFlowView = (CustomFlowLayoutView) findViewById(R.id.flow_view);
        mLlSearchResult = (LinearLayout) findViewById(R.id.ll_search_result);
        mTvCourse = (TextView) findViewById(R.id.tv_course);
        mTvZiliao = (TextView) findViewById(R.id.tv_ziliao);
        mViewpagerBottom = (ViewPager) findViewById(R.id.viewpager_bottom);
        mIvClearSearch = (ImageView) findViewById(R.id.iv_clear_search);

        // Both fragments are created before the adapter, so the pager and the search handlers
        // refer to the same two instances.
        homeSearchCourseFragment = new HomeSearchCourseFragment();
        homeSearchZiLiaoFragment = new HomeSearchZiLiaoFragment();
        fragmentList.add(homeSearchCourseFragment);
        fragmentList.add(homeSearchZiLiaoFragment);
        adapter = new HomeSearchContentAdapter(getSupportFragmentManager(), mContext, fragmentList);
        mViewpagerBottom.setAdapter(adapter);
        mViewpagerBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Styles the selected tab as bold blue and the other as plain grey; this also runs
            // when a tab click calls setCurrentItem, so the final tab style is set here.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mTvCourse.getPaint().setFakeBoldText(true);
                    mTvCourse.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    mTvCourse.setTextColor(getResources().getColor(R.color.color_226cff));
                    mTvZiliao.getPaint().setFakeBoldText(false);
                    mTvZiliao.getPaint().setTypeface(Typeface.DEFAULT);
                    mTvZiliao.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                } else {
                    mTvZiliao.getPaint().setFakeBoldText(true);
                    mTvZiliao.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    mTvZiliao.setTextColor(getResources().getColor(R.color.color_226cff));
                    mTvCourse.getPaint().setFakeBoldText(false);
                    mTvCourse.getPaint().setTypeface(Typeface.DEFAULT);
                    mTvCourse.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Shows the clear icon only while the box holds text; clearing the box from code also
            // fires this and hides it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mIvClearSearch.setVisibility(View.GONE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // The extra may be null when the activity is opened without start(), which leaves content
        // null and makes the search button do nothing until text is typed.
        content = getIntent().getStringExtra("content");
        mSearchEt.setHint(content);
        String globalSearchRecord = ACacheDataUtil.getInstance().getStringData("global_search_record");
        // An empty string counts as no history, so clearing it through the delete dialog hides
        // this section on the next launch.
        if (globalSearchRecord != null && globalSearchRecord.length() > 0) {
            //表示有历史记录
            mRlHistorySearch.setVisibility(View.VISIBLE);
            // The history chips are built only here, so searches made during this visit show up in
            // the list on the next launch.
            mSearchRecordView.removeAllViews();
            // One LayoutParams object is shared by every chip, so each gets the same right and
            // bottom margin.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dis_15), getResources().getDimensionPixelSize(R.dimen.dis_15));
            // String.split drops trailing empty strings, so the saved form "b;a;" yields exactly
            // the chips "b" and "a".
            String[] split = globalSearchRecord.split(";");
            for (int i = 0; i < split.length; i++) {
                TextView item = new TextView(this);
                item.setText(split[i]);
                item.setBackgroundResource(R.drawable.home_search_history_hot_bg);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                item.setTextColor(getResources().getColor(R.color.tc_666666));
                item.setPadding(
                        getResources().getDimensionPixelSize(R.dimen.dis_10),
                        getResources().getDimensionPixelSize(R.dimen.dis_5),
                        getResources().getDimensionPixelSize(R.dimen.dis_10),
                        getResources().getDimensionPixelSize(R.dimen.dis_5));
                item.setLayoutParams(layoutParams);
                // Fills the box and runs the search for this chip's text. Unlike the hot-term
                // chips and the search button, it does not rewrite the stored history.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyBoardUtils.hideInputForce(HomeSearchActivity.this);
                        mSearchEt.setText(item.getText().toString());
                        content = item.getText().toString();
                        mLlSearchResult.setVisibility(View.VISIBLE);
                        ((HomeSearchCourseFragment) fragmentList.get(0)).setKeyWordPos(HomeSearchActivity.this, content);
                        ((HomeSearchZiLiaoFragment) fragmentList.get(1)).setKeyWordPos(HomeSearchActivity.this, content);
                    }
                });
                mSearchRecordView.addView(item);
            }
        } else {
            mRlHistorySearch.setVisibility(View.GONE);
        }
        // Loads the recommended terms after the history chips are drawn; the reply arrives
        // asynchronously in getData.
        getDateFromNet();
    }

    private void getDateFromNet() {
        HashMap<String, String> map = new HashMap<>();
        // Function id 1 tags this request so that getData can pick out its reply.
        request(map, NetFunctionIdUtil.POST_SEARCH_HISTORY_HOT, 1);
    }

    @Override
    public void getData(String data, int functionId) {
        super.getData(data, functionId);
        // Handles only the hot-term reply sent by getDateFromNet. The JSON is parsed with Gson,
        // and a null bean or an empty recommendSearch list adds no chips.
        if (functionId == 1) {
            Log.e("TAG", "历史搜索与热门搜索--->" + data);
            HomeSearchWordBean homeSearchWordBean = new Gson().fromJson(data, HomeSearchWordBean.class);
            if (homeSearchWordBean != null) {
                List<String> recommendSearch = homeSearchWordBean.getRecommendSearch();
                if (recommendSearch != null && !recommendSearch.isEmpty()) {
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.dis_15), getResources().getDimensionPixelSize(R.dimen.dis_15));
                    for (int i = 0; i < recommendSearch.size(); i++) {
                        TextView item = new TextView(this);
                        item.setText(recommendSearch.get(i));
                        item.setBackgroundResource(R.drawable.home_search_history_hot_bg);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        item.setTextColor(getResources().getColor(R.color.tc_666666));
                        item.setPadding(
                                getResources().getDimensionPixelSize(R.dimen.dis_10),
                                getResources().getDimensionPixelSize(R.dimen.dis_5),
                                getResources().getDimensionPixelSize(R.dimen.dis_10),
                                getResources().getDimensionPixelSize(R.dimen.dis_5));
                        item.setLayoutParams(layoutParams);
                        // Searches for the chip's text and moves it to the front of the stored
                        // history, using the same steps as the search button.
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyBoardUtils.hideInputForce(HomeSearchActivity.this);
                                mSearchEt.setText(item.getText().toString());
                                content = item.getText().toString();
                                String historySearch = ACacheDataUtil.getInstance().getStringData("global_search_record");
                                if (historySearch == null) {
                                    historySearch = "";
                                }
                                if (!TextUtils.isEmpty(content)) {
                                    // contains is a plain substring test, so it can match inside a
                                    // longer entry; the replace step removes only a whole ";term;"
                                    // entry. For example, history "ab;" with content "a" stays
                                    // "ab;" and then becomes "a;ab;".
                                    if (historySearch.contains("" + content)) {
                                        // A leading ";" is added so the first entry also has a
                                        // delimiter on both sides. With history "a;b;" and content
                                        // "b", ";a;b;" becomes ";a;", then "a;" after
                                        // substring(1), and then "b;a;" once the term is put in
                                        // front.
                                        String s = (";" + historySearch).replace(";" + content + ";", ";").substring(1);
                                        historySearch = s;
                                    }
                                    // Every stored entry ends with ";". That is what lets the
                                    // replace step above find the last entry as ";term;".
                                    String format = content + ";" + historySearch;
                                    ACacheDataUtil.getInstance().saveStringData("global_search_record", format);
                                }
                                mLlSearchResult.setVisibility(View.VISIBLE);
                                ((HomeSearchCourseFragment) fragmentList.get(0)).setKeyWordPos(HomeSearchActivity.this, content);
                                ((HomeSearchZiLiaoFragment) fragmentList.get(1)).setKeyWordPos(HomeSearchActivity.this, content);
                            }
                        });
                        mFlowView.addView(item);
                    }
                }
            }
        }
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空文本，隐藏搜索结果页面，显示历史搜索跟热门搜索
                mLlSearchResult.setVisibility(View.GONE);
                // Resetting the hint drops the launch text, and content is emptied so that
                // pressing search with an empty box does nothing until new text is typed.
                mSearchEt.setHint("请输入关键词");
                mSearchEt.setText("");
                content = "";
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank box keeps the previous content, which may be the launch text. So a
                // search with nothing typed runs on that text instead of being ignored.
                KeyBoardUtils.hideInputForce(HomeSearchActivity.this);
                if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                    content = mSearchEt.getText().toString().trim();
                }
                String historySearch = ACacheDataUtil.getInstance().getStringData("global_search_record");
                if (historySearch == null) {
                    historySearch = "";
                }
                // An empty keyword neither changes history nor shows results, so the button does
                // nothing after the clear icon has been used.
                if (!TextUtils.isEmpty(content)) {
                    if (historySearch.contains("" + content)) {
                        String s = (";" + historySearch).replace(";" + content + ";", ";").substring(1);
                        historySearch = s;
                    }
                    String format = content + ";" + historySearch;
                    ACacheDataUtil.getInstance().saveStringData("global_search_record", format);
                    // Shown here as well as by the text watcher, because content can come from the
                    // launch text while the box is still empty.
                    mIvClearSearch.setVisibility(View.VISIBLE);
                    mLlSearchResult.setVisibility(View.VISIBLE);
                    ((HomeSearchCourseFragment) fragmentList.get(0)).setKeyWordPos(HomeSearchActivity.this, content);
                    ((HomeSearchZiLiaoFragment) fragmentList.get(1)).setKeyWordPos(HomeSearchActivity.this, content);
                }
            }
        });
        mIvDeleteHistorySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteHistorySearchDialog();
            }
        });
        mTvCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already shown returns early, so the pager is not moved
                // and no restyling runs.
                if (mViewpagerBottom.getCurrentItem() == 0) {
                    return;
                }
                // These colors last only until setCurrentItem fires onPageSelected, which then
                // sets the final color and bold state for both tabs.
                mTvCourse.setTextColor(getResources().getColor(R.color.color_226cff));
                mTvZiliao.setTextColor(getResources().getColor(R.color.bg_F6F6F6));
                mViewpagerBottom.setCurrentItem(0);
            }
        });
        mTvZiliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewpagerBottom.getCurrentItem() == 1) {
                    return;
                }
                mTvZiliao.setTextColor(getResources().getColor(R.color.color_226cff));
                mTvCourse.setTextColor(getResources().getColor(R.color.bg_F6F6F6));
                mViewpagerBottom.setCurrentItem(1);
            }
        });
    }

    /**
     * Builds a centered confirm dialog for clearing history. It can be dismissed with cancel, with
     * back, or by touching outside it.
     */
    private void showDeleteHistorySearchDialog() {
        Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = window.getDecorView();
        view.setPadding(10, 0, 10, 10);

        WindowManager.LayoutParams l = window.getAttributes();
        int screenWidth = NormalUtils.getScreenWidth(this);
        // The dialog is 90% of the screen width; for example, a 1080 px screen gives 972 px after
        // the int cast.
        double v = screenWidth * 0.9;
        l.width = (int) v;
        // The attributes are applied before setContentView, so the width is in place when the
        // layout is attached.
        window.setAttributes(l);
        dialog.setContentView(R.layout.dialog_delete_history_search);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores "" instead of removing the key, which initData's length check treats as
                // no history. The chips already drawn stay in the hidden view.
                ACacheDataUtil.getInstance().saveStringData("global_search_record", "");
                mRlHistorySearch.setVisibility(View.GONE);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard as the screen closes, in case the search box still has focus.
        KeyBoardUtils.hideInputForce(this);
    }
}
