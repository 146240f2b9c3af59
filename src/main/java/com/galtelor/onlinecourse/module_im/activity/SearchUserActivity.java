/*
 * Runs a friend search screen: a search box above a ViewPager with four result tabs for name, ID,
 * city and label. Typing alone does not search. Only the keyboard's search action posts the key on
 * the EventBus as a TYPE_SEARCH_CONTENT event, for any subscribers. The clear icon posts
 * TYPE_SEARCH_CLEAR, which this activity also receives; it answers by emptying the box. The
 * TextWatcher shows the clear icon only while the box holds text, so emptying the box also hides
 * the icon.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.adapter.SearchPagerAdapter;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友搜索
 */
public class SearchUserActivity extends IMBaseActivity {

    @BindView(R.id.id_iv_clear)
    ImageView id_iv_clear;
    @BindView(R.id.id_et_search)
    EditText id_et_search;
    @BindView(R.id.id_tv_cancel)
    TextView id_tv_cancel;
    @BindView(R.id.id_tab_layout)
    TabLayout id_tab_layout;
    @BindView(R.id.id_view_pager)
    ViewPager id_view_pager;

    private SearchPagerAdapter pagerAdapter;
    private ETab[] tabs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initView() {
        initEditTextListener();
        // Tab order follows this array, and its first entry, the name tab, is the page selected at
        // start.
        tabs = new ETab[]{ETab.TAB_NAME, ETab.TAB_ID, ETab.TAB_CITY, ETab.TAB_LABEL};
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tabs);
        id_view_pager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all four pages in memory once created, so
        // switching tabs does not destroy them.
        id_view_pager.setOffscreenPageLimit(tabs.length);
        // Linking the TabLayout must come after setAdapter, because the tabs are built from the
        // adapter's pages.
        id_tab_layout.setupWithViewPager(id_view_pager);
        id_view_pager.setCurrentItem(0);
        id_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initEditTextListener() {
        //将光标置于EditText中，进入页面后即弹出输入键盘
        id_et_search.requestFocus();
        id_et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search key triggers a search; other editor actions fall through to
            // return false and keep the keyboard's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String inputMsg = id_et_search.getText().toString();
                // An empty box shows a toast and posts nothing, so subscribers never receive an
                // empty search key.
                if (TextUtils.isEmpty(inputMsg)) {
                    ToastHelper.showToastCenterLong(SearchUserActivity.this, "请输入搜索内容");
                    return false;
                }
                searchData(inputMsg);
            }
            return false;
        });
        id_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, including only spaces, shows the clear icon; an empty box
                // hides it.
                if (!TextUtils.isEmpty(id_et_search.getText().toString())) {
                    id_iv_clear.setVisibility(View.VISIBLE);
                } else {
                    id_iv_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * TYPE_SEARCH_CLEAR carries an empty key and means "clear". Cancel simply closes the screen.
     */
    @OnClick({R.id.id_iv_clear, R.id.id_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_clear:
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_SEARCH_CLEAR, ""));
                break;
            case R.id.id_tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * TYPE_SEARCH_CONTENT carries the search key to any registered subscriber.
     */
    private void searchData(String key) {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_SEARCH_CONTENT, key));
    }

    /**
     * MAIN thread mode runs this on the UI thread, so setText is allowed even when the event is
     * posted from another thread. Only the clear event is acted on here; search content events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent event) {
        if (event.getEventType() == MessageEvent.TYPE_SEARCH_CLEAR) {
            // Emptying the box fires the TextWatcher above, which then hides the clear icon.
            id_et_search.setText("");
        }
    }

    /**
     * Registering here and in onStart pairs with the unregister in onStop, so this activity
     * receives events only while it is started.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
