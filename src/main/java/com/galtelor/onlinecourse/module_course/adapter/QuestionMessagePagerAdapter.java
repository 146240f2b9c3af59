/*
 * Supplies the fragments for the four question-message tabs of an ETabPagerAdapter, built from the
 * tab array passed to the constructor. initFragment creates a new fragment for a tab, and
 * getRelation maps a fragment back to its tab. The two mappings mirror each other, so adding a tab
 * means changing both.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_course.fragment.AnswerListFragment;
import com.galtelor.onlinecourse.module_course.fragment.AskListFragment;
import com.galtelor.onlinecourse.module_course.fragment.FollowListFragment;
import com.galtelor.onlinecourse.module_course.fragment.InviteListFragment;
import com.galtelor.onlinecourse.module_im.adapter.base.ETabPagerAdapter;
import com.galtelor.onlinecourse.module_im.common.ETab;

public class QuestionMessagePagerAdapter extends ETabPagerAdapter {
    @Override
    protected ETab getRelation(Fragment fragment) {
        if (fragment instanceof InviteListFragment) {
            return ETab.ASK_INVITE;
        } else if (fragment instanceof AskListFragment) {
            return ETab.ASK_QUESTION;
        } else if (fragment instanceof FollowListFragment) {
            return ETab.ASK_FOLLOW;
        } else if (fragment instanceof AnswerListFragment) {
            return ETab.ASK_ANSWER;
        }
        // A fragment of any other class has no tab.
        return null;

    }

    public QuestionMessagePagerAdapter(FragmentManager fm, ETab[] tabs) {
        super(fm, tabs);
    }

    @Override
    protected Fragment initFragment(ETab eTab) {
        // Each call builds a new fragment instance for the tab.
        switch (eTab) {
            case ASK_INVITE:
                return new InviteListFragment();
            case ASK_QUESTION:
                return new AskListFragment();
            case ASK_FOLLOW:
                return new FollowListFragment();
            case ASK_ANSWER:
                return new AnswerListFragment();
            default:
                // Tabs other than the four question tabs get no fragment, and a null eTab throws
                // at the switch.
                return null;
        }
    }
}
