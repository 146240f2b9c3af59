/*
 * Builds the search-group pages for two tabs, each a SearchGroupFragment told which tab it serves
 * by an int stored under KEY_TAB_TYPE: 1 for TAB_NAME and 2 for TAB_ID. initFragment writes that
 * number and getRelation reads it back through getTabType, so the two overrides must use the same
 * numbers.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_im.adapter.base.ETabPagerAdapter;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.module_im.fragment.SearchGroupFragment;

/**
 * 搜索结果适配器
 */
public class SearchGroupPagerAdapter extends ETabPagerAdapter {

    public SearchGroupPagerAdapter(FragmentManager fm, ETab[] tabs) {
        super(fm, tabs);
    }

    @Override
    protected ETab getRelation(Fragment fragment) {
        // Any other fragment class or tab number maps to no tab, and null is returned.
        if (fragment instanceof SearchGroupFragment) {
            SearchGroupFragment searchGroupFragment = (SearchGroupFragment) fragment;
            if (searchGroupFragment.getTabType() == 1) {
                return ETab.TAB_NAME;
            } else if (searchGroupFragment.getTabType() == 2) {
                return ETab.TAB_ID;
            }
        }
        return null;
    }

    @Override
    protected Fragment initFragment(ETab tab) {
        // Only the name and id tabs get a fragment. Any other tab returns null.
        switch (tab) {
            //群名称
            case TAB_NAME:
                SearchGroupFragment nameFragment = new SearchGroupFragment();
                Bundle name = new Bundle();
                name.putInt("KEY_TAB_TYPE", 1);
                nameFragment.setArguments(name);
                return nameFragment;
            //群ID
            case TAB_ID:
                SearchGroupFragment idFragment = new SearchGroupFragment();
                Bundle id = new Bundle();
                id.putInt("KEY_TAB_TYPE", 2);
                idFragment.setArguments(id);
                return idFragment;
            default:
                return null;
        }
    }
}
