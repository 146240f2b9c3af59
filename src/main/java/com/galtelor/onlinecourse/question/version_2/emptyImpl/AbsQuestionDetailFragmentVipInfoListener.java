/*
 * Default vipInfoListener for a user who is not VIP: video is not shielded, the VIP id is empty
 * and a buy request does nothing. Subclasses override only the parts they need.
 */
package com.galtelor.onlinecourse.question.version_2.emptyImpl;

import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;

public class AbsQuestionDetailFragmentVipInfoListener implements QuestionDetailFragment.vipInfoListener{
    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isShelterVideo() {
        return false;
    }

    @Override
    public String vipId() {
        return "";
    }

    @Override
    public void vipBuyAction() {

    }
}
