/*
 * Hosts four question-message tabs over a ViewPager whose pages come from an adapter built on the
 * tab list. TabLayout takes its tabs from the pager. The selected tab gets a custom bold label,
 * which is removed again when the tab loses selection.
 */
package com.galtelor.onlinecourse.module_course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.databinding.ActivityQuestionMessageBinding;
import com.galtelor.onlinecourse.module_course.adapter.QuestionMessagePagerAdapter;
import com.galtelor.onlinecourse.module_im.common.ETab;

import java.util.Objects;

public class QuestionMessageActivity extends RxBaseActivity<ActivityQuestionMessageBinding> {
    private ETab[] tabs;
    private QuestionMessagePagerAdapter pagerAdapter;
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, QuestionMessageActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // This order is the page order handed to the adapter, and therefore also the tab order.
        tabs = new ETab[]{ETab.ASK_INVITE,ETab.ASK_QUESTION,ETab.ASK_FOLLOW,ETab.ASK_ANSWER};
        binding.idTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(QuestionMessageActivity.this);
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the label
                // ends up at 16sp.
                float textSize = 16;
                float sizeInSp =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, QuestionMessageActivity.this.getResources().getDisplayMetrics());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInSp);
                textView.setTextColor(Color.parseColor("#2D8FF0"));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view returns the tab to TabLayout's default label.
                tab.setCustomView(null);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 先创建适配器
        pagerAdapter = new QuestionMessagePagerAdapter(getSupportFragmentManager(),tabs);
        // The adapter must be set before setupWithViewPager, which creates the tabs from it.
        // Without those tabs getTabAt(0) would be null and requireNonNull would throw. The
        // offscreen limit of tabs.length keeps all four pages alive.
        binding.idViewPager.setAdapter(pagerAdapter);
        // 设置离屏页数量
        binding.idViewPager.setOffscreenPageLimit(tabs.length);
        // 关联ViewPager和TabLayout
        binding.idTabLayout.setupWithViewPager(binding.idViewPager);
        // Selecting tab 0 and setting the pager to item 0 both start the screen on the first page.
        Objects.requireNonNull(binding.idTabLayout.getTabAt(0)).select();
        binding.idViewPager.setCurrentItem(0);
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_question_message;
    }

}
