/*
 * Abstract base for iStateListener: both limit modes report false and the note, answer, scroll and
 * collect callbacks do nothing. Subclasses override only the callbacks they react to.
 */
package com.galtelor.onlinecourse.question.version_2.emptyImpl;

import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;

public abstract class AbsQuestionDetailFragmentiStateListener implements QuestionDetailFragment.iStateListener{

    @Override
    public boolean homeLimitmode() {
        return false;
    }

    @Override
    public boolean limitExamMode() {
        return false;
    }

    @Override
    public void setNoteSize(SubjectInfoBeanV2 bean) {

    }

    @Override
    public void checkRight(boolean isRight) {

    }

    @Override
    public void scrollToNext() {

    }

    @Override
    public void showColl(boolean isCollect) {

    }
}
