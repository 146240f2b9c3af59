/*
 * Runs a two-step flow for creating a group. A ViewPager, filled by HighGroupPagerAdapter with the
 * two ETab pages, is linked to a TabLayout that shows the selected tab's title in bold. The tab
 * headers consume every touch, so tapping a header never changes the page; jumpNextStep moves to
 * the second page. The selected account list lives here, and the pages store and read it through
 * the setter and getter.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.adapter.HighGroupPagerAdapter;
import com.galtelor.onlinecourse.module_im.common.ETab;

import java.util.List;

public class CreateHighGroupActivity extends IMBaseActivity {

    @BindView(R.id.id_tab_layout)
    TabLayout id_tab_layout;
    @BindView(R.id.id_view_pager)
    ViewPager id_view_pager;

    /**
     * The array order fixes the page indexes: CHOOSE_STUDENT is 0 and GROUP_MANAGER is 1.
     * jumpNextStep depends on index 1.
     */
    private ETab[] tabs;
    private HighGroupPagerAdapter groupPagerAdapter;
    private List<String> selectedAccountList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_high_group;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tabs = new ETab[]{ETab.CHOOSE_STUDENT, ETab.GROUP_MANAGER};
        // Each selection builds a new bold TextView as the tab's custom view. Unselecting sets the
        // custom view to null, so that tab falls back to its default look.
        id_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(CreateHighGroupActivity.this);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        groupPagerAdapter = new HighGroupPagerAdapter(getSupportFragmentManager(), tabs);
        id_view_pager.setAdapter(groupPagerAdapter);
        //设置缓存页面数
        id_view_pager.setOffscreenPageLimit(tabs.length);
        //关联tableLayout与viewPager
        id_tab_layout.setupWithViewPager(id_view_pager);

        //设置默认显示第一页
        id_tab_layout.getTabAt(0).select();
        id_view_pager.setCurrentItem(0);

        //取得TabLayout中存放Tab的容器
        LinearLayout linearLayout = (LinearLayout) id_tab_layout.getChildAt(0);
        //遍历一次TbaLayout取得每一个Tab,为每个Tab设置不可点击
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            // Returning true consumes the touch, so the tab never receives the tap.
            view.setOnTouchListener((v, event) -> true);
        }
    }

    /**
     * Holds the caller's list reference without copying it. It stays null until a page sets it.
     */
    public void setSelectedAccountList(List<String> accounts) {
        this.selectedAccountList = accounts;
    }

    public List<String> getSelectedAccountList() {
        return selectedAccountList;
    }

    /**
     * The null check avoids a crash when this is called before the views are bound or after unbind
     * has cleared them.
     */
    public void jumpNextStep() {
        if (id_view_pager != null) {
            id_view_pager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.id_iv_back)
    public void onViewClicked(View view) {
        // Only the back button is routed to this method.
        switch (view.getId()) {
            case R.id.id_iv_back:
                finish();
                break;
        }
    }
}
