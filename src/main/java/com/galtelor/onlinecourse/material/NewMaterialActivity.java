/*
 * Opens one material by id, loads its detail through CoursePresenter behind a progress dialog,
 * then fills the header and builds the tab pages from the result. Tabs and pager are kept in step
 * both ways: picking a tab moves the pager without animation, and a new page selects its tab and
 * asks the pager to resize to that page. Pages are built only in setView, which relies on onCreate
 * having already made tabs, viewPager and fragmentPager. If the request fails, only a toast shows
 * and the pager stays without pages.
 */
package com.galtelor.onlinecourse.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.CourseCommentFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.material.bean.MaterialGuideBean;
import com.galtelor.onlinecourse.material.fragment.CorrectListFragment;
import com.galtelor.onlinecourse.material.fragment.MaterialIntroduceFragment;
import com.galtelor.onlinecourse.material.fragment.MaterialMenuFragment;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.util.AutofitHeightViewPager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;

/**
 * 已购资料的学习页：简介、目录（已购，可直接学习）、带批改的资料另有批改记录，最后是评论。
 * 每页的根视图按其 "position" 参数登记到 viewPager，viewPager 按当前页的高度调整自身。
 */
public class NewMaterialActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Resized by updateHeight with a page index, both after the pages are built and on every page
     * change.
     */
    public AutofitHeightViewPager viewPager;
    private TabLayout tabs;
    /**
     * Read once from the launching intent; it is null if the screen was started without the extra,
     * and it is then passed unchanged to the request and to every page.
     */
    private String materialId;
    private DynamicFragmentAdapter fragmentPager;

    /**
     * The extra key here must match the one onCreate reads, or materialId arrives as null.
     */
    public static void start(Context context, String materialId) {
        Intent intent = new Intent(context, NewMaterialActivity.class);
        intent.putExtra("materialId", materialId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_new_material);
        HelpToolsUtil.showFullScreenTitleBar(this);
        materialId = getIntent().getStringExtra("materialId");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        // The adapter starts with no pages; setView hands it the list once the detail has arrived.
        fragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentPager);
        // This listener drives tab selection from swipes; see onPageSelected.
        viewPager.addOnPageChangeListener(this);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false makes the pager jump straight to the tab's page instead of
                // scrolling through the pages in between.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getMaterialDetail();
    }

    private void getMaterialDetail() {
        // mContext comes from BaseActivity; both callbacks dismiss this dialog, so it never stays
        // open after an answer.
        DialogMaker.showProgressDialog(mContext, "正在加载...");
        new CoursePresenter().getMaterialDetail(materialId, new DataRequestCallBack<MaterialGuideBean>() {
            @Override
            public void onSuccessful(MaterialGuideBean result) {
                DialogMaker.dismissProgressDialog();
                setView(result);
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                // A failed load leaves the tabs and pager empty, and nothing here retries.
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    private void setView(MaterialGuideBean bean) {
        MaterialGuideBean.MaterialInfoDTO materialInfo = bean.getMaterialInfo();
        // A detail without material info builds no pages and leaves the header unset; the dialog
        // was already dismissed by the caller.
        if (materialInfo == null) {
            return;
        }
        ((TextView) findViewById(R.id.title_tv)).setText(materialInfo.getMaterialName());
        Glide.with(this).load(materialInfo.getMaterialImage()).into((ImageView) findViewById(R.id.img_material));
        // Only the exact string "1" counts; null or any other value hides the correction tab.
        boolean isMark = "1".equals(materialInfo.getIsMark());

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Old tabs are removed so a second call does not append duplicates; the fragment list is
        // new on each call.
        tabs.removeAllTabs();
        // The order of addPage calls fixes the positions: with isMark they are 0 简介, 1 目录, 2 批改, 3
        // 评论; without it, 评论 moves to 2.
        addPage(fragments, "简介", new MaterialIntroduceFragment(bean));
        addPage(fragments, "目录", new MaterialMenuFragment(materialInfo.getMaterialName(), materialId, true, true, isMark));
        if (isMark) {
            addPage(fragments, "批改", new CorrectListFragment(materialId, materialInfo.getMarkTeacherId()));
        }
        CourseCommentFragment commentFragment = new CourseCommentFragment();
        commentFragment.setParams(materialId, "16");
        addPage(fragments, "评论", commentFragment);
        // The pages go to the adapter only after every tab exists, so tab i and page i always
        // match.
        fragmentPager.setmFragments(fragments);
        // ViewPager does not fire onPageSelected when it is already on item 0, so the height for
        // page 0 is set explicitly on the next line.
        viewPager.setCurrentItem(0, false);
        viewPager.updateHeight(0);
    }

    /**
     * A page's "position" is the size of fragments before the page is added, which is also its tab
     * index, because both lists grow together. setArguments replaces any arguments the fragment
     * had.
     */
    private void addPage(ArrayList<Fragment> fragments, String title, Fragment fragment) {
        Bundle args = new Bundle();
        args.putInt("position", fragments.size());
        fragment.setArguments(args);
        fragments.add(fragment);
        // Tabs are added unselected, so building them does not fire onTabSelected and move the
        // pager while the page list is still incomplete.
        tabs.addTab(tabs.newTab().setText(title), false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The height is updated first, then the tab is selected. Selecting a tab that is already
        // selected only reaches the empty onTabReselected, so the two listeners do not call each
        // other in a loop.
        viewPager.updateHeight(position);
        // getTabAt returns null when there are fewer tabs than pages, for example before any tabs
        // exist.
        TabLayout.Tab tab = tabs.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
