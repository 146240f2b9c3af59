/*
 * Declares what a question detail screen offers to the code that drives it. It reports the paper
 * and point subject ids, the current answers, the show mode and the VIP and delete flags, and it
 * takes commands to move between question pages, show or hide the many toolbar sections, fill the
 * answer card, run the answer timer and show dialogs or toasts. Pairs such as showNoteLl and
 * showNoteLl2 or showColl and showColl2 are separate entries, so an implementation must handle
 * each one. The question pages are held as a Fragment list that can be read and replaced.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;

import java.util.ArrayList;
import java.util.List;

public interface IQuestionDetailView {
    String getPaperId();

    String getPointSubjectId();

    /**
     * Takes a target position together with an isNext flag from the caller.
     */
    void scrolltoPositon(int position,boolean isNext);
    void finishActivity();

    List<AnswerBean> getAnswer();

    boolean needCache();

    int getShowMode();

    void setPaperName(String paperName);

    void setPaperSize(String caseNo, boolean isAnalysis);

    void setShowSize(String showNo, boolean isAnalysis);

    void showAnalysisModeIcon(boolean showAnalysis);

    void showZanLL(boolean show);

    void showFeedBackLL();

    void showDiscussLL(String discussNum);

    void showAnalysisLl(boolean show);

    void showAnswercardLl(boolean show);

    void showMoreLl(boolean show);

    void showDeletetLl(boolean show);

    void showAnswertimeLl(boolean show);

    void setAnswerTime(String time);

    void setTimeRecordStatus(boolean start);

    void showAll();

    void showAnalysis();

    boolean showAllAnalysis();

    void setNoteSize(SubjectInfoBeanV2 data);
    void setNoteSize2(SubjectInfoBeanV2 data);

    void showCollectLl(boolean show);

    void showCollectLl2(boolean show);

    void showPenLl(boolean show);

    void showReciteIcon(boolean show);

    void showNoteLl(boolean show);

    void showNoteLl2(boolean show);

    void showNoteDeleteLl(boolean show);

    void showReciteLl(boolean show);

    void showShareLl(boolean show);

    void showNextLl(boolean show);

    void showTimeLl(boolean show);

    void showToolLl(boolean show);

    void showImagePopWindow(int position);

    void showDiscussDialog(int position,View.OnClickListener listener);

    /**
     * Getter and setter use the same ArrayList type, so a caller can read the page list, rebuild
     * it and hand it back whole.
     */
    ArrayList<Fragment> getFragments();

    void setFragments(ArrayList<Fragment> fragments);

    void scrollToNext();

    void showDialog(String message,View.OnClickListener onClickListener);

    boolean isVipVideo();

    boolean isVipTxt();

    /**
     * The limit is passed in seconds.
     */
    void setExamLimitTime(int second);

    /**
     * Takes the whole answer list at once plus a showColor flag.
     */
    void setAnswerCardData(List<AnswerBean> answerBeans,boolean showColor);

    void showAnswerSubmitBtn(boolean show);

    void Toast(String msg);

    /**
     * The error count arrives as text, the type count as a number.
     */
    void setErrorCountTxt(String errorCount,int typeCount);

    void exChangeModeTv(String modeString);

    void setShareData( ShareDataBean param);

    boolean isDelete();

    void showWrong(ExamAnswerResultBean examAnswerResultBean);

    /**
     * Whatever is stored here is what getExamResultBean is expected to hand back.
     */
    void setExamResultBean( ExamAnswerResultBean examResultBean);

    ExamAnswerResultBean getExamResultBean();

    void steNumCountTxt(String numCount);

    void removePosition(int position);

    void showErrorMoreLL(boolean show);

    void setErrorTypeClick(View.OnClickListener listener);

    void showErrorTypeLL(boolean show);

    void showColl(boolean show);

    void showColl2(boolean show);
}
