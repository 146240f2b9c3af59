/*
 * Shows another member's profile page: their name, introduction and round avatar, plus a single
 * "在售课程" tab whose one page is a ThirdCenterCourseFragment built from the memberId extra. onCreate
 * reads memberId, builds the pager and the tab strip, then fetches the profile in the background
 * and fills the header on the main thread. The tab strip and the pager drive each other. Two
 * flags, tabAction and pagerAction, stop a tab click and a page change from re-triggering each
 * other. Tab order is kept in Tabmap, and a tab's position there is the page index it selects.
 */
package com.galtelor.onlinecourse.module_me.personcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.personcenter.fragment.ThirdCenterCourseFragment;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.result.GetAllMyCourseThirdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ThirdCenterActivity extends BaseActivity  implements View.OnClickListener  {
    private ImageView person_back_icon,person_icon_img;
    private TextView  person_name_txt,person_introduce_txt;

    /**
     * Launches this screen with the member id in the "memberId" extra, which onCreate reads back.
     */
    public static void start(Context context, String memberId) {
        Intent intent = new Intent();
        intent.setClass(context, ThirdCenterActivity.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }
    /**
     * Builds exactly the same intent as start, so either entry point opens the same page.
     */
    public static void start1(Context context, String memberId) {
        Intent intent = new Intent();
        intent.setClass(context, ThirdCenterActivity.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }
    /**
     * Read once in onCreate and used both for the profile request and for the course fragment; it
     * is null if the extra was not set.
     */
    private String memberId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personcenter_third);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        memberId =  getIntent().getStringExtra("memberId");
        person_icon_img  = findViewById(R.id.person_icon_img);
        person_name_txt = findViewById(R.id.person_name_txt);
        person_introduce_txt   =  findViewById(R.id.person_introduce_txt);
        // setTopLevel calls initViewPager again, so the pager and adapter set up here are replaced
        // before the first tab is selected.
        initViewPager();
        setTopLevel();//课程
        initDate();
    }

    private void initDate() {
        // Asks for page 1 with a page size of 99999, so the whole list comes back in one page.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetAllMyCourseThird(memberId,1,99999)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllMyCourseThirdBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested and nothing asks for more, so only the first
                        // emitted result reaches onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllMyCourseThirdBean> bt) {
                        // The progress dialog is dismissed before the success check, so it closes
                        // even when the result reports failure.
                        DialogMaker.dismissProgressDialog();
                        if (bt.isSuccess()) {
                            String userDesc = bt.getData().getUserDesc();
                            String imageUrl = bt.getData().getImageUrl();
                            String memberName = bt.getData().getMemberName();
                            // onNext already runs on the main thread because of observeOn, so this
                            // Runnable executes immediately rather than being queued.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    person_name_txt.setText(memberName);
                                    person_introduce_txt.setText(userDesc);
                                    // Glide.with on a destroyed activity throws, so the avatar
                                    // load is skipped once the screen is gone; the two text fields
                                    // are still set.
                                    if (!isDestroyed()) {
                                        // Circle-crops the avatar and bypasses the memory cache,
                                        // falling back to head_de_de_img if the load fails.
                                        Glide.with(mContext).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head_de_de_img).load(imageUrl).skipMemoryCache(true).into(person_icon_img);
                                    }
                                }
                            });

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

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Filled by setTopLevel in the same order as the tabs; position i here is the page for tab i.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();    // 配置显示的fragment
    private ThirdCenterCourseFragment fragment1;
    private TabLayout mTabLayout;                                // tab列表
    private NoScrollViewPager detailViewPager;                        // ViewPage切换
    private List<TextView> textViewList = new ArrayList<>();    // 标签列表
    /**
     * Each flag is false only while its own side is moving the other. This stops a tab click from
     * re-selecting the tab through onPageSelected, and a swipe from re-setting the page through
     * onTabSelected.
     */
    private boolean tabAction = true, pagerAction = true;        // 标签跳转 != viewpager跳转
    private DynamicFragmentAdapter mFragmentPager;

    /**
     * Rebuilds the tab strip and pager from scratch: the tab views, Tabmap and the fragment list
     * are cleared and refilled, so calling it again does not stack tabs or listeners.
     */
    public void setTopLevel() {
        List<String> tapList = new ArrayList<>();
        tapList.add("在售课程");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //清除原有的tab
                showFragmentList.clear();
                Tabmap.clear();
                if (mTabLayout != null) {
                    mTabLayout = null;
                    mTabLayout = (TabLayout) $(R.id.tablayout);
                } else {
                    mTabLayout = (TabLayout) $(R.id.tablayout);
                }
                // Tabs and listeners are removed before new ones are added; otherwise a second
                // call would duplicate tabs and fire each handler twice.
                mTabLayout.removeAllTabs();
                mTabLayout.clearOnTabSelectedListeners();
                for (int i = 0; i < tapList.size(); i++) {
                    String tabName = tapList.get(i);
                    TabLayout.Tab tab = mTabLayout.newTab();
                    tab.setTag(tabName);
                    mTabLayout.addTab(tab);
                    // Tag and map key are the same name; onTabSelected finds the page index from
                    // the key's insertion order.
                    Tabmap.put(tabName, tabName);
                    // TabLayout auto-selects the first tab it adds. That happens here while no
                    // listener is attached, and the later selectTab only counts as a reselect, so
                    // tab 0 needs its selected-style view set directly.
                    if (i == 0) {
                        mTabLayout.getTabAt(0).setCustomView(getSelectTabView(tabName));
                    } else {
                        mTabLayout.getTabAt(i).setCustomView(getTabView(tabName));
                    }

                }
                fragment1 = new ThirdCenterCourseFragment(memberId);
                showFragmentList.add(fragment1);
                // 重置监听
                mTabLayout.addOnTabSelectedListener(selectlistener);
                initViewPager();
                setFragments(showFragmentList);
                // Tab 0 is already selected at this point, so this reaches onTabReselected, which
                // does nothing; the page is already set to 0 by setFragments.
                mTabLayout.selectTab(mTabLayout.getTabAt(0));
            }
        });

    }

    /**
     * Replaces any earlier pager listener and adapter with fresh ones. Pages are then supplied
     * later through setFragments.
     */
    private void initViewPager() {
        if(detailViewPager!=null) {
            detailViewPager.clearOnPageChangeListeners();
            detailViewPager = null;
        }
        detailViewPager = (NoScrollViewPager) $(R.id.detail_viewpager);
        // Up to 4 pages on each side of the current one stay created, so switching between them
        // does not rebuild them.
        detailViewPager.setOffscreenPageLimit(4); //不要轻易增加预加载数量


        //通过Java反射机制，根据安卓API的特性，改变了mScroller的值
        try {
            // Puts a FixedSpeedScroller into ViewPager's private mScroller field. If the field is
            // missing or inaccessible, the exceptions are ignored and the default scroller stays
            // in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(detailViewPager.getContext());
            mScroller.set(detailViewPager, scroller);
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        }
        mFragmentPager = new DynamicFragmentAdapter(this.getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        detailViewPager.clearOnPageChangeListeners();
        detailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // While this page change is in progress, the tab listener sees pagerAction false
                // and leaves the page alone. The tab is re-selected only when the page change did
                // not come from a tab click.
                pagerAction = false;
                if (tabAction) {
                    mTabLayout.getTabAt(position).select();
                }
                pagerAction = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Unselected tab look: default text color, and the indicator img_title is INVISIBLE so it
     * still takes space and the layout does not shift. Its only difference from getSelectTabView
     * is the color and that visibility.
     */
    public View getTabView(String currentTitle) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_layout_item_person, null);
        TextView textView = view.findViewById(R.id.txt_title);
        textView.setText(currentTitle);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        View viewIndex = view.findViewById(R.id.img_title);
        View viewIndex11  = view.findViewById(R.id.img_tra);
        viewIndex.setVisibility(View.INVISIBLE);
        viewIndex11.setVisibility(View.GONE);
        return view;
    }

    /**
     * Selected tab look: blue2 text and a visible img_title indicator; img_tra is GONE in both tab
     * looks.
     */
    public View getSelectTabView(String currentTitle) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_layout_item_person, null);
        TextView textView = (TextView) view.findViewById(R.id.txt_title);
        textView.setText(currentTitle);
        textView.setTextColor(getResources().getColor(R.color.blue2));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        View viewIndex = view.findViewById(R.id.img_title);
        View viewIndex11  = view.findViewById(R.id.img_tra);
        viewIndex.setVisibility(View.VISIBLE);
        viewIndex11.setVisibility(View.GONE);
        return view;
    }

    /**
     * Hands the pages to the adapter and jumps to page 0 without animation. If initViewPager has
     * not yet created the adapter, nothing happens.
     */
    public void setFragments(final ArrayList<Fragment> fragments) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragments);
                    detailViewPager.setCurrentItem(0,false);
                }
            }
        });
    }

    /**
     * Maps each tab name to its title in insertion order; that order doubles as the page index.
     */
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<>();

    private TabLayout.OnTabSelectedListener selectlistener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Stores the selected tab's tag in the application object as the main select id.
            OnlineCourseApplication.getInstance().setMainSelectId(String.valueOf(tab.getTag()));
            // The custom view is cleared before the new one is set, so the selected layout
            // replaces the old one instead of being added to it.
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            // 直接设置当前的selectItem
            Iterator<String> iterator = Tabmap.keySet().iterator();
            // Counts keys until the tag matches. With keys [A, B, C] and tag B, the index ends at
            // 1. A tag that is not in the map leaves index equal to the map size.
            int index = 0;
            while (iterator.hasNext()) {
                String value = iterator.next();
                if(!value.equals(String.valueOf(tab.getTag()))) {
                    index++;
                } else {
                    break;
                }
            }
            // While tabAction is false, onPageSelected will not select a tab again. The page is
            // moved only if this selection did not itself come from a page change.
            tabAction = false;
            if (pagerAction) {
                detailViewPager.setCurrentItem(index, false);
            }
            tabAction = true;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the plain tab look, using the same tag lookup as onTabSelected.
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };



    @Override
    public void onClick(View v) {
        v.getId();
    }

}
