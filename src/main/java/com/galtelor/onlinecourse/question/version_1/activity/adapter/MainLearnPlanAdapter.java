/*
 * Feeds a FragmentStatePagerAdapter from a private list that updatePage replaces as a whole.
 * Because every item reports POSITION_NONE, each replacement makes the pager drop and re-create
 * all of its pages.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the learning-plan pager on the question-bank home; updatePage replaces them all.
 */
public class MainLearnPlanAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> pages = new ArrayList<>();

    public MainLearnPlanAdapter(FragmentManager fm) {
        // Only the page on screen reaches the resumed state; the pages next to it stay merely
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void updatePage(List<Fragment> list) {
        pages.clear();
        // A null list leaves zero pages, so the pager shows nothing.
        if (list != null) {
            pages.addAll(list);
        }
        notifyDataSetChanged();
    }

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
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
