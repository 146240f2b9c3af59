/*
 * View contract for the question detail screen, which holds one fragment per question and shows a
 * paper either while answering or while reviewing its analysis. A presenter reads back the paper
 * id, show mode, cache flag, fragments and the user's answers. It pushes in the paper name, the
 * size counters, the timer text, share data and the wrong or all result views, and it toggles the
 * bottom action bars.
 */
package com.galtelor.onlinecourse.question.activity;

import com.galtelor.onlinecourse.question.fragment.BaseQuestionFragment;
import com.galtelor.onlinecourse.question.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 题目详情view
 *
 */

public interface IQuestionDetailView {
    int getShowMode();//答题中和查看解析
    boolean needCache();
    String getPaperId();
    void setPaperName(String name);
    void setFragments(ArrayList<BaseQuestionFragment> fragments);
    ArrayList<BaseQuestionFragment> getFragments();
    void setPaperSize(String size, boolean init);//答题中
    void setShowSize(String size, boolean init);//解析中
    void removePosition(int position);
    void scorllToNext();
    void scrolltoPositon(int position, boolean scroll);
    void setAnswerTime(String time);
    void showAnalysis();//解析中
    void showWrong(ExamAnswerResultBean data);//答题中
    void showAll();
    void setShareData(ShareDataBean shareData);
    void showCollectLl(boolean collect);
    void showDeletetLl(boolean collect);
    void Toast(String res);
    void showColl(boolean res);
    void showAnswercardLl(boolean res);
    void showShareLl(boolean res);
    void showMoreLl(boolean res);
    void showAnswertimeLl(boolean s);
    List<AnswerBean> getAnswer();
}
