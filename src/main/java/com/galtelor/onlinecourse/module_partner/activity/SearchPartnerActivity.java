package com.galtelor.onlinecourse.module_partner.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.adapter.SearchPagerAdapter;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Searches members by name, ID, city or label, one result page each; the key goes to the pages as
 * a search event (type 1) and clearing as type 2.
 */
public class SearchPartnerActivity extends PartnerBaseActivity {

    private ImageView id_iv_clear;
    private EditText id_et_search;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_partner_group;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        id_iv_clear = findViewById(R.id.id_iv_clear);
        id_et_search = findViewById(R.id.id_et_search);
        TabLayout id_tab_layout = findViewById(R.id.id_tab_layout);
        ViewPager id_view_pager = findViewById(R.id.id_view_pager);

        ETab[] tabs = new ETab[]{ETab.TAB_NAME, ETab.TAB_ID, ETab.TAB_CITY, ETab.TAB_LABEL};
        id_view_pager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), tabs));
        id_view_pager.setOffscreenPageLimit(tabs.length);
        id_tab_layout.setupWithViewPager(id_view_pager);

        id_et_search.requestFocus();
        id_et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = id_et_search.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    ToastHelper.showToastCenterLong(this, "请输入搜索内容");
                    return false;
                }
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_SEARCH_CONTENT, key));
            }
            return false;
        });
        id_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                id_iv_clear.setVisibility(TextUtils.isEmpty(id_et_search.getText()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        id_iv_clear.setOnClickListener(v -> {
            id_et_search.setText("");
            EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_SEARCH_CLEAR, ""));
        });
        findViewById(R.id.id_tv_cancel).setOnClickListener(v -> finish());
    }
}
