/*
 * Base pager adapter whose pages are described by ETab entries; the tab array goes to the parent
 * adapter, and each page title is read back from the cached tabs.
 */
package com.galtelor.onlinecourse.module_im.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_im.common.ETab;

public abstract class ETabPagerAdapter extends AFragmentStatePagerAdapter<ETab> {

    public ETabPagerAdapter(@NonNull FragmentManager fm, @NonNull ETab[] tabs) {
        super(fm, tabs);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the cached tab array directly, so position must lie within its bounds.
        return getCacheTabs()[position].getTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }
}
