/*
 * Builds the search-result pages for four tabs, each a SearchResultFragment told which tab it
 * serves by an int under KEY_TAB_TYPE: 1 for TAB_NAME, 2 for TAB_ID, 3 for TAB_CITY and 4 for
 * TAB_LABEL. initFragment writes the number and getRelation maps it back to the tab, so a fragment
 * can be matched to its tab later. Adding a tab needs a new number in both methods.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_im.adapter.base.ETabPagerAdapter;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.module_im.fragment.SearchResultFragment;

/**
 * 搜索结果适配器
 */
public class SearchPagerAdapter extends ETabPagerAdapter {

    public SearchPagerAdapter(FragmentManager fm, ETab[] tabs) {
        super(fm, tabs);
    }

    @Override
    protected ETab getRelation(Fragment fragment) {
        // Fragments of another class, or with a tab number outside 1 to 4, map to no tab, and null
        // is returned.
        if (fragment instanceof SearchResultFragment) {
            SearchResultFragment searchResultFragment = (SearchResultFragment) fragment;
            if (searchResultFragment.getTabType() == 1) {
                return ETab.TAB_NAME;
            } else if (searchResultFragment.getTabType() == 2) {
                return ETab.TAB_ID;
            } else if (searchResultFragment.getTabType() == 3) {
                return ETab.TAB_CITY;
            } else if (searchResultFragment.getTabType() == 4) {
                return ETab.TAB_LABEL;
            }
        }
        return null;
    }

    @Override
    protected Fragment initFragment(ETab tab) {
        // Each case creates a fresh fragment whose arguments carry only the tab number, which the
        // fragment later reports back through getTabType.
        switch (tab) {
            case TAB_NAME:
                SearchResultFragment nameFragment = new SearchResultFragment();
                Bundle name = new Bundle();
                name.putInt("KEY_TAB_TYPE", 1);
                nameFragment.setArguments(name);
                return nameFragment;
            case TAB_ID:
                SearchResultFragment idFragment = new SearchResultFragment();
                Bundle id = new Bundle();
                id.putInt("KEY_TAB_TYPE", 2);
                idFragment.setArguments(id);
                return idFragment;
            case TAB_CITY:
                SearchResultFragment cityFragment = new SearchResultFragment();
                Bundle city = new Bundle();
                city.putInt("KEY_TAB_TYPE", 3);
                cityFragment.setArguments(city);
                return cityFragment;
            case TAB_LABEL:
                SearchResultFragment labelFragment = new SearchResultFragment();
                Bundle label = new Bundle();
                label.putInt("KEY_TAB_TYPE", 4);
                labelFragment.setArguments(label);
                return labelFragment;
            // Tabs outside these four get no fragment.
            default:
                return null;
        }
    }
}
