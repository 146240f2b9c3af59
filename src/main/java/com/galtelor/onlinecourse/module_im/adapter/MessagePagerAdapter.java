/*
 * Maps the two tabs of the message pager to their fragments and back, for the ETabPagerAdapter
 * base class: the message tab to a conversation list and the student-square tab to the square.
 * initFragment creates a new instance for each call.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_im.adapter.base.ETabPagerAdapter;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.module_im.fragment.ConversationFragment;
import com.galtelor.onlinecourse.module_im.fragment.StudentSquareFragment;

public class MessagePagerAdapter extends ETabPagerAdapter {

    public MessagePagerAdapter(FragmentManager fm, ETab[] tabs) {
        super(fm, tabs);
    }

    @Override
    protected Fragment initFragment(ETab eTab) {
        switch (eTab) {
            case MESSAGE:
                return new ConversationFragment();
            case STUDENT_SQUARE:
                return new StudentSquareFragment();
        }
        // Any other tab yields null.
        return null;
    }

    @Override
    protected ETab getRelation(Fragment fragment) {
        if (fragment instanceof ConversationFragment) {
            return ETab.MESSAGE;
        } else if (fragment instanceof StudentSquareFragment) {
            return ETab.STUDENT_SQUARE;
        }
        // Fragments of other classes yield null. The checks mirror initFragment so that each
        // fragment created there maps back to its own tab.
        return null;
    }
}
