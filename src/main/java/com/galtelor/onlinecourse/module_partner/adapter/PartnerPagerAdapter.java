/*
 * Maps the two partner tabs to their fragments for an ETabPagerAdapter-based pager. initFragment
 * creates a new fragment for a tab, and getRelation works the other way, telling which tab an
 * existing fragment belongs to. Both use the same two pairs (PARTNER with PartnerFragment,
 * PARTNER_GROUP with PartnerGroupFragment), so a new tab needs an entry in each.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_im.adapter.base.ETabPagerAdapter;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.module_partner.fragment.PartnerFragment;
import com.galtelor.onlinecourse.module_partner.fragment.PartnerGroupFragment;

public class PartnerPagerAdapter extends ETabPagerAdapter {

    public PartnerPagerAdapter(FragmentManager fm, ETab[] mETabs) {
        super(fm, mETabs);
    }

    @Override
    protected ETab getRelation(Fragment fragment) {
        if (fragment instanceof PartnerFragment) {
            return ETab.PARTNER;
        } else if (fragment instanceof PartnerGroupFragment) {
            return ETab.PARTNER_GROUP;
        }
        // Any fragment that is neither of the two types maps to no tab.
        return null;
    }

    @Override
    protected Fragment initFragment(ETab eTab) {
        switch (eTab) {
            case PARTNER:
                return new PartnerFragment();
            case PARTNER_GROUP:
                return new PartnerGroupFragment();
            default:
                // Any tab other than the two partner tabs gets no fragment.
                return null;
        }
    }
}
