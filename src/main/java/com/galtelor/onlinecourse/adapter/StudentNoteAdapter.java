/*
 * Pages the note fragments supplied by the caller in a ViewPager. Position 0 must hold a
 * MyNoteFragment and every other position an AllNoteFragment; getItem casts each one and keeps it
 * in the matching field.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.AllNoteFragment;
import com.galtelor.onlinecourse.im.fragment.MyNoteFragment;

import java.util.List;

public class StudentNoteAdapter extends FragmentPagerAdapter {

    /**
     * 全部笔记
     */
    private AllNoteFragment allNoteFragment;

    /**
     * 我的笔记
     */
    private MyNoteFragment myNoteFragment;
    /**
     * fragment列表
     */
    private List<BaseFragment> fragmentList;

    public StudentNoteAdapter(FragmentManager fm, Context context, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The casts tie list order to position. If the first entry is not a MyNoteFragment, or any
        // later entry is not an AllNoteFragment, this method throws ClassCastException.
        Fragment fragment;
        if (position == 0) {
            myNoteFragment = (MyNoteFragment) fragmentList.get(position);
            fragment = myNoteFragment;
        } else {
            allNoteFragment = (AllNoteFragment) fragmentList.get(position);
            fragment = allNoteFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Not calling super stops FragmentPagerAdapter from detaching the fragment, so pages scrolled
     * off screen keep their views and state.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面
    }

}
